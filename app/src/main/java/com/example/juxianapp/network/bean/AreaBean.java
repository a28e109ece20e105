/*
 * Models a three-level place tree: each AreaBean owns a list of ProvinceBean, and each of those
 * owns a list of CityBean. Every level carries an id, a name and an is_show int, and is_show is
 * the only field at any level with a setter.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class AreaBean {
    private int id;
    private String name;
    /**
     * An int, not a boolean, so callers set and compare numeric values; changing it leaves the id,
     * name and child list untouched.
     */
    private int is_show;
    private List<ProvinceBean> province;

    public int getId() { return id; }
    public String getName() { return name; }
    public int getIs_show() { return is_show; }
    public void setIs_show(int is_show) { this.is_show = is_show; }
    public List<ProvinceBean> getProvince() { return province; }

    public static class ProvinceBean {
        private int id;
        private String name;
        private int is_show;
        private List<CityBean> city;

        public int getId() { return id; }
        public String getName() { return name; }
        public int getIs_show() { return is_show; }
        public void setIs_show(int is_show) { this.is_show = is_show; }
        public List<CityBean> getCity() { return city; }

        public static class CityBean {
            private int id;
            private String name;
            private int is_show;

            public int getId() { return id; }
            public String getName() { return name; }
            public int getIs_show() { return is_show; }
            public void setIs_show(int is_show) { this.is_show = is_show; }
        }
    }
}
