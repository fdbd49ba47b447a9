/*
 * Wraps the detail of one shop as a single DataBean under data, with share text nested one level
 * further. The shop data repeats the fields of Shop (id, company name and avatar, city name,
 * description, fans). It adds a background, a thumbnail, a video, a share block and an integer
 * heed value. Every nested class is serializable, so the wrapper can be serialized whole.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ShopDetail implements Serializable {
    /**
     * Unlike ShopChooseDetailBean and ShopSpread, there is no message field; data stays null
     * unless set.
     */
    private ShopDetail.DataBean data;

    public ShopDetail.DataBean getData() {
        return data;
    }

    public void setData(ShopDetail.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String city_name;
        private String company_avatar;
        private String company_bg;
        private String company_name;
        private String desc;
        /**
         * Fans is a string, so a count must be parsed before any arithmetic or comparison.
         */
        private String fans;
        private int id;
        /**
         * Typed as this class's own nested ShareDataBean, which is not interchangeable with the
         * same-shaped share classes elsewhere in the package.
         */
        private ShareDataBean share_data;
        private String thumb_img;
        /**
         * Stored as an int with no range check; an unset field reads 0, which a caller cannot tell
         * from a 0 that was set.
         */
        private int user_heed;
        private String video;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCompany_avatar() {
            return company_avatar;
        }

        public void setCompany_avatar(String company_avatar) {
            this.company_avatar = company_avatar;
        }

        public String getCompany_bg() {
            return company_bg;
        }

        public void setCompany_bg(String company_bg) {
            this.company_bg = company_bg;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ShareDataBean getShare_data() {
            return share_data;
        }

        public void setShare_data(ShareDataBean share_data) {
            this.share_data = share_data;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public int getUser_heed() {
            return user_heed;
        }

        public void setUser_heed(int user_heed) {
            this.user_heed = user_heed;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Share text for the shop page; its fields are stored and returned unchanged.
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
