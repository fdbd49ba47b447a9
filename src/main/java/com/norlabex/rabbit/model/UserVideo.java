/*
 * Describes one video entry by an int id, a name and a url string, each returned exactly as set;
 * UserVideoList holds these entries in its list.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class UserVideo implements Serializable {
    private int id;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
