/*
 * A mutable holder for face-verification settings; every setter except setStatus returns this, so
 * calls can be chained.
 */
package com.didi.unifylogin.listener.pojo;

public class FaceParam {

    public boolean enabled;
    public String faceSource;
    public String livenessToken;
    public int status;

    public boolean isEnabled() {
        return enabled;
    }

    public FaceParam setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public String getFaceSource() {
        return faceSource;
    }

    public FaceParam setFaceSource(String faceSource) {
        this.faceSource = faceSource;
        return this;
    }

    public String getLivenessToken() {
        return livenessToken;
    }

    public FaceParam setLivenessToken(String liveToken) {
        this.livenessToken = liveToken;
        return this;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns void, so a chain of setters has to end before this call.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
