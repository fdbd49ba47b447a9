/*
 * Holds a goods id, a cover string and an int num.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class CarGoods implements Serializable {
    private String cover;
    private int id;
    /**
     * num accepts any int, including zero or negatives; the class does no bounds checking.
     */
    private int num;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
