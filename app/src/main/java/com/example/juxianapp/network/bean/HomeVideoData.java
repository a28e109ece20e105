/*
 * One video item: id, title, cover image, study count, creation time, video url and a reward flag,
 * all read-only.
 */
package com.example.juxianapp.network.bean;

public class HomeVideoData {
    private int id;
    private String title;
    private String cover_img;
    private String study_num;
    private String create_time;
    private String video_url;
    /**
     * Kept as an int, so callers test it numerically rather than as a boolean.
     */
    private int is_reward;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getCover_img() { return cover_img; }
    public String getStudy_num() { return study_num; }
    public String getCreate_time() { return create_time; }
    public String getVideo_url() { return video_url; }
    public int getIs_reward() { return is_reward; }
}
