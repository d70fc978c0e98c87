/*
 * Maps an animation fraction to a value by linear interpolation over an evenly spaced keyframe
 * table that a subclass supplies.
 */
package app.animation;

import android.view.animation.Interpolator;

/**
 * Interpolates linearly between evenly spaced keyframe values.
 */
public abstract class LookupInterpolator implements Interpolator {

    public final float[] keyframeValues;
    public final float segmentWidth;

    public LookupInterpolator(float[] keyframeValues) {
        this.keyframeValues = keyframeValues;
        this.segmentWidth = 1f / (keyframeValues.length - 1);
    }

    @Override
    public float getInterpolation(float t) {
        // Fractions at or beyond the ends return exactly 0 or 1, not the first or last keyframe
        // value.
        if (t >= 1.0f) {
            return 1.0f;
        } else if (t <= 0.0f) {
            return 0.0f;
        }

        // Example: keyframes {0, 0.5, 1} give width 0.5; t=0.75 selects segment 1 with local
        // fraction 0.5, yielding 0.75; the min keeps the index inside the last segment.
        final int segment = Math.min((int) ((keyframeValues.length - 1) * t), keyframeValues.length - 2);
        final float frameDeltaT = (t - segment * segmentWidth) / segmentWidth;

        return keyframeValues[segment] + (keyframeValues[segment + 1] - keyframeValues[segment]) * frameDeltaT;
    }
}
