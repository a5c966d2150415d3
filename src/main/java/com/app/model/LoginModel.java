/*
 * Holds the SMS login reply as five strings. Each defaults to "" so that a missing key reads as
 * empty rather than null.
 */
package com.app.model;

import java.io.Serializable;

/**
 * SMS login reply; hasmemname "1" means a name is on record.
 */
public class LoginModel implements Serializable {
    /**
     * The token is stored exactly as received; this class does not check or expire it.
     */
    private String token = "";
    private String memname = "";
    private String pic_url = "";
    private String class_id = "";
    /**
     * Only "1" has a stated meaning. Test with "1".equals(hasmemname), which works for the default
     * "" and also for a null stored through the setter.
     */
    private String hasmemname = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMemname() {
        return memname;
    }

    public void setMemname(String memname) {
        this.memname = memname;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getHasmemname() {
        return hasmemname;
    }

    public void setHasmemname(String hasmemname) {
        this.hasmemname = hasmemname;
    }
}
