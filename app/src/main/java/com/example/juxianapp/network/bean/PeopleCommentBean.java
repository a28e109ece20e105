/*
 * One comment: avatar, user name, content and creation time strings.
 */
package com.example.juxianapp.network.bean;

public class PeopleCommentBean {
    private String avator;
    private String user_name;
    private String content;
    private String create_time;
    /**
     * A boxed Double, so it can be null and must be checked before unboxing.
     */
    private Double start_num;

    public String getAvator() { return avator; }
    public String getUser_name() { return user_name; }
    public String getContent() { return content; }
    public String getCreate_time() { return create_time; }
    public Double getStart_num() { return start_num; }
}
