/*
 * Serializable data holder: six String fields, one Jx_jj object and a list of User_yxfy entries,
 * with plain getters and setters and no logic. All strings start as "", jx_jj starts as a new
 * empty Jx_jj and user_yxfy as an empty ArrayList, so nothing is null on a fresh instance. Both
 * nested types are inner classes, tied to the enclosing instance that created them.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserYXFYFPModel implements Serializable {

    /**
     * Holds four strings, all defaulting to "". Being an inner class, a Jx_jj serializes together
     * with its enclosing UserYXFYFPModel.
     */
    public class Jx_jj implements Serializable {
        private String group_id = "";
        private String market_value = "";
        private String module_id = "";
        private String group_total_perform = "";

        public String getGroup_total_perform() {
            return group_total_perform;
        }

        public void setGroup_total_perform(String group_total_perform) {
            this.group_total_perform = group_total_perform;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getMarket_value() {
            return market_value;
        }

        public void setMarket_value(String market_value) {
            this.market_value = market_value;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }
    }

    /**
     * Each User_yxfy carries strings that default to "", so reading any of them before a setter
     * runs yields an empty string rather than null. As an inner class it also needs an enclosing
     * UserYXFYFPModel to be created.
     */
    public class User_yxfy implements Serializable {
        private String member_id = "";
        private String module_id = "";
        private String service = "";
        private String job_name = "";
        private String group_id = "";
        private String user_name = "";
        private String pic_url = "";
        private String is_self = "";
        private String cj_id = "";

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getIs_self() {
            return is_self;
        }

        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }
    }

    /**
     * Six top-level strings beside the nested data; none is derived from another field, and each
     * changes only through its own setter.
     */
    private String commmit = "";
    private String iskeep = "";
    private String tips = "";
    private String issubmit = "";
    private String total = "";
    private String max_value = "";

    /**
     * Built in a field initializer, where the implicit outer reference is this object, so getJx_jj
     * never returns null unless setJx_jj was passed null. Package-private, like user_yxfy below.
     */
    Jx_jj jx_jj = new Jx_jj();

    /**
     * Empty ArrayList by default. setUser_yxfy stores the given list itself and getUser_yxfy hands
     * that same list back, so callers mutating it change this model.
     */
    List<User_yxfy> user_yxfy = new ArrayList<User_yxfy>();

    public String getCommmit() {
        return commmit;
    }

    public void setCommmit(String commmit) {
        this.commmit = commmit;
    }

    public String getIskeep() {
        return iskeep;
    }

    public void setIskeep(String iskeep) {
        this.iskeep = iskeep;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIssubmit() {
        return issubmit;
    }

    public void setIssubmit(String issubmit) {
        this.issubmit = issubmit;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMax_value() {
        return max_value;
    }

    public void setMax_value(String max_value) {
        this.max_value = max_value;
    }

    public Jx_jj getJx_jj() {
        return jx_jj;
    }

    /**
     * Replaces the reference outright; the previous Jx_jj is dropped, not merged.
     */
    public void setJx_jj(Jx_jj jx_jj) {
        this.jx_jj = jx_jj;
    }

    public List<User_yxfy> getUser_yxfy() {
        return user_yxfy;
    }

    public void setUser_yxfy(List<User_yxfy> user_yxfy) {
        this.user_yxfy = user_yxfy;
    }
}
