/*
 * Carries the class home page in one reply. It has header strings for the class name, the button
 * state, the pager title and the user's branch, and four lists for announcements, the bottom
 * strip, guide pictures and branches. Every value is kept as text, including counts such as
 * member_num and max_num, so readers must parse numbers themselves. Every field defaults to "" or
 * an empty list, so a missing key reads as empty rather than null. The four list element types are
 * non-static inner classes, so each element is tied to an IndexModel instance and is serialized
 * together with it.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class home page (classpage/index). showbtn: "0" not joined (guide pager titled ztms),
 * "1" may create a branch, "2" in branch group_id, "3" button disabled.
 */
public class IndexModel implements Serializable {
    private String class_name = "";
    /**
     * The default "" is none of the four codes in the class comment. Compare the codes as text,
     * for example "2".equals(showbtn), which also tolerates a null stored through the setter.
     */
    private String showbtn = "";
    private String ztms = "";
    /**
     * Read this together with showbtn: the class comment ties a branch id to the "2" state.
     */
    private String group_id = "";
    /**
     * These elements are IndexModel.MessageList, which has no title field. They are a different
     * type from MessageListModel.MessageList, so lists of the two cannot be assigned to each
     * other.
     */
    List<MessageList> messageList = new ArrayList<>();
    List<ExplainList> explainList = new ArrayList<>();
    List<GonglueList> gonglueList = new ArrayList<>();
    /**
     * Each branch is a GroupList whose counts and flags are all strings, as sent in the reply.
     */
    List<GroupList> groupList = new ArrayList<>();

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getShowbtn() {
        return showbtn;
    }

    public void setShowbtn(String showbtn) {
        this.showbtn = showbtn;
    }

    public String getZtms() {
        return ztms;
    }

    public void setZtms(String ztms) {
        this.ztms = ztms;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public List<MessageList> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageList> messageList) {
        this.messageList = messageList;
    }

    public List<ExplainList> getExplainList() {
        return explainList;
    }

    public void setExplainList(List<ExplainList> explainList) {
        this.explainList = explainList;
    }

    public List<GonglueList> getGonglueList() {
        return gonglueList;
    }

    public void setGonglueList(List<GonglueList> gonglueList) {
        this.gonglueList = gonglueList;
    }

    public List<GroupList> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupList> groupList) {
        this.groupList = groupList;
    }

    /**
     * Announcement; message_id is numeric text.
     */
    public class MessageList implements Serializable {
        /**
         * Being text, ids compare as strings unless parsed: "10".compareTo("9") is negative, so
         * sort or compare them only after Long.parseLong.
         */
        private String message_id = "";
        private String push_time = "";
        private String content = "";

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getPush_time() {
            return push_time;
        }

        public void setPush_time(String push_time) {
            this.push_time = push_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Bottom strip entry: title and the page url it opens.
     */
    public class ExplainList implements Serializable {
        private String name = "";
        private String value = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Guide picture, a path on the image host.
     */
    public class GonglueList implements Serializable {
        private String img_path = "";

        /**
         * The value is only a path, so a host must be put in front of it before the image can
         * load.
         */
        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }

    /**
     * A branch of the class, shown in the team grid.
     */
    public class GroupList implements Serializable {
        private String group_id = "";
        private String group_name = "";
        private String group_decla = "";
        private String pic_url = "";
        /**
         * member_num and max_num are numeric text. Parse both before comparing: as strings "10"
         * sorts before "9", but as numbers 10 is larger.
         */
        private String member_num = "";
        private String max_num = "";
        private String manager_name = "";
        /**
         * is_full is stored as sent and is not derived from member_num and max_num, so this class
         * never keeps the three consistent.
         */
        private String is_full = "";
        private String status = "";
        private String qr_img = "";

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getGroup_decla() {
            return group_decla;
        }

        public void setGroup_decla(String group_decla) {
            this.group_decla = group_decla;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public String getMax_num() {
            return max_num;
        }

        public void setMax_num(String max_num) {
            this.max_num = max_num;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getIs_full() {
            return is_full;
        }

        public void setIs_full(String is_full) {
            this.is_full = is_full;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getQr_img() {
            return qr_img;
        }

        public void setQr_img(String qr_img) {
            this.qr_img = qr_img;
        }
    }
}
