/*
 * Mutable serializable pair of a name string and an int type, reading null and 0 until their
 * setters run.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class IndicatorType implements Serializable {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
