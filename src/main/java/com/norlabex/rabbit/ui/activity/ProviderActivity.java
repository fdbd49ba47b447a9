/*
 * Shows a two-tab pager, one page per application fragment, under a title bar whose share button
 * opens a bottom share dialog. initViews runs the setup in a fixed order: permission check, title
 * bar, fragment adapter, tab navigator, broadcast receiver, then a network request for share data.
 * mType, which the receiver can change, decides how the tab strip behaves and which page starts
 * selected. The share data kept in mData feeds the dialog, activity results go to both fragments,
 * and the receiver is released in onDestroy.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.EnterpriseinInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ProviderAddFragmentAdapter;
import com.norlabex.rabbit.ui.fragment.ApplyPersonFragment;
import com.norlabex.rabbit.ui.fragment.ApplyProviderFragment;
import com.norlabex.rabbit.utils.CustomViewPager;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.PermissionRequestUtil;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.norlabex.rabbit.views.ShareBottomDialog;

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

import rx.Subscriber;

/**
 * desc: 申请成为服务商列表页
 */
public class ProviderActivity extends BaseActivity implements PermissionRequestUtil.PermissionRequestListener{

  @BindView(R.id.backIV)
  ImageView backIV;
  @BindView(R.id.titleTV)
  TextView titleTV;
  @BindView(R.id.pagerIndicator)
  MagicIndicator pagerIndicator;
  @BindView(R.id.contentVp)
  CustomViewPager contentVp;
  @BindView(R.id.nextTV)
  TextView nextTV;
  /**
   * Both fragments are kept so onActivityResult can forward results to them after the adapter has
   * taken them.
   */
  private ApplyProviderFragment mApplyProviderFragment;
  private ApplyPersonFragment mApplyPersonFragment;

  /**
   * Selects the tab setup in initContent: 0 and 1 fix the pager on that page, while the default 3,
   * like any other value, gives tabs that switch pages when tapped.
   */
  private int mType = 3;
  private TypeStatusReciever mReciever;

  /**
   * Starts the screen with no extras, so it always opens with mType at 3 until a broadcast changes
   * it.
   */
  public static void startApplyProviderActivity(Context context) {
    Intent intent = new Intent(context, ProviderActivity.class);
    context.startActivity(intent);
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    // Checks or requests write access to external storage under request code myCode; whatever the
    // outcome, onPermissionReqResult takes no action for that code.
    PermissionRequestUtil.judgePermissionOver23(mContext, new String[]{
      Manifest.permission.WRITE_EXTERNAL_STORAGE}, myCode);

    initTitleBar();
    // initFragment must come before initContent, since initContent selects pager pages and binds
    // the indicator to the pager.
    initFragment();
    initContent();
    intTypeReciver();
    initShareData();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_provider;
  }

  @Override
  public void onPermissionReqResult(int requestCode, boolean isHadPermission) {
    // Only myCode is recognised and it needs no handling, so the screen behaves the same whether
    // or not the permission was granted.
    switch (requestCode) {
      case myCode:
        break;
    }
  }

