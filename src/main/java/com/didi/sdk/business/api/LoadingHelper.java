package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.ToolsUtils;

/** The app's loading indicator: a spinner over the top page, shown and hidden from any thread. */
public class LoadingHelper {

    private static final LoadingHelper INSTANCE = new LoadingHelper();

    private Dialog dialog;

    public static LoadingHelper getInstance() {
        return INSTANCE;
    }

    /** Shows the spinner over the top page, unless it shows already or no page is there. */
    public void showLoading() {
        Schedulers.runOnMainThread(() -> {
            Activity top = ApplicationHolder.getInstance().getTopActivity();
            if (isShowing() || ToolsUtils.isInvalidActivity(top)) {
                return;
            }
            dialog = new Dialog(top);
            dialog.setContentView(new ProgressBar(top));
            dialog.setCancelable(false);
            dialog.show();
        });
    }

    public void hideLoading() {
        Schedulers.runOnMainThread(() -> {
            if (dialog != null && dialog.isShowing() && !ToolsUtils.isInvalidActivity(dialog.getOwnerActivity())) {
                dialog.dismiss();
            }
            dialog = null;
        });
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
