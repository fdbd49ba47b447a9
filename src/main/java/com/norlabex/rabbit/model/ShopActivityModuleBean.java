/*
 * Holds one activity module of a shop page: an integer id plus title, digest, color and images as
 * strings. Images is a single string rather than a list, and color is kept as unparsed text, so
 * the reader must interpret both.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ShopActivityModuleBean implements Serializable {
    private String color;
    private String digest;
    private int id;
    private String images;
    private String title;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
