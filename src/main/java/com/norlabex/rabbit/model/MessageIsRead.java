/*
 * Holds one message with its text, creation time, read flag and type.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class MessageIsRead implements Serializable {
    private String content;
    /**
     * created_at is kept as a String, so ordering by time needs it parsed first.
     */
    private String created_at;
    /**
     * is_read is an int, 0 when not set.
     */
    private int is_read;
    private int type;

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

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
