/*
 * Nests user entries three levels deep: SnapInfo declares no fields, DataBean holds a list of
 * ListBean, and each ListBean holds one UserInfoBean with an avatar and a name string. Reaching a
 * name means calling getList, then getUserInfo, then getName. Both the list and userInfo are null
 * unless set, so each step needs a null check.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class SnapInfo implements Serializable {

    public static class DataBean implements Serializable {
        private List<SnapInfo.DataBean.ListBean> list;

        public List<SnapInfo.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<SnapInfo.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private UserInfoBean userInfo;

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
}
