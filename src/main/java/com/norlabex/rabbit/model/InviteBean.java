/*
 * Serializable envelope of an int code, a msg string and a nested DataBean with avatar, invite and
 * name strings.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class InviteBean implements Serializable {
    private int code;
    /**
     * Null until setData is called, so calling getData().getName() on an envelope built without it
     * throws NullPointerException.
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

    /**
     * Static nested type holding three strings; it can be created and populated without an
     * InviteBean.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String invite;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getInvite() {
            return invite;
        }

        public void setInvite(String invite) {
            this.invite = invite;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
