/*
 * Describes one entry with an int id, an int is_bond flag, provider avatar and name strings, and a
 * start_level string.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class EducationChannelBean implements Serializable {
    private int id;
    /**
     * is_bond is an int flag that this class gives no meaning; an unset flag reads as 0.
     */
    private int is_bond;
    private String provider_avatar;
    private String provider_name;
    /**
     * start_level is text, not a number, so ordering or comparing levels needs parsing and a plan
     * for null.
     */
    private String start_level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_bond() {
        return is_bond;
    }

    public void setIs_bond(int is_bond) {
        this.is_bond = is_bond;
    }

    public String getProvider_avatar() {
        return provider_avatar;
    }

    public void setProvider_avatar(String provider_avatar) {
        this.provider_avatar = provider_avatar;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public String getStart_level() {
        return start_level;
    }

    public void setStart_level(String start_level) {
        this.start_level = start_level;
    }
}
