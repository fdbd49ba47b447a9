/*
 * Serializable holder for one detail record made of nine String fields (title, content, industry,
 * amount, city, contacts, mobile, highlights, images), with plain getters and setters that store
 * and return values unchanged. Nothing is validated or parsed, so every field starts null and
 * holds whatever a caller or Java deserialization sets.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class FinacingDetail implements Serializable {
    private String title;
    private String content;
    private String industry;
    /**
     * Amount is kept as text, so any sum or comparison needs parsing first.
     */
    private String amount;
    private String city;
    private String contacts;
    private String mobile;
    private String highlights;
    /**
     * A single String, unlike the List fields of other beans in this package; this class does not
     * split it.
     */
    private String images;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
