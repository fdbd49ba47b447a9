package com.norlabex.rabbit.model;

/**
 * Demand status as shown in the user's demand list: value is the status, valueStr its label; status 2 is a
 * cancelled or closed demand.
 */
public enum DemandType {
    NORMAL(1, "未接单"),
    CANCELED(2, "已取消");

    private final int value;
    private final String valueStr;

    DemandType(int value, String valueStr) {
        this.value = value;
        this.valueStr = valueStr;
    }

    public int getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }

    public static DemandType parseDemandType(int status) {
        return status == CANCELED.value ? CANCELED : NORMAL;
    }
}
