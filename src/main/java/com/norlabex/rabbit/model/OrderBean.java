/*
 * Holds an id, name and title, a selected flag and a long time read by compareTo.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

/**
 * A choice chip of the booking screen (date, time, party size, room type); sorts most recently selected first.
 */
public class OrderBean implements Serializable, Comparable<OrderBean> {
    private int id;
    private String name;
    private String title;
    private boolean selected;
    private long time;

    public OrderBean() {
    }

    /**
     * Leaves selected false and time 0, so a new bean sorts after any bean with a positive time.
     */
    public OrderBean(int id, String name, String title) {
        this.id = id;
        this.name = name;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int compareTo(OrderBean o) {
        // The reversed arguments sort by time, descending: time 9 against time 5 gives
        // Long.compare(5, 9) = -1, so 9 comes first. Long.compare avoids the overflow a
        // subtraction could cause. Equal times compare as 0 even for different beans, so a TreeSet
        // keeps only one of them.
        return Long.compare(o.time, time);
    }
}
