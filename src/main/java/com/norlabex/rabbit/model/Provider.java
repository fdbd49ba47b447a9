/*
 * Holds one provider listing as plain bean state: names, city, ratio, amount and level as text, an
 * id and two int flags, two string lists, and a nested ServiceBean for one linked service. Every
 * getter returns the stored reference and every setter stores the argument as given, so the lists
 * and the nested bean are shared with whoever set or read them. Nothing is validated or converted.
 * Unset fields keep Java defaults: null for references and 0 for ints.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class Provider implements Serializable {
    /**
     * Stored as passed and null until set, so callers iterating it need a null check.
     */
    private List<String> cate_name;
    private String city_name;
    /**
     * Kept as text, not a number, so any arithmetic or comparison needs parsing by the caller.
     */
    private String comment_ratio;
    private String deal_amount;
    private String digest;
    private int id;
    /**
     * Int flag with no range check, reading 0 until set.
     */
    private int is_assure;
    private int is_bond;
    private String provider_avatar;
    private String provider_name;
    /**
     * Nested bean declared below; it is null until set and shared by reference, not copied.
     */
    private ServiceBean service;
    private String start_level;
    private List<String> tag;

    /**
     * Returns the live list, so adding to it changes this provider's state.
     */
    public List<String> getCate_name() {
        return cate_name;
    }

    public void setCate_name(List<String> cate_name) {
        this.cate_name = cate_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getComment_ratio() {
        return comment_ratio;
    }

    public void setComment_ratio(String comment_ratio) {
        this.comment_ratio = comment_ratio;
    }

    public String getDeal_amount() {
        return deal_amount;
    }

    public void setDeal_amount(String deal_amount) {
        this.deal_amount = deal_amount;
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

    public int getIs_assure() {
        return is_assure;
    }

    public void setIs_assure(int is_assure) {
        this.is_assure = is_assure;
    }

    public int getIs_bond() {
        return is_bond;
    }

    public void setIs_bond(int is_bond) {
        this.is_bond = is_bond;
    }

    public String getProvider_avatar() {
        return provider_avatar;
    }

    public void setProvider_avatar(String provider_avatar) {
        this.provider_avatar = provider_avatar;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public String getStart_level() {
        return start_level;
    }

    public void setStart_level(String start_level) {
        this.start_level = start_level;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    /**
     * Service summary nested in a provider. It is a different type from the ServiceBean classes
     * nested in other model classes, despite the same simple name.
     */
    public static class ServiceBean implements Serializable {
        private String cover;
        private int id;
        private List<String> tag;
        private String title;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
