/*
 * Describes one community post: its text, an address string, a category string, a creation time,
 * counters, and the reader's like state, plus attached media and the author. Media comes in two
 * forms, a list of ResourceBean entries with a thumbnail and a URL, and a plain list of URL
 * strings, next to an int resource_type. Both nested types are Serializable, so the post
 * serializes as one tree.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class CommunityInfoBean implements Serializable {
    private String address;
    private String cate_str;
    /**
     * The int counters default to 0, so a count that was never set reads the same as a real zero.
     */
    private int comment_total;
    private String content;
    private String created_at;
    private int fig;
    private int id;
    /**
     * is_like is an int flag rather than a boolean; this class gives its values no meaning, and
     * nothing here limits them.
     */
    private int is_like;
    private int like_total;
    /**
     * resource and resource_url are independent lists. Nothing here keeps them the same length or
     * in step, and either one may be null.
     */
    private List<ResourceBean> resource;
    private int resource_type;
    private List<String> resource_url;
    /**
     * Unlike the other counters, share_total is a String, so it can be null and must be parsed
     * before any arithmetic.
     */
    private String share_total;
    private UserInfoBean userInfo;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCate_str() {
        return cate_str;
    }

    public void setCate_str(String cate_str) {
        this.cate_str = cate_str;
    }

    public int getComment_total() {
        return comment_total;
    }

    public void setComment_total(int comment_total) {
        this.comment_total = comment_total;
    }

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

    public int getFig() {
        return fig;
    }

    public void setFig(int fig) {
        this.fig = fig;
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

    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public List<String> getResource_url() {
        return resource_url;
    }

    public void setResource_url(List<String> resource_url) {
        this.resource_url = resource_url;
    }

    public String getShare_total() {
        return share_total;
    }

    public void setShare_total(String share_total) {
        this.share_total = share_total;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Pairs a thumbnail reference with a URL for one attached resource.
     */
    public static class ResourceBean implements Serializable {
        private String thumb_img;
        private String url;

        public String getThumb_img() {
            return thumb_img;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class UserInfoBean implements Serializable {
        private String avatar;
        /**
         * The author id is a String, while the post id is an int, so comparing the two needs a
         * conversion.
         */
        private String id;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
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
