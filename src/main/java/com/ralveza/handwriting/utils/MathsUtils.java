/*
 * Adds or subtracts floats by scaling both by ten, combining them, then dividing by ten.
 */
package com.ralveza.handwriting.utils;

/**
 * 精确运算
 */
public class MathsUtils {
    //加
    static public float sum(float x, float y) {
        return (x * 10 + y * 10) / 10;
    }

    //减
    static public  float sub(float x, float y) {
        return (x * 10 - y * 10) / 10;
    }
}
