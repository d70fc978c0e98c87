/*
 * Receives state changes with a code, and audio chunks flagged when last.
 */
package callbacks;

public interface AudioCallback {
    void onState(boolean active, int code);
    void onAudio(byte[] data, boolean isLast);
}
