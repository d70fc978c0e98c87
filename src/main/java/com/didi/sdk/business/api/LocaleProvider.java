package com.didi.sdk.business.api;

import com.didi.sdk.tools.utils.ktx.LocaleHelper;

import java.util.Locale;

/** The language the app shows. */
public class LocaleProvider {
    public static Locale current() {
        return LocaleHelper.current();
    }
}
