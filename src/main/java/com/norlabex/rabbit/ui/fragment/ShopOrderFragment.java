/*
 * Hosts the order-list tabs: a ViewPager with one page per order type, in the fixed order all,
 * unpay, wait receive, unreceived and uncomment, plus a MagicIndicator title bar bound to it.
 * newInstance stores a GoodsOrderType in the arguments. After the pager and navigator are set up,
 * initType reads that type back and selects the page whose index equals the type's getValue(). The
 * go_shop button posts a string event on EventBus and starts MainActivity.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsOrderType;
import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.adapter.GoodsOrderFragmentAdapter;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.OrderListIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderFragment extends BaseFragment {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;

    /**
     * The type may be null, in which case the pager stays on its first page.
     */
    public static ShopOrderFragment newInstance(GoodsOrderType model) {
        ShopOrderFragment fragment = new ShopOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initType();
    }

    /**
     * 初始化订单类型
     */
    private void initType() {
        Bundle arguments = getArguments();
        // getArguments is null unless the fragment was created through newInstance, and then this
        // line throws.
        GoodsOrderType defaultType = (GoodsOrderType) arguments.getSerializable("type");
        // The order of this list must match each type's getValue(), because the default page is
        // chosen by using that value as an index.
        List<GoodsOrderType> orderTypeList = new ArrayList<>();
        orderTypeList.add(GoodsOrderType.ALL);
        orderTypeList.add(GoodsOrderType.UNPAY);
        orderTypeList.add(GoodsOrderType.WAIT_RECEIVE);
        orderTypeList.add(GoodsOrderType.UNRECEIVED);
        orderTypeList.add(GoodsOrderType.UNCOMMENT);

        // Uses the child fragment manager, so the page fragments are tied to this fragment's
        // lifecycle.
        GoodsOrderFragmentAdapter fragmentAdapter = new GoodsOrderFragmentAdapter(getChildFragmentManager(), orderTypeList);
        contentVp.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTypeList == null ? 0 : orderTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView commonPagerTitleView = new SimplePagerTitleView(context);
                commonPagerTitleView.setText(orderTypeList.get(index).getValueStr());
                // Each title gets an equal share of the screen width; for example, 1080 px / 5
                // tabs = 216 px.
                commonPagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / orderTypeList.size());
                commonPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#EC2F13"));
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                // Tapping a title changes the pager's page; ViewPagerHelper.bind below makes the
                // indicator follow swipes.
                commonPagerTitleView.setOnClickListener(view -> contentVp.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                OrderListIndicator indicator = new OrderListIndicator(context);
                // A fixed-width line, 30 dp wide and 3 dp high, with a 5 dp offset and 2 dp
                // rounded corners.
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator);
        // The version check protects setShowDividers, which is only available from Honeycomb
        // onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        // Binding after setNavigator lets the pager's scroll and page-selection events drive the
        // indicator.
        ViewPagerHelper.bind(indicator, contentVp);
        // The default page is selected after binding, so the indicator also shows it.
        if (defaultType != null) {
            //默认状态
            contentVp.setCurrentItem(defaultType.getValue());
        }
    }

    @OnClick(R.id.go_shop)
    public void OnClick(View view){
        if (view.getId()==R.id.go_shop){
            Intent intent = new Intent(getContext(), MainActivity.class);
            // Posts the literal string "11" before starting MainActivity; any subscriber for
            // String events receives it.
            EventBus.getDefault().post("11");
            startActivity(intent);
        }
    }
}
