/*
 * Wraps a list of strings in a Serializable bean; the list is kept as given and may be null.
 */
package com.norlabex.rabbit.entity;

import java.io.Serializable;
import java.util.List;

public class Msg1 implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
