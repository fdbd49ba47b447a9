/*
 * Serializable holder for one search result item: id, name, cover, an int type, price, cost price
 * and vip price as Strings, two int flags and an is_integral String. Setters store and getters
 * return each value unchanged, with no parsing of the price strings.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class GoodsSearch implements Serializable {
    private String cost_price;
    private String cover;
    private int id;
    private int is_batch;
    private int is_coupon;
    /**
     * is_integral is a String while is_batch and is_coupon are ints; an unset String reads null,
     * an unset int reads 0.
     */
    private String is_integral;
    private String name;
    private String price;
    private int type;
    /**
     * vip_price sits beside price and cost_price as a third independent String; none is derived
     * from another.
     */
    private String vip_price;

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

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

    public int getIs_batch() {
        return is_batch;
    }

    public void setIs_batch(int is_batch) {
        this.is_batch = is_batch;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public String getIs_integral() {
        return is_integral;
    }

    public void setIs_integral(String is_integral) {
        this.is_integral = is_integral;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }
}
