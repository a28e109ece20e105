/*
 * A date with its time ranges, where each range is a RangeBean with its own check flag and the
 * date has one too.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class ServiceTimeBean2 {
    private String date;
    private List<RangeBean> range;
    private boolean check;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public List<RangeBean> getRange() { return range; }
    public void setRange(List<RangeBean> range) { this.range = range; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }

    /**
     * Every field here has a setter, so callers can build the list themselves and toggle a date
     * and its times independently.
     */
    public static class RangeBean {
        private String time;
        private boolean check;

        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
