/*
 * Wraps one page of announcements as a list of MessageList rows, each holding an id, a time, a
 * title and content as strings. The row type is a non-static inner class and is separate from
 * IndexModel.MessageList, which lacks the title.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the class announcements (messageList), newest first.
 */
public class MessageListModel implements Serializable {
    /**
     * Rows keep the reply's order, which the class comment gives as newest first, so index 0 is
     * the latest announcement and an empty list means the page had none.
     */
    List<MessageList> messageList = new ArrayList<>();

    public List<MessageList> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageList> messageList) {
        this.messageList = messageList;
    }

    public class MessageList implements Serializable {
        private String message_id = "";
        private String push_time = "";
        private String content = "";
        private String title = "";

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
