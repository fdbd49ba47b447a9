/*
 * Holds one list entry of content, a cover string, a creation-time string, an id, a pv string, a
 * title and a user name, each stored as set with no checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class TheBeltAndRoadListBean implements Serializable {
    private String content;
    private String cover;
    /**
     * created_at is kept as a raw string and is not parsed here.
     */
    private String created_at;
    private int id;
    /**
     * pv is a String, not a number, so any arithmetic or sorting on it needs parsing by the
     * caller.
     */
    private String pv;
    private String title;
    private String user_name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
