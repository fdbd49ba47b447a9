/*
 * Shows one group-buy goods item from the GroupDetailBean passed in as the "data" extra, with no
 * network request of its own. initViews hides the banner, page index, web view and video views,
 * then fills in the cover, name, price and shop name only when the extra is present. Clicks branch
 * three ways. Customer service opens the chat screen when the chat client has logged in before.
 * Buying alone opens the goods detail page by goods id. Starting a group needs a logged-in session
 * before the same bean goes on to GroupConfirmOrderActivity.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GroupDetailBean;
import com.norlabex.rabbit.utils.GlideHelper;

/**
 * 拼团商品：图片、价格、店铺；单独购买、发起拼团、联系客服
 */
public class GroupBuyActivity extends BaseActivity {

    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.bannerVp)
    ViewPager bannerVp;
    @BindView(R.id.pagerIndexTv)
    TextView pagerIndexTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.costTv)
    TextView costTv;
    @BindView(R.id.personNum)
    TextView personNum;
    @BindView(R.id.successNum)
    TextView successNum;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.customerBtn)
    TextView customerBtn;
    @BindView(R.id.sinlgBuy)
    TextView sinlgBuy;
    @BindView(R.id.groupBuy)
    TextView groupBuy;
    @BindView(R.id.img_video)
    ImageView img_video;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.img_picture)
    ImageView img_picture;
    @BindView(R.id.recycle_group)
    RecyclerView recycle_group;
    @BindView(R.id.groupPersonRl)
    LinearLayout groupPersonRl;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.lineView)
    View lineView;

    /**
     * Set once from the intent and may be null; each click branch that reads it checks for null
     * first.
     */
    private GroupDetailBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buy;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("拼团");
        mData = (GroupDetailBean) getIntent().getSerializableExtra("data");
        // These views are hidden whether or not data arrived, so the page shows the single cover
        // image instead of a banner, web content or video.
        bannerVp.setVisibility(View.GONE);
        pagerIndexTv.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        img_video.setVisibility(View.GONE);
        // Without data the texts keep whatever the layout gives them.
        if (mData == null) {
            return;
        }
        GlideHelper.loadImg(mContext, mData.getCover(), R.mipmap.default_image_middle, img_picture);
        titleTv.setText(mData.getName());
        // The price gets a yen sign in front: a new price of 99 shows as "¥99".
        moneyTv.setText("¥" + mData.getNew_price());
        descTv.setText(mData.getCompany_name());
    }

    @OnClick({R.id.backIV1, R.id.customerBtn, R.id.singleRl, R.id.groupRl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV1:
                finish();
                break;
            case R.id.customerBtn:
                // This checks the chat SDK's own login state rather than mSession, unlike the
                // group-buy branch below.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    startActivity(new IntentBuilder(mContext)
                            .setTargetClass(ChatActivity.class)
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .setShowUserNick(true)
                            .setTitleName("在线客服")
                            .setBundle(new Bundle())
                            .build());
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.singleRl:
                if (mData != null) {
                    GoodsDetailActivity.startGoodsDetailActivity(mContext, mData.getGoods_id());
                }
                break;
            case R.id.groupRl:
                // The quantity goes over as the string "1", not an int, together with the whole
                // bean under "data".
                if (mSession.getUserLogin() == null) {
                    LoginActivity.startLoginActivity(mContext);
                } else if (mData != null) {
                    startActivity(new Intent(mContext, GroupConfirmOrderActivity.class).putExtra("data", mData).putExtra("num", "1"));
                }
                break;
        }
    }
}
