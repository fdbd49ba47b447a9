/*
 * Wraps an int code and a list of DataBean entries, each holding a cover string, an int goods_id
 * and an int is_comment flag.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class DingDanPingJiaInfo implements Serializable {
    private int code;
    private List<DataBean> data;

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

    public static class DataBean implements Serializable {
        private String cover;
        private int goods_id;
        /**
         * is_comment is an int rather than a boolean, and nothing here limits its values. An unset
         * flag and an unset goods_id both read as 0.
         */
        private int is_comment;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }
    }
}
