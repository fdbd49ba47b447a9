/*
 * Holds the full record for one video item: owner fields, counters, goods_id and service_id
 * references, a video URL and cover, plus two nested holders, DataBean with a cover and title and
 * UserInfoBean with a name. Getters return fields unchanged and setters store values without
 * checks, so ints default to 0 and objects to null until filled. Both nested classes implement
 * Serializable, so Java serialization can write the whole graph.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class MovieInfo implements Serializable {
    private String avatar;
    /**
     * comment_total and like_total are ints while share_total is a String, so adding to the share
     * count needs parsing first.
     */
    private int comment_total;
    private DataBean data;
    /**
     * goods_id and service_id are plain ints, 0 when absent.
     */
    private int goods_id;
    private String group_name;
    private int id;
    /**
     * is_like and mov_u_like are two independent int flags; updating one changes neither the other
     * nor like_total, so a caller toggling a like adjusts like_total itself.
     */
    private int is_like;
    private int like_total;
    private int mov_u_like;
    private String name;
    private int service_id;
    private String share_total;
    /**
     * u_name and userInfo.name are separate copies of a name; nothing here keeps them in step.
     */
    private String u_name;
    private int uid;
    private String url;
    private UserInfoBean userInfo;
    /**
     * video_cover is separate from DataBean.cover; each is read only through its own getter.
     */
    private String video_cover;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getComment_total() {
        return comment_total;
    }

    public void setComment_total(int comment_total) {
        this.comment_total = comment_total;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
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

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public String getShare_total() {
        return share_total;
    }

    public void setShare_total(String share_total) {
        this.share_total = share_total;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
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

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public static class DataBean implements Serializable {
        private String cover;
        private String title;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class UserInfoBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
