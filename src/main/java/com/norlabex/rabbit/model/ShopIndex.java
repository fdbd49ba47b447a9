/*
 * Nests a product row two levels deep. The outer class and OutProductListBean declare no fields
 * and only form the path ShopIndex.OutProductListBean.ListBean. That ListBean holds a cover, a
 * name and a price as strings, plus an is_points int.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ShopIndex implements Serializable {

    public static class OutProductListBean implements Serializable {

        public static class ListBean implements Serializable {
            private String cover;
            /**
             * Any int value is stored; when unset it reads 0.
             */
            private int is_points;
            private String name;
            private String price;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getIs_points() {
                return is_points;
            }

            public void setIs_points(int is_points) {
                this.is_points = is_points;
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
        }
    }
}
