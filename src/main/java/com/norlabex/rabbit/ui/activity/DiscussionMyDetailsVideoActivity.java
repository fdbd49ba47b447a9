/*
 * Shows the detail page for one of the user's own posts: a video player, the author's header,
 * address and topics, and a tab pager with a comment tab and a like tab whose titles carry the
 * live counts. The post arrives in the launch Intent, and getList fetches its full data by the
 * post's hot id. The result fills the views and sets the shared hotTalkInfo field. The comment,
 * like, follow and delete handlers all read and change hotTalkInfo, then rebuild the tab navigator
 * from the shared mtitles list so the counts stay current.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.HotTalkInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MyPagerAdapter2;
import com.norlabex.rabbit.utils.InputTools;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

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

import rx.Subscriber;

public class DiscussionMyDetailsVideoActivity extends BaseActivity {
    @BindView(R.id.headerIv)
    ImageView headerIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_topic)
    TextView tv_topic;

    /**
     * Holds the tab titles, comment first and like second; the navigator adapters read it by
     * index, so it has to be refilled before each new navigator is set.
     */
    ArrayList<String> mtitles;
    @BindView(R.id.contentViewPager)
    ViewPager contentVp;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_post_focus)
    ImageView tv_post_focus;
    @BindView(R.id.tv_follow)
    ImageView tv_follow;
    @BindView(R.id.img_dianzan)
    ImageView img_dianzan;
    @BindView(R.id.finsh)ImageView finsh;
    /**
     * Holds the logged-in user's id, or "0" when no one is logged in; getList compares it with the
     * post author's id to decide whether to show the delete control.
     */
    String uid="";
    protected Session mSession;
    /**
     * Holds the comment popup while it exists, so onTouchEvent can dismiss it and hide the
     * keyboard.
     */
    private PopupWindow mPopupWindow_comment;
    private EditText editText;
    /**
     * Holds the post passed in through the Intent; only its getHot().getId() is used, as the key
     * for the detail request.
     */
    private HotTalkInfo mGetid;
    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;
    @BindView(R.id.ll_dianzan)
    LinearLayout ll_dianzan;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.share)
    LinearLayout share;
    /**
     * Holds the post currently on screen, taken from the detail response. It stays null until that
     * response arrives, which is why the click handlers check it first.
     */
    HotTalkInfo hotTalkInfo;
    /**
     * Launches this screen with the post stored under "newShopBean", the key initGetIntent reads
     * back, so the two keys must match.
     */
    public static void startNewShopDetailActivity(Context context, HotTalkInfo discussionBean,String shoptype) {
        Intent intent = new Intent(context, DiscussionMyDetailsVideoActivity.class);
        intent.putExtra("newShopBean", discussionBean);
        intent.putExtra("shoptype",shoptype);
        context.startActivity(intent);
    }
    /**
     * Receives only the touches that no view consumed. While the comment popup is showing, such a
     * touch hides the keyboard and closes the popup, and returning true marks the touch as
     * handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("zxcz","onTouchEvent: asdsa");
        if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
            hideKeyboard(editText);
            mPopupWindow_comment.dismiss();
            return true;
        }
        return false;
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color_black), 0);
        LightStatusBarUtils.setLightStatusBar(this, false);
        // Sets uid before getList runs, so the ownership check in its callback compares against
        // the right value.
        mSession=Session.getSession();
        if (mSession.getUserLogin() !=null) {
            uid = mSession.getUserLogin().getUid();
        }else {
            uid="0";
        }
        initTitleBar();
        // initGetIntent must run before getList, because getList dereferences mGetid.
        initGetIntent();
        getDataNetwork();
        getList();

        // getData clears and refills this list when the detail result arrives, so the list must
        // already exist by then.
        mtitles = new ArrayList<>();
        if (hotTalkInfo!=null) {
            mtitles.add("评论 " + hotTalkInfo.getComment_total());
            mtitles.add("点赞 " + hotTalkInfo.getLike_total());
        }
    }
    private void initGetIntent() {
        mGetid = (HotTalkInfo) getIntent().getSerializableExtra("newShopBean");
    }

    /**
     * Requests the full post by the hot id of the Intent's post and fills the screen in onNext; on
     * failure it only logs the error, and the views keep their layout defaults.
     */
    private void getList() {
        Map<String,Object> map=new HashMap<>();
        map.put("id",""+mGetid.getHot().getId());
        ApiClient.getApi().myList(map).map(ApiClient::map).subscribe(new Subscriber<List<HotTalkInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("aaada", "onError: "+e.toString() );
            }

            @Override
            public void onNext(List<HotTalkInfo> list) {
                Log.e("zxczxczxczxczxc", "onNext: "+list.toString() );
                // Each item in the list overwrites hotTalkInfo and all the views, so the last item
                // ends up on screen. getData(0) rebuilds the pager for each item and leaves the
                // first tab selected.
                if (list!=null){
                    for (int i = 0; i < list.size(); i++) {
                        hotTalkInfo = list.get(i);
                        getData(0);
                        List<HotTalkInfo.UrlBean> urlBeanList=list.get(i).getUrl();
                        // Sets up the player again for every URL entry, so the last entry's video
                        // and thumbnail are the ones that stay.
                        for (int j = 0; j < list.get(i).getUrl().size(); j++) {
                            Log.e("zxczxc", "getList: " + urlBeanList.get(j).getUrls());
                            jcVideoPlayerStandard.setUp(urlBeanList.get(j).getUrls(), 0, 1, "");
                            Glide.with(DiscussionMyDetailsVideoActivity.this)
                                    .load(urlBeanList.get(j).getThumb_img())
                                    .into(jcVideoPlayerStandard.thumbImageView);
                            jcVideoPlayerStandard.backButton.setVisibility(View.VISIBLE);
                        }
                        // Uses the player's own back button to close the screen, the same as
                        // backIV.
                        jcVideoPlayerStandard.backButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                        nameTv.setText(""+list.get(i).getUser().getNick_name());
                        tv_time.setText(""+list.get(i).getTime());
                        tv_title.setText(""+list.get(i).getContent());
                        // Picks the icon from the like flag, where 1 means liked, so the first
                        // render matches the server state before any toggle.
                        img_dianzan.setImageResource(list.get(i).getIs_like()==1?R.mipmap.icon_snop: R.mipmap.icon_dianzanwhile);
                        RequestOptions requestOptions;
                            requestOptions = new RequestOptions()
                                    .placeholder(R.mipmap.icon_head);
                        Glide.with(DiscussionMyDetailsVideoActivity.this)
                                .setDefaultRequestOptions(requestOptions)
                                .load(list.get(i).getUser().getAvatar())
                                .into(headerIv);

                        // An empty address shows the fixed fallback text instead of a blank line.
                        if (!list.get(i).getAddress().equals("")){
                            tv_address.setText(""+list.get(i).getAddress());
                        }else {
                            tv_address.setText("暂无位置信息");
                        }
                        // Shows at most two topics, each wrapped in #. For example, ["a","b","c"]
                        // becomes "#a# #b#". An empty list leaves tv_topic as it was.
                        if (list.get(i).getTopic().size()!=0){
                            if (list.get(i).getTopic().size()>1){
                                tv_topic.setText("#"+list.get(i).getTopic().get(0)+"#"+" "+"#"+list.get(i).getTopic().get(1)+"#");
                            }else {
                                tv_topic.setText("#" + list.get(i).getTopic().get(0) + "#");
                            }

                        }

                        // The listeners below need an effectively final copy of the loop index to
                        // look up the same list item when they are clicked.
                        int finalI = i;
                        // A follow flag of 0 shows the img button, which calls getDataFocus. Any
                        // other value shows tv_follow, which calls getData1. Both send a visitor
                        // who is not logged in to the login screen.
                        if (list.get(i).getIs_follow()==0){
                            img.setVisibility(View.VISIBLE);
                            tv_follow.setVisibility(View.GONE);
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mSession.getUserLogin() != null) {
                                        getDataFocus(list.get(finalI).getUser_id());
                                    } else {
                                        LoginActivity.startLoginActivity(DiscussionMyDetailsVideoActivity.this);

                                    }
                                }
                            });
                        }else {
                            tv_follow.setVisibility(View.VISIBLE);
                            img.setVisibility(View.GONE);
                            tv_follow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mSession.getUserLogin() != null) {
                                        getData1(list.get(finalI).getUser_id());
                                    } else {
                                        LoginActivity.startLoginActivity(DiscussionMyDetailsVideoActivity.this);

                                    }
                                }
                            });

                        }
                        // When the viewer wrote the post, the follow controls are hidden and only
                        // the delete control is shown. This check runs after the follow branch, so
                        // it overrides what that branch made visible.
                        if (list.get(i).getUser().getId().equals(uid)) {
                            tv_post_focus.setVisibility(View.VISIBLE);
                            tv_follow.setVisibility(View.GONE);
                            img.setVisibility(View.GONE);
                            // setNum1 is the dialog callback that leads to deletion; setNum does
                            // nothing here.
                            tv_post_focus.setOnClickListener(view -> new InputDeleDialog(mContext) {
                                @Override
                                protected void setNum() {

                                }

                                @Override
                                protected void setNum1() {
                                    if (mSession.getUserLogin() != null) {
                                        Mypostdeleted(""+list.get(finalI).getId());
                                    } else {
                                        LoginActivity.startLoginActivity(getContext());
                                    }
                                }
                            }.show());
                        }else {
                            tv_post_focus.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }
    /**
     * Handles the bottom bar and the back icon. Commenting and liking need a login and a loaded
     * post, and a guest is sent to the login screen. Sharing needs only the loaded post.
     */
    @OnClick({R.id.ll_pinglun,R.id.ll_dianzan,R.id.share,R.id.backIV})
    public void OnClick(View view){
        UserLogin userLogin=mSession.getUserLogin();
        switch (view.getId()){
            case R.id.ll_pinglun:
                if (userLogin != null) {
                    if (hotTalkInfo != null) {
                        Comment(""+hotTalkInfo.getId());
                    }
                } else {
                    LoginActivity.startLoginActivity(DiscussionMyDetailsVideoActivity.this);
                }
                break;
            case R.id.ll_dianzan:
                if (userLogin != null) {
                    if (hotTalkInfo != null) {
                        // The like toggle goes through getDatas, which flips the flag locally
                        // before sending the request.
                        getDatas();
                    }
                } else {
                    LoginActivity.startLoginActivity(DiscussionMyDetailsVideoActivity.this);
                }
                break;
            case R.id.share:
                if (hotTalkInfo != null) {
                    // Passes the post's share data and its id as text to the share sheet.
                    new ShareBottomDialog(mContext, hotTalkInfo.getShare_data().getUrl(), hotTalkInfo.getShare_data().getTitle(), hotTalkInfo.getShare_data().getDesc(), hotTalkInfo.getId() + "").show();
                }
                break;
            case R.id.backIV:
                finish();
                break;
        }
    }
    /**
     * Opens a full-width comment popup at the bottom of the activity's root view and opens the
     * keyboard on its text field. The send button posts the trimmed text for the post id i and
     * then closes the popup.
     */
    private void Comment(String i) {
        final View menuContainer = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.pop_comment, null);
        mPopupWindow_comment = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        mPopupWindow_comment.setBackgroundDrawable(dw);
        // An outside-touchable popup closes when the user taps outside it, which runs the dismiss
        // listener and hides the keyboard.
        mPopupWindow_comment.setOutsideTouchable(true);
        // Adjust-resize lets the keyboard push the popup up instead of covering it.
        mPopupWindow_comment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow_comment.showAtLocation(menuContainer, Gravity.BOTTOM, 0, 20);//关于背景上的弹窗

        editText = view.findViewById(R.id.ed_concent);
        // Opens the keyboard right away so the user can type without tapping the field first.
        InputTools.KeyBoard(editText, "open");
        mPopupWindow_comment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hintPopInput(DiscussionMyDetailsVideoActivity.this, editText);
                if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
                    mPopupWindow_comment.dismiss();
                }
            }
        });
        view.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is sent as it is; this method does no check for empty text.
                String e1 = editText.getText().toString().trim();
                hintPopInput(DiscussionMyDetailsVideoActivity.this, editText);
                Comments(""+i, e1);

                if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
                    mPopupWindow_comment.dismiss();
                }
            }
        });
    }
    /**
     * 隐藏输入弹窗
     *
     * @param context
     * @param view    依附在哪个view上
     */
    public void hintPopInput(Context context, View view) {
        // Hides the keyboard for the given view's window, then sets the window's soft-input state
        // to always hidden so the keyboard does not reopen when focus comes back to the activity.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    /**
     * Posts a comment with type "1" for post id i. On success it broadcasts, raises the local
     * count and refreshes the tab titles. On failure it shows a toast and leaves the count
     * unchanged.
     */
    private void Comments(String i, String e) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", e);
        params.put("id", i + "");
        params.put("type", "1");
        ApiClient.getApi()
                .hotListComment(params)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Receivers registered for "com.norlabex.comment" are told a comment was added.
                        Intent intent = new Intent("com.norlabex.comment");
                        sendBroadcast(intent);
                        // The count is raised locally, e.g. 4 becomes 5. The server total is not
                        // fetched again.
                        int comment= hotTalkInfo.getComment_total()+1;
                        hotTalkInfo.setComment_total(comment);
                        // Rebuilds only the tab titles, not the pager adapter, so the comment and
                        // like fragments are not recreated.
                        getComent();
                        ShowMessage.showToast(DiscussionMyDetailsVideoActivity.this,response.getMsg());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(DiscussionMyDetailsVideoActivity.this, "评论失败");
                    }
                });
    }

    /**
     * Hides the keyboard with flags 0, so it closes whether or not it was opened explicitly.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Refills the titles from hotTalkInfo's current totals and installs a fresh navigator, then
     * selects the first tab, which is the comment tab, so the new count is in view.
     */
    private void getComent() {
        mtitles.clear();
        mtitles.add("评论 " + hotTalkInfo.getComment_total());
        mtitles.add("赞 " + hotTalkInfo.getLike_total());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, each title keeps its own width instead of being stretched to share
        // the strip evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mtitles == null ? 0 : mtitles.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mtitles.get(index));
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#333330"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setOnClickListener(v -> {
                    contentVp.setCurrentItem(index);
                });
                return titleView;


            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }


        });
        pagerIndicator.setNavigator(commonNavigator);
        // Moves the pager and tells the indicator about it directly, because the indicator is
        // bound to the pager only a few lines below.
        contentVp.setCurrentItem(0);
        pagerIndicator.onPageSelected(0);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }
    /**
     * Rebuilds both the pager adapter and the navigator from hotTalkInfo; hotTalkInfo must be
     * non-null, because its id is passed to the adapter. Passing 1 selects the like tab, which the
     * like flow uses; 0 leaves the default first tab.
     */
    final void getData(int i) {
        mtitles.clear();
        if (hotTalkInfo!=null) {
            mtitles.add("评论 " + hotTalkInfo.getComment_total());
            mtitles.add("赞 " + hotTalkInfo.getLike_total());
        }
        // A new adapter on each call recreates the tab pages for the current post id.
        MyPagerAdapter2 mAdapter = new MyPagerAdapter2(getSupportFragmentManager());
        contentVp.setAdapter(mAdapter);
        mAdapter.setData(mtitles, hotTalkInfo.getId());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mtitles == null ? 0 : mtitles.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mtitles.get(index));
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#333330"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setOnClickListener(v -> {
                    contentVp.setCurrentItem(index);
                });
                return titleView;


            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }


        });
        pagerIndicator.setNavigator(commonNavigator);
        // Only 1 changes the selection. Any other value keeps the pager's default, which is the
        // first page for a new adapter.
        if (i==1){
            contentVp.setCurrentItem(1);
            pagerIndicator.onPageSelected(1);
        }
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }
    private void initTitleBar() {

    }

    public void getDataNetwork() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discussiondetailsvideo;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases the players when the screen leaves the foreground, so video does not
        // keep playing in the background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JCVideoPlayerStandard.releaseAllVideos();
    }
    /**
     * Flips the like flag before the request is sent. For example, 0 becomes 1 and status "1" is
     * sent. getData(String, int) undoes the flip if the request fails.
     */
    public void getDatas() {
        hotTalkInfo.getIs_like();
        if(hotTalkInfo.getIs_like()==0){
            hotTalkInfo.setIs_like(1);
        }else{
            hotTalkInfo.setIs_like(0);
        }
        getData(""+hotTalkInfo.getId(),hotTalkInfo.getIs_like());
    }
    /**
     * Sends the like or unlike request with type "1" and status i. On success it updates the icon,
     * moves the like total by one (for example 7 becomes 8 for a like, or 8 becomes 7 for an
     * unlike), rebuilds the pager on the like tab and shows the server message.
     */
    private void getData(String id,int i){
        HashMap<String, Object> params=new HashMap<>();
        params.put("id",id+"");
        params.put("type","1");
        Log.e("Taf", "getData: "+i);
        params.put("status",i+"");
        ApiClient.getApi().addHotLike(params).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Puts the flag back to what it was before getDatas flipped it. The icon and total
                // were not changed yet, so nothing else needs restoring.
                hotTalkInfo.setIs_like(i == 1 ? 0 : 1);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                img_dianzan.setImageResource(hotTalkInfo.getIs_like()==1?R.mipmap.hongsedianzan: R.mipmap.icon_dianzanwhile);
                int likeTotal = hotTalkInfo.getLike_total();
                if (hotTalkInfo.getIs_like()==1) {
                    likeTotal+=1;
                }else {
                    likeTotal-=1;
                }
                hotTalkInfo.setLike_total(likeTotal);
                // Calls getData(1) so the rebuilt pager opens on the like tab, whose title now
                // shows the new total.
                getData(1);
                ShowMessage.showToast(mContext,response.getMsg());
            }
        });
    }
    /**
     * Follows the user id under key "mov_u_id". After a code-0 response the flag is set to 0,
     * which takes the else branch below: tv_follow is shown and bound to getData1, so the next tap
     * unfollows.
     */
    final void getDataFocus(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("mov_u_id", id);
        ApiClient.getApi()
                .colelct(params)
                .subscribe(new Subscriber<BaseResponse<CollectBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Rada","onError: "+e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<CollectBean> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ToastUtils.showText(DiscussionMyDetailsVideoActivity.this, "关注成功");
                                // The value set here decides the branch right after it, so 0
                                // always leads to the tv_follow branch.
                                hotTalkInfo.setIs_follow(0);

                                if (hotTalkInfo.getIs_follow()==1) {
                                    img.setVisibility(View.VISIBLE);
                                    tv_follow.setVisibility(View.GONE);
                                    img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Log.e("aaaa", "onClick: 关注");
                                            getDataFocus(hotTalkInfo.getUser_id());
                                        }
                                    });
                                }else {
                                    tv_follow.setVisibility(View.VISIBLE);
                                    img.setVisibility(View.GONE);
                                    tv_follow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            getData1(hotTalkInfo.getUser_id());
                                        }
                                    });

                                }
                            } else {
                                ToastUtils.showText(DiscussionMyDetailsVideoActivity.this, response.getMsg());
                            }
                        }
                    }
                });
    }
    /**
     * Unfollows the user id under "mov_u_id". After a code-0 response the flag is set to 1, which
     * takes the first branch: img is shown and bound to getDataFocus. Together with getDataFocus,
     * this swaps the two buttons on each success.
     */
    public void getData1(int id){
        Map<String,Object> map=new HashMap<>();
        map.put("mov_u_id",id);
        ApiClient.getApi().cancelCollect(map).subscribe(new Subscriber<CollectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CollectBean collectBean) {
                if (collectBean!=null) {
                    if (collectBean.getCode()==0) {
                        ToastUtils.showText(DiscussionMyDetailsVideoActivity.this,"取消成功");
                        hotTalkInfo.setIs_follow(1);
                        if (hotTalkInfo.getIs_follow()==1) {
                            img.setVisibility(View.VISIBLE);
                            tv_follow.setVisibility(View.GONE);
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Log.e("aaaa", "onClick: 关注");
                                    getDataFocus(hotTalkInfo.getUser_id());
                                }
                            });
                        }else {
                            tv_follow.setVisibility(View.VISIBLE);
                            img.setVisibility(View.GONE);
                            tv_follow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Log.e("aaaa", "onClick: 取消关注");
                                    getData1(hotTalkInfo.getUser_id());
                                }
                            });
                        }
                    }else {
                        ToastUtils.showText(DiscussionMyDetailsVideoActivity.this,collectBean.getMsg());
                    }
                }
            }
        });
    }
    /**
     * Deletes the post by id. Code 0 shows the message and closes the screen; any other code shows
     * the message and keeps the screen open. Network errors are ignored with no feedback.
     */
    public void Mypostdeleted(String id){
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        ApiClient.getApi().hotDel(params).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.getCode() == 0) {
                    ShowMessage.showToast(DiscussionMyDetailsVideoActivity.this, response.getMsg());
                    finish();
                }else {
                    ShowMessage.showToast(DiscussionMyDetailsVideoActivity.this,response.getMsg());
                }
            }
        });
    }
}
