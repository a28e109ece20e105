/*
 * Wraps a single out_trade_no string, with no setter.
 */
package com.example.juxianapp.network.bean;

public class CreateOrderData {
    private String out_trade_no;

    public String getOut_trade_no() { return out_trade_no; }
}
