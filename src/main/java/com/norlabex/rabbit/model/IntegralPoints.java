/*
 * Serializable holder for an int integral total and a list of ActivityBean entries, each
 * describing one item by button text, logo, type name, type info and several int codes. A second
 * nested type, EveryDayBean, shares some of those fields but is not held by any field of the outer
 * class, so it is filled and passed around on its own. All state is plain fields behind getters
 * and setters with no checks, and the list is stored and returned by reference.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class IntegralPoints implements Serializable {
    /**
     * Defaults to 0 when never set, which reads the same as an explicit zero.
     */
    private int integral;
    /**
     * Null until setList runs; the stored list must be serializable for this object to serialize.
     */
    private List<ActivityBean> list;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public List<ActivityBean> getList() {
        return list;
    }

    public void setList(List<ActivityBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so entries exist without an outer IntegralPoints and can be built
     * directly.
     */
    public static class ActivityBean implements Serializable {
        private String button;
        /**
         * These int codes are stored exactly as given; no value set or range is enforced here, and
         * each defaults to 0.
         */
        private int completion_status;
        private int id;
        private int location_type;
        private String logo;
        private int status;
        private int type;
        private String typeInfo;
        private String typeName;

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public int getCompletion_status() {
            return completion_status;
        }

        public void setCompletion_status(int completion_status) {
            this.completion_status = completion_status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLocation_type() {
            return location_type;
        }

        public void setLocation_type(int location_type) {
            this.location_type = location_type;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeInfo() {
            return typeInfo;
        }

        public void setTypeInfo(String typeInfo) {
            this.typeInfo = typeInfo;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * Shares completion_status, id, location_type and logo with ActivityBean yet has no common
     * supertype, so code handling both must read each type's getters separately; it adds digest
     * and title in place of button and the type fields.
     */
    public static class EveryDayBean implements Serializable {
        private int completion_status;
        private String digest;
        private int id;
        private int location_type;
        private String logo;
        private String title;

        public int getCompletion_status() {
            return completion_status;
        }

        public void setCompletion_status(int completion_status) {
            this.completion_status = completion_status;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLocation_type() {
            return location_type;
        }

        public void setLocation_type(int location_type) {
            this.location_type = location_type;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
