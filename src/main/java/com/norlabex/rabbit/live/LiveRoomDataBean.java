/*
 * Wraps one user record, with avatar, int id and name, in Serializable beans; a missing record
 * leaves userInfo null.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;

public class LiveRoomDataBean implements Serializable {
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Nested user record; the id is an int here, while other beans keep ids as strings.
     */
    public static class UserInfoBean implements Serializable {
        private String avatar;
        private int id;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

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
