/*
 * Serializable record for one job entry with its id, title, price text, company name and
 * description, address, map coordinates, a list of category names, a list of content strings and
 * an int is_apply value. Fields are plain storage behind getters and setters; no formatting,
 * parsing or validation happens here.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class JobDetail implements Serializable {
    private String address;
    /**
     * Both list fields are stored and returned as given, with no copy; a null list stays null.
     */
    private List<String> cate_name;
    private String company_desc;
    private String company_name;
    private List<String> content;
    private int id;
    private int is_apply;
    /**
     * Coordinates default to 0.0, so an instance never given a location reads as 0.0, 0.0 and
     * looks like a real point; no range check keeps latitude within -90 to 90.
     */
    private double latitude;
    private double longitude;
    private String price;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getCate_name() {
        return cate_name;
    }

    public void setCate_name(List<String> cate_name) {
        this.cate_name = cate_name;
    }

    public String getCompany_desc() {
        return company_desc;
    }

    public void setCompany_desc(String company_desc) {
        this.company_desc = company_desc;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
