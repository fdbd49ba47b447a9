/*
 * Serializable holder for one goods order: consignee, address and mobile, amounts, creation time,
 * pay method, status codes, a list of OrderGoods lines and a nested BtnListBean of two ints. Most
 * fields have one getter and setter, but order_sn has two pairs, getOrder_sn/setOrder_sn and
 * getSn/setSn, that read and write the same field. Lists and the nested bean are null until set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderDetail implements Serializable {
    private String address;
    private String amount;
    /**
     * Nested bean with two ints, after and refund, each 0 until set; this class gives neither
     * value a meaning.
     */
    private BtnListBean btn_list;
    private String consignee;
    private String created_at;
    private String discounts;
    private String fast_url;
    /**
     * Getter returns the stored list itself; edits through it change this order.
     */
    private List<OrderGoods> goods_list;
    private int id;
    private String mobile;
    private int module_type;
    /**
     * notice_shipping, module_type, pay_method, status and status_code are int codes defaulting to
     * 0; none is mapped to a meaning here.
     */
    private int notice_shipping;
    private String order_sn;
    /**
     * amount, discounts and pay_amount are independent Strings; this class computes none from the
     * others.
     */
    private String pay_amount;
    private int pay_method;
    /**
     * Int id that reads 0 until set.
     */
    private int refund_id;
    private int status;
    private int status_code;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public BtnListBean getBtn_list() {
        return btn_list;
    }

    public void setBtn_list(BtnListBean btn_list) {
        this.btn_list = btn_list;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getFast_url() {
        return fast_url;
    }

    public void setFast_url(String fast_url) {
        this.fast_url = fast_url;
    }

    public List<OrderGoods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<OrderGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getModule_type() {
        return module_type;
    }

    public void setModule_type(int module_type) {
        this.module_type = module_type;
    }

    public int getNotice_shipping() {
        return notice_shipping;
    }

    public void setNotice_shipping(int notice_shipping) {
        this.notice_shipping = notice_shipping;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getPay_method() {
        return pay_method;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }

    /**
     * Alias for getOrder_sn: both return order_sn, so a bean property named sn and one named
     * order_sn see the same value.
     */
    public String getSn() {
        return order_sn;
    }

    /**
     * Writes order_sn, so a later setOrder_sn overwrites what this set, and the reverse.
     */
    public void setSn(String sn) {
        this.order_sn = sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    /**
     * Static nested and Serializable so it is written along with the order.
     */
    public static class BtnListBean implements Serializable {
        private int after;
        private int refund;

        public int getAfter() {
            return after;
        }

        public void setAfter(int after) {
            this.after = after;
        }

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }
    }
}
