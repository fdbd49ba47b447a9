/*
 * Holds an int id with four strings: icon, images, name and title.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class CateBean implements Serializable {
    private String icon;
    private int id;
    private String images;
    /**
     * name and title are separate fields with separate accessors, so setting one leaves the other
     * null.
     */
    private String name;
    private String title;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
