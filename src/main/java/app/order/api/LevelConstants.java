/*
 * Three consecutive integer level values, zero through two.
 */
package app.order.api;

public interface LevelConstants {

    int LEVEL_ZERO = 0;
    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
}
