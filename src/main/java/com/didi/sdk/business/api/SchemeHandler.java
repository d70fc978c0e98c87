package com.didi.sdk.business.api;

import android.content.Context;

/** Opens a dialog button's scheme link, through the app's {@link UrlRouter}. */
public class SchemeHandler {

    public static final SchemeHandler instance = new SchemeHandler();

    public void openScheme(Context context, String url) {
        UrlRouter.getInstance().openUrl(context, url);
    }
}
