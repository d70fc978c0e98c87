package swarm.toolkit.api;

/**
 * Elapsed timer
 */
public interface ElapsedTimer {

    /**
     * Reset
     */
    void reset();

    /**
     * Get the elapsed time since last reset
     *
     * @return elapsed time since last reset
     */
    long getElapsedTime();
}
