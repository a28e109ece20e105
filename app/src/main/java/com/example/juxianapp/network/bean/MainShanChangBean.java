/*
 * A two-level selectable list: each parent has an id, a name, a check flag and a list of ChildDTO
 * entries with the same three fields.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class MainShanChangBean {
    private int id;
    private String name;
    /**
     * Only check has a setter on the parent, so callers can mark a selection but not rename it.
     */
    private boolean check;
    private List<ChildDTO> child;

    public int getId() { return id; }
    public String getName() { return name; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public List<ChildDTO> getChild() { return child; }

    /**
     * Children have setters for id and name as well as check, so callers may build or edit them.
     */
    public static class ChildDTO {
        private int id;
        private String name;
        private boolean check;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
