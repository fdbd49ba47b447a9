/*
 * Holds one row of a video list: ids, name, thumbnail with its pixel size, URL, cover, like state
 * and a nested author record. Three fields are public and the rest private with accessors, so code
 * may read or write is_like, like_total and sort directly, skipping the setters. Nothing here
 * validates or links values.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class MovieListBean implements Serializable {
    public int is_like;
    public int like_total;
    /**
     * sort has no getter or setter, so it can be reached only as a public field.
     */
    public int sort;
    private String group_id;
    private int id;
    private int mov_u_like;
    private String name;
    private String thumb_img;
    /**
     * Width and height are ints, 0 when unset; a ratio such as 300 / 400 gives 0 in int division,
     * so cast to float first and guard against a zero height.
     */
    private int thumb_img_height;
    private int thumb_img_width;
    private int uid;
    private String url;
    private UserInfoBean userInfo;
    /**
     * dianzan is a boolean kept apart from the int is_like; setting either leaves the other
     * unchanged.
     */
    private boolean dianzan;
    private String cover;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLike_total() {
        return like_total;
    }

    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }

    public int getMov_u_like() {
        return mov_u_like;
    }

    public void setMov_u_like(int mov_u_like) {
        this.mov_u_like = mov_u_like;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public int getThumb_img_height() {
        return thumb_img_height;
    }

    public void setThumb_img_height(int thumb_img_height) {
        this.thumb_img_height = thumb_img_height;
    }

    public int getThumb_img_width() {
        return thumb_img_width;
    }

    public void setThumb_img_width(int thumb_img_width) {
        this.thumb_img_width = thumb_img_width;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isDianzan() {
        return dianzan;
    }

    public void setDianzan(boolean dianzan) {
        this.dianzan = dianzan;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    /**
     * Uses nick_name where the other UserInfoBean classes in this package use name.
     */
    public static class UserInfoBean implements Serializable {
        private String avatar;
        private String nick_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
