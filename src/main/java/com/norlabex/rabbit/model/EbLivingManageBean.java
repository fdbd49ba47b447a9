/*
 * Holds a single boolean shielding flag, which stays false until setShielding(true) is called.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class EbLivingManageBean implements Serializable {
    private boolean shielding;

    public boolean isShielding() {
        return shielding;
    }

    public void setShielding(boolean shielding) {
        this.shielding = shielding;
    }
}
