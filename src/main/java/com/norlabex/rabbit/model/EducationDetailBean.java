/*
 * Holds detail text for one entry as Strings: city name, digest, index_content, and the provider's
 * avatar and name. Every field stays null until set, and none is checked for length or format.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class EducationDetailBean implements Serializable {
    private String city_name;
    private String digest;
    /**
     * index_content is a plain String, and this class passes any markup inside it through
     * unchanged.
     */
    private String index_content;
    private String provider_avatar;
    private String provider_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getIndex_content() {
        return index_content;
    }

    public void setIndex_content(String index_content) {
        this.index_content = index_content;
    }

    public String getProvider_avatar() {
        return provider_avatar;
    }

    public void setProvider_avatar(String provider_avatar) {
        this.provider_avatar = provider_avatar;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }
}
