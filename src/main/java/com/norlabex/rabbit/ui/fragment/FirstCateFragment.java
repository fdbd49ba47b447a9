/*
 * Shows a five-column grid of categories passed in through the arguments, and routes a tap to a
 * screen chosen by the category's location type. The fragment has to be made through newInstance
 * so that initViews finds the list; without arguments the grid gets no adapter.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.ui.activity.AllCategoryActivity;
import com.norlabex.rabbit.ui.activity.CommonTabLayoutActivity;
import com.norlabex.rabbit.ui.activity.GoodPartmentActivity;
import com.norlabex.rabbit.ui.activity.LocalFeatureActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.norlabex.rabbit.ui.adapter.FirstReqCateAdapter;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FirstCateFragment extends BaseFragment {

    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;

    public static FirstCateFragment newInstance(ArrayList<RequirementCate> cates) {
        Bundle bundle = new Bundle();
        // The ArrayList parameter type lets the list be stored as a Serializable.
        bundle.putSerializable("cates", cates);
        FirstCateFragment fragment = new FirstCateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_requirement_cate;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // Unchecked cast of the list that newInstance stored under the same "cates" key.
        List<RequirementCate> cates = (List<RequirementCate>) args.getSerializable("cates");
        requirementCateRlv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The adapter uses mActivity from the base class and the same cates list that a type-0 tap
        // later forwards.
        FirstReqCateAdapter firstReqCateAdapter = new FirstReqCateAdapter(mActivity, cates);
        requirementCateRlv.setAdapter(firstReqCateAdapter);
        // Both spacing arguments are 0 dp, so dip2px gives 0 px at any density.
        requirementCateRlv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 0)));
        // Open the target screen according to the category's location type
        firstReqCateAdapter.setOnItemClickListener((view1, itemView, viewHolder, position, o) -> {
            RequirementCate firstCate = o;
            int locationType = firstCate.getLocation_type();
            if (locationType == 0) {
                // Type 0 passes the whole category list along with the tapped category.
                CommonTabLayoutActivity.startCommonTabLayoutActivity(mActivity, cates, firstCate);
            } else if (locationType == 1) {
                WebViewActivity.showH5(getContext(), firstCate.getUrl());
            } else if (locationType == 2) {
                LocalFeatureActivity.startLocalFeatureActivity(getContext());
            } else if (locationType == 3) {
                GoodPartmentActivity.startLocalFeatureActivity(getContext());
            } else if (locationType == 99) {
                // Only types 0, 1, 2, 3 and 99 are handled; for any other type the tap does
                // nothing.
                AllCategoryActivity.startSelectRequirementsActivity(getContext());
            }

        });
    }
}
