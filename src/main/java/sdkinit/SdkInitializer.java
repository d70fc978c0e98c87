package sdkinit;

import android.app.Application;
import android.content.Context;

import com.didichuxing.omega.sdk.common.OmegaConfig;

/** Starts what LogReporter's SDK reports through: the app's tracker, unless the host started it. */
public final class SdkInitializer {
    public static void init(Context context) {
        if (!OmegaConfig.IS_INIT) {
            sdk.init.SdkInitializer.initialize((Application) context.getApplicationContext());
        }
    }
}
