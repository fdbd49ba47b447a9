/*
 * Carries the full record of one service order for display: money figures as strings, integer
 * flags and status, a list of operate entries and one nested service bean. Getters hand back the
 * stored references unchanged, so a list taken from getOperate and then modified changes this
 * object too. Both nested static classes are serializable. Java serialization writes the operate
 * list elements and the service object along with the outer object, so they must be serializable
 * as well.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ServiceOrdersInfo implements Serializable {
    /**
     * amount, deposit, discounts and pay_amount are all text, so comparing or adding them needs
     * parsing by the caller; no relation between them is enforced here.
     */
    private String amount;
    private String demand_url;
    private String deposit;
    private String discounts;
    /**
     * id, is_pay, is_skip, project_id and status read 0 when never set, so a 0 cannot be told
     * apart from an absent value.
     */
    private int id;
    private int is_pay;
    private int is_skip;
    /**
     * Null unless setOperate was called; readers should check for null before iterating.
     */
    private List<ServiceOrdersInfo.OperateBean> operate;
    private String pay_amount;
    private int project_id;
    private ServiceOrdersInfo.ServiceBean service;
    private String sn;
    /**
     * Any int is accepted; no range or allowed set of values is checked here.
     */
    private int status;
    private String title;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public List<ServiceOrdersInfo.OperateBean> getOperate() {
        return operate;
    }

    public void setOperate(List<ServiceOrdersInfo.OperateBean> operate) {
        this.operate = operate;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public ServiceOrdersInfo.ServiceBean getService() {
        return service;
    }

    public void setService(ServiceOrdersInfo.ServiceBean service) {
        this.service = service;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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
     * One entry in the operate list: an integer type plus content, date and time held as separate
     * strings, with no parsing or ordering applied.
     */
    public static class OperateBean implements Serializable {
        private int type;
        private String content;
        private String date;
        private String time;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Provider details of the order's service; setService stores the given reference as is, so
     * later changes made through it show up in the order.
     */
    public static class ServiceBean implements Serializable {
        private int id;
        private String provider_avatar;
        private String provider_name;
        private String telephone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
