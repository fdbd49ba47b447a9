/*
 * Holds the data for buying one goods item: the address, the item and its chosen sku, the
 * quantity, the seller company, a points block, and several amounts. It is a plain Serializable
 * bean with no logic, so each getter returns exactly what its setter was given, or null or 0 if it
 * was never set. Two nested Serializable beans hold the company data and the points data.
 */
package com.norlabex.rabbit.bean;

import com.norlabex.rabbit.model.Address;
import com.norlabex.rabbit.model.GoodsDetail;
import com.norlabex.rabbit.model.Sku;
import java.io.Serializable;

public class GoodsOrderDetailBean implements Serializable {
    private Address address;
    /**
     * This amount and the freight, total and discount fields are strings, not numbers, so callers
     * must parse them before doing any arithmetic.
     */
    private String amount;
    /**
     * Quantity as an int; it stays 0 when the payload leaves it out.
     */
    private int buy_number;
    private CompanyBean company;
    private GoodsDetail good;
    private String goods_freight;
    /**
     * Nested points block; null until it is set.
     */
    private IntegralBean integral;
    private Sku sku;
    private String total_amount;
    private String vip_discount;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public GoodsDetail getGood() {
        return good;
    }

    public void setGood(GoodsDetail good) {
        this.good = good;
    }

    public String getGoods_freight() {
        return goods_freight;
    }

    public void setGoods_freight(String goods_freight) {
        this.goods_freight = goods_freight;
    }

    public IntegralBean getIntegral() {
        return integral;
    }

    public void setIntegral(IntegralBean integral) {
        this.integral = integral;
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getVip_discount() {
        return vip_discount;
    }

    public void setVip_discount(String vip_discount) {
        this.vip_discount = vip_discount;
    }

    /**
     * Seller company data: a name and an id, with the id held as a string.
     */
    public static class CompanyBean implements Serializable {
        private String company_name;
        private String id;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Points data: a count and a price as strings and a use value as an int.
     */
    public static class IntegralBean implements Serializable {
        private String num;
        private String price;
        /**
         * An int that stays 0 when unset; the code gives its values no meaning.
         */
        private int use;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getUse() {
            return use;
        }

        public void setUse(int use) {
            this.use = use;
        }
    }
}
