/*
 * One job listing: ids, status and is_top ints, title, salary, addresses, company, avatar,
 * description, label and image lists, apply and view counts, creation time, and city as both a
 * name and an int.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class WorkBean {
    private int id;
    private int recruit_id;
    /**
     * status and is_top are raw ints; this class gives no names to their values.
     */
    private int status;
    private int is_top;
    private String title;
    private String salary;
    private String address;
    private String full_address;
    private String company_name;
    private String avator;
    private String work_desc;
    /**
     * label is a list here, while MyApplyWorkBean keeps label as one string.
     */
    private List<String> label;
    /**
     * apply_num and view_num are strings, so numeric use needs parsing.
     */
    private String apply_num;
    private String view_num;
    private String create_time;
    private List<String> image_url;
    /**
     * city is an int while city_name is a string; nothing here keeps them in step.
     */
    private String city_name;
    private int city;

    public int getId() { return id; }
    public int getRecruit_id() { return recruit_id; }
    public int getStatus() { return status; }
    public int getIs_top() { return is_top; }
    public String getTitle() { return title; }
    public String getSalary() { return salary; }
    public String getAddress() { return address; }
    public String getFull_address() { return full_address; }
    public String getCompany_name() { return company_name; }
    public String getAvator() { return avator; }
    public String getWork_desc() { return work_desc; }
    public List<String> getLabel() { return label; }
    public String getApply_num() { return apply_num; }
    public String getView_num() { return view_num; }
    public String getCreate_time() { return create_time; }
    public List<String> getImage_url() { return image_url; }
    public String getCity_name() { return city_name; }
    public int getCity() { return city; }
}
