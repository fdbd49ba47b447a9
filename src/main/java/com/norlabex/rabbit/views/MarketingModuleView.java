/*
 * Renders one marketing block from a MarketingModuleBean as one of six image arrangements, and
 * turns a tap on any image into navigation. The constructor inflates every arrangement into this
 * LinearLayout once and keeps references to them. setMarketingData then sets the title and makes
 * visible the one arrangement chosen by type and types. It loads each image through GlideHelper
 * and gives each image a click listener tied to its list entry. Each listener passes that entry's
 * url_type and url to skipToActivity, which either opens a detail screen at once or first fetches
 * data through ApiClient and opens the screen when the response arrives.
 */
package com.norlabex.rabbit.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CommunityInfoBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.MovieInfo;
import com.norlabex.rabbit.model.PushStreamAddressBean;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.model.UserVideo;
import com.norlabex.rabbit.model.ZhaoShangBean;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ArticleDetailsActivity;
import com.norlabex.rabbit.ui.activity.AudienceActivity;
import com.norlabex.rabbit.ui.activity.ClassroomDetailsActivity;
import com.norlabex.rabbit.ui.activity.DemandDetailActivity;
import com.norlabex.rabbit.ui.activity.DiscussionDetailsActivity;
import com.norlabex.rabbit.ui.activity.EducationDetailActivity;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.JobDetailActivity;
import com.norlabex.rabbit.ui.activity.MemberCenterActivity;
import com.norlabex.rabbit.ui.activity.ProductDetailsActivity;
import com.norlabex.rabbit.ui.activity.ServiceDetailsActivity1;
import com.norlabex.rabbit.ui.activity.UsedShopDetailsActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.norlabex.rabbit.ui.activity.ZhaoShangDetailActivity;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 营销专区模块自定义view
 */
public class MarketingModuleView extends LinearLayout {
    /**
     * Kept from the constructor and used for image loading, toasts and starting activities;
     * opening the member centre casts it to Activity, so that route needs an Activity context.
     */
    private Context context;
    /**
     * Title row; setMarketingData shows or hides it on every call, before the image list is
     * checked.
     */
    private LinearLayout mTitleLayout;
    private TextView mTitleText;

    /**
     * Single image used for type 1.
     */
    private ImageView mSingleModelIv;

    /**
     * Container for type 2; its two images take info entries 0 and 1 in order.
     */
    private LinearLayout mTwoModelLayout;
    private ImageView mTwoModelFirstIv;
    private ImageView mTwoModelSecondIv;

    /**
     * Three-image arrangement used for type 3 when types is 1.
     */
    private LinearLayout mThreeModelLayout;
    private ImageView mThreeModelFirstIv;
    private ImageView mThreeModelSecondIv;
    private ImageView mThreeModelThirdIv;

    /**
     * Alternative three-image arrangement used for type 3 when types is anything other than 1.
     */
    private LinearLayout mThreeModelLayout2;
    private ImageView mThreeModelFirstIv2;
    private ImageView mThreeModelSecondIv2;
    private ImageView mThreeModelThirdIv2;

    /**
     * Constraint-based four-image arrangement used for type 4 when types is 1.
     */
    private ConstraintLayout mFourModelLayout;
    private ImageView mFourModelFirstIv;
    private ImageView mFourModelSecondIv;
    private ImageView mFourModelThirdIv;
    private ImageView mFourModelFourthIv;

    /**
     * Alternative four-image arrangement used for type 4 when types is anything other than 1.
     */
    private LinearLayout mFourModelTwoLayout;
    private ImageView mFourModelTwoFirstIv;
    private ImageView mFourModelTwoSecondIv;
    private ImageView mFourModelTwoThirdIv;
    private ImageView mFourModelTwoFourthIv;

    /**
     * Code construction goes through the same chain, so it builds the same full layout as XML
     * inflation.
     */
    public MarketingModuleView(Context context) {
        this(context, null);
    }

    public MarketingModuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so each instance inflates all six arrangements once, whichever
     * arrangement it later shows.
     */
    public MarketingModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // attachToRoot is true, so the inflated views become children of this view and the
        // returned parent is this view itself; every lookup below searches under it.
        View parent = LayoutInflater.from(context).inflate(R.layout.marketing_module_layout, this, true);

        //标题布局
        mTitleLayout = (LinearLayout) parent.findViewById(R.id.marketing_title_layout);
        mTitleText = (TextView) parent.findViewById(R.id.marketing_title_tv);

        //单图模块
        mSingleModelIv = (ImageView) parent.findViewById(R.id.marketing_single_model_iv);

        //双图模块
        mTwoModelLayout = (LinearLayout) parent.findViewById(R.id.marketing_two_model_layout);
        mTwoModelFirstIv = (ImageView) parent.findViewById(R.id.two_model_first_iv);
        mTwoModelSecondIv = (ImageView) parent.findViewById(R.id.two_model_second_iv);

