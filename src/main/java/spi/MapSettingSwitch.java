/*
 * Implements Switch by returning the enabled state that MapSettings reports for the given context.
 */
package spi;

import android.content.Context;

import com.didi.map.setting.sdk.MapSettings;

import spi.ProvidedService;
import feature.Switch;

@ProvidedService(Switch.class)
public class MapSettingSwitch implements Switch {


    @Override
    public boolean isEnabled(Context context) {
        return MapSettings.of(context).isEnabled();
    }
}
