/*
 * Serializable data holder: six top-level strings and a list of Human_vigor entries, each entry
 * holding eleven strings of its own. There is no logic beyond getters and setters; strings default
 * to "" and the list to an empty ArrayList. Human_vigor repeats the iskeep and issubmit names used
 * at top level, so entry-level and model-level values are stored separately.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VigorValueModel implements Serializable {

    /**
     * Inner class, so each Human_vigor keeps a reference to its enclosing VigorValueModel and
     * serializes it along with itself.
     */
    public class Human_vigor implements Serializable {
        private String member_id = "";
        private String market = "";
        private String module_id = "";
        private String job_name = "";
        private String group_id = "";
        private String service = "";
        private String user_name = "";
        private String pic_url = "";
        private String is_self = "";
        private String issubmit = "";

        public String getIssubmit() {
            return issubmit;
        }

        public void setIssubmit(String issubmit) {
            this.issubmit = issubmit;
        }

        /**
         * Returns Human_vigor's own iskeep declared further down, not the outer model's. The inner
         * field shadows the outer one of the same name, and a member declared later in the class
         * body is still visible here.
         */
        public String getIskeep() {
            return iskeep;
        }

        public void setIskeep(String iskeep) {
            this.iskeep = iskeep;
        }

        /**
         * Declared after the accessors that use it, which Java allows for fields read inside
         * methods. Reaching the outer model's iskeep from in here would need
         * VigorValueModel.this.iskeep.
         */
        private String iskeep = "";

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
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

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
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
     * Model-level counterparts; setting iskeep here leaves every Human_vigor entry's iskeep
     * unchanged, and the reverse holds too.
     */
    private String tips = "";
    private String iskeep = "";
    private String issubmit = "";
    private String commmit = "";
    private String max_value = "";
    private String total = "";

    /**
     * Package-private list, starting empty. getHuman_vigor returns this same list rather than a
     * copy, so added entries show up in the model.
     */
    List<Human_vigor> human_vigor = new ArrayList<Human_vigor>();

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

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIskeep() {
        return iskeep;
    }

    public void setIskeep(String iskeep) {
        this.iskeep = iskeep;
    }

    public String getIssubmit() {
        return issubmit;
    }

    public void setIssubmit(String issubmit) {
        this.issubmit = issubmit;
    }

    public String getCommmit() {
        return commmit;
    }

    public void setCommmit(String commmit) {
        this.commmit = commmit;
    }

    public List<Human_vigor> getHuman_vigor() {
        return human_vigor;
    }

    public void setHuman_vigor(List<Human_vigor> human_vigor) {
        this.human_vigor = human_vigor;
    }
}
