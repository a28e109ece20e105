/*
 * User profile record: member id, name, avatar, sex, birthday, work year, mobile, email, province,
 * city and area names, auth, company auth and vip flags, coin and child_num, creation time and a
 * rong_token, all read-only.
 */
package com.example.juxianapp.network.bean;

public class UserBean {
    private int member_id;
    private String user_name;
    private String avator;
    private int sex;
    /**
     * birthday is a string here but a long in QiuzhiDetailsData and ShangwuDetailsData.
     */
    private String birthday;
    private String work_year;
    private String mobile;
    private String email;
    private String province_name;
    private String city_name;
    private String area_name;
    /**
     * is_auth, is_company_auth and is_vip are ints, not booleans, so test them numerically.
     */
    private int is_auth;
    private int is_company_auth;
    private int is_vip;
    /**
     * coin and child_num are strings, so numeric use needs parsing.
     */
    private String coin;
    private String child_num;
    private String create_time;
    private String rong_token;

    public int getMember_id() { return member_id; }
    public String getUser_name() { return user_name; }
    public String getAvator() { return avator; }
    public int getSex() { return sex; }
    public String getBirthday() { return birthday; }
    public String getWork_year() { return work_year; }
    public String getMobile() { return mobile; }
    public String getEmail() { return email; }
    public String getProvince_name() { return province_name; }
    public String getCity_name() { return city_name; }
    public String getArea_name() { return area_name; }
    public int getIs_auth() { return is_auth; }
    public int getIs_company_auth() { return is_company_auth; }
    public int getIs_vip() { return is_vip; }
    public String getCoin() { return coin; }
    public String getChild_num() { return child_num; }
    public String getCreate_time() { return create_time; }
    public String getRong_token() { return rong_token; }
}
