/*
 * A fragment that lists service providers for one category and lets the user narrow them by city,
 * service label and guarantee. initViews first reads the arguments into cateId, then starts
 * several independent requests keyed on cateId: a paged provider list, service labels that become
 * ViewPager tabs with one ProviderListFragment each, a banner, marketing modules and the city
 * list. The results land in shared fields (mCity, mCates, providerList), which the dropdowns and
 * the filter popup read later, so these lists may still be null when the user opens a popup. The
 * selections are kept in Cityid, mChildId and is_bond, and the filter popup's OK button posts
 * is_bond and Cityid on EventBus.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateItemBean;
import com.norlabex.rabbit.model.CateLabel;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.Provider;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.model.SecondLevelBannerBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.ProViderPopAdapter;
import com.norlabex.rabbit.ui.adapter.ProviderListAdapter;
import com.norlabex.rabbit.ui.adapter.SecondLevelBannerViewHolder;
import com.norlabex.rabbit.ui.adapter.ServiceCityAdapter;
import com.norlabex.rabbit.ui.adapter.ServiceTypeAdapter;
import com.norlabex.rabbit.ui.fragment.BaseFragment;
import com.norlabex.rabbit.ui.fragment.ProviderListFragment;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.LongitudinalItemDecoration;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 类描述：服务商列表
 */
@SuppressWarnings("unchecked")
public class ProviderListActivity extends BaseFragment {

    /**
     * Packs the five values into the arguments bundle under the keys "cate", "cataLabel", "child",
     * "title" and "id". handleIntent reads them back by the same keys, so a renamed key has to
     * change in both places.
     */
    public static ProviderListActivity startProviderListActivity(Context context, RequirementCate category, CateLabel cataLabel, CateLabel.ChildBean child, String title, int id) {
        ProviderListActivity providerListActivity = new ProviderListActivity();
        Bundle args = new Bundle();
        args.putSerializable("cate", category);
        args.putSerializable("cataLabel", cataLabel);
        args.putSerializable("child", child);
        args.putSerializable("title", title);
        args.putSerializable("id", id);
        providerListActivity.setArguments(args);
        return providerListActivity;
    }

