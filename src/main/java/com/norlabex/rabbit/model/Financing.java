package com.norlabex.rabbit.model;

import java.io.Serializable;

public class Financing implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
