/*
 * Holds two tip texts, a content string and a video reward, all read-only.
 */
package com.example.juxianapp.network.bean;

public class ConfigBean {
    private String service_tips;
    private String recruit_tips;
    private String content;
    /**
     * video_reward is an int, unlike the string fields beside it.
     */
    private int video_reward;

    public String getService_tips() { return service_tips; }
    public String getRecruit_tips() { return recruit_tips; }
    public String getContent() { return content; }
    public int getVideo_reward() { return video_reward; }
}
