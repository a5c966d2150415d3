/*
 * Holds two lists of per-member records, one of Human entries and one of Manager entries, each
 * entry being a flat set of String fields with getters and setters and no logic. Both entry types
 * are non-static inner classes, so each entry is bound to the AbilityModel that created it and is
 * built as model.new Human() or model.new Manager(). Every field starts as an empty string or an
 * empty list, so reads return non-null values until a setter is passed null. The lists are handed
 * out and taken in by reference, with no copying.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from this class's
 * structure; adding, removing or renaming its fields or methods changes that value, and data
 * serialized before the change then fails to read back.
 */
public class AbilityModel implements Serializable{
    /**
     * Both lists start empty. The getters return this same list object, so a caller that adds to
     * it changes the model directly.
     */
    List<Manager> manager=new ArrayList<>();
    List<Human> human=new ArrayList<>();
    public List<Manager> getManager() {
        return manager;
    }
    /**
     * Replaces the list reference outright and keeps the new list without copying, so later
     * changes to the caller's list show up here, and passing null makes getManager return null.
     */
    public void setManager(List<Manager> manager) {
        this.manager = manager;
    }
    public List<Human> getHuman() {
        return human;
    }
    public void setHuman(List<Human> human) {
        this.human = human;
    }
    /**
     * Inner, not static: each Human holds a hidden reference to its enclosing AbilityModel, so it
     * can only be made through an existing model, and serializing a Human also writes that whole
     * model, including both lists.
     */
    public class Human implements Serializable{
        /**
         * Each field is a plain String defaulting to empty rather than null; no setter checks or
         * converts its input, so any value, including null, is stored as given.
         */
        private String member_id="";
        private String module_id="";
        private String extension_ability="";
        private String job_name="";
        private String group_id="";
        private String maintain_service="";
        private String private_product_ability="";
        private String user_name="";
        private String public_product_maintain="";
        private String public_product_ability="";
        private String pic_url="";
        private String is_self="";
        private String job_label="";
        public String getJob_label() {
            return job_label;
        }
        public void setJob_label(String job_label) {
            this.job_label = job_label;
        }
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
        public String getExtension_ability() {
            return extension_ability;
        }
        public void setExtension_ability(String extension_ability) {
            this.extension_ability = extension_ability;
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
        public String getMaintain_service() {
            return maintain_service;
        }
        public void setMaintain_service(String maintain_service) {
            this.maintain_service = maintain_service;
        }
        public String getPrivate_product_ability() {
            return private_product_ability;
        }
        public void setPrivate_product_ability(String private_product_ability) {
            this.private_product_ability = private_product_ability;
        }
        public String getUser_name() {
            return user_name;
        }
        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
        public String getPublic_product_maintain() {
            return public_product_maintain;
        }
        public void setPublic_product_maintain(String public_product_maintain) {
            this.public_product_maintain = public_product_maintain;
        }
        public String getPublic_product_ability() {
            return public_product_ability;
        }
        public void setPublic_product_ability(String public_product_ability) {
            this.public_product_ability = public_product_ability;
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
     * Built the same way as Human and shares member_id, module_id, job_name, group_id, user_name,
     * pic_url, is_self and job_label with it, but its other four fields differ from Human's five,
     * so code that fills or reads both types has to handle those fields separately.
     */
    public class Manager implements Serializable{
        private String member_id="";
        private String module_id="";
        /**
         * As with Human, an instance needs an enclosing AbilityModel, and serializing it writes
         * that model too.
         */
        private String internal_control_ability="";
        private String job_name="";
        private String group_id="";
        private String team_leader_ability="";
        private String user_name="";
        private String super_com_ability="";
        private String extent_market_ability="";
        private String pic_url="";
        private String is_self="";
        private String job_label="";
        public String getJob_label() {
            return job_label;
        }
        public void setJob_label(String job_label) {
            this.job_label = job_label;
        }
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
        public String getInternal_control_ability() {
            return internal_control_ability;
        }
        public void setInternal_control_ability(String internal_control_ability) {
            this.internal_control_ability = internal_control_ability;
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
        public String getTeam_leader_ability() {
            return team_leader_ability;
        }
        public void setTeam_leader_ability(String team_leader_ability) {
            this.team_leader_ability = team_leader_ability;
        }
        public String getUser_name() {
            return user_name;
        }
        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
        public String getSuper_com_ability() {
            return super_com_ability;
        }
        public void setSuper_com_ability(String super_com_ability) {
            this.super_com_ability = super_com_ability;
        }
        public String getExtent_market_ability() {
            return extent_market_ability;
        }
        public void setExtent_market_ability(String extent_market_ability) {
            this.extent_market_ability = extent_market_ability;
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
        /**
         * Like every setter in this file, stores the reference as given, so a null here makes
         * getIs_self return null instead of the empty default.
         */
        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }
    }
}
