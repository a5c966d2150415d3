/*
 * Holds the intro page as plain strings plus a list of further entries. Every field starts as an
 * empty string or an empty list, so a reply that leaves a key out still reads back as "" rather
 * than null. AdvertisingActivity renders it: the top-level fields become the first block, and each
 * IntroList becomes one more block in list order.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Intro page shown to visitors (getIntro): a title, a text, a picture and a link, plus more pictures.
 */
public class GetIntroModel implements Serializable {
    private String title = "";
    private String content = "";
    /**
     * pic_url and img_path both name the main picture. AdvertisingActivity uses img_path and falls
     * back to pic_url only when img_path is empty.
     */
    private String pic_url = "";
    private String img_path = "";
    private String url = "";
    /**
     * getList hands out this same list rather than a copy, so adding to or clearing the returned
     * list changes the model itself.
     */
    List<IntroList> list = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<IntroList> getList() {
        return list;
    }

    public void setList(List<IntroList> list) {
        this.list = list;
    }

    /**
     * IntroList is a non-static inner class, so each entry keeps a reference to its enclosing
     * GetIntroModel, and serializing an entry also serializes that outer object. It has no
     * pic_url, so only its img_path can supply a picture.
     */
    public class IntroList implements Serializable {
        private String title = "";
        private String content = "";
        private String img_path = "";
        private String url = "";

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
