/*
 * Mutable serializable record of an int id with name and address strings; id reads 0 and both
 * strings read null until their setters run.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class LocalFeature implements Serializable {
    private String address;
    private int id;
    private String name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
