/*
 * Plain serializable holder for one message record: an int id, content and data text, a creation
 * time kept as a string, and two int fields for read state and location type. Every field is
 * private and has one getter and one setter that store or return it unchanged.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class FatMessage implements Serializable {
    private String content;
    private String created_at;
    private String data;
    private int id;
    /**
     * Held as an int rather than a boolean; it reads 0 until set, and no value is given a meaning
     * in this class.
     */
    private int is_read;
    private int location_type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getLocation_type() {
        return location_type;
    }

    public void setLocation_type(int location_type) {
        this.location_type = location_type;
    }
}
