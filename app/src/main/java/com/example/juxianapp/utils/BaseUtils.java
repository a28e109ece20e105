package com.example.juxianapp.utils;

public class BaseUtils {

    /** Hides the middle of a phone number: 13812341234 becomes 138****1234. */
    public static String phoneTuoMin(String mobile) {
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
