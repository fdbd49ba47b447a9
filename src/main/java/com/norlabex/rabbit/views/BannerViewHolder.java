/*
 * Banner page holder for the MZBanner carousel. createView inflates one image layout per holder,
 * and onBind loads the banner's image into it and sets a click handler. On click, the banner's
 * url_type chooses a destination screen, and for most types the banner's url is parsed as an
 * integer id for that screen. The video, live-stream and local-discussion types first fetch
 * details from the server through ApiClient, and their screen opens only when a response arrives.
 * Every binding shares the list and Activity given to the constructor.
 */
package com.norlabex.rabbit.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.CommunityInfoBean;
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
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @describe      轮播图
 */
public class BannerViewHolder implements MZViewHolder<BannerBean> {
    /**
     * Set by createView and reused by onBind, so each holder instance drives a single image view.
     */
    private ImageView mImageView;
    /**
     * The banner list; its entry at the bound position supplies the url used for the click target.
     */
    private final List<BannerBean> list;
    /**
     * Activity used by the three server-driven methods below; the click cases in onBind use
     * onBind's own context parameter instead.
     */
    private final Activity context;
    /**
     * Only tested against null in onBind, where both outcomes load the image the same way.
     */
    private final String type;

    /**
     * The list passed here must be the one the carousel displays, because clicks index into it by
     * position.
     */
    public BannerViewHolder(Activity context, List<BannerBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_goods_banner_image,null);
        // The view is inflated without a parent; its image view is kept so onBind can fill it.
        mImageView = (ImageView) view.findViewById(R.id.bannerIv);


