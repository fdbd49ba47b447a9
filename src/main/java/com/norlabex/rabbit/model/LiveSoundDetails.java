/*
 * Serializable outer type with no fields of its own; it encloses a nested ListBean that holds one
 * ShareDataBean of desc, title and url strings.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class LiveSoundDetails implements Serializable {

    /**
     * Static nested, so a ListBean is created without any LiveSoundDetails instance; its
     * share_data is null until set.
     */
    public static class ListBean implements Serializable {
        private ShareDataBean share_data;

        public ShareDataBean getShare_data() {
            return share_data;
        }

        public void setShare_data(ShareDataBean share_data) {
            this.share_data = share_data;
        }

        /**
         * Doubly nested, its type name is LiveSoundDetails.ListBean.ShareDataBean, distinct from
         * the other ShareDataBean classes.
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
