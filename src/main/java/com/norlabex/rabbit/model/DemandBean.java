/*
 * Describes a demand through headline strings (title, category and city names, amount, deposit,
 * digest, sn) and a list of DemandInfo entries. Each entry holds content, a creation time and a
 * list of image strings. The nested entries serialize together with the outer object.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class DemandBean implements Serializable {
    private String amount;
    private String cate_name;
    private String city_name;
    private List<DemandInfo> demand;
    /**
     * amount and deposit are both Strings, so either may be null and must be parsed before any
     * arithmetic.
     */
    private String deposit;
    private String digest;
    private String sn;
    private String title;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public List<DemandInfo> getDemand() {
        return demand;
    }

    public void setDemand(List<DemandInfo> demand) {
        this.demand = demand;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Inside DemandBean, the simple name DemandInfo resolves to this nested class and not to the
     * top-level DemandInfo in the same package. Code elsewhere must write DemandBean.DemandInfo to
     * reach this one.
     */
    public static class DemandInfo implements Serializable {
        private String content;
        private String created_at;
        /**
         * imgs is null when it was never set, and callers must tell that apart from an empty list.
         */
        private List<String> imgs;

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

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
