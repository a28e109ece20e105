/*
 * Wraps a single data string with no setter.
 */
package com.example.juxianapp.network.bean;

public class PayData {
    private String data;

    public String getData() { return data; }
}
