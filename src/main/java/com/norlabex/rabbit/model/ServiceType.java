package com.norlabex.rabbit.model;

/**
 * Service order list tabs: value is the tab index, valueStr its label.
 */
public enum ServiceType {
    ALL(0, "全部"),
    UNPAY(1, "待付款"),
    DOING(2, "进行中"),
    DONE(3, "待验收"),
    UNREMARK(4, "待评价");

    private final int value;
    private final String valueStr;

    ServiceType(int value, String valueStr) {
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
