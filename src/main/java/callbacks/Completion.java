/*
 * Single no-argument callback, signalled when some operation finishes.
 */
package callbacks;

public interface Completion {
    void onComplete();
}
