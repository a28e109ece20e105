/*
 * One category entry: an integer id and type, a name and an icon string, all read-only.
 */
package com.example.juxianapp.network.bean;

public class HomeCategoryBean {
    private int id;
    private String name;
    private String icon;
    private int type;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getIcon() { return icon; }
    public int getType() { return type; }
}
