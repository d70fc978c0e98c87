package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the hybrid web SDK's base web view: Android's WebView, released when done. */
public class FusionWebView extends WebView {

    public FusionWebView(Context context) {
        super(context);
    }

    /** Stops the page and frees the view; it is not used again. */
    public void release() {
        stopLoading();
        destroy();
    }
}