        return view;
    }

    @Override
    public void onBind(final Context context, final int position, final BannerBean data) {
        if (type != null) {
            // Shows the default image while the banner's image loads, then center-crops the result
            // to fill the view.
            Glide.with(context).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.ic_default_img)).load(data.getImgs()).into(mImageView);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            Glide.with(context).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.ic_default_img)).load(data.getImgs()).into(mImageView);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Each bind sets a new listener that replaces the previous one, so a tap always targets
        // the banner most recently bound to this view.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type comes from the bound data, while the url comes from list at position;
                // any type not listed below, such as 20, makes the tap do nothing.
                int url_type = data.getUrl_type();
                switch (url_type) {
                    case 1://商品详情
                        // For numeric types the url must be a decimal integer or Integer.valueOf
                        // throws NumberFormatException; for example, type 7 with url "42" opens
                        // the goods detail for id 42 with mode 2.
                        GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(list.get(position).getUrl()), 3);
                        break;
                    case 2://二手市场 二手房
                        ArticleDetailsActivity.newInstance(context,Integer.valueOf(list.get(position).getUrl()),1);
                        break;
                    case 3://二手市场 二手车
                        ArticleDetailsActivity.newInstance(context, Integer.valueOf(list.get(position).getUrl()),2);
                        break;
                    case 4://二手市场 投资/合作
                        ArticleDetailsActivity.newInstance(context, Integer.valueOf(list.get(position).getUrl()),3);
                        break;
                    case 5://二手市场 免费资源
                        ArticleDetailsActivity.newInstance(context, Integer.valueOf(list.get(position).getUrl()),4);
                        break;
                    case 6://优先购商品
                        GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(list.get(position).getUrl()),4);
                        break;
                    case 7://秒杀商品
                        GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(list.get(position).getUrl()),2);
                        break;
                    case 8://二手市场商品
                        UsedShopDetailsActivity.newInstance(context, Integer.valueOf(list.get(position).getUrl()));
                        break;
                    case 9://精品视频
                        // Types 9, 10 and 15 open nothing right away; their screen opens only
                        // after the server request in the matching method succeeds.
                        getVideoDetailsData(Integer.valueOf(list.get(position).getUrl()));
                        break;
                    case 10://直播
                        getPushStreamData(Integer.valueOf(list.get(position).getUrl()));
                        break;
                    case 11://课堂
                        ClassroomDetailsActivity.startClassroomDetailsActivity(context, Integer.valueOf(list.get(position).getUrl()));
                        break;
                    case 12://需求
                        // The demand screen takes a Requirement object, so one is built holding
                        // only the id.
                        Requirement requirement=new Requirement();
                        requirement.setId(Integer.valueOf(list.get(position).getUrl()));
                        DemandDetailActivity.startDemandDetailActivity(context,requirement);
                        break;
                    case 13://求职买卖详情
                        JobDetailActivity.startJobDetailActivity(context, Integer.valueOf(list.get(position).getUrl()));
                        break;
                    case 14://代金券
                        GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(list.get(position).getUrl()), 5);
                        break;
                    case 15://同城探讨
                        getLocalCommunityDetailData(Integer.valueOf(list.get(position).getUrl()));
                        break;
                    case 16:
                        GoodsDetailActivity.startGoodsDetailActivity(context, Integer.valueOf(list.get(position).getUrl()), 1);
                        break;
                    case 17://跳转到服务详情
                        // Unlike the other cases, this one starts from the application context
                        // rather than onBind's context.
                        ServiceDetailsActivity1.startServiceDetailActivity(FRApplication.getContext(), Integer.valueOf(list.get(position).getUrl()));
                        break;
                    case 18:
                        ZhaoShangBean zhaoShangBean = new ZhaoShangBean();
                        zhaoShangBean.setId(Integer.valueOf(list.get(position).getUrl()));
                        ZhaoShangDetailActivity.startShopDetailActivity(context, zhaoShangBean, null);
                        break;
                    case 19:
                        // Type 19 passes the url through as a string instead of parsing it.
                        ProductDetailsActivity.startGoodsDetailActivity(context, list.get(position).getUrl());
                        break;

                    case 21://文化展览
                        EducationDetailActivity.newInstance(context, Integer.valueOf(list.get(position).getUrl()), 2);
                        break;
                    case 22://文化科普
                        EducationDetailActivity.newInstance(context, Integer.valueOf(list.get(position).getUrl()), 1);
                        break;
                    case 23:// 会员中心
                        // onBind's context must be an Activity here, or the cast throws
                        // ClassCastException.
                        MemberCenterActivity.startMemberCenterActivity((Activity) context);
                        break;
                    case 99://H5
                        // Type 99 hands the raw url to the H5 web view screen.
                        WebViewActivity.showH5(context, list.get(position).getUrl());
                        break;
                }
            }
        });
    }

    /**
     * Fetches movie info by id and opens the video detail screen in "single" mode with a UserVideo
     * built from the response, with the video_cover value placed in its url.
     */
    private void getVideoDetailsData(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // ApiClient::map turns the API response into the MovieInfo passed to onNext; onError is
        // empty, so a failed request leaves the user on the banner with no message.
        ApiClient.getApi().getMovInfoData(params).map(ApiClient::map)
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
     * Loads the local discussion by id and opens its details screen with the fetched bean and the
     * fixed arguments "1" and an empty string; failures are ignored in the same way as the video
     * request.
     */
    private void getLocalCommunityDetailData(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getApi().getCommunityDetailsData(params).map(ApiClient::map)
                .subscribe(new Subscriber<CommunityInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CommunityInfoBean communityInfoBean) {
                        DiscussionDetailsActivity.startShopDetailActivity(context, communityInfoBean, "1","");
                    }
                });
    }

    /**
     * Requests stream addresses for a live id and opens AudienceActivity as a viewer: isAdmin is 0
     * and pullUrl is the RTMP pull address from the response.
     */
    private void getPushStreamData(Integer liveId) {
        Map<String, Object> params = new HashMap<>();
        params.put("live_id", liveId);
        ApiClient.getApi().getPushStreamAddressData(params).map(ApiClient::map)
                .subscribe(new Subscriber<PushStreamAddressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PushStreamAddressBean pushStreamAddressBean) {
                        Intent intent = new Intent(context, AudienceActivity.class);
                        intent.putExtra("liveId", liveId);
                        // Reads the current user's id from the session when the reply arrives, so
                        // user info must be held there at that time.
                        intent.putExtra("userId", Session.getSession().getUserInfo().getId());
                        intent.putExtra("pullUrl", pushStreamAddressBean.getPull_rtmp_url());
                        intent.putExtra("isAdmin", 0);
                        context.startActivity(intent);
                    }
                });
    }
}
