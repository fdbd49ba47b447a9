/*
 * Holds an address, a bank name and account, a company, an int id, an idnumber and a phone, stored
 * as given with no validation.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Ticket implements Serializable {
    private String address;
    /**
     * bankaccount, idnumber and phone are strings, so leading zeros and separators are kept
     * exactly as set.
     */
    private String bankaccount;
    private String bankname;
    private String company;
    /**
     * The only int field; it is 0 until setId is called.
     */
    private int id;
    private String idnumber;
    private String phone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
