package com.norlabex.rabbit.model;

/**
 * A franchise project of the hot list (the user's collection): the same fields as ZhaoShangBean.
 */
public class HotShopFoodBean extends ZhaoShangBean {
}
