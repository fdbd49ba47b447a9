/*
 * Shows a coupon screen that reuses the activity_my_shop layout with its title bar hidden. It
 * first asks the server for the coupon count with status 1 and type 1, then builds three tabs:
 * unused, used and expired. A MagicIndicator navigator is bound to the ViewPager. The tabs and
 * pager exist only after that request succeeds or fails, and both paths end in initTabLayout,
 * which also dismisses the loading indicator.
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

public class ShopDiscountFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;

    /**
     * This list is read by both the pager adapter and the navigator adapter, and initTabLayout
     * rebuilds it on each call.
     */
    List<IndicatorType> mIndicatorTypes;

    /**
     * The unused-coupon count from the last successful response.
     */
    private int mCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {

        // The reused layout's title bar is hidden, since this screen lives inside another page.
        titlebarLl.setVisibility(View.GONE);

        getData();
    }

    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("status", 1);
        param.put("type", 1);

        ApiClient.getApi().myCoupon(param)
                .map(ApiClient::map)
                .subscribe(new Subscriber<MyCoupon>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        initTabLayout(0);
                    }

                    @Override
                    public void onNext(MyCoupon myCoupon) {
                        // The tabs and the pager are built when this response arrives.
                        // onError builds them without a count.
                        mCount = myCoupon.getCount();
                        initTabLayout(mCount);
                    }
                });
    }

    private void initTabLayout(int count) {
        mIndicatorTypes = new ArrayList<>();
        IndicatorType type1 = new IndicatorType();
        type1.setType(1);
        // A nonzero count is appended to the first title. For example, a count of 3 gives the
        // unused label followed by "(3)", while 0 gives the bare label.
        if (count != 0) {
            type1.setName("未使用(" + count + ")");
        } else {
            type1.setName("未使用");
        }


        IndicatorType type2 = new IndicatorType();
        type2.setType(2);
        type2.setName("已使用");

        IndicatorType type3 = new IndicatorType();
        type3.setType(3);
        type3.setName("已过期");

        mIndicatorTypes.add(type1);
        mIndicatorTypes.add(type2);
        mIndicatorTypes.add(type3);

        // The child fragment manager is used because the pager's pages are nested inside this
        // fragment. Each of the three types becomes one page.
        DiscountAdapter discountAdapter = new DiscountAdapter(getChildFragmentManager());
        discountAdapter.setData(mIndicatorTypes, 1);
        mViewPager.setAdapter(discountAdapter);

        tablayout.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This returns 3 once initTabLayout has filled the list.
                return mIndicatorTypes == null ? 0 : mIndicatorTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mIndicatorTypes.get(index).getName());
                // Each title takes an equal share of the screen width. For example, 1080 px
                // divided by 3 tabs gives 360 px per title.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / mIndicatorTypes.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0092FF"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Tapping a title moves the pager to that index. ViewPagerHelper.bind below keeps
                // the indicator in step when the user swipes.
                simplePagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicators indicator = new CustomIndicators(context);
                // The indicator is a fixed 24 dp wide line, 2 dp high, with a 2 dp corner radius
                // and no vertical offset.
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are shown between titles, not at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ViewPagerHelper.bind(tablayout, mViewPager);

        // Reached on both the success path and the error path, so the loading indicator is
        // dismissed either way.
        dismissLoading();
    }
}
