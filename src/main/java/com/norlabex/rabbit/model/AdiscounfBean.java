/*
 * Wraps an envelope of an int code, a message string and a list of nested DataBean records. Each
 * record is a flat set of title, image, price, rule and counter fields. Callers read code and msg
 * alongside data; the class itself sets no relation between them. All members are plain getters
 * and setters with no checks, so the list and every string stay null until assigned.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class AdiscounfBean implements Serializable {
    private int code;
    /**
     * The list is stored and returned as the same reference, so a caller that mutates the returned
     * list changes this object's state. It is null, not empty, when never set.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created and serialized without an outer instance. It must be
     * Serializable itself, or serializing the outer object with a populated list fails with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String goods_title;
        private int id;
        private String images;
        private String label;
        private int location_type;
        /**
         * Price is kept as a String, so no numeric parsing or rounding happens here; any
         * arithmetic must parse it first.
         */
        private String price;
        /**
         * The int counters and flags in this record default to 0 when never set, which cannot be
         * told apart from an explicit 0.
         */
        private int receive;
        private String rule;
        private String service_title;
        private int status;
        private String title;
        private int total;
        private int use_range;

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getLocation_type() {
            return location_type;
        }

        public void setLocation_type(int location_type) {
            this.location_type = location_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getReceive() {
            return receive;
        }

        public void setReceive(int receive) {
            this.receive = receive;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getService_title() {
            return service_title;
        }

        public void setService_title(String service_title) {
            this.service_title = service_title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getUse_range() {
            return use_range;
        }

        public void setUse_range(int use_range) {
            this.use_range = use_range;
        }
    }
}
