/*
 * Converts dp to whole pixels, rounding half away from zero, and never turns a non-zero dp into 0
 * pixels.
 */
package com.didiglobal.watermark.utils

import android.content.Context
import android.util.TypedValue

fun Float.dp2px(context: Context): Int {
    return dipToPx(this, context)
}

fun dipToPx(dip: Float, context: Context): Int {
    val res = context.resources
    val displayMetrics = res.displayMetrics
    val f =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, displayMetrics)
    val result = if (f >= 0) (f + 0.5f).toInt() else (f - 0.5f).toInt()
    // At density 1, 0.2dp gives 0.2, which rounds to 0, so the result becomes 1; -0.2dp gives -1.
    if (result != 0) return result
    if (dip == 0F) return 0
    return if (dip > 0) 1 else -1
}
