/*
 * Connects NewsArticleFragment to its layout. The constructor finds the refresh layout and the
 * content list by id in the given root view and stores them on the fragment. unbind later clears
 * those references, and it may run only once for each binding.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsArticleFragment_ViewBinding implements Unbinder {
    private NewsArticleFragment target;

    @UiThread
    public NewsArticleFragment_ViewBinding(NewsArticleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found in source or the view has a
        // different type, so a layout without these ids fails here.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_news_article, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_news_article_content, "field 'mContentRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsArticleFragment target = this.target;
        // Nulling target before the fields are cleared makes a second unbind call throw rather
        // than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mContentRv = null;
    }
}
