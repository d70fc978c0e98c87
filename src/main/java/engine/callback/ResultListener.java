package engine.callback;

/** Hears the recognizer engine's state changes (RecognizerCallbacks' states). */
public abstract class ResultListener {

    public abstract void onStateChanged(int state);
}
