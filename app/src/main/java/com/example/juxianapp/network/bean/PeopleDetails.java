/*
 * Detail record of one person: name, location as latitude and longitude strings plus an address,
 * image and label lists, profile facts, price, member id, service times, a video url, a distance
 * and several int flags. There are no setters, so any absent field stays null or zero.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class PeopleDetails {
    private String user_name;
    /**
     * Coordinates are strings here, so map code must parse them; WorkEditData keeps them as
     * doubles.
     */
    private String latitude;
    private String longitude;
    private String address;
    /**
     * Both lists stay null, not empty, when absent, so check for null before iterating.
     */
    private List<String> image_url;
    private String age;
    private String education;
    private String height;
    private String price;
    private int member_id;
    private String adept_name;
    private List<String> label;
    private int sex;
    private String desc;
    private String work_year;
    private String service_time;
    private String week_text;
    private String video_url;
    private double distance;
    /**
     * is_online, is_auth and is_collect are int flags, not booleans.
     */
    private int is_online;
    private int is_auth;
    private int is_collect;
    private int comment_num;

    public String getUser_name() { return user_name; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public String getAddress() { return address; }
    public List<String> getImage_url() { return image_url; }
    public String getAge() { return age; }
    public String getEducation() { return education; }
    public String getHeight() { return height; }
    public String getPrice() { return price; }
    public int getMember_id() { return member_id; }
    public String getAdept_name() { return adept_name; }
    public List<String> getLabel() { return label; }
    public int getSex() { return sex; }
    public String getDesc() { return desc; }
    public String getWork_year() { return work_year; }
    public String getService_time() { return service_time; }
    public String getWeek_text() { return week_text; }
    public String getVideo_url() { return video_url; }
    public double getDistance() { return distance; }
    public int getIs_online() { return is_online; }
    public int getIs_auth() { return is_auth; }
    public int getIs_collect() { return is_collect; }
    public int getComment_num() { return comment_num; }
}
