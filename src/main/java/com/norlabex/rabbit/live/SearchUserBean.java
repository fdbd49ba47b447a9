/*
 * Holds one user found by a search: avatar, code, description, int id, name and status. It is a
 * plain Serializable bean, and fields that were never set read as null or 0.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;

public class SearchUserBean implements Serializable {
    private String avatar;
    private String code;
    private String desc;
    private int id;
    private String name;
    /**
     * An int status that stays 0 when missing; the code gives its values no meaning.
     */
    private int status;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
