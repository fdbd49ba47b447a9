/*
 * Shows one requirement category as a titled screen with a horizontally paged set of
 * sub-categories. initViews runs three steps in a fixed order. handleIntent reads the
 * RequirementCate, a source tag and a position from the intent. initTitleBar shows the category
 * title, and getIndicator asks the API for the tabs of that category's location type. The pager
 * adapter, tab strip and starting page are set up only when a response arrives with at least one
 * entry. startMadeActActivity is the matching launcher that writes the extras handleIntent reads.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.model.MadeMoreAdapter;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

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

public class MadeActActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;

    /**
     * Set from the "type" extra. initTitleBar and getIndicator both dereference it, so the
     * launching intent must carry it.
     */
    RequirementCate mData;
    /**
     * Non-null only when the launcher passed a source tag. It decides whether position is used at
     * all.
     */
    String mTypes;
    int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_made_act;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // handleIntent must come first because the next two calls read mData.
        handleIntent();
        initTitleBar();
        getIndicator();
    }

    private void getIndicator() {
        Map<String, Object> parmaMap = new HashMap<>();
        // The request is filtered only by the category's location_type. Each CateBean in the reply
        // becomes both a tab title and a page.
        parmaMap.put("location_type", mData.getLocation_type());
        ApiClient.getApi().goodsShowlist(
                parmaMap).subscribe(new Subscriber<BaseResponse<List<CateBean>>>() {
            @Override
            public void onNext(BaseResponse<List<CateBean>> model) {
                // An empty data list leaves the screen without pages or tabs.
                if (model != null) {
                    if (model.getData().size() > 0) {
                        // Raw list of title strings, read back with a CharSequence cast when each
                        // title view is built.
                        List list = new ArrayList();
                        for (CateBean bean : model.getData()) {
                            list.add(bean.getTitle());
                        }
                        MadeMoreAdapter madeMoreAdapter = new MadeMoreAdapter(getSupportFragmentManager());
                        contentVp.setAdapter(madeMoreAdapter);
                        // The adapter gets the full CateBean list plus the location type, so pages
                        // line up with the titles list index by index.
                        madeMoreAdapter.setData(model.getData(), mData.getLocation_type());
                        CommonNavigator commonNavigator = new CommonNavigator(mContext);
                        // With up to three titles, adjust mode makes them share the strip width
                        // evenly. With four or more, the strip scrolls and each title keeps its
                        // own width; for example, five categories give a scrollable row.
                        if (list.size() <= 3) {
                            commonNavigator.setAdjustMode(true);
                        } else {
                            commonNavigator.setAdjustMode(false);
                        }
                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                return list == null ? 0 : list.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, final int index) {
                                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                                simplePagerTitleView.setText((CharSequence) list.get(index));
                                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                                simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
                                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                                return simplePagerTitleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                // A fixed 24 dp line with a 4 dp Y offset, unlike LookLogActivity,
                                // where the line spans a whole tab.
                                CustomIndicator linePagerIndicator = new CustomIndicator(context);
                                linePagerIndicator.setMode(CustomIndicator.MODE_EXACTLY);
                                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 4));
                                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 24));
                                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                                return linePagerIndicator;
                            }
                        });
                        indicator.setNavigator(commonNavigator);
                        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
                        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                        ViewPagerHelper.bind(indicator, contentVp);
                        // With a source tag, the page opened is the one after the passed position:
                        // position 0 opens page 1 and position 2 opens page 3. The default of 100
                        // leaves the pager on its current page. Without a tag, page 0 is selected
                        // and position is ignored.
                        if (mTypes != null) {
                            // position 100 is the default when no position was passed
                            if (position != 100) {
                                contentVp.setCurrentItem(position + 1);
                            }
                        } else {
                            contentVp.setCurrentItem(0);
                        }
                    }
                }
            }

            // Completion and errors are ignored, so a failed request leaves the pager without an
            // adapter.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void handleIntent() {
        // These keys must match the ones written in startMadeActActivity.
        mData = (RequirementCate) getIntent().getSerializableExtra("type");
        mTypes = getIntent().getStringExtra("types");
        position = getIntent().getIntExtra("position", 100);
    }

    private void initTitleBar() {
        titleTV.setText(mData.getTitle());
        backIV.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.backIV})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }


    /**
     * fromType may be null; the screen then opens on page 0 and ignores position.
     */
    public static void startMadeActActivity(Context mContext, RequirementCate type, int position, String fromType) {
        Intent intent = new Intent(mContext, MadeActActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putExtra("types", fromType);
        mContext.startActivity(intent);
    }
}
