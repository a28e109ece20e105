/*
 * One VIP plan: an id, name, price and mark_price strings, content and a check flag. Prices are
 * strings, so comparing price with mark_price needs parsing.
 */
package com.example.juxianapp.network.bean;

public class VipBean {
    private int id;
    private String name;
    private String price;
    private String mark_price;
    private String content;
    private boolean check;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getMark_price() { return mark_price; }
    public String getContent() { return content; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
