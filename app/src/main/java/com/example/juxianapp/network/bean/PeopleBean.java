/*
 * A person list entry: ids, name, head image, adept1_name, online flag, price, address, age,
 * education, height and a distance.
 */
package com.example.juxianapp.network.bean;

public class PeopleBean {
    private int id;
    private int service_id;
    private String user_name;
    private String head_image;
    private String adept1_name;
    /**
     * is_online is an int flag rather than a boolean.
     */
    private int is_online;
    private String price;
    private String address;
    private String age;
    private String education;
    private String height;
    /**
     * distance is a double, but age and height are strings, so sorting or comparing those needs
     * parsing.
     */
    private double distance;

    public int getId() { return id; }
    public int getService_id() { return service_id; }
    public String getUser_name() { return user_name; }
    public String getHead_image() { return head_image; }
    public String getAdept1_name() { return adept1_name; }
    public int getIs_online() { return is_online; }
    public String getPrice() { return price; }
    public String getAddress() { return address; }
    public String getAge() { return age; }
    public String getEducation() { return education; }
    public String getHeight() { return height; }
    public double getDistance() { return distance; }
}
