/*
 * Keeps a geometric moving average of samples, combining them as logarithms; the estimate is -1
 * until the first sample.
 */
package app.net.estimate;

public class WeightedEstimator {
    public double estimate = -1.0D;
    public final double alpha;
    public final int window;
    public int sampleCount;

    public WeightedEstimator(double alpha) {
        this.alpha = alpha;
        // With alpha 0.05 the window is 20 samples.
        window = alpha == 0 ? Integer.MAX_VALUE : (int) Math.ceil(1. / alpha);
    }

    public void reset() {
        estimate = -1.0;
        sampleCount = 0;
    }

    public double getEstimate() {
        return estimate;
    }

    // Geometric moving average; until enough samples are seen the weight grows with the sample count.
    public void update(double sample) {
        double decay = 1.0 - alpha;
        if (sampleCount > window) {
            estimate = Math.exp(decay * Math.log(estimate) + alpha * Math.log(sample));
        } else if (sampleCount > 0) {
            // Warm-up weight of the old estimate: with alpha 0.05 and one prior sample it is 0.95
            // × 1/2 = 0.475.
            double betaWeight = decay * sampleCount / (sampleCount + 1.0);
            estimate = Math.exp(betaWeight * Math.log(estimate) + (1 - betaWeight) * Math.log(sample));
        } else {
            estimate = sample;
        }
        sampleCount++;
    }
}
