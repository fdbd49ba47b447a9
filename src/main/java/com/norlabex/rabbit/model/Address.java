/*
 * Holds one postal address record as plain mutable state. Each private field has a getter and
 * setter pair that reads or writes it directly, with no validation, defaulting or cross-field
 * checks. Names, ids and contact text sit side by side, so nothing keeps an id such as province_id
 * in step with its matching name string; callers must set both.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so Java derives one from the class
 * shape. Adding, removing or renaming a field changes that value and stops older serialized
 * instances from being read back.
 */
public class Address implements Serializable {
    private String address;
    private String area;
    private int area_id;
    private String city;
    private int city_id;
    private String consignee;
    /**
     * Primitive int fields start at 0 until set, so an unset id or region id reads as 0 rather
     * than null.
     */
    private int id;
    /**
     * Stored as an int, not a boolean, so any integer is accepted; the class gives no meaning to
     * particular values.
     */
    private int is_default;
    private String mobile;
    private String province;
    private int province_id;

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

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }
}
