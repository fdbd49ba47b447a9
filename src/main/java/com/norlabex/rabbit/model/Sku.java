/*
 * Holds one purchasable variant: id, name, attribute text, an attribute sale id, a float price,
 * stock and vip price as strings, a sale image, and a selected flag. The selected flag is plain
 * mutable state set by callers. Nothing here keeps other Sku objects in step when one is selected.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Sku implements Serializable {
    private String sale_image;
    private String stock;
    private String vip_price;
    private String attr;
    private String attrSaleId;
    private int id;
    private String name;
    /**
     * price is a float while vip_price is a string, so comparing them needs parsing. A float also
     * rounds many decimal values; for example, 0.1f is not exactly one tenth.
     */
    private float price;
    private boolean selected;

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getAttrSaleId() {
        return attrSaleId;
    }

    public void setAttrSaleId(String attrSaleId) {
        this.attrSaleId = attrSaleId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSale_image() {
        return sale_image;
    }

    public void setSale_image(String sale_image) {
        this.sale_image = sale_image;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }
}
