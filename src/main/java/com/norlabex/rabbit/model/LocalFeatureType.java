/*
 * Serializable pair of two int codes, type and food_type, each 0 until set and accepted at any
 * value.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class LocalFeatureType implements Serializable {
    private int type;
    private int food_type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFood_type() {
        return food_type;
    }

    public void setFood_type(int food_type) {
        this.food_type = food_type;
    }
}
