package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class PlayerCommentsListBean implements Serializable {
    private List<PlayerCommentsListBean.ListBean> list;
    private int number;

    public List<PlayerCommentsListBean.ListBean> getList() {
        return list;
    }

    public void setList(List<PlayerCommentsListBean.ListBean> list) {
        this.list = list;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public static class ListBean implements Serializable {
    }
}
