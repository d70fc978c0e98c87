/*
 * Holds one process-wide Context that any class can read through getContext. It stays null until
 * setContext receives a non-null argument.
 */
package app.assistant;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContext {
    @SuppressLint("StaticFieldLeak")
    public static volatile Context context;

    public static void setContext(Context context) {
        // Stores the application context rather than the caller's own context. A null argument
        // leaves the earlier value in place.
        if (context != null) {
            AppContext.context = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return context;
    }
}
