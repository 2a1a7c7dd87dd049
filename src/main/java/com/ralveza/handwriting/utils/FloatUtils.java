package com.ralveza.handwriting.utils;

import java.math.BigDecimal;

/**
 * Decimal steps without binary drift: 0.3f + 0.1f gives 0.4f.
 */
public class FloatUtils {

    public static float add(float a, float b) {
        return new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))).floatValue();
    }

    public static float subtract(float a, float b) {
        return new BigDecimal(Float.toString(a)).subtract(new BigDecimal(Float.toString(b))).floatValue();
    }
}
