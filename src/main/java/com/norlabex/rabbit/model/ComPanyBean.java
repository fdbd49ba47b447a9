/*
 * Holds one company name string as a serializable value; it stays null until setCompany_name is
 * called.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ComPanyBean implements Serializable {
    private String company_name;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
