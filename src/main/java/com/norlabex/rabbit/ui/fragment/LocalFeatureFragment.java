/*
 * Shows local specialties of one feature type as a horizontal category row above a vertical item
 * list. initViews reads the LocalFeatureType from the arguments and sets up both adapters, then
 * requests that type's categories; the first category's id goes into foodtype and its item list is
 * fetched. Tapping a category sets foodtype and fetches again, and tapping an item opens a detail
 * screen chosen by the type, 1 for food and 2 for specialty. Request errors are ignored, so the
 * lists stay as they were.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LocalFeature;
import com.norlabex.rabbit.model.LocalFeatureCate;
import com.norlabex.rabbit.model.LocalFeatureType;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.FoodDetailActivity;
import com.norlabex.rabbit.ui.activity.SpecialtlyDetailActivity;
import com.norlabex.rabbit.ui.adapter.FoodsListAdapter;
import com.norlabex.rabbit.ui.adapter.LocalFeatureCateAdapter;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 本地特色
 */

public class LocalFeatureFragment extends BaseFragment {
    @BindView(R.id.fatureCateRlv)
    RecyclerView fatureCateRlv;
    @BindView(R.id.foodListRlv)
    RecyclerView foodListRlv;
    /**
     * Null when the argument is missing, in which case getDataFromServer sends no request.
     */
    private LocalFeatureType localFeatureType;
    private LocalFeatureCateAdapter localFeatureCateAdapter;
    /**
     * Id of the chosen category, sent as food_type by getFoodList.
     */
    private int foodtype;
    private FoodsListAdapter foodsListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_feature;
    }


    /**
     * Stores the feature as a Serializable under "feature", which handleIntent reads back.
     */
    public static LocalFeatureFragment newInstance(LocalFeatureType feature) {
        Bundle args = new Bundle();
        args.putSerializable("feature", feature);
        LocalFeatureFragment fragment = new LocalFeatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The arguments are read first, and both adapters must exist before getDataFromServer,
        // because its callbacks fill them.
        handleIntent();
        initCateList();
        initGoodsList();
        getDataFromServer();
    }

    private void initGoodsList() {
        foodListRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        foodsListAdapter = new FoodsListAdapter(getContext(), R.layout.item_food_list, null);
        // Puts a 10dp gap in the app background colour between list items.
        foodListRlv.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dip2px(getContext(), 10), getResources().getColor(R.color.app_color_bg)));
        foodListRlv.setAdapter(foodsListAdapter);
        foodsListAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
            LocalFeature localFeature = item;
            // The type is read at tap time; a type other than 1 or 2 opens nothing.
            int type = localFeatureType.getType();
            if (type == 1){
                FoodDetailActivity.startFoodDetailActivity(getContext(), localFeature);
            }else if (type == 2){
                SpecialtlyDetailActivity.startFoodDetailActivity(getContext(), localFeature);
            }


        });
    }

    private void initCateList() {
        fatureCateRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        localFeatureCateAdapter = new LocalFeatureCateAdapter(getContext(), R.layout.item_local_feature_cate, null);
        fatureCateRlv.setAdapter(localFeatureCateAdapter);
        // A category tap only changes foodtype and reloads the items; no selection state is
        // changed here.
        localFeatureCateAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
            LocalFeatureCate localFeatureCate = item;
            foodtype = localFeatureCate.getId();
            getFoodList();
        });
    }

    private void handleIntent() {
        localFeatureType = (LocalFeatureType) getArguments().getSerializable("feature");
    }

    private void getDataFromServer() {
        if (localFeatureType == null) {
            return;
        }
        getCateList();
    }

    private void getCateList() {
        Map<String, Object> params = new HashMap<>();
        // Categories are asked for by the feature type alone.
        params.put("type", localFeatureType.getType());
        ApiClient.getApi().foodTypes(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<LocalFeatureCate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<LocalFeatureCate> foodTypeBeans) {
                        // A null or empty category list changes nothing, and no item request
                        // follows.
                        if (foodTypeBeans != null && foodTypeBeans.size() > 0) {
                            localFeatureCateAdapter.setDatas(foodTypeBeans);
                            foodtype = foodTypeBeans.get(0).getId();
                            getFoodList();
                        }

                    }
                });
    }

    private void getFoodList() {
        Map<String, Object> params = new HashMap<>();
        // Example: feature type 1 with category 7 sends {type=1, food_type=7}.
        params.put("type", localFeatureType.getType());
        params.put("food_type", foodtype);
        ApiClient.getApi().foodList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<LocalFeature>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<LocalFeature> foodListBeans) {
                        // Any non-null list, even an empty one, replaces the adapter data; null
                        // leaves the previous items.
                        if (foodListBeans != null) {
                            foodsListAdapter.setDatas(foodListBeans);
                        }

                    }
                });
    }

}
