/*
 * Describes one shop: an integer id plus company name, avatar, city name and description as
 * strings. The object is a mutable, serializable bag of values; setters store what they get and
 * getters return it unchanged.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Shop implements Serializable {
    private int id;
    private String company_name;
    private String company_avatar;
    private String city_name;
    private String desc;
    /**
     * Fans is text rather than a number, so sorting or summing shops by it needs parsing first.
     */
    private String fans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_avatar() {
        return company_avatar;
    }

    public void setCompany_avatar(String company_avatar) {
        this.company_avatar = company_avatar;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }
}
