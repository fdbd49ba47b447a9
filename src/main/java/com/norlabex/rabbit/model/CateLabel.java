/*
 * Holds an id, a name and a selected flag, plus a nested ChildBean type with its own id and name.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class CateLabel implements Serializable {
    private int id;
    private String name;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * No field of CateLabel holds a ChildBean, so callers create and keep instances themselves.
     * Because it is static, it needs no outer CateLabel.
     */
    public static class ChildBean implements Serializable {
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
