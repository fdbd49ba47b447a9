/*
 * Serializable id and title pair; the id is a String here, unlike the int ids of Financing and
 * most other beans.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class FunTitle implements Serializable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
