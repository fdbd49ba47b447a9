/*
 * Keeps a title and a content string together in a Serializable bean; both start as null and are
 * returned as set, with no checks.
 */
package com.norlabex.rabbit.bean;

import java.io.Serializable;

public class TextContentBean implements Serializable {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
