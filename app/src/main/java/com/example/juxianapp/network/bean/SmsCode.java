/*
 * Wraps a single key string with no setter.
 */
package com.example.juxianapp.network.bean;

public class SmsCode {
    private String key;

    public String getKey() { return key; }
}
