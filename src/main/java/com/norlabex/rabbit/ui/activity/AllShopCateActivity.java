/*
 * Shows a two-pane category browser: a left list of top-level categories and a right list with a
 * banner header followed by one section per category. getDataFromServer chooses an endpoint by
 * shopType and fills both lists with the same category objects, so a selection flag set in one
 * list shows in the other. Tapping a left item scrolls the right list to its section. Scrolling
 * the right list re-selects the left item, unless the scroll came from that tap. getBanner loads
 * the header pager, which a Handler advances every 3 seconds until onDestroy removes the pending
 * messages.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateBean;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.BaseOverlayPageAdapter;
import com.norlabex.rabbit.ui.adapter.CateShopAdapter;
import com.norlabex.rabbit.ui.adapter.CateShopListAdapter;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.jianke.ui.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class AllShopCateActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.selectRequirementRV)
    RecyclerView selectRequirementRV;
    @BindView(R.id.cateRlv)
    RecyclerView cateRlv;
    private CateShopAdapter categoryAdapter;
    /**
     * mCates is the server list used by the right adapter and by both handlers; mDates holds the
     * same element objects for the left adapter, so setSelected on either is seen by both.
     */
    private List<AllCateBean> mCates, mDates;
    private CateBean cateBean; //从上一个界面传过来的 cate
    private CateShopListAdapter cateListAdapter;
    /**
     * Not bound from the layout; it is looked up inside the header inflated in initContentList.
     */
    ViewPager viewpager;

    /**
     * Chooses the category endpoint, with values 1 to 4, and is passed on to the goods screen; it
     * defaults to 1 when the extra is absent.
     */
    private int shopType;
    private List<BannerBean> mData;
    // 滚动时是否按首个可见项选中左侧（点击左侧引起的滚动为 false）
    private boolean selectLeftOnScroll = true;


    // 轮播图
    private static final int MSG_REFRESH = 1;
    private static final int MSG_LUN = 2;
    /**
     * On each MSG_LUN the pager moves forward one page and the handler reposts the same message
     * 3000 ms later, so the loop continues until onDestroy removes it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LUN) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                handler.sendEmptyMessageDelayed(MSG_LUN, 3000);
            }
        }
    };


    /**
     * The extras are read back by handleIntent under the keys "cate" and "shop_type".
     */
    public static void startAllShopCateActivity(Context context, CateBean cateBean, int type) {
        Intent intent = new Intent(context, AllShopCateActivity.class);
        intent.putExtra("cate", cateBean);
        intent.putExtra("shop_type", type);
        context.startActivity(intent);
    }


    private void handleIntent() {
        cateBean = (CateBean) getIntent().getSerializableExtra("cate");
        shopType = getIntent().getIntExtra("shop_type", 1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The first tick runs only after initViews returns, by which time initContentList has
        // assigned viewpager.
        handler.sendEmptyMessageDelayed(MSG_LUN, 3000);

        handleIntent();
        initTitleBar();
        initContentList();
        // init right
        mDates = new ArrayList<>();
        categoryAdapter = new CateShopAdapter(mContext, mDates);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        selectRequirementRV.setLayoutManager(layoutManager);
        selectRequirementRV.addItemDecoration(new SpacesItemDecoration(0, UiUtils.dip2px(this, 16)));
        selectRequirementRV.setAdapter(categoryAdapter);

        // Marks only the tapped category as selected, then scrolls the right list to pos + 1
        // because its position 0 is the banner header, so tapping item 2 brings row 3 to the top.
        // Clearing selectLeftOnScroll stops the scroll this causes from overriding the tapped
        // selection.
        categoryAdapter.setOnItemClickListener((parent, view, vh, pos, itemData) -> {
            if (mCates == null) {
                return;
            }

            for (AllCateBean allCateBean : mCates) {
                allCateBean.setSelected(false);
            }

            mCates.get(pos).setSelected(true);
            categoryAdapter.notifyDataSetChanged();

            LinearLayoutManager manager = (LinearLayoutManager) cateRlv.getLayoutManager();

            manager.scrollToPositionWithOffset(pos + 1, 0);
            selectLeftOnScroll = false;
        });

        cateRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager manager = (LinearLayoutManager) cateRlv.getLayoutManager();

                // findFirstVisibleItemPosition counts the header, so it is one more than the
                // category index.
                int firstPosition = manager.findFirstVisibleItemPosition();
                int lastPosition = manager.findLastVisibleItemPosition();

                if (firstPosition != RecyclerView.NO_POSITION) {
                    // Keeps the left list scrolled near the same index as the first visible right
                    // row.
                    selectRequirementRV.smoothScrollToPosition(firstPosition);
                    if (selectLeftOnScroll) {
                        if (mCates != null) {
                            for (AllCateBean mNeedsCateBean : mCates) {
                                mNeedsCateBean.setSelected(false);
                            }

                            if (!mCates.isEmpty()) {
                                // Subtracting 1 removes the header offset and max(…, 0) maps the
                                // header itself to the first category: first visible row 3 selects
                                // category 2, and row 0 or 1 selects category 0.
                                mCates.get(Math.max(firstPosition - 1, 0)).setSelected(true);
                            }

                        }
                        categoryAdapter.notifyDataSetChanged();
                    }
                    // Reset after every scroll event, so only the first scroll callback after a
                    // tap skips reselection.
                    selectLeftOnScroll = true;
                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newStatus) {
                super.onScrollStateChanged(recyclerView, newStatus);
            }
        });

        getDataFromServer();
        getBanner();
    }


    /**
     * Loads the banner images with type 2 into the header pager; the pager is hidden when the list
     * is empty or null.
     */
    private void getBanner() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        ApiClient.getApi().cateBanner(params)
                .subscribe(new Subscriber<BaseResponse<List<BannerBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BannerBean>> listBaseResponse) {
                        // Either this response or the category response may arrive first; each one
                        // dismisses the loading shown by getDataFromServer.
                        dismissLoading();
                        if (listBaseResponse.getCode() == 200) {
                            mData = listBaseResponse.getData();


                            if (mData == null || mData.size() == 0) {
                                viewpager.setVisibility(View.GONE);
                            } else {
                                viewpager.setVisibility(View.VISIBLE);
                            }
                            if (mData == null) {
                                return;
                            }
                            BaseOverlayPageAdapter adapter = new BaseOverlayPageAdapter(mContext);
                            adapter.setImgUrlsAndBindViewPager(viewpager, mData, 3);
                            viewpager.setAdapter(adapter);
                            // Starting at size × 1000 (for example item 5000 for 5 banners) leaves
                            // many pages on both sides, so the handler's endless +1 advance and
                            // backward swipes have room.
                            viewpager.setCurrentItem(mData.size() * 1000);
                        } else {
                            ShowMessage.showToast(mContext, listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Returns the index of the first selected entry, or 0 if none is selected or the list is
     * empty.
     */
    private int getSelectPos(List<AllCateBean> mNeedsCateBeanList) {
        for (int i = 0; i < mNeedsCateBeanList.size(); i++) {
            AllCateBean cate = mNeedsCateBeanList.get(i);
            if (cate.isSelected()) {
                return i;
            }
        }
        return 0;
    }


    private void initTitleBar() {
        titleTV.setText("全部分类");
    }

    private void initContentList() {
        cateRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cateListAdapter = new CateShopListAdapter(this);
        cateRlv.setAdapter(cateListAdapter);
        // Inflated with cateRlv as parent but not attached, so it gets RecyclerView layout params;
        // as the adapter's header it shifts every category row down by one.
        View headerView = LayoutInflater.from(this).inflate(R.layout.banner_category, cateRlv, false);
        viewpager = (ViewPager) headerView.findViewById(R.id.rv);
        cateListAdapter.setHeaderView(headerView);

        // Opens the goods list for the tapped category and carries shopType forward.
        cateListAdapter.setOnCateItemCLickLIstener(clickCateBean -> MoreRecommandGoodsActivity.startMoreGoodsActivity(this, clickCateBean, shopType));
    }


    /**
     * 获取左侧分类列表
     */
    private void getDataFromServer() {
        showLoading();

        Observable<BaseResponse<ArrayList<AllCateBean>>> call = null;
        switch (shopType) {
            case 1:
                call = ApiClient.getApi().getShopAllCateData();
                break;
            case 2:
                call = ApiClient.getApi().getStrictShopAllCateData();
                break;

            case 3:
                call = ApiClient.getApi().getFeatureShopAllCateData();
                break;
            case 4:
                call = ApiClient.getApi().getDoorServiceAllCateData();
                break;
        }


        // ApiClient::map turns the wrapped response into the category list; on success the loading
        // is dismissed and mCates takes the result, even when it is empty.
        call.map(ApiClient::map)
                .subscribe(cateBeans -> {
                            dismissLoading();
                            mCates = cateBeans;

                            if (cateBeans != null && cateBeans.size() > 0) {
                                // The first category is selected by default; the same objects go
                                // to both adapters. A null or empty result leaves both lists
                                // unchanged.
                                initFirstCate(cateBeans);
                                cateBeans.get(0).setSelected(true);

                                cateListAdapter.setDatas(cateBeans);

                            }
                        },
                        e -> {
                            // On failure the loading is dismissed and the error message is shown
                            // as a toast.
                            dismissLoading();

                            ShowMessage.showToast(mContext, e.getMessage());
                        });
    }

    /**
     * Refills mDates in place, because that list was handed to the left adapter's constructor.
     */
    private void initFirstCate(List<AllCateBean> firstCates) {
        mDates.clear();
        mDates.addAll(firstCates);

        categoryAdapter.setDatas(mDates);
    }



    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the auto-advance from touching the pager after
        // destruction; the null argument clears every remaining message and callback.
        handler.removeMessages(MSG_REFRESH);
        handler.removeMessages(MSG_LUN);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_requirements;
    }
}
