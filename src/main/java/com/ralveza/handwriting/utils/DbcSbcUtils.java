/*
 * Measures and trims strings by display width and converts between ASCII and full-width forms.
 * Characters that isDbcCase accepts count 1 and all others count 2, and both getLength and
 * getPartStr use this rule.
 */
package com.ralveza.handwriting.utils;

import android.util.Log;

public class DbcSbcUtils {
    //获得字符串真实长度
    public static int getLength(String str) {
        int valueLength = 0;
        for (int i = 0; i < str.length(); i++) {
            // 获取一个字符 然后判断其字节长度
            if (isDbcCase(str.charAt(i))) {
                // 半角 1字节
                valueLength += 1;
            } else {
                // 全角 2字节
                valueLength += 2;
            }
        }
        System.out.println("#### LEN =" + valueLength);
        return valueLength;
    }

    /**
     * 将字符串按输入的参数获取前length位，区别全角半角
     *
     * @param str
     * @param length
     * @param isHalf
     * @return
     */
    public static String getPartStr(String str, int length, boolean isHalf) {
        // 如果字符串长度小于参数长度且不含换行直接返回参数
        if (getLength(str) < length && !str.contains("\n")) {
            return str;
        }

        // The early return above always uses getLength's two-width rule, while past it isHalf true
        // gives every character width 1. The loop stops at the first newline and keeps it, or
        // stops just before a character that would pass length, or stops exactly at length.
        // Example: "中文ab" with length 3 keeps "中" when isHalf is false (2, then 4 > 3) and "中文a"
        // when isHalf is true.
        char[] cs = str.toCharArray();
        StringBuilder s = new StringBuilder();

        int used = 0;
        for (char c : cs) {
            int width = 1;
            if (!isHalf) {
                if (!isDbcCase(c)) {
                    width = 2;
                }
            }
            // 遇到换行符时截止
            if (c == '\n') {
                s.append(c);
                return s.toString();
            }
            used = used + width;

            if (used > length) {
                return s.toString();
            } else {
                s.append(c);
            }

            if (used == length) {
                return s.toString();
            }

        }
        return s.toString();

    }


    /**
     * 判断字符是否为半角字符
     *
     * @param c char
     * @return boolean
     */
    public static boolean isDbcCase(char c) {
        // Only 0x20 to 0x7F and 0xFF61 to 0xFF9F count as half width; everything else, including
        // tabs, newlines and CJK, counts as full width.
        return (c >= 0x20 && c <= 0x7F) || (c >= 0xFF61 && c <= 0xFF9F);
    }

    public static String fullToHalf(String fullStr) {
        char[] charArray = fullStr.toCharArray();
        // 对全角字符转换的char数组遍历
        for (int i = 0; i < charArray.length; ++i) {
            // Full-width forms 65281 to 65374 shift down by 65248 to 33 to 126, so 65313 becomes
            // 65 ('A'); all other chars are kept.
            int charIntValue = charArray[i];
            // 全角空格转为半角空格
            if (charIntValue == 12288) {
                charArray[i] = (char) 32;
                // 如果全角字符,将对应下标之间减去偏移量65248;
            } else if (charIntValue > 65280 && charIntValue < 65375) {
                charArray[i] = (char) (charIntValue - 65248);
            }
        }
        return new String(charArray);
    }

    public static String halfToFull(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Inverse of fullToHalf: a space becomes 12288, and 33 to 126 shift up by 65248; 127
            // and all non-ASCII chars are kept.
            if (c[i] == 32) {
                c[i] = (char) 12288;
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * 是否是英文字符
     *
     * @param str
     * @return
     */
    public static boolean isEnglish(String str) {

        Log.e("TAG", "before=>");
        Log.e("TAG", str);
        // Punctuation, CRLF, LF and spaces are stripped before the check, but a lone \r or a tab
        // is kept and passed on; the text before and after is logged at error level under tag TAG.
        str = str.replaceAll("[\\p{P}\\p{Punct}]", "")
                .replaceAll("\r\n", "")
                .replaceAll("\n", "")
                .replaceAll(" ", "");
        Log.e("TAG", "after=>");
        Log.e("TAG", str);

        return StrValidate.isLetterDigit(str);
    }
}