    @BindView(R.id.rv_provider_list_content)
    RecyclerView mContentRv;
    @BindView(R.id.srl_provider_list)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.no_bold_title_tv)
    TextView mNoBoldTitleTv;
    @BindView(R.id.serviceImage)
    ImageView serviceImage;
    @BindView(R.id.shaiImage)
    ImageView shaiImage;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.shuai)
    TextView shuai;
    @BindView(R.id.addressRl)
    LinearLayout addressRl;
    @BindView(R.id.address_img)
    ImageView address_img;
    /**
     * Reassigned each time a provider that is not assured is tapped. The anonymous subclass reads
     * this field to check isShowing before dismissing.
     */
    private OneBtnFatDialog mDialog;

    /**
     * Builds one ProviderListFragment per entry in mCates, passing the label id and the current
     * cateId. It reads mCates when called, so it is only attached after getServiceType has stored
     * a non-null list.
     */
    public class ProviderListFragmentAdapter extends FragmentPagerAdapter {

        ProviderListFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // position indexes mCates directly, which stays in range because getCount reports
            // mCates.size().
            return ProviderListFragment.newInstance(mCates.get(position).getId(), cateId);
        }

        @Override
        public int getCount() {
            return mCates.size();
        }
    }

    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    @BindView(R.id.banner)
    MZBannerView ads_banner;
    @BindView(R.id.bond)
    TextView bond;
    @BindView(R.id.provider_list_marketing_rv)
    RecyclerView mMarketingRecyclerView;

    private CateLabel cataLabel;
    private RequirementCate category;
    private int id;
    private String title;
    /**
     * Category id sent with the provider, banner, marketing and label requests. handleIntent sets
     * it before any of those requests start.
     */
    public int cateId;
    /**
     * Starts at 1. Tapping the address or service tab sets it to 0, picking a city sets it to that
     * city's id, and the filter reset sets it back to 1. It is the second value in the EventBus
     * payload.
     */
    public int Cityid = 1;
    private View mParent;
    private CateLabel.ChildBean mChild;
    /**
     * Id of the chosen service label. It is taken from the "child" argument or a dropdown pick,
     * and set back to 0 by the address and service taps and by the filter reset.
     */
    private int mChildId;
    private PopupWindow mPopupWindow;
    private PopupWindow filterDialog;
    private ServiceTypeAdapter mFilterLevelAdapter;
    private ServiceCityAdapter mCityListAdatper;
    private List<CityBean> mCity;
    private List<CateLabel> mCates;
    /**
     * Raw list handed to ShowPopWindow. It points at mCity or at mCates, depending on which tab
     * was tapped last.
     */
    private List datas;
    private View contentLl;
    private View bgView;
    /**
     * Becomes 1 whenever a guarantee option is tapped in the filter popup and 0 after the reset.
     * It is the first value in the EventBus payload.
     */
    private int is_bond = 0;
    /**
     * Holds the single "有担保" label added in initViews. It backs the guarantee grid in the filter
     * popup.
     */
    List<CateLabel> mGuaranteeList = new ArrayList<>();
    private MarketingModuleAdapter mMarketingModuleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_provider_list;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // handleIntent must run first, because it fills title, category, cataLabel and cateId,
        // which initTitleBar and every request below read. The adapter is created before
        // getDataFromServer, so it exists when the first page arrives.
        handleIntent();
        initTitleBar();
        getCity();
        getServiceType();
        // Added before any filter popup can be built, so the guarantee grid always has this one
        // option.
        CateLabel guarantee = new CateLabel();
        guarantee.setName("有担保");
        mGuaranteeList.add(guarantee);
        initProviderList();
        initRefreshLayout();
        getDataFromServer();
        initBanner();
        initMarketingRecyclerView();
        getMarketingModuleData();
    }

    private int page=1;
    private List<Provider> providerList =new ArrayList<>();
    private ProviderListAdapter providerListAdapter;
    /**
     * providerList is the same list the adapter shows and that getDataFromServer clears or appends
     * to page by page.
     */
    private void initProviderList() {
        providerListAdapter = new ProviderListAdapter(mActivity,R.layout.item_cate_provider,providerList);
        mContentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mContentRv.setAdapter(providerListAdapter);
        providerListAdapter.setItemOnClick(new ProviderListAdapter.ItemOnClick() {
            @Override
            public void ItemClick(Provider provider) {
                // Only a provider whose is_assure is 1 opens the detail screen with its id. Any
                // other value shows a one-button notice instead.
                if(provider.getIs_assure()==1){
                    ProviderDetailActivity.startServiceDetailActivity(mActivity, provider.getId());
                }else {
                    mDialog =new OneBtnFatDialog(mActivity, "我们正在对服务商进行审核认证，暂不可查看详细信息，敬请期待", "好的") {
                        @Override
                        protected void onGo() {
                            // Both buttons do the same thing: close the dialog, but only if it is
                            // still showing.
                            if (mDialog.isShowing()){
                                dismiss();
                            }
                        }

                        @Override
                        protected void onClose() {
                            if (mDialog.isShowing()){
                                dismiss();
                            }
                        }
                    };
                    mDialog.show();
                }


            }
        });
    }

    private void initRefreshLayout() {
        // page is advanced before the request, and onError undoes it, so a failed page is asked
        // for again with the same number. For example, with page 2 loaded a pull makes page 3; if
        // that fails page goes back to 2, and the next pull asks for 3 again.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        // Sends cate_id and page. Page 1 replaces the list and later pages are appended.
        Map<String, Object> param=new HashMap<>();
        // Without a "cate" argument the request uses cateId, which handleIntent has set.
        param.put("cate_id",category != null ? category.getId() : cateId);
        param.put("page",page);
        ApiClient.getApi()
                .getServiceListData(param)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {
                        // The load-more spinner is stopped on completion, and onError stops it
                        // too.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);

                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        // Page 1 is never decremented, so page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(List<Provider> data) {
                        // A first page clears earlier results, so a reload does not duplicate
                        // rows.
                        if (page == 1) {
                            providerList.clear();
                        }
                        // A null or empty page leaves the list unchanged and also turns load-more
                        // off on the line below. Only a later non-empty page turns it back on.
                        if(data != null && data.size() > 0){
                            providerList.addAll(data);
                            providerListAdapter.setDatas(providerList);
                        }
                        //设置是否能继续加载
                        mallSRL.setEnableLoadMore(data != null && data.size() > 0);
                    }
                });
    }

    private void initMarketingRecyclerView(){
        // Vertical list with a 20dp vertical gap from LongitudinalItemDecoration(0, 20dp, 0). The
        // adapter starts with null data until getMarketingModuleData supplies a list.
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMarketingModuleAdapter = new MarketingModuleAdapter(getContext(), R.layout.item_marketing_module,null);
        mMarketingRecyclerView.addItemDecoration(new LongitudinalItemDecoration(0, MyUiUtils.dip2Px(20), 0));
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);


    }

    /**
     * Requests modules of type 2 for cateId. An empty reply hides the list, and a non-empty one
     * shows it and hands the data to the adapter. Errors are ignored, which leaves the list as
     * initMarketingRecyclerView set it up.
     */
    private void getMarketingModuleData(){
        Map<String,Object> map = new HashMap<>();
        map.put("type",2);
        map.put("cateid",cateId);
        ApiClient.getApi().marketingModule(map).map(ApiClient::map).subscribe(new Subscriber<List<MarketingModuleBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<MarketingModuleBean> list) {
                if (list.size()==0){
                    mMarketingRecyclerView.setVisibility(View.GONE);
                }else{
                    mMarketingRecyclerView.setVisibility(View.VISIBLE);
                    mMarketingModuleAdapter.setDatas(list);
                }
            }
        });

    }


    private void initBanner() {
        // Asks for banners of cateId. A non-empty reply goes to setBanner, an empty one hides the
        // banner view, and an error leaves it as it is.
        Map<String,Object> map = new HashMap<>();
        map.put("cateid",cateId);
        ApiClient.getApi().secondLevelBanner(map).map(ApiClient::map).subscribe(new Subscriber<List<SecondLevelBannerBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(List<SecondLevelBannerBean> secondLevelBannerBeans) {
                if (secondLevelBannerBeans.size() > 0){
                    setBanner(secondLevelBannerBeans);
                } else {
                    ads_banner.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setBanner(List<SecondLevelBannerBean> bannerBeans) {
        ((RelativeLayout.LayoutParams) ((RelativeLayout) ads_banner.getIndicatorContainer().getParent()).getLayoutParams()).setMargins(0, 0, 0, 0);
        // With zero or one page there is nothing to page through, so the indicator is hidden and
        // looping is turned off. Two or more pages show the indicator.
        if (bannerBeans.size() <= 1) {
            ads_banner.setIndicatorVisible(false);
            ads_banner.setCanLoop(false);
        } else {
            ads_banner.setIndicatorVisible(true);
        }
        ads_banner.setPages(bannerBeans, new MZHolderCreator<SecondLevelBannerViewHolder>() {
            @Override
            public SecondLevelBannerViewHolder createViewHolder() {
                // Each holder receives the whole banner list, not only its own item.
                return new SecondLevelBannerViewHolder(getActivity(),bannerBeans);
            }
        });
        ads_banner.start();
    }

    /**
     * Builds the tab strip and the pager from the same label list, in the same order, so title i
     * and fragment i refer to the same label.
     */
    private void initSearviceType(List<CateLabel> typeList) {
        ProviderListFragmentAdapter mFragmentAdapter = new ProviderListFragmentAdapter(getChildFragmentManager());
        contentViewPager.setAdapter(mFragmentAdapter);
        List<Object> titleString = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            titleString.add((typeList.get(i).getName()));
        }
        // The strip gets a white background.
        pagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleString == null ? 0 : titleString.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleString.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // Unselected titles use #333333 and the selected title uses #333330, both at 16sp.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setOnClickListener(view -> {
                    // Tapping a title moves the pager. ViewPagerHelper.bind below makes swipes
                    // move the indicator in the other direction.
                    contentViewPager.setCurrentItem(index);

                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                // The indicator line is exactly 30dp wide and 3dp high, with a 5dp offset and 4dp
                // rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                return indicator;
            }
        });
        pagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binding comes last, after the navigator and the pager adapter are both in place.
        ViewPagerHelper.bind(pagerIndicator, contentViewPager);
    }

    private void getCity() {
        // Stores the service city list in mCity, and a null reply keeps the previous value. An
        // error shows its message as a toast. Until this returns, mCity stays null, so the address
        // dropdown does not open and initCityStatus does nothing.
        ApiClient.getApi()
                .serviceCitys()
                .map(ApiClient::map)
                .subscribe(data -> {
                    if (data != null) {
                        mCity = data;
                    }

                }, e -> ShowMessage.showToast(getContext(), e.getMessage()));
    }

    private void getServiceType() {
        // Looks up labels with child_id set to cateId. A non-null reply is stored in mCates and
        // builds the tabs at once. Errors are only logged, and then no tabs are built.
        HashMap<String, Object> map = new HashMap<>();
        map.put("child_id", cateId);
        ApiClient.getApi().cateLabel(map)
                .map(ApiClient::map).subscribe(new Subscriber<List<CateLabel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
            }

            @Override
            public void onNext(List<CateLabel> cateLabels) {
                if (cateLabels != null) {
                    mCates = cateLabels;
                    initSearviceType(mCates);
                }
            }
        });
    }

    /**
     * cateId is written up to three times, and the last write wins. First comes id, but only when
     * there is no child and title is non-null with a non-zero id. Then comes the category id, and
     * last the cataLabel id. Example: category 5 with cataLabel 12 gives cateId 12.
     */
    private void handleIntent() {
        if (getArguments() != null) {
            category = (RequirementCate) getArguments().getSerializable("cate");
            cataLabel = (CateLabel) getArguments().getSerializable("cataLabel");
            mChild = (CateLabel.ChildBean) getArguments().getSerializable("child");
            title = getArguments().getString("title");
            id = getArguments().getInt("id");
        }

        // With a child, mChildId takes its id and the service tab shows its name in blue (#0092FF)
        // with the yellow up icon. Otherwise the tab keeps the plain down arrow.
        if (mChild != null) {
            mChildId = mChild.getId();
            service.setText(mChild.getName());
            service.setTextColor(Color.parseColor("#0092FF"));
            serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
        } else if (title!=null&&id!=0){
            serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
            cateId = id;
        }else {
            serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
        }

        if (category != null) {
            cateId = category.getId();
        }
        if (cataLabel != null && mChild == null) {
            cateId = cataLabel.getId();
        }

        // This check covers the one just above, so whenever a cataLabel is present its id decides
        // cateId, with or without a child.
        if (cataLabel != null) {
            cateId = cataLabel.getId();
        }
    }

    private void initTitleBar() {
        titleTV.setVisibility(View.GONE);
        mNoBoldTitleTv.setVisibility(View.VISIBLE);
        // A non-empty title argument wins. Otherwise the name comes from category, or from
        // cataLabel when category is null.
        if (!TextUtils.isEmpty(title)) {
            mNoBoldTitleTv.setText(title);
        } else {
            mNoBoldTitleTv.setText(category == null ? cataLabel.getName() : category.getName());
        }
        address_img.setBackgroundResource(R.mipmap.icon_location);
        shaiImage.setBackgroundResource(R.mipmap.icon_botpull);
    }

    /**
     * The address and service taps reset every selected flag and both ids, then toggle their
     * dropdown. The filter tap resets the tab captions and toggles the filter popup. Back finishes
     * the host activity.
     */
    @OnClick({R.id.addressRl, R.id.serviceRl, R.id.screening_layout, R.id.banner, R.id.backIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressRl:
                // The dropdown below receives mCity, which may still be null, in which case
                // ShowPopWindow returns without showing anything.
                datas = mCity;
                address.setTextColor(Color.parseColor("#0092FF"));
                address_img.setBackgroundResource(R.mipmap.icon_address_yellow);
                shuai.setTextColor(Color.parseColor("#666666"));
                shaiImage.setBackgroundResource(R.mipmap.icon_botpull);
                // initCityStatus and initCateStatus go through mCity and mCates, and skip a list
                // that is not loaded yet.
                initCityStatus();
                CityBean cityBean = new CityBean();
                cityBean.setSelected(!cityBean.isSelected());
                if (mCityListAdatper != null) {
                    mCityListAdatper.notifyDataSetChanged();//刷新adapter
                }
                initCateStatus();
                AllCateItemBean allCateItemBean = new AllCateItemBean();
                allCateItemBean.setSelected(!allCateItemBean.isSelected());
                if (mFilterLevelAdapter != null) {
                    mFilterLevelAdapter.notifyDataSetChanged();//刷新adapter
                }
                // Both ids are cleared before the dropdown opens, and a pick in it sets one of
                // them again.
                Cityid = 0;
                mChildId = 0;
                // The check uses mPopupWindow whichever tab opened it. So tapping address while
                // the service dropdown is open only closes that dropdown, without opening the city
                // list.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    ShowPopWindow(datas, "address");
                }
                break;
            case R.id.serviceRl:
                initCityStatus();
                CityBean cityBean1 = new CityBean();
                cityBean1.setSelected(!cityBean1.isSelected());
                if (mCityListAdatper != null) {
                    mCityListAdatper.notifyDataSetChanged();//刷新adapter
                }
                initCateStatus();
                AllCateItemBean allCateItemBean1 = new AllCateItemBean();
                allCateItemBean1.setSelected(!allCateItemBean1.isSelected());
                if (mFilterLevelAdapter != null) {
                    mFilterLevelAdapter.notifyDataSetChanged();//刷新adapter
                }
                Cityid = 0;
                mChildId = 0;
                service.setTextColor(Color.parseColor("#0092FF"));
                serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                // mCates may still be null here if the label request has not returned, and then no
                // dropdown appears.
                datas = mCates;
                shuai.setTextColor(Color.parseColor("#666666"));
                shaiImage.setBackgroundResource(R.mipmap.icon_botpull);
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    ShowPopWindow(datas, "service");
                }
                break;
            case R.id.screening_layout:
                shuai.setTextColor(Color.parseColor("#0092FF"));
                shaiImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
                service.setTextColor(Color.parseColor("#666666"));
                address_img.setBackgroundResource(R.mipmap.icon_location);
                address.setTextColor(Color.parseColor("#666666"));
                // Only the captions go back to "位置" and "服务保障". Cityid and mChildId keep whatever
                // the dropdowns last set.
                address.setText("位置");
                service.setText("服务保障");

                // A visible filter popup slides out; otherwise it is shown, and built first if
                // needed.
                if (filterDialog != null) {
                    if (!filterDialog.isShowing()) {
                        showFilterDialog();
                    } else {
                        showOutAnim();
                    }
                } else {
                    showFilterDialog();
                }
                break;
            case R.id.backIV:
                getActivity().finish();
                break;
        }
    }

    private void showFilterDialog() {
        // The popup is built again whenever filterDialog or mFilterLevelAdapter is null, and the
        // adapter stays null while mCates has not loaded.
        if (filterDialog == null || mFilterLevelAdapter == null) {

            // mParent is the first child of the activity's content view. It is the anchor for
            // every showAtLocation call on this popup.
            mParent = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.include_provider_shai, null);
            filterDialog = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            filterDialog.showAtLocation(mParent, Gravity.BOTTOM, 200, 0);

            contentLl = view.findViewById(R.id.contentLl);
            contentLl.setBackgroundColor(Color.parseColor("#ffffff"));
            bgView = view.findViewById(R.id.bgView);
            // Tapping the dimmed area outside the content slides the popup out.
            bgView.setOnClickListener(view1 -> showOutAnim());
            RecyclerView companyLevelRlv = (RecyclerView) view.findViewById(R.id.companyLevelRlv);
            // The guarantee and city grids and the two buttons are set up only when mCates is
            // loaded. A popup built before mCates arrived is built again on the next open.
            if (mCates != null) {

                mFilterLevelAdapter = new ServiceTypeAdapter(getContext(), R.layout.item_city, mGuaranteeList);
                companyLevelRlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                companyLevelRlv.setAdapter(mFilterLevelAdapter);
                // Each tap clears every guarantee flag, then flips the tapped one, and sets
                // is_bond to 1 whether the flip turned it on or off.
                mFilterLevelAdapter.setOnItemClickListener((parent, view12, viewHolder, position, o) -> {
                    initGuaranteeStatus();
                    CateLabel cateLabelBean = o;
                    cateLabelBean.setSelected(!cateLabelBean.isSelected());
                    mFilterLevelAdapter.notifyDataSetChanged();
                    is_bond=1;
                });

                RecyclerView cityLevelRlv = (RecyclerView) view.findViewById(R.id.cityLevelRlv);

                // The grid is backed by mCity itself. So the selected flags set here live on the
                // same objects that initCityStatus clears and the address dropdown shows.
                mCityListAdatper = new ServiceCityAdapter(getContext(), R.layout.item_city, mCity);
                cityLevelRlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                cityLevelRlv.setAdapter(mCityListAdatper);
                // All city flags are cleared before the tapped one flips, so at most one city
                // stays selected. Cityid takes that city's id.
                mCityListAdatper.setOnItemClickListener((parent, view1, viewHolder, position, o) -> {
                    initCityStatus();
                    CityBean cityBeanBean = o;
                    cityBeanBean.setSelected(!cityBeanBean.isSelected());
                    mCityListAdatper.notifyDataSetChanged();

                    Cityid = cityBeanBean.getId();
                });

                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts a two-element list, [is_bond, Cityid], on the default EventBus,
                        // then slides the popup out. Receivers read the values by position.
                        EventBus.getDefault().post(setEventBusData());
                        showOutAnim();
                    }
                });
                view.findViewById(R.id.btn_null).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reset clears city and guarantee flags and refreshes both grids. It
                        // puts is_bond, Cityid and mChildId back to 0, 1 and 0, but neither posts
                        // the values nor closes the popup.
                        initCityStatus();
                        CityBean cityBeanBean = new CityBean();
                        cityBeanBean.setSelected(!cityBeanBean.isSelected());
                        mCityListAdatper.notifyDataSetChanged();

                        initGuaranteeStatus();
                        AllCateItemBean cateLabelBean = new AllCateItemBean();
                        cateLabelBean.setSelected(!cateLabelBean.isSelected());
                        mFilterLevelAdapter.notifyDataSetChanged();
                        is_bond=0;
                        Cityid = 1;
                        mChildId = 0;
                    }
                });
            }
        }
        // This runs on every open, including the first. It makes the dim background visible again
        // after showOutAnim hid it.
        bgView.setVisibility(View.VISIBLE);
        SecondPop();
        showInAnim();
    }

    private void initCateStatus() {
        // The null test sits in the loop condition, so a list that has not loaded yet is simply
        // skipped.
        for (int i = 0; mCates != null && i < mCates.size(); i++) {
            CateLabel allCateItemBean = mCates.get(i);
            allCateItemBean.setSelected(false);
        }
    }

    private void initGuaranteeStatus() {
        // mGuaranteeList is created with the field and never replaced, so no null test is needed.
        for (int i = 0; i < mGuaranteeList.size(); i++) {
            CateLabel allCateItemBean = mGuaranteeList.get(i);
            allCateItemBean.setSelected(false);
        }
    }

    private void initCityStatus() {
        // Same null-tolerant loop as initCateStatus, applied to the city list.
        for (int i = 0; mCity != null && i < mCity.size(); i++) {
            CityBean allCityBean = mCity.get(i);
            allCityBean.setSelected(false);
        }
    }

    private void ShowPopWindow(List<Object> mBaseData, final String type) {
        // A null list returns before a new popup is made, so mPopupWindow keeps its earlier
        // instance.
        if (mBaseData == null) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.pop_provider_list, null);
        // A new full-width popup, as tall as its content, is made on every call and replaces the
        // reference in mPopupWindow.
        mPopupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        // It is anchored under the address row, 20px lower, through the static helper below.
        showAsDropDown(mPopupWindow, addressRl, 0, 20);

        ListView recyclerView = (ListView) view.findViewById(R.id.pop_recycle);
        // Besides the list, the adapter receives the current address and service captions and an
        // empty third value.
        ProViderPopAdapter mPopAdapter = new ProViderPopAdapter(mBaseData, address.getText().toString(), service.getText().toString(), "");
        recyclerView.setAdapter(mPopAdapter);

        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //弹窗选中位置后更新城市
                if (type.equals("address")) {
                    address.setText(mCity.get(position).getName());
                    address.setTextColor(Color.parseColor("#0092FF"));
                    address_img.setBackgroundResource(R.mipmap.icon_address_yellow);
                    // Cityid takes the chosen city's id, replacing the 0 set when the tab was
                    // tapped. position indexes mCity, which is the same list that was passed in as
                    // datas.
                    Cityid = mCity.get(position).getId();
                }
                //弹窗选中服务类型后更新分类
                if (type.equals("service")) {
                    service.setText(mCates.get(position).getName());
                    service.setTextColor(Color.parseColor("#0092FF"));
                    serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                    // mChildId takes the chosen label's id from mCates, the list this dropdown was
                    // built from.
                    mChildId = mCates.get(position).getId();
                }

                mPopAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 7.0及以上(API=24)先把弹窗高度设为锚点下方到屏幕底部的高度，再在锚点下方显示
     */
    public static void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // The height is the screen height minus the bottom edge of the anchor's visible
            // rectangle. For example, a 1920px-tall screen with the anchor ending at 300px gives a
            // 1620px popup.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popup.setHeight(height);
            popup.showAsDropDown(anchor, xoff, yoff);
        } else {
            popup.showAsDropDown(anchor, xoff, yoff);
        }
    }

    //收起筛选弹窗的动画
    private void showOutAnim() {
        // Plays slide_top_out on contentLl, and only dismisses the popup and hides bgView when the
        // animation ends. Until then isShowing stays true. contentLl is set only by the first
        // build in showFilterDialog.
        Animation animUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_out);
        contentLl.startAnimation(animUp);
        animUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filterDialog.dismiss();
                bgView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //展开筛选弹窗的动画
    private void showInAnim() {
        // Plays slide_top_in on contentLl, and its listener does nothing when the animation ends.
        Animation animUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_in);
        contentLl.startAnimation(animUp);
        animUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both popups are dismissed if still showing, so neither window stays attached once the
        // fragment is destroyed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
    }

    private void SecondPop() {
        // On every API level this shows the filter popup at the bottom of mParent with an x offset
        // of 300.
        if (Build.VERSION.SDK_INT >= 24) { // 7.0以上
            filterDialog.showAtLocation(mParent, Gravity.BOTTOM, 300, 0);
        } else {
            filterDialog.showAtLocation(mParent, Gravity.BOTTOM, 300, 0);
        }
    }

    public List setEventBusData() {
        // Index 0 holds is_bond and index 1 holds Cityid, both as boxed Integers. For example, a
        // guarantee tap and a city with id 7 give [1, 7], and after the reset it is [0, 1].
        List mListener = new ArrayList();
        mListener.add(is_bond);
        mListener.add(Cityid);
        return mListener;
    }

    /**
     * Returns the category id that handleIntent settled on.
     */
    public int getCateId() {
        return cateId;
    }

    /**
     * Returns the current city choice: 1 at start, 0 after a tab tap, or a picked city's id.
     */
    public int getCityId() {
        return Cityid;
    }
}
