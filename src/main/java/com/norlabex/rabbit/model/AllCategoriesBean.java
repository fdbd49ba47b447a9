/*
 * Holds a String id, a title and a click flag. The id is text here, unlike the int ids in the
 * other category types, so comparisons must use equals.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class AllCategoriesBean implements Serializable {
    private String id;
    private String title;
    private boolean click;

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

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
