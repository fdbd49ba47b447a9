/*
 * Holds five fields, an int id and the Strings image_path, notice_msg, project_name and sn, with
 * getters and setters that only store and return them. Unlike Programm it has no compareTo, so it
 * carries no sort order of its own.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Project implements Serializable {
    private int id;
    private String image_path;
    private String notice_msg;
    private String project_name;
    private String sn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getNotice_msg() {
        return notice_msg;
    }

    public void setNotice_msg(String notice_msg) {
        this.notice_msg = notice_msg;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
