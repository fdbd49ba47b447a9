/*
 * Holds one payment choice for a list: a label String, an int payType code and a selected flag,
 * with plain accessors.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class PayType implements Serializable {
    private String payLabel;
    private int payType;
    /**
     * Starts false; setSelected changes only this instance, so keeping a single choice selected
     * across a list is left to the caller.
     */
    private boolean selected;

    public String getPayLabel() {
        return payLabel;
    }

    public void setPayLabel(String payLabel) {
        this.payLabel = payLabel;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
