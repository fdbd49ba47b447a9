/*
 * Carries one record made of an avatar string, a count, a goods_id, a group_number, a last_time
 * string, a nike_name and a sn_buying string, each kept exactly as set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class SpeedAddGroup implements Serializable {
    private String avatar;
    /**
     * count and group_number are plain ints with no range check, so any value, including a
     * negative one, is stored as given.
     */
    private int count;
    private String goods_id;
    private int group_number;
    /**
     * last_time is kept as a string; nothing here parses it or checks its format.
     */
    private String last_time;
    private String nike_name;
    private String sn_buying;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getGroup_number() {
        return group_number;
    }

    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getNike_name() {
        return nike_name;
    }

    public void setNike_name(String nike_name) {
        this.nike_name = nike_name;
    }

    public String getSn_buying() {
        return sn_buying;
    }

    public void setSn_buying(String sn_buying) {
        this.sn_buying = sn_buying;
    }
}
