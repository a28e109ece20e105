/*
 * One service choice: a name, a price string, an int value and a settable check flag.
 */
package com.example.juxianapp.network.bean;

public class ServiceBean {
    private String name;
    private String price;
    private int value;
    private boolean check;

    public String getName() { return name; }
    public String getPrice() { return price; }
    public int getValue() { return value; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
