/*
 * Stores eight int values under order-related names, each with a plain getter and setter, and is
 * Serializable so it can be passed whole; the class derives nothing and checks nothing.
 */
package com.norlabex.rabbit.bean;

import java.io.Serializable;

public class GoodsOrderBtnListBean implements Serializable
{

    /**
     * Pinned so the serialization identity does not depend on the hash Java would otherwise
     * compute from the class shape.
     */
    private static final long serialVersionUID = -9107014696862109712L;

    /**
     * Every one of these int fields is 0 until its setter runs; no range or meaning is enforced
     * here, so callers decide how values are read.
     */
    private int    close;

    private int    payment;

    private int    press;

    private int    after;

    private int    courier;

    private int    confirm;

    private int    comment;

    private int    refund;

    public int getClose()
    {
        return close;
    }

    public void setClose(int close)
    {
        this.close = close;
    }

    public int getPayment()
    {
        return payment;
    }

    public void setPayment(int payment)
    {
        this.payment = payment;
    }

    public int getPress()
    {
        return press;
    }

    public void setPress(int press)
    {
        this.press = press;
    }

    public int getAfter()
    {
        return after;
    }

    public void setAfter(int after)
    {
        this.after = after;
    }

    public int getCourier()
    {
        return courier;
    }

    public void setCourier(int courier)
    {
        this.courier = courier;
    }

    public int getConfirm()
    {
        return confirm;
    }

    public void setConfirm(int confirm)
    {
        this.confirm = confirm;
    }

    public int getComment()
    {
        return comment;
    }

    public void setComment(int comment)
    {
        this.comment = comment;
    }

    public int getRefund()
    {
        return refund;
    }

    public void setRefund(int refund)
    {
        this.refund = refund;
    }
}
