/*
 * A notice reduced to an integer id and a title string.
 */
package com.example.juxianapp.network.bean;

public class NoticeBean {
    private int id;
    private String title;

    public int getId() { return id; }
    public String getTitle() { return title; }
}
