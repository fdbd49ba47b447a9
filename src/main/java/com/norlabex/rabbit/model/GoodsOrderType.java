package com.norlabex.rabbit.model;

/**
 * Goods order list tabs: value is the tab index (sent as list_type), valueStr its label.
 */
public enum GoodsOrderType {
    ALL(0, "全部"),
    UNPAY(1, "待付款"),
    WAIT_RECEIVE(2, "待发货"),
    UNRECEIVED(3, "待收货"),
    UNCOMMENT(4, "待评价");

    private final int value;
    private final String valueStr;

    GoodsOrderType(int value, String valueStr) {
        this.value = value;
        this.valueStr = valueStr;
    }

    public int getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }
}
