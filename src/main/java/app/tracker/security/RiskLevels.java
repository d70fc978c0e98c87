/*
 * Integer risk levels, ordered from low (1) to high (3).
 */
package app.tracker.security;

public interface RiskLevels {
    /**
     * Risk level constants
     */
    int levelLow = 1;
    int levelMedium = 2;
    int levelHigh = 3;
}
