/*
 * Holds one detail record made of scalar fields, one nested FoodBean and a list of SpeedBean
 * entries, each of which keeps only a created_at String. Both nested types are static and
 * Serializable, so they can be created on their own and are written out with the outer object.
 * Accessors only read or assign fields; food and speed are null until their setters run, and
 * status and type read 0.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class PlanDetail implements Serializable {
    private String desc;
    private FoodBean food;
    /**
     * num is a String, so counting or arithmetic with it needs a parse first.
     */
    private String num;
    private String sn;
    /**
     * getSpeed returns the stored list itself, so callers that change it change this record.
     */
    private List<SpeedBean> speed;
    private int status;
    private String time;
    private int type;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public FoodBean getFood() {
        return food;
    }

    public void setFood(FoodBean food) {
        this.food = food;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<SpeedBean> getSpeed() {
        return speed;
    }

    public void setSpeed(List<SpeedBean> speed) {
        this.speed = speed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Groups five Strings under the food field: cover, discount and reduction descriptions, mobile
     * and title. It has no reference back to PlanDetail.
     */
    public static class FoodBean implements Serializable {
        private String cover;
        private String discount_desc;
        private String full_reduction_desc;
        private String mobile;
        private String title;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDiscount_desc() {
            return discount_desc;
        }

        public void setDiscount_desc(String discount_desc) {
            this.discount_desc = discount_desc;
        }

        public String getFull_reduction_desc() {
            return full_reduction_desc;
        }

        public void setFull_reduction_desc(String full_reduction_desc) {
            this.full_reduction_desc = full_reduction_desc;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Single-field entry; its created_at is kept as a String and is not parsed or ordered by this
     * class, so the speed list keeps whatever order it was given.
     */
    public static class SpeedBean implements Serializable {
        private String created_at;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
