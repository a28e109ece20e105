/*
 * One list entry: a title, a user name and the province, city and area names of its place, each a
 * string with no setter.
 */
package com.example.juxianapp.network.bean;

public class AgentListBean {
    private String title;
    private String user_name;
    private String province_name;
    private String city_name;
    private String area_name;

    public String getTitle() { return title; }
    public String getUser_name() { return user_name; }
    public String getProvince_name() { return province_name; }
    public String getCity_name() { return city_name; }
    public String getArea_name() { return area_name; }
}
