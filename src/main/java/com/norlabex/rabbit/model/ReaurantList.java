/*
 * Holds a single entry, not a collection: id, address, cover, title, range, total and a label
 * list. Strings are stored as given, so range and total are text that any caller needing numbers
 * must parse.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ReaurantList implements Serializable {
    private String address;
    private String cover;
    private int id;
    /**
     * The label setter stores the caller's list without copying, and the getter hands back that
     * same list.
     */
    private List<String> label;
    private String range;
    private String title;
    private String total;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
