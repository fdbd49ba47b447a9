package com.norlabex.rabbit.utils;

public class PageUtils {

    /** Items per page of the paged list requests. */
    public static final int LIMIT = 10;
}
