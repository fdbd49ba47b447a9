/*
 * Pairs a name and a selected flag with a list of RequirementCate items, held by reference and
 * exposed through plain getters and setters.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class AllCateItemBean implements Serializable {
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<RequirementCate> list;
    private String name;
    private boolean selected;

    public List<RequirementCate> getList() {
        return list;
    }

    public void setList(List<RequirementCate> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
