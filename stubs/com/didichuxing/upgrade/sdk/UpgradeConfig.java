package com.didichuxing.upgrade.sdk;

import java.util.Map;

/**
 * Stand-in for the upgrade SDK's config: what the host app sets for the SDK's upgrade request (the
 * driver's uid, city, language and business, extra params and the channel); unset getters are null.
 */
public final class UpgradeConfig {

    public static UidGetter uidGetter;
    public static CityIdGetter cityIdGetter;
    public static LanguageGetter languageGetter;
    public static Map<String, String> extraParams;
    public static BusinessNameGetter businessNameGetter;
    public static BusinessIdGetter businessIdGetter;
    public static String channel;

    private UpgradeConfig() {
    }

    public interface UidGetter {
        String getDidiPassengerUid();
    }

    public interface CityIdGetter {
        String getCityId();
    }

    public interface LanguageGetter {
        String getLanguage();
    }

    public interface BusinessNameGetter {
        String getBusinessName();
    }

    public interface BusinessIdGetter {
        int getBusinessId();
    }
}
