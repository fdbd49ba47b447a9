package com.norlabex.rabbit.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshLayoutUtils {

    /**
     * Ends whichever of refresh or load-more is running once a request has completed.
     */
    public static void onLoad(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }
}
