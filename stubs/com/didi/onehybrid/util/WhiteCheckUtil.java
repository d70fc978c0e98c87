package com.didi.onehybrid.util;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.logger.FusionLog;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;

/**
 * Stand-in for the hybrid web SDK's white-screen check: the page tells it through the JS interface
 * "whiteCheck" when its DOM content has loaded; a page checked before that is taken as white.
 */
public class WhiteCheckUtil {

    public enum CheckScene { ON_PROGRESS_CHANGED }

    private volatile boolean domContentLoaded;

    public WhiteCheckUtil(WebView view) {
        view.addJavascriptInterface(this, "whiteCheck");
    }

    @JavascriptInterface
    public void onDomContentLoaded() {
        domContentLoaded = true;
    }

    public void checkPage(WebView view, CheckScene scene, String url, FusionRuntimeInfo info) {
        boolean white = !domContentLoaded;
        FusionLog.logWithTag("WhiteCheckUtil", scene + " " + url + (white ? " is white" : " has content"));
        info.recordWhiteScreen(url, white);
    }
}
