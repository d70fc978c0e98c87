/*
 * Callback receiving a single open flag whenever a watched state changes.
 */
package callback;

public interface BooleanListener {

    void onStateChanged(boolean open);

}
