/*
 * Shows a group-buy's goods, price and shop, first from the GroupDetailBean passed as "data" and
 * then from the completeDetails request keyed by that bean's sn_buying. mData is shared state: it
 * seeds the request, and each non-null response replaces it, so the next pull-to-refresh uses the
 * latest bean. When no bean arrives, the page shows the empty view and turns refresh off, since
 * getDetail reads mData without checking it.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GroupDetailBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.utils.GlideHelper;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团详情（activitytask/completeDetails）：商品、价格、店铺
 */
public class GroupBuyDetailActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.goodsIcon)
    ImageView goodsIcon;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.personNum)
    TextView personNum;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.lines)
    LinearLayout lines;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.costTv)
    TextView costTv;
    @BindView(R.id.success)
    TextView success;
    @BindView(R.id.failedTime)
    TextView failedTime;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.shortPerson)
    TextView shortPerson;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.tv_seckill_hour)
    TextView mTvSeckillHour;
    @BindView(R.id.tv_seckill_minute)
    TextView mTvSeckillMinute;
    @BindView(R.id.tv_seckill_second)
    TextView mTvSeckillSecond;
    @BindView(R.id.recyclegroup)
    RecyclerView recyclegroup;
    @BindView(R.id.recycle_person)
    RecyclerView recycle_person;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.flow)
    FlowLayout flow;

    /**
     * Null only when the intent carries no "data"; in that case getDetail must never run.
     */
    private GroupDetailBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buy_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("拼团详情");
        mData = (GroupDetailBean) getIntent().getSerializableExtra("data");
        // There is only one detail item, so load-more is turned off and a refresh just repeats
        // getDetail.
        mallSRL.setEnableLoadMore(false);
        mallSRL.setOnRefreshListener(refreshLayout -> getDetail());
        if (mData != null) {
            // Showing the passed-in bean first fills the screen before the network response
            // arrives.
            showDetail(mData);
            getDetail();
        } else {
            emptyRl.setVisibility(View.VISIBLE);
            mallSRL.setEnableRefresh(false);
        }
    }

    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        // Needs a non-null mData; initViews turns refresh off when it is null, so neither path
        // reaches this call then.
        map.put("sn_buying", mData.getSn_buying());
        ApiClient.getApi().completeDetails(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(detail -> {
                    // The refresh indicator is stopped on success and on error alike, so a failed
                    // request does not leave it running.
                    SmartRefreshLayoutUtils.onLoad(mallSRL);
                    // A null result keeps the data already on screen.
                    if (detail != null) {
                        mData = detail;
                        showDetail(detail);
                    }
                }, throwable -> SmartRefreshLayoutUtils.onLoad(mallSRL));
    }

    private void showDetail(GroupDetailBean data) {
        // Hiding the empty view here keeps it hidden after any successful display.
        emptyRl.setVisibility(View.GONE);
        GlideHelper.loadImg(mContext, data.getCover(), R.mipmap.default_image_middle, goodsIcon);
        descTv.setText(data.getName());
        moneyTv.setText("¥" + data.getNew_price());
        text1.setText(data.getCompany_name());
    }

    @OnClick({R.id.backIV})
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            finish();
        }
    }
}
