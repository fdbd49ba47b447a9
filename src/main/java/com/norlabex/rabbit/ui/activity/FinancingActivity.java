/*
 * Shows a screen with a list of investors above a tabbed pager of fund categories, both loaded
 * from the server. initViews shows the loading indicator, sets the title, prepares the investor
 * list adapter, and then starts two independent requests. One request fills the RecyclerView. The
 * other builds four category fragments, a ViewPager adapter and a MagicIndicator tab bar bound to
 * that pager. Only the fund-list request dismisses the loading indicator, on success or on error.
 * Taps on the back, apply and more views all go through a single onClick switch.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.FunDetail;
import com.norlabex.rabbit.model.FunTitle;
import com.norlabex.rabbit.model.InvestmentList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.InvestorAdapter;
import com.norlabex.rabbit.ui.adapter.ProviderFragmentAdapter;
import com.norlabex.rabbit.ui.fragment.ByStageFragment;
import com.norlabex.rabbit.ui.fragment.FinancingFragment;
import com.norlabex.rabbit.ui.fragment.PassingFragment;
import com.norlabex.rabbit.ui.fragment.PledgeFragment;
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

/**
 * Relies on BaseActivity for mContext, mSession, showLoading and dismissLoading, and for inflating
 * getLayoutId before initViews runs.
 */
