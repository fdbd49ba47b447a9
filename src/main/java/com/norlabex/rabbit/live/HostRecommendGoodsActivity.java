/*
 * A screen listing the goods a host recommends, in a two-column, paged grid under a collapsing
 * header. The start method packs the title, goods total, avatar URL and user id into the intent.
 * initViews reads them, sets up the header fade, the grid and the pull listeners, then loads page
 * 1. The page field is shared by refresh, load-more and the response callbacks: refresh resets it
 * to 1, load-more advances it, and a failed request steps it back so the next load-more asks for
 * the same page again. A page-1 response replaces the list, later pages append, and an empty
 * response turns load-more off.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.BaseActivity;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.Subscriber;

public class HostRecommendGoodsActivity extends BaseActivity {

    @BindView(R.id.cl_recommend_goods_titlebar)
    ConstraintLayout titlebarRL;
    @BindView(R.id.civ_recommend_goods_avatar)
    ImageView mAvatar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Records which side of full header opacity the last scroll landed on. It starts true, so the
     * first scroll that leaves the header partly transparent flips it to false.
     */
    private boolean isbar = true;
    @BindView(R.id.tv_recommend_goods_title_name)
    TextView mTitleName;
    @BindView(R.id.rv_recommend_goods_list)
    RecyclerView mRecommendGoodsRv;
    @BindView(R.id.srl_recommend_goods)
    SmartRefreshLayout mRecommendGoodsSrl;
    @BindView(R.id.nsv_host_recommend_empty)
    NestedScrollView mEmptyLayout;
    @BindView(R.id.tv_recommend_goods_name)
    TextView mUserName;
    @BindView(R.id.tv_recommend_goods_num)
    TextView mRecommendGoodsNum;

    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    private MainShopListAdapter mAdapter;
    /**
     * Holds every loaded page in order. The whole list is handed to the adapter again after each
     * append.
     */
    private List<MainGoodsListBean> mList = new ArrayList<>();
    private int userId;

    /**
     * @param title 标题
     */
    public static void startHostRecommentdGoodsActivity(Context context, String title, String goodsTotal,
                                                        String avatarUrl, int userId) {
        // These extra keys must match the ones read in handleIntent. goodsTotal travels as a
        // string and is shown as is.
        Intent intent = new Intent(context, HostRecommendGoodsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("goodsTotal", goodsTotal);
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_host_recommend_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // handleIntent runs first because the initial request below needs userId from the intent.
        handleIntent();
        initTitleBar();
        initRecyclerView();
        initRefreshLayout();
        getRecommendGoodsData();
    }

    private void handleIntent() {
        String title = getIntent().getStringExtra("title");
        mTitleName.setText(title);
        // The same title fills both the collapsed bar title and the name under the avatar.
        mUserName.setText(title);
        String avatarUrl = getIntent().getStringExtra("avatarUrl");
        ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, avatarUrl, mAvatar);
        String goodsTotal = getIntent().getStringExtra("goodsTotal");
        mRecommendGoodsNum.setText(goodsTotal);
        // Falls back to 0 when the extra is missing, and 0 is then sent as user_id.
        userId = getIntent().getIntExtra("userId", 0);
    }

    /**
     * 按标题栏高度设置头像上边距
     */
    private void initTitleBar() {
        // Posted so that the title bar has been laid out before its height is read; before layout
        // the height would be 0. Example: a 120 px bar gives the avatar a top margin of 120 px
        // plus 17 dp.
        titlebarRL.post(() -> {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mAvatar.getLayoutParams();
            params.topMargin = titlebarRL.getHeight() + UIUtil.dip2px(mContext, 17);
            mAvatar.setLayoutParams(params);
        });

        //监听AppBarLayout的偏移量
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The title bar's height is the scroll distance over which the header fades in fully.
            final int total = titlebarRL.getHeight();
            //最大滑动距离
            float distance = Math.min(Math.abs(verticalOffset), total);
            //计算比例
            float scale = distance / total;
            //绘制背景
            titlebarRL.setBackgroundColor(changeAlpha(Color.parseColor("#2A2C2D"), scale));
            mTitleName.setTextColor(changeAlpha(getResources().getColor(R.color.white), scale));
            //处理状态栏

            if (scale == 1 && !isbar) {
                isbar = true;
                mTitleName.setTextColor(getResources().getColor(R.color.white));
                LightStatusBarUtils.setLightStatusBar(mContext, true);
            } else if (scale != 1 && isbar) {
                isbar = false;
                mTitleName.setTextColor(getResources().getColor(R.color.white));
            }
        });
    }

    // 处理透明变化
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    private void initRecyclerView() {
        // Two items per row.
        mRecommendGoodsRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter starts with no data and is filled by setDatas after the first response.
        mAdapter = new MainShopListAdapter(mContext, R.layout.item_main_shop_list, null);
        mRecommendGoodsRv.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mRecommendGoodsSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onNext clear the old list, so a refresh replaces it instead
                // of appending.
                page = 1;
                getRecommendGoodsData();
            }
        });

        mRecommendGoodsSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and stepped back in onError if the
                // request fails.
                page += 1;
                getRecommendGoodsData();
            }
        });
    }

    @OnClick(R.id.iv_recommend_goods_back)
    public void onClick(View view) {
        int id = view.getId();
        // The back view is the only view bound to this handler.
        if (id == R.id.iv_recommend_goods_back) {
            finish();
        }
    }


    /**
     * 获取主播推荐的商品列表
     */

    private void getRecommendGoodsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("page", page);
        // ApiClient::map unwraps the response into a RecommendGoodsBean before onNext receives it.
        ApiClient.getApi().getRecommendGoods(map).map(ApiClient::map).subscribe(new Subscriber<RecommendGoodsBean>() {
            @Override
            public void onCompleted() {
                // Ends the refresh or load-more animation when the request completes; onError does
                // the same on failure.
                SmartRefreshLayoutUtils.onLoad(mRecommendGoodsSrl);
            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(mContext, e.toString(), 1);
                SmartRefreshLayoutUtils.onLoad(mRecommendGoodsSrl);
                // Undoes the advance made by load-more, but never drops below page 1.
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onNext(RecommendGoodsBean bean) {
                List<MainGoodsListBean> beanList = bean.getList();

                // On page 1 the list is cleared even when the response is empty, so a refresh that
                // returns nothing drops the old items.
                if (page == 1) {
                    mList.clear();
                }

                // Non-empty pages are appended and the full list is rebound to the adapter.
                if (beanList != null && beanList.size() > 0) {
                    mList.addAll(beanList);
                    mAdapter.setDatas(mList);
                    mRecommendGoodsRv.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                } else {
                    // An empty page after the first leaves the current list on screen; only an
                    // empty first page shows the empty layout.
                    if (page == 1) {
                        mRecommendGoodsRv.setVisibility(View.GONE);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    }

                }
                // Load-more stays on only while the last page had items. Example: page 3 returning
                // an empty list turns it off until a refresh returns items again.
                if (beanList != null && beanList.size() > 0) {
                    mRecommendGoodsSrl.setEnableLoadMore(true);
                } else {
                    mRecommendGoodsSrl.setEnableLoadMore(false);
                }
            }
        });
    }
}
