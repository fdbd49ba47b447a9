/*
 * Holds one design list entry: an int id, a title, and two image strings, icon and image. The
 * strings stay null until set, and nothing here links icon to image or checks their format.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Designlist implements Serializable {
    private String icon;
    private int id;
    private String image;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
