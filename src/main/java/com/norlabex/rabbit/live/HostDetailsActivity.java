/*
 * Shows a user's profile: a header with avatar, name, counts and a follow button, a title bar that
 * fades in as the header collapses, and a one-tab pager below. initViews registers for EventBus
 * events, reads the user id, then calls initTitleBar and getUserInfoRequest, whose response fills
 * the header and builds the pager. The follow state in isFollow is set by the profile response, by
 * a successful follow request and by EventBus events, and each change updates the button icon.
 * Follow changes are reported through one static listener shared by all instances.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.BaseActivity;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.MagicIndicatorUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class HostDetailsActivity extends BaseActivity
{
	@BindView(R.id.iv_host_details_back)
	ImageView mTitleBack;
	@BindView(R.id.tv_host_details_title_name)
	TextView mTitleName;
	@BindView(R.id.titlebar1)
	ConstraintLayout titlebarRL;
	@BindView(R.id.civ_host_details_avatar)
	CircleImageView mAvatar;
	@BindView(R.id.iv_host_details_avatar_bg)
	ImageView mAvatarBg;
	@BindView(R.id.tv_host_details_name)
	TextView mHostName;
	@BindView(R.id.tv_host_details_serial)
	TextView mSerial;
	@BindView(R.id.tv_host_details_signature)
	TextView mSignature;
	@BindView(R.id.tv_host_details_fans_num)
	TextView mFansNum;
	@BindView(R.id.tv_host_details_follow_num)
	TextView mFollowNum;
	@BindView(R.id.ll_host_details_like)
	LinearLayout mLikeLayout;
	@BindView(R.id.tv_host_details_like_num)
	TextView mLikeNum;
	@BindView(R.id.iv_host_details_follow)
	ImageView mFollowBtn;
	@BindView(R.id.tv_host_details_goods_num)
	TextView mGoodsNum;

	@BindView(R.id.cl_host_details_head)
	ConstraintLayout mHeadLayout;
	@BindView(R.id.app_bar_layout)
	AppBarLayout appBarLayout;

	@BindView(R.id.mi_host_details_indicator)
	MagicIndicator mIndicator;
	@BindView(R.id.vp_host_details_content)
	ViewPager mContentVp;

	/**
	 * Kept from the profile response so it can be passed on to the recommended-goods screen.
	 */
	private String avatarUrl;   //用户头像url

	private int userId;         //主播id
	private int isLive;         //是否正在直播 1:是
	private int isFollow;       //是否关注 1:已关注
	/**
	 * True while the title bar is treated as fully collapsed, so the offset listener acts only
	 * when that state changes, not on every scroll offset.
	 */
	private boolean isbar = true;


	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_host_details;
	}

	public static void startHostDetailsActivity(Context mContext, int userId)
	{
		Intent intent = new Intent(mContext, HostDetailsActivity.class);
		intent.putExtra("userId", userId);
		mContext.startActivity(intent);
	}

	@Override
	protected void initViews(Bundle savedInstanceState)
	{
		EventBus.getDefault().register(this);
		// A missing extra gives 0. When the id matches the session's own uid, the follow button is
		// hidden on one's own profile.
		userId = getIntent().getIntExtra("userId", 0);

		if(userId == mSession.getUserInfo().getUid())
		{
			mFollowBtn.setVisibility(View.GONE);
		}
		else
		{
			mFollowBtn.setVisibility(View.VISIBLE);
		}

		initTitleBar();
		getUserInfoRequest();
	}

	/**
	 * Runs on the main thread; only entrance type 5 is handled. Type 1 carries a new follow state,
	 * copied into isFollow and the icon; any other type only notifies the listener.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSynchronousData(EbVideoActionBean bean)
	{
		if(bean.getEntranceType() == 5)
		{
			if(bean.getType() == 1)
			{
				isFollow = bean.getIsFollow();
				mFollowBtn.setImageResource(bean.getIsFollow() == 1 ? R.mipmap.ic_host_details_no_follow : R.mipmap.ic_host_details_follow);
				listener.onFollowUser();
			}
			else
			{
				listener.onFollowUser();
			}
		}
	}

	/**
	 * 获取用户信息
	 */
	private void getUserInfoRequest()
	{
		Map<String, Object> map = new HashMap<>();
		map.put("user_id", userId);

		ApiClient.getApi().getLiveUserInfo(map)
			.map(ApiClient::map)
			.subscribe(new Subscriber<UserInfo>()
			{
				@Override
				public void onCompleted()
				{

				}

				@Override
				public void onError(Throwable e)
				{
					ShowMessage.showToast(mContext, e.toString());
				}

				@Override
				public void onNext(UserInfo userInfo)
				{
					mTitleName.setText(userInfo.getName());
					avatarUrl = userInfo.getAvatar();
					ShowImageUtils.showImageView(mContext,R.mipmap.default_image_middle,userInfo.getAvatar(),mAvatar);
					// With no avatar url the background uses a shape drawable; otherwise it uses
					// the default image.
					if (TextUtils.isEmpty(userInfo.getAvatar())){
						mAvatarBg.setImageResource(R.drawable.shape_d9_2dp_round);
					}else{
						mAvatarBg.setImageResource(R.mipmap.default_image_middle);
					}

					mHostName.setText(userInfo.getName());
					mSerial.setText(String.valueOf("潮号: " + userInfo.getCode()));
					mSignature.setText(userInfo.getDesc());
					mFansNum.setText(String.valueOf(userInfo.getFans()));
					mFollowNum.setText(String.valueOf(userInfo.getFollow()));

					isFollow = userInfo.getIs_follow();
					// Icon mapping used everywhere: 1 shows the no_follow image, any other value
					// the follow image.
					if(isFollow == 1)
					{
						mFollowBtn.setImageResource(R.mipmap.ic_host_details_no_follow);
					}
					else
					{
						mFollowBtn.setImageResource(R.mipmap.ic_host_details_follow);
					}

					// isLive must be stored before setActionBar, which passes it to the pager
					// adapter. Live users get the like count and a tab titled 视频; others hide the
					// like count and get 喜欢.
					isLive = userInfo.getIs_live();
					if(userInfo.getIs_live() == 1)
					{
						mLikeLayout.setVisibility(View.VISIBLE);
						mLikeNum.setText(String.valueOf(userInfo.getLike_total()));
						setActionBar("视频");
					}
					else
					{
						mLikeLayout.setVisibility(View.GONE);
						setActionBar("喜欢");
					}
					// This text is later passed unchanged to the recommended-goods screen.
					mGoodsNum.setText(String.valueOf(userInfo.getGoods_total()+"件商品"));
				}
			});
	}


	/**
	 * 初始化标题栏
	 */
	private void initTitleBar()
	{
		// Posting delays the margin change until titlebarRL has been laid out and getHeight
		// returns its real size; the background is then placed 17dp below the bar.
		titlebarRL.post(() ->
		{
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mAvatarBg.getLayoutParams();
			params.topMargin = titlebarRL.getHeight() + UIUtil.dip2px(mContext, 17);
			mAvatarBg.setLayoutParams(params);
		});

		appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
		{
			// Collapse fraction is the scroll distance capped at total and divided by it, so it
			// runs from 0 to 1. E.g. head 600px and bar 150px give a total of 450; an offset of
			// -225 gives 0.5, and any offset past -450 gives 1.
			int total = mHeadLayout.getHeight() - titlebarRL.getHeight();
			float fraction = (float) Math.min(Math.abs(verticalOffset), total) / total;
			titlebarRL.setBackgroundColor(changeAlpha(Color.parseColor("#2A2C2D"), fraction));
			mTitleName.setTextColor(changeAlpha(getResources().getColor(R.color.white), fraction));

			// Reaching full collapse sets the light status bar once; leaving it clears isbar. Both
			// branches reset the title to opaque white, replacing the faded colour set just above.
			// Because isbar starts true, the first partial offset takes the second branch.
			if (fraction == 1 && !isbar)
			{
				isbar = true;
				mTitleName.setTextColor(getResources().getColor(R.color.white));
				LightStatusBarUtils.setLightStatusBar(mContext,true);
			}
			else if (fraction != 1 && isbar)
			{
				isbar = false;
				mTitleName.setTextColor(getResources().getColor(R.color.white));
			}
		});
	}

	@OnClick({R.id.iv_host_details_back,R.id.iv_host_details_follow,
		R.id.ll_host_details_fans,R.id.ll_host_details_follow,R.id.rl_host_recommend_goods})
	public void onClick(View view)
	{
		switch(view.getId())
		{
			case R.id.iv_host_details_back:     //返回
				finish();
				break;

			case R.id.iv_host_details_follow:   //关注
				setFollowUserRequest();
				break;
				// 跳转粉丝页
			case R.id.ll_host_details_fans:
				// The fans and follow screens get the current title text plus a suffix as their
				// title, and the id as a string.
				FansActivity.startFansActivity(mContext,String.valueOf(mTitleName.getText().toString()+"的粉丝"),String.valueOf(userId));
				break;
			// 跳转关注页
			case R.id.ll_host_details_follow:
				FollowListActivity.startFollowListActivity(mContext,String.valueOf(mTitleName.getText().toString()+"的关注"),String.valueOf(userId));
				break;

			case R.id.rl_host_recommend_goods:  //推荐宝贝
				HostRecommendGoodsActivity.startHostRecommentdGoodsActivity(this,mTitleName.getText().toString(),
					mGoodsNum.getText().toString(),avatarUrl,userId);
				break;
		}
	}

	/**
	 * 关注 取关用户
	 */
	private void setFollowUserRequest()
	{
		// The same request is sent to follow and to unfollow. Local state is flipped only on code
		// 200, based on the isFollow value held when the response arrives; no state is read from
		// the response.
		Map<String, Object> map = new HashMap<>();
		map.put("user_id",userId);

		ApiClient.getApi().followUser(map)
			.subscribe(new Subscriber<BaseResponse>()
			{
				@Override
				public void onCompleted()
				{

				}

				@Override
				public void onError(Throwable e)
				{
					ShowMessage.showToast(mContext, e.toString());
				}

				@Override
				public void onNext(BaseResponse baseResponse)
				{
					if(baseResponse.getCode() == 200)
					{
						if(isFollow == 1)    // 取关
						{
							isFollow = 0;
							mFollowBtn.setImageResource(R.mipmap.ic_host_details_follow);
						}
						else    // 关注
						{
							isFollow = 1;
							mFollowBtn.setImageResource(R.mipmap.ic_host_details_no_follow);
						}
						listener.onFollowUser();
					}
					else
					{
						ShowMessage.showToast(mContext, baseResponse.getMsg());
					}
				}
			});
	}

	/**
	 * 设置动态标题
	 **/
	private void setActionBar(String title)
	{
		// Builds one tab from the given title and a new pager adapter on each call; the adapter
		// gets userId and isLive as they are at that moment.
		List<String> mList = new ArrayList<>();
		mList.add(title);

		HostDetailsVpAdapter mVpAdapter = new HostDetailsVpAdapter(getSupportFragmentManager());
		mVpAdapter.setData(mList, userId, isLive);
		mContentVp.setAdapter(mVpAdapter);

		new MagicIndicatorUtil(mContext)
				.setList(mList)
				.setColor(Color.WHITE)
				.setWeight(1.0f)
				.setLeftPadding(UIUtil.dip2px(mContext, 10))
				.setType(0)
				.setNoIndicatatorNavigator(mIndicator, mContentVp);
	}

	/**
	 * 按比例修改颜色的透明度
	 */
	public int changeAlpha(int color, float fraction)
	{
		// Keeps the RGB channels and scales only the alpha, truncating the result. E.g. opaque
		// #2A2C2D with fraction 0.5 gives 255*0.5=127.5, cast to 127; fraction 0 gives fully
		// transparent.
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		int alpha = (int) (Color.alpha(color) * fraction);
		return Color.argb(alpha, red, green, blue);
	}

	/**
	 * Static, so one listener is shared by every instance and stays set until it is replaced.
	 */
	private static HostDetailsActivity.OnHostDetailsFollowListener listener;

	public static void setOnHostDetailsFollowListener(HostDetailsActivity.OnHostDetailsFollowListener listener)
	{
		HostDetailsActivity.listener = listener;
	}

	/**
	 * Called after a follow change, either from the follow request's success or from an
	 * entrance-type-5 event.
	 */
	public interface OnHostDetailsFollowListener
	{
		void onFollowUser();
	}
}
