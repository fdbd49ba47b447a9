/*
 * Pairs two UserVideoList objects, like_list and works_list; each is null until its setter runs,
 * and the getters return the stored object itself.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class UserVideoInfo implements Serializable {
    private UserVideoList like_list;
    private UserVideoList works_list;

    public UserVideoList getLike_list() {
        return like_list;
    }

    public void setLike_list(UserVideoList like_list) {
        this.like_list = like_list;
    }

    public UserVideoList getWorks_list() {
        return works_list;
    }

    public void setWorks_list(UserVideoList works_list) {
        this.works_list = works_list;
    }
}
