/*
 * Holds five values for one list entry, desc, format, pv and title as Strings plus an int type,
 * with getters and setters that only store and return them.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class PlanList implements Serializable {
    private String desc;
    private String format;
    /**
     * A String, so any numeric use of pv needs parsing first.
     */
    private String pv;
    private String title;
    private int type;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
