package com.app.model;

import java.io.Serializable;

/**
 * Reply to a scanned QR code. type "3" asks to confirm a login, "1"/"2" joined class class_id;
 * msg is the server message shown to the user.
 */
public class ScanQrCodeModel implements Serializable {
    /**
     * Compared as text, so the default "" matches none of the types "1", "2" or "3".
     */
    private String type = "";
    private String msg = "";
    /**
     * Only meaningful for type "1" or "2".
     */
    private String class_id = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
