/*
 * Holds one reply of the employee task breakdown. A header carries flags and limits, followed by a
 * grid: fieldlist gives the columns, each valuelist row gives a member with one Performlist cell
 * per column, and count gives the column totals of the income tab. Cells are edited in place,
 * because ItemFragment writes typed input into Performlist.value, so the same object later holds
 * what the user entered. Every field, flags and numbers alike, is a string defaulting to "" or an
 * empty list.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Employee marketing task breakdown (getUserRWFJ): one reply per tab type, 1 deposits,
 * 2 qualified customers, 3 income by product. commmit "1" means read only.
 */
public class UserRWFJModel implements Serializable {
    private String tips = "";
    /**
     * Only "1" has a stated meaning (read only). The default "" is not "1", so a reply without
     * this key leaves the tab editable as far as this flag goes.
     */
    private String commmit = "";
    /**
     * issubmit is held apart from commmit, and this class does not tie the two together.
     */
    private String issubmit = "";
    /**
     * max_value and count_sum are numeric text. Integer.parseInt("100") gives 100, while the
     * default "" throws NumberFormatException, so check for empty before parsing.
     */
    private String max_value = "";
    private String count_sum = "";
    private String pub = "";
    private String pri = "";
    List<Valuelist> valuelist = new ArrayList<>();
    List<Fieldlist> fieldlist = new ArrayList<>();
    /**
     * Each Count holds the totals for one income column, matched to fieldlist by position.
     */
    List<Count> count = new ArrayList<>();

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getCommmit() {
        return commmit;
    }

    public void setCommmit(String commmit) {
        this.commmit = commmit;
    }

    public String getIssubmit() {
        return issubmit;
    }

    public void setIssubmit(String issubmit) {
        this.issubmit = issubmit;
    }

    public String getMax_value() {
        return max_value;
    }

    public void setMax_value(String max_value) {
        this.max_value = max_value;
    }

    public String getCount_sum() {
        return count_sum;
    }

    public void setCount_sum(String count_sum) {
        this.count_sum = count_sum;
    }

    public String getPub() {
        return pub;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }

    public String getPri() {
        return pri;
    }

    public void setPri(String pri) {
        this.pri = pri;
    }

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

    public List<Count> getCount() {
        return count;
    }

    public void setCount(List<Count> count) {
        this.count = count;
    }

    /**
     * One member row; performlist holds one cell per column, in fieldlist order.
     */
    public class Valuelist implements Serializable {
        private String member_id = "";
        private String member_name = "";
        private String job_name = "";
        /**
         * getPerformlist returns this list itself, so values written into its cells change this
         * model and stay with it afterwards.
         */
        List<Performlist> performlist = new ArrayList<>();

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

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
         * One input cell; ItemFragment writes the typed value back through setValue.
         */
        public class Performlist implements Serializable {
            /**
             * Each cell carries its own product_id next to its value, so a cell can be tied to its
             * product without relying on its position.
             */
            private String product_id = "";
            /**
             * The value starts as the reply's value and is overwritten with the typed text. It
             * stays a string, so "" (nothing typed) and "0" remain different values.
             */
            private String value = "";

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Column header of the income tab; middle_income is the reward rate, "" for none.
     */
    public class Fieldlist implements Serializable {
        private String product_name = "";
        private String product_unit = "";
        /**
         * Check isEmpty before parsing, since "" means no rate and Double.parseDouble("") throws
         * NumberFormatException.
         */
        private String middle_income = "";

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_unit() {
            return product_unit;
        }

        public void setProduct_unit(String product_unit) {
            this.product_unit = product_unit;
        }

        public String getMiddle_income() {
            return middle_income;
        }

        public void setMiddle_income(String middle_income) {
            this.middle_income = middle_income;
        }
    }

    /**
     * Column total of the income tab.
     */
    public class Count implements Serializable {
        /**
         * Each column has two totals, a count and an amount, both kept as text that must be parsed
         * before any further sums.
         */
        private String total_num = "";
        private String total_money = "";

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}
