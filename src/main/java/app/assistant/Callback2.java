/*
 * Single-method callback signalled when an operation completes.
 */
package app.assistant;

public interface Callback2 {
    void onDone();
}
