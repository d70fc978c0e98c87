/*
 * Wraps Apollo feature toggles so callers get a plain boolean or a typed experiment parameter,
 * with a missing toggle treated as disabled or as the default.
 */
package app.speech.core;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloToggles {
    public static final String APOLLO_TAG = "Resample_apollo_tag";

    public static boolean isEnabled(String featureKey) {
        IToggle toggle = Apollo.getToggle(featureKey);
        // A missing toggle counts as disabled instead of causing a null dereference.
        return toggle != null && toggle.allow();
    }

    public static <T> T getValue(String featureKey, String paramKey, T defaultValue) {
        IToggle toggle = Apollo.getToggle(featureKey);
        if (toggle != null) {
            IExperiment experiment = toggle.getExperiment();
            if (experiment != null) {
                return experiment.getParam(paramKey, defaultValue);
            }
        }
        return defaultValue;
    }
}
