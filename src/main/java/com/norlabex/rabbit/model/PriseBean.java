/*
 * Wraps a list of DataBean entries, each holding a single number String, together with an int code
 * and a String msg; accessors only read or assign.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class PriseBean implements Serializable {
    private int code;
    private List<PriseBean.DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<PriseBean.DataBean> getData() {
        return data;
    }

    public void setData(List<PriseBean.DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        /**
         * A String, not an int, so callers needing a count must parse it; it is null when unset.
         */
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
