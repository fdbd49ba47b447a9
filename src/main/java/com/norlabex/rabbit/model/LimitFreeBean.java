/*
 * Serializable record of five strings: an end time, images, sales, a title and wx_shop_detail,
 * each with a plain getter and setter.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class LimitFreeBean implements Serializable {
    /**
     * end_time and sales are kept as raw text; nothing here parses them into a date or a number,
     * so malformed values pass through unchanged.
     */
    private String end_time;
    private String images;
    private String sales;
    private String title;
    private String wx_shop_detail;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWx_shop_detail() {
        return wx_shop_detail;
    }

    public void setWx_shop_detail(String wx_shop_detail) {
        this.wx_shop_detail = wx_shop_detail;
    }
}
