/*
 * Serializable holder for one post record: text content, counters, int flags, an address, a time
 * string, topics, media links, share data and the posting user, plus a nested Hot item with its
 * own media list. Every field is set and read through direct getters and setters with no
 * validation or copying, so lists and nested objects are shared with callers by reference. The
 * nested static classes are serialized along with the outer object whenever they are non-null. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and changing the
 * fields stops earlier serialized instances from being read back.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class HotTalkInfo implements Serializable {
    private String address;
    /**
     * Counters and flags are plain ints: an instance never filled in reports 0 for each, and no
     * range is checked, so negative values are kept as given.
     */
    private int comment_total;
    private String content;
    /**
     * Separate nested object with its own id, content and media list; it is null until setHot is
     * called.
     */
    private Hot hot;
    private int id;
    private int is_follow;
    private int is_like;
    private int like_total;
    private ShareDataBean share_data;
    private String time;
    /**
     * The list implementations stored here must themselves be serializable (ArrayList is), or
     * serializing this object throws NotSerializableException.
     */
    private List<String> topic;
    /**
     * Holds UrlBean items (thumb_img plus urls), not the Url type used inside Hot; the two are not
     * interchangeable.
     */
    private List<UrlBean> url;
    /**
     * user.id is a String while user_id here is an int; nothing keeps the two in step.
     */
    private UserBean user;
    private int user_id;
    private int fig;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public Hot getHot() {
        return hot;
    }

    public void setHot(Hot hot) {
        this.hot = hot;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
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

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object's state.
     */
    public List<String> getTopic() {
        return topic;
    }

    public void setTopic(List<String> topic) {
        this.topic = topic;
    }

    public List<UrlBean> getUrl() {
        return url;
    }

    public void setUrl(List<UrlBean> url) {
        this.url = url;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getFig() {
        return fig;
    }

    public void setFig(int fig) {
        this.fig = fig;
    }

    /**
     * Static nested, so it holds no reference to an enclosing HotTalkInfo and can be built on its
     * own.
     */
    public static class Hot implements Serializable {
        private String content;
        private List<Url> url;
        private int id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<Url> getUrl() {
            return url;
        }

        public void setUrl(List<Url> url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Pairs an int type with a urls string; it is the element type of Hot.url.
     */
    public static class Url implements Serializable {
        private int type;
        private String urls;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrls() {
            return urls;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }
    }

    public static class UrlBean implements Serializable {
        private String thumb_img;
        private String urls;

        public String getThumb_img() {
            return thumb_img;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public String getUrls() {
            return urls;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }
    }

    /**
     * Same three fields as LiveArticleDetails.ShareDataBean but a distinct type, so values move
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

    /**
     * The id is held as a String here, unlike the int ids elsewhere in this class.
     */
    public static class UserBean implements Serializable {
        private String avatar;
        private String id;
        private String nick_name;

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

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
