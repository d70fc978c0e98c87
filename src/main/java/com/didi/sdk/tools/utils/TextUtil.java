/*
 * Static text helpers: null-safe emptiness, equality and defaults, a fixed date-time format, and
 * spans that style a whole text at once.
 */
package com.didi.sdk.tools.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Small text helpers. */
public final class TextUtil {

    private TextUtil() {
    }

    /** True for null or empty text. */
    public static boolean isEmpty(CharSequence text) {
        // Only length zero counts as empty; whitespace-only text is not empty.
        return text == null || text.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // Two nulls are equal, null and non-null are not, and other texts compare by their
        // characters whatever their CharSequence type.
        return TextUtils.equals(a, b);
    }

    public static String textOrDefault(String text, String defaultText) {
        // Empty text counts as missing too, so textOrDefault("", "-") gives "-".
        return isEmpty(text) ? defaultText : text;
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm" in the given zone. */
    public static String formatTime(long timeMillis, TimeZone zone) {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe. The
        // pattern is fixed; the locale can still change the digits shown.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Without this line the device's default zone would apply. For example, 0 ms in UTC gives
        // "1970-01-01 00:00".
        format.setTimeZone(zone);
        return format.format(new Date(timeMillis));
    }

    /** The whole text in the given size (sp), colour and, when bold, bold face. */
    public static CharSequence buildHighlightText(CharSequence text, int sizeSp, int color, boolean bold) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        int end = spannable.length();
        // The true flag makes the size count in dp, so it does not follow the user's font scale.
        // EXCLUSIVE_EXCLUSIVE spans from 0 to end cover the whole text.
        spannable.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
