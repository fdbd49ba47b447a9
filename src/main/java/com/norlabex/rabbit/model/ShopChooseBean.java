/*
 * Holds one row of a shop listing: address, area, room area, price, unit, date, title and images
 * as strings, an integer id and heat value, and a list of label strings. Every value is stored and
 * returned as given. Nothing is parsed or checked, so fields that look numeric stay as text.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ShopChooseBean implements Serializable {
    private String address;
    private String area;
    private String date;
    private int id;
    private String images;
    /**
     * Any int is accepted; 0 is also what an unset field reads as.
     */
    private int is_heat;
    /**
     * Returned by reference from getLabel; null unless set, so callers iterating it should check
     * first.
     */
    private List<String> label;
    private String price;
    private String room_area;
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

    public int getIs_heat() {
        return is_heat;
    }

    public void setIs_heat(int is_heat) {
        this.is_heat = is_heat;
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

    public String getRoom_area() {
        return room_area;
    }

    public void setRoom_area(String room_area) {
        this.room_area = room_area;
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
