/*
 * Serializable wrapper around a list of DataBean items, each pairing an int id with a price held
 * as text.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class JiamengPrice implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        /**
         * Price is a String, so sorting by it is textual: "9" compares greater than "10".
         */
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
