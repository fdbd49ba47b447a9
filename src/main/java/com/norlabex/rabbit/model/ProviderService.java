/*
 * Holds one service offered by a provider: an int id plus cover, digest, title and a price kept as
 * a string. Accessors pass values straight through.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ProviderService implements Serializable {
    private String cover;
    private String digest;
    private int id;
    /**
     * Price is text, so its format is whatever was set; parse it before comparing.
     */
    private String price;
    private String title;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
