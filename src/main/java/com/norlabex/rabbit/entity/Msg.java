/*
 * One chat entry, made of its text and an int type; MsgAdapter puts type 1 on the right and any
 * other value on the left.
 */
package com.norlabex.rabbit.entity;

import java.io.Serializable;

public class Msg implements Serializable {
    private String content;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
