/*
 * One date string with a list of time range strings, both read-only.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class ServiceTimeBean {
    private String date;
    private List<String> range;

    public String getDate() { return date; }
    public List<String> getRange() { return range; }
}
