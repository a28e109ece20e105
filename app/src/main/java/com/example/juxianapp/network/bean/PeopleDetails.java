package com.example.juxianapp.network.bean;

import java.util.List;

public class PeopleDetails {
    private String user_name;
    private String latitude;
    private String longitude;
    private String address;
    private List<String> image_url;
    private String age;
    private String education;
    private String height;
    private String price;

    public String getUser_name() { return user_name; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public String getAddress() { return address; }
    public List<String> getImage_url() { return image_url; }
    public String getAge() { return age; }
    public String getEducation() { return education; }
    public String getHeight() { return height; }
    public String getPrice() { return price; }
}
