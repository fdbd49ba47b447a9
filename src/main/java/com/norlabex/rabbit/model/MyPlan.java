/*
 * Stores id and status as ints, num and time as Strings, and a PlanDetail.FoodBean reference set
 * through setFood.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

/** One of the user's restaurant reservations (u/myPlan). */
public class MyPlan implements Serializable {
    private int id;
    /**
     * num is a String, not an int, so numeric use needs parsing.
     */
    private String num;
    private String time;
    private int status;
    /**
     * Serializing a MyPlan also writes this object, so PlanDetail.FoodBean must be Serializable
     * too or writeObject fails.
     */
    private PlanDetail.FoodBean food;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public PlanDetail.FoodBean getFood() {
        return food;
    }

    public void setFood(PlanDetail.FoodBean food) {
        this.food = food;
    }
}
