/*
 * Mutable serializable name plus selected flag; selected starts false and is flipped in place
 * through setSelected, so each instance carries its own selection state.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class JieDanBean implements Serializable {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
