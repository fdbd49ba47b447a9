/*
 * Binds the fields and click handlers of ZhaoShangActivity to its inflated layout, and releases
 * them again. The constructor looks up each required view by id under the source root, casts it to
 * the field's type and assigns it to the activity. Three views (size filter, price filter and
 * back) get debouncing listeners that all forward to the activity's single onClick. The binding
 * keeps its own references to those three views so that unbind can detach their listeners. unbind
 * may run only once after construction, because a second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class ZhaoShangActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which marks this binding
   * as released.
   */
  private ZhaoShangActivity target;

  /**
   * Kept only so that unbind can remove the listener installed in the constructor. The same holds
   * for the next two fields.
   */
  private View viewFilterSizeLl;

  private View viewFilterPriceLl;

  private View viewBackIV;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise each required lookup below throws.
   */
  @UiThread
  public ZhaoShangActivity_ViewBinding(ZhaoShangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoShangActivity_ViewBinding(final ZhaoShangActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another class, and the quoted text
    // only names the field in that error. Some ids differ from their field names, for example
    // mallSRL for mSmartRefreshLayout and banner_join_investment for mBanner.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.banner_recycleview = Utils.findRequiredViewAsType(source, R.id.banner_recycleview, "field 'banner_recycleview'", RecyclerView.class);
    target.requirementCateRlv = Utils.findRequiredViewAsType(source, R.id.requirementCateRlv, "field 'requirementCateRlv'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", LinearLayout.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btn_publish'", Button.class);
    target.btn_contact = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'btn_contact'", Button.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.img_size = Utils.findRequiredViewAsType(source, R.id.img_size, "field 'img_size'", ImageView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    target.txt_jiameng_type = Utils.findRequiredViewAsType(source, R.id.txt_jiameng_type, "field 'txt_jiameng_type'", TextView.class);
    target.txt_jiameng_type_id = Utils.findRequiredViewAsType(source, R.id.txt_jiameng_type_id, "field 'txt_jiameng_type_id'", TextView.class);
    target.txt_price_id = Utils.findRequiredViewAsType(source, R.id.txt_price_id, "field 'txt_price_id'", TextView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.filterLL = Utils.findRequiredViewAsType(source, R.id.filterLL, "field 'filterLL'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_join_investment, "field 'mBanner'", MZBannerView.class);
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.join_investment_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
    // All three listeners call the same target.onClick, so that method must tell the views apart
    // by v.getId().
    view = Utils.findRequiredView(source, R.id.filterSizeLl, "method 'onClick'");
    viewFilterSizeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterPriceLl, "method 'onClick'");
    viewFilterPriceLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    viewBackIV = view;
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
    // The local copy lets this.target be cleared first. A null value means unbind already ran, so
    // a repeated call fails fast.
    ZhaoShangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be freed once the activity is
    // gone.
    target.mSmartRefreshLayout = null;
    target.titleTV = null;
    target.banner_recycleview = null;
    target.requirementCateRlv = null;
    target.emptyRl = null;
    target.btn_publish = null;
    target.btn_contact = null;
    target.hotSRl = null;
    target.txt_price = null;
    target.img_size = null;
    target.img_type = null;
    target.txt_jiameng_type = null;
    target.txt_jiameng_type_id = null;
    target.txt_price_id = null;
    target.app_bar_layout = null;
    target.filterLL = null;
    target.mBanner = null;
    target.mMarketingRecyclerView = null;

    // The listeners capture target, so they are removed from the views before the references are
    // dropped; otherwise the views would keep the activity reachable.
    viewFilterSizeLl.setOnClickListener(null);
    viewFilterSizeLl = null;
    viewFilterPriceLl.setOnClickListener(null);
    viewFilterPriceLl = null;
    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
  }
}
