package naviapi;

/** Speaks the navigation's voice prompts. */
public interface TtsListener {
}
