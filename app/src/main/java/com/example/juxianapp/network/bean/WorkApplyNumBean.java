/*
 * One applicant entry: avatar, user name and creation time strings, all read-only.
 */
package com.example.juxianapp.network.bean;

public class WorkApplyNumBean {
    private String avator;
    private String user_name;
    private String create_time;

    public String getAvator() { return avator; }
    public String getUser_name() { return user_name; }
    public String getCreate_time() { return create_time; }
}