public class FinancingActivity extends BaseActivity {


    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.applyProTv)
    TextView applyProTv;
    @BindView(R.id.tabStrip)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.PersonRlv)
    RecyclerView PersonRlv;

    /**
     * Stays 1 in this class. It is sent as the "page" parameter of the fund-list request, so only
     * the first page is ever asked for.
     */
    private int page = 1;
    /**
     * Created in initPersonList before any request starts, so the investor request's onNext always
     * finds an adapter to fill.
     */
    private InvestorAdapter mAdapter;

    /**
     * Starts the screen with no extras; everything it shows comes from the two requests.
     */
    public static void stcartFinancingActivity(Context context) {
        context.startActivity(new Intent(context, FinancingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financing;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The indicator stays up until the fund-list callback dismisses it. The investor request
        // never touches it.
        showLoading();
        initTitleBar();
        // Must run before getDataFromServer, because the investor callback calls setDatas on
        // mAdapter.
        initPersonList();
        getDataFromServer();
    }

    private void initPersonList() {
        // Starts with no data. setDatas fills it once the investor request succeeds.
        mAdapter = new InvestorAdapter(mContext, R.layout.item_investor, null);
        PersonRlv.setAdapter(mAdapter);
        PersonRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The clicked item arrives as an InvestmentList. Its id picks the investor to show in
        // detail.
        mAdapter.setOnItemClickListener((objectViewHolderRecyclerView, view, viewHolder, position, o) -> {
            InvestorDetailActivity.startInvestorDetailActivity(FinancingActivity.this, Integer.valueOf(o.getId()));
        });
    }

    private void initTitleBar() {
        titleTV.setText("兔家金融");
    }

    private void getDataFromServer() {
        // Both requests are fired back to back and nothing orders their results. Either list may
        // appear first.
        getPersonList();
        getContentList();


    }

    private void getPersonList() {
        HashMap<String, Object> params = new HashMap<>();
        // The investor list is always requested with type 1 and no paging.
        params.put("type", 1);
        ApiClient.getApi().InvestmentList(params).subscribe(new Subscriber<BaseResponse<List<InvestmentList>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<List<InvestmentList>> pageBaseResponse) {
                // A code of 0 counts as success. Any other code leaves the list empty, and so does
                // a failed request, since onError does nothing.
                if (pageBaseResponse.getCode() == 0) {
                    mAdapter.setDatas(pageBaseResponse.getData());
                }
            }
        });
    }

    private void getContentList() {

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // ApiClient::map unwraps the response into a FunDetail before the subscriber sees it.
        ApiClient.getApi().fundList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<FunDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(FunDetail pageBaseResponse) {
                        // Dismissed before the null check, so the indicator closes even when the
                        // mapped result is null.
                        dismissLoading();
                        if (pageBaseResponse != null) {
                            // Needs at least four types. Indices 0 to 3 each give one fragment its
                            // category id, and fewer types would throw inside onNext before the
                            // pager is set up.
                            List<FunTitle> types = pageBaseResponse.getTypes();
                            FinancingFragment fragment1 = FinancingFragment.newInstance(types.get(0).getId());
                            PledgeFragment fragment2 = PledgeFragment.newInstance(pageBaseResponse.getTypes().get(1).getId());
                            ByStageFragment fragment3 = ByStageFragment.newInstance(pageBaseResponse.getTypes().get(2).getId());
                            PassingFragment fragment4 = PassingFragment.newInstance(pageBaseResponse.getTypes().get(3).getId());

                            List<Fragment> fragments = new ArrayList<>();
                            fragments.add(fragment1);
                            fragments.add(fragment2);
                            fragments.add(fragment3);
                            fragments.add(fragment4);
                            // The page order is the order of the list: financing, pledge,
                            // by-stage, passing, matching type indices 0 to 3.
                            ProviderFragmentAdapter adapter = new ProviderFragmentAdapter(getSupportFragmentManager(), fragments);
                            mViewPager.setAdapter(adapter);
                            List<String> titles = new ArrayList<>();
                            // One title per type, in the same index order as the fragments, so tab
                            // i labels page i.
                            for (int i = 0; i < pageBaseResponse.getTypes().size(); i++) {
                                titles.add(pageBaseResponse.getTypes().get(i).getTitle());
                            }
                            // Paints the tab strip white behind the navigator's titles.
                            indicator.setBackgroundColor(Color.parseColor("#ffffff"));//背景
                            CommonNavigator commonNavigator = new CommonNavigator(mContext);
                            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                @Override
                                public int getCount() {
                                    return titles == null ? 0 : titles.size();
                                }

                                @Override
                                public IPagerTitleView getTitleView(Context context, int index) {
                                    SimplePagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                                    pagerTitleView.setText(titles.get(index));
                                    // Each tab gets an equal share of the screen width. For
                                    // example, a 1080 px screen with four titles gives 270 px per
                                    // tab, so the tabs fill one row. The size is at least four
                                    // here, so there is no division by zero.
                                    pagerTitleView.setWidth(UIUtil.getScreenWidth(mContext) / (titles.size()));
                                    pagerTitleView.setNormalColor(Color.parseColor("#333333"));
                                    pagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                                    pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                    // A tap on a tab moves the pager. The reverse direction, pager
                                    // to tab, comes from ViewPagerHelper.bind below.
                                    pagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                                    return pagerTitleView;
                                }

                                @Override
                                public IPagerIndicator getIndicator(Context context) {
                                    // Returns a CustomIndicator shaped by dp values converted to
                                    // pixels: a 30 dp wide, 3 dp high line, offset 5 dp, with 2 dp
                                    // rounded corners.
                                    CustomIndicator indicator = new CustomIndicator(context);
                                    indicator.setMode(CustomIndicator.MODE_EXACTLY);
                                    indicator.setLineWidth(UIUtil.dip2px(context, 30));
                                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                                    indicator.setYOffset(UIUtil.dip2px(context, 5));
                                    indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                                    return indicator;
                                }
                            });
                            // The navigator builds its title container when it is attached to the
                            // MagicIndicator, so getTitleContainer only returns a usable view
                            // after this call.
                            indicator.setNavigator(commonNavigator);
                            LinearLayout titleContainer = commonNavigator.getTitleContainer();
                            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);


                            // Forwards the pager's scroll and selection events to the indicator,
                            // so the underline follows swipes.
                            ViewPagerHelper.bind(indicator, mViewPager);
                            // A limit of 4 with only four pages keeps every fragment alive once
                            // created, so switching tabs does not rebuild them.
                            mViewPager.setOffscreenPageLimit(4);

                        }

                    }
                });
    }


    /**
     * R.id.img_more has no bound field. It is wired only as a click target.
     */
    @OnClick({R.id.backIV, R.id.applyProTv, R.id.img_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.applyProTv:
                // Applying needs a logged-in session. Without one, the login screen opens, and the
                // apply screen is not reopened afterwards from here.
                if (mSession.getUserLogin() != null) {
                    ApplyProgrammActivity.startAppProgrammActivity(this);
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }

                break;

            case R.id.img_more:
                // Opens the full investor list, separate from the short list shown in PersonRlv.
                InvestorListActivity.startInvestorListActivity(this);
                break;
        }
    }

    /**
     * Only forwards to the base class; nothing reloads on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
