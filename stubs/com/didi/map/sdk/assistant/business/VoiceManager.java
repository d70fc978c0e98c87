package com.didi.map.sdk.assistant.business;

/**
 * Stand-in for the voice-assistant SDK's voice manager: whether the SDK found recording blocked by
 * the system (its own recording failed); nothing records through the SDK here, so it never is.
 */
public final class VoiceManager {

    private static final VoiceManager INSTANCE = new VoiceManager();

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    public boolean isRecordPermissionRestricted() {
        return false;
    }
}
