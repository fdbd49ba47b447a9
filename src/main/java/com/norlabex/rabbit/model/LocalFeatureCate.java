/*
 * Serializable pair of an int id and a name string, stored and returned without any checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class LocalFeatureCate implements Serializable {
    private int id;
    private String name;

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
