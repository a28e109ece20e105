/*
 * Set through its setters: an int icon and a title, which is also a public field.
 */
package com.example.juxianapp.network.bean;

public class HomeSortBean {
    private int icon;
    public String title;

    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
