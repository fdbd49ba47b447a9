/*
 * Holds a short profile row: id, name, position, avatar, digest and category names. It shares
 * field names with ManagerDetailBean.DataBean but is a separate class, so a field added to one
 * does not appear in the other.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ManagerListBean implements Serializable {
    private String avatar;
    private List<String> cate_name;
    private String digest;
    /**
     * id is the one field that ManagerDetailBean.DataBean does not have.
     */
    private int id;
    private String name;
    private String position;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getCate_name() {
        return cate_name;
    }

    public void setCate_name(List<String> cate_name) {
        this.cate_name = cate_name;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
