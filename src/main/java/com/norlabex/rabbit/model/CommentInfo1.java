/*
 * Models a list of comments. The outer object holds a list of DataBean entries, and each entry
 * pairs comment text, a creation time string and a like count string with a nested UserInfoBean
 * that carries an avatar and a name. Every level is Serializable, so the whole tree can be
 * serialized at once, but only if the list instance is itself a serializable implementation.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class CommentInfo1 implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private String created_at;
        /**
         * The like count is kept as a String, so callers that need arithmetic must parse it and
         * handle null or non-numeric text themselves.
         */
        private String like_total;
        private UserInfoBean userInfo;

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

        public String getLike_total() {
            return like_total;
        }

        public void setLike_total(String like_total) {
            this.like_total = like_total;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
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
