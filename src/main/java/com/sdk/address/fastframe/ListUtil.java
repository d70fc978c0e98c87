/*
 * True for a null list as well as an empty one.
 */
package com.sdk.address.fastframe;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
