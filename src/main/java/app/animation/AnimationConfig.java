/*
 * Bundles the settings for one animation into an immutable-reference holder: two interpolators, a
 * duration factor, a color array, start and end scale, and four integer ranking or grouping
 * values. Each field is public final and assigned exactly once in the constructor, so a config
 * cannot be re-pointed after creation.
 */
package app.animation;

import android.view.animation.Interpolator;

public class AnimationConfig {

    /**
     * 动画使用的插值器
     */
    public final Interpolator positionInterpolator;
    public final Interpolator alphaInterpolator;

    public final float durationFactor;

    /**
     * The constructor stores the caller's array reference without copying it, so later writes to
     * that array change what this config exposes; final fixes only the reference.
     */
    public final int[] colors;

    public final float startScale;
    public final float endScale;

    public final int priority;

    public final int layer;

    public final int flags;

    public final int order;


    public AnimationConfig(Interpolator positionInterpolator,
                           Interpolator alphaInterpolator,
                           float durationFactor, int[] colors,
                           float startScale, float endScale,
                           int priority, int layer, int flags, int order) {
        this.positionInterpolator = positionInterpolator;
        this.alphaInterpolator = alphaInterpolator;
        this.durationFactor = durationFactor;
        this.colors = colors;
        this.startScale = startScale;
        this.endScale = endScale;
        this.priority = priority;
        this.layer = layer;
        this.flags = flags;
        this.order = order;
    }
}
