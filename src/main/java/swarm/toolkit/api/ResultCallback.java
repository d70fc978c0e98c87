/*
 * Single-method callback receiving a result typed only as Object.
 */
package swarm.toolkit.api;

public interface ResultCallback {
    void onResult(Object result);
}
