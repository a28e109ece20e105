/*
 * A plain pair of an integer id and a name, with no setters.
 */
package com.example.juxianapp.network.bean;

public class IdNameBean {
    private int id;
    private String name;

    public int getId() { return id; }
    public String getName() { return name; }
}
