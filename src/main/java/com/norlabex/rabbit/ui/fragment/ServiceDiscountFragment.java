/*
 * Shows the user's coupons in three tabs, for not used, used and expired, each a page of a
 * ViewPager that is driven by a MagicIndicator strip. initViews hides the title bar and requests
 * coupons with status 1 and type 2. Whichever callback ends that request builds the tabs, so the
 * count in the first tab comes from the response only when it succeeds. initTabLayout creates the
 * tab list, the pager adapter and the navigator, then binds indicator and pager so each follows
 * the other.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.model.MyCoupon;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.DiscountAdapter;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.CustomIndicators;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

public class ServiceDiscountFragment extends BaseFragment{
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    /**
     * Holds three entries once initTabLayout runs; the navigator adapter reads it for the tab
     * count and titles, and a null list gives zero tabs.
     */
    List<IndicatorType> mIndicatorTypes;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    /**
     * Coupon count from the last successful response; it keeps its default of 0 if the request
     * fails before onNext.
     */
    private int mCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        titlebarLl.setVisibility(View.GONE);
        // The tabs and the pager are built when the coupon request ends, in onNext or onError.
        // Until then, neither has an adapter.
        getData();
    }

    private void getData() {
        Map<String,Object> map=new HashMap<>();
        map.put("status",1);
        map.put("type",2);
        ApiClient.getApi().myCoupon(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<MyCoupon>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the tabs are still built from mCount, so the first tab shows
                        // no number if no response arrived.
                        initTabLayout(mCount);
                    }

                    @Override
                    public void onNext(MyCoupon bean) {
                        mCount=bean.getCount();
                        initTabLayout(mCount);
                    }
                });
    }

    private void initTabLayout(int count) {
        mIndicatorTypes = new ArrayList<>();
        // The tab types are 1, 2 and 3 in this order, and DiscountAdapter receives them with the
        // extra argument 2.
        IndicatorType IndicatorType0 = new IndicatorType();//未使用
        IndicatorType0.setType(1);
        // A count of 0 gives the bare label, and any other value is appended in parentheses, so 3
        // gives "未使用(3)".
        if(count==0){
            IndicatorType0.setName("未使用");
        }else {
            IndicatorType0.setName("未使用" + "(" + count + ")");
        }

        IndicatorType IndicatorType1 = new IndicatorType();//已使用
        IndicatorType1.setType(2);
        IndicatorType1.setName("已使用");

        IndicatorType IndicatorType2 = new IndicatorType();//已过期
        IndicatorType2.setType(3);
        IndicatorType2.setName("已过期");

        mIndicatorTypes.add(IndicatorType0);
        mIndicatorTypes.add(IndicatorType1);
        mIndicatorTypes.add(IndicatorType2);

        // Each call makes a new adapter that replaces any earlier one; it uses the child fragment
        // manager, so the page fragments are nested in this fragment.
        DiscountAdapter discountAdapter = new DiscountAdapter(getChildFragmentManager());
        discountAdapter.setData(mIndicatorTypes,2);
        mViewPager.setAdapter(discountAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        tablayout.setBackgroundColor(Color.parseColor("#ffffff"));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mIndicatorTypes == null ? 0 : mIndicatorTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mIndicatorTypes.get(index).getName());
                // Each title gets an equal share of the first value from getScreenPixel: with 1080
                // and three tabs, each title is 360 pixels wide.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0]/mIndicatorTypes.size());//一个宽度给多少距离
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0092FF"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                // Tapping a title switches the pager; the other direction, from pager to
                // indicator, comes from ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicators indicator = new CustomIndicators(context);
                // An exact-width underline 24dp long and 2dp thick with 2dp rounded corners, at no
                // vertical offset.
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context,24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are shown only between titles, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The indicator then follows the page scrolls and selections of mViewPager.
        ViewPagerHelper.bind(tablayout,mViewPager);
    }


}
