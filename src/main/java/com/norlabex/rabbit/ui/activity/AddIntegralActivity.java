/*
 * Shows the user's points screen: a title bar with a points-details link, a collapsing app bar
 * that recolours the tab indicator, a two-tab pager linked to that indicator, and a points total
 * loaded from the server. initViews sets up the title bar, then the tabs, then starts the request.
 * The request's subscription is kept in a field so onDestroy can cancel it. The points label's
 * text is later handed to the details screen when the link is clicked.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.IntegralPoints;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.EveryTaskAdapter;
import com.norlabex.rabbit.ui.adapter.IntegralGoodsPagerAdapter;
import com.norlabex.rabbit.utils.MagicIndicatorUtil;
import com.norlabex.rabbit.views.TodayLoginDialog;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.Subscriber;
import rx.Subscription;

/**
 * 积分商城 + 赚积分
 */
public class AddIntegralActivity extends BaseActivity {


    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.cancelText)
    TextView pointsDetailsTv;
    @BindView(R.id.countPointTv)
    TextView countPointTv;
    @BindView(R.id.mi_my_integral_indicator)
    MagicIndicator mIntegralIndicator;
    @BindView(R.id.vp_my_integral_content)
    QMUIViewPager mIntegralContentVp;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    private String mTodayTime;
    private TodayLoginDialog mTodayLoginDialog;
    private EveryTaskAdapter mEveryTaskAdapter;
    /**
     * Holds the pending points request so onDestroy can unsubscribe it; stays null until
     * getDataFromServer runs.
     */
    private Subscription mIntegralSubscription;

    /**
     * Static entry point that starts this screen from the given Context with no extras.
     */
    public static void startAddIntegralActivity(Context context) {
        Intent addIntegralIntent = new Intent(context, AddIntegralActivity.class);
        context.startActivity(addIntegralIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_integral;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The views are bound before initViews runs; the points label keeps its layout text until
        // the request below delivers a value.
        initTitleBar();
        initIndicator();
        getDataFromServer();
    }

    //初始化 MagicIndicator 控件
    private void initIndicator() {
        // List order fixes tab order: index 0 is the shop tab and index 1 the earn tab. The same
        // list feeds the adapter and the indicator, so titles and pages line up.
        List<String> tabList = new ArrayList<>();
        tabList.add("积分商城");
        tabList.add("赚积分");
        //实例化适配器 适配器为 IntegralGoodsPagerAdapter
        IntegralGoodsPagerAdapter tabAdapter = new IntegralGoodsPagerAdapter(getSupportFragmentManager());
        //设置适配器
        mIntegralContentVp.setAdapter(tabAdapter);
        //设置数据 组合数据
        tabAdapter.setData(tabList);
        //实例化 MagicIndicatorUtil
        new MagicIndicatorUtil(this)
                .setList(tabList)
                .setAdjustNumber(4)
                .setLineHeight(3)
                .setLineWidth(30)
                .setLineYOffset(5)
                .setLineRoundRadius(2)
                .setCommonNavigator(mIntegralIndicator, mIntegralContentVp);
    }

    private void initTitleBar() {
        titleTV.setText("我的积分");

        // The cancelText view is reused as the points-details link here and is made visible with
        // 14 sp dark grey text.
        pointsDetailsTv.setVisibility(View.VISIBLE);
        pointsDetailsTv.setTextSize(14);
        pointsDetailsTv.setTextColor(Color.parseColor("#333333"));
        pointsDetailsTv.setText("积分明细");

        //appBarLayout 的滑动监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //当 Offset 与 AppBarLayout 的一致时 说明折叠到顶部
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //设置 Indicator 背景色为白
                    mIntegralIndicator.setBackgroundColor(Color.WHITE);
                } else {
                    //设置 Indicator 背景色为灰
                    mIntegralIndicator.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                }
            }
        });
    }


    private void getDataFromServer() {
        //查询我的积分数据后台请求
        mIntegralSubscription = ApiClient.getApi().getMyIntegralListData()
                .subscribe(new Subscriber<BaseResponse<IntegralPoints>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the exception text is shown as a toast and the points label
                        // keeps its previous text.
                        ShowMessage.showToast(mContext, e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<IntegralPoints> response) {
                        // A response with null data leaves the label unchanged instead of showing
                        // a value.
                        if (response.getData() != null) {
                            countPointTv.setText(String.valueOf(response.getData().getIntegral()));
                        }
                    }
                });
    }

    @OnClick({R.id.backIV, R.id.cancelText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.cancelText://进入-我的积分明细
                // Passes whatever the label shows at click time, so a click before the response
                // arrives sends the layout's initial text.
                MyPointsActivity.startMyPointsActivity(mContext, countPointTv.getText().toString());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops a late onNext from writing into a destroyed
        // screen's label.
        if (mIntegralSubscription != null && !mIntegralSubscription.isUnsubscribed())
            mIntegralSubscription.unsubscribe();
        super.onDestroy();
        // The dialog is dismissed only while it is showing.
        if (mTodayLoginDialog != null && mTodayLoginDialog.isShowing())
            mTodayLoginDialog.dismiss();
    }

}
