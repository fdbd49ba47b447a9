/*
 * Describes one banner entry: a goods id, three separate image strings, a location type, a url and
 * an int url type. Nothing here chooses between the url and goods_id, or among the image fields;
 * that choice belongs to callers.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private int goods_id;
    private String image_path;
    /**
     * image_path, images and imgs are independent fields with separate accessors, so setting one
     * leaves the others unchanged.
     */
    private String images;
    private String imgs;
    private int location_type;
    private String url;
    /**
     * An int with no range check, holding 0 until set.
     */
    private int url_type;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getLocation_type() {
        return location_type;
    }

    public void setLocation_type(int location_type) {
        this.location_type = location_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrl_type() {
        return url_type;
    }

    public void setUrl_type(int url_type) {
        this.url_type = url_type;
    }
}
