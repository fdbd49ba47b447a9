/*
 * Carries a cover, title and digest as three strings with plain get and set access; no field is
 * checked, so any of them may be null until set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ProviderCase implements Serializable {
    private String cover;
    private String title;
    private String digest;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }
}
