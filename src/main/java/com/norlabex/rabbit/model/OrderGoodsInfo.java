/*
 * Holds a four-level tree of plain values. The outer object has an int code, a String msg and one
 * DataBean. The DataBean's list holds ListBean groups, each with a company name, an id, an
 * is_owner int and its own list of GoodsListBean entries, and each entry points to one SkuBean.
 * Every level implements Serializable and keeps only non-transient fields, so serializing the
 * outer object writes the whole tree. Accessors just read or assign fields, with no validation or
 * copying, and any reference left unset stays null.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class OrderGoodsInfo implements Serializable {
    /**
     * Primitive int, so it reads 0 until setCode is called rather than null.
     */
    private int code;
    /**
     * A single object rather than a list; getData returns null until setData runs, so a call chain
     * such as getData().getList() needs a value here first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be built without an OrderGoodsInfo instance; it only wraps the list
     * of groups.
     */
    public static class DataBean implements Serializable {
        private List<OrderGoodsInfo.DataBean.ListBean> list;

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * DataBean.
         */
        public List<OrderGoodsInfo.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<OrderGoodsInfo.DataBean.ListBean> list) {
            this.list = list;
        }

        /**
         * One group inside the list: a company name, id and is_owner value alongside the goods
         * that belong to that group.
         */
        public static class ListBean implements Serializable {
            private String company_name;
            private List<OrderGoodsInfo.DataBean.ListBean.GoodsListBean> goodsList;
            private int id;
            /**
             * Stored as an int, not a boolean; any integer is accepted, and 0 is the value when
             * unset.
             */
            private int is_owner;

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public List<OrderGoodsInfo.DataBean.ListBean.GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<OrderGoodsInfo.DataBean.ListBean.GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_owner() {
                return is_owner;
            }

            public void setIs_owner(int is_owner) {
                this.is_owner = is_owner;
            }

            /**
             * One goods entry within a group; its nested SkuBean carries the image, name and price
             * strings.
             */
            public static class GoodsListBean implements Serializable {
                private int id;
                private String name;
                /**
                 * An int here, while SkuBean.number is a String; the two fields are separate and
                 * nothing keeps them in step.
                 */
                private int number;
                private SkuBean sku;
                private int type;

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

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public SkuBean getSku() {
                    return sku;
                }

                public void setSku(SkuBean sku) {
                    this.sku = sku;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Leaf of the tree, holding only scalar fields and no further nesting.
                 */
                public static class SkuBean implements Serializable {
                    /**
                     * The only numeric field of SkuBean; price is kept as a String, so arithmetic
                     * between the two needs price parsed first.
                     */
                    private int count_price;
                    private String img;
                    private String name;
                    private String number;
                    private String price;

                    public int getCount_price() {
                        return count_price;
                    }

                    public void setCount_price(int count_price) {
                        this.count_price = count_price;
                    }

                    public String getImg() {
                        return img;
                    }

                    public void setImg(String img) {
                        this.img = img;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getNumber() {
                        return number;
                    }

                    public void setNumber(String number) {
                        this.number = number;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }
                }
            }
        }
    }
}
