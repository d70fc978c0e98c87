package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

import kotlin.math.max
import kotlin.math.min

import markers.ApiMarker

class ColorUtils {
    companion object {
        /**
         * Set the alpha component of [color] to be int [alpha].
         */
        @JvmStatic
        @ApiMarker
        fun withAlpha(
            @ColorInt color: Int,
            @IntRange(from = 0, to = 255) alpha: Int,
        ): Int {
            // Alpha is clamped to 0..255 before the shift, so bad input never reaches the RGB
            // bits. For example, 0xFF112233 with alpha 128 gives 0x80112233.
            return (color and 0x00ffffff) or (min(255, max(0, alpha)) shl 24)
        }

        /**
         * Set the color alpha value.
         * @param alpha Source alpha value in the range of 0.0 to 1.0
         */
        @JvmStatic
        @ApiMarker
        fun withAlphaFraction(
            @ColorInt color: Int,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float,
        ): Int {
            // The product is truncated, not rounded: 0.5f gives 127 (0x7F), not 128. Results
            // outside 0..255 are clamped.
            return (color and 0x00ffffff) or (min(255, max(0, (255f * alpha).toInt())) shl 24)
        }
    }

    /**
     * Set the alpha component of this color to be int [alpha].
     */
    fun Int.applyAlpha(
        @IntRange(from = 0, to = 255) alpha: Int,
    ): Int {
        // This is a member extension, so it can only be called where a ColorUtils instance is the
        // receiver, as inside with(ColorUtils()).
        return withAlpha(this, alpha)
    }

    /**
     * Set the alpha value of this color.
     * @param alpha Source alpha value in the range of 0.0 to 1.0
     */
    fun Int.applyAlphaFraction(
        @FloatRange(from = 0.0, to = 1.0) alpha: Float,
    ): Int {
        return withAlphaFraction(this, alpha)
    }
}
