/*
 * Holds a page of MainGoodsListBean items plus a total string, which is set on its own and need
 * not match the size of the list.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;
import java.util.List;

public class RecommendGoodsBean implements Serializable {
    private List<MainGoodsListBean> list;
    private String total;

    public List<MainGoodsListBean> getList() {
        return list;
    }

    public void setList(List<MainGoodsListBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
