package app.vdr;

import com.didi.vdr.entity.DidiVDRLocation;

/** Receives the VDR provider's dead-reckoned fixes. */
public interface VdrListener {
    void onVdrLocation(DidiVDRLocation location);
}
