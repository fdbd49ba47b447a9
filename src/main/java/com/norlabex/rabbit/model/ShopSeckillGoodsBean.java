/*
 * Holds one goods item: title, images, price, market price, sales and a detail string as text,
 * plus an integer percent. Values are stored and returned exactly as set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ShopSeckillGoodsBean implements Serializable {
    private String images;
    /**
     * price and marketprice are separate strings; no check ties one to the other.
     */
    private String marketprice;
    /**
     * Percent is the only numeric field, and nothing limits it to 0..100, so callers that need a
     * bounded value must clamp it.
     */
    private int percent;
    private String price;
    private String sales;
    private String title;
    private String wx_shop_detail;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
