/*
 * A label name with a check flag that only callers change.
 */
package com.example.juxianapp.network.bean;

public class ServiceLabelBean {
    private String name;
    private boolean check;

    public String getName() { return name; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
