/*
 * Serializable record of one person's listing: id, name, birthday, sex, work experience,
 * education, salary, area with its province, city and area names, address, phone, description and
 * images.
 */
package com.example.juxianapp.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets an instance travel whole, for example as an Intent extra; the List field must
 * then hold a serializable list such as an ArrayList.
 */
public class QiuzhiDetailsData implements Serializable {
    private int id;
    private String user_name;
    /**
     * birthday is a long here, while UserBean keeps birthday as a string, so copying between them
     * needs conversion.
     */
    private long birthday;
    private int sex;
    private int work_experience;
    private String education;
    private String salary;
    private String area;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private String contact_phone;
    private String desc;
    /**
     * image_url is one string and image_url_arr a list; nothing here keeps the two in step.
     */
    private String image_url;
    private List<String> image_url_arr;

    public int getId() { return id; }
    public String getUser_name() { return user_name; }
    public long getBirthday() { return birthday; }
    public int getSex() { return sex; }
    public int getWork_experience() { return work_experience; }
    public String getEducation() { return education; }
    public String getSalary() { return salary; }
    public String getArea() { return area; }
    public String getProvince_name() { return province_name; }
    public String getCity_name() { return city_name; }
    public String getArea_name() { return area_name; }
    public String getAddress() { return address; }
    public String getContact_phone() { return contact_phone; }
    public String getDesc() { return desc; }
    public String getImage_url() { return image_url; }
    public List<String> getImage_url_arr() { return image_url_arr; }
}
