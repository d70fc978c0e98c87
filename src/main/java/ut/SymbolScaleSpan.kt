package ut

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws its text (a symbol such as a currency sign) at a size in pixels. */
class SymbolScaleSpan(private val sizePx: Float) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        paint.textSize = sizePx
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.textSize = sizePx
    }
}
