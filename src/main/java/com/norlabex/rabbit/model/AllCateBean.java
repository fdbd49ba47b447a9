/*
 * Groups a titled list of ListBean entries, each with an icon, an id and a title, plus a selected
 * flag on the group. The flag lives only on this object and not on the nested entries, so
 * selection is tracked per group, not per entry.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class AllCateBean implements Serializable {
    private List<ListBean> list;
    private String title;
    /**
     * Starts false, and this class never changes it except through setSelected.
     */
    private boolean selected;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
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

    public static class ListBean implements Serializable {
        private String icon;
        private int id;
        private String title;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
