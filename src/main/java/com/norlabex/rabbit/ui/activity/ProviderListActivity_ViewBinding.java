/*
 * Binds the provider list screen's views from a given source view into fields of the target
 * activity and routes clicks on five views to its onClick. Only a two-argument constructor exists,
 * so the caller must supply the root to search. Three clickable views (backIV, serviceRl,
 * screening_layout) get a listener but no activity field. Those three are reachable only through
 * this class's private fields, which unbind uses to detach every listener after nulling the
 * activity's fields.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProviderListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its being null is what makes a repeated unbind throw.
   */
  private ProviderListActivity target;

  /**
   * Kept per clickable view only for unbind. In order these hold bond, addressRl, backIV,
   * serviceRl and screening_layout.
   */
  private View view2131296472;

  private View view2131296351;

  private View view2131296413;

  private View view2131298326;

  private View view2131298281;

  /**
   * Lookups throw, with the quoted description, when an ID is missing from source or a cast fails.
   * Fields bound before the failing lookup stay set on the activity, since nothing rolls them
   * back.
   */
  @UiThread
  public ProviderListActivity_ViewBinding(final ProviderListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mNoBoldTitleTv = Utils.findRequiredViewAsType(source, R.id.no_bold_title_tv, "field 'mNoBoldTitleTv'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    // bond is both a field and a click target, so it is looked up once as View and cast, keeping
    // one instance for both uses.
    view = Utils.findRequiredView(source, R.id.bond, "field 'bond' and method 'onClick'");
    target.bond = Utils.castView(view, R.id.bond, "field 'bond'", TextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call this same handler, passing the clicked view.
        target.onClick(v);
      }
    });
    target.shuai = Utils.findRequiredViewAsType(source, R.id.shuai, "field 'shuai'", TextView.class);
    target.address_img = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'address_img'", ImageView.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    target.shaiImage = Utils.findRequiredViewAsType(source, R.id.shaiImage, "field 'shaiImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", LinearLayout.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
    // Here the field names differ from the IDs: ads_banner reads banner, and
    // mMarketingRecyclerView, mContentRv and mallSRL read longer IDs. The message string follows
    // the field, not the ID.
    target.ads_banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ads_banner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.provider_list_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.rv_provider_list_content, "field 'mContentRv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.srl_provider_list, "field 'mallSRL'", SmartRefreshLayout.class);
    // Method-only binding: the view must exist but is not stored on the activity, so only the
    // private field here keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceRl, "method 'onClick'");
    view2131298326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screening_layout, "method 'onClick'");
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same single-use guard as the other bindings: the local copy is checked, then the field is
    // cleared before any activity field is touched.
    ProviderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mNoBoldTitleTv = null;
    target.address = null;
    target.service = null;
    target.bond = null;
    target.shuai = null;
    target.address_img = null;
    target.serviceImage = null;
    target.shaiImage = null;
    target.addressRl = null;
    target.pagerIndicator = null;
    target.contentViewPager = null;
    target.ads_banner = null;
    target.mMarketingRecyclerView = null;
    target.mContentRv = null;
    target.mallSRL = null;

    // Listeners are removed from all five stored views, including the three without an activity
    // field, which unbind cannot reach any other way.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131298326.setOnClickListener(null);
    view2131298326 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
  }
}
