/*
 * Read-only figures: a total money value, overall, today's and yesterday's order counts, and
 * yesterday's money.
 */
package com.example.juxianapp.network.bean;

public class AgentCenterData {
    /**
     * Every amount and count is kept as a string, so callers must parse it before any arithmetic.
     */
    private String total_money;
    private String order_num;
    private String today_order_num;
    private String yesterday_order_num;
    private String yesterday_order_money;

    public String getTotal_money() { return total_money; }
    public String getOrder_num() { return order_num; }
    public String getToday_order_num() { return today_order_num; }
    public String getYesterday_order_num() { return yesterday_order_num; }
    public String getYesterday_order_money() { return yesterday_order_money; }
}
