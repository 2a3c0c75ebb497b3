/*
 * Space helpers for char sequences; only the ASCII space ' ' is stripped, not tabs or newlines.
 */
package com.dormetia.lianfutong.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * 判断字符串是否为null或空格
     */
    public static boolean isBlank(CharSequence str) {
        // The literal text "null" also counts as blank, but equals with a String matches only when
        // str is itself a String.
        return TextUtils.isEmpty(str) || str.equals("null")
                || TextUtils.isEmpty(str.toString().replaceAll(" ", "")) || str.equals("null");
    }

    /**
     * 统计字符串不包含空格后的长度
     */
    public static int countNonSpace(CharSequence str) {
        // Throws NullPointerException on null input, unlike removeSpaces.
        return str.toString().replaceAll(" ", "").length();
    }

    /**
     * 移除空格
     */
    public static String removeSpaces(CharSequence str) {
        return TextUtils.isEmpty(str) ? "" : str.toString().replaceAll(" ", "");
    }
}
