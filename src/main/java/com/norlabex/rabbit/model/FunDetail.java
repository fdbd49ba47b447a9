/*
 * Serializable pair of lists, Financing rows and FunTitle entries, each exposed by a getter that
 * returns the stored list itself and is null until set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class FunDetail implements Serializable {
    private List<Financing> list;
    private List<FunTitle> types;

    public List<Financing> getList() {
        return list;
    }

    public void setList(List<Financing> list) {
        this.list = list;
    }

    public List<FunTitle> getTypes() {
        return types;
    }

    public void setTypes(List<FunTitle> types) {
        this.types = types;
    }
}
