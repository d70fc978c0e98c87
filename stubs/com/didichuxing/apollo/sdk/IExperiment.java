package com.didichuxing.apollo.sdk;

/** Stand-in for the Apollo SDK's experiment (see {@link Apollo}): a toggle's params. */
public interface IExperiment {

    /** The param under key, in the type of defaultValue, or defaultValue when it is absent. */
    <T> T getParam(String key, T defaultValue);

    default String getString(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }
}
