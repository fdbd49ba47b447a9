/*
 * Holds an int id with a price and a unit, both kept as Strings.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class BuyMemberPriceBean implements Serializable {
    private int id;
    /**
     * Price is text, so it is neither parsed nor validated here; callers must parse it before any
     * arithmetic.
     */
    private String service_price;
    private String service_unit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getService_price() {
        return service_price;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public String getService_unit() {
        return service_unit;
    }

    public void setService_unit(String service_unit) {
        this.service_unit = service_unit;
    }
}
