/*
 * Wraps a detail response: a msg string and a nested DataBean with one record's fields, including
 * an image list, a collect flag and a nested ShareDataBean of desc, title and url. Reading sharing
 * text goes from data to DataBean to share_data, and each level is null until its setter runs, so
 * every step needs a null check.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ZhaoShangDetailBean implements Serializable {
    /**
     * Null until setData runs; getData returns the stored object itself.
     */
    private DataBean data;
    /**
     * Unlike VipBean, no int code is kept here, only msg next to data.
     */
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
     * Static nested, so it is built without an outer instance; serializing the outer object writes
     * this bean together with its ShareDataBean.
     */
    public static class DataBean implements Serializable {
        private String brand;
        private String city_name;
        private String desc;
        /**
         * flow and prove are plain strings with no parsing here.
         */
        private String flow;
        private int id;
        /**
         * The image list is returned by reference, so changes made through getImages alter this
         * object.
         */
        private List<String> images;
        /**
         * An int flag rather than a boolean; no range check limits it to 0 or 1.
         */
        private int is_collect;
        private String number;
        /**
         * price and number are strings, as in ZhaoShangBean, so numeric use needs parsing by the
         * caller.
         */
        private String price;
        private String prove;
        /**
         * Nested share text; null until setShare_data runs.
         */
        private ShareDataBean share_data;
        private String title;
        private String trade;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProve() {
            return prove;
        }

        public void setProve(String prove) {
            this.prove = prove;
        }

        public ShareDataBean getShare_data() {
            return share_data;
        }

        public void setShare_data(ShareDataBean share_data) {
            this.share_data = share_data;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTrade() {
            return trade;
        }

        public void setTrade(String trade) {
            this.trade = trade;
        }

        /**
         * Static nested inside DataBean, so it can exist and serialize on its own; all three
         * fields are strings stored as given.
         */
        public static class ShareDataBean implements Serializable {
            private String desc;
            private String title;
            private String url;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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
}
