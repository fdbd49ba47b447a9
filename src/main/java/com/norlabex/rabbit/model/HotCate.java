/*
 * Mutable serializable holder for a digest string, an int id and a title, each read and written
 * through a plain getter and setter pair with no checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class HotCate implements Serializable {
    private String digest;
    private int id;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
