/*
 * Pairs a name with an int uid; accessors pass values through, and uid reads 0 until set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class SearchProPerson implements Serializable {
    private String name;
    private int uid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
