/*
 * Wraps a detail response for one shop listing: a message string and a nested DataBean holding the
 * listing, which in turn nests share data. The wrapper, DataBean and ShareDataBean are each
 * serializable, so serializing the wrapper writes the whole tree. DataBean repeats fields of
 * ShopChooseBean but keeps images as a list of strings instead of one string. It also adds rent,
 * day price, pay type, build area and a collect value.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ShopChooseDetailBean implements Serializable {
    /**
     * Null unless setData was called, so getData can return null and callers should check before
     * reading the listing.
     */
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
     * The listing itself; all money and area values are strings, and the images list is returned
     * by reference.
     */
    public static class DataBean implements Serializable {
        private String address;
        private String addressImg;
        private String build_area;
        private String day_price;
        private String desc;
        private int id;
        /**
         * Null unless set; setImages keeps the caller's list, so later edits to that list show
         * through getImages.
         */
        private List<String> images;
        /**
         * Held as an int with no check; an unset value reads 0, the same as an explicit 0.
         */
        private int is_collect;
        private String pay_type;
        private String price;
        private String rent;
        private String room_area;
        /**
         * Typed as this class's own ShareDataBean. It is separate from ShopDetail's and from the
         * top-level ShareData, even though all three have the same desc, title and url fields. A
         * value of one cannot be assigned to another without copying the fields.
         */
        private ShareDataBean share_data;
        private String shop_type;
        private String title;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressImg() {
            return addressImg;
        }

        public void setAddressImg(String addressImg) {
            this.addressImg = addressImg;
        }

        public String getBuild_area() {
            return build_area;
        }

        public void setBuild_area(String build_area) {
            this.build_area = build_area;
        }

        public String getDay_price() {
            return day_price;
        }

        public void setDay_price(String day_price) {
            this.day_price = day_price;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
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

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public String getRoom_area() {
            return room_area;
        }

        public void setRoom_area(String room_area) {
            this.room_area = room_area;
        }

        public ShareDataBean getShare_data() {
            return share_data;
        }

        public void setShare_data(ShareDataBean share_data) {
            this.share_data = share_data;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Text for sharing this listing: desc, title and url, each stored as given and possibly
         * null.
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
