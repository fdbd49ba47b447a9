/*
 * Holds a city-level entry with an id, a name, a list of ListBean id-name pairs and two
 * independent boolean flags, check and selected.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {
    private int id;
    private List<ListBean> list;
    private String name;
    /**
     * check and selected are separate fields with separate accessors, and both start false.
     * Setting one leaves the other as it was.
     */
    private boolean check;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Static nested leaf with only an id and a name; it is Serializable so the list serializes
     * with its owner.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;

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
}
