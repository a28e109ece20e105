/*
 * One payment option: code, name and icon strings plus a check flag, the only field callers can
 * set.
 */
package com.example.juxianapp.network.bean;

public class PayWayBean {
    private String code;
    private String name;
    private String icon;
    private boolean check;

    public String getCode() { return code; }
    public String getName() { return name; }
    public String getIcon() { return icon; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
