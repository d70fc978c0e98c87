package com.didi.sdk.business.api;

import com.didi.sdk.tools.utils.ktx.LocaleHelper;

/** The language the app shows, as a BCP 47 tag ("zh-CN"). */
public class LanguageHolder {

    private static final LanguageHolder INSTANCE = new LanguageHolder();

    public static LanguageHolder getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return LocaleHelper.current().toLanguageTag();
    }
}
