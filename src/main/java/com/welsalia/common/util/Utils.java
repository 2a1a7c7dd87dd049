package com.welsalia.common.util;

import com.ralveza.handwriting.utils.StringUtils2;

/**
 * Emptiness checks of the old screens: null, and empty texts, collections, maps and arrays.
 */
public class Utils {

    public static boolean isEmpty(Object obj) {
        return StringUtils2.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return StringUtils2.isNotEmpty(obj);
    }
}
