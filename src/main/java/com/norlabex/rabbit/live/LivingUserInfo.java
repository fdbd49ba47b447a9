/*
 * Holds one user's profile as shown in a live room: avatar, code, description, name, counts, and
 * several int flags. It is a plain Serializable bean, so every value is returned as set, and
 * fields that were never set read as null or 0.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;

public class LivingUserInfo implements Serializable {
    private String avatar;
    private String code;
    private String desc;
    /**
     * Fans, follow and live_like are int counters that stay 0 when missing.
     */
    private int fans;
    private int follow;
    /**
     * is_admin and is_follow are ints rather than booleans; the code gives them no meaning beyond
     * their value.
     */
    private int is_admin;
    private int is_follow;
    private int live_like;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getLive_like() {
        return live_like;
    }

    public void setLive_like(int live_like) {
        this.live_like = live_like;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
