/*
 * Holds only an int code and a message string, with plain accessors; code defaults to 0 when
 * unset.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class CollectBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
