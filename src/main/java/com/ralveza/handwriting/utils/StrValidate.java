package com.ralveza.handwriting.utils;

public class StrValidate {

    /**
     * True when the text is made of Latin letters and digits only.
     */
    public static boolean isLetterDigit(String str) {
        return str.matches("^[a-zA-Z0-9]+$");
    }
}
