/*
 * Serializable wrapper around one list of ShopRecdGoodsResponse.DataBean entries, null until set
 * and returned by reference.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class GoodsTypeShow implements Serializable {
    private List<ShopRecdGoodsResponse.DataBean> goods;

    public List<ShopRecdGoodsResponse.DataBean> getGoods() {
        return goods;
    }

    public void setGoods(List<ShopRecdGoodsResponse.DataBean> goods) {
        this.goods = goods;
    }
}
