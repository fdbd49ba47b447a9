/*
 * Groups a content string, a creation-time string, a title and a list of goods records; setters
 * store values as given and getters return them unchanged.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class SpecialListGoods implements Serializable {
    private String content;
    private String created_at;
    /**
     * The getter returns this same list reference, so changes made through it show up in this
     * object; Java serialization of this object also writes every element of the list.
     */
    private List<ShopRecdGoodsResponse.DataBean> goodsList;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<ShopRecdGoodsResponse.DataBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ShopRecdGoodsResponse.DataBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
