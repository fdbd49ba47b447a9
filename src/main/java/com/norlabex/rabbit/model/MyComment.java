package com.norlabex.rabbit.model;

import java.io.Serializable;

public class MyComment implements Serializable {
    private String content;
    private String cover;
    private int goods_id;
    private String goods_name;
    private int order_id;
    private int service_star;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getService_star() {
        return service_star;
    }

    public void setService_star(int service_star) {
        this.service_star = service_star;
    }
}
