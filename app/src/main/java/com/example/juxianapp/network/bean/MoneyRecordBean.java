/*
 * One money record line: an icon, a type name, a creation time and an account_data string, all
 * read-only.
 */
package com.example.juxianapp.network.bean;

public class MoneyRecordBean {
    private String icon;
    private String type_name;
    private String create_time;
    private String account_data;

    public String getIcon() { return icon; }
    public String getType_name() { return type_name; }
    public String getCreate_time() { return create_time; }
    public String getAccount_data() { return account_data; }
}
