/*
 * Wraps a single int has_unread_msg value, which stays 0 until a setter or deserializer fills it.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class MessageStatus implements Serializable {
    private int has_unread_msg;

    public int getHas_unread_msg() {
        return has_unread_msg;
    }

    public void setHas_unread_msg(int has_unread_msg) {
        this.has_unread_msg = has_unread_msg;
    }
}
