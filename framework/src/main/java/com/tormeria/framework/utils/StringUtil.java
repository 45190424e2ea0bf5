/*
 * String helpers that cannot be instantiated.
 */
package com.tormeria.framework.utils;

/**
 * 字符串工具
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNotBlank(String str) {
        // trim removes only characters up to U+0020, so null, "" and "  " give false.
        return str != null && !str.trim().isEmpty();
    }
}
