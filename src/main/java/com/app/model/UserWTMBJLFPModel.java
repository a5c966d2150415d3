/*
 * Serializable data holder: six String fields on the outer object plus a list of Wtmb entries,
 * where each Wtmb carries five strings and its own list of Info values. Every String starts as ""
 * and every list as an empty ArrayList, so a freshly built object yields no nulls until a setter
 * receives null. Getters and setters pass list references straight through, so edits to a returned
 * list change the model itself.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserWTMBJLFPModel implements Serializable {

    /**
     * Inner (non-static) class: each Wtmb holds a hidden reference to its enclosing model.
     * Building one elsewhere therefore needs outerInstance.new Wtmb(), and serializing a Wtmb also
     * writes that outer object.
     */
    public class Wtmb implements Serializable {
        private String extension_code = "";
        private String extension_name = "";
        private String extension_type = "";
        private String energy_value = "";
        private String dif_type = "";
        private List<Info> info = new ArrayList<Info>();

        /**
         * Nested two levels deep, so an Info needs a Wtmb instance to be created, and through it
         * also reaches the outer model.
         */
        public class Info implements Serializable {
            private String value = "";

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public List<Info> getInfo() {
            return info;
        }

        public void setInfo(List<Info> info) {
            this.info = info;
        }

        public String getDif_type() {
            return dif_type;
        }

        public void setDif_type(String dif_type) {
            this.dif_type = dif_type;
        }

        public String getEnergy_value() {
            return energy_value;
        }

        public void setEnergy_value(String energy_value) {
            this.energy_value = energy_value;
        }

        public String getExtension_code() {
            return extension_code;
        }

        public void setExtension_code(String extension_code) {
            this.extension_code = extension_code;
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
    }

    /**
     * Package-private rather than private, so classes in com.app.model can read or replace it
     * without going through the accessors.
     */
    List<Wtmb> wtmb = new ArrayList<Wtmb>();
    private String commmit = "";
    private String iskeep = "";
    private String tips = "";
    private String issubmit = "";
    private String total = "";
    private String max_value = "";

    public List<Wtmb> getWtmb() {
        return wtmb;
    }

    public void setWtmb(List<Wtmb> wtmb) {
        this.wtmb = wtmb;
    }

    public String getMax_value() {
        return max_value;
    }

    public void setMax_value(String max_value) {
        this.max_value = max_value;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIssubmit() {
        return issubmit;
    }

    public void setIssubmit(String issubmit) {
        this.issubmit = issubmit;
    }

    public String getIskeep() {
        return iskeep;
    }

    public void setIskeep(String iskeep) {
        this.iskeep = iskeep;
    }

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
}
