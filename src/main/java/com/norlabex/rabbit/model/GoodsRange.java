/*
 * Serializable pair of a price string and a range string; both stay text and are neither parsed
 * nor checked here.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class GoodsRange implements Serializable {
    private String price;
    private String range;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