  /**
   * Request code shared by the permission request in initViews and the check in
   * onPermissionReqResult.
   */
  private static final int myCode = 17;

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Hands the grant results to PermissionRequestUtil together with this activity, which is its
    // listener.
    PermissionRequestUtil.solvePermissionRequest(this, requestCode, grantResults);
  }

  /**
   * Last enterprise info response with code 0; stays null until such a response arrives.
   */
  private EnterpriseinInfo mData;

  private void initShareData() {
    // Completion and errors are ignored, so a failed request leaves mData null and nextTV as the
    // layout set it.
    ApiClient.getApi().enterpriseininfo().subscribe(new Subscriber<EnterpriseinInfo>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(EnterpriseinInfo enterpriseinInfo) {
        // A nonzero code leaves both mData and nextTV unchanged; with code 0 the share button is
        // shown only when share data exists, and that is the data the nextTV click reads.
        if (enterpriseinInfo.getCode() == 0) {
          mData = enterpriseinInfo;
          if (enterpriseinInfo.getData().getShare_data() != null) {
            nextTV.setVisibility(View.VISIBLE);
          } else {
            nextTV.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  /**
   * Listens for the "com.norlabex.provider" action. The receiver is unregistered in onDestroy.
   */
  private void intTypeReciver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.norlabex.provider");
    mReciever = new TypeStatusReciever();
    registerReceiver(mReciever, filter);
  }

  /**
   * Each broadcast replaces mType with the types extra, which falls back to 3 when missing, and
   * rebuilds the tab strip; for example types 1 selects the second page.
   */
  public class TypeStatusReciever extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      mType = intent.getIntExtra("types", 3);
      initContent();
    }
  }

  private void initContent() {
    // Two tabs, matching the two fragments added in initFragment in the same order, so tab index
    // equals page index.
    List<String> tabList = new ArrayList<>();
    tabList.add("企业入驻");
    tabList.add("个人入驻");

    // A new navigator is built on every call, so a rebuild from the receiver replaces the old tab
    // views with ones set up for the current mType.
    CommonNavigator commonNavigator = new CommonNavigator(this);
    Log.e("tttt", "" + mType);
    // With mType 0 the first page is shown and setScanScroll(false) is called; the titles get no
    // click listener, so tapping a tab does not change the page.
    if (mType == 0) {
      commonNavigator.setAdapter(new CommonNavigatorAdapter() {
        @Override public int getCount() {
          return tabList == null ? 0 : tabList.size();
        }

        @Override public IPagerTitleView getTitleView(Context context, final int index) {
          SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
          simplePagerTitleView.setText(tabList.get(index));
          // Each title gets an equal share of the first value from DensityUtil.getScreenPixel,
          // e.g. 1080 px over 2 tabs gives 540 px per title.
          simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / tabList.size());
          simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
          simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
          simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
          return simplePagerTitleView;
        }

        @Override public IPagerIndicator getIndicator(Context context) {
          CustomIndicator indicator = new CustomIndicator(context);
          indicator.setMode(CustomIndicator.MODE_EXACTLY);
          // The indicator line is 30 dp wide, 3 dp high, offset 5 dp with a 2 dp corner radius,
          // each converted to pixels for the current density.
          indicator.setLineWidth(UIUtil.dip2px(context, 30));
          indicator.setLineHeight(UIUtil.dip2px(context, 3));
          indicator.setYOffset(UIUtil.dip2px(context, 5));
          indicator.setRoundRadius(UIUtil.dip2px(context, 2));
          return indicator;
        }
      });
      pagerIndicator.setNavigator(commonNavigator);
      commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
      contentVp.setCurrentItem(0);
      contentVp.setScanScroll(false);
      // The pager moved to page 0 before the bind below, so the indicator is told about the
      // selection directly to stay in step.
      pagerIndicator.onPageSelected(0);
      ViewPagerHelper.bind(pagerIndicator, contentVp);
    } else if (mType == 1) {
      commonNavigator.setAdapter(new CommonNavigatorAdapter() {
        @Override public int getCount() {
          return tabList == null ? 0 : tabList.size();
        }

        @Override public IPagerTitleView getTitleView(Context context, final int index) {
          SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
          simplePagerTitleView.setText(tabList.get(index));
          simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / tabList.size());
          simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
          simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
          simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
          return simplePagerTitleView;
        }

        @Override public IPagerIndicator getIndicator(Context context) {
          CustomIndicator indicator = new CustomIndicator(context);
          indicator.setMode(CustomIndicator.MODE_EXACTLY);
          indicator.setLineWidth(UIUtil.dip2px(context, 30));
          indicator.setLineHeight(UIUtil.dip2px(context, 3));
          indicator.setYOffset(UIUtil.dip2px(context, 5));
          indicator.setRoundRadius(UIUtil.dip2px(context, 2));
          return indicator;
        }
      });
      pagerIndicator.setNavigator(commonNavigator);
      pagerIndicator.onPageSelected(1);
      contentVp.setCurrentItem(1);
      contentVp.setScanScroll(false);
      commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
      ViewPagerHelper.bind(pagerIndicator, contentVp);
    } else {
      commonNavigator.setAdapter(new CommonNavigatorAdapter() {
        @Override public int getCount() {
          return tabList == null ? 0 : tabList.size();
        }

        @Override public IPagerTitleView getTitleView(Context context, final int index) {
          SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
          simplePagerTitleView.setText(tabList.get(index));
          Log.e("hbc", "getTitleView: " + index);
          simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / tabList.size());
          simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
          simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
          simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
          // index is captured per title, so tapping the second title selects page 1.
          simplePagerTitleView.setOnClickListener(view -> contentVp.setCurrentItem(index));
          return simplePagerTitleView;
        }

        @Override public IPagerIndicator getIndicator(Context context) {
          CustomIndicator indicator = new CustomIndicator(context);
          indicator.setMode(CustomIndicator.MODE_EXACTLY);
          indicator.setLineWidth(UIUtil.dip2px(context, 30));
          indicator.setLineHeight(UIUtil.dip2px(context, 3));
          indicator.setYOffset(UIUtil.dip2px(context, 5));
          indicator.setRoundRadius(UIUtil.dip2px(context, 2));
          return indicator;
        }
      });
      pagerIndicator.setNavigator(commonNavigator);
      commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
      // The binding lets pager scrolling drive the indicator's position and selection.
      ViewPagerHelper.bind(pagerIndicator, contentVp);
    }
  }

  /**
   * ApplyProviderFragment becomes page 0 and ApplyPersonFragment page 1, the order the tab labels
   * in initContent rely on.
   */
  private void initFragment() {

    mApplyProviderFragment = new ApplyProviderFragment();
    mApplyPersonFragment = new ApplyPersonFragment();

    List<Fragment> list = new ArrayList<>();
    list.add(mApplyProviderFragment);
    list.add(mApplyPersonFragment);

    ProviderAddFragmentAdapter adapter =
      new ProviderAddFragmentAdapter(getSupportFragmentManager(), list);
    int current = contentVp.getCurrentItem();
    contentVp.setAdapter(adapter);
  }

  /**
   * nextTV gets wrap-content size, a 20 px top margin, a 9 sp label and the share icon drawn above
   * its text with 2 dp between them.
   */
  private void initTitleBar() {
    LinearLayout.LayoutParams layoutParams =
      new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, 20, 0, 0);
    nextTV.setLayoutParams(layoutParams);
    titleTV.setText("申请成为服务商");
    titleTV.getPaint().setFakeBoldText(true);
    // The single-argument setTextSize uses scaled pixels, so this sets 18 sp.
    titleTV.setTextSize(18);
    nextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);

    nextTV.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_shop_share), null, null);
    nextTV.setCompoundDrawablePadding(DensityUtil.dip2px(this, 2));
    nextTV.setTextColor(getResources().getColor(R.color.color_app_title));
  }

  @OnClick({
    R.id.backIV, R.id.image, R.id.nextTV
  }) public void onClick(View view) {
    // R.id.image has no field in this class; its clicks arrive only through the binding's
    // listener.
    switch (view.getId()) {
      case R.id.image:
        ShopTemplateActivity.startShopTemplateActivity(this);
        break;
      case R.id.backIV:
        finish();
        break;
      case R.id.nextTV:
        // Reads url, title and description from the share data stored by initShareData; the button
        // is made visible only after a response that carries such data.
        ShareBottomDialog bottomDialog = new ShareBottomDialog(this, mData.getData().getShare_data().getUrl(),
          mData.getData().getShare_data().getTitle(), mData.getData().getShare_data().getDesc());
        bottomDialog.show();
        break;
      default:
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both fragments receive every result, so any filtering by request code is left to them.
    mApplyProviderFragment.onActivityResult(requestCode, resultCode, data);
    mApplyPersonFragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The null check covers an activity destroyed before initViews registered the receiver.
    if (mReciever != null) {
      unregisterReceiver(mReciever);
    }
  }
}
