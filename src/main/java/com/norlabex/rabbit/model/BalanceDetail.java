/*
 * Holds one balance log line: a creation time, an amount and a type label, all kept as Strings.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class BalanceDetail implements Serializable {
    private String created_at;
    /**
     * Money stays a String, so sums or comparisons need parsing first; text order differs from
     * numeric order, for example "10" sorts before "9".
     */
    private String money;
    private String typeVal;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }
}
