/*
 * Holds one listing: id, title, address, area, build area, date, price with its unit, an images
 * string and a list of labels. Getters return each field unchanged and setters store it without
 * checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class NewShopBean implements Serializable {
    private String address;
    private String area;
    private String build_area;
    private String date;
    private int id;
    /**
     * images is a single String while label is a List, so several images, if present, share one
     * string.
     */
    private String images;
    private List<String> label;
    /**
     * price, area and build_area are Strings, so comparing or sorting by them needs parsing first;
     * unit is kept apart from price.
     */
    private String price;
    private String title;
    private String unit;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
