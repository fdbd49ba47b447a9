/*
 * Serializable wrapper around a list of DataBean items, each an int id with a name string; the
 * list is stored and returned by reference.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class JiamengType implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A separate type from JiamengPrice.DataBean despite the shared name and id field.
     */
    public static class DataBean implements Serializable {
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
