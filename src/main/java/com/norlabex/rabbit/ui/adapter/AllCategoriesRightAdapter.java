/*
 * Renders right-hand category sections. Each row shows a title and a three-column grid whose
 * content comes from the API for that item's id. Every bind creates a new empty content adapter,
 * attaches it and starts a request. When a non-empty list arrives, it goes into that adapter.
 * Binding a row again, for example after scrolling back to it, sends a new request and replaces
 * the grid's adapter.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateBean;
import com.norlabex.rabbit.network.core.ApiClient;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class AllCategoriesRightAdapter extends BaseQuickAdapter<AllCateBean.ListBean, BaseViewHolder> {
    public AllCategoriesRightAdapter(int layoutResId, @Nullable List<AllCateBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllCateBean.ListBean item) {
        TextView nameTv = helper.getView(R.id.tv_right_item_name);
        nameTv.setText(item.getTitle());

        RecyclerView contentRv = helper.getView(R.id.rv_right_item);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        contentRv.setLayoutManager(gridLayoutManager);

        // BaseQuickAdapter treats null data as an empty list, so the grid starts empty until the
        // response arrives.
        AllCategoriesRightContentAdapter categoriesRightContentAdapter = new AllCategoriesRightContentAdapter(R.layout.item_all_categories_right_content, null);
        contentRv.setAdapter(categoriesRightContentAdapter);

        // The adapter is passed in so the response fills the grid created for this bind.
        getThirdClassificationData(categoriesRightContentAdapter, item.getId());
    }

    private void getThirdClassificationData(AllCategoriesRightContentAdapter adapter, int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getApi().getSecondAndThirdClassificationData(params).map(ApiClient::map).subscribe(new Subscriber<List<AllCateBean.ListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<AllCateBean.ListBean> bean) {
                // A null or empty response leaves the grid empty.
                if (bean != null && bean.size() > 0) {
                    adapter.setNewData(bean);
                }
            }
        });
    }
}
