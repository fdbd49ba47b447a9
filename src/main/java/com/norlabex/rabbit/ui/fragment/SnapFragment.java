/*
 * Shows a vertical list of SnapInfo list entries for the id passed in the fragment arguments,
 * loaded once when the views are set up. newInstance stores the id in a Bundle, initViews reads it
 * back and calls getData, and getData's subscriber fills the shared list and hands it to a newly
 * built SnapAdapter through initContextList. The empty-state layout is shown only when the first
 * page comes back with no rows.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.SnapInfo;
import com.norlabex.rabbit.model.TextBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.SnapAdapter;
import com.norlabex.rabbit.utils.Log;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class SnapFragment extends BaseFragment {

    /**
     * Id read from the "id" argument; stays 0 when no arguments were set.
     */
    private int id;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Page number; the list is cleared and the empty view can appear only while this equals 1.
     */
    private int page = 1;
    /**
     * Rows displayed by the adapter; the same list object is passed to SnapAdapter, so what is
     * added here is what the list shows.
     */
    private List<SnapInfo.DataBean.ListBean> list = new ArrayList<>();

    public static SnapFragment newInstance(int id) {
        SnapFragment fragment = new SnapFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_snap;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        Log.e("initViwesw", "initViews: " + id);
        TextBean bean = new TextBean();
        getData();
    }

    /**
     * 获取列表
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent as a string, e.g. 12 becomes "12".
        map.put("id", id + "");
        ApiClient.getApi().getCommunityLikeListData(map).subscribe(new Subscriber<BaseResponse<SnapInfo.DataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error only the loading indicator is dismissed; the list and the empty view
                // keep their current state.
                cancelLoading();
            }

            @Override
            public void onNext(BaseResponse<SnapInfo.DataBean> dataBeanBaseResponse) {

                List<SnapInfo.DataBean.ListBean> rows = dataBeanBaseResponse.getData().getList();
                // A null row list returns before the list or any view is touched.
                if (rows == null) return;
                // The first page replaces the current rows instead of appending to them.
                if (page == 1) list.clear();
                if (rows == null || rows.size() <= 0) {
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyRl.setVisibility(View.GONE);
                    list.addAll(rows);
                    // Each non-empty response builds a new adapter and layout manager instead of
                    // notifying the existing adapter.
                    initContextList();
                }
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initContextList() {

        SnapAdapter adapter = new SnapAdapter(getActivity(), R.layout.item_snap, list);
        lv.setAdapter(adapter);
        lv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }


}
