/*
 * Holds a page of comments as a list of ListBean entries plus an int number. Each entry carries
 * its content, a like_total count, a user_id and a nested UserInfoBean with avatar and name
 * Strings. Accessors only read or assign, and all three levels are Serializable, so the whole
 * structure is written together.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class PlayerCommentsListBean implements Serializable {
    private List<PlayerCommentsListBean.ListBean> list;
    /**
     * Set separately from list, so it need not equal list.size(); nothing here keeps the two in
     * step.
     */
    private int number;

    public List<PlayerCommentsListBean.ListBean> getList() {
        return list;
    }

    public void setList(List<PlayerCommentsListBean.ListBean> list) {
        this.list = list;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public static class ListBean implements Serializable {
        private String content;
        private int like_total;
        /**
         * Null until setUserInfo runs, while user_id is a separate int; nothing ties the contents
         * of this object to user_id.
         */
        private UserInfoBean userInfo;
        private int user_id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLike_total() {
            return like_total;
        }

        public void setLike_total(int like_total) {
            this.like_total = like_total;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public static class UserInfoBean implements Serializable {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
