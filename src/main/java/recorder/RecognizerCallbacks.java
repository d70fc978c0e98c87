package recorder;

/** The speech recognizer's callbacks: its readiness and its states. */
public interface RecognizerCallbacks {

    /** Listening for speech. */
    int STATE_LISTENING = 1;
    /** Speech was heard. */
    int STATE_SPEECH = 2;
    /** Listening ended with no speech heard. */
    int STATE_NO_SPEECH = 3;

    enum Status {
        READY,
        FAILED
    }

    interface StateListener {
        void onState(int state);
    }
}
