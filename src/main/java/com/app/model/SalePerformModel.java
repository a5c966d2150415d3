/*
 * Describes a table in which fieldlist supplies the column headers by product name. Each valuelist
 * row gives a member, their job and one Performlist cell per column. Cells line up with headers by
 * index: the cell for row i under column j is valuelist.get(i).getPerformlist().get(j), headed by
 * fieldlist.get(j).get(j). Every value is text, and every field defaults to "" or an empty list.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Marketing performance table (getSalePerform): fieldlist gives the columns, valuelist the rows.
 */
public class SalePerformModel implements Serializable {
    List<Valuelist> valuelist = new ArrayList<>();
    List<Fieldlist> fieldlist = new ArrayList<>();

    public List<Valuelist> getValuelist() {
        return valuelist;
    }

    public void setValuelist(List<Valuelist> valuelist) {
        this.valuelist = valuelist;
    }

    public List<Fieldlist> getFieldlist() {
        return fieldlist;
    }

    public void setFieldlist(List<Fieldlist> fieldlist) {
        this.fieldlist = fieldlist;
    }

    /**
     * A member row, one cell per column.
     */
    public class Valuelist implements Serializable {
        private String member_name = "";
        private String job_name = "";
        /**
         * This list should hold fieldlist.size() cells. Reading get(j) past the end of a shorter
         * row throws IndexOutOfBoundsException, so check its size when columns and cells can
         * differ.
         */
        List<Performlist> performlist = new ArrayList<>();

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public List<Performlist> getPerformlist() {
            return performlist;
        }

        public void setPerformlist(List<Performlist> performlist) {
            this.performlist = performlist;
        }

        /**
         * Cell value; "0" is shown blank.
         */
        public class Performlist implements Serializable {
            /**
             * The value is held as text even when it is a number, so "0" and "" are different
             * values here.
             */
            private String value = "";

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    public class Fieldlist implements Serializable {
        private String product_name = "";

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }
}
