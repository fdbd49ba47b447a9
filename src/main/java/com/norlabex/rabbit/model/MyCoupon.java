package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class MyCoupon implements Serializable {
    private List<ListBean> list;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** A coupon as the checkout picker holds it (amount, rule, label, title), with its claim status. */
    public static class ListBean extends CouponInfo.DataBean.ListBean {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
