/*
 * Shows a two-pane category browser: top-level categories on the left and, for the selected one,
 * its sub-categories on the right. initViews builds the left list, requests the top-level
 * categories and builds the right list. When the first response arrives, the first entry is marked
 * selected and its sub-categories are requested. Tapping a left entry re-marks the selection and
 * requests that entry's sub-categories by its id. leftList is shared by the adapter and both
 * handlers, so changes made in either handler show once setNewData is called.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateBean;
import com.norlabex.rabbit.model.AllCategoriesBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.AllCategoriesLeftAdapter;
import com.norlabex.rabbit.ui.adapter.AllCategoriesRightAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 全部分类
 */
public class SpecialtyAllCategoriesActivity extends BaseActivity {

    @BindView(R.id.rv_left_classification)
    RecyclerView mLeftRv;
    private AllCategoriesLeftAdapter mLeftAdapter;
    @BindView(R.id.rv_right_content)
    RecyclerView mRightRv;
    private AllCategoriesRightAdapter mRightadapter;


    private List<AllCategoriesBean> leftList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specialty_all_categories;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initLeftRv must run before the request because the response handler writes into leftList
        // and mLeftAdapter.
        initLeftRv();//左侧分类布局
        getFirstClassificationData();
        initRightRv();//右侧子分类

        findViewById(R.id.iv_all_categories_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialtyAllCategoriesActivity.this.finish();
            }
        });

    }

    /**
     * 初始化左侧分类布局
     */
    private void initLeftRv() {
        leftList = new ArrayList<>();
        mLeftRv.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new AllCategoriesLeftAdapter(R.layout.item_all_categories_left, leftList);
        mLeftRv.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < leftList.size(); i++) {
                    // Selection is matched by title, not by position: every entry whose title
                    // equals the tapped one is marked. For titles A, B, A with position 2 tapped,
                    // positions 0 and 2 are both marked.
                    leftList.get(i).setClick(leftList.get(i).getTitle().equals(leftList.get(position).getTitle()));
                }
                // Passes the same list back so the adapter redraws the changed selection flags.
                mLeftAdapter.setNewData(leftList);
                getSecondClassificationData(leftList.get(position).getId());//请求的接口 参数就是点击的这个一级类目所对应的Id
            }
        });
    }

    /**
     * 获取一级分类
     */
    private void getFirstClassificationData() {
        ApiClient.getApi()
                .getFirstClassificationData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<AllCategoriesBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures are ignored and the left pane keeps whatever it showed.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<AllCategoriesBean> list) {
                        // The old entries are cleared before the size check, so a null or empty
                        // answer leaves leftList empty without refreshing the adapter or
                        // requesting sub-categories.
                        leftList.clear();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Only index 0 starts selected, which matches the sub-categories
                                // requested just below.
                                list.get(i).setClick(i == 0);
                            }
                            leftList.addAll(list);
                            mLeftAdapter.setNewData(leftList);
                            getSecondClassificationData(leftList.get(0).getId());
                        }
                    }
                });
    }

    /**
     * 初始化右侧RV
     */
    private void initRightRv() {
        mRightRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the list is filled by getSecondClassificationData.
        mRightadapter = new AllCategoriesRightAdapter(R.layout.item_all_categories_right, null);
        mRightRv.setAdapter(mRightadapter);
    }

    /**
     * 获取二级分类放在右边的RV中
     */
    private void getSecondClassificationData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi()
                .getSecondAndThirdClassificationData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<AllCateBean.ListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<AllCateBean.ListBean> list) {
                        // A null or empty answer keeps the previously shown sub-categories on
                        // screen; only a non-empty list replaces them.
                        if (list != null && list.size() > 0) {
                            mRightadapter.setNewData(list);
                        }
                    }
                });
    }
}
