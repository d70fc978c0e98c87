package vdr;

/** Receives each batch of raw GNSS measurements, as text. */
public interface GnssMeasurementsEventListener {
    void onEvent(String eventArgs);
}
