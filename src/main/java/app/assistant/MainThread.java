/*
 * Static helpers that run Runnables on the main thread through one Handler, bound to the main
 * Looper when the class loads. Null runnables and negative delays are ignored silently.
 * postDelayedMessage tags its message with a what code so removeMessages can cancel it by that
 * code. removeCallbacks cancels by the Runnable itself.
 */
package app.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThread {
    public static final Handler handler;

    static {
        handler = new Handler(Looper.getMainLooper());
    }

    public static void postDelayed(Runnable runnable, long delay) {
        if (runnable == null || delay < 0L) {
            return;
        }
        handler.postDelayed(runnable, delay);
    }

    public static void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public static void postDelayedMessage(int what, Runnable runnable, long delay) {
        if (runnable == null || delay < 0L) {
            return;
        }
        // A Message obtained with a callback makes the handler run that Runnable when the message
        // is dispatched.
        Message message = Message.obtain(handler, runnable);
        message.what = what;
        handler.sendMessageDelayed(message, delay);
    }

    public static void post(Runnable r) {
        if (r == null) {
            return;
        }
        handler.post(r);
    }

    public static void runOrPost(Runnable r) {
        if (r == null) {
            return;
        }
        // On the main thread the Runnable runs synchronously before this returns; on any other
        // thread it is queued.
        if (Looper.myLooper() == handler.getLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    public static void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    public static Looper getLooper() {
        return handler.getLooper();
    }
}
