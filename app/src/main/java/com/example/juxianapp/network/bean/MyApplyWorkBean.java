/*
 * Links a recruit_id to a nested JsonDTO that carries the job's title, salary, address,
 * description and label as strings.
 */
package com.example.juxianapp.network.bean;

public class MyApplyWorkBean {
    private int recruit_id;
    private JsonDTO json;

    public int getRecruit_id() { return recruit_id; }
    public JsonDTO getJson() { return json; }

    public static class JsonDTO {
        private String title;
        private String salary;
        private String full_address;
        private String work_desc;
        /**
         * label is a single string here, whereas WorkBean keeps label as a list.
         */
        private String label;

        public String getTitle() { return title; }
        public String getSalary() { return salary; }
        public String getFull_address() { return full_address; }
        public String getWork_desc() { return work_desc; }
        public String getLabel() { return label; }
    }
}
