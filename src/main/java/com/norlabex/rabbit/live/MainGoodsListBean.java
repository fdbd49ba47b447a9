/*
 * Holds one goods item as listed: a cover image string, an id, a display title, a name, a price
 * and a sort value. It is a plain Serializable bean, and fields that were never set read as null
 * or 0.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;

public class MainGoodsListBean implements Serializable {
    private String cover;
    private int id;
    private String index_title;
    private String name;
    /**
     * The price is a string, so callers must parse it before doing any arithmetic.
     */
    private String price;
    private int sort;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIndex_title() {
        return index_title;
    }

    public void setIndex_title(String index_title) {
        this.index_title = index_title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
