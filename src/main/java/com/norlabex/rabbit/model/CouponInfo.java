/*
 * Wraps a list of coupon entries two levels deep: CouponInfo holds a DataBean, which holds a list
 * of ListBean items with id, label, price, rule and title. Each ListBean also carries a select
 * flag next to those values. Reaching the items means walking getData().getList(), and either step
 * can return null.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class CouponInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * select defaults to false, so every item starts unselected until setSelect is called.
             * Nothing here stops more than one item from being selected at once.
             */
            private boolean select;
            private int id;
            private String label;
            /**
             * price is a String, so any total or comparison must parse it first and cope with
             * null.
             */
            private String price;
            private String rule;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
