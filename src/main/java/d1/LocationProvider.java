/*
 * Abstract source that registers a callback for timestamped locations; that callback can in turn
 * be given a handler for network location lists or error codes.
 */
package d1;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

public abstract class LocationProvider {
    public static final int statusNone = 0;

    public abstract void register(LocationCallback lpCallback);

    public interface LocationCallback {
        void onLocation(long j, Location location);

        void setNetCallback(NetLocationCallback netLocationCallback);
    }

    public interface NetLocationCallback {
        void onError(int i);

        void onNetLocations(long j, List<NetLocation> list);
    }
}
