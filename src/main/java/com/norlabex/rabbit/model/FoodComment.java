/*
 * Serializable holder for one comment: author avatar, user name, creation time and content, all
 * Strings with plain accessors; FoodInfo keeps a list of these in comment_list.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class FoodComment implements Serializable {
    private String avatar;
    private String user_name;
    /**
     * Time kept as a string; this class neither parses nor formats it.
     */
    private String created_at;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
