/*
 * Serializable wrapper whose single data field holds a nested DataBean carrying one images string;
 * data stays null until set, so getData().getImages() needs a null check.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ImgInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String images;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
