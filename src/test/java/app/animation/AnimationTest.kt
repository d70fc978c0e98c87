/*
 * Checks the keyframe lookup interpolator's linear blending and its clamping. Also checks the
 * tracking animator listener's active flag around start, cancel and end.
 */
package app.animation

import android.animation.ValueAnimator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimationTest {
    @Test
    fun lookupInterpolatorIsLinearBetweenKeyframesAndClamped() {
        val interpolator = object : LookupInterpolator(floatArrayOf(0.2f, 0.5f, 0.6f, 0.9f, 1f)) {}
        // The five keyframes sit at inputs 0, 0.25, 0.5, 0.75 and 1. Input 0.6 lies 40% of the way
        // from 0.6 to 0.9, giving 0.72, and 0.9 lies 60% from 0.9 to 1, giving 0.96.
        assertEquals(0.72f, interpolator.getInterpolation(0.6f), 1e-5f)
        assertEquals(0.5f, interpolator.getInterpolation(0.25f), 1e-5f)
        assertEquals(0.96f, interpolator.getInterpolation(0.9f), 1e-5f)
        // Inputs outside 0 to 1 give exactly 0 or 1, so -0.1 gives 0 rather than the first
        // keyframe's 0.2.
        assertEquals(0f, interpolator.getInterpolation(-0.1f), 0f)
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f)
    }

    @Test
    fun trackingListenerIsActiveFromStartUntilCancelOrEnd() {
        var activeWhenFinished = false
        val listener = object : TrackingAnimatorListener() {
            override fun onFinished(animation: android.animation.Animator) {
                activeWhenFinished = isActive
            }
        }
        val animator = ValueAnimator.ofFloat(0f, 1f)
        listener.onAnimationStart(animator)
        assertTrue(listener.isActive)
        listener.onAnimationCancel(animator)
        assertFalse(listener.isActive)
        listener.onAnimationEnd(animator)
        // After a cancel, onFinished already reads false. After an uncancelled start it reads
        // true, so an end clears the flag only after onFinished returns.
        assertFalse(activeWhenFinished)

        listener.onAnimationStart(animator)
        listener.onAnimationEnd(animator)
        assertTrue(activeWhenFinished)
        assertFalse(listener.isActive)
    }
}
