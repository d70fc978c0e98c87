package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The app's switches and configs, answered by the remote toggles (Apollo: the app's settings file,
 * or values set at run time), with the caller's default where no toggle says otherwise.
 */
public class ConfigCenter {

    /** Toggle whose params hold the city-id retry settings. */
    static final String CITY_ID_CONFIG = "hhdriver_city_id_config";
    /** Toggle that lets the city-id lookup send the driver's coordinates. */
    static final String CITY_ID_RECOVERY = "hhdriver_city_id_recovery";

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    /** One config: whether it is on, and its params. */
    public Entry get(String key) {
        return new Entry(Apollo.getToggle(key));
    }

    /** A switch's value, read again on every get(). */
    public Value<Boolean> getBoolean(String key, boolean defaultValue) {
        return () -> Apollo.getToggle(key, defaultValue).allow();
    }

    public Switches getSwitches() {
        return () -> Apollo.getToggle(CITY_ID_RECOVERY).allow();
    }

    public int getRetryLimit() {
        return Apollo.getToggle(CITY_ID_CONFIG).getExperiment().getParam("retry_limit", 0);
    }

    public String getExcludedCityId() {
        return Apollo.getToggle(CITY_ID_CONFIG).getExperiment().getParam("excluded_city_id", "");
    }

    public interface Value<T> {
        T get();
    }

    public interface Switches {
        boolean isCityIdRecovery();
    }

    public static class Entry {
        private final IToggle toggle;

        Entry(IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean isEnabled() {
            return toggle.allow();
        }

        public Params getParams() {
            return new Params(toggle.getExperiment());
        }
    }

    public static class Params {
        private final IExperiment experiment;

        Params(IExperiment experiment) {
            this.experiment = experiment;
        }

        public int getInt(String key, int defaultValue) {
            return experiment.getParam(key, defaultValue);
        }

        public String getString(String key, String defaultValue) {
            return experiment.getParam(key, defaultValue);
        }
    }
}
