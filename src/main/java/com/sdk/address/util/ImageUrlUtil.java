package com.sdk.address.util;

import com.didi.sdk.util.twentysixbknysqw_2;

public class ImageUrlUtil {

    public static String buildResizedImageUrl(String originUrl, int imgWidth, int imgHeight) {
        // When the check on originUrl holds, an empty string is returned instead of a URL.
        if (twentysixbknysqw_2.twentysixackcq(originUrl)) {
            return "";
        }
        // Example: width 200 and height 100 append
        // "?x-s3-process=image/resize,m_fixed,w_200,h_100".
        return new StringBuilder(originUrl).append("?x-s3-process=image/resize,m_fixed,w_")
                .append(imgWidth).append(",h_").append(imgHeight).toString();
    }

}
