/*
 * Shows a grid of requirement categories passed in through the fragment arguments and opens the
 * category screen when one is tapped. newInstance packs the categories, the column flag and the
 * entry type into a Bundle; initViews reads them back and picks which of two starters handles a
 * tap.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.ui.activity.CommonTabLayoutActivity;
import com.norlabex.rabbit.ui.adapter.SecondRequirementCateAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecondCateFragment extends BaseFragment {

    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;

    /**
     * isFive selects five grid columns instead of four; enterType 1 selects the first starter
     * below.
     */
    public static SecondCateFragment newInstance(ArrayList<RequirementCate> cates, boolean isFive, int enterType) {

        Bundle args = new Bundle();
        args.putSerializable("cates", cates);
        args.putBoolean("isFive", isFive);
        args.putInt("enter_type", enterType);
        SecondCateFragment fragment = new SecondCateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_requirement_cate;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Without arguments no layout manager or adapter is set, so the grid stays empty.
        if (bundle == null) {
            return;
        }

        List<RequirementCate> cates = (List<RequirementCate>) bundle.getSerializable("cates");
        boolean isFive = bundle.getBoolean("isFive");
        // A missing entry type reads as 0, which falls through to the second starter.
        int enter_type = bundle.getInt("enter_type", 0);

        requirementCateRlv.setLayoutManager(new GridLayoutManager(getContext(), isFive ? 5 : 4));
        SecondRequirementCateAdapter adapter = new SecondRequirementCateAdapter(mActivity, cates);
        requirementCateRlv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, itemView, holder, position, data) -> {
            // Entry type 1 passes the tapped category as the third argument; any other value calls
            // startCommonTabLayoutActivity2 with the category first and fixed defaults for the
            // rest.
            if (enter_type == 1) {
                CommonTabLayoutActivity.startCommonTabLayoutActivity(mActivity, null, data);
            } else {
                CommonTabLayoutActivity.startCommonTabLayoutActivity2(getContext(), data, null, null, "", 0);
            }
        });
    }


}
