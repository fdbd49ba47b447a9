/*
 * Pairs a path string with an int type in a Serializable bean; neither field is checked, and the
 * code gives the type values no meaning.
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;

public class EbLivingBean implements Serializable {
    private String path;
    private int type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
