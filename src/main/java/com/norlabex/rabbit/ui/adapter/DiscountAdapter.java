/*
 * Builds one coupon-list page per IndicatorType. setData stores the tabs and the coupon kind, and
 * getItem creates a CouponListFragment from the tab's type and that kind. Each fragment reads both
 * from its arguments and loads page 1 once its views are set up. Load-more appends further pages,
 * keeping the fragment's own counter and list, while pull-to-refresh resets the counter to 1 so
 * the next answer replaces the list.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.model.MyCoupon;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.BaseFragment;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * My coupon tabs (unused / used / expired). Every page lists the user's coupons of its status for
 * one coupon kind (1 shop, 2 service).
 */
public class DiscountAdapter extends FragmentStatePagerAdapter {

    private List<IndicatorType> mData;
    /**
     * Passed to every page as its type argument; pages already created keep the kind they were
     * built with.
     */
    private int mKind;

    public DiscountAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<IndicatorType> data, int kind) {
        mData = data;
        mKind = kind;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The tab's type becomes the page's status argument, so the tab order decides which status
        // each page asks for.
        return CouponListFragment.newInstance(mData.get(position).getType(), mKind);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getName();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // A NullPointerException thrown while restoring saved pages is caught and dropped, so the
        // pager carries on without that restored state.
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }

    /**
     * One page of my coupons: status and kind go to u/myCoupon, page by page.
     */
    public static class CouponListFragment extends BaseFragment {

        private int mStatus;
        private int mType;
        /**
         * Next page to request; 1 means the first page, whose answer replaces the list instead of
         * extending it.
         */
        private int page = 1;
        /**
         * Accumulates every page received since the last first-page answer and is handed whole to
         * the adapter.
         */
        private final List<MyCoupon.ListBean> mCoupons = new ArrayList<>();
        private DiscountPopAdapter mAdapter;
        private SmartRefreshLayout refreshLayout;
        private View emptyRl;

        public static CouponListFragment newInstance(int status, int type) {
            Bundle args = new Bundle();
            args.putInt("status", status);
            args.putInt("type", type);
            CouponListFragment fragment = new CouponListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_provider_service;
        }

        @Override
        public void initViews(View view, @Nullable Bundle savedInstanceState) {
            mStatus = getArguments().getInt("status");
            mType = getArguments().getInt("type");
            RecyclerView serviceRlv = view.findViewById(R.id.serviceRlv);
            refreshLayout = view.findViewById(R.id.mallSRL);
            emptyRl = view.findViewById(R.id.emptyRl);
            mAdapter = new DiscountPopAdapter(getContext(), R.layout.item_discount_list_pop, null);
            serviceRlv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            serviceRlv.setAdapter(mAdapter);
            refreshLayout.setOnRefreshListener(layout -> {
                page = 1;
                getDataFromServer();
            });
            // The counter moves before the request, so the request carries the new number, for
            // example 2 right after the first page.
            refreshLayout.setOnLoadMoreListener(layout -> {
                page++;
                getDataFromServer();
            });
            getDataFromServer();
        }

        private void getDataFromServer() {
            Map<String, Object> params = new HashMap<>();
            params.put("status", mStatus);
            params.put("type", mType);
            params.put("page", page);
            // Sends status, type and page as the parameter map, passes the response through
            // ApiClient.map and receives a MyCoupon.
            ApiClient.getApi().myCoupon(params)
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<MyCoupon>() {
                        @Override
                        public void onCompleted() {
                            // Completion and error both hand the layout to
                            // SmartRefreshLayoutUtils.onLoad, so the same step follows success and
                            // failure.
                            SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        }

                        @Override
                        public void onError(Throwable e) {
                            SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        }

                        @Override
                        public void onNext(MyCoupon myCoupon) {
                            if (page == 1) {
                                mCoupons.clear();
                            }
                            // A null answer or list adds nothing but still refreshes the adapter
                            // and the empty view.
                            List<MyCoupon.ListBean> list = myCoupon == null ? null : myCoupon.getList();
                            if (list != null) {
                                mCoupons.addAll(list);
                            }
                            mAdapter.setDatas(mCoupons);
                            emptyRl.setVisibility(mCoupons.isEmpty() ? View.VISIBLE : View.GONE);
                            // Load-more stays on only while a page brought items. An empty or
                            // missing page turns it off until the next answer with items, such as
                            // one after a refresh.
                            refreshLayout.setEnableLoadMore(list != null && list.size() > 0);
                        }
                    });
        }
    }
}
