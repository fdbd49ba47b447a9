/*
 * Holds one user entry, with avatar, int id and name, in a Serializable bean; fields that were
 * never set read as null or 0.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;

public class ManageListBean implements Serializable {
    private String avatar;
    private int id;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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
}
