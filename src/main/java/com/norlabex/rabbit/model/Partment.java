/*
 * Plain holder of seven values, six Strings plus a list of image strings, with getters and setters
 * that store and return values as they are; nothing is derived or checked.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class Partment implements Serializable {
    private String address;
    /**
     * A String rather than a number, so any total or comparison must parse it; a null stays null.
     */
    private String cost_amount;
    private String digest;
    /**
     * The list reference is stored and returned unchanged, so callers share it with this object;
     * it is null until setImgs runs.
     */
    private List<String> imgs;
    private String remarks;
    private String title;
    private String work_time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCost_amount() {
        return cost_amount;
    }

    public void setCost_amount(String cost_amount) {
        this.cost_amount = cost_amount;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }
}
