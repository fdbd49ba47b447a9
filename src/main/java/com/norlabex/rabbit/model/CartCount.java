/*
 * Wraps an int code and a DataBean whose only field is an int cartCount.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class CartCount implements Serializable {
    private int code;
    private DataBean data;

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

    public static class DataBean implements Serializable {
        /**
         * Defaults to 0 when unset, and an unset data object is null, so reading the count needs a
         * null check on data first.
         */
        private int cartCount;

        public int getCartCount() {
            return cartCount;
        }

        public void setCartCount(int cartCount) {
            this.cartCount = cartCount;
        }
    }
}
