/*
 * Holds one service search result: title, cover, price, score, buy count and comment as strings,
 * an int id, a tag list, and a nested ServiceBean with the provider's name and city. All accessors
 * pass references through, so the tag list and the nested bean are shared, not copied.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class SearchService implements Serializable {
    /**
     * Buy number, price and score are text, so numeric sorting or sums need parsing first.
     */
    private String buy_number;
    private String comment;
    private String cover;
    private int id;
    private String price;
    private String score;
    /**
     * Null until set, so callers reading provider fields through it must check for null.
     */
    private ServiceBean service;
    private List<String> tag;
    private String title;

    public String getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(String buy_number) {
        this.buy_number = buy_number;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds only the city and provider name, unlike the same-named nested classes in Provider and
     * ServiceModel, so imports must pick the right outer class.
     */
    public static class ServiceBean implements Serializable {
        private String city_name;
        private String provider_name;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name;
        }
    }
}
