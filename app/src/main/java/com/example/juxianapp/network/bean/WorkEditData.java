/*
 * Job form record holding each choice as a code and a display name side by side: work type, sex,
 * experience and education each pair a number with a name string. It also carries title, salary,
 * headcount, addresses, description, remark, end time, contact details, images, place codes and
 * names, and coordinates.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class WorkEditData {
    private String title;
    /**
     * A boxed Integer, so it can be null while the other codes default to zero; unbox only after a
     * null check.
     */
    private Integer work_type;
    private String work_type_name;
    private int sex;
    private String sexName;
    private int work_experience;
    private String workExperienceName;
    private int education;
    private String educationName;
    private String salary;
    private String people_num;
    private String full_address;
    private String work_desc;
    private String remark;
    /**
     * end_time is a long with no unit fixed here.
     */
    private long end_time;
    private String user_name;
    private String contact_phone;
    private String image_url;
    private List<String> image_url_arr;
    private String address;
    /**
     * province, city and area are strings, while WorkBean keeps city as an int.
     */
    private String province;
    private String city;
    private String area;
    private String province_name;
    private String city_name;
    private String area_name;
    /**
     * Coordinates are doubles here and default to 0.0 when absent, which is a real point rather
     * than a missing value.
     */
    private double latitude;
    private double longitude;

    public String getTitle() { return title; }
    public Integer getWork_type() { return work_type; }
    public String getWork_type_name() { return work_type_name; }
    public int getSex() { return sex; }
    public String getSexName() { return sexName; }
    public int getWork_experience() { return work_experience; }
    public String getWorkExperienceName() { return workExperienceName; }
    public int getEducation() { return education; }
    public String getEducationName() { return educationName; }
    public String getSalary() { return salary; }
    public String getPeople_num() { return people_num; }
    public String getFull_address() { return full_address; }
    public String getWork_desc() { return work_desc; }
    public String getRemark() { return remark; }
    public long getEnd_time() { return end_time; }
    public String getUser_name() { return user_name; }
    public String getContact_phone() { return contact_phone; }
    public String getImage_url() { return image_url; }
    public List<String> getImage_url_arr() { return image_url_arr; }
    public String getAddress() { return address; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getArea() { return area; }
    public String getProvince_name() { return province_name; }
    public String getCity_name() { return city_name; }
    public String getArea_name() { return area_name; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
