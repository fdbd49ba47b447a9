/*
 * Holds one service record: money values and time as strings, a demand url, an int id, a status
 * and three flags, and a nested ServiceBean with the provider's avatar and name. Accessors read
 * and write fields directly with no checks or conversion, so unset strings are null and unset ints
 * are 0.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ServiceModel implements Serializable {
    /**
     * amount, deposit, discounts and pay_amount are independent strings. No method derives
     * pay_amount from the others, so callers must keep them consistent.
     */
    private String amount;
    /**
     * Creation time is text with no date parsing.
     */
    private String created_at;
    private String demand_url;
    private String deposit;
    private String discounts;
    private int id;
    /**
     * The three is_ ints are flags with no range check.
     */
    private int is_group;
    private int is_pay;
    private int is_skip;
    private String pay_amount;
    /**
     * Null until set, so reading provider fields through it needs a null check.
     */
    private ServiceBean service;
    /**
     * Status is a bare int, and nothing here limits its values.
     */
    private int status;
    private String title;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDemand_url() {
        return demand_url;
    }

    public void setDemand_url(String demand_url) {
        this.demand_url = demand_url;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_skip() {
        return is_skip;
    }

    public void setIs_skip(int is_skip) {
        this.is_skip = is_skip;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds only the provider's avatar and name. It is a different type from Provider.ServiceBean
     * and SearchService.ServiceBean despite the shared simple name.
     */
    public static class ServiceBean implements Serializable {
        private String provider_avatar;
        private String provider_name;

        public String getProvider_avatar() {
            return provider_avatar;
        }

        public void setProvider_avatar(String provider_avatar) {
            this.provider_avatar = provider_avatar;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name;
        }
    }
}
