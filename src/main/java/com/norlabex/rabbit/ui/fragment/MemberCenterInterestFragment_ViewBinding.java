/*
 * ButterKnife binding for MemberCenterInterestFragment. The constructor finds rv_member_right
 * under the given root view and stores it in the fragment's mMemberRightRv, and unbind clears that
 * field again.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class MemberCenterInterestFragment_ViewBinding implements Unbinder {
  private MemberCenterInterestFragment target;

  @UiThread
  public MemberCenterInterestFragment_ViewBinding(MemberCenterInterestFragment target,
      View source) {
    this.target = target;

    // Fails with an exception naming mMemberRightRv if the view is missing or is not a
    // RecyclerView.
    target.mMemberRightRv = Utils.findRequiredViewAsType(source, R.id.rv_member_right, "field 'mMemberRightRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterInterestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind call hit the exception above.
    this.target = null;

    target.mMemberRightRv = null;
  }
}
