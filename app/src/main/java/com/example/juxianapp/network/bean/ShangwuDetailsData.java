/*
 * Serializable profile of one person: identity and body details, birthday, adept id and names,
 * education, phone, area names and address, service radius, price, service time window and week,
 * images and a video url. Only getters exist, so absent fields stay null or zero.
 */
package com.example.juxianapp.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the whole record pass between screens in a Bundle; image_url_arr must hold a
 * serializable List for that to succeed.
 */
public class ShangwuDetailsData implements Serializable {
    private int id;
    private String user_name;
    private int sex;
    private String height;
    private String weight;
    private String nation;
    /**
     * birthday is a long, while measures such as height, weight and service_radius are strings.
     */
    private long birthday;
    /**
     * adept_id is a string rather than an int, unlike id, so compare it as text.
     */
    private String adept_id;
    private String adept_name;
    private String adept1_name;
    private String education;
    private String mobile;
    private String area;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private String service_radius;
    private String price;
    /**
     * The start and end times and week sit beside service_time; this class does not derive one
     * from the others.
     */
    private String service_time_start;
    private String service_time_end;
    private String week;
    private String service_time;
    private String head_image;
    private String desc;
    private List<String> image_url_arr;
    private String video_url;

    public int getId() { return id; }
    public String getUser_name() { return user_name; }
    public int getSex() { return sex; }
    public String getHeight() { return height; }
    public String getWeight() { return weight; }
    public String getNation() { return nation; }
    public long getBirthday() { return birthday; }
    public String getAdept_id() { return adept_id; }
    public String getAdept_name() { return adept_name; }
    public String getAdept1_name() { return adept1_name; }
    public String getEducation() { return education; }
    public String getMobile() { return mobile; }
    public String getArea() { return area; }
    public String getProvince_name() { return province_name; }
    public String getCity_name() { return city_name; }
    public String getArea_name() { return area_name; }
    public String getAddress() { return address; }
    public String getService_radius() { return service_radius; }
    public String getPrice() { return price; }
    public String getService_time_start() { return service_time_start; }
    public String getService_time_end() { return service_time_end; }
    public String getWeek() { return week; }
    public String getService_time() { return service_time; }
    public String getHead_image() { return head_image; }
    public String getDesc() { return desc; }
    public List<String> getImage_url_arr() { return image_url_arr; }
    public String getVideo_url() { return video_url; }
}
