/*
 * Carries an avatar string and a user name, both without setters.
 */
package com.example.juxianapp.network.bean;

public class AgentData {
    private String avator;
    private String user_name;

    public String getAvator() { return avator; }
    public String getUser_name() { return user_name; }
}
