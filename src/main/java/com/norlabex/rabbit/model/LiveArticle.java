/*
 * Serializable record for one article entry: string id, live_id, title, chapter title, article
 * text, image, url, url_address and pv, plus int is_free, pay_status and type. Every field is
 * stored and returned as given, with no checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class LiveArticle implements Serializable {
    private String article;
    private String chapter_title;
    /**
     * id and live_id are Strings here, while LiveArticleDetails keeps its id as an int, so
     * matching the two needs a conversion.
     */
    private String id;
    private String image;
    /**
     * The three int fields default to 0 when unset, and no allowed set of values is enforced.
     */
    private int is_free;
    private String live_id;
    private int pay_status;
    /**
     * pv is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String pv;
    private int type;
    private String url;
    private String url_address;
    private String title;

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_address() {
        return url_address;
    }

    public void setUrl_address(String url_address) {
        this.url_address = url_address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
