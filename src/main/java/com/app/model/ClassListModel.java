/*
 * Holds a list of ClassList records, each a flat set of string fields with getters and setters.
 * ClassChangeAdapter reads class_id, class_name, begin_time and end_time from these rows. Both
 * classes implement Serializable.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the classes the member belongs to (getClassList).
 */
public class ClassListModel implements Serializable {
    /**
     * Starts empty rather than null. The setter can still store null, which the adapters absorb
     * through getCount returning 0.
     */
    List<ClassList> classList = new ArrayList<>();

    public List<ClassList> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassList> classList) {
        this.classList = classList;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing
     * ClassListModel. Serializing a ClassList writes that outer object too, which works because
     * the outer class is Serializable as well.
     */
    public class ClassList implements Serializable {
        /**
         * Every field starts as "", so a new instance returns "" rather than null. Setters can
         * still store null, which is why ClassChangeAdapter null-checks the times.
         */
        private String class_id = "";
        private String class_name = "";
        private String pic_url = "";
        private String status = "";
        private String create_time = "";
        private String begin_time = "";
        private String end_time = "";
        private String member_num = "";
        /**
         * ClassChangeAdapter marks the current row by comparing class_id with the id passed to its
         * setData, not by reading this field.
         */
        private String is_current = "";

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public String getIs_current() {
            return is_current;
        }

        public void setIs_current(String is_current) {
            this.is_current = is_current;
        }
    }
}
