/*
 * Wraps a response with a message and one DataBean holding three text values: banner, top and
 * video spread. Both levels are serializable, and data is null unless set. Each string is kept
 * exactly as received, so the reader must handle an empty or missing one.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ShopSpread implements Serializable {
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
     * All three fields are independent strings; any of them may be null.
     */
    public static class DataBean implements Serializable {
        private String banner_spread;
        private String top_spread;
        private String video_spread;

        public String getBanner_spread() {
            return banner_spread;
        }

        public void setBanner_spread(String banner_spread) {
            this.banner_spread = banner_spread;
        }

        public String getTop_spread() {
            return top_spread;
        }

        public void setTop_spread(String top_spread) {
            this.top_spread = top_spread;
        }

        public String getVideo_spread() {
            return video_spread;
        }

        public void setVideo_spread(String video_spread) {
            this.video_spread = video_spread;
        }
    }
}
