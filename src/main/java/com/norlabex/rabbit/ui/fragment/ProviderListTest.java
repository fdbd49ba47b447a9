/*
 * Shows a category's service-provider listing. The factory arguments are read into one category
 * id, cateId, and that id keys the banner, marketing-module and tab-label requests. The labels
 * returned fill mCates, and each label becomes a tab whose page is a ProviderListFragment from the
 * inner pager adapter. The header row opens either a drop-down of cities or labels, or a
 * full-screen filter window with guarantee and city grids. Their choices are held in the shared
 * fields Cityid, mChildId and is_bond, which the click handlers reset, and the filter's confirm
 * button posts is_bond and Cityid on the default EventBus.
 */
package com.norlabex.rabbit.ui.fragment;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.model.SecondLevelBannerBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.ProViderPopAdapter;
import com.norlabex.rabbit.ui.adapter.SecondLevelBannerViewHolder;
import com.norlabex.rabbit.ui.adapter.ServiceCityAdapter;
import com.norlabex.rabbit.ui.adapter.ServiceTypeAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.views.LongitudinalItemDecoration;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ProviderListTest extends BaseFragment {

    @BindView(R.id.serviceImage)
    ImageView serviceImage;
    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    @BindView(R.id.address_img)
    ImageView address_img;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.shaiImage)
    ImageView shaiImage;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.shuai)
    TextView shuai;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.addressRl)
    LinearLayout addressRl;
    @BindView(R.id.bond)
    TextView bond;
    @BindView(R.id.banner)
    MZBannerView ads_banner;
    @BindView(R.id.provider_list_marketing_rv)
    RecyclerView mMarketingRecyclerView;

    private MarketingModuleAdapter mMarketingModuleAdapter;

    /**
     * Category id sent with the banner, marketing and label requests; handleIntent sets it, and it
     * stays 0 if no argument supplies one.
     */
    public int cateId;
    /**
     * City picked in the drop-down or the filter grid. 0 means no city; both header click handlers
     * and the filter's reset button put it back to 0.
     */
    public int Cityid = 0;
    private PopupWindow mPopupWindow;
    private PopupWindow filterDialog;
    private CateLabel cataLabel;
    private String title;
    private int id;
    private RequirementCate category;
    private CateLabel.ChildBean mChild;
    private ServiceCityAdapter mCityListAdatper;
    private ServiceTypeAdapter mFilterLevelAdapter;
    /**
     * Id of the picked service label, taken from the preset child or a drop-down pick; the header
     * clicks and the reset button zero it.
     */
    private int mChildId;
    private List<CityBean> mCity;
    /**
     * Raw list handed to ShowPopWindow. It holds mCity for the address drop-down or mCates for the
     * service drop-down, so a tapped position indexes the matching list.
     */
    private List datas;
    private View bgView;
    private View contentLl;
    private View mParent;
    /**
     * Becomes 1 once a guarantee entry is tapped in the filter window and 0 again after its reset
     * button; it is the first value in the EventBus payload.
     */
    private int is_bond = 0;

    /**
     * Packs the arguments into a Bundle under the same keys that handleIntent reads back once the
     * fragment's views exist.
     */
    public static ProviderListTest startProviderListActivity(Context mActivity, RequirementCate category, CateLabel
            cataLabel,
                                                                CateLabel.ChildBean mChild, String title,
                                                                int id) {
        ProviderListTest dialogFragment = new ProviderListTest();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cate", category);
        bundle.putSerializable("cataLabel", cataLabel);
        bundle.putSerializable("child", mChild);
        bundle.putSerializable("title", title);
        bundle.putSerializable("id", id);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_provider_list;
    }

    /**
     * Order matters: handleIntent runs first because initTitleBar reads title, category and
     * cataLabel, and every request below sends the cateId it sets. The one label added here is the
     * only entry the filter window's guarantee grid shows.
     */
    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initTitleBar();
        getCity();
        getServiceType();
        CateLabel cateLabel = new CateLabel();
        cateLabel.setName("有担保");
        mGuaranteeList.add(cateLabel);
        initBanner();
        initMarketingRecyclerView();
        getMarketingModuleData();
    }

    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        // Created with null data; the rows arrive later through setDatas in
        // getMarketingModuleData.
        mMarketingModuleAdapter = new MarketingModuleAdapter(getContext(), R.layout.item_marketing_module, null);
        mMarketingRecyclerView.addItemDecoration(new LongitudinalItemDecoration(0, MyUiUtils.dip2Px(20), 0));
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    private void getMarketingModuleData() {
        Map<String, Object> params = new HashMap<>();
        // A fixed type value and the current cateId select which modules come back.
        params.put("type", 2);
        params.put("cateid", cateId);
        ApiClient.getApi().marketingModule(params).map(ApiClient::map).subscribe(new Subscriber<List<MarketingModuleBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<MarketingModuleBean> marketingModuleBeans) {
                // An empty result hides the list instead of leaving blank space. Errors are
                // ignored, so after a failure the list keeps the visibility it had in the layout.
                if (marketingModuleBeans.size() == 0) {
                    mMarketingRecyclerView.setVisibility(View.GONE);
                } else {
                    mMarketingRecyclerView.setVisibility(View.VISIBLE);
                    mMarketingModuleAdapter.setDatas(marketingModuleBeans);
                }

            }
        });

    }

    private void initBanner() {
        Map<String, Object> map = new HashMap<>();
        map.put("cateid", cateId);
        ApiClient.getApi().secondLevelBanner(map).map(ApiClient::map).subscribe(
                new Subscriber<List<SecondLevelBannerBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<SecondLevelBannerBean> secondLevelBannerBean) {
                        // The banner is hidden when no entries come back; a failed request leaves
                        // it as laid out.
                        if (secondLevelBannerBean.size() > 0) {
                            setBanner(secondLevelBannerBean);
                        } else {
                            ads_banner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setBanner(List<SecondLevelBannerBean> secondLevelBannerBean) {
        //设置bannner的margin
        RelativeLayout rl = (RelativeLayout) ads_banner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        lp.setMargins(0, 0, 0, 20);
        // A single page gets no indicator and no looping. Two or more pages show the indicator and
        // keep the library's default loop setting.
        if (secondLevelBannerBean.size() <= 1) {
            ads_banner.setIndicatorVisible(false);
            ads_banner.setCanLoop(false);
        } else {
            ads_banner.setIndicatorVisible(true);
        }
        ads_banner.setPages(secondLevelBannerBean, new MZHolderCreator<SecondLevelBannerViewHolder>() {
            @Override
            public SecondLevelBannerViewHolder createViewHolder() {
                // Each holder is given the whole list, not only its own item.
                return new SecondLevelBannerViewHolder(getActivity(), secondLevelBannerBean);
            }
        });
        ads_banner.start();

    }

    /**
     * Tab labels from the cateLabel request. The field is null until that request succeeds, which
     * is why initCateStatus and showFilterDialog check it and why the pager adapter is only built
     * after it is set.
     */
    private List<CateLabel> mCates;

    private void getServiceType() {
        HashMap<String, Object> map = new HashMap<>();
        // The current category id is sent under the key child_id.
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
                // A null list leaves mCates null, and no tabs are built.
                if (cateLabels != null) {
                    mCates = cateLabels;
                    initSearviceType(mCates);
                }
            }
        });
    }

    private void initSearviceType(List<CateLabel> labels) {
        List<String> tabList = null;
        // The adapter reads mCates for its pages; labels is that same list here, so the pages and
        // the titles below line up.
        ProviderListTestAdapter providerListShowAdapter = new ProviderListTestAdapter(getChildFragmentManager());
        contentViewPager.setAdapter(providerListShowAdapter);
        tabList = new ArrayList<>();
        // Titles are added in page order, so tab i sits above page i.
        for (int i = 0; i < labels.size(); i++) {
            tabList.add(labels.get(i).getName());
        }
        pagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new ProviderListTitleAdapter(ProviderListTest.this, tabList));
        pagerIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Links the indicator to the pager so that swipes move the tab highlight and tab taps
        // change the page.
        ViewPagerHelper.bind(pagerIndicator, contentViewPager);

    }


    /**
     * Stores the cities for the drop-down and the filter grid. Until this returns, mCity is null
     * and ShowPopWindow returns without showing anything. A failure is shown as a toast with the
     * error message.
     */
    private void getCity() {
        ApiClient.getApi().serviceCitys()
                .map(ApiClient::map)
                .subscribe(cityBeans -> {
                    if (cityBeans != null) {
                        mCity = cityBeans;
                    }
                }, throwable -> ShowMessage.showToast(getContext(), throwable.getMessage()));
    }


    /**
     * Reads back the factory arguments and sets the header state. cateId is assigned in order of
     * priority: the id argument when there is no child, the title is set and the id is nonzero;
     * then category's id overwrites it; then cataLabel's id. Example: id 3, category 5 and
     * cataLabel 8 give cateId 8; with only a title and id 3 it stays 3.
     */
    private void handleIntent() {
        if (getArguments() != null) {
            category = (RequirementCate) getArguments().getSerializable("cate");
            cataLabel = (CateLabel) getArguments().getSerializable("cataLabel");
            mChild = (CateLabel.ChildBean) getArguments().getSerializable("child");
            title = getArguments().getString("title");
            id = getArguments().getInt("id");
        }
        // A preset child highlights the service header and records its id in mChildId.
        if (mChild != null) {
            mChildId = mChild.getId();
            service.setText(mChild.getName());
            service.setTextColor(Color.parseColor("#0092FF"));
            serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
        } else {
            if (title != null && id != 0) {
                serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
                cateId = id;
            } else {
                serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
            }
        }
        if (category != null) {
            cateId = category.getId();
        }
        if (cataLabel != null && mChild == null) {
            cateId = cataLabel.getId();
        }
        if (cataLabel != null) {
            cateId = cataLabel.getId();
        }
    }

    private void initTitleBar() {
        titleTV.setVisibility(View.VISIBLE);
        if (title != null) {
            titleTV.setText("" + title);
        } else {
            // Needs title, category or cataLabel to be set. The name comes from category, or from
            // cataLabel when category is null.
            titleTV.setText(category == null ? cataLabel.getName() : category.getName());
        }
        address_img.setBackgroundResource(R.mipmap.icon_location);
        shaiImage.setBackgroundResource(R.mipmap.icon_botpull);
    }


    /**
     * Handles the back button and the three header controls; each header tap recolours its own
     * label and dims the others.
     */
    @OnClick({R.id.backIV, R.id.serviceRl, R.id.addressRl, R.id.screening_layout, R.id.service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                Objects.requireNonNull(getActivity()).finish();
                break;
            // Address header: clears the selection flags in both lists, zeroes Cityid and
            // mChildId, then toggles the city drop-down.
            case R.id.addressRl:
                datas = mCity;
                address.setTextColor(Color.parseColor("#0092FF"));
                address_img.setBackgroundResource(R.mipmap.icon_address_yellow);
                shuai.setTextColor(Color.parseColor("#666666"));
                shaiImage.setBackgroundResource(R.mipmap.icon_botpull);
                initCityStatus();
                CityBean childBean = new CityBean();
                childBean.setSelected(!childBean.isSelected());
                // These adapters exist only after the filter window was built with mCates loaded,
                // so they may still be null here.
                if (mCityListAdatper != null) {
                    mCityListAdatper.notifyDataSetChanged();
                }
                initCateStatus();
                AllCateItemBean itemBean = new AllCateItemBean();
                itemBean.setSelected(!itemBean.isSelected());
                if (mFilterLevelAdapter != null) {
                    mFilterLevelAdapter.notifyDataSetChanged();
                }
                Cityid = 0;
                mChildId = 0;
                // A visible drop-down is closed; otherwise a new one is built from the city list.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    ShowPopWindow(datas, "address");
                }
                break;
            // Filter header: restores the default address and service texts, then opens the filter
            // window, or slides it out if it is already showing.
            case R.id.screening_layout:
                shuai.setTextColor(Color.parseColor("#0092FF"));
                shaiImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
                service.setTextColor(Color.parseColor("#666666"));
                address_img.setBackgroundResource(R.mipmap.icon_location);
                address.setTextColor(Color.parseColor("#666666"));
                address.setText("位置");
                service.setText("服务保障");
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
            // Service header: same reset as the address branch, but the drop-down lists mCates
            // instead of cities.
            case R.id.serviceRl:
                initCityStatus();
                CityBean cityBean = new CityBean();
                cityBean.setSelected(!cityBean.isSelected());
                if (mCityListAdatper != null) {
                    mCityListAdatper.notifyDataSetChanged();
                }
                initCateStatus();
                AllCateItemBean allCateItemBean = new AllCateItemBean();
                allCateItemBean.setSelected(!allCateItemBean.isSelected());
                if (mFilterLevelAdapter != null) {
                    mFilterLevelAdapter.notifyDataSetChanged();
                }
                Cityid = 0;
                mChildId = 0;
                service.setTextColor(Color.parseColor("#0092FF"));
                serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                datas = mCates;
                shuai.setTextColor(Color.parseColor("#666666"));
                shaiImage.setBackgroundResource(R.mipmap.icon_botpull);

                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    ShowPopWindow(datas, "service");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the selection flag on every label; does nothing before the labels have loaded.
     */
    private void initCateStatus() {
        if (mCates == null) {
            return;
        }
        for (CateLabel bean : mCates) {
            bean.setSelected(false);
        }
    }

    /**
     * No null check is needed: mGuaranteeList is created with the fragment.
     */
    private void initGuaranteeStatus() {
        for (CateLabel bean : mGuaranteeList) {
            bean.setSelected(false);
        }
    }

    private void initCityStatus() {
        if (mCity == null) {
            return;
        }
        for (CityBean bean : mCity) {
            bean.setSelected(false);
        }
    }

    /**
     * Builds a fresh drop-down on each call and replaces mPopupWindow; a null list, meaning the
     * data has not loaded, shows nothing. -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT
     * height.
     */
    private void ShowPopWindow(List<Object> dates, String type) {
        if (dates == null) {
            return;
        }
        View popView = View.inflate(getContext(), R.layout.pop_provider_list, null);
        mPopupWindow = new PopupWindow(popView, -1, -2);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        showAsDropDown(mPopupWindow, addressRl, 0, 20);
        ListView pop_recycle = popView.findViewById(R.id.pop_recycle);
        // The adapter receives the items together with the current address and service header
        // texts.
        ProViderPopAdapter poplistAdapter = new ProViderPopAdapter(dates, address.getText().toString(), service.getText().toString(), "");
        pop_recycle.setAdapter(poplistAdapter);
        pop_recycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // type picks which list the position indexes into: mCity for address, mCates for
                // service. This matches the list shown because onClick set datas to that same
                // list.
                if (type.equals("address")) {
                    address.setText(mCity.get(position).getName());
                    address.setTextColor(Color.parseColor("#0092FF"));
                    address_img.setBackgroundResource(R.mipmap.icon_address_yellow);
                    Cityid = mCity.get(position).getId();
                }
                if (type.equals("service")) {
                    service.setText(mCates.get(position).getName());
                    service.setTextColor(Color.parseColor("#0092FF"));
                    serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                    mChildId = mCates.get(position).getId();
                }
                poplistAdapter.notifyDataSetChanged();
                // One pick closes the drop-down.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 在anchor下方显示popupWindow，7.0及以上版本先把高度限制为anchor以下的屏幕空间
     *
     * @param anchor      显示在anchor的左下方
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);

            // The height fills the screen below the anchor: with heightPixels 1920 and the
            // anchor's bottom at 300, the window is 1620 px tall.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        } else {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    /**
     * Choices for the filter window's guarantee grid; initViews adds its only entry.
     */
    List<CateLabel> mGuaranteeList = new ArrayList<>();

    /**
     * Builds the filter window only once and reuses it on later calls. The grids, adapters and
     * buttons are set up only if mCates had loaded at that first build.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            // The first child of the activity's content frame is the parent view used by
            // showAtLocation here and in SecondPop.
            mParent = ((ViewGroup) Objects.requireNonNull(getActivity()).findViewById(android.R.id.content))
                    .getChildAt(0);
            View parent = LayoutInflater.from(getContext()).inflate(R.layout.include_provider_shai, null);
            filterDialog = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            filterDialog.showAtLocation(mParent, Gravity.BOTTOM, 200, 0);
            contentLl = parent.findViewById(R.id.contentLl);
            contentLl.setBackgroundColor(Color.parseColor("#ffffff"));
            bgView = parent.findViewById(R.id.bgView);
            // Tapping the dimmed background slides the panel out.
            bgView.setOnClickListener(view -> showOutAnim());
            RecyclerView companyLavelRlv = parent.findViewById(R.id.companyLevelRlv);
            if (mCates != null) {
                mFilterLevelAdapter = new ServiceTypeAdapter(getContext(), R.layout.item_city, mGuaranteeList);
                companyLavelRlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                companyLavelRlv.setAdapter(mFilterLevelAdapter);
                // Single choice: clear every guarantee flag, toggle the tapped one, then set
                // is_bond to 1.
                mFilterLevelAdapter.setOnItemClickListener((container, itemView, holder, position, itemData) -> {
                    initGuaranteeStatus();
                    CateLabel bean = itemData;
                    bean.setSelected(!bean.isSelected());
                    mFilterLevelAdapter.notifyDataSetChanged();
                    is_bond = 1;
                });
                RecyclerView cityLavelRlv = parent.findViewById(R.id.cityLevelRlv);
                mCityListAdatper = new ServiceCityAdapter(getContext(), R.layout.item_city, mCity);
                cityLavelRlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                cityLavelRlv.setAdapter(mCityListAdatper);
                // Single choice among cities; the tapped city's id becomes Cityid.
                mCityListAdatper.setOnItemClickListener((container, itemView, holder, position, itemData) -> {
                    initCityStatus();
                    CityBean bean = itemData;
                    bean.setSelected(!bean.isSelected());
                    mCityListAdatper.notifyDataSetChanged();
                    Cityid = (bean.getId());
                });
                parent.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the current is_bond and Cityid, then slides the panel out.
                        EventBus.getDefault().post(setEventBusData());
                        showOutAnim();
                    }
                });

                // Clears both grids and zeroes is_bond, Cityid and mChildId; the window stays
                // open.
                parent.findViewById(R.id.btn_null).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initCityStatus();
                        CityBean childBean = new CityBean();
                        childBean.setSelected(!childBean.isSelected());
                        mCityListAdatper.notifyDataSetChanged();
                        initGuaranteeStatus();
                        AllCateItemBean itemBean = new AllCateItemBean();
                        itemBean.setSelected(!itemBean.isSelected());
                        mFilterLevelAdapter.notifyDataSetChanged();
                        is_bond = 0;
                        Cityid = 0;
                        mChildId = 0;
                    }
                });
            }
        }

        // Runs on every call: shows the background, shows the window through SecondPop, then
        // slides the content in.
        bgView.setVisibility(View.VISIBLE);
        SecondPop();
        showInAnim();
    }


    /**
     * Dismisses only when the slide-out animation ends, so the panel stays visible while it moves.
     * Relies on showFilterDialog having already set contentLl, bgView and filterDialog.
     */
    private void showOutAnim() {
        Animation animaion = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_out);
        contentLl.startAnimation(animaion);
        animaion.setAnimationListener(new Animation.AnimationListener() {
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

    /**
     * Slides the filter content in; its listener takes no action.
     */
    private void showInAnim() {
        Animation animaion = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_in);
        contentLl.startAnimation(animaion);
        animaion.setAnimationListener(new Animation.AnimationListener() {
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

    /**
     * Dismisses any popup still showing, so that neither window stays attached after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
    }

    /**
     * Shows filterDialog at the bottom of mParent with an x offset of 300 px on every API level;
     * it needs showFilterDialog to have set both fields.
     */
    private void SecondPop() {
        if (Build.VERSION.SDK_INT >= 24) {
            filterDialog.showAtLocation(mParent, Gravity.BOTTOM, 300, 0);
        } else {
            filterDialog.showAtLocation(mParent, Gravity.BOTTOM, 300, 0);
        }
    }

    /**
     * Two Integers: is_bond first, then Cityid. Example: a guarantee tapped and city 12 picked
     * give [1, 12]; after a reset it is [0, 0].
     */
    public List setEventBusData() {
        List datas = new ArrayList();
        datas.add(is_bond);
        datas.add(Cityid);
        return datas;
    }

    /**
     * One page per label in mCates. It is only created from initSearviceType, after mCates is set,
     * so getCount can read it directly.
     */
    public class ProviderListTestAdapter extends FragmentPagerAdapter {
        ProviderListTestAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its label's id together with the fragment's cateId.
            return ProviderListFragment.newInstance(mCates.get(position).getId(), cateId);
        }

        @Override
        public int getCount() {
            return mCates.size();
        }
    }

    /**
     * Expose the current category and city; the city reads 0 when none is picked.
     */
    public int getCateId() {
        return cateId;
    }

    public int getCityId() {
        return Cityid;
    }


}
