/*
 * Two int codes, 1 and 2, that identify watermark types.
 */
package com.ralveza.handwriting.utils;

public class Constants {

    /** 水印类型-1 */
    public static final int WATERMARK_TYPE_01 = 1;
    /** 水印类型-2 */
    public static final int WATERMARK_TYPE_02 = 2;
}
