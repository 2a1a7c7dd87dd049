package com.ralveza.handwriting.utils;

public class StringUtils {

    public static String orEmpty(String str) {
        return str == null ? "" : str;
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * True when the text holds a full-width character (Chinese characters and punctuation), which
     * is drawn a whole character wide.
     */
    public static boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!DbcSbcUtils.isDbcCase(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first line of the text that fits length half-width units, ending early after a line
     * break. With wide, a full-width character takes two units, so a line holds length/2 Chinese
     * characters or length Latin ones; otherwise every character takes one.
     */
    public static String sliceLine(String str, int length, boolean wide) {
        return DbcSbcUtils.getPartStr(orEmpty(str), length, !wide);
    }
}
