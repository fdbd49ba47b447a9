package com.norlabex.rabbit.model;

import java.io.Serializable;

public class SecondLevelBannerBean implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
