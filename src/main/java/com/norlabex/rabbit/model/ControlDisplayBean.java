/*
 * Holds two int display flags, android_mine and android_published, and two strings, privacy_policy
 * and user_agreement. Nothing here validates the flags, and an unset flag reads as 0.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ControlDisplayBean implements Serializable {
    private int android_mine;
    private int android_published;
    /**
     * Both string fields are null until set, so callers must handle a missing value before showing
     * or opening it.
     */
    private String privacy_policy;
    private String user_agreement;

    public int getAndroid_mine() {
        return android_mine;
    }

    public void setAndroid_mine(int android_mine) {
        this.android_mine = android_mine;
    }

    public int getAndroid_published() {
        return android_published;
    }

    public void setAndroid_published(int android_published) {
        this.android_published = android_published;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }
}
