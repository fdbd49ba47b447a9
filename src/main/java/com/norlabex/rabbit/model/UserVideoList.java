/*
 * Wraps a single list of UserVideo entries; the getter returns the same list reference that was
 * set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class UserVideoList implements Serializable {
    private List<UserVideo> list;

    public List<UserVideo> getList() {
        return list;
    }

    public void setList(List<UserVideo> list) {
        this.list = list;
    }
}
