/*
 * One order record: status, service and member ids, two long time values, order and trade numbers,
 * contact details, booking time, hour, prices and a nested MemberServiceDTO. Only getters exist,
 * so any absent field reads as null or zero.
 */
package com.example.juxianapp.network.bean;

public class OrderBean {
    private int id;
    /**
     * order_status is a raw int; this class gives no names to its values.
     */
    private int order_status;
    private int service_id;
    private int member_id;
    /**
     * end_time and countdown are longs with no unit fixed here; callers must agree on one before
     * comparing them to a clock.
     */
    private long end_time;
    private long countdown;
    private String order_sn;
    private String out_trade_no;
    private String user_name;
    private String mobile;
    private String full_address;
    private String subcribe_time;
    /**
     * hour, price and total_price are strings, so any arithmetic needs parsing first.
     */
    private String hour;
    private String price;
    private String total_price;
    private String create_time;
    private MemberServiceDTO member_service;

    public int getId() { return id; }
    public int getOrder_status() { return order_status; }
    public int getService_id() { return service_id; }
    public int getMember_id() { return member_id; }
    public long getEnd_time() { return end_time; }
    public long getCountdown() { return countdown; }
    public String getOrder_sn() { return order_sn; }
    public String getOut_trade_no() { return out_trade_no; }
    public String getUser_name() { return user_name; }
    public String getMobile() { return mobile; }
    public String getFull_address() { return full_address; }
    public String getSubcribe_time() { return subcribe_time; }
    public String getHour() { return hour; }
    public String getPrice() { return price; }
    public String getTotal_price() { return total_price; }
    public String getCreate_time() { return create_time; }
    public MemberServiceDTO getMember_service() { return member_service; }

    /**
     * Nested service summary: image, name and its own price string, kept apart from the order's
     * price fields.
     */
    public static class MemberServiceDTO {
        private String image_url;
        private String user_name;
        private String price;

        public String getImage_url() { return image_url; }
        public String getUser_name() { return user_name; }
        public String getPrice() { return price; }
    }
}
