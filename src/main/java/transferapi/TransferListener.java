package transferapi;

import java.util.Map;

/** The Bluetooth side: told of starts, stops and state changes, and given location data. */
public interface TransferListener {
    void onStart();

    void onStop();

    void onStateChanged(int state);

    void onData(int type, Map<String, String> data);
}
