/*
 * Holds the detail view of one provider: seven strings plus a collect count and a collect flag as
 * ints. Each getter returns its field and each setter overwrites it with no validation, so null
 * strings and 0 ints are what unset fields look like.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ProviderDetail implements Serializable {
    private String provider_name;
    private String digest;
    private String city_name;
    /**
     * The amount stays text, so parse it before doing arithmetic.
     */
    private String deal_amount;
    /**
     * Count kept as an int with no lower bound enforced, so a negative value is stored as given.
     */
    private int collect_num;
    private String provider_avatar;
    private String banner;
    /**
     * Int flag with no enforced range; it reads 0 until set, just like collect_num.
     */
    private int is_collect;
    private String content;

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDeal_amount() {
        return deal_amount;
    }

    public void setDeal_amount(String deal_amount) {
        this.deal_amount = deal_amount;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public String getProvider_avatar() {
        return provider_avatar;
    }

    public void setProvider_avatar(String provider_avatar) {
        this.provider_avatar = provider_avatar;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
