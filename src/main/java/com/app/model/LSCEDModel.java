/*
 * Holds the award ranking reply as two lists that share one Ranking row type, plus a page-level
 * remark. Because both lists use the same shape, either can fill the same row views. Scores and
 * positions are strings like every other field, and every field defaults to "" or an empty list.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Award ranking page (getLSCED): the first two of ranking go on the podium, remark is the note below.
 */
public class LSCEDModel implements Serializable {
    private String remark = "";
    /**
     * The podium takes the first two entries, so call size() before get(0) or get(1). On a list
     * with fewer than two rows, get(1) throws IndexOutOfBoundsException.
     */
    List<Ranking> ranking = new ArrayList<>();
    List<Ranking> list = new ArrayList<>();

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Ranking> getRanking() {
        return ranking;
    }

    public void setRanking(List<Ranking> ranking) {
        this.ranking = ranking;
    }

    public List<Ranking> getList() {
        return list;
    }

    public void setList(List<Ranking> list) {
        this.list = list;
    }

    public class Ranking implements Serializable {
        private String group_id = "";
        private String group_name = "";
        /**
         * total_score, score, row_num and rank are separate strings, and none is computed from
         * another here. Parse them before ordering: "9.5" sorts after "10" as text.
         */
        private String total_score = "";
        private String row_num = "";
        private String rank = "";
        private String score = "";
        /**
         * This is a row-level remark, separate from the page-level remark field of the same name
         * on LSCEDModel.
         */
        private String remark = "";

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

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getRow_num() {
            return row_num;
        }

        public void setRow_num(String row_num) {
            this.row_num = row_num;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

}
