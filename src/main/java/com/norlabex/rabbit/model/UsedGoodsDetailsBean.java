/*
 * Describes one detail record: content, a list of image strings, a price and a pv string, plus a
 * nested UserInfoBean with an avatar and a name. Getters return the stored references, including
 * the image list and the nested object.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class UsedGoodsDetailsBean implements Serializable {
    private String content;
    /**
     * Stays null until setImg_list is called, so iterating over getImg_list's result needs a null
     * check.
     */
    private List<String> img_list;
    private String price;
    private String pv;
    /**
     * Serializing this object also writes the nested UserInfoBean, which itself implements
     * Serializable so the whole graph can be written.
     */
    private UserInfoBean userInfo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Static nested, so it is created without an outer instance.
     */
    public static class UserInfoBean implements Serializable {
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
