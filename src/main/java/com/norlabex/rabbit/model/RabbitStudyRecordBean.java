/*
 * Holds one record entry: an int id plus cover, title and creation time, the last kept as a string
 * with no date parsing. Accessors pass values through unchanged, and unset strings stay null.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class RabbitStudyRecordBean implements Serializable {
    private int id;
    private String cover;
    private String title;
    private String created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
