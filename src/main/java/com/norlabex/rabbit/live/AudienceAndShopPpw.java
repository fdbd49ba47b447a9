/*
 * A bottom popup that shows one of two lists in the same RecyclerView: the online audience of a
 * live room when the type is 1, or a paged list of recommended goods for a user otherwise. The two
 * setters must be called before the popup is shown, because onCreate reads the type, room id and
 * flags to pick the adapter and the first request. Load-more then repeats the matching request.
 * Goods pages accumulate in mList, and the audience list is replaced on every load.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AudienceAndShopPpw extends BottomPopupView {

    private TextView mTitleTv;
    private SmartRefreshLayout mShootingLiveGoodsSrl;
    private RecyclerView mGoodsListRv;
    /**
     * One-based goods page for the next request. Load-more increments it first and a failed
     * request steps it back, so after an error it names the last page that loaded again.
     */
    private int page = 1;
    /**
     * Goods collected across pages. It is cleared when page 1 answers, and this same list is
     * handed to the adapter on each non-empty page.
     */
    private List<MainGoodsListBean> mList = new ArrayList<>();
    private LivingShopAdapter mLivingGoodsAdapter;
    private String mTitle;
    /**
     * A value of 1 selects audience mode and any other value selects goods mode. It is read in
     * onCreate and in the load-more listener.
     */
    private int mType;
    private int mRoomId;
    private int mUserId;
    private Context context;

    private OnlineAudienceAdapter mOnlineAudienceAdapter;
    private boolean isAudicence = false;
    private boolean isShowBtn = false;

    public AudienceAndShopPpw(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this for chaining. The flags only reach OnlineAudienceAdapter when initRecyclerView
     * runs, so changing them after the popup is created has no effect.
     */
    public AudienceAndShopPpw setIsAudienceAndIsShowBtn(boolean isAudicence,boolean isShowBtn) {
        this.isAudicence = isAudicence;
        this.isShowBtn = isShowBtn;
        return this;
    }

    @Override
    protected void onCreate() {
        // Views must be looked up before the listener and adapter are attached, and the adapter
        // must exist before the first request because onNext writes to it.
        super.onCreate();
        initViwe();
        initRefreshLayout();
        initRecyclerView();
        if (mType == 1){
            getOnlineUserData();
        }else {
            getShootingLiveGoodsData();
        }

    }

    private void initViwe() {
        mTitleTv = findViewById(R.id.tv_audience_and_shop_title);
        mShootingLiveGoodsSrl = findViewById(R.id.srl_shooting_live_goods);
        mGoodsListRv = findViewById(R.id.rv_audience_and_shop_list);

        findViewById(R.id.iv_living_goods_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initRefreshLayout() {
        mShootingLiveGoodsSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Audience mode has no paging: each load-more fetches the whole room list again
                // and replaces the adapter data.
                if (mType == 1){
                    getOnlineUserData();
                }else {
                    // The page is advanced before the request so the request asks for the next
                    // page; onError undoes this on failure.
                    page++;
                    getShootingLiveGoodsData();
                }

            }
        });
    }

    private void initRecyclerView() {
        mGoodsListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        if (mType == 1){
            // The adapter starts with no data; rows arrive later through setDatas in
            // getOnlineUserData.
            mOnlineAudienceAdapter = new OnlineAudienceAdapter(getContext(), R.layout.item_online_audience, null,mRoomId,isAudicence,isShowBtn);
            mOnlineAudienceAdapter.setPpwObject(this);
            mGoodsListRv.setAdapter(mOnlineAudienceAdapter);
        }else {
            mLivingGoodsAdapter = new LivingShopAdapter(getContext(), R.layout.item_living_shop, null);
            mLivingGoodsAdapter.setPpwObject(this);
            mGoodsListRv.setAdapter(mLivingGoodsAdapter);
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_audience_and_shop;
    }

    private void getOnlineUserData() {
        Map<String, Object> map = new HashMap<>();
        // Only the room id is sent, so every call returns the same full list rather than a page.
        map.put("live_id", mRoomId);
        ApiClient.getApi().getOnlineUserData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<OnlineUserListBean>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both pass the layout to
                        // SmartRefreshLayoutUtils.onLoad, so the load-more state is settled
                        // whatever the outcome.
                        SmartRefreshLayoutUtils.onLoad(mShootingLiveGoodsSrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mShootingLiveGoodsSrl);
                    }

                    @Override
                    public void onNext(OnlineUserListBean onlineUserListBean) {
                        mOnlineAudienceAdapter.setDatas(onlineUserListBean.getUsers());
                    }
                });
    }

    private void getShootingLiveGoodsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", mUserId);
        map.put("page", page);
        ApiClient.getApi().getRecommendGoods(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<RecommendGoodsBean>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mShootingLiveGoodsSrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception text to the user and steps back a load-more page, so
                        // the next load-more asks for the same page again. A failed first page
                        // stays at 1.
                        ShowMessage.showToast(context, e.toString(), 1);
                        SmartRefreshLayoutUtils.onLoad(mShootingLiveGoodsSrl);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(RecommendGoodsBean recommendGoodsBean) {
                        // The title comes from the response total, not from the number of rows
                        // loaded so far.
                        mTitleTv.setText(String.valueOf("共" + recommendGoodsBean.getTotal() + "件商品"));
                        List<MainGoodsListBean> tempList = recommendGoodsBean.getList();
                        // A first-page answer replaces earlier rows instead of appending to them.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (tempList != null && tempList.size() > 0) {
                            mList.addAll(tempList);
                            mLivingGoodsAdapter.setDatas(mList);
                            mGoodsListRv.setVisibility(VISIBLE);
                        } else {
                            // Only an empty first page hides the list. An empty later page keeps
                            // the rows already shown.
                            if (page == 1) {
                                mGoodsListRv.setVisibility(GONE);
                            }
                        }
                        // Load-more stays enabled only while the last page returned rows. For
                        // example, if page 3 is empty, pages 1 and 2 remain and load-more is
                        // switched off.
                        mShootingLiveGoodsSrl.setEnableLoadMore(tempList != null && tempList.size() > 0);
                    }

                });
    }

    /**
     * Stores the values that onCreate and the requests read, so it must run before the popup is
     * shown. The room id feeds the audience request, and the user id feeds the goods request.
     */
    public AudienceAndShopPpw setTitleAndType(String title, int type, int roomId, int userId) {
        mTitle = title;
        mType = type;
        mRoomId = roomId;
        mUserId = userId;
        return this;
    }
}
