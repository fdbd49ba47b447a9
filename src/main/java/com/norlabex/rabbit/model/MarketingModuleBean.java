/*
 * Describes a module made of a title, int flags and a list of image-and-link items held in
 * InfoBean. The class only stores values; nothing here reads type, types or is_nav to choose what
 * to do.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class MarketingModuleBean implements Serializable {
    private List<MarketingModuleBean.InfoBean> info;
    private int is_nav;
    private String title;
    /**
     * type and types are two independent ints; no code here ties one to the other.
     */
    private int type;
    private int types;

    public List<MarketingModuleBean.InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<MarketingModuleBean.InfoBean> info) {
        this.info = info;
    }

    public int getIs_nav() {
        return is_nav;
    }

    public void setIs_nav(int is_nav) {
        this.is_nav = is_nav;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    /**
     * Each item pairs an image string with a link string and an int url_type that is stored but
     * not interpreted here.
     */
    public static class InfoBean implements Serializable {
        private String img;
        private String url;
        private int url_type;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUrl_type() {
            return url_type;
        }

        public void setUrl_type(int url_type) {
            this.url_type = url_type;
        }
    }
}
