/*
 * Extends OrderGoods with a comment's text, a star rating and order fields (id, number, paid
 * amount, discounts, module type). Because OrderGoods is Serializable, Java serialization writes
 * its goods fields together with these.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class MyComment extends OrderGoods implements Serializable {
    private String content;
    /**
     * order_id is the numeric id and order_sn a separate string; both are stored as given.
     */
    private int order_id;
    private String order_sn;
    /**
     * service_star is an int that defaults to 0, and no range is enforced here.
     */
    private int service_star;
    /**
     * pay_amount and discounts are Strings, so totals need parsing; this class computes none.
     */
    private String pay_amount;
    private String discounts;
    private int module_type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getService_star() {
        return service_star;
    }

    public void setService_star(int service_star) {
        this.service_star = service_star;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public int getModule_type() {
        return module_type;
    }

    public void setModule_type(int module_type) {
        this.module_type = module_type;
    }
}
