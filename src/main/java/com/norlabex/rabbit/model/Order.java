/*
 * Holds an int code, a msg string and a DataBean that carries an order id and an amount.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Order implements Serializable {
    private int code;
    /**
     * data stays null unless set, so read getData() only after checking it.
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
        /**
         * amount is a String, so sums or comparisons need it parsed first; order_id is an int and
         * 0 when unset.
         */
        private String amount;
        private int order_id;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
