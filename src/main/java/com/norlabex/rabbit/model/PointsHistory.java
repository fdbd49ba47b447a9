/*
 * Holds one history row as three Strings, created_at, integral and typeVal, with plain accessors.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class PointsHistory implements Serializable {
    private String created_at;
    /**
     * A String, so summing integral values across rows needs parsing; null or non-numeric values
     * pass through unchanged.
     */
    private String integral;
    private String typeVal;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }
}
