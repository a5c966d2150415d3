/*
 * Same shape as ZBZYModel, with loan_last in place of extension_ratio: one serializable list of
 * Result entries holding four strings each, defaulting to "".
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZZDKModel implements Serializable {

    /**
     * ZZDKModel.Result is a distinct type from ZBZYModel.Result despite the shared simple name, so
     * entries cannot move between the two lists.
     */
    public class Result implements Serializable {
        private String extension_name = "";
        private String extension_type = "";
        private String loan_last = "";
        private String dif_type = "";

        public String getLoan_last() {
            return loan_last;
        }

        public void setLoan_last(String loan_last) {
            this.loan_last = loan_last;
        }

        public String getExtension_name() {
            return extension_name;
        }

        public void setExtension_name(String extension_name) {
            this.extension_name = extension_name;
        }

        public String getExtension_type() {
            return extension_type;
        }

        public void setExtension_type(String extension_type) {
            this.extension_type = extension_type;
        }

        public String getDif_type() {
            return dif_type;
        }

        public void setDif_type(String dif_type) {
            this.dif_type = dif_type;
        }
    }

    /**
     * Package-private and empty by default; setResult keeps the caller's list itself rather than
     * copying it.
     */
    List<Result> result = new ArrayList<Result>();

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }
}
