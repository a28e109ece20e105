/*
 * Holds a work category and its child entries, each with a name and a check flag. Only the check
 * flags have setters, so callers can tick entries but cannot change names, ids or children through
 * these classes.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class WorkTypeBean {
    private String name;
    private boolean check;
    private List<ChildDTO> child;

    public String getName() { return name; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public List<ChildDTO> getChild() { return child; }

    public static class ChildDTO {
        private int id;
        private String name;
        private boolean check;

        public int getId() { return id; }
        public String getName() { return name; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
