/*
 * Serializable bean for one entry of a teacher list, with a plain getter and setter for each field
 * and no checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class teacherList implements Serializable {
    /**
     * case_num and pv are kept as Strings like the rest, so any numeric use needs parsing by the
     * caller.
     */
    private String case_num;
    private String desc;
    private String id;
    private String image;
    private String pv;
    private String title;

    public String getCase_num() {
        return case_num;
    }

    public void setCase_num(String case_num) {
        this.case_num = case_num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
