package com.didi.sdk.business.api;

/** The language the app shows, as a BCP 47 tag ("zh-CN"). */
public class LanguageHolder {

    private static final LanguageHolder INSTANCE = new LanguageHolder();

    public static LanguageHolder getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return ApplicationHolder.getInstance().getAppContext().getResources().getConfiguration()
                .getLocales().get(0).toLanguageTag();
    }
}
