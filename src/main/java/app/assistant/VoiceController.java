/*
 * Control contract for a voice component: init, start, pause and stop recording, mute, float view
 * visibility, release and destroy.
 */
package app.assistant;

public interface VoiceController {
    void destroy();
    void stopRecording();
    void setMuted(boolean muted);
    void showFloatView();
    void release();
    void init();
    void hideFloatView();
    void pauseRecording();
    void startRecording();
}
