/*
 * Describes one demand entry with a title, a cover string, an amount string, an int id and an int
 * status. The amount is text, so sums need parsing. Status is a raw int that this class maps to no
 * meaning, and an unset id or status reads as 0.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Demand implements Serializable {
    private String amount;
    private String cover;
    private int id;
    private int status;
    private String title;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
