/*
 * Holds one ordered goods line: goods id and name, two cover strings, a sku name, quantity, price,
 * freight, a module company id and name, a type and an is_group flag. Getters and setters pass
 * values through unchanged, and nothing derives totals. Subclasses such as MyComment inherit all
 * these fields, so renaming or retyping one here changes them as well.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class OrderGoods implements Serializable {
    /**
     * freight, num and price are Strings, so a line total needs parsing: price "12.50" with num
     * "2" gives 25.00 only after both are converted.
     */
    private String freight;
    private int type;
    /**
     * cover and goods_cover are separate fields; setting one never fills the other.
     */
    private String cover;
    private String goods_cover;
    private int goods_id;
    private String goods_name;
    private int module_company_id;
    private String module_company_name;
    private String num;
    private String sku_name;
    /**
     * is_group is an int flag, 0 when unset.
     */
    private int is_group;
    private String price;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGoods_cover() {
        return goods_cover;
    }

    public void setGoods_cover(String goods_cover) {
        this.goods_cover = goods_cover;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getModule_company_id() {
        return module_company_id;
    }

    public void setModule_company_id(int module_company_id) {
        this.module_company_id = module_company_id;
    }

    public String getModule_company_name() {
        return module_company_name;
    }

    public void setModule_company_name(String module_company_name) {
        this.module_company_name = module_company_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
