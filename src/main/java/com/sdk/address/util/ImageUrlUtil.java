package com.sdk.address.util;

import android.text.TextUtils;

public class ImageUrlUtil {

    public static String buildResizedImageUrl(String originUrl, int imgWidth, int imgHeight) {
        // An empty or null originUrl gives an empty string instead of a URL.
        if (TextUtils.isEmpty(originUrl)) {
            return "";
        }
        // Example: width 200 and height 100 append
        // "?x-s3-process=image/resize,m_fixed,w_200,h_100".
        return new StringBuilder(originUrl).append("?x-s3-process=image/resize,m_fixed,w_")
                .append(imgWidth).append(",h_").append(imgHeight).toString();
    }

}
