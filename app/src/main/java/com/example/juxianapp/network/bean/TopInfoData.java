/*
 * Summary of a listing with title, description, company name, creation time and avatar, plus a
 * top_log list.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class TopInfoData {
    private String title;
    private String work_desc;
    private String company_name;
    private String create_time;
    private String avatar;
    private List<TopLogDTO> top_log;

    public String getTitle() { return title; }
    public String getWork_desc() { return work_desc; }
    public String getCompany_name() { return company_name; }
    public String getCreate_time() { return create_time; }
    public String getAvatar() { return avatar; }
    public List<TopLogDTO> getTop_log() { return top_log; }

    /**
     * Each log entry keeps creation time, times and day as strings, so counting needs parsing.
     */
    public static class TopLogDTO {
        private String create_time;
        private String times;
        private String day;

        public String getCreate_time() { return create_time; }
        public String getTimes() { return times; }
        public String getDay() { return day; }
    }
}
