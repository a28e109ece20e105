package com.example.juxianapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceUtils {

    /** a × b, exact, with two decimals: mul("19.9", "3") is "59.70". */
    public static String mul(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
