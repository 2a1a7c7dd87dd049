/*
 * Logging helpers with empty bodies, so every call discards its tag and message.
 */
package com.ralveza.handwriting.utils;

public class LogUtils {

    public static void d(String tag, String msg) {
    }

    public static void d(String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String msg) {
    }
}
