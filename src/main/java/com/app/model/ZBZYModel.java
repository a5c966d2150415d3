/*
 * Serializable wrapper around one list of Result entries, each holding four strings that default
 * to ""; there is no logic beyond getters and setters.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZBZYModel implements Serializable {

    /**
     * Inner class: a Result needs an enclosing ZBZYModel to exist, and serializing a Result writes
     * that model too.
     */
    public class Result implements Serializable {
        private String extension_name = "";
        private String extension_type = "";
        private String extension_ratio = "";
        private String dif_type = "";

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

        public String getExtension_ratio() {
            return extension_ratio;
        }

        public void setExtension_ratio(String extension_ratio) {
            this.extension_ratio = extension_ratio;
        }

        public String getDif_type() {
            return dif_type;
        }

        public void setDif_type(String dif_type) {
            this.dif_type = dif_type;
        }
    }

    /**
     * Starts as an empty ArrayList, so getResult returns an empty list rather than null until
     * setResult is handed null.
     */
    List<Result> result = new ArrayList<Result>();

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }
}
