/*
 * Wraps one DataBean that holds company_name, bus_license, busin_user, name and position strings.
 * The top level has only the data field, with no code or message, so callers reach the values
 * through getData(), which returns null until setData is called.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class EnterpriseinformationInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable like the outer class, so the whole object serializes together.
     */
    public static class DataBean implements Serializable {
        private String bus_license;
        private String busin_user;
        /**
         * Every field here is a String that may be null, and none is checked for format.
         */
        private String company_name;
        private String name;
        private String position;

        public String getBus_license() {
            return bus_license;
        }

        public void setBus_license(String bus_license) {
            this.bus_license = bus_license;
        }

        public String getBusin_user() {
            return busin_user;
        }

        public void setBusin_user(String busin_user) {
            this.busin_user = busin_user;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
