/*
 * Builds a GradientDrawable through a fluent builder whose setters each return the builder itself.
 * Colors and sizes default to 0, and build converts the dp sizes to pixels using the system
 * display density.
 */
package shape

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Builds a rounded rectangle, filled with a gradient and edged with a stroke; sizes in dp. */
object Shape {

    class Builder {
        private var cornerRadius = 0
        private var strokeColor = 0
        private var strokeWidth = 0
        private var startColor = 0
        private var endColor = 0
        private var orientation = GradientDrawable.Orientation.TOP_BOTTOM

        fun setCornerRadius(dp: Int) = apply { cornerRadius = dp }
        fun setStrokeColor(color: Int) = apply { strokeColor = color }
        fun setStrokeWidth(dp: Int) = apply { strokeWidth = dp }
        fun setStartColor(color: Int) = apply { startColor = color }
        fun setEndColor(color: Int) = apply { endColor = color }
        fun setOrientation(orientation: GradientDrawable.Orientation) = apply { this.orientation = orientation }

        fun build(): Drawable {
            // System resources give the default display's density without needing any Context.
            val density = Resources.getSystem().displayMetrics.density
            return GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
                // The corner radius becomes a float in pixels, for example 8 dp at density 2.75
                // gives 22.0 px.
                cornerRadius = this@Builder.cornerRadius * density
                // A width of zero or less draws no stroke. The pixel width is truncated, so 1 dp
                // at density 1.5 gives 1 px.
                if (strokeWidth > 0) setStroke((strokeWidth * density).toInt(), strokeColor)
            }
        }
    }
}
