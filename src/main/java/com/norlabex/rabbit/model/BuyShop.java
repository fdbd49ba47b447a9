/*
 * Wraps an int code, a message and one DataBean that holds a single h5 string, all set and read
 * through plain accessors.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class BuyShop implements Serializable {
    private int code;
    /**
     * Null until set, so reaching the nested h5 needs a null check first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    public static class DataBean implements Serializable {
        private String h5;

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }
    }
}
