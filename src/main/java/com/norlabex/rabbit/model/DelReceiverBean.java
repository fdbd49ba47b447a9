/*
 * Holds a result made of an int code, a message string and an int integral value. Both ints
 * default to 0 and the message to null when they are not set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class DelReceiverBean implements Serializable {
    private int code;
    private int integral;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
