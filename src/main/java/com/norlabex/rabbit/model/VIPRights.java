/*
 * Holds an icon string, a title and a desc for one entry, each stored by its setter and returned
 * unchanged by its getter.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class VIPRights implements Serializable {
    private String icon;
    private String title;
    private String desc;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
