/*
 * Serializable banner entry holding an image URL string, a movie URL string and an int type, with
 * plain accessors; GoodsDetail keeps a list of these in img_list.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class GoodsBanner implements Serializable {
    private String img_url;
    private String mov_url;
    private int type;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getMov_url() {
        return mov_url;
    }

    public void setMov_url(String mov_url) {
        this.mov_url = mov_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
