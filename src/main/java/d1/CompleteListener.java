package d1;

/**
 * Callback invoked on completion.
 */
public interface CompleteListener {

    /**
     * No result is passed; the call only signals that the work has ended.
     */
    void onComplete();
}
