/*
 * Serializable holder for a digest, an image and a title, all Strings with plain getters and
 * setters and no checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Home implements Serializable {
    private String digest;
    /**
     * Image is a single String; nothing here validates it.
     */
    private String image;
    private String title;

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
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
