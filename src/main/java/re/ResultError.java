package re;

/** The error a {@link callbacks.ResultCallback} is told of. */
public class ResultError {
}
