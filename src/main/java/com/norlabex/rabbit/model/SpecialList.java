/*
 * Holds one list entry as an id, an image string and a title, each stored as given by its setter
 * and returned unchanged by its getter.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class SpecialList implements Serializable {
    private int id;
    private String image;
    private String title;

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
