/*
 * Wraps a single DataBean holding one string named h5. data is null until set, so calling
 * getData().getH5() on an unset instance throws NullPointerException.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class BeanInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String h5;

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }
    }
}
