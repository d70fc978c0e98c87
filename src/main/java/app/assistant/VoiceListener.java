/*
 * Callbacks from a voice component: enablement, status, volume, start and stop, messages, events,
 * mute changes, and permission requests that report completion through Callback2.
 */
package app.assistant;

public interface VoiceListener {
    void onEnabled(boolean enabled);
    void onStatus(int status);
    void onVolume(float volume);
    void onStop();
    void onStart();
    void onMessage(String data);
    void onEvent(String tag, String data);
    void requestPermission(boolean jumpToSetting, Callback2 callback2);
    boolean isActive();
    void onMuted(boolean muted);
}
