/*
 * Shows one community video post passed in through the launching Intent: a video player, author
 * header, text, location, topic and a like tab backed by a ViewPager. initViews reads the session
 * uid and the post, then builds the tab titles and pager before it fills the views, so the post
 * must be loaded first. Like, comment, block and delete actions each send a map through ApiClient.
 * On the matching response code they update the shared post object mGetid, the like icon or the
 * tab titles, or they close the screen. The more, like and comment buttons send a logged-out user
 * to LoginActivity instead.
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
import com.norlabex.rabbit.model.CommunityInfoBean;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MyPagerAdapter2;
import com.norlabex.rabbit.utils.InputTools;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.ChooseBlockDialog;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class DiscussionDetailsVideoActivity extends BaseActivity {
	/**
	 * Post shown by this screen, read from the "newShopBean" extra. The like handlers change its
	 * is_like and like_total in place, so later title rebuilds see the new count.
	 */
	CommunityInfoBean mGetid;
	@BindView(R.id.finsh)
	ImageView finsh;
	@BindView(R.id.videoplayer)
	JCVideoPlayerStandard jcVideoPlayerStandard;
	@BindView(R.id.tabStrip)
	MagicIndicator pagerIndicator;
	@BindView(R.id.contentViewPager)
	ViewPager contentVp;
	@BindView(R.id.headerIv)
	ImageView headerIv;
	@BindView(R.id.nameTv)
	TextView nameTv;
	@BindView(R.id.tv_time)
	TextView tv_time;
	@BindView(R.id.tv_topic)
	TextView tv_topic;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_address)
	TextView tv_address;
	/**
	 * Titles for the tab strip. getData and getComent clear and refill it, and both navigator
	 * adapters read it on each getCount and getTitleView call.
	 */
	ArrayList<String> mtitles;
	@BindView(R.id.tv_follow)
	ImageView tv_follow;
	@BindView(R.id.tv_post_focus)
	ImageView tv_post_focus;
	@BindView(R.id.ll_dianzan)
	LinearLayout ll_dianzan;
	@BindView(R.id.img)
	ImageView img;
	@BindView(R.id.img_dianzan)
	ImageView img_dianzan;
	@BindView(R.id.ll_pinglun)
	LinearLayout ll_pinglun;
	@BindView(R.id.share)
	LinearLayout share;
	protected Session mSession;
	/**
	 * Passes the post as a Serializable extra; initGetIntent reads it back under the same
	 * "newShopBean" key.
	 */
	public static void startNewShopDetailActivity(Context context, CommunityInfoBean newShopBean, String shoptype) {
		Intent intent = new Intent(context, DiscussionDetailsVideoActivity.class);
		intent.putExtra("newShopBean", newShopBean);
		intent.putExtra("shoptype", shoptype);
		context.startActivity(intent);
	}
	/**
	 * Logged-in user's id, or "0" when no one is logged in. getList compares it with the author id
	 * to decide whether to show the delete button.
	 */
	private String uid = "";

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// The loading view is dismissed at the end of getList, which is the last call in this
		// method.
		showLoading();
		// Tints the status bar with the app's black colour; passing false to setLightStatusBar
		// keeps light icons on it.
		StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color_black), 0);
		LightStatusBarUtils.setLightStatusBar(this, false);
		mSession = Session.getSession();
		UserLogin user_login = mSession.getUserLogin();
		if(null!=user_login){
			uid = mSession.getUserLogin().getUid();

		}else{
			uid="0";
		}
		initTitleBar();
		// Must run before the lines below, because the title list, getData(0) and getList all
		// dereference mGetid.
		initGetIntent();
		getDataNetwork();
		mtitles = new ArrayList<>();
		// This label is replaced at once, because getData clears mtitles and adds its own like
		// label.
		mtitles.add("点赞 " + mGetid.getLike_total());
		// Index 0 skips the page selection inside getData; only 1 makes it select page 1.
		getData(0);
		getList();
	}

	private void initGetIntent() {
		Intent intent = getIntent();
		mGetid = (CommunityInfoBean) intent.getSerializableExtra("newShopBean");
	}

	private void getList() {
		List<CommunityInfoBean.ResourceBean> resource = mGetid.getResource();
		// A null resource list skips the player setup, but the header and text views are still
		// filled.
		if(resource!=null){
			for (int i = 0; i < resource.size(); i++) {
				Log.e("zxczxc","getList: "+resource.get(i).getUrl() );
				// Every resource is set on the same single player, so with several entries the
				// last one's URL and thumbnail are applied last.
				jcVideoPlayerStandard.setUp(resource.get(i).getUrl(), 0, 1, "");
				Glide.with(this).load(resource.get(i).getThumb_img()).into(jcVideoPlayerStandard.thumbImageView);
				jcVideoPlayerStandard.backButton.setVisibility(View.VISIBLE);
			}
		}
		// The back arrow drawn by the player closes the activity, the same as backIV.
		jcVideoPlayerStandard.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DiscussionDetailsVideoActivity.this.finish();
			}
		});
		// The first icon comes from the post's is_like flag; the like response handler later uses
		// a different image for the liked state.
		img_dianzan.setImageResource(mGetid.getIs_like() == 1 ? R.mipmap.icon_snop : R.mipmap.icon_dianzanwhile);
		Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head)).load(mGetid.getUserInfo().getAvatar()).into(headerIv);
		nameTv.setText("" + mGetid.getUserInfo().getName());
		tv_time.setText("" + mGetid.getCreated_at());
		tv_title.setText("" + mGetid.getContent());
		// A null or empty address falls back to a fixed placeholder text.
		if (mGetid.getAddress() != null && !mGetid.getAddress().equals("")) {
			tv_address.setText(String.valueOf(mGetid.getAddress()));
		} else {
			tv_address.setText("暂无位置信息");
		}
		tv_topic.setText(String.valueOf("#" + mGetid.getCate_str() + "#"));
		// Owner check. uid is "0" when logged out, so this matches only when the author id equals
		// that string. The owner gets the delete button and loses the follow controls.
		if (mGetid.getUserInfo().getId().equals(uid)) {
			tv_post_focus.setVisibility(View.VISIBLE);
			tv_follow.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			DiscussionDetailsVideoActivity activity = this;
			// Confirming through setNum1 deletes the post via Mypostdeleted, but only if a user is
			// still logged in; setNum has no body.
			tv_post_focus.setOnClickListener((v) -> new InputDeleDialog(activity.mContext) {

				@Override
				protected void setNum() {

				}

				@Override
				protected void setNum1() {
					if (mSession.getUserLogin() != null) {
						Mypostdeleted("" + mGetid.getId());
					} else LoginActivity.startLoginActivity(getContext());
				}

			}.show());
		}else {
			tv_post_focus.setVisibility(View.GONE);
		}

		dismissLoading();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_discussiondetailsvideo;
	}

	private void initTitleBar() {


	}

	public void getDataNetwork() {
	}

	@OnClick({R.id.moreIV, R.id.share, R.id.backIV, R.id.ll_dianzan, R.id.ll_pinglun})
	public void OnClick(View view) {
		// The session is read on every click, so a login made in LoginActivity is seen when the
		// user returns.
		UserLogin userLogin = mSession.getUserLogin();
		switch (view.getId()) {
			case R.id.backIV:
				finish();
				break;
			case R.id.moreIV:
				if (userLogin != null) {
					ChooseBlockDialog dialog = new ChooseBlockDialog();
					DiscussionDetailsVideoActivity activity = this;
					// Blocking reuses the post id; a complaint opens FeedBackActivity.
					dialog.setOnBlockBtnClickListener(() -> AddBlockPost("" + mGetid.getId()));
					dialog.setOnComplainBtnClickListener(() -> FeedBackActivity.startFeedBackActivity(activity));
					dialog.show(getSupportFragmentManager());
				} else LoginActivity.startLoginActivity(this);
				break;
			case R.id.ll_dianzan:
				if (userLogin != null) {
					getDatas();
				} else LoginActivity.startLoginActivity(this);
				break;
			case R.id.ll_pinglun:
				if (userLogin != null) {
					// Only the comment popup opens here; the request is sent when its send button
					// is tapped.
					Comment("" + mGetid.getId());
				} else LoginActivity.startLoginActivity(this);
				break;
		}
	}

	/**
	 * Success here is code 200, while the other handlers in this class test for 0. On success the
	 * string "block" is posted to EventBus for its subscribers and the screen closes; any other
	 * code only shows the server message.
	 */
	public void AddBlockPost(String type) {
		Map<String, Object> maps = new HashMap<>();
		maps.put("community_id", type);
		ApiClient.getApi().AddBlockPost(maps).subscribe(new Subscriber<BaseResponse<String>>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(BaseResponse<String> loginResultBaseResponse) {
				if (loginResultBaseResponse.getCode() == 200) {
					ShowMessage.showToast(DiscussionDetailsVideoActivity.this, loginResultBaseResponse.getMsg());
					EventBus.getDefault().post("block");
					finish();
				} else {
					ShowMessage.showToast(DiscussionDetailsVideoActivity.this, loginResultBaseResponse.getMsg());
				}
			}
		});
	}

	private void Comment(String id) {
		// The first child of the content frame is the anchor view the popup is shown over.
		View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		View view = View.inflate(this, R.layout.pop_comment, null);
		PopupWindow mPopupWindow_comment = new PopupWindow(view,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		mPopupWindow_comment.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		mPopupWindow_comment.setOutsideTouchable(true);
		// Focusable lets the EditText take keyboard input, and outside touches dismiss the popup.
		mPopupWindow_comment.setFocusable(true);
		// ADJUST_RESIZE lets the keyboard push the bottom-anchored popup up instead of covering
		// it.
		mPopupWindow_comment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mPopupWindow_comment.showAtLocation(contentView, Gravity.BOTTOM, 0, 20);
		EditText editText = view.findViewById(R.id.ed_concent);
		InputTools.KeyBoard(editText, "open");
		// Hides the keyboard on every dismissal route, outside touches included.
		mPopupWindow_comment.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				hintPopInput(DiscussionDetailsVideoActivity.this, editText);
				if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
					mPopupWindow_comment.dismiss();
				}
			}
		});
		view.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is trimmed before sending. The popup closes right after the request
				// starts, without waiting for its result.
				String comment = editText.getText().toString().trim();
				hintPopInput(DiscussionDetailsVideoActivity.this, editText);
				Comments("" + id, comment);
				if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
					mPopupWindow_comment.dismiss();
				}
			}
		});
	}


	/**
	 * Posts a comment with type 1. On code 0 it calls changeStatus, broadcasts "com.norlabex.comment"
	 * and rebuilds the tab titles.
	 */
	private void Comments(String id2, String comment) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("content", comment);
		map.put("id", id2);
		map.put("type", 1);
		ApiClient.getApi().hotListComment(map)
				.subscribe(new Subscriber<BaseResponse<String>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						ShowMessage.showToast(DiscussionDetailsVideoActivity.this, "评论失败");
					}

					@Override
					public void onNext(BaseResponse<String> result) {

						if (result.getCode() == 0) {
							changeStatus();
							ShowMessage.showToast(DiscussionDetailsVideoActivity.this, "评论成功");
							// The broadcast carries no extras; receivers registered for this
							// action only learn that a comment was posted.
							Intent intent = new Intent("com.norlabex.comment");
							DiscussionDetailsVideoActivity.this.sendBroadcast(intent);
							getComent();
						} else {
							ShowMessage.showToast(DiscussionDetailsVideoActivity.this, result.getMsg());

						}

					}
				});

	}

	private void changeStatus() {
		HashMap<String, Object> aMap = new HashMap<String, Object>();
		// Sends type 4 to modifystate. The response does not change this screen, and errors only
		// reach the log.
		aMap.put("type", 4);
		ApiClient.getApi().modifystate(aMap)
				.subscribe(new Subscriber<DelReceiverBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						Log.e("error", e.toString());
					}

					@Override
					public void onNext(DelReceiverBean delReceiverBean) {
						int code = delReceiverBean.getCode();
					}
				});

	}

	/**
	 * HIDE_NOT_ALWAYS closes the keyboard unless it was forced open. The window mode is then set
	 * to always hidden, so the keyboard does not come back when focus returns to the activity.
	 */
	public void hintPopInput(Context context, View whichView) {
		InputMethodManager inputManager =
				(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager != null) {
			inputManager.hideSoftInputFromWindow(whichView.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Rebuilds only the title strip and rebinds it to the pager, keeping the existing pager
	 * adapter, then selects page 0.
	 */
	private void getComent() {
		mtitles.clear();
		mtitles.add("赞 " + mGetid.getLike_total());
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdjustMode(false);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return mtitles == null ? 0 : mtitles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int i) {
				// The scaling title view animates between the normal and selected colours set
				// below.
				SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
				simplePagerTitleView.setText(mtitles.get(i));
				simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
				simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
				simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				// i is the title's position, so tapping a title moves the pager to the matching
				// page.
				simplePagerTitleView.setOnClickListener((v) -> contentVp.setCurrentItem(i));
				return simplePagerTitleView;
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
		contentVp.setCurrentItem(0);
		pagerIndicator.onPageSelected(0);
		commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		ViewPagerHelper.bind(pagerIndicator, contentVp);
	}

	/**
	 * Rebuilds both the pager and the title strip from mGetid. The post goes out on EventBus first
	 * so subscribers receive the current copy; then a new MyPagerAdapter2 gets the titles and the
	 * post id.
	 */
	private void getData(int i) {
		mtitles.clear();
		mtitles.add("赞 " + mGetid.getLike_total());
		EventBus.getDefault().post(mGetid);
		MyPagerAdapter2 adapter = new MyPagerAdapter2(getSupportFragmentManager());
		contentVp.setAdapter(adapter);
		adapter.setData(mtitles, mGetid.getId());
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdjustMode(false);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return mtitles == null ? 0 : mtitles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int i) {
				SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
				simplePagerTitleView.setText(mtitles.get(i));
				simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
				simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
				simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				simplePagerTitleView.setOnClickListener((v) -> contentVp.setCurrentItem(i));
				return simplePagerTitleView;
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
		// Only i == 1 moves to page 1; other values skip this selection.
		if (i == 1) {
			contentVp.setCurrentItem(1);
			pagerIndicator.onPageSelected(1);
		}
		commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		// Binding is done after setNavigator, so page swipes drive the navigator that was just
		// built.
		ViewPagerHelper.bind(pagerIndicator, contentVp);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops playback when the screen leaves the foreground.
		JCVideoPlayer.releaseAllVideos();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		JCVideoPlayerStandard.releaseAllVideos();
	}

	public void getDatas() {
		int is_like = mGetid.getIs_like();
		// Flips is_like before the request is sent, and the response handlers revert it on
		// failure. Example: is_like 0 becomes 1, so status "1" is sent.
		if (mGetid.getIs_like()==0){
			mGetid.setIs_like(1);
		}else {
			mGetid.setIs_like(0);
		}
		getData("" + mGetid.getId(), mGetid.getIs_like());
	}

	private void getData(String s, int i) {
		// Every value is put as a string, including type and status.
		HashMap m = new HashMap();
		m.put("id", "" + s);
		m.put("type", "" + 1);
		Log.e("Taf","getData: "+i );
		m.put("status", "" + i);
		ApiClient.getApi().addHotLike(m)
				.subscribe(new Subscriber<BaseResponse<String>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// Restores the earlier flag: a failed like (i == 1) sets it back to 0, and
						// a failed unlike sets it back to 1.
						mGetid.setIs_like(i == 1 ? 0 : 1);
					}

					@Override
					public void onNext(BaseResponse<String> starAddResultBean) {
						if (starAddResultBean.getCode() == 0) {
							if (i == 1) {
								ShowMessage.showToast(mContext, "点赞成功");
							} else if (i == 0) {
								ShowMessage.showToast(mContext, "取消成功");
							}
							// The icon and count follow the flag that was already flipped, not the
							// value of i.
							img_dianzan.setImageResource(mGetid.getIs_like() == 1 ? R.mipmap.hongsedianzan : R.mipmap.icon_dianzanwhile);
							int like_total = mGetid.getLike_total();
							// Example: like_total 5 with is_like now 1 becomes 6, and the rebuilt
							// tab reads "赞 6"; an unlike from 6 gives 5.
							if (mGetid.getIs_like() == 1) {
								like_total += 1;
							} else {
								like_total -= 1;
							}
							mGetid.setLike_total(like_total);
							// getData(1) rebuilds the pager and titles with the new count and
							// selects page 1.
							getData(1);
						} else {
							// A non-zero code reverts the early flip in the same way as onError
							// and then shows the server message.
							mGetid.setIs_like(i == 1 ? 0 : 1);
							ShowMessage.showToast(mContext, starAddResultBean.getMsg());
						}

					}
				});
	}

	/**
	 * Sends the user id as "mov_u_id" to colelct. Code 0 shows a success toast, any other code
	 * shows the server message, and a null response shows nothing.
	 */
	private void getDataFocus(int uid) {
		Map<String, Object> map = new HashMap<>();
		map.put("mov_u_id", uid);
		ApiClient.getApi().colelct(map).subscribe(new Subscriber<BaseResponse<CollectBean>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Log.e("Rada", "onError: " + e.toString());

			}

			@Override
			public void onNext(BaseResponse<CollectBean> collectBeanBaseResponse) {
				if (collectBeanBaseResponse != null) {
					int code = collectBeanBaseResponse.getCode();
					if (code == 0) {
						ToastUtils.showText(DiscussionDetailsVideoActivity.this, "关注成功");
					} else {
						ToastUtils.showText(DiscussionDetailsVideoActivity.this, collectBeanBaseResponse.getMsg());
					}
				}

			}
		});
	}

	/**
	 * Sends the user id as "mov_u_id" to cancelCollect. The response code is read, but nothing on
	 * the screen changes.
	 */
	public void getData1(int id) {
		Map<String, Object> map = new HashMap<>();
		map.put("mov_u_id", id);
		ApiClient.getApi().cancelCollect(map).subscribe(new Subscriber<CollectBean>() {

			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(CollectBean collectBean) {
				if (collectBean != null) {
					int code = collectBean.getCode();
				}

			}
		});
	}

	/**
	 * Deletes the post by id. On code 0 the server message is shown and the screen closes;
	 * otherwise only the message is shown, and an error leaves the screen open.
	 */
	public void Mypostdeleted(String type) {
		Map<String, Object> maps = new HashMap<>();
		maps.put("id", type);
		ApiClient.getApi().hotDel(maps).subscribe(new Subscriber<BaseResponse<String>>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(BaseResponse<String> loginResultBaseResponse) {
				if (loginResultBaseResponse.getCode() == 0) {
					ShowMessage.showToast(DiscussionDetailsVideoActivity.this, loginResultBaseResponse.getMsg());
					finish();
				} else {
					ShowMessage.showToast(DiscussionDetailsVideoActivity.this, loginResultBaseResponse.getMsg());
				}
			}
		});
	}

}
