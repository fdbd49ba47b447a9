/*
 * Plain holder of five values, with getters and setters that only read or assign: a list of
 * category names, an is_assure int, and avatar, name and start_level Strings.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class PPP implements Serializable {
    /**
     * getCate_name hands back the stored list reference, so edits a caller makes to it alter this
     * object; it is null until set.
     */
    private List<String> cate_name;
    private int is_assure;
    private String provider_avatar;
    private String provider_name;
    /**
     * Kept as a String, so comparing or ordering these values numerically needs a parse first.
     */
    private String start_level;

    public List<String> getCate_name() {
        return cate_name;
    }

    public void setCate_name(List<String> cate_name) {
        this.cate_name = cate_name;
    }

    public int getIs_assure() {
        return is_assure;
    }

    public void setIs_assure(int is_assure) {
        this.is_assure = is_assure;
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
