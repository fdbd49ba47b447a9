/*
 * Holds one service order as a plain serializable value: an integer id, a title, an amount kept as
 * text, and the integer id of the service it belongs to. Each is read and written through a
 * matching getter and setter.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ServiceOrder implements Serializable {
    private int id;
    private String title;
    private String amount;
    private int service_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }
}
