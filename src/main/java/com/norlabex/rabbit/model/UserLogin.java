/*
 * Holds a mobile string, a token string and a uid, which here is a String, unlike the int uid in
 * UserInfo and WxLogin.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class UserLogin implements Serializable {
    private String mobile;
    private String token;
    private String uid;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
