/*
 * Serializable detail record: cover, desc, details, name, title and price strings, int id, is_free
 * and pay_status, a list of ListBean entries and a ShareDataBean. The outer object holds is_free
 * while each ListBean holds its own chapter_is_free, so free status is carried at two levels and
 * nothing here keeps them consistent. The nested types are static and serializable, so the whole
 * graph serializes together whenever they are non-null.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class LiveArticleDetails implements Serializable {
    private String cover;
    private String desc;
    private String details;
    private int id;
    private int is_free;
    /**
     * Null until setList runs; an empty list and an unset one are different states a caller must
     * both handle.
     */
    private List<ListBean> list;
    private String name;
    private int pay_status;
    /**
     * price is a String; no numeric parsing or currency handling happens here.
     */
    private String price;
    private ShareDataBean share_data;
    private String title;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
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

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ListBean implements Serializable {
        /**
         * case_id is held as a String, whereas the enclosing record's id is an int.
         */
        private String case_id;
        /**
         * Defaults to 0 when unset, and it is stored as given with no range rule.
         */
        private int chapter_is_free;
        private String url;

        public String getCase_id() {
            return case_id;
        }

        public void setCase_id(String case_id) {
            this.case_id = case_id;
        }

        public int getChapter_is_free() {
            return chapter_is_free;
        }

        public void setChapter_is_free(int chapter_is_free) {
            this.chapter_is_free = chapter_is_free;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same three string fields as HotTalkInfo.ShareDataBean, but a distinct type; values move
     * between them only by copying each field.
     */
    public static class ShareDataBean implements Serializable {
        private String desc;
        private String title;
        private String url;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
