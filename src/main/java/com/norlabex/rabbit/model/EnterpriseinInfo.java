/*
 * Wraps an int code and a DataBean that groups three records: OwnBean, ServiceBean and
 * ShareDataBean. OwnBean and ServiceBean share card_face, card_side, mobile, name, power,
 * service_name and type, and ServiceBean adds bus_license, company_name, id and other_data.
 * ShareDataBean carries a title, a description and a URL. OwnBean and ServiceBean have no common
 * parent, so code that fills both must copy each shared field by hand, and a field added to one
 * does not appear in the other.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class EnterpriseinInfo implements Serializable {
    /**
     * code is an int, so an absent value reads as 0 and cannot be told apart from a real 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * own, service and share_data can each be null on its own, so callers must check each one
         * before reading its fields.
         */
        private OwnBean own;
        private ServiceBean service;
        private ShareDataBean share_data;

        public OwnBean getOwn() {
            return own;
        }

        public void setOwn(OwnBean own) {
            this.own = own;
        }

        public ServiceBean getService() {
            return service;
        }

        public void setService(ServiceBean service) {
            this.service = service;
        }

        public ShareDataBean getShare_data() {
            return share_data;
        }

        public void setShare_data(ShareDataBean share_data) {
            this.share_data = share_data;
        }

        /**
         * Holds card_face and card_side strings, the mobile and name fields, power, service_name
         * and an int type. Unlike ServiceBean, it has no id, company_name, bus_license or
         * other_data.
         */
        public static class OwnBean implements Serializable {
            private String card_face;
            private String card_side;
            private String mobile;
            private String name;
            /**
             * power is a String in both OwnBean and ServiceBean, so any numeric use needs parsing.
             */
            private String power;
            private String service_name;
            /**
             * type is a raw int that this class maps to no meaning; an unset type reads as 0.
             */
            private int type;

            public String getCard_face() {
                return card_face;
            }

            public void setCard_face(String card_face) {
                this.card_face = card_face;
            }

            public String getCard_side() {
                return card_side;
            }

            public void setCard_side(String card_side) {
                this.card_side = card_side;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public String getService_name() {
                return service_name;
            }

            public void setService_name(String service_name) {
                this.service_name = service_name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Carries the same shared fields as OwnBean, with the same names and types, plus
         * bus_license, company_name, other_data and an int id.
         */
        public static class ServiceBean implements Serializable {
            private String bus_license;
            private String card_face;
            private String card_side;
            private String company_name;
            /**
             * id is an int that defaults to 0, so a missing id cannot be told apart from 0.
             */
            private int id;
            private String mobile;
            private String name;
            /**
             * other_data is a single String, and this class does not parse whatever structure it
             * holds.
             */
            private String other_data;
            private String power;
            private String service_name;
            private int type;

            public String getBus_license() {
                return bus_license;
            }

            public void setBus_license(String bus_license) {
                this.bus_license = bus_license;
            }

            public String getCard_face() {
                return card_face;
            }

            public void setCard_face(String card_face) {
                this.card_face = card_face;
            }

            public String getCard_side() {
                return card_side;
            }

            public void setCard_side(String card_side) {
                this.card_side = card_side;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOther_data() {
                return other_data;
            }

            public void setOther_data(String other_data) {
                this.other_data = other_data;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public String getService_name() {
                return service_name;
            }

            public void setService_name(String service_name) {
                this.service_name = service_name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Groups the title, desc and url strings. FRRequirementDetail declares its own
         * ShareDataBean with the same three fields, but the two are distinct types and cannot be
         * assigned to each other.
         */
        public static class ShareDataBean implements Serializable {
            private String desc;
            private String title;
            /**
             * url is stored as given, with no format check, and is null until set.
             */
            private String url;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
