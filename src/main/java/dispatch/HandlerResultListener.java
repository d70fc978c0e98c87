/*
 * Moves engine state callbacks onto an Android Handler so that the
 * RecognizerCallbacks.StateListener runs on that handler's thread. The listener is a public field
 * that is set after construction.
 */
package dispatch;

import android.os.Handler;

import engine.callback.ResultListener;
import recorder.RecognizerCallbacks;

public final class HandlerResultListener extends ResultListener {

    public Handler handler;

    public RecognizerCallbacks.StateListener listener;

    public HandlerResultListener(Handler handler) {
        this.handler = handler;
    }

    // Delivers the state to the listener on the handler's thread.
    @Override
    public void onStateChanged(final int state) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Re-reads the field when the posted task runs, because the listener may have
                    // been cleared in the meantime; if it is now null, the state is dropped.
                    RecognizerCallbacks.StateListener listener = HandlerResultListener.this.listener;
                    if (listener != null) {
                        listener.onState(state);
                    }
                }
            });
        }
    }
}
