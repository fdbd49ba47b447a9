/*
 * Shows the categories passed in as arguments in a five-column grid. Tapping a category opens the
 * goods list for it with this fragment's shop type. It must be created through newInstance,
 * because initViews reads both values back from the arguments bundle.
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
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.ui.activity.GoodsListActivity;
import com.norlabex.rabbit.ui.adapter.ShopCategoryAdapter;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopCateFragment extends BaseFragment {

    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;

    private int shopType;

    /**
     * Packs the category list as a Serializable ArrayList under "cates" and the shop type under
     * "shop_type". These are the keys initViews reads.
     */
    public static ShopCateFragment newInstance(ArrayList<CateBean> cates, int shopType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cates", cates);
        bundle.putInt("shop_type", shopType);

        ShopCateFragment fragment = new ShopCateFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_cate;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // This is an unchecked cast of whatever newInstance stored.
        List<CateBean> cates = (List<CateBean>) bundle.getSerializable("cates");
        // Falls back to shop type 1 when the key is absent.
        shopType = bundle.getInt("shop_type", 1);

        requirementCateRlv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        ShopCategoryAdapter categoryAdapter = new ShopCategoryAdapter(getContext(), cates);
        requirementCateRlv.setAdapter(categoryAdapter);
        // Both spacing values are 0 dp, so items get no extra gaps.
        requirementCateRlv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 0)));
        // The last listener argument is the tapped CateBean. shopType is read from the field at
        // click time.
        categoryAdapter.setOnItemClickListener((itemView, viewType, holder, position, datas) -> {
            CateBean cateBean = datas;
            GoodsListActivity.startGoodsListActivity(mActivity, cateBean, shopType);
        });
    }
}
