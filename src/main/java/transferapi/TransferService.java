package transferapi;

import java.util.Map;

/**
 * Relays location data to Bluetooth (setLocData, to TransferListeners) and Bluetooth data to
 * location (setBtData, to TransferDataListeners) while started.
 */
public interface TransferService {
    void setLogSink(TransferLogSink sink);

    void onStateChanged(int state);

    void addListener(TransferListener listener);

    void removeListener(TransferListener listener);

    void start();

    void stop();

    void addDataListener(TransferDataListener listener);

    void removeDataListener(TransferDataListener listener);

    void setLocData(int type, Map<String, String> mpc);

    void setBtData(int type, Map<String, String> mpc);
}
