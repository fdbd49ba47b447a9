/*
 * Serializable holder for one food listing: name, address, working hours, type text, an int cost
 * and an int level, plus a list of image strings and a list of FoodComment entries. The list
 * getters return the stored list itself, so changes a caller makes through them show up in this
 * object.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class FoodInfo implements Serializable {
    private String address;
    /**
     * Null until set; a missing list and an empty list differ, so check for both before iterating.
     */
    private List<FoodComment> comment_list;
    /**
     * Unlike the price Strings elsewhere in this package this is an int, so fractional amounts
     * cannot be held.
     */
    private int cost_amount;
    private String food_type_str;
    private List<String> imgs;
    private String name;
    private int start_level;
    private String work_time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<FoodComment> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<FoodComment> comment_list) {
        this.comment_list = comment_list;
    }

    public int getCost_amount() {
        return cost_amount;
    }

    public void setCost_amount(int cost_amount) {
        this.cost_amount = cost_amount;
    }

    public String getFood_type_str() {
        return food_type_str;
    }

    public void setFood_type_str(String food_type_str) {
        this.food_type_str = food_type_str;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStart_level() {
        return start_level;
    }

    public void setStart_level(int start_level) {
        this.start_level = start_level;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }
}
