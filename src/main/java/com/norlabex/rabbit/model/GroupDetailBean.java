/*
 * Serializable holder for one group detail entry: goods id, owner flag, company name, cover, name,
 * a new price string and an sn_buying string, each with a plain getter and setter.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class GroupDetailBean implements Serializable {
    private String company_name;
    private String cover;
    /**
     * goods_id and is_owner are ints and read 0 until set, so a 0 id cannot be told apart from one
     * never set.
     */
    private int goods_id;
    private int is_owner;
    private String name;
    /**
     * new_price is text; parse it before any arithmetic.
     */
    private String new_price;
    private String sn_buying;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNew_price() {
        return new_price;
    }

    public void setNew_price(String new_price) {
        this.new_price = new_price;
    }

    public String getSn_buying() {
        return sn_buying;
    }

    public void setSn_buying(String sn_buying) {
        this.sn_buying = sn_buying;
    }
}
