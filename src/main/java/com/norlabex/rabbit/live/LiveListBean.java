/*
 * A serializable data holder for one live-room entry, with nested holders for the stream addresses
 * and the host's basic user info. Numeric flags use 0 and 1 as the field comments note. Several
 * ids are stored as int but exposed as Integer. Their getters therefore never return null and
 * yield 0 when unset, while passing null to their setters throws NullPointerException during
 * unboxing. isStart is a plain boolean that defaults to false.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;

public class LiveListBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class changes, as
     * long as this value stays the same.
     */
    private static final long serialVersionUID = 2438089461109403650L;

    private int id;
    private int city_id;
    private int user_id;
    private String title;
    private String cover;
    private String status;
    private String stream;
    private String live_count;
    /**
     * Carries the push address and the pull addresses for the stream.
     */
    private LiveBean live;//拉流地址
    private UserInfoBean userInfo;
    private int is_watch;//-- 是否允许观看回看 0:否 1:是
    private int is_admin;//是否是管理员 0:否 1:是
    private int user_total;// 人数
    /**
     * Whether this entry is playing. It defaults to false.
     */
    private boolean isStart;//是否播放

    /**
     * The int is boxed on return, so the result is never null.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Unboxes the argument, so null throws NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getLive_count() {
        return live_count;
    }

    public void setLive_count(String live_count) {
        this.live_count = live_count;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getIs_watch() {
        return is_watch;
    }

    public void setIs_watch(int is_watch) {
        this.is_watch = is_watch;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public int getUser_total() {
        return user_total;
    }

    public void setUser_total(int user_total) {
        this.user_total = user_total;
    }

    /**
     * Follows the bean convention for a boolean property: the getter is isStart and the setter is
     * setStart.
     */
    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    /**
     * Declares no serialVersionUID, so Java derives one from the class's structure.
     */
    public static class LiveBean implements Serializable {
        private String push_url;
        private String pull_rtmp_url;
        private String pull_hls_url;
        private String pull_hdl_url;

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getPull_rtmp_url() {
            return pull_rtmp_url;
        }

        public void setPull_rtmp_url(String pull_rtmp_url) {
            this.pull_rtmp_url = pull_rtmp_url;
        }

        public String getPull_hls_url() {
            return pull_hls_url;
        }

        public void setPull_hls_url(String pull_hls_url) {
            this.pull_hls_url = pull_hls_url;
        }

        public String getPull_hdl_url() {
            return pull_hdl_url;
        }

        public void setPull_hdl_url(String pull_hdl_url) {
            this.pull_hdl_url = pull_hdl_url;
        }
    }

    /**
     * The id has the same int-as-Integer behaviour as the outer class: the getter never returns
     * null and the setter rejects null.
     */
    public static class UserInfoBean implements Serializable {
        private int id;
        private String name;
        private String avatar;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
