/*
 * Holds one image-and-link entry with an int visibility flag and an int location type, all read
 * and written through unchecked getters and setters.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Advert implements Serializable {
    private String image;
    /**
     * An int rather than a boolean, so any value is accepted; the class attaches no meaning to 0
     * or 1.
     */
    private int is_show;
    private int location_type;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getLocation_type() {
        return location_type;
    }

    public void setLocation_type(int location_type) {
        this.location_type = location_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
