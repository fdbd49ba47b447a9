/*
 * Shows one community post handed over through the launching Intent: its author, text, images,
 * location and topic. From this screen the user can like the post, comment on it, share it, block
 * or report it, follow the author, or delete their own post. initViews reads the session user id
 * and the Intent extras and sets up the image grid. If either mode extra is "10" it calls
 * initMyData; otherwise getList fills the header and getData(0) builds the two-tab pager, whose
 * tabs show the comment total and the like total. The block/report, like and comment buttons need
 * a logged-in session and otherwise open LoginActivity. Server calls go through ApiClient with
 * RxJava Subscribers, and their onNext handlers update the views. The like and comment handlers
 * change counters on the shared post bean and rebuild the tab titles from those counters instead
 * of fetching again.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.CommunityInfoBean;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.HotTalkInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.AccessoriesImageAdapter1;
import com.norlabex.rabbit.ui.adapter.MyPagerAdapter2;
import com.norlabex.rabbit.utils.InputTools;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.ChooseBlockDialog;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Its layout comes from getLayoutId and its setup from initViews, both overriding BaseActivity;
 * mSession and mContext are used here but come from outside this class.
 */
public class DiscussionDetailsActivity extends BaseActivity {

    @BindView(R.id.root_layout)
    CoordinatorLayout root_layout;
    @BindView(R.id.contentViewPager)
    ViewPager contentVp;
    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;
    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.headerIv)
    ImageView headerIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.ImgView)
    ImageView imgView;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.tv_post_focus)
    ImageView tv_post_focus;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.ll_dianzan)
    LinearLayout ll_dianzan;
    @BindView(R.id.img_dianzan)
    ImageView img_dianzan;
    /**
     * Adapter for the three-column grid used when a post has more than one image; commentList
     * creates it before getList hands it the resource list.
     */
    private AccessoriesImageAdapter1 accessoriesImageAdapter;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_follow)
    ImageView tv_follow;
    /**
     * Tab titles: index 0 holds the comment total and index 1 the like total. getData(int) and
     * getComent clear and refill this same list, and the navigator adapters read it each time they
     * build a title view, so the titles follow its contents.
     */
    ArrayList<String> mtitles;
    private List<String> list = new ArrayList<>();
    /**
     * Viewer id from the session, or "0" when nobody is logged in; getList compares it with the
     * poster id to choose between the delete control and the follow control.
     */
    private String uid = "";
    /**
     * Post bean read from the "newShopBean" extra. The like and comment handlers change is_like,
     * like_total and comment_total on it in place, and the tab titles are rebuilt from those
     * values.
     */
    private CommunityInfoBean mGetid;
    /**
     * Mode string from the "shoptype" extra: "3" hides rl1, and "10" makes the like, comment,
     * share and title code read hotTalkInfo instead of mGetid.
     */
    private String shoptype;
    /**
     * Second mode string from the "fig" extra; initViews only checks whether it equals "10".
     */
    private String fig;
    /**
     * Post data used in place of mGetid by every branch that checks shoptype against "10".
     */
    private HotTalkInfo hotTalkInfo;

    /**
     * Packs the post bean and two mode strings under the keys that initGetIntent reads back:
     * mytype goes to "shoptype" and type goes to "fig". Both strings must be non-null, because
     * initViews and OnClick call equals on them.
     */
    public static void startShopDetailActivity(Context context, CommunityInfoBean newShopBean, String mytype, String type) {
        Intent intent = new Intent(context, DiscussionDetailsActivity.class);
        intent.putExtra("newShopBean", newShopBean);
        intent.putExtra("shoptype", mytype);
        intent.putExtra("fig", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discussiondetails;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A logged-out viewer gets uid "0", so getList treats them as the poster only if the
        // poster id is itself "0".
        mSession = Session.getSession();
        if (mSession.getUserLogin() != null) {
            uid = mSession.getUserLogin().getUid();
        } else {
            uid = "0";
        }
        // Order matters here. initGetIntent sets mGetid, shoptype and fig, which the checks below
        // read. mtitles must exist before getData fills it. commentList must create the grid
        // adapter before getList passes resources to it.
        initTitleBar();
        initGetIntent();
        mtitles = new ArrayList<>();
        commentList();
        // Mode "10" from either extra goes to initMyData. Otherwise getData(0) builds the pager
        // without switching tabs, because only status 1 selects the like tab. That call also posts
        // mGetid on EventBus, and getList then fills the header from the same bean.
        if (shoptype.equals("10")||fig.equals("10")) {
            initMyData();
        } else {
            getData(0);
            getList();
        }

    }

    private void commentList() {
        // Three-column grid with 5/5 spacing, shown only when a post has two or more images.
        accessoriesImageAdapter = new AccessoriesImageAdapter1(mContext, 2);
        lv.addItemDecoration(new SpacesItemDecoration(5, 5));
        lv.setLayoutManager(new GridLayoutManager(mContext, 3));
        lv.setAdapter(accessoriesImageAdapter);
    }

    private void initMyData() {

    }

    private void initGetIntent() {
        // The Log call dereferences mGetid, so launching without the "newShopBean" extra throws a
        // NullPointerException here.
        mGetid = (CommunityInfoBean) getIntent().getSerializableExtra("newShopBean");
        shoptype = getIntent().getStringExtra("shoptype");
        fig = getIntent().getStringExtra("fig");
        Log.e("HAHDA", "initGetIntent: "+mGetid.toString() );
        // rl1 is hidden only when shoptype is exactly "3"; any other value, "" included, shows it.
        if (!shoptype.equals("") && shoptype.equals("3")) {

            rl1.setVisibility(View.GONE);
        } else {
            rl1.setVisibility(View.VISIBLE);
        }
    }

    private void getList() {
        // The resource list must be non-null. With two or more images, each pass of the loop shows
        // the grid and sets the same full list on the adapter. With exactly one image, the loop
        // runs once and loads it into imgView. With none, the loop body never runs and neither
        // view's visibility is changed.
        List<CommunityInfoBean.ResourceBean> resource = mGetid.getResource();
        // Sets the starting like icon from is_like: 1 gives icon_snop, and any other value gives
        // the white icon.
        img_dianzan.setImageResource(mGetid.getIs_like() == 1 ? R.mipmap.icon_snop : R.mipmap.icon_dianzanwhile);
        for (int i = 0; i < resource.size(); i++) {
            if (resource.size()>1) {
                imgView.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                accessoriesImageAdapter.setData(resource);
            }else {

                imgView.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                // Single-image case, for example one resource: imgView shows resource 0, and
                // tapping it opens PhotoShowActivity with that URL under "url".
                Glide.with(this).load(resource.get(i).getUrl()).into(imgView);
                // Copies the loop index so the click lambda can capture it, since lambdas may
                // capture only effectively final locals.
                int index = i;
                imgView.setOnClickListener(v -> {
                    startActivity(new Intent(this,PhotoShowActivity.class).putExtra("url",resource.get(index).getUrl()));
                });

            }
        }
        // Loads the poster's avatar, showing icon_head until the image arrives or if it fails.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head)).load(mGetid.getUserInfo().getAvatar()).into(headerIv);
        // String.valueOf turns a null name, time or content into the literal text "null" instead
        // of throwing.
        nameTv.setText(String.valueOf(mGetid.getUserInfo().getName()));
        tv_time.setText(String.valueOf(mGetid.getCreated_at()));
        tv_title.setText(String.valueOf(mGetid.getContent()));
        // A null or empty address shows fixed fallback text instead.
        if (mGetid.getAddress() != null && !mGetid.getAddress().equals("")) {
            tv_address.setText(String.valueOf(mGetid.getAddress()));
        } else {
            tv_address.setText("暂无位置信息");
        }
        // Wraps the category in hash marks, so a cate_str of "food" shows as "#food#".
        tv_topic.setText(String.valueOf("#"+mGetid.getCate_str()+"#"));

        // Only the poster sees the delete control, and the follow buttons are hidden for them. For
        // everyone else the delete control is hidden and tv_follow follows the poster; tv_follow
        // and img keep whatever visibility the layout sets.
        if (mGetid.getUserInfo().getId().equals(uid)) {
            tv_post_focus.setVisibility(View.VISIBLE);
            tv_follow.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            // The InputDeleDialog's setNum1 callback checks the login again and deletes this post
            // by id through Mypostdeleted, or opens LoginActivity if the session has ended. Its
            // setNum callback has no action.
            tv_post_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new InputDeleDialog(mContext) {
                        @Override
                        protected void setNum1() {
                            if (mSession.getUserLogin() != null) {
                                Mypostdeleted("" + mGetid.getId());
                            } else {
                                LoginActivity.startLoginActivity(getContext());
                            }
                        }

                        @Override
                        protected void setNum() {

                        }
                    }.show();
                }
            });
        } else {
            tv_post_focus.setVisibility(View.GONE);
            // Parses the poster id as an int, so a non-numeric id throws NumberFormatException on
            // click. getDataFocus only shows a toast; it does not change this button.
            tv_follow.setOnClickListener(v -> getDataFocus(Integer.parseInt(mGetid.getUserInfo().getId())));
        }

    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        backIV.setVisibility(View.VISIBLE);
        titleTV.setText("帖子");
        SenextTV.setVisibility(View.VISIBLE);
        // Draws icon_notebutton on the left of SenextTV. Tapping it opens the block/report menu in
        // OnClick.
        SenextTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_notebutton), null, null, null);
    }

    @OnClick({R.id.backIV, R.id.SenextTV, R.id.ll_pinglun, R.id.ll_dianzan, R.id.share})
    public void OnClick(View view) {
        // Reads the session user once for the whole dispatch. Back and share run without a login;
        // SenextTV, like and comment send a logged-out user to LoginActivity.
        UserLogin mUserLogin = mSession.getUserLogin();
        switch (view.getId()) {
            case R.id.SenextTV:
                if (mUserLogin != null) {
                    // Blocking sends the post id as a string to AddBlockPost; reporting opens
                    // FeedBackActivity.
                    ChooseBlockDialog dialog = new ChooseBlockDialog();
                    dialog.setOnBlockBtnClickListener(
                            () -> AddBlockPost("" + mGetid.getId())
                    );
                    dialog.setOnComplainBtnClickListener(
                            () -> FeedBackActivity.startFeedBackActivity(this)
                    );
                    dialog.show(getSupportFragmentManager());

                } else {

                    LoginActivity.startLoginActivity(this);
                }
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.ll_dianzan:
                if (mUserLogin != null) {
                    getDatas();
                } else {
                    LoginActivity.startLoginActivity(this);
                }
                break;
            case R.id.ll_pinglun:
                if (mUserLogin != null) {
                    // The comment target is mGetid's id unless shoptype is "10", in which case it
                    // is hotTalkInfo's id.
                    if (!shoptype.equals("10")) {
                        Comment(mGetid.getId());
                    } else {
                        Comment(hotTalkInfo.getId());
                    }
                } else {
                    LoginActivity.startLoginActivity(this);
                }
                break;
            case R.id.share:
                // Outside mode "10", the share dialog gets the first image URL, or "" when there
                // are no images, a fixed title, the post text and the id as a string. Mode "10"
                // uses hotTalkInfo's share_data instead. When the chosen bean is null, no dialog
                // opens.
                if (!shoptype.equals("10")) {
                    if (null != mGetid) {
                        ShareBottomDialog dialog1 = new ShareBottomDialog(mContext,
                                mGetid.getResource() != null && !mGetid.getResource().isEmpty() ?
                                        mGetid.getResource().get(0).getUrl() : "",
                                "帖子",
                                mGetid.getContent(),
                                mGetid.getId() + "");
                        dialog1.show();
                    }
                } else {
                    if (null != hotTalkInfo){
                        ShareBottomDialog dialog1 = new ShareBottomDialog(mContext,
                                hotTalkInfo.getShare_data().getUrl(),
                                hotTalkInfo.getShare_data().getTitle(),
                                hotTalkInfo.getShare_data().getDesc(),
                                hotTalkInfo.getId() + "");
                        dialog1.show();
                    }
                }
                break;
        }
    }

    /**
     * Flips is_like on the bean before sending, then passes the new value along. For example, 0
     * becomes 1 and getData(id, 1) is called. If the request errors, onError only logs, so the
     * bean keeps the flipped value while the icon and count stay as they were.
     */
    public void getDatas() {

        if (!shoptype.equals("10")) {
            if (mGetid.getIs_like() == 0) {
                mGetid.setIs_like(1);
            } else {
                mGetid.setIs_like(0);
            }

            getData(mGetid.getId(), mGetid.getIs_like());
        } else {
            if (hotTalkInfo.getIs_like() == 0) {
                hotTalkInfo.setIs_like(1);
            } else {
                hotTalkInfo.setIs_like(0);
            }

            getData(hotTalkInfo.getId(), hotTalkInfo.getIs_like());
        }

    }

    /**
     * status is a mode, not the like flag. 0 is the first build, 1 follows a like and selects the
     * like tab, and 10 reads hotTalkInfo. Each call clears mtitles, refills it with two titles,
     * and installs a new MyPagerAdapter2 and CommonNavigator.
     */
    private void getData(int status) {
        mtitles.clear();
        if (status != 10) {

            mtitles.add("评论 " + mGetid.getComment_total());
            mtitles.add("赞 " + mGetid.getLike_total());
            // Posts the current bean on EventBus for any subscribers. This happens on every call
            // where status is not 10, including the rebuild after each like.
            EventBus.getDefault().post(mGetid);
        } else {
            mtitles.add("评论 " + hotTalkInfo.getComment_total());
            mtitles.add("赞 " + hotTalkInfo.getLike_total());
        }
        // 初始化MagicIndicator
        MyPagerAdapter2 adapter = new MyPagerAdapter2(getSupportFragmentManager());
        if (status != 10) {
            adapter.setData(mtitles, mGetid.getId());
        } else {
            adapter.setData(mtitles, hotTalkInfo.getId());
        }
        contentVp.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        // The adapter reads mtitles when it builds each title view, so the text comes from the
        // list as it is at that moment.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns zero tabs when mtitles is null.
                return mtitles == null ? 0 : mtitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mtitles.get(index));
                // Grey text for unselected titles and darker text for the selected one; tapping a
                // title moves the pager to that index.
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setOnClickListener(view -> contentVp.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width underline, 30dp wide and 2dp tall with 2dp rounded corners and no
                // vertical offset; dip2px converts these to pixels for the device.
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });

        pagerIndicator.setNavigator(commonNavigator);

        // Only status 1 moves the pager and indicator to index 1, the like tab. Status 0 and 10
        // make no tab change here.
        if (status == 1) {
            contentVp.setCurrentItem(1);
            pagerIndicator.onPageSelected(1);
        }

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between the title views, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Binds after setNavigator, so the page scrolls and selections of contentVp drive the
        // navigator that was just installed.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }

    private void Comment(int id) {
        // Anchors the popup to the first child of the activity's content frame, which is the
        // inflated layout.
        View rootview = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View view_concent = View.inflate(this, R.layout.pop_comment, null);
        PopupWindow mPopupWindow_comment = new PopupWindow(view_concent, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置白色背景
        mPopupWindow_comment.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 设置点击窗口外边窗口消失
        mPopupWindow_comment.setOutsideTouchable(true);
        // 设置获得焦点
        mPopupWindow_comment.setFocusable(true);
        // With ADJUST_RESIZE the popup resizes above the soft keyboard instead of being covered by
        // it.
        mPopupWindow_comment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown full width at the bottom of the window, 20px up from the bottom edge.
        mPopupWindow_comment.showAtLocation(rootview, Gravity.BOTTOM, 0, 20);
        EditText editText = view_concent.findViewById(R.id.ed_concent);
        // Dismissing by any route, whether an outside tap, Back or the send button, hides the
        // keyboard. The isShowing check keeps this from calling dismiss again on a popup that is
        // already closing.
        mPopupWindow_comment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hintPopInput(DiscussionDetailsActivity.this, editText);
                if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
                    mPopupWindow_comment.dismiss();
                }
            }
        });
        // Opens the keyboard on the comment field right after the popup appears.
        InputTools.KeyBoard(editText, "open");
        // R.id.img here is the send button inside the popup layout, not the activity's img field.
        view_concent.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads and trims the text before the keyboard is hidden and the popup dismissed.
                // A blank comment is still sent as "" and the server decides the outcome.
                String commentContent = editText.getText().toString().trim();
                hintPopInput(DiscussionDetailsActivity.this, editText);
                Comments(id, commentContent);
                if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
                    mPopupWindow_comment.dismiss();
                }
            }
        });

    }

    /**
     * Posts a top-level comment (parent_id 0). On code 0 it first calls changeStatus, then sends
     * the "com.norlabex.comment" broadcast, bumps the local comment count by one and refreshes the tab
     * titles. Network errors are dropped without feedback.
     */
    private void Comments(int id, String commentContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", commentContent);
        map.put("community_id", id);
        map.put("parent_id", 0);
        ApiClient.getApi().setCommunityCommentData(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(BaseResponse<String> BaseResponse) {
                        if (BaseResponse.getCode() == 0) {
                            // Fires changeStatus without waiting for it; its reply does not affect
                            // anything done below.
                            changeStatus();
                            Intent intent =new Intent("com.norlabex.comment");
                            sendBroadcast(intent);
                            // Raises the local comment total of whichever bean is active. For
                            // example, 7 becomes 8, and getComent then shows 8 on the comment tab.
                            if (!shoptype.equals("10")) {

                                int comment_total = mGetid.getComment_total();
                                comment_total++;
                                mGetid.setComment_total(comment_total);
                            }else {

                                int comment_total = hotTalkInfo.getComment_total();
                                comment_total++;
                                hotTalkInfo.setComment_total(comment_total);
                            }
                            getComent();
                            ShowMessage.showToast(DiscussionDetailsActivity.this, "评论成功");
                        } else {
                            ShowMessage.showToast(DiscussionDetailsActivity.this, BaseResponse.getMsg());
                        }
                    }
                });
    }

    private void changeStatus() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends type 4 to modifystate. The code in the reply is read and ignored, and errors are
        // only logged.
        map.put("type", 4);
        ApiClient.getApi().modifystate(map)
                .subscribe(new Subscriber<DelReceiverBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(DelReceiverBean response) {
                        response.getCode();
                    }
                });
    }

    private void getData(int communityId, int is_like) {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries only community_id; is_like is used only to choose which toast text
        // to show.
        map.put("community_id", communityId);
        ApiClient.getApi().setCommunityLikeData(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {

                        // The icon and count update whatever code the server returns, using the
                        // is_like value that getDatas already flipped. The liked state shows
                        // hongsedianzan.
                        if (!shoptype.equals("10")) {

                            img_dianzan.setImageResource(mGetid.getIs_like() == 1 ? R.mipmap.hongsedianzan : R.mipmap.icon_dianzanwhile);
                        } else {
                            img_dianzan.setImageResource(hotTalkInfo.getIs_like() == 1 ? R.mipmap.hongsedianzan : R.mipmap.icon_dianzanwhile);
                        }
                        if (!shoptype.equals("10")) {

                            Log.e("zxzxczxc", "onNext: asdad");
                            // Moves the like total by one in the direction of the new is_like. For
                            // example, 5 with is_like now 1 becomes 6, and 5 with is_like now 0
                            // becomes 4.
                            int like_total = mGetid.getLike_total();
                            if (mGetid.getIs_like() == 1) {
                                like_total++;
                            } else {
                                like_total--;
                            }
                            mGetid.setLike_total(like_total);
                        } else {
                            int like_total = hotTalkInfo.getLike_total();
                            if (hotTalkInfo.getIs_like() == 1) {
                                like_total++;
                            } else {
                                like_total--;
                            }
                            hotTalkInfo.setLike_total(like_total);
                        }
                        // Rebuilds the pager with the new totals. Status 1 jumps to the like tab;
                        // status 10 keeps the current tab because only status 1 switches.
                        if (!shoptype.equals("10")) {
                            getData(1);
                        }else {
                            getData(10);
                        }
                        // Code 0 gives a success toast chosen by is_like (1 or 0). Any other code
                        // shows the server's msg, even though the local count has already changed.
                        if (response.getCode() == 0) {
                            if (is_like == 1) {
                                ShowMessage.showToast(mContext, "点赞成功");
                            } else if (is_like == 0) {
                                ShowMessage.showToast(mContext, "取消成功");
                            }
                        } else {
                            ShowMessage.showToast(mContext, response.getMsg());
                        }
                    }
                });
    }

    private void getDataFocus(int mov_u_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("mov_u_id", mov_u_id);
        // Follows the user mov_u_id through colelct. Success only shows a toast, a null response
        // is ignored, and errors are logged.
        ApiClient.getApi().colelct(map)
                .subscribe(new Subscriber<BaseResponse<CollectBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Rada", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<CollectBean> CollectBean) {
                        if (CollectBean != null) {
                            if (CollectBean.getCode() == 0) {
                                ToastUtils.showText(DiscussionDetailsActivity.this, "关注成功");

                            } else {
                                ToastUtils.showText(DiscussionDetailsActivity.this, CollectBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 取消关注
     */
    public void getData1(int mov_u_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("mov_u_id", mov_u_id);
        // Sends mov_u_id to cancelCollect, whose reply is a bare CollectBean rather than a
        // BaseResponse. Errors are dropped silently, and a null reply shows nothing.
        ApiClient.getApi().cancelCollect(map)
                .subscribe(new Subscriber<CollectBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }



                    @Override
                    public void onNext(CollectBean CollectBean) {

                        if (CollectBean != null) {

                            if (CollectBean.getCode() == 0) {
                                ToastUtils.showText(DiscussionDetailsActivity.this, "取消成功");
                            } else {
                                ToastUtils.showText(DiscussionDetailsActivity.this, CollectBean.getMsg());
                            }
                        }
                    }
                });

    }

    private void MyGetDataFocus(int mov_u_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("mov_u_id", mov_u_id);
        // Follow request for hotTalkInfo's author. On code 0 it stores a follow flag on
        // hotTalkInfo and shows either img or tv_follow, binding img to MyGetDataFocus and
        // tv_follow to MyGetData.
        ApiClient.getApi().colelct(map)
                .subscribe(new Subscriber<BaseResponse<CollectBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Rada", "onError: " + e.toString());
                    }


                    @Override
                    public void onNext(BaseResponse<CollectBean> CollectBean) {
                        if (CollectBean != null) {
                            if (CollectBean.getCode() == 0) {
                                ToastUtils.showText(DiscussionDetailsActivity.this, "关注成功");
                                hotTalkInfo.setIs_follow(0);
                                if (hotTalkInfo.getIs_follow() == 1) {
                                    img.setVisibility(View.VISIBLE);
                                    tv_follow.setVisibility(View.GONE);
                                    img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MyGetDataFocus(hotTalkInfo.getUser_id());
                                        }
                                    });
                                } else {
                                    tv_follow.setVisibility(View.VISIBLE);
                                    img.setVisibility(View.GONE);
                                    tv_follow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MyGetData(hotTalkInfo.getUser_id());
                                        }
                                    });
                                }

                            } else {
                                ToastUtils.showText(DiscussionDetailsActivity.this, CollectBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 取消关注
     */
    public void MyGetData(int mov_u_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("mov_u_id", mov_u_id);
        // Unfollow counterpart of MyGetDataFocus using cancelCollect. On code 0 it stores the flag
        // and swaps img and tv_follow with the same click bindings; errors are dropped silently.
        ApiClient.getApi().cancelCollect(map)
                .subscribe(new Subscriber<CollectBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(CollectBean CollectBean) {
                        if (CollectBean != null) {

                            if (CollectBean.getCode() == 0) {
                                ToastUtils.showText(DiscussionDetailsActivity.this, "取消成功");
                                hotTalkInfo.setIs_follow(1);
                                if (hotTalkInfo.getIs_follow() == 1) {
                                    img.setVisibility(View.VISIBLE);
                                    tv_follow.setVisibility(View.GONE);
                                    img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MyGetDataFocus(hotTalkInfo.getUser_id());
                                        }
                                    });
                                } else {
                                    tv_follow.setVisibility(View.VISIBLE);
                                    img.setVisibility(View.GONE);
                                    tv_follow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MyGetData(hotTalkInfo.getUser_id());
                                        }
                                    });
                                }
                            } else {
                                ToastUtils.showText(DiscussionDetailsActivity.this, CollectBean.getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * 删除帖子
     */
    public void Mypostdeleted(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Deletes the post with the given id string. Code 0 shows the server message and closes
        // the screen, any other code shows the message and stays, and errors are dropped.
        ApiClient.getApi().hotDel(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(BaseResponse<String> BaseResponse) {
                        if (BaseResponse.getCode() == 0) {
                            ShowMessage.showToast(DiscussionDetailsActivity.this, BaseResponse.getMsg());
                            finish();
                        } else {
                            ShowMessage.showToast(DiscussionDetailsActivity.this, BaseResponse.getMsg());
                        }

                    }
                });

    }

    /**
     * 屏蔽帖子
     */
    public void AddBlockPost(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("community_id", id);
        // In this call success is code 200, unlike the code 0 checked by the other handlers here.
        // On success it shows the message, posts the string "block" on EventBus and closes; any
        // other code only shows the message.
        ApiClient.getApi().AddBlockPost(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(BaseResponse<String> BaseResponse) {
                        if (BaseResponse.getCode() == 200) {
                            ShowMessage.showToast(DiscussionDetailsActivity.this, BaseResponse.getMsg());
                            // The event is posted before finish, so subscribers learn of the block
                            // while this screen is still closing.
                            EventBus.getDefault().post("block");
                            finish();
                        } else {
                            ShowMessage.showToast(DiscussionDetailsActivity.this, BaseResponse.getMsg());
                        }

                    }
                });

    }

    /**
     * 关闭软键盘
     */
    public void hintPopInput(Context mContext, View et) {
        // Hides the keyboard using the window token of the given view; the context parameter
        // shadows the mContext field.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Also sets the activity window's soft input mode to always hidden, and that mode stays in
        // effect after the popup closes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Called after a successful comment. Unlike getData(int), it keeps the existing pager adapter,
     * rebuilds only the titles and navigator, and selects tab 0. Its indicator is 16dp wide and
     * 3dp tall, and its title colours differ from those in getData.
     */
    private void getComent() {
        // 初始化MagicIndicator
        mtitles.clear();
        if (!shoptype.equals("10")) {

            mtitles.add("评论 " + mGetid.getComment_total());
            mtitles.add("赞 " + mGetid.getLike_total());
        } else {

            mtitles.add("评论 " + hotTalkInfo.getComment_total());
            mtitles.add("赞 " + hotTalkInfo.getLike_total());
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mtitles == null ? 0 : mtitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mtitles.get(index));
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#333330"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setOnClickListener(view -> contentVp.setCurrentItem(index));
                return titleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });

        pagerIndicator.setNavigator(commonNavigator);

        // Moves the pager and indicator to index 0, the comment-count tab, after the titles are
        // refreshed.
        contentVp.setCurrentItem(0);
        pagerIndicator.onPageSelected(0);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }
}
