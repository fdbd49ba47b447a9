/*
 * Holds one comment: the author's avatar and name, the text, the creation time as a string, a list
 * of images and a float rating. Accessors pass values straight through with no copying or checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ProviderCommentBean implements Serializable {
    private String avatar;
    private String content;
    private String created_at;
    /**
     * The setter keeps the caller's list itself, so later edits to that list show here.
     */
    private List<String> images;
    /**
     * A float here, rather than the String used for the same name in Provider; it reads 0.0 when
     * unset.
     */
    private float start_level;
    private String user_name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public float getStart_level() {
        return start_level;
    }

    public void setStart_level(float start_level) {
        this.start_level = start_level;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
