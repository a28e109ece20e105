/*
 * One coin option: an id, a price string and a count string, plus a check flag that only callers
 * set.
 */
package com.example.juxianapp.network.bean;

public class CoinBean {
    private int id;
    private String buy_price;
    private String get_num;
    private boolean check;

    public int getId() { return id; }
    public String getBuy_price() { return buy_price; }
    public String getGet_num() { return get_num; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
