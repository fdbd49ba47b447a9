/*
 * Wraps one DataBean holding an article-like record: content, a title, a nick name, a creation
 * time, an id, a pv string and counters for likes and comments. The outer object exposes only
 * data, so every read goes through getData() and needs a null check when data was never set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ClassonInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private String created_at;
        /**
         * like_total and is_like are independent fields, so setting is_like does not change
         * like_total; a caller toggling one must update the other itself.
         */
        private int like_total;
        private String nick_name;
        /**
         * pv is a String while the other totals are ints, so it cannot be added or compared
         * numerically without parsing.
         */
        private String pv;
        private String title;
        private int comment_total;
        private int id;
        /**
         * An int flag with no range check, holding 0 when unset.
         */
        private int is_like;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getLike_total() {
            return like_total;
        }

        public void setLike_total(int like_total) {
            this.like_total = like_total;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getComment_total() {
            return comment_total;
        }

        public void setComment_total(int comment_total) {
            this.comment_total = comment_total;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }
}
