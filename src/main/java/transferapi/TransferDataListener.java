package transferapi;

import java.util.Map;

/** The location side: given the data that comes over Bluetooth. */
public interface TransferDataListener {
    void onData(int type, Map<String, String> data);
}
