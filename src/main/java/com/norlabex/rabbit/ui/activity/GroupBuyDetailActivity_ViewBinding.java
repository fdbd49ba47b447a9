/*
 * Connects a GroupBuyDetailActivity to the views of its layout through ButterKnife. The
 * constructor assigns twenty-one activity fields by id and attaches one click listener, on backIV,
 * that calls the activity's onClick. backIV has no activity field, so its view is kept here for
 * unbind to detach. unbind nulls the fields, removes that listener, and throws if it is called
 * again.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null so that any later call is rejected.
   */
  private GroupBuyDetailActivity target;

  /**
   * The only reference to the backIV view, kept so unbind can remove its click listener.
   */
  private View backIvView;

  @UiThread
  public GroupBuyDetailActivity_ViewBinding(GroupBuyDetailActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong widget class makes ButterKnife's Utils throw IllegalStateException.
   * Fields assigned before that point remain set.
   */
  @UiThread
  public GroupBuyDetailActivity_ViewBinding(final GroupBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'goodsIcon'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.personNum = Utils.findRequiredViewAsType(source, R.id.personNum, "field 'personNum'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.lines = Utils.findRequiredViewAsType(source, R.id.lines, "field 'lines'", LinearLayout.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", TextView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", TextView.class);
    target.failedTime = Utils.findRequiredViewAsType(source, R.id.failedTime, "field 'failedTime'", TextView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.shortPerson = Utils.findRequiredViewAsType(source, R.id.shortPerson, "field 'shortPerson'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.mTvSeckillHour = Utils.findRequiredViewAsType(source, R.id.tv_seckill_hour, "field 'mTvSeckillHour'", TextView.class);
    target.mTvSeckillMinute = Utils.findRequiredViewAsType(source, R.id.tv_seckill_minute, "field 'mTvSeckillMinute'", TextView.class);
    target.mTvSeckillSecond = Utils.findRequiredViewAsType(source, R.id.tv_seckill_second, "field 'mTvSeckillSecond'", TextView.class);
    target.recyclegroup = Utils.findRequiredViewAsType(source, R.id.recyclegroup, "field 'recyclegroup'", RecyclerView.class);
    target.recycle_person = Utils.findRequiredViewAsType(source, R.id.recycle_person, "field 'recycle_person'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    // flow must be this app's own FlowLayout class, and it is type-checked the same way as the
    // platform widgets.
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    // backIV is bound for its click only, with no activity field.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIvView = view;
    // Debouncing drops taps that arrive before the earlier one has been handled, so a double tap
    // calls onClick once.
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
    GroupBuyDetailActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, activity code that reads these view fields gets null.
    target.titleTV = null;
    target.goodsIcon = null;
    target.descTv = null;
    target.personNum = null;
    target.text1 = null;
    target.lines = null;
    target.text2 = null;
    target.moneyTv = null;
    target.costTv = null;
    target.success = null;
    target.failedTime = null;
    target.mallSRL = null;
    target.shortPerson = null;
    target.btn = null;
    target.mTvSeckillHour = null;
    target.mTvSeckillMinute = null;
    target.mTvSeckillSecond = null;
    target.recyclegroup = null;
    target.recycle_person = null;
    target.emptyRl = null;
    target.flow = null;

    // Detaching the listener ends its captured reference to the activity before the view reference
    // is dropped.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
