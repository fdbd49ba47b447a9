/*
 * Serializable wrapper pairing a msg string with a nested DataBean that carries an id,
 * coordinates, title, address and content. Callers read getData() and then its fields; until
 * setData is called getData returns null, so a chain such as getData().getTitle() needs a null
 * check first.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class FoodDetail implements Serializable {
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be built and serialized without a FoodDetail; it must stay
     * Serializable for the outer object to serialize.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * Latitude and longitude are Strings; convert them, for example with Double.parseDouble,
         * before using them as numbers.
         */
        private String lat;
        private String lon;
        private String title;
        private String address;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
