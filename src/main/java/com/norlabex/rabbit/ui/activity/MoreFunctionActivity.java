/*
 * Shows a five-column grid of extra feature entries loaded from the server and opens a screen for
 * each tapped entry. initViews sets the title, creates an empty adapter, then requests the list;
 * on a response with code 200 the list fills the adapter and the item click handler is installed.
 * The handler picks the screen from the entry's module type, and for some types opens the shop
 * screen with a type number instead. The back icon closes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.SonServiceAdapter;
import com.norlabex.rabbit.utils.Log;

import java.util.List;

import rx.Subscriber;

/**
 * 更多分项入口
 * */

public class MoreFunctionActivity extends BaseActivity {

    /**
     * Layout used by BaseActivity for this screen.
     */
    @Override protected int getLayoutId() {
        return R.layout.activity_more_function;
    }

    @BindView(R.id.rv_funcation) RecyclerView mFuncationRv;
    @BindView(R.id.titleTV) TextView titleTV;

    /**
     * Created empty in initRecyclerView and filled only after a successful response.
     */
    private SonServiceAdapter mServiceAdapter;

    @Override protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("更多功能");
        // The adapter must exist before the request, because the response handler writes into it.
        initRecyclerView();
        getMoreFunctionData();
    }

    private void initRecyclerView() {
        // Starts with no data; the grid stays empty until the server answers.
        mServiceAdapter = new SonServiceAdapter(this, R.layout.item_more_function, null);
        mFuncationRv.setAdapter(mServiceAdapter);
        // Five cells per row.
        mFuncationRv.setLayoutManager(new GridLayoutManager(this, 5));
    }

    private void getMoreFunctionData() {
        ApiClient.getApi().getMainMoreData().subscribe(new Subscriber<BaseResponse<List<RequirementCate>>>() {
            @Override public void onCompleted() {

            }

            // Failures are only logged; the grid stays empty and no click handler is set.
            @Override public void onError(Throwable e) {
                Log.e("error", e.toString());
            }

            @Override public void onNext(BaseResponse<List<RequirementCate>> listBaseResponse) {
                // Any code other than 200 is ignored, leaving the grid as it was.
                if (listBaseResponse.getCode() == 200) {
                    mServiceAdapter.setDatas(listBaseResponse.getData());
                    // The click handler is set after each successful load, replacing any earlier
                    // one.
                    setSecondarySkip();
                }
            }
        });
    }

    /**
     * Only the back icon is routed here.
     */
    @OnClick({ R.id.backIV }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    private void setSecondarySkip() {
        mServiceAdapter.setOnItemClickListener((view, viewType, holder, position, item) -> {
            // Maps module type to a screen; 1, 6, 7 and 16 open the shop screen with types 3, 4, 2
            // and 1, and any type without a case, such as 20, does nothing.
            switch (item.getModule_type()) {
                case 1:
                    NewVersionShopActivity.newInstance(mContext, 3);
                    break;
                case 2:
                    startActivity(new Intent(mContext, ModelCorporateActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(mContext, TheBeltAndRoadActivity.class));
                    break;
                case 4://             创新
                    startActivity(new Intent(mContext, InnovationAgriculturalActivity.class));
                    break;
                case 5://             头条
                    startActivity(new Intent(mContext, LocalHeadlinesActivity.class));
                    break;
                case 6:
                    NewVersionShopActivity.newInstance(mContext, 4);
                    break;
                case 7:
                    NewVersionShopActivity.newInstance(mContext, 2);
                    break;
                case 8://         二手商品
                    startActivity(new Intent(mContext, SecondReplacementActivity.class));
                    break;
                case 9://          所有视频
                    startActivity(new Intent(mContext, AllVideosActivity.class));
                    break;
                case 10://        直播销售
                    startActivity(new Intent(mContext, LiveElectricityActivity.class));
                    break;
                case 11://          商学院
                    startActivity(new Intent(mContext, BusinessSchoolActivity.class));
                    break;
                case 12://      热点需求
                    startActivity(new Intent(mContext, HotRequirementActivity.class));
                    break;
                case 13://      招聘求职
                    startActivity(new Intent(mContext, ApplyJobActivity.class));
                    break;
                case 14://       积分商城
                    startActivity(new Intent(mContext, IntegralStoreActivity.class));
                    break;
                case 15:
                    startActivity(new Intent(mContext, LocalCommunityActivity.class));
                    break;
                case 16:
                    NewVersionShopActivity.newInstance(mContext, 1);
                    break;
                case 17://        企业服务
                    startActivity(new Intent(mContext, CorporateServiceActivity.class));
                    break;
                case 18://         招商咨询
                    startActivity(new Intent(mContext, ZhaoShangActivity.class));
                    break;
                case 19://         素材库
                    startActivity(new Intent(mContext, MaterialLibraryActivity.class));
                    break;
                case 21://         国学频道
                    // Cases 21 and 22 call startActivity on mContext rather than on this activity.
                    mContext.startActivity(new Intent(mContext,GuoXueChannelActivity.class));
                    break;
                case 22://         教育培训
                    mContext.startActivity(new Intent(mContext,EducationChannelActivity.class));
                    break;
            }
        });
    }
}
