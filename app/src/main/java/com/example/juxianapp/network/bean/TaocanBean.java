/*
 * Holds a description and a list of ListDTO options, each with an id, a name, a price string and a
 * check flag.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class TaocanBean {
    private String desc;
    private List<ListDTO> list;

    public String getDesc() { return desc; }
    public List<ListDTO> getList() { return list; }

    public static class ListDTO {
        private int id;
        private String name;
        private String price;
        private boolean check;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPrice() { return price; }
        public boolean isCheck() { return check; }
        /**
         * check is the only mutable field, so callers mark the chosen option here.
         */
        public void setCheck(boolean check) { this.check = check; }
    }
}
