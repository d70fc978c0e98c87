package com.didi.tools.jvmti.exception;

/** Stand-in for the JVMTI library's failure to switch debugging on, naming the app build. */
public class JvmTiEnvFailException extends RuntimeException {
    public JvmTiEnvFailException(String packageName, String versionName, String signature, String channel) {
        super("JVMTI env failed: " + packageName + " " + versionName + " " + signature + " " + channel);
    }
}
