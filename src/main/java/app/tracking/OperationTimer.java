/*
 * Times repeated operations, keeping a running total, count and integer average, and logs each
 * measurement under the TimeStat logger.
 */
package app.tracking;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

public final class OperationTimer {
    public final Logger log = LoggerFactory.getLogger("TimeStat");
    public final boolean active;
    public String name;
    public long startTime;

    public long totalTime;
    public long count;
    public long avgTime;

    public OperationTimer(String name) {
        active = true;
        this.name = name;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Measures from the most recent start(); for example, totals of 25 ms over 2 calls give an
     * average of 12 because of long division.
     */
    public long stop() {
        long elapsed = System.currentTimeMillis() - startTime;
        totalTime += elapsed;
        count++;
        avgTime = totalTime / count;
        log.info(name + ": total operation: " + count + ", process time: " + elapsed + "ms, avg time: " + avgTime + "ms");
        return elapsed;
    }

    public long getAvgTime() {
        return this.avgTime;
    }
}
