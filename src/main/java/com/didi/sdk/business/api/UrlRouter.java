package com.didi.sdk.business.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens the app's links (web pages and app schemes) in the page that handles them. */
public class UrlRouter {

    private static final UrlRouter INSTANCE = new UrlRouter();

    public static UrlRouter getInstance() {
        return INSTANCE;
    }

    public static UrlRouter router() {
        return INSTANCE;
    }

    public static UrlRouter instance() {
        return INSTANCE;
    }

    /** Whether a page took the link. */
    public boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** A link handed on by a page or an SDK (a web page or an app scheme): opened like {@link #openUrl}. */
    public boolean handleUrl(Context context, String url) {
        return openUrl(context, url);
    }
}
