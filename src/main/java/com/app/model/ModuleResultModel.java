/*
 * Holds one list of Result rows, a single row shape shared by the round result and income
 * structure replies. It covers both a parameter name, code and value with rank and pm, and a name,
 * value, unit, ratio, total and remark set. Keys a reply leaves out keep their "" default. Every
 * value is text, so numbers must be parsed before any arithmetic.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Round result and income structure tabs (getModuleResult, getSRJG), shown by CurrentResultAdapter.
 */
public class ModuleResultModel implements Serializable {
    List<Result> result = new ArrayList<>();

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public class Result implements Serializable {
        private String param_name = "";
        /**
         * param_code is text. Match it with equals, not ==, since two equal codes parsed from
         * separate replies are separate String objects.
         */
        private String param_code = "";
        private String param_value = "";
        private String rank = "";
        private String pm = "";
        private String name = "";
        private String value = "";
        private String unit = "";
        /**
         * ratio and total must be parsed before use. Double.parseDouble("12.5") gives 12.5, while
         * the default "" throws NumberFormatException, so check for empty first.
         */
        private String ratio = "";
        private String total = "";
        private String remark = "";

        public String getParam_name() {
            return param_name;
        }

        public void setParam_name(String param_name) {
            this.param_name = param_name;
        }

        public String getParam_code() {
            return param_code;
        }

        public void setParam_code(String param_code) {
            this.param_code = param_code;
        }

        public String getParam_value() {
            return param_value;
        }

        public void setParam_value(String param_value) {
            this.param_value = param_value;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }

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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
