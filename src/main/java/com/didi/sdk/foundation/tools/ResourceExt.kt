package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

// The app's resources, read without a context of the caller's (from the app's).

fun getDimenPx(@DimenRes id: Int): Int = AppTools.getAppContext().resources.getDimensionPixelSize(id)

fun getResDimen(@DimenRes id: Int): Int = getDimenPx(id)

/** The size of a dimension resource written in dp, in pixels. */
fun dpToPx(@DimenRes id: Int): Int = getDimenPx(id)

@ColorInt
fun getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppTools.getAppContext(), id)

fun getStringById(@StringRes id: Int): String = AppTools.getAppContext().getString(id)

/** The colour that a "#RRGGBB"-like text names, or the default colour resource's when it names none. */
@ColorInt
fun parseColorOrDefault(color: String?, @ColorRes defaultColorRes: Int): Int =
    color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: getResColor(defaultColorRes)

/** Sets the text, or empty text for null. */
fun TextView.safeSetText(text: CharSequence?) {
    setText(text ?: "")
}

/** Fills a drawable with a two-colour gradient and rounds its corners (top-left, top-right, bottom-right, bottom-left). */
fun setGradient(
    drawable: GradientDrawable,
    @ColorInt startColor: Int,
    @ColorInt endColor: Int,
    orientation: GradientDrawable.Orientation,
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float,
): GradientDrawable = drawable.apply {
    this.orientation = orientation
    colors = intArrayOf(startColor, endColor)
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}
