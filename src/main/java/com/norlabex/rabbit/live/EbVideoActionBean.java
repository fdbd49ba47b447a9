/*
 * Carries three int values in a Serializable bean: an entrance type, a follow value and a type.
 * All of them start at 0, so a field that was never set cannot be told apart from one set to 0.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;

public class EbVideoActionBean implements Serializable {
    private int entranceType;
    private int isFollow;
    private int type;

    public int getEntranceType() {
        return entranceType;
    }

    public void setEntranceType(int entranceType) {
        this.entranceType = entranceType;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
