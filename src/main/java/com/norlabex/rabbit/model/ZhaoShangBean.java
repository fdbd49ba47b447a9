/*
 * Holds one record: an int id plus title, brand, cover, price, number, city_name, desc and trade
 * strings, all stored as given with no validation.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

/**
 * Shares id, title, brand, price, number, city_name, desc and trade with
 * ZhaoShangDetailBean.DataBean, which has no cover; nothing here converts one into the other.
 */
public class ZhaoShangBean implements Serializable {
    /**
     * The only int field; it reads 0 if never set.
     */
    private int id;
    private String title;
    private String brand;
    private String cover;
    /**
     * price and number are Strings, so any numeric comparison or sum needs parsing by the caller,
     * and non-numeric text is kept as is.
     */
    private String price;
    private String number;
    private String city_name;
    private String desc;
    private String trade;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }
}
