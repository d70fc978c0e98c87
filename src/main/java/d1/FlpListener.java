/*
 * Receives status codes and fused locations; the platform Location and DLocation callbacks have
 * empty defaults, so implementers may skip them.
 */
package d1;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public interface FlpListener {
    void onStatusChanged(int i);

    void onFlpLocation(FLPLocation fLPLocation);

    default void onLocationChanged(Location location) {
    }

    default void onDLocation(DLocation location) {
    }
}
