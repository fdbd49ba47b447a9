package com.norlabex.rabbit.interf;

/**
 * Set-up steps of a composite view: find its children, fill them, then attach listeners.
 */
public interface IViews {

    void getViews();

    void setViews();

    void setListener();
}
