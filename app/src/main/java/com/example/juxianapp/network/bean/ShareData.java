/*
 * Share details: avatar, user name, a path, a url and a share code, all read-only strings.
 */
package com.example.juxianapp.network.bean;

public class ShareData {
    private String avator;
    private String user_name;
    private String path;
    private String url;
    private String share_code;

    public String getAvator() { return avator; }
    public String getUser_name() { return user_name; }
    public String getPath() { return path; }
    public String getUrl() { return url; }
    public String getShare_code() { return share_code; }
}
