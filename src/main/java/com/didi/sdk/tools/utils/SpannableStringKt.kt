/*
 * Extension helpers that attach one formatting span to the range [startIndex, endIndex) of a
 * SpannableString and return the same receiver, so several calls can be chained on one string.
 * Each span uses SPAN_INCLUSIVE_EXCLUSIVE, so text later inserted at startIndex takes the style
 * but text inserted at endIndex does not.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt

import ut.SymbolScaleSpan

fun CharSequence?.isEmptyText(): Boolean {
    return TextUtil.isEmpty(this)
}

fun SpannableString.setForegroundColor(
    startIndex: Int,
    endIndex: Int,
    @ColorInt color: Int,
): SpannableString {
    this.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * The scale multiplies the current text size, so 1.5 turns 14px text into 21px.
 */
fun SpannableString.setRelativeSize(startIndex: Int, endIndex: Int, scale: Float): SpannableString {
    this.setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.setAbsoluteSize(
    startIndex: Int,
    endIndex: Int,
    symbolFontSize: Int,
    isDp: Boolean = false,
): SpannableString {
    // With isDp left false, symbolFontSize is read as pixels.
    this.setSpan(AbsoluteSizeSpan(symbolFontSize, isDp), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.setSymbolScale(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float): SpannableString {

    this.setSpan(SymbolScaleSpan(symbolFontSizeInPx), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.setBold(startIndex: Int, endIndex: Int): SpannableString {
    this.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}
