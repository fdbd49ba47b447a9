/*
 * Builds a five-page order list: a ViewPager fed by ServiceOrderFragmentAdapter with the
 * ServiceType pages ALL, UNPAY, DOING, DONE and UNREMARK, under a MagicIndicator tab strip whose
 * titles come from each type's getValueStr(). newInstance stores the starting ServiceType in the
 * arguments under "service". initViews fills the empty-state image and text and then runs
 * initType, which reads that argument back to choose the opening page. Swipes move the indicator
 * through ViewPagerHelper, tab taps move the pager through each title's click listener, and a tap
 * on go_shop opens AllCategoryActivity.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ServiceType;
import com.norlabex.rabbit.ui.activity.AllCategoryActivity;
import com.norlabex.rabbit.ui.adapter.ServiceOrderFragmentAdapter;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ServiceOrderFragment extends BaseFragment {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;

    /**
     * The type travels as a Serializable argument, so it survives fragment re-creation. initType
     * reads it back under the same "service" key, and a null type leaves the pager on its first
     * page.
     */
    public static ServiceOrderFragment newInstance(ServiceType type) {
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("service", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        image.setBackgroundResource(R.mipmap.icon_go_provider);
        text.setText("去服务大厅逛逛");
        initType();
    }


    private void initType() {
        // getArguments() is dereferenced without a check, so the fragment has to be created
        // through newInstance; a missing "service" entry just yields null.
        ServiceType type = (ServiceType) getArguments().getSerializable("service");
        // The order of this list fixes the page indices: 0 ALL, 1 UNPAY, 2 DOING, 3 DONE, 4
        // UNREMARK. The page selection at the end of this method depends on those indices.
        List<ServiceType> list = new ArrayList<>();
        list.add(ServiceType.ALL);
        list.add(ServiceType.UNPAY);
        list.add(ServiceType.DOING);
        list.add(ServiceType.DONE);
        list.add(ServiceType.UNREMARK);
        // The adapter and the navigator below share this list, so the tab count always equals the
        // page count. The child fragment manager makes the page fragments belong to this fragment.
        ServiceOrderFragmentAdapter adapter = new ServiceOrderFragmentAdapter(getChildFragmentManager(), list);
        contentVp.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list is built just above and is never null here, so the count is always 5.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(list.get(index).getValueStr());
                // Each tab gets an equal share of the screen width in pixels, with integer
                // division dropping the remainder; on a 1080-pixel-wide screen that is 1080 / 5 =
                // 216 pixels per tab.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0]/list.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0092FF"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The lambda captures this title's index, so tapping tab 2 moves the pager to page
                // 2.
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(final Context context) {
                // In MODE_EXACTLY the underline keeps the fixed 30 dp width set below instead of
                // following the title width. Every size is converted from dp to pixels with the
                // context's density.
                OrderListIndicator indicator = new OrderListIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The binding forwards the pager's scroll and selection events to the indicator, so the
        // underline follows swipes as well as taps.
        ViewPagerHelper.bind(indicator, contentVp);
        // Selection runs after the adapter and indicator are set up. A label equal to the first
        // literal opens page 4, and a label equal to the second opens page 3. Any other type uses
        // getValue() directly as the index, so a value of 2 opens page 2, DOING.
        if (type != null) {
            if (type.getValueStr().equals("待评价")) {
                contentVp.setCurrentItem(4);
            } else if (type.getValueStr().equals("待验收")) {
                contentVp.setCurrentItem(3);
            } else {
                contentVp.setCurrentItem(type.getValue());
            }
        }
    }

    @OnClick(R.id.go_shop)
    public void OnClick(View view) {
        // go_shop is the only view bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.go_shop:
                AllCategoryActivity.startSelectRequirementsActivity(mActivity);
                break;
        }
    }
}
