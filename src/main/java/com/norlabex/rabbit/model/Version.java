/*
 * Describes a version record: a forced-update flag as an int, a list of remark lines, a title, a
 * url and a version_name string.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class Version implements Serializable {
    /**
     * An int flag, not a boolean; any value the setter receives is kept.
     */
    private int is_forced_up;
    /**
     * Returned by reference and null until setRemark runs, so callers iterating it need a null
     * check.
     */
    private List<String> remark;
    private String title;
    private String url;
    private String version_name;

    public int getIs_forced_up() {
        return is_forced_up;
    }

    public void setIs_forced_up(int is_forced_up) {
        this.is_forced_up = is_forced_up;
    }

    public List<String> getRemark() {
        return remark;
    }

    public void setRemark(List<String> remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