        //三图模块
        mThreeModelLayout = (LinearLayout) parent.findViewById(R.id.marketing_three_model_layout);
        mThreeModelFirstIv = (ImageView) parent.findViewById(R.id.three_model_first);
        mThreeModelSecondIv = (ImageView) parent.findViewById(R.id.three_model_second);
        mThreeModelThirdIv = (ImageView) parent.findViewById(R.id.three_model_third);

        //三图模块（第二种布局）
        mThreeModelLayout2 = (LinearLayout) parent.findViewById(R.id.marketing_three_model_layout_2);
        mThreeModelFirstIv2 = (ImageView) parent.findViewById(R.id.three_model_first_2);
        mThreeModelSecondIv2 = (ImageView) parent.findViewById(R.id.three_model_second_2);
        mThreeModelThirdIv2 = (ImageView) parent.findViewById(R.id.three_model_third_2);

        //四图模块
        mFourModelLayout = (ConstraintLayout) parent.findViewById(R.id.marketing_four_model_layout);
        mFourModelFirstIv = (ImageView) parent.findViewById(R.id.four_model_first);
        mFourModelSecondIv = (ImageView) parent.findViewById(R.id.four_model_second);
        mFourModelThirdIv = (ImageView) parent.findViewById(R.id.four_model_third);
        mFourModelFourthIv = (ImageView) parent.findViewById(R.id.four_model_fourth);

