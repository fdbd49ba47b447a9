/*
 * Wraps one string, named as an RTMP pull address, with get and set access; it is null until set
 * and not checked for format.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class PushStreamAddressBean implements Serializable {
    private String pull_rtmp_url;

    public String getPull_rtmp_url() {
        return pull_rtmp_url;
    }

    public void setPull_rtmp_url(String pull_rtmp_url) {
        this.pull_rtmp_url = pull_rtmp_url;
    }
}
