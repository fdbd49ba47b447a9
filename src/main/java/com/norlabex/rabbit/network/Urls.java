/*
 * Single-entry enum wrapping the backend base URL from Constants.HOST.
 */
package com.norlabex.rabbit.network;

public enum Urls {
    HOST_TEST(Constants.HOST);

    private final String url;

    Urls(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
