/*
 * Holds a profile record (name, position, avatar, digest, category names, counters) in the nested
 * DataBean. The outer class declares no fields, so an instance of it carries no data and callers
 * work with DataBean directly.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ManagerDetailBean implements Serializable {

    /**
     * Every field starts null or 0 and changes only through its setter or a deserializer.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        /**
         * Both case_ids and cate_name are lists of Strings, ids included, so a caller needing
         * numbers parses each entry.
         */
        private List<String> case_ids;
        private List<String> cate_name;
        private String digest;
        /**
         * favorable_rate, pv, service and year are Strings, not numbers, so any arithmetic on them
         * needs parsing first.
         */
        private String favorable_rate;
        /**
         * An int flag kept apart from like_total; setting one never updates the other, so a caller
         * toggling it adjusts the count itself.
         */
        private int is_laud;
        private int like_total;
        private String name;
        private String position;
        private String pv;
        private String service;
        private String year;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<String> getCase_ids() {
            return case_ids;
        }

        public void setCase_ids(List<String> case_ids) {
            this.case_ids = case_ids;
        }

        public List<String> getCate_name() {
            return cate_name;
        }

        public void setCate_name(List<String> cate_name) {
            this.cate_name = cate_name;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getFavorable_rate() {
            return favorable_rate;
        }

        public void setFavorable_rate(String favorable_rate) {
            this.favorable_rate = favorable_rate;
        }

        public int getIs_laud() {
            return is_laud;
        }

        public void setIs_laud(int is_laud) {
            this.is_laud = is_laud;
        }

        public int getLike_total() {
            return like_total;
        }

        public void setLike_total(int like_total) {
            this.like_total = like_total;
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

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
