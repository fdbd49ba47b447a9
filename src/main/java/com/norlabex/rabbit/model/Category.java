/*
 * Models a recursive tree: each Category has an id, a name and a child list of further Category
 * objects.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {
    /**
     * Null when unset, so code walking the tree must stop at null or empty lists. A list that
     * contains one of its own ancestors would make a recursive walk loop without end.
     */
    private List<Category> child;
    private int id;
    private String name;

    public List<Category> getChild() {
        return child;
    }

    public void setChild(List<Category> child) {
        this.child = child;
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
