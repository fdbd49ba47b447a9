/*
 * Mutable serializable record of a label, a name and an int status; status reads 0 until setStatus
 * runs, and no range is enforced on it.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class HotSearch implements Serializable {
    private String label;
    private String name;
    private int status;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
