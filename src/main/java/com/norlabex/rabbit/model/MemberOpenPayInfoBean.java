/*
 * Carries a payment request as one opaque pay_params string plus an int pay_type; nothing here
 * parses the string or checks the type.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class MemberOpenPayInfoBean implements Serializable {
    private String pay_params;
    private int pay_type;

    public String getPay_params() {
        return pay_params;
    }

    public void setPay_params(String pay_params) {
        this.pay_params = pay_params;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
