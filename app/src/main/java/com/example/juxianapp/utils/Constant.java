package com.example.juxianapp.utils;

/**
 * App-wide settings and the state shared between screens (location, login token, server config).
 */
public class Constant {
    /** The server's address; tests point it at their own server. */
    public static String BASE_URL = "http://127.0.0.1:8080/";
    public static final String WX_APP_ID = "wx0000000000000000";

    //协议与说明页面
    public static final String REGISTER_XIEYI = BASE_URL + "page/register";
    public static final String APPLY_XIEYI = BASE_URL + "page/apply";
    public static final String MEMBER_INFO_URL = BASE_URL + "page/member";
    public static final String VIP_INFO_URL = BASE_URL + "page/vip";

    /** Sent as the "token" header of every request once logged in. */
    public static String token;

    //定位
    public static double latitude;
    public static double longitude;
    public static String address;
    public static String province_name;
    public static String city_name;
    public static String city;
    public static String area_name;
    public static String provinceCode;
    public static String cityCode;
    public static String areaCode;
    /** The area picked on the home or work list, sent as the "city" filter. */
    public static String selectAreaCode = "";

    //服务器配置
    public static String service_tips = "";
    public static String recruit_tips = "";
    public static String content;
    public static int video_reward;
}
