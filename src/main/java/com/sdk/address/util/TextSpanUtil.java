/*
 * Formats text for display: strips a one-character city suffix from names and colors every regex
 * match of the given patterns in a SpannableString.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtil {

    /**
     * 文本以城市后缀结尾且长度大于2时去掉该后缀
     */
    public static String trimCitySuffix(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        CharSequence suffix = text.subSequence(text.length() - 1, text.length());
        // Strips only when the text has at least 3 characters, so a 3-character name loses its
        // last character while a 2-character one is kept whole.
        if (context.getResources().getString(R.string.poi_one_address_city).contentEquals(suffix) && text.length() > 2) {
            text = text.subSequence(0, text.length() - 1);
        }
        return text.toString();
    }

    public static SpannableString highlightMatchesAll(int colorId, String wholeText, String... matchText) {
        SpannableString ss = new SpannableString(wholeText);

        for (int i = 0; i < matchText.length; i++) {
            // Each matchText is compiled as a regular expression, so characters such as '(' or '.'
            // act as regex syntax; matches from different patterns can overlap and each gets its
            // own span.
            Pattern patter = Pattern.compile(matchText[i]);
            Matcher matcher = patter.matcher(ss);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                // colorId is used as the color value itself, not resolved as a resource.
                ss.setSpan(new ForegroundColorSpan(colorId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * 高亮显示某字段
     *
     * @param wholeText 全部文本
     * @param matchText 需要高亮显示的文本
     */
    public static SpannableString highlightMatches(int colorId, String wholeText, String matchText) {
        SpannableString ss = new SpannableString(wholeText);

        Pattern patter = Pattern.compile(matchText);
        Matcher matcher = patter.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            ss.setSpan(new ForegroundColorSpan(colorId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
