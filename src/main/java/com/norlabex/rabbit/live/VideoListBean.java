/*
 * Holds a cover string and an int like count for one video; the count stays 0 when missing.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;

public class VideoListBean implements Serializable {
    private String cover;
    private int like_total;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLike_total() {
        return like_total;
    }

    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }
}
