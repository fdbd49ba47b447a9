/*
 * Binds the views of a CommentActivity layout into the activity's fields by looking each one up by
 * resource id under a root view. It also routes clicks on the back icon and the publish button to
 * the activity's onClick. The one-argument constructor searches the window's decor view, so it
 * only works once the activity's content view has been set. unbind reverses the work by nulling
 * every field and detaching both click listeners, and it may be called only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.hedgehog.ratingbar.RatingBar;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; it is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private CommentActivity target;

  /**
   * Kept as a plain View only so that unbind can remove the click listener from the same view it
   * was attached to.
   */
  private View backIVView;

  private View publishBtnView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the decor view as the search root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the quoted text names the
    // field in that error, so a layout missing any of these ids fails here rather than later with
    // a null field.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // The back icon is looked up once as a View because the same object is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    // castView fails with the field description if the view found for backIV is not an ImageView.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled on the main thread, which stops a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both bound clicks reach the same onClick, so the activity has to tell them apart by the
        // clicked view's id.
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check; these views get no listener,
    // so nothing needs to be kept for unbind.
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goodsIv, "field 'goodsIv'", ImageView.class);
    target.levelRb = Utils.findRequiredViewAsType(source, R.id.levelRb, "field 'levelRb'", RatingBar.class);
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    // The publish button follows the same lookup, cast and listener pattern as the back icon, with
    // its view stored for unbind.
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTV, "field 'countTv'", TextView.class);
    target.countHintTv = Utils.findRequiredViewAsType(source, R.id.countHintTv, "field 'countHintTv'", TextView.class);
    target.countPriceTv = Utils.findRequiredViewAsType(source, R.id.countPriceTv, "field 'countPriceTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", TextView.class);
    target.tv_wenzi = Utils.findRequiredViewAsType(source, R.id.tv_wenzi, "field 'tv_wenzi'", TextView.class);
    // The lookup uses R.id.viewPager, not the field name, so renaming the field does not change
    // which view is bound.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mViewPagerLayout = Utils.findRequiredViewAsType(source, R.id.ll_goods_viewpager, "field 'mViewPagerLayout'", LinearLayout.class);
    target.iv_goods_cover = Utils.findRequiredViewAsType(source, R.id.iv_details_goods_cover, "field 'iv_goods_cover'", ImageView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_details_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_sku = Utils.findRequiredViewAsType(source, R.id.tv_details_goods_sku, "field 'tv_goods_sku'", TextView.class);
    target.tv_goods_sku_num = Utils.findRequiredViewAsType(source, R.id.tv_details_goods_sku_num, "field 'tv_goods_sku_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled first, so a second call throws
    // instead of clearing the fields again.
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor assigned is nulled here; a new binding added above needs a
    // matching line in this method.
    target.statusBar = null;
    target.backIV = null;
    target.backTV = null;
    target.backRL = null;
    target.nextIV = null;
    target.nextTV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.titleIV = null;
    target.titleTV = null;
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.orderNumTv = null;
    target.goodsIv = null;
    target.levelRb = null;
    target.imageListRlv = null;
    target.publishBtn = null;
    target.contentEt = null;
    target.goodsNameTv = null;
    target.priceTv = null;
    target.countTv = null;
    target.countHintTv = null;
    target.countPriceTv = null;
    target.discountTv = null;
    target.tv_wenzi = null;
    target.mViewPager = null;
    target.mViewPagerLayout = null;
    target.iv_goods_cover = null;
    target.tv_goods_title = null;
    target.tv_goods_sku = null;
    target.tv_goods_sku_num = null;

    // Each anonymous listener captured the final target, so removing it stops the views from
    // keeping the activity reachable after unbind.
    backIVView.setOnClickListener(null);
    backIVView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
  }
}
