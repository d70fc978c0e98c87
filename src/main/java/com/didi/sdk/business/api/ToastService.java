/*
 * One shared instance, reached through either static accessor, checks the text first and then
 * hands building the toast to the main thread, with the application's context.
 */
package com.didi.sdk.business.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.didi.sdk.tools.utils.Schedulers;

/** Shows short toasts over the app, from any thread; empty messages show nothing. */
public class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public static ToastService instance() {
        return INSTANCE;
    }

    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The toast is made inside the posted task, so the view work runs on the main thread
        // whatever thread called.
        Schedulers.runOnMainThread(() -> Toast.makeText(ApplicationHolder.getInstance().getAppContext(), msg,
                Toast.LENGTH_SHORT).show());
    }
}
