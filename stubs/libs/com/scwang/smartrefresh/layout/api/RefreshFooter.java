// Stand-in for SmartRefreshLayout's RefreshFooter: a view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Switches the footer to its "no more data" text. */
    boolean setNoMoreData(boolean noMoreData);
}
