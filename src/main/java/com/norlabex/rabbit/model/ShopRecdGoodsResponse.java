package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ShopRecdGoodsResponse implements Serializable {
    private List<ShopRecdGoodsResponse.DataBean> data;

    public List<ShopRecdGoodsResponse.DataBean> getData() {
        return data;
    }

    public void setData(List<ShopRecdGoodsResponse.DataBean> data) {
        this.data = data;
    }

    /** A recommended goods row: the fields of a goods search row, and the goods id. */
    public static class DataBean extends GoodsSearch {
        private int goods_id;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }
    }
}
