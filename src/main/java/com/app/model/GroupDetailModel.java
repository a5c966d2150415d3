/*
 * Holds eight String values about one group, such as group_name, group_id, qr_img and is_manager,
 * plus a list of Group_users entries, each with seven String fields about one member. Group_users
 * is a non-static inner class, so each entry is tied to the GroupDetailModel it was created from,
 * and serializing an entry writes that model too. All Strings and the list start empty; accessors
 * store and return references as given.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDetailModel implements Serializable{
    private String qr_img="";
    private String has_group="";
    private String group_name="";
    private String group_id="";
    private String apply_zt="";//0申请中，1不是申请状态
    /**
     * This group-level is_manager is separate from the is_manager on each Group_users entry;
     * nothing here keeps the two consistent.
     */
    private String is_manager="";
    private String begain="";
    private String show_join="";

    public String getShow_join() {
        return show_join;
    }

    public void setShow_join(String show_join) {
        this.show_join = show_join;
    }
    public String getBegain() {
        return begain;
    }

    public void setBegain(String begain) {
        this.begain = begain;
    }

    public String getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    public String getApply_zt() {
        return apply_zt;
    }

    public void setApply_zt(String apply_zt) {
        this.apply_zt = apply_zt;
    }

    public String getQr_img() {
        return qr_img;
    }

    public void setQr_img(String qr_img) {
        this.qr_img = qr_img;
    }

    public String getHas_group() {
        return has_group;
    }

    public void setHas_group(String has_group) {
        this.has_group = has_group;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Declared after the accessors, but still initialized before any constructor body runs, so the
     * list is empty rather than null on a new object.
     */
    List<Group_users> group_users=new ArrayList<Group_users>();

    public List<Group_users> getGroup_users() {
        return group_users;
    }

    public void setGroup_users(List<Group_users> group_users) {
        this.group_users = group_users;
    }

    /**
     * Identifies a member by memid here, where other models in this package use member_id, so code
     * that maps between them has to match the two names.
     */
    public class Group_users implements Serializable{
        private String memname="";
        private String apply_id="";
        private String is_robot="";
        private String pic_url="";
        private String is_manager="";
        private String memid="";
        private String is_self="";

        public String getMemname() {
            return memname;
        }

        public void setMemname(String memname) {
            this.memname = memname;
        }

        public String getApply_id() {
            return apply_id;
        }

        /**
         * apply_id sits on each member entry; nothing here links it to the group-level apply_zt.
         */
        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getIs_robot() {
            return is_robot;
        }

        public void setIs_robot(String is_robot) {
            this.is_robot = is_robot;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getIs_manager() {
            return is_manager;
        }

        public void setIs_manager(String is_manager) {
            this.is_manager = is_manager;
        }

        public String getMemid() {
            return memid;
        }

        public void setMemid(String memid) {
            this.memid = memid;
        }

        public String getIs_self() {
            return is_self;
        }

        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }
    }
}
