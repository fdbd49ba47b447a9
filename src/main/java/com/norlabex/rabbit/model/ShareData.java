/*
 * Holds the three text pieces of a share: a description, a title and a url. Each is stored as
 * given with no validation, so any of them may be null or empty.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ShareData implements Serializable {
    private String desc;
    private String title;
    private String url;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