        //四图模块（第二种布局）
        mFourModelTwoLayout = (LinearLayout) parent.findViewById(R.id.marketing_four_model_two_layout);
        mFourModelTwoFirstIv = (ImageView) parent.findViewById(R.id.four_model_two_first);
        mFourModelTwoSecondIv = (ImageView) parent.findViewById(R.id.four_model_two_second);
        mFourModelTwoThirdIv = (ImageView) parent.findViewById(R.id.four_model_two_third);
        mFourModelTwoFourthIv = (ImageView) parent.findViewById(R.id.four_model_two_fourth);
    }

    /**
     * Applies one bean to the view. A null bean changes nothing. Because the title is set before
     * the list check, a bean with too few entries still updates the title but shows no images.
     */
    public void setMarketingData(MarketingModuleBean marketingData) {
        if (marketingData == null) {
            return;
        }

        //根据is_nav判断标题是否显示
        if (marketingData.getIs_nav() == 0) {
            mTitleLayout.setVisibility(GONE);
        } else {
            mTitleLayout.setVisibility(VISIBLE);
            mTitleText.setText(marketingData.getTitle());
        }

        // Final so the anonymous click listeners below can capture the same list.
        final List<MarketingModuleBean.InfoBean> info = marketingData.getInfo();
        // type is the number of images the arrangement needs, so the list must hold at least that
        // many; e.g. type 3 with two entries returns here instead of failing on get(2). A type
        // outside 1 to 4, such as 5 with five entries, passes this check but matches no case
        // below, so no images are shown.
        if (info == null || info.size() <= 0 || info.size() < marketingData.getType()) {
            return;
        }

        //根据类型判断是否显示模块
        switch (marketingData.getType()) {
            //单图模块
            case 1:
                // Entry 0 supplies both the image and, through the listener, the url_type and url
                // of the destination.
                mSingleModelIv.setVisibility(VISIBLE);
                GlideHelper.loadImg(context, marketingData.getInfo().get(0).getImg(), R.mipmap.ic_default_img, mSingleModelIv);

                // Listeners read the captured info list when clicked, not when bound.
                mSingleModelIv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skipToActivity(info.get(0).getUrl_type(), info.get(0).getUrl());
                    }
                });
                break;

            //双图模块
            case 2:
                // Entries 0 and 1 fill the first and second image; each listener below reads the
                // entry at the same index.
                mTwoModelLayout.setVisibility(VISIBLE);
                GlideHelper.loadImg(context, marketingData.getInfo().get(0).getImg(), R.mipmap.ic_default_img, mTwoModelFirstIv);
                GlideHelper.loadImg(context, marketingData.getInfo().get(1).getImg(), R.mipmap.ic_default_img, mTwoModelSecondIv);

                mTwoModelFirstIv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skipToActivity(info.get(0).getUrl_type(), info.get(0).getUrl());
                    }
                });
                mTwoModelSecondIv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skipToActivity(info.get(1).getUrl_type(), info.get(1).getUrl());
                    }
                });
                break;

            //三图模块
            case 3:
                // types picks between two layouts of the same three images: 1 selects the first
                // layout, any other value the second; in both, entries 0, 1 and 2 go to the first,
                // second and third image.
                if (marketingData.getTypes() == 1) {
                    mThreeModelLayout.setVisibility(VISIBLE);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(0).getImg(), R.mipmap.ic_default_img, mThreeModelFirstIv);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(1).getImg(), R.mipmap.ic_default_img, mThreeModelSecondIv);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(2).getImg(), R.mipmap.ic_default_img, mThreeModelThirdIv);

                    mThreeModelFirstIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(0).getUrl_type(), info.get(0).getUrl());
                        }
                    });
                    mThreeModelSecondIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(1).getUrl_type(), info.get(1).getUrl());
                        }
                    });
                    mThreeModelThirdIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(2).getUrl_type(), info.get(2).getUrl());
                        }
                    });
                } else {
                    // Same index-to-image mapping as the branch above, on the alternative layout's
                    // views.
                    mThreeModelLayout2.setVisibility(VISIBLE);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(0).getImg(), R.mipmap.ic_default_img, mThreeModelFirstIv2);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(1).getImg(), R.mipmap.ic_default_img, mThreeModelSecondIv2);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(2).getImg(), R.mipmap.ic_default_img, mThreeModelThirdIv2);

                    mThreeModelFirstIv2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(0).getUrl_type(), info.get(0).getUrl());
                        }
                    });
                    mThreeModelSecondIv2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(1).getUrl_type(), info.get(1).getUrl());
                        }
                    });
                    mThreeModelThirdIv2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(2).getUrl_type(), info.get(2).getUrl());
                        }
                    });
                }
                break;

            //四图模块
            case 4:
                // As in the three-image case, types 1 selects the constraint layout and any other
                // value the linear alternative; entries 0 to 3 map to the first to fourth image.
                if (marketingData.getTypes() == 1) {
                    mFourModelLayout.setVisibility(VISIBLE);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(0).getImg(), R.mipmap.ic_default_img, mFourModelFirstIv);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(1).getImg(), R.mipmap.ic_default_img, mFourModelSecondIv);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(2).getImg(), R.mipmap.ic_default_img, mFourModelThirdIv);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(3).getImg(), R.mipmap.ic_default_img, mFourModelFourthIv);

                    mFourModelFirstIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(0).getUrl_type(), info.get(0).getUrl());
                        }
                    });
                    mFourModelSecondIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(1).getUrl_type(), info.get(1).getUrl());
                        }
                    });
                    mFourModelThirdIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(2).getUrl_type(), info.get(2).getUrl());
                        }
                    });
                    mFourModelFourthIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(3).getUrl_type(), info.get(3).getUrl());
                        }
                    });
                } else {
                    // Same index-to-image mapping as the branch above, on the alternative layout's
                    // views.
                    mFourModelTwoLayout.setVisibility(VISIBLE);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(0).getImg(), R.mipmap.ic_default_img, mFourModelTwoFirstIv);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(1).getImg(), R.mipmap.ic_default_img, mFourModelTwoSecondIv);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(2).getImg(), R.mipmap.ic_default_img, mFourModelTwoThirdIv);
                    GlideHelper.loadImg(context, marketingData.getInfo().get(3).getImg(), R.mipmap.ic_default_img, mFourModelTwoFourthIv);

                    mFourModelTwoFirstIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(0).getUrl_type(), info.get(0).getUrl());
                        }
                    });
                    mFourModelTwoSecondIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(1).getUrl_type(), info.get(1).getUrl());
                        }
                    });
                    mFourModelTwoThirdIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(2).getUrl_type(), info.get(2).getUrl());
                        }
                    });
                    mFourModelTwoFourthIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipToActivity(info.get(3).getUrl_type(), info.get(3).getUrl());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Routes a tap to a screen by urlType. A null url only shows a toast. Types 99 and 19 pass url
     * on as a string; every other handled type parses it with Integer.valueOf, which throws
     * NumberFormatException when url is not a decimal integer, e.g. "12a". Any type without a
     * case, such as 20, does nothing.
     */
    public void skipToActivity(int urlType, String url) {
        if (url == null) {
            ShowMessage.showToast(context, "id 不能为空");
            return;
        }
        switch (urlType) {
            //跳转 H5
            case 99:
                // The url is handed to WebViewActivity as is, without parsing.
                WebViewActivity.showH5(context, url);
                break;
            //宝贝详情
            case 1:
                // Url types 1, 6, 7, 14 and 16 all open GoodsDetailActivity with the parsed id and
                // differ only in the third argument.
                GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(url), 3);
                break;
            //文章详情
            case 2:
                // Url types 2 to 5 all open ArticleDetailsActivity with the parsed id, passing 1
                // to 4 respectively as the third argument.
                ArticleDetailsActivity.newInstance(context, Integer.valueOf(url), 1);
                break;
            //招投标详情
            case 3:
                ArticleDetailsActivity.newInstance(context, Integer.valueOf(url), 2);
                break;
            //广播详情
            case 4:
                ArticleDetailsActivity.newInstance(context, Integer.valueOf(url), 3);
                break;
            //咨询详情
            case 5:
                ArticleDetailsActivity.newInstance(context, Integer.valueOf(url), 4);
                break;
            //特价
            case 6:
                GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(url), 4);
                break;
            case 7:
                GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(url), 2);
                break;
            //二手商铺详情
            case 8:
                UsedShopDetailsActivity.newInstance(context, Integer.valueOf(url));
                break;
            //短视频详情
            case 9:
                // Types 9, 10 and 15 do not navigate at once: they start a request, and a screen
                // opens only if a response arrives.
                getVideoDetailsData(Integer.valueOf(url));
                break;
            //直播
            case 10:
                getPushStreamData(Integer.valueOf(url));
                break;
            //课堂详情
            case 11:
                ClassroomDetailsActivity.startClassroomDetailsActivity(context, Integer.valueOf(url));
                break;
            //需求详情
            case 12:
                // DemandDetailActivity takes a Requirement object, so one is built here carrying
                // only the id.
                Requirement requirement = new Requirement();
                requirement.setId(Integer.valueOf(url));
                DemandDetailActivity.startDemandDetailActivity(context, requirement);
                break;
            //找工作详情
            case 13:
                JobDetailActivity.startJobDetailActivity(context, Integer.valueOf(url));
                break;
            //团购详情
            case 14:
                GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(url), 5);
                break;
            //同城跳转
            case 15:
                getLocalCommunityDetailData(Integer.valueOf(url));
                break;
            //商品详情
            case 16:
                GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(url), 1);
                break;
            //服务详情
            case 17:
                // getContext() returns the context given to the constructor, the same object held
                // in the context field.
                ServiceDetailsActivity1.startServiceDetailActivity(getContext(), Integer.valueOf(url));
                break;
            //招商馆
            case 18:
                // ZhaoShangDetailActivity also takes an object, so a ZhaoShangBean carrying only
                // the id is built, and null is passed as the third argument.
                ZhaoShangBean zhaoShangBean = new ZhaoShangBean();
                zhaoShangBean.setId(Integer.valueOf(url));
                ZhaoShangDetailActivity.startShopDetailActivity(context, zhaoShangBean, null);
                break;
            //直销
            case 19:
                // This route takes the id as a string, so url is not parsed and a non-numeric
                // value does not throw here.
                ProductDetailsActivity.startGoodsDetailActivity(context, url);
                break;
            //课程详情
            case 21:
                // Types 21 and 22 both open EducationDetailActivity, passing 2 and 1 respectively
                // as the third argument.
                EducationDetailActivity.newInstance(context, Integer.valueOf(url), 2);
                break;
            //系列课详情
            case 22:
                EducationDetailActivity.newInstance(context, Integer.valueOf(url), 1);
                break;
            //会员中心
            case 23:
                // This cast throws ClassCastException unless the view was created with an Activity
                // context.
                MemberCenterActivity.startMemberCenterActivity((Activity) context);
                break;
        }
    }

    /**
     * 视频详情
     */
    private void getVideoDetailsData(int id) {
        // Sends the id under the key "id"; ApiClient::map turns the raw response into a MovieInfo
        // before the subscriber sees it.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getApi().getMovInfoData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<MovieInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MovieInfo movieInfo) {
                        UserVideo userVideo = new UserVideo();
                        userVideo.setId(movieInfo.getId());
                        userVideo.setName(movieInfo.getName());
                        userVideo.setUrl(movieInfo.getVideo_cover());

                        VideoDetailActivity.startVideoDetailActivity(context, "single", userVideo);
                    }
                });
    }

    /**
     * 同城详情
     */
    private void getLocalCommunityDetailData(int id) {
        // Same request shape as the video lookup: the id goes under "id" and the mapped response
        // arrives as one bean.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        ApiClient.getApi().getCommunityDetailsData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<CommunityInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommunityInfoBean infoBean) {
                        DiscussionDetailsActivity.startShopDetailActivity(context, infoBean, "1", "");
                    }
                });
    }

    /**
     * 直播
     */
    private void getPushStreamData(final Integer liveId) {
        // The stream endpoint takes the id under "live_id", unlike the "id" key used by the other
        // two requests.
        Map<String, Object> params = new HashMap<>();
        params.put("live_id", liveId);

        ApiClient.getApi().getPushStreamAddressData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<PushStreamAddressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PushStreamAddressBean bean) {
                        Intent intent = new Intent(context, AudienceActivity.class);
                        intent.putExtra("liveId", liveId);
                        intent.putExtra("userId", Session.getSession().getUserInfo().getId());
                        intent.putExtra("pullUrl", bean.getPull_rtmp_url());
                        intent.putExtra("isAdmin", 0);
                        context.startActivity(intent);
                    }
                });
    }
}
