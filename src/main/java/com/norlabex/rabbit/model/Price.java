/*
 * Holds three amount Strings, amount, discount_amount and total_amount, stored and returned as
 * given.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Price implements Serializable {
    private String amount;
    private String discount_amount;
    /**
     * Set independently of the other two amounts; nothing here computes it or checks it against
     * them, and all three must be parsed before any arithmetic.
     */
    private String total_amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
