/*
 * Models a two-level selectable tree. data holds DataBean groups, each with an id, a name and a
 * selected flag, and each group holds a list of ListBean leaves with their own id, name and
 * selected flag. Group and leaf flags are separate fields, and setting one never updates the
 * other. Keeping them consistent, for example clearing a group's leaves when the group is
 * deselected, is up to callers.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class Bean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so groups can be built on their own and are serialized with
     * the outer object.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private List<ListBean> list;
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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String name;
            /**
             * Defaults to false and changes only through setSelected.
             */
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
        }
    }
}
