/*
 * Builds a multi-type list from SpecialityLabelEntity items, where the item type picks one of four
 * layouts. Type 1 is a banner, 4 a five-column grid of business entries, 2 a vertical list of
 * marketing modules, and 3 a tab strip bound to a ViewPager of category pages. The tab row builds
 * ProviderCateMianAdapter fragments from the supplied FragmentManager and a MagicIndicator
 * labelled with the category titles. The nested scrolling parent set through setNestedParentLayout
 * is handed to that pager adapter and told after each layout pass that the tab row is its last
 * item.
 */
package com.norlabex.rabbit.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.model.SpecialityLabelEntity;
import com.norlabex.rabbit.utils.MagicIndicatorUtil;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.norlabex.rabbit.views.NestedScrollingParent2LayoutImpl3;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpecialityLabelAdapter extends BaseMultiItemQuickAdapter<SpecialityLabelEntity, BaseViewHolder> {

    private Context context;
    private FragmentManager fragmentManager;
    private ProviderCateMianAdapter providerCateMianAdapter;
    /**
     * Read only when the tab row binds, so it must be set before that row is bound to reach it. It
     * may stay null.
     */
    private NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout;
    private int headerId;

    public SpecialityLabelAdapter(List<SpecialityLabelEntity> data, Context context, FragmentManager fragmentManager, int headerId) {
        super(data);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.headerId = headerId;

        // 1: banner, 4: business, 2: marketing module, 3: tab layout
        addItemType(1, R.layout.item_banner);
        addItemType(4, R.layout.item_feature_main_busine);
        addItemType(2, R.layout.item_feature_main_marketing_module);
        addItemType(3, R.layout.item_tablayout_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecialityLabelEntity item) {
        // Each case reads only the entity field for its own type, e.g. type 4 uses
        // getBusinessList() and type 3 uses getCateList().
        switch (helper.getItemViewType()) {

            case 1:
                MZBannerView bannerView = helper.getView(R.id.banner_speciality);
                setBanner(bannerView, item.getBanner());
                break;

            case 4:
                // 特色商家
                RecyclerView businessRecycler = helper.getView(R.id.rv_feature_main_business);
                businessRecycler.setVisibility(View.VISIBLE);
                // Each bind creates a new five-column grid and a new SonServiceAdapter, passing
                // headerId so type 3 entries open ZhaoShangActivity with it.
                businessRecycler.setLayoutManager(new GridLayoutManager(context, 5));
                businessRecycler.setAdapter(new SonServiceAdapter(context, R.layout.item_secondary_entrance, item.getBusinessList(), headerId));
                break;

            case 2:
                RecyclerView marketingRecycler = helper.getView(R.id.rv_item_marketing_view);
                marketingRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                marketingRecycler.setAdapter(new MarketingModuleAdapter(context, R.layout.item_main_marketing_module, item.getMarketingModuleList()));
                break;

            case 3:
                initIndicator(helper.getView(R.id.mi_new_main), helper.getView(R.id.vp_content), item.getCateList(), helper);
                break;
        }
    }


    /**
     * 设置banner
     */
    private void setBanner(MZBannerView bannerView, List<BannerBean> homeBannerBeans) {
        // The indicator container's parent must be a RelativeLayout, or this cast throws
        // ClassCastException. Its margins are zeroed before the pages are set.
        RelativeLayout parent = (RelativeLayout) bannerView.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        // With zero or one banner the indicator is hidden and looping is off, and two or more
        // banners get the custom indicator images. The list must be non-null because size() is
        // called.
        if (homeBannerBeans.size() <= 1) {
            bannerView.setIndicatorVisible(false);
            bannerView.setCanLoop(false);
        } else {
            bannerView.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            bannerView.setIndicatorVisible(true);
        }
        bannerView.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                // Each page holder casts context to Activity, so this adapter must be built with
                // an Activity context.
                return new BannerViewHolder((Activity) context, homeBannerBeans, "type");
            }
        });
        // start() runs after setPages, so playback begins with the new pages in place.
        bannerView.start();
    }

    private void initIndicator(MagicIndicator indicator, QMUIViewPager viewPager, List<RequirementCate> list, final BaseViewHolder helper) {
        List<String> strings = new ArrayList<>();
        strings.clear();
        // Titles are collected in list order, so tab i labels pager page i, which is built from
        // the same list.
        for (int i = 0; i < list.size(); i++) {
            strings.add(list.get(i).getTitle());
        }
        // A new pager adapter is made on every bind and receives the nested layout before its
        // data.
        ProviderCateMianAdapter providerCateMianAdapter = new ProviderCateMianAdapter(fragmentManager);
        providerCateMianAdapter.setTest(mNestedScrollingParent2Layout);
        viewPager.setAdapter(providerCateMianAdapter);
        providerCateMianAdapter.setData(list);
        // Builds the tab navigator from the titles, also casting context to Activity, and attaches
        // it to both the indicator and the pager so tabs and pages move together.
        new MagicIndicatorUtil((Activity) context).setList(strings).setAdjustNumber(4)
                .setLineHeight(3).setLineWidth(30).setLineYOffset(5)
                .setLineRoundRadius(2).
                setCommonNavigator(indicator, viewPager);

        // The listener fires after every layout pass of the parent, so setLastItem is reapplied
        // whenever layout changes rather than once.
        if (null != mNestedScrollingParent2Layout)
            mNestedScrollingParent2Layout.getViewTreeObserver().addOnGlobalLayoutListener
                    (new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mNestedScrollingParent2Layout.setLastItem(helper.itemView);
                        }
                    });

    }


    /**
     * Affects only tab rows bound after this call.
     */
    public void setNestedParentLayout(NestedScrollingParent2LayoutImpl3 mLayout) {
        mNestedScrollingParent2Layout = mLayout;
    }


}
