package com.norlabex.rabbit.model;

/**
 * Demand status as shown in the user's demand list; status 4 is a cancelled or closed demand.
 */
public enum DemandType {
    NORMAL,
    CANCELED;

    public static DemandType parseDemandType(int status) {
        return status == 4 ? CANCELED : NORMAL;
    }
}
