/*
 * Serializable flat record of one entry: an int id plus free-text strings for name, position,
 * label, photo, address, company name and two descriptions.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class InvestmentList implements Serializable {
    /**
     * All string fields default to null, not to empty text, so callers displaying them need null
     * handling.
     */
    private String address;
    private String company_desc;
    private String company_name;
    /**
     * The only numeric field; it is 0 until setId runs, so 0 cannot be told apart from an unset
     * id.
     */
    private int id;
    private String label;
    private String name;
    private String own_desc;
    /**
     * Stored as an arbitrary string; nothing here checks that it is a path or link.
     */
    private String photo;
    private String position;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwn_desc() {
        return own_desc;
    }

    public void setOwn_desc(String own_desc) {
        this.own_desc = own_desc;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
