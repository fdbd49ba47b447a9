/*
 * Holds content, a cover string, an int id and a price, each stored as set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class UseGoodsBean implements Serializable {
    private String content;
    private String cover;
    private int id;
    /**
     * price is a String, so callers must parse it before any arithmetic, and nothing here checks
     * its format.
     */
    private String price;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
