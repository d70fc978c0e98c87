package voice;

import android.content.Context;

/** The voice assistant's voice output: whether it is muted (it is while the mic is not allowed). */
public final class VoiceHelper {

    private static volatile VoiceHelper instance;

    private volatile boolean muted = true;

    private VoiceHelper() {
    }

    public static VoiceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (VoiceHelper.class) {
                if (instance == null) {
                    instance = new VoiceHelper();
                }
            }
        }
        return instance;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}
