/*
 * Holds one banner: image and url strings plus an int url_type stored alongside them. Nothing ties
 * url_type to the url's content, and each is set separately.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class SecondLevelBannerBean implements Serializable {
    private String img;
    private int url_type;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getUrl_type() {
        return url_type;
    }

    public void setUrl_type(int url_type) {
        this.url_type = url_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
