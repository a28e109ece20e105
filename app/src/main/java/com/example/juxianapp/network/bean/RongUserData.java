/*
 * Name and avatar strings for one user, with no setters.
 */
package com.example.juxianapp.network.bean;

public class RongUserData {
    private String user_name;
    private String avator;

    public String getUser_name() { return user_name; }
    public String getAvator() { return avator; }
}
