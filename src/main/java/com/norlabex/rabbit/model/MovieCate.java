/*
 * Describes a category with an int id, a name and an int can_choose flag.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class MovieCate implements Serializable {
    /**
     * can_choose is an int, not a boolean, and is 0 when not set.
     */
    private int can_choose;
    private int id;
    private String name;

    public int getCan_choose() {
        return can_choose;
    }

    public void setCan_choose(int can_choose) {
        this.can_choose = can_choose;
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
}
