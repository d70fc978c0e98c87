/*
 * Integer error codes for cancelled, network, invalid, timeout, server and unknown failures.
 */
package app.order.api;

public interface ErrorCodes {

    int ERROR_CANCELLED = 1;
    int ERROR_NETWORK = 2;
    int ERROR_INVALID = 1025;
    int ERROR_TIMEOUT = 4;
    int ERROR_SERVER = 2011;
    int ERROR_UNKNOWN = -2;
}
