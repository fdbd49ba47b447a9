/*
 * Binds the views of a MineFragment's layout to the fragment's fields and sends clicks on many of
 * those views to the fragment's single onClick method. The constructor looks up each view by
 * resource id under the given root, casts it to the type the fragment field expects and assigns
 * it. For each clickable view it also keeps a reference in this object and attaches a debouncing
 * listener that passes the clicked view to target.onClick. unbind reverses all of this: it clears
 * the fragment's fields, detaches every listener and drops its own references, and it may run only
 * once per binding.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so that one unbind call releases everything the constructor set up; one
 * instance serves one fragment and one inflated view tree.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared, so a second call throws instead of touching the views again.
   */
  private MineFragment target;

  /**
   * Each View field in this class keeps a view that got a listener in the constructor. unbind can
   * then detach the listener even after it has set the matching fragment field to null. For views
   * bound only for clicks (those described as "method 'onClick'" alone), this is the only
   * reference kept to the view.
   */
  private View headerIvView;

  private View nameTvView;

  private View nextIVView;

  private View businessLlView;

  private View mineProLLView;

  private View deliveryLlView;

  private View feedBackRlView;

  private View helpRlView;

  private View unpayLlView;

  private View unReceivedLlView;

  private View unSendLLView;

  private View unCommentLLView;

  private View collectLlView;

  private View focustLlView;

  private View pointsLlView;

  /**
   * This is the binding's own reference, even though it has the same name as
   * target.image_imml_buy; assigning or clearing one does not change the other.
   */
  private View image_imml_buy;

  private View mineJijLlView;

  private View mineVideoLLView;

  /**
   * Also the binding's own field, separate from the fragment field target.changeUser_toPro that
   * the constructor assigns.
   */
  private View changeUser_toPro;

  private View lookVipRlView;

  /**
   * Holds the view whose id is tv_mine_integral_sign_in, which the fragment receives as
   * mMemberIntegralSignIn; this field takes the id's name, not the fragment field's.
   */
  private View tv_mine_integral_sign_in;

  private View commentRlView;

  private View ShopOrderllView;

  private View refundRlView;

  private View mineShopView;

  private View applyProTvView;

  private View yiqiangReqLlView;

  private View mineServiceRlView;

  private View mineInfoRlView;

  private View mineOrderView;

  private View mineJobLlView;

  private View mineTieLlView;

  private View discountRlView;

  private View unpayProLlView;

  private View DoingLLView;

  private View CommentProLlView;

  private View FinishedLLView;

  private View ProOrderllView;

  private View ManagerSysLlView;

  private View changeUser_toUser;

  private View CommentProviderRlView;

  private View payedRlView;

  private View DoingProRlView;

  private View unStartRlView;

  private View TodayOrderRlView;

  private View businessLView;

  private View mine_walletLlView;

  private View rl_mine_member_view;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored so that unbind can later find the fragment. The anonymous listeners below capture the
    // final parameter target directly rather than this field, so clearing this field alone does
    // not release the fragment from the views.
    this.target = target;

    // Scratch variable reassigned before each clickable lookup, so each cast, stored field and
    // listener uses the view found just above it.
    View view;
    // The quoted text appears only in the error message if the id is not found; it names both the
    // field and the method so the failure points at what needs the view.
    view = Utils.findRequiredView(source, R.id.headerIv, "field 'headerIv' and method 'onClick'");
    // castView checks that the found view is a CircleImageView and fails with an exception naming
    // headerIv if it is not, so changing the widget type for this id in the layout requires
    // changing the field type as well.
    target.headerIv = Utils.castView(view, R.id.headerIv, "field 'headerIv'", CircleImageView.class);
    headerIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled and the main thread has moved on, so a fast double tap reaches target.onClick once.
    // Every listener in this constructor forwards to the same onClick, so that method has to tell
    // the views apart itself, for example by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameTv, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view, R.id.nameTv, "field 'nameTv'", TextView.class);
    nameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. Views bound this way
    // get no listener and no reference in this object, so unbind only has to null the fragment
    // field.
    target.unCommendTv = Utils.findRequiredViewAsType(source, R.id.unCommendTv, "field 'unCommendTv'", TextView.class);
    // Taken as a plain View with no cast, so any widget type under this id is accepted; the same
    // holds for titleDividerView and lineView.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    // Same three steps as headerIv: find the view, then cast and assign it, then store it here and
    // attach the forwarding listener. Removing any one of these steps breaks either the field, the
    // click or the later unbind.
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    nextIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    // nextRL is cast to LinearLayout, not RelativeLayout; the class passed here must match the
    // widget the layout declares for this id.
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    // The id iv_search differs from the field name ivSearch. The id decides the lookup and the
    // quoted name only changes the error text, so renaming either one means updating this line.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.collectCountTv = Utils.findRequiredViewAsType(source, R.id.collectCountTv, "field 'collectCountTv'", TextView.class);
    target.focusCountTv = Utils.findRequiredViewAsType(source, R.id.focusCountTv, "field 'focusCountTv'", TextView.class);
    target.discountCountTv = Utils.findRequiredViewAsType(source, R.id.discountCountTv, "field 'discountCountTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.pointsTv, "field 'pointsTv'", TextView.class);
    target.unPayTv = Utils.findRequiredViewAsType(source, R.id.unPayTv, "field 'unPayTv'", TextView.class);
    target.unReceivedTv = Utils.findRequiredViewAsType(source, R.id.unReceivedTv, "field 'unReceivedTv'", TextView.class);
    target.unSendTv = Utils.findRequiredViewAsType(source, R.id.unSendTv, "field 'unSendTv'", TextView.class);
    // businessLl is a different id from businessL, which is bound further down as a click-only
    // view; both forward to the same onClick and have to be distinguished there.
    view = Utils.findRequiredView(source, R.id.businessLl, "field 'businessLl' and method 'onClick'");
    target.businessLl = Utils.castView(view, R.id.businessLl, "field 'businessLl'", LinearLayout.class);
    businessLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineProLL, "field 'mineProLL' and method 'onClick'");
    target.mineProLL = Utils.castView(view, R.id.mineProLL, "field 'mineProLL'", LinearLayout.class);
    mineProLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliveryLl, "field 'deliveryLl' and method 'onClick'");
    target.deliveryLl = Utils.castView(view, R.id.deliveryLl, "field 'deliveryLl'", LinearLayout.class);
    deliveryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBackRl, "field 'feedBackRl' and method 'onClick'");
    target.feedBackRl = Utils.castView(view, R.id.feedBackRl, "field 'feedBackRl'", RelativeLayout.class);
    feedBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpRl, "field 'helpRl' and method 'onClick'");
    // helpRl is cast to LinearLayout, whatever its suffix suggests; the layout's widget for this
    // id must be a LinearLayout or a subclass of it.
    target.helpRl = Utils.castView(view, R.id.helpRl, "field 'helpRl'", LinearLayout.class);
    helpRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unpayLl, "field 'unpayLl' and method 'onClick'");
    // The order rows (unpayLl, unReceivedLl, unSendLL, unCommentLL) are cast to RelativeLayout,
    // unlike the LinearLayout rows above.
    target.unpayLl = Utils.castView(view, R.id.unpayLl, "field 'unpayLl'", RelativeLayout.class);
    unpayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each dot is looked up on its own, right after its row; the lookups do not depend on each
    // other, so their order only decides which missing id is reported first.
    target.unPayDot = Utils.findRequiredViewAsType(source, R.id.unPayDot, "field 'unPayDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unReceivedLl, "field 'unReceivedLl' and method 'onClick'");
    target.unReceivedLl = Utils.castView(view, R.id.unReceivedLl, "field 'unReceivedLl'", RelativeLayout.class);
    unReceivedLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unReceivedDot = Utils.findRequiredViewAsType(source, R.id.unReceivedDot, "field 'unReceivedDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unSendLL, "field 'unSendLL' and method 'onClick'");
    target.unSendLL = Utils.castView(view, R.id.unSendLL, "field 'unSendLL'", RelativeLayout.class);
    unSendLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unSendDot = Utils.findRequiredViewAsType(source, R.id.unSendDot, "field 'unSendDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unCommentLL, "field 'unCommentLL' and method 'onClick'");
    target.unCommentLL = Utils.castView(view, R.id.unCommentLL, "field 'unCommentLL'", RelativeLayout.class);
    unCommentLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unCommentDot = Utils.findRequiredViewAsType(source, R.id.unCommentDot, "field 'unCommentDot'", TextView.class);
    // The id unrefundDot is spelled with a lowercase r, while the field is unRefundDot; the lookup
    // uses the id exactly as written.
    target.unRefundDot = Utils.findRequiredViewAsType(source, R.id.unrefundDot, "field 'unRefundDot'", TextView.class);
    target.TodayOrderDot = Utils.findRequiredViewAsType(source, R.id.TodayOrderDot, "field 'TodayOrderDot'", TextView.class);
    target.unStartDot = Utils.findRequiredViewAsType(source, R.id.unStartDot, "field 'unStartDot'", TextView.class);
    target.DoingProoDot = Utils.findRequiredViewAsType(source, R.id.DoingProoDot, "field 'DoingProoDot'", TextView.class);
    target.payedDot = Utils.findRequiredViewAsType(source, R.id.payedDot, "field 'payedDot'", TextView.class);
    target.CommentProoDot = Utils.findRequiredViewAsType(source, R.id.CommentProoDot, "field 'CommentProoDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collectLl, "field 'collectLl' and method 'onClick'");
    target.collectLl = Utils.castView(view, R.id.collectLl, "field 'collectLl'", LinearLayout.class);
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.focustLl, "field 'focustLl' and method 'onClick'");
    target.focustLl = Utils.castView(view, R.id.focustLl, "field 'focustLl'", LinearLayout.class);
    focustLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pointsLl, "field 'pointsLl' and method 'onClick'");
    target.pointsLl = Utils.castView(view, R.id.pointsLl, "field 'pointsLl'", LinearLayout.class);
    pointsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_imml_buy, "field 'image_imml_buy' and method 'onClick'");
    target.image_imml_buy = Utils.castView(view, R.id.image_imml_buy, "field 'image_imml_buy'", ImageView.class);
    // This assigns the binding's own image_imml_buy field, not the fragment field of the same name
    // set just above.
    image_imml_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineJijLl, "field 'mineJijLl' and method 'onClick'");
    target.mineJijLl = Utils.castView(view, R.id.mineJijLl, "field 'mineJijLl'", LinearLayout.class);
    mineJijLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineVideoLL, "field 'mineVideoLL' and method 'onClick'");
    target.mineVideoLL = Utils.castView(view, R.id.mineVideoLL, "field 'mineVideoLL'", LinearLayout.class);
    mineVideoLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeUser_toPro, "field 'changeUser_toPro' and method 'onClick'");
    target.changeUser_toPro = Utils.castView(view, R.id.changeUser_toPro, "field 'changeUser_toPro'", TextView.class);
    // As with image_imml_buy, this left-hand changeUser_toPro is the binding's field, kept so that
    // unbind can detach the listener.
    changeUser_toPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unPayProDot = Utils.findRequiredViewAsType(source, R.id.unPayProDot, "field 'unPayProDot'", TextView.class);
    target.doingProDot = Utils.findRequiredViewAsType(source, R.id.doingProDot, "field 'doingProDot'", TextView.class);
    target.CommentProDot = Utils.findRequiredViewAsType(source, R.id.CommentProDot, "field 'CommentProDot'", TextView.class);
    target.FinishProDot = Utils.findRequiredViewAsType(source, R.id.FinishProDot, "field 'FinishProDot'", TextView.class);
    // ProviderRl and UserRl are only assigned here; this binding sets no visibility on either one.
    target.ProviderRl = Utils.findRequiredViewAsType(source, R.id.ProviderRl, "field 'ProviderRl'", RelativeLayout.class);
    // UserRl is cast to ScrollView, so the layout must declare a ScrollView or a subclass for this
    // id.
    target.UserRl = Utils.findRequiredViewAsType(source, R.id.UserRl, "field 'UserRl'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.lookVipRl, "field 'lookVipRl' and method 'onClick'");
    target.lookVipRl = Utils.castView(view, R.id.lookVipRl, "field 'lookVipRl'", RelativeLayout.class);
    lookVipRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id ll_vipnum fills the field vipnumLayout; the id and the field name must each be kept
    // in step with their own side.
    target.vipnumLayout = Utils.findRequiredViewAsType(source, R.id.ll_vipnum, "field 'vipnumLayout'", LinearLayout.class);
    target.vipnum = Utils.findRequiredViewAsType(source, R.id.vipnum, "field 'vipnum'", TextView.class);
    target.vipnum_provider = Utils.findRequiredViewAsType(source, R.id.vipnum_provider, "field 'vipnum_provider'", TextView.class);
    target.myCount = Utils.findRequiredViewAsType(source, R.id.myCount, "field 'myCount'", TextView.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.percentTv, "field 'percentTv'", TextView.class);
    target.addNum = Utils.findRequiredViewAsType(source, R.id.addNum, "field 'addNum'", TextView.class);
    target.addDes = Utils.findRequiredViewAsType(source, R.id.addDes, "field 'addDes'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.providerTv = Utils.findRequiredViewAsType(source, R.id.providerTv, "field 'providerTv'", TextView.class);
    target.CountRl = Utils.findRequiredViewAsType(source, R.id.CountRl, "field 'CountRl'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The id ba_image fills the field mMemberView.
    target.mMemberView = Utils.findRequiredViewAsType(source, R.id.ba_image, "field 'mMemberView'", RelativeLayout.class);
    target.relas = Utils.findRequiredViewAsType(source, R.id.relas, "field 'relas'", LinearLayout.class);
    target.lineRl = Utils.findRequiredViewAsType(source, R.id.lineRl, "field 'lineRl'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.include_mine_group_rl = Utils.findRequiredViewAsType(source, R.id.include_mine_group_rl, "field 'include_mine_group_rl'", RelativeLayout.class);
    target.mMemberOpenBtn = Utils.findRequiredViewAsType(source, R.id.tv_mine_member_open, "field 'mMemberOpenBtn'", TextView.class);
    target.mMemberArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_member_arrow, "field 'mMemberArrowIv'", ImageView.class);
    target.mMemberSaveMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_member_save_money, "field 'mMemberSaveMoneyTv'", TextView.class);
    target.mMemberContentTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_member_content, "field 'mMemberContentTv'", TextView.class);
    // The description names mMemberIntegralSignIn, the fragment field, while the view stored in
    // this binding uses the id's name tv_mine_integral_sign_in.
    view = Utils.findRequiredView(source, R.id.tv_mine_integral_sign_in, "field 'mMemberIntegralSignIn' and method 'onClick'");
    target.mMemberIntegralSignIn = Utils.castView(view, R.id.tv_mine_integral_sign_in, "field 'mMemberIntegralSignIn'", TextView.class);
    tv_mine_integral_sign_in = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only: no cast is done and no fragment field is
    // assigned. The fragment reaches them only through the View passed to onClick, and the
    // reference saved here is what lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.commentRl, "method 'onClick'");
    commentRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ShopOrderll, "method 'onClick'");
    ShopOrderllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refundRl, "method 'onClick'");
    refundRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineShop, "method 'onClick'");
    mineShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyProTv, "method 'onClick'");
    applyProTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiqiangReqLl, "method 'onClick'");
    yiqiangReqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineServiceRl, "method 'onClick'");
    mineServiceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineInfoRl, "method 'onClick'");
    mineInfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like every click-only view, mineOrder can have any widget type, because the view is never
    // cast.
    view = Utils.findRequiredView(source, R.id.mineOrder, "method 'onClick'");
    mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineJobLl, "method 'onClick'");
    mineJobLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineTieLl, "method 'onClick'");
    mineTieLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discountRl, "method 'onClick'");
    discountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unpayProLl, "method 'onClick'");
    unpayProLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.DoingLL, "method 'onClick'");
    DoingLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CommentProLl, "method 'onClick'");
    CommentProLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FinishedLL, "method 'onClick'");
    FinishedLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ProOrderll, "method 'onClick'");
    ProOrderllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ManagerSysLl, "method 'onClick'");
    ManagerSysLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored in the binding field changeUser_toUser; this constructor assigns no fragment field
    // for this id.
    view = Utils.findRequiredView(source, R.id.changeUser_toUser, "method 'onClick'");
    changeUser_toUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CommentProviderRl, "method 'onClick'");
    CommentProviderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payedRl, "method 'onClick'");
    payedRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.DoingProRl, "method 'onClick'");
    DoingProRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unStartRl, "method 'onClick'");
    unStartRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TodayOrderRl, "method 'onClick'");
    TodayOrderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the businessL id, separate from businessLl bound earlier with a field; two listeners
    // on two views end up in the same onClick.
    view = Utils.findRequiredView(source, R.id.businessL, "method 'onClick'");
    businessLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_walletLl, "method 'onClick'");
    mine_walletLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding; every view that received a listener in this constructor has a
    // matching setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.rl_mine_member_view, "method 'onClick'");
    rl_mine_member_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be set to null before the clearing below while the
    // fragment is still reachable.
    MineFragment target = this.target;
    // A second unbind on the same instance fails here, so callers must call it at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below run, so if a later step throws, a repeated call is rejected
    // instead of re-running a partial clear.
    this.target = null;

    // Setting the fragment's view fields to null lets the view tree be collected while the
    // fragment itself lives on. Any fragment code that reads these fields after unbind gets null
    // and must check for it.
    target.headerIv = null;
    target.nameTv = null;
    target.unCommendTv = null;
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
    target.collectCountTv = null;
    target.focusCountTv = null;
    target.discountCountTv = null;
    target.pointsTv = null;
    target.unPayTv = null;
    target.unReceivedTv = null;
    target.unSendTv = null;
    target.businessLl = null;
    target.mineProLL = null;
    target.deliveryLl = null;
    target.feedBackRl = null;
    target.helpRl = null;
    target.unpayLl = null;
    target.unPayDot = null;
    target.unReceivedLl = null;
    target.unReceivedDot = null;
    target.unSendLL = null;
    target.unSendDot = null;
    target.unCommentLL = null;
    target.unCommentDot = null;
    target.unRefundDot = null;
    target.TodayOrderDot = null;
    target.unStartDot = null;
    target.DoingProoDot = null;
    target.payedDot = null;
    target.CommentProoDot = null;
    target.collectLl = null;
    target.focustLl = null;
    target.pointsLl = null;
    target.image_imml_buy = null;
    target.mineJijLl = null;
    target.mineVideoLL = null;
    target.changeUser_toPro = null;
    target.unPayProDot = null;
    target.doingProDot = null;
    target.CommentProDot = null;
    target.FinishProDot = null;
    target.ProviderRl = null;
    target.UserRl = null;
    target.lookVipRl = null;
    target.vipnumLayout = null;
    target.vipnum = null;
    target.vipnum_provider = null;
    target.myCount = null;
    target.percentTv = null;
    target.addNum = null;
    target.addDes = null;
    target.time = null;
    target.providerTv = null;
    target.CountRl = null;
    target.rl = null;
    target.mMemberView = null;
    target.relas = null;
    target.lineRl = null;
    target.lineView = null;
    target.include_mine_group_rl = null;
    target.mMemberOpenBtn = null;
    target.mMemberArrowIv = null;
    target.mMemberSaveMoneyTv = null;
    target.mMemberContentTv = null;
    target.mMemberIntegralSignIn = null;

    // Detaching each listener breaks the chain from view to listener to fragment built in the
    // constructor, because each anonymous listener holds the fragment. These binding fields are
    // all set in the constructor and are cleared only here, after the guard above, so each call
    // here is made on a real view.
    headerIvView.setOnClickListener(null);
    headerIvView = null;
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    nextIVView.setOnClickListener(null);
    nextIVView = null;
    businessLlView.setOnClickListener(null);
    businessLlView = null;
    mineProLLView.setOnClickListener(null);
    mineProLLView = null;
    deliveryLlView.setOnClickListener(null);
    deliveryLlView = null;
    feedBackRlView.setOnClickListener(null);
    feedBackRlView = null;
    helpRlView.setOnClickListener(null);
    helpRlView = null;
    unpayLlView.setOnClickListener(null);
    unpayLlView = null;
    unReceivedLlView.setOnClickListener(null);
    unReceivedLlView = null;
    unSendLLView.setOnClickListener(null);
    unSendLLView = null;
    unCommentLLView.setOnClickListener(null);
    unCommentLLView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
    focustLlView.setOnClickListener(null);
    focustLlView = null;
    pointsLlView.setOnClickListener(null);
    pointsLlView = null;
    // This is the binding's image_imml_buy; the fragment field with the same name was already set
    // to null above.
    image_imml_buy.setOnClickListener(null);
    image_imml_buy = null;
    mineJijLlView.setOnClickListener(null);
    mineJijLlView = null;
    mineVideoLLView.setOnClickListener(null);
    mineVideoLLView = null;
    // Also the binding's field; target.changeUser_toPro was cleared among the fragment fields
    // above.
    changeUser_toPro.setOnClickListener(null);
    changeUser_toPro = null;
    lookVipRlView.setOnClickListener(null);
    lookVipRlView = null;
    tv_mine_integral_sign_in.setOnClickListener(null);
    tv_mine_integral_sign_in = null;
    commentRlView.setOnClickListener(null);
    commentRlView = null;
    ShopOrderllView.setOnClickListener(null);
    ShopOrderllView = null;
    refundRlView.setOnClickListener(null);
    refundRlView = null;
    mineShopView.setOnClickListener(null);
    mineShopView = null;
    applyProTvView.setOnClickListener(null);
    applyProTvView = null;
    yiqiangReqLlView.setOnClickListener(null);
    yiqiangReqLlView = null;
    mineServiceRlView.setOnClickListener(null);
    mineServiceRlView = null;
    mineInfoRlView.setOnClickListener(null);
    mineInfoRlView = null;
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    mineJobLlView.setOnClickListener(null);
    mineJobLlView = null;
    mineTieLlView.setOnClickListener(null);
    mineTieLlView = null;
    discountRlView.setOnClickListener(null);
    discountRlView = null;
    unpayProLlView.setOnClickListener(null);
    unpayProLlView = null;
    DoingLLView.setOnClickListener(null);
    DoingLLView = null;
    CommentProLlView.setOnClickListener(null);
    CommentProLlView = null;
    FinishedLLView.setOnClickListener(null);
    FinishedLLView = null;
    ProOrderllView.setOnClickListener(null);
    ProOrderllView = null;
    ManagerSysLlView.setOnClickListener(null);
    ManagerSysLlView = null;
    changeUser_toUser.setOnClickListener(null);
    changeUser_toUser = null;
    CommentProviderRlView.setOnClickListener(null);
    CommentProviderRlView = null;
    payedRlView.setOnClickListener(null);
    payedRlView = null;
    DoingProRlView.setOnClickListener(null);
    DoingProRlView = null;
    unStartRlView.setOnClickListener(null);
    unStartRlView = null;
    TodayOrderRlView.setOnClickListener(null);
    TodayOrderRlView = null;
    businessLView.setOnClickListener(null);
    businessLView = null;
    mine_walletLlView.setOnClickListener(null);
    mine_walletLlView = null;
    // After this last step the binding holds no views and no fragment. A freshly inflated layout
    // needs a new binding, because this one cannot be bound again.
    rl_mine_member_view.setOnClickListener(null);
    rl_mine_member_view = null;
  }
}
