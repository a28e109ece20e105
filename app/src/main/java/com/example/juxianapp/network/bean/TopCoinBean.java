/*
 * One option pairing an int day count with an int num, plus a settable check flag.
 */
package com.example.juxianapp.network.bean;

public class TopCoinBean {
    private int day;
    private int num;
    private boolean check;

    public int getDay() { return day; }
    public int getNum() { return num; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
