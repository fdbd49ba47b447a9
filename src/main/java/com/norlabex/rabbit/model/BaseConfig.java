/*
 * Holds a set of configuration strings, mostly links and help texts. Seven of them are private and
 * have their own getter and setter.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class BaseConfig implements Serializable {
    /**
     * This one field is public and has no accessor pair, so it is read and written directly, while
     * the other fields are reached only through getters and setters. demand_pay and demand_pay_url
     * are separate fields, so setting one does not touch the other.
     */
    public String demand_pay;
    private String contact;
    private String demand_help;
    private String demand_pay_url;
    private String help_url;
    private String index_share_url;
    private String shops_spread;
    private String work_help;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDemand_help() {
        return demand_help;
    }

    public void setDemand_help(String demand_help) {
        this.demand_help = demand_help;
    }

    public String getDemand_pay_url() {
        return demand_pay_url;
    }

    public void setDemand_pay_url(String demand_pay_url) {
        this.demand_pay_url = demand_pay_url;
    }

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public String getIndex_share_url() {
        return index_share_url;
    }

    public void setIndex_share_url(String index_share_url) {
        this.index_share_url = index_share_url;
    }

    public String getShops_spread() {
        return shops_spread;
    }

    public void setShops_spread(String shops_spread) {
        this.shops_spread = shops_spread;
    }

    public String getWork_help() {
        return work_help;
    }

    public void setWork_help(String work_help) {
        this.work_help = work_help;
    }
}
