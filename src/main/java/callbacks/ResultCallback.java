/*
 * Delivers a Result (code, message, bytes) or a ResultError; a code that is never set reads -2.
 */
package callbacks;

public interface ResultCallback {
    void onResult(Result result);
    void onError(re.ResultError error);

    public static class Result{
        public int code = -2;
        public String message;
        public byte[] data;
    }
}
