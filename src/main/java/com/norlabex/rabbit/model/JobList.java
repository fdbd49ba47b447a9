/*
 * Serializable summary record for one job: id, title, price text, company name, a category name
 * list and an int is_hot value.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class JobList implements Serializable {
    /**
     * Null until set; the list object is shared with the caller rather than copied.
     */
    private List<String> cate_name;
    private String company_name;
    private int id;
    /**
     * is_hot is an int stored as given, not a boolean, so any integer survives a set and get round
     * trip.
     */
    private int is_hot;
    private String price;
    private String title;

    public List<String> getCate_name() {
        return cate_name;
    }

    public void setCate_name(List<String> cate_name) {
        this.cate_name = cate_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
