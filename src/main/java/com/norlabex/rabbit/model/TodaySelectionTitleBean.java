/*
 * Pairs an int id with a title string; both are returned exactly as their setters stored them.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class TodaySelectionTitleBean implements Serializable {
    private int id;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
