/*
 * Pairs an int uid with a u_name String; uid reads 0 and u_name null until their setters run.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ProPerson implements Serializable {
    private int uid;
    private String u_name;

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
