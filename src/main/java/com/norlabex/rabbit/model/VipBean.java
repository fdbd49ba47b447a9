/*
 * Holds an int code, a list of strings as data and a msg string, each returned exactly as stored.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class VipBean implements Serializable {
    private int code;
    /**
     * Returned by reference, so edits made through getData change this object.
     */
    private List<String> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
