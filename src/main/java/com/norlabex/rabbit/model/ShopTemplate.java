/*
 * Wraps a list of template rows under data. Each DataBean carries an id, an integer payStatus, and
 * category, title, price and url as strings. It also holds three separate image strings: image,
 * images and thumbnail. The list is null unless set, so an unset field and an empty list look
 * different to callers.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ShopTemplate implements Serializable {
    /**
     * getData and setData share this one list instance; no defensive copy is taken in either
     * direction.
     */
    private List<ShopTemplate.DataBean> data;

    public List<ShopTemplate.DataBean> getData() {
        return data;
    }

    public void setData(List<ShopTemplate.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String cate;
        private int id;
        /**
         * image, images and thumbnail are three independent strings; none is derived from another.
         */
        private String image;
        private String images;
        /**
         * The only camel-case field here; it is an int with no checked range, reading 0 when
         * unset.
         */
        private int payStatus;
        private String price;
        private String thumbnail;
        private String title;
        private String url;

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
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
}
