/*
 * Holds one requirement listing as flat bean state, mostly strings and ints plus one string list.
 * Accessors read and write fields directly with no validation or conversion, so every value is
 * exactly what was last set, or null or 0 if never set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class Requirement implements Serializable {
    /**
     * Amount is text rather than a number, so parse it before summing or comparing.
     */
    private String amount;
    private String city_name;
    private String cover;
    private String digest;
    /**
     * End time is a string with no date parsing here, so comparisons must parse it first.
     */
    private String end_time;
    private int id;
    /**
     * The is_ ints are flags with no range check; any int, including a negative one, is stored.
     */
    private int is_agree;
    private int is_free;
    private int is_owner;
    /**
     * The label list is shared by reference with the caller that set it.
     */
    private List<String> label;
    /**
     * Pay status, status and type are plain ints, and their meanings are not defined in this
     * class.
     */
    private int pay_status;
    private String pv;
    private int status;
    private String title;
    private int type;
    private String url;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
