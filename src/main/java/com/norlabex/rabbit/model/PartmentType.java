/*
 * Pairs a cityId with a type, both plain ints with no range check, so each reads 0 until its
 * setter runs; both are serialized.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class PartmentType implements Serializable {
    private int cityId;
    private int type;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
