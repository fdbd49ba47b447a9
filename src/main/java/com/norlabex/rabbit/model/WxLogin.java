/*
 * Pairs a mobile string with an int uid; UserLogin stores its uid as a String instead.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class WxLogin implements Serializable {
    private String mobile;
    private int uid;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
