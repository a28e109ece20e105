/*
 * Job detail record: poster's member id and name, a collect flag, title, salary, labels,
 * requirements, description, address, distance, coordinates, a recommend list of WorkBean and
 * images.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class WorkDetails {
    private int member_id;
    private String user_name;
    private int is_collect;
    private String title;
    private String salary;
    private List<String> label;
    /**
     * sex, work_experience and education are strings here but ints in WorkEditData, so values need
     * mapping before copying across.
     */
    private String sex;
    private String work_experience;
    private String education;
    private String people_num;
    private String work_desc;
    private String full_address;
    /**
     * distance is a string here but a double in PeopleBean and PeopleDetails; latitude and
     * longitude are strings too, so parse before computing.
     */
    private String distance;
    private String latitude;
    private String longitude;
    /**
     * recommend nests full WorkBean entries, so any change to WorkBean changes this field's shape
     * too.
     */
    private List<WorkBean> recommend;
    private List<String> image_url;

    public int getMember_id() { return member_id; }
    public String getUser_name() { return user_name; }
    public int getIs_collect() { return is_collect; }
    public String getTitle() { return title; }
    public String getSalary() { return salary; }
    public List<String> getLabel() { return label; }
    public String getSex() { return sex; }
    public String getWork_experience() { return work_experience; }
    public String getEducation() { return education; }
    public String getPeople_num() { return people_num; }
    public String getWork_desc() { return work_desc; }
    public String getFull_address() { return full_address; }
    public String getDistance() { return distance; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public List<WorkBean> getRecommend() { return recommend; }
    public List<String> getImage_url() { return image_url; }
}
