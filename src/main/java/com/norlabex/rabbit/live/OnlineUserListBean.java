/*
 * Holds a list of online users together with a total. Each entry holds an id and one nested record
 * with avatar, description and name. All levels are Serializable beans with no logic, and each
 * list or nested record may be null if the payload leaves it out.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;
import java.util.List;

public class OnlineUserListBean implements Serializable {
    /**
     * The total is a string and is set on its own, so it need not match the size of users.
     */
    private String total;
    private List<UsersBean> users;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public static class UsersBean implements Serializable {
        private int id;
        /**
         * Despite its name, this holds a single UserListBean for each entry, not a list.
         */
        private UserListBean user_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public UserListBean getUser_list() {
            return user_list;
        }

        public void setUser_list(UserListBean user_list) {
            this.user_list = user_list;
        }

        public static class UserListBean implements Serializable {
            private String avatar;
            private String desc;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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
