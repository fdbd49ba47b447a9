/*
 * Serializable summary row of an int id, title, industry, amount and creation time, each with a
 * plain getter and setter; FunDetail holds a list of these.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Financing implements Serializable {
    /**
     * Text, not a number; parse it before doing arithmetic.
     */
    private String amount;
    private String created_at;
    private int id;
    private String industry;
    private String title;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
