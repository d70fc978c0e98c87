/*
 * Three consecutive integer state values, zero through two.
 */
package app.order.api;

public interface StatusConstants {

    int STATE_ZERO = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
}
