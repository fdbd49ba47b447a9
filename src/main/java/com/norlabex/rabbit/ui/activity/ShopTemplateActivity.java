/*
 * Runs the shop template screen, which has three collapsible promotion image panels above a switch
 * between two template fragments hosted in R.id.content. initViews sets up the title bar and
 * requests the promotion images. It then creates both fragments, opens the third panel and shows
 * the free-template fragment first. Every bound click arrives at onClick, which does one of four
 * things: toggles a panel and its webviewshow flag, swaps fragments through showFragment, opens a
 * feedback dialog that posts a note, or opens a help page. Fragment switching depends on
 * currentFragment always holding the fragment that was last shown.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.ShopSpread;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.LocalAdapter;
import com.norlabex.rabbit.ui.fragment.ShopCustomTemplateFragment;
import com.norlabex.rabbit.ui.fragment.ShopFreeTemplateFragment;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.ReqFeedbackDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 企业店铺模板
 */
public class ShopTemplateActivity extends BaseActivity {

    private static final String TAG = "ShopTemplateActivity";

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.elv)
    LinearLayout expandableListView;
    @BindView(R.id.frame_custom)
    FrameLayout frame_custom;
    @BindView(R.id.frame_free)
    FrameLayout frame_free;
    @BindView(R.id.tv_expand)
    TextView tv_expand;
    @BindView(R.id.txt_group)
    LinearLayout txt_group;
    @BindView(R.id.txt_group2)
    LinearLayout txt_group2;
    @BindView(R.id.txt_group3)
    LinearLayout txt_group3;
    @BindView(R.id.webview)
    ImageView webview;
    @BindView(R.id.webview2)
    ImageView webview2;
    @BindView(R.id.webview3)
    ImageView webview3;
    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.indicator_down)
    ImageView indicator_down;
    @BindView(R.id.indicator2)
    ImageView indicator2;
    @BindView(R.id.indicator_down2)
    ImageView indicator_down2;
    @BindView(R.id.indicator3)
    ImageView indicator3;
    @BindView(R.id.indicator_down3)
    ImageView indicator_down3;
    @BindView(R.id.nextTV)
    TextView nextTv;
    ImageView imgTitle;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private ShopFreeTemplateFragment shopFreeTemplateFragment;
    private ShopCustomTemplateFragment shopCustomTemplateFragment;
    private static final float SCALE = 1.902f;
    private int[] screenPixel;
    private int spacing, heght1, heght2;
    /**
     * Each flag mirrors whether its image panel is expanded, and onClick reads it to choose
     * between expanding and collapsing. Any code that changes a panel's visibility directly must
     * update the matching flag, or the next tap on the group repeats the same action.
     */
    Boolean webviewshow = false;
    Boolean webviewshow2 = false;
    Boolean webviewshow3 = false;


    /**
     * No FLAG_ACTIVITY_NEW_TASK is added to the intent, so callers should pass an Activity
     * context.
     */
    public static void startShopTemplateActivity(Context mContext) {
        Intent intent = new Intent(mContext, ShopTemplateActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("企业店铺模板");
        titleTV.getPaint().setFakeBoldText(true);
        nextTv.setText("帮助");
        nextTv.setTextColor(getResources().getColor(R.color.color_app_title));
        nextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        nextTv.setVisibility(View.VISIBLE);
        // The response handler only touches the three image views, which are already bound here,
        // so this call does not depend on the fragment setup that follows.
        getDataExpand();
        fragmentManager = getSupportFragmentManager();
        // This plain Fragment is never added and never equals either tab fragment, so the first
        // showFragment call always goes through, and its hide() targets this placeholder.
        currentFragment = new Fragment();
        shopFreeTemplateFragment = new ShopFreeTemplateFragment();
        shopCustomTemplateFragment = new ShopCustomTemplateFragment();


        // Panel three starts expanded, and its flag is set to match, so the first tap on
        // txt_group3 collapses it.
        webview3.setVisibility(View.VISIBLE);
        webviewshow3 = true;
        indicator_down3.setVisibility(View.VISIBLE);
        indicator3.setVisibility(View.GONE);
        showFragment(shopFreeTemplateFragment);
    }

    /**
     * Calling this again with the fragment already shown does nothing. Otherwise it hides the
     * current fragment, records the new one, and adds it to R.id.content only the first time it is
     * shown; later it is just shown. Both fragments stay in the manager, so switching back keeps
     * their state instead of recreating them. For example, initViews adds the free fragment; a
     * custom tap hides free and adds custom; a later free tap hides custom and shows free without
     * adding it again.
     */
    private void showFragment(Fragment tabFragment) {
        if (currentFragment != tabFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = tabFragment;

            if (!tabFragment.isAdded()) {
                transaction.add(R.id.content, tabFragment).show(tabFragment).commit();
            } else {
                transaction.show(tabFragment).commit();
            }
        }
    }

    /**
     * Subscribes to the shop promotion request. Errors are only logged, and a null item shows a
     * failure toast instead of loading images.
     */
    private void getDataExpand() {
        Map<String, Object> mHashMap = new HashMap<>();
        ApiClient.getApi().shopSpread().subscribe(new Subscriber<ShopSpread>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, e.getMessage());
            }

            @Override
            public void onNext(ShopSpread t) {
                if (t != null) {
                    LocalAdapter localAdapter = new LocalAdapter(ShopTemplateActivity.this);
                    // The mapping is video_spread to webview2 (txt_group2), top_spread to webview
                    // (txt_group) and banner_spread to webview3 (txt_group3).
                    Glide.with(ShopTemplateActivity.this).load(t.getData().getVideo_spread()).into(webview2);
                    Glide.with(ShopTemplateActivity.this).load(t.getData().getTop_spread()).into(webview);
                    Glide.with(ShopTemplateActivity.this).load(t.getData().getBanner_spread()).into(webview3);
                } else {
                    ToastUtil.show(mContext, "获取推广信息失败", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Returns a new list of three labels on each call. The index order matches getChildData: 0 is
     * video, 1 is top and 2 is banner.
     */
    public static List<String> getGroupData() {
        List<String> mGroupData = new ArrayList<>();
        mGroupData.add("视频推广");
        mGroupData.add("置顶推广");
        mGroupData.add("轮播推广");
        return mGroupData;
    }

    /**
     * Builds one single-element list per group, in the same order as getGroupData, so group i's
     * only child is index 0 of element i. data must be non-null, because its getters are called
     * directly.
     */
    public static List<List<String>> getChildData(ShopSpread.DataBean data) {
        List<List<String>> mChildData = new ArrayList<>();

        List<String> childData0 = new ArrayList<>();
        childData0.add(data.getVideo_spread());
        mChildData.add(childData0);

        List<String> childData1 = new ArrayList<>();
        childData1.add(data.getTop_spread());
        mChildData.add(childData1);

        List<String> childData2 = new ArrayList<>();
        childData2.add(data.getBanner_spread());
        mChildData.add(childData2);
        return mChildData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_template;
    }

    /**
     * The listeners set up in ShopTemplateActivity_ViewBinding route every id listed here to this
     * method. Each toggle case changes the image, the collapsed indicator, the expanded indicator
     * and the flag together, so the four stay consistent.
     */
    @OnClick({R.id.indicator_down, R.id.nextTV, R.id.indicator_down2, R.id.indicator_down3, R.id.txt_group, R.id.txt_group2, R.id.txt_group3, R.id.backIV, R.id.btn_custom_noselect, R.id.btn_free_selected, R.id.btn_free_noselect, R.id.btn_custom_selected, R.id.tv_expand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.txt_group:
                if (!webviewshow) {
                    webview.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.GONE);
                    indicator_down.setVisibility(View.VISIBLE);
                    webviewshow = true;
                } else {
                    webview.setVisibility(View.GONE);
                    indicator.setVisibility(View.VISIBLE);
                    indicator_down.setVisibility(View.GONE);
                    webviewshow = false;
                }
                break;
            case R.id.txt_group2:
                if (!webviewshow2) {
                    webview2.setVisibility(View.VISIBLE);
                    indicator2.setVisibility(View.GONE);
                    indicator_down2.setVisibility(View.VISIBLE);
                    webviewshow2 = true;
                } else {
                    webview2.setVisibility(View.GONE);
                    indicator2.setVisibility(View.VISIBLE);
                    indicator_down2.setVisibility(View.GONE);
                    webviewshow2 = false;
                }
                break;
            case R.id.txt_group3:
                if (!webviewshow3) {
                    indicator3.setVisibility(View.GONE);
                    indicator_down3.setVisibility(View.VISIBLE);
                    webview3.setVisibility(View.VISIBLE);
                    webviewshow3 = true;
                } else {
                    webview3.setVisibility(View.GONE);
                    indicator3.setVisibility(View.VISIBLE);
                    indicator_down3.setVisibility(View.GONE);
                    webviewshow3 = false;
                }
                break;
            // This case ignores the flag and always collapses panel three, then sets the flag to
            // match.
            case R.id.indicator_down3:
                webview3.setVisibility(View.GONE);
                indicator3.setVisibility(View.VISIBLE);
                indicator_down3.setVisibility(View.GONE);
                webviewshow3 = false;
                break;
            // Ignores the flag and always expands panel two, then sets the flag to match; the
            // indicator_down case below does the same for panel one.
            case R.id.indicator_down2:
                webview2.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.GONE);
                indicator_down2.setVisibility(View.VISIBLE);
                webviewshow2 = true;
                break;
            case R.id.indicator_down:
                webview.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                indicator_down.setVisibility(View.VISIBLE);
                webviewshow = true;
                break;
            // The selected and noselect buttons of each mode act the same way: they show the
            // mode's frame, hide the other one, and pass the mode's fragment to showFragment. A
            // repeat tap still resets the frames, but showFragment skips the transaction.
            case R.id.btn_free_selected:
                frame_custom.setVisibility(View.GONE);
                frame_free.setVisibility(View.VISIBLE);
                showFragment(shopFreeTemplateFragment);
                break;
            case R.id.btn_free_noselect:
                frame_custom.setVisibility(View.GONE);
                frame_free.setVisibility(View.VISIBLE);
                showFragment(shopFreeTemplateFragment);
                break;
            case R.id.btn_custom_selected:
                frame_free.setVisibility(View.GONE);
                frame_custom.setVisibility(View.VISIBLE);
                showFragment(shopCustomTemplateFragment);
                break;
            case R.id.btn_custom_noselect:
                frame_free.setVisibility(View.GONE);
                frame_custom.setVisibility(View.VISIBLE);
                showFragment(shopCustomTemplateFragment);
                break;
            case R.id.tv_expand:
                // The anonymous dialog subclass supplies submit, which sends mobile, name, type 12
                // and content to addNote. The server's message is shown as a toast, and request
                // errors are silently dropped.
                new ReqFeedbackDialog(mContext) {
                    @Override
                    protected void submit(String phone, String name, String ask) {
                        Map<String, Object> mHashMap = new HashMap<>();
                        mHashMap.put("mobile", phone);
                        mHashMap.put("name", name);
                        mHashMap.put("type", 12);
                        mHashMap.put("content", ask);
                        ApiClient.getApi().addNote(mHashMap).subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(BaseResponse<String> t) {
                                ShowMessage.showToast(mContext, t.getMsg());
                            }
                        });
                    }
                }.show();
                break;
            case R.id.nextTV:
                // Opens the help page from the session's base config. If no config has been loaded
                // yet, the tap does nothing.
                BaseConfig baseConfig = Session.getSession().getBaseConfig();
                if (baseConfig != null) {
                    ShopWebViewActivity.showH5(this, baseConfig.getShops_spread());
                }
                break;
        }
    }
}
