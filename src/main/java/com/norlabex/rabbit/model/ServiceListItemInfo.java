/*
 * Wraps a list of DataBean items, each holding a provider's id, bond flag, avatar and name. The
 * outer getter and setter pass the list reference through, so callers share it and may change it.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ServiceListItemInfo implements Serializable {
    /**
     * Null until set, so callers iterating data need a null check.
     */
    private List<ServiceListItemInfo.DataBean> data;

    public List<ServiceListItemInfo.DataBean> getData() {
        return data;
    }

    public void setData(List<ServiceListItemInfo.DataBean> data) {
        this.data = data;
    }

    /**
     * One list entry; is_bond is an int with no range check.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int is_bond;
        private String provider_avatar;
        private String provider_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_bond() {
            return is_bond;
        }

        public void setIs_bond(int is_bond) {
            this.is_bond = is_bond;
        }

        public String getProvider_avatar() {
            return provider_avatar;
        }

        public void setProvider_avatar(String provider_avatar) {
            this.provider_avatar = provider_avatar;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name;
        }
    }
}
