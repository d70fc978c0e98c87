/*
 * String constants naming error categories, such as network, parameter and response failures, kept
 * in one interface so every user shares the same values.
 */
package pay.tracker;

public interface ErrorCodes {
    String CATCHED_EXCEPTION = "CATCHED_EXCEPTION";
    String THIRD_PARTY_PAY_ERROR = "THIRD_PART_PAY_ERROR";
    String RESPONSE_DATA_ERROR = "RESPONSE_DATA_ERROR";
    String RESPONSE_STATUS_ERROR = "RESPONSE_STATUS_ERROR";
    String PARAMS_ERROR = "PARAMS_ERROR";
    String CONTEXT_INVALID_ERROR = "CONTEXT_INVALID_ERROR";
    String NETWORK_ERROR = "NETWORK_ERROR";
}
