/*
 * Shows one category's videos as a vertical paging list inside a page of VideoDetailActivity1,
 * plays the current item and wires its like, follow, share, avatar and goods views. initViews
 * reads the arguments and sets up the refresh layout. It then either loads the first page from the
 * server (tag 1) or uses the list and click position cached in the session, and registers a
 * broadcast receiver. Pager callbacks start the video of child 0 and stop the page being left;
 * playVideo also calls getMovieInfo, whose result in mMovieInfos is read by every click handler.
 * Like and follow taps post to the server and then call getMovieInfo again to refresh counts and
 * icons.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.fadai.particlesmasher.ParticleSmasher;
import com.fadai.particlesmasher.SmashAnimator;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.model.MovieInfo;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.UserVideoInfoActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity1;
import com.norlabex.rabbit.ui.adapter.VideoDetailAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class VideoDetailFragment1 extends LazyBaseFragment {
    /**
     * Action of the broadcast that OnPagerSelectChangeListener receives; each registered instance
     * then restarts or pauses its current video, depending on whether it is the activity's current
     * page.
     */
    public static final String ACTIOIN_PAGER_CHANGE_LISTENER = "com.norlabex.pagerchangelistener";
    /**
     * 控制下拉刷新和上拉加载
     */
    @BindView(R.id.videoSRL)
    SmartRefreshLayout videoSRL;
    /**
     * The layout manager and adapter are set in initContentData; for tag 1 this happens only after
     * the first non-empty response arrives.
     */
    @BindView(R.id.videoListRlv)
    RecyclerView videoListRlv;

    /**
     * Created in initContentData and updated by getDataFromServer through setDatas, which passes
     * the whole accumulated list each time.
     */
    private VideoDetailAdapter videoDetailAdapter;
    /**
     * Index of this fragment among the activity's pages, compared with getCurrentPage() in several
     * places to decide whether this fragment is the visible one.
     */
    private int position;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    /**
     * One list shared with the adapter: each non-empty server response is appended to it, and the
     * refresh listener clears it before reloading page 1.
     */
    private List<MovieListBean> datas = new ArrayList<>();
    private OnPagerSelectChangeListener onPagerSelectChangeListener;
    /**
     * Adapter index scrolled to once the list is bound; it is read from the session only when this
     * fragment is the current page, otherwise it stays 0.
     */
    private int clickPosition;
    private MovieCate movieCate;
    /**
     * Detail of the item last loaded by getMovieInfo; null until the first success, and the share,
     * avatar, like and follow handlers return early while it is null.
     */
    MovieInfo mMovieInfos;

    /**
     * Packs category, page index and tag under the keys that handleIntent reads back, so the two
     * must use the same key strings.
     */
    public static VideoDetailFragment1 newInstance(MovieCate next, int i, int tag) {
        VideoDetailFragment1 fragment = new VideoDetailFragment1();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cate", next);
        bundle.putInt("position", i);
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_detail;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // The loading view stays up until getMovieInfo gets a non-null detail or its request
        // fails.
        showLoading();
        // handleIntent must run first because initContentData and the page check below read
        // position, FIAG_ONE and movieCate. The refresh layout is set up before any request
        // because the response callbacks call into videoSRL.
        handleIntent();
        initRefreshLayout();
        initContentData();
        initPagerChangeListener();
        // A page that is not current starts from server page 1. The current page restores the
        // load-more page from the session, so if the session holds 3, the next load more requests
        // page 4.
        if (position != ((VideoDetailActivity1) getActivity()).getCurrentPage()) {
            page = 1;
            // Tag 1 fragments have already sent their first request from initContentData, so only
            // other tags fetch here.
            if (FIAG_ONE != 1) {
                getDataFromServer();
            }
        } else {
            // For tag 1, initContentData has already captured page 1 in its request map, so this
            // value only affects later load-more requests.
            page = mSesson.getLoadMorePage1();
        }
    }

    /**
     * Appends one server page of this category to datas. On error the page counter is stepped back
     * so that a failed load more is retried: if page 3 fails, page returns to 2 and the next load
     * more asks for 3 again. Page 1 is never decremented.
     */
    private void getDataFromServer() {
        int type = movieCate.getId();
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        ApiClient.getApi().movList(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MovieListBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(videoSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(videoSRL);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(List<MovieListBean> data) {
                        // The full accumulated list, not just the new page, is handed to the
                        // adapter.
                        if (data != null && data.size() > 0) {
                            datas.addAll(data);
                            videoDetailAdapter.setDatas(datas);
                        }
                        // A null or empty page turns load more off, so the footer stops asking
                        // once the server has nothing more to give.
                        boolean has = data != null && data.size() > 0;
                        videoSRL.setEnableLoadMore(has);
                    }
                });
    }

    private void initRefreshLayout() {
        // With refresh disabled, the user's gesture drives only load more; the refresh listener
        // below stays registered.
        videoSRL.setEnableRefresh(false);
        videoSRL.setEnableFooterTranslationContent(false);
        // page is incremented before the request is sent; if the request fails,
        // getDataFromServer's onError rolls it back.
        videoSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
        // Refresh restarts at page 1 and clears datas first, so the response replaces the list
        // instead of being appended to it.
        videoSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            datas.clear();
            getDataFromServer();
        });
    }

    /**
     * Expects the arguments written by newInstance; the three keys and their types must match.
     */
    private void handleIntent() {
        Bundle intent = getArguments();
        position = intent.getInt("position");
        FIAG_ONE = intent.getInt("tag");
        movieCate = (MovieCate) intent.getSerializable("cate");
        // Cached for the follow-button check in getMovieInfo; the like and follow taps read the
        // session again so that a login done in the meantime is picked up.
        mUserInfo = mSesson.getUserInfo();
    }

    /**
     * Registered on the context here and unregistered in onDetach, which checks the field before
     * doing so.
     */
    private void initPagerChangeListener() {
        onPagerSelectChangeListener = new OnPagerSelectChangeListener();
        getContext().registerReceiver(onPagerSelectChangeListener, new IntentFilter(ACTIOIN_PAGER_CHANGE_LISTENER));
    }

    /**
     * Tag from the arguments: 1 means initContentData loads the first page from the server; any
     * other value means the session's cached list is used.
     */
    private int FIAG_ONE = 1;
    UserInfo mUserInfo;

    /**
     * Builds the pager. Tag 1 builds it from the first server response. Any other tag builds it at
     * once, from the session's cached list on the current page or from an empty list that
     * getDataFromServer fills later.
     */
    private void initContentData() {
        if (FIAG_ONE == 1) {
            // Only the page the user opened scrolls to the clicked index; the other pages start at
            // index 0.
            if (position == ((VideoDetailActivity1) getActivity()).getCurrentPage()) {
                clickPosition = mSesson.getClickLitPos1();
            }
            int type = movieCate.getId();
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("page", page);
            // First-page request for tag 1. Its onError only logs the failure and leaves page
            // unchanged, unlike getDataFromServer.
            ApiClient.getApi().movList(map)
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<List<MovieListBean>>() {
                        @Override
                        public void onCompleted() {
                            SmartRefreshLayoutUtils.onLoad(videoSRL);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("acv", "onError: " + e.toString());
                        }

                        @Override
                        public void onNext(List<MovieListBean> data) {
                            // The layout manager and adapter are created only for a non-empty
                            // first page. An empty or null response leaves the list without an
                            // adapter and turns load more off.
                            if (data != null && data.size() > 0) {
                                datas.addAll(data);
                                viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
                                videoListRlv.setLayoutManager(viewPagerLayoutManager);
                                videoDetailAdapter = new VideoDetailAdapter(getContext(), R.layout.item_video_detail, datas);
                                videoListRlv.setAdapter(videoDetailAdapter);
                                // The helpers in this class treat child 0 of the RecyclerView as
                                // the current item, so scrolling to the clicked index makes that
                                // item the one they play.
                                videoListRlv.scrollToPosition(clickPosition);
                                //监听
                                viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                                    @Override
                                    public void onInitComplete() {
                                        //自动播放第一条
                                        playVideo();
                                    }

                                    @Override
                                    public void onPageRelease(boolean isNext, int position) {
                                        // releaseVideo gets child index 0 when isNext is true and
                                        // 1 otherwise; the position argument is not used.
                                        int index = 0;
                                        if (isNext) {
                                            index = 0;
                                        } else {
                                            index = 1;
                                        }
                                        releaseVideo(index);
                                    }

                                    @Override
                                    public void onPageSelected(int position, boolean isBottom) {
                                        playVideo();
                                    }
                                });
                            }
                            boolean has = data != null && data.size() > 0;
                            videoSRL.setEnableLoadMore(has);
                        }
                    });
        } else {
            // On the current page the session's cached list and click position are copied in, with
            // a null list skipped. Other pages keep an empty datas here, and the getDataFromServer
            // call in initViews fills it.
            if (position == ((VideoDetailActivity1) getActivity()).getCurrentPage()) {
                List<MovieListBean> list = mSesson.getClickMovieListData1();
                if (list != null)
                    datas.addAll(list);
                clickPosition = mSesson.getClickLitPos1();
            }
            // The adapter is attached even when datas is empty, because getDataFromServer's
            // response later calls setDatas on it.
            viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
            videoListRlv.setLayoutManager(viewPagerLayoutManager);
            videoDetailAdapter = new VideoDetailAdapter(getContext(), R.layout.item_video_detail, datas);
            videoListRlv.setAdapter(videoDetailAdapter);
            videoListRlv.scrollToPosition(clickPosition);
            //监听
            viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    //自动播放第一条
                    playVideo();
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                    int index = 0;
                    if (isNext) {
                        index = 0;
                    } else {
                        index = 1;
                    }
                    releaseVideo(index);
                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    playVideo();
                }
            });
        }
    }

    /**
     * Resumes the video of child 0 and fades out the play icon and the thumbnail; it returns
     * without effect if no child is laid out yet.
     */
    private void restartPlay() {
        View itemView = videoListRlv.getChildAt(0);
        if (itemView == null) {
            return;
        }

        VideoView videoView = itemView.findViewById(R.id.videoView);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        RelativeLayout play = itemView.findViewById(R.id.rl_play);
        imgPlay.animate().alpha(0f).start();
        videoView.start();
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        imgThumb.animate().alpha(0f).start();
    }

    /**
     * Current server page: incremented by load more, reset to 1 by refresh and by initViews on
     * pages that are not current, and restored from the session on the current page.
     */
    private int page = 1;

    /**
     * 释放视频资源
     */
    private void releaseVideo(int index) {
        // Stops playback of the child at the given index and fades out its play icon; a missing
        // child is ignored.
        View itemView = videoListRlv.getChildAt(index);
        if (itemView == null) {
            return;
        }

        VideoView videoView = itemView.findViewById(R.id.videoView);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
        imgPlay.animate().alpha(0f).start();
    }


    /**
     * 播放当前视频
     */
    private void playVideo() {
        // Reads child 0 without a null check; it is called from the pager's onInitComplete and
        // onPageSelected callbacks.
        View itemView = videoListRlv.getChildAt(0);
        VideoView videoView = itemView.findViewById(R.id.videoView);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        RelativeLayout rl_play = itemView.findViewById(R.id.rl_play);
        // Only the current page starts playback. Pages that are not current still get their
        // listeners and load their detail, but stay silent.
        if (position == ((VideoDetailActivity1) getActivity()).getCurrentPage()) {
            videoView.start();
        }
        // On the player's info event the black background is cleared, looping is turned on and the
        // thumbnail fades out. Returning false leaves the event unhandled for the framework.
        videoView.setOnInfoListener((mp, what, extra) -> {
            videoView.setBackgroundColor(Color.TRANSPARENT);
            mp.setLooping(true);
            imgThumb.animate().alpha(0).start();
            return false;
        });
        // Toggles playback: a playing video is paused and the play icon faded in, otherwise
        // playback starts and the icon fades out.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });
        // Same toggle on the rl_play container, so a tap anywhere on it pauses or resumes the
        // video.
        rl_play.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });
        TextView dianzanTv = itemView.findViewById(R.id.dianzanTv);
        ImageView dianzanAnimIv = itemView.findViewById(R.id.dianzanAnimIv);
        ImageView del = itemView.findViewById(R.id.del);
        TextView commentTv = itemView.findViewById(R.id.commentTv);
        TextView videoTitleTv = itemView.findViewById(R.id.videoTitleTv);
        ImageView headerIv = itemView.findViewById(R.id.headerIv);
        TextView nameTv = itemView.findViewById(R.id.nameTv);
        ImageView focusTv = itemView.findViewById(R.id.focusTv);
        LinearLayout infoLl = itemView.findViewById(R.id.infoLl);
        TextView shareTv = itemView.findViewById(R.id.shareTv);
        //商品
        TextView providerTv = itemView.findViewById(R.id.providerTv);
        ImageView providerIv = itemView.findViewById(R.id.providerIv);
        TextView goProvider = itemView.findViewById(R.id.goProvider);
        RelativeLayout rl_view = itemView.findViewById(R.id.rl_view);


        // The item's MovieListBean is read from the view's tag; getMovieInfo is called only when a
        // bean is present.
        MovieListBean movieBean = (MovieListBean) itemView.getTag();

        // A new smasher is created on each playVideo call and passed to LikeClick for the burst
        // shown when a like succeeds.
        ParticleSmasher particleSmasher = new ParticleSmasher(getActivity());
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the goods panel for this item; the next getMovieInfo call shows it again
                // if the video still has goods data.
                rl_view.setVisibility(View.GONE);
            }
        });
        //商品
        if (movieBean != null) {
            getMovieInfo(goProvider, rl_view, providerIv, providerTv, dianzanTv, movieBean, commentTv, videoTitleTv, headerIv, nameTv, focusTv, infoLl, shareTv, dianzanAnimIv);
        }

        MovieListBean bean = movieBean;
        // FollowClick captures this item's views and bean; mMovieInfos is read only when the tap
        // happens.
        focusTv.setOnClickListener(new FollowClick(this, goProvider, rl_view, providerIv, providerTv, dianzanTv, bean, commentTv, videoTitleTv, headerIv, nameTv, focusTv, infoLl, shareTv, dianzanAnimIv));

        shareTv.setOnClickListener(view -> {
            // Sharing waits for the detail, since the dialog takes its url and names from
            // mMovieInfos.
            if (mMovieInfos == null) {
                return;
            }
            // The share-count request is asynchronous, so the dialog opens without waiting for its
            // result.
            submitFeedBack(bean.getId());
            ShareBottomDialog dialog = new ShareBottomDialog(getContext(),
                    mMovieInfos.getUrl(),
                    mMovieInfos.getGroup_name(), mMovieInfos.getName());
            dialog.show();
        });
        headerIv.setOnClickListener(v -> {
            if (mMovieInfos == null) {
                return;
            }
            // Opens the uploader's page by uid, then calls this fragment's onStop, which suspends
            // the video of child 0.
            UserVideoInfoActivity.startUserVideoInfoActivity(getContext(), mMovieInfos.getUid());
            onStop();
        });
        // The thumbnail covers the video until the info listener or restartPlay fades it out.
        if (bean.getThumb_img() != null) {
            Glide.with(mActivity).load(bean.getThumb_img()).into(imgThumb);
        }
        // LikeClick carries the bean, icons and smasher so that a successful like can update the
        // views and reload the detail.
        dianzanTv.setOnClickListener(new LikeClick(this, bean, dianzanAnimIv, dianzanTv, particleSmasher, goProvider, rl_view, providerIv, providerTv, commentTv, videoTitleTv, headerIv, nameTv, focusTv, infoLl, shareTv));

    }

    // Follow tap, through FollowClick.
    static void onPlayVideoClick(VideoDetailFragment1 fragment, TextView goProvider, RelativeLayout rl_view, ImageView providerIv, TextView providerTv, TextView dianzanTv, MovieListBean bean, TextView commentTv, TextView videoTitleTv, ImageView headerIv, TextView nameTv, ImageView focusTv, LinearLayout infoLl, TextView shareTv, ImageView dianzanAnimIv, View view) {
        // Follow taps are ignored until getMovieInfo has stored the detail, because focusMovie
        // takes the uploader id and follow state from it.
        if (fragment.mMovieInfos == null) {
            return;
        }
        fragment.focusMovie(goProvider, rl_view, providerIv, providerTv, dianzanTv, bean, commentTv, videoTitleTv, headerIv, nameTv, focusTv, infoLl, shareTv, fragment.mMovieInfos, dianzanAnimIv);
    }

    // Like tap, through LikeClick.
    static void onPlayVideoSmashClick(VideoDetailFragment1 fragment, MovieListBean bean, ImageView dianzanAnimIv, TextView dianzanTv, ParticleSmasher particleSmasher, TextView goProvider, RelativeLayout rl_view, ImageView providerIv, TextView providerTv, TextView commentTv, TextView videoTitleTv, ImageView headerIv, TextView nameTv, ImageView focusTv, LinearLayout infoLl, TextView shareTv, View view) {
            // The user is read from the session again on each tap; with no user logged in, the
            // login screen opens instead.
            fragment.mUserInfo = fragment.mSesson.getUserInfo();
            if (fragment.mUserInfo != null) {
                if (fragment.mMovieInfos == null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("mov_id", bean.getId());
                // method is 0 when the video is already liked and 1 otherwise; for example,
                // is_like 1 sends 0.
                map.put("method", fragment.mMovieInfos.getIs_like() == 1 ? 0 : 1);
                ApiClient.getApi().movLike(map)
                        .subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {
                                int code = response.getCode();
                                String msg = response.getMsg();
                                if (code == 0) {
                                    // mMovieInfos still holds the state from before the request,
                                    // so this branch matches what the tap did. The getMovieInfo
                                    // call at the end then replaces it with the server's new state
                                    // and like total.
                                    if (fragment.mMovieInfos.getIs_like() == 1) {
                                        dianzanAnimIv.setImageResource(R.mipmap.icon_dianzan_white);
                                        bean.setIs_like(0);
                                        dianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(R.mipmap.icon_dianzan_white), null, null);
                                    } else {
                                        dianzanAnimIv.setImageResource(R.mipmap.icon_dianzan_red);
                                        // The smash effect runs on the red icon, and reShowView in
                                        // onAnimatorEnd brings the icon back once the effect ends.
                                        particleSmasher.with(dianzanAnimIv)
                                                .addAnimatorListener(new SmashAnimator.OnAnimatorListener() {
                                                    @Override
                                                    public void onAnimatorEnd() {
                                                        super.onAnimatorEnd();
                                                        particleSmasher.reShowView(dianzanAnimIv);
                                                    }
                                                }).start();
                                        bean.setIs_like(1);
                                        dianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(R.mipmap.icon_dianzan_red), null, null);
                                    }
                                    fragment.getMovieInfo(goProvider, rl_view, providerIv, providerTv, dianzanTv, bean, commentTv, videoTitleTv, headerIv, nameTv, focusTv, infoLl, shareTv, dianzanAnimIv);
                                } else {
                                    // A non-zero code shows the server's message as a toast, and
                                    // the views are left unchanged.
                                    ShowMessage.showToast(fragment.getContext(), msg);
                                }
                            }
                        });
            } else {
                LoginActivity.startLoginActivity(fragment.mActivity);
            }
    }

    /**
     * This fetches the detail for bean and fills the given views. The result is stored in
     * mMovieInfos, which the share, header, like and follow handlers read when clicked. The
     * loading view shown in initViews is dismissed when a non-null detail arrives or the request fails.
     */
    final void getMovieInfo(TextView goProvider, RelativeLayout rl_view, ImageView providerIv, TextView providerTv, TextView dianzanTv, MovieListBean bean, TextView commentTv, TextView videoTitleTv, ImageView headerIv, TextView nameTv, ImageView focusTv, LinearLayout infoLl, TextView shareTv, ImageView dianzanAnimIv) {
        // Each call sends a new request, so playVideo, onResume and the like and follow handlers
        // all refresh the same views from the server.
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        Log.e("shipinid", "getMovieInfo: " + bean.getId());
        ApiClient.getApi().movInfo(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<MovieInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(MovieInfo info) {
                        // A null detail returns before dismissLoading, so the loading view and the
                        // old mMovieInfos both stay in place.
                        if (info == null) {
                            return;
                        }
                        dismissLoading();
                        mMovieInfos = info;
                        int comment_total = info.getComment_total();
                        int like_total = info.getLike_total();
                        int is_like = info.getIs_like();
                        Drawable rightLike = null;

                        // The heart is drawn above the count as the top compound drawable, red
                        // when is_like is 1 and white otherwise.
                        if (is_like == 1) {
                            rightLike = getResources().getDrawable(R.mipmap.icon_dianzan_red);
                        } else {
                            rightLike = getResources().getDrawable(R.mipmap.icon_dianzan_white);
                        }
                        dianzanAnimIv.setImageResource(is_like == 1 ? R.mipmap.icon_dianzan_red : R.mipmap.icon_dianzan_white);
                        Log.e("dianzan", "onNext: " + is_like);
                        dianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, rightLike, null, null);
                        dianzanTv.setText(String.valueOf(like_total));
                        // The goods panel shows only when goods_id is non-zero and goods data is
                        // present. Tapping it opens the goods page for that goods_id; in every
                        // other case the panel is hidden.
                        if (info.getGoods_id() != 0) {
                            rl_view.setVisibility(View.VISIBLE);
                            if (info.getData() != null) {
                                providerTv.setText("" + info.getData().getTitle());
                                Glide.with(getContext().getApplicationContext())
                                        .setDefaultRequestOptions(
                                                new RequestOptions()
                                                        .placeholder(R.mipmap.icon_head)
                                                        .centerCrop())
                                        .load(info.getData().getCover())
                                        .into(providerIv);
                                rl_view.setOnClickListener(view -> {
                                    GoodsDetailActivity.startGoodsDetailActivity(mActivity, info.getGoods_id());

                                });
                            } else {
                                rl_view.setVisibility(View.GONE);
                            }
                        } else {
                            rl_view.setVisibility(View.GONE);
                        }
                        videoTitleTv.setText(info.getName());
                        infoLl.setVisibility(View.VISIBLE);
                        Glide.with(getContext().getApplicationContext())
                                .setDefaultRequestOptions(
                                        new RequestOptions()
                                                .placeholder(R.mipmap.icon_head)
                                                .centerCrop())
                                .load(info.getAvatar())
                                .into(headerIv);
                        nameTv.setText(info.getU_name());
                        shareTv.setText("" + info.getShare_total());
                        // The follow button is hidden for the user's own videos and for uploaders
                        // already followed (mov_u_like 1). With no cached user, its visibility is
                        // left unchanged.
                        if (mUserInfo != null) {
                            if (mUserInfo.getId() == info.getUid()) {
                                focusTv.setVisibility(View.GONE);
                            } else {
                                focusTv.setVisibility(View.VISIBLE);
                                if (info.getMov_u_like() == 1) {
                                    focusTv.setVisibility(View.GONE);
                                } else {
                                    focusTv.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Follows or unfollows the uploader depending on info's mov_u_like, sending the uploader id as
     * mov_u_id. On success it flips the flag on info and reloads the detail, which sets the follow
     * button's visibility again. Failures reported by the server show its message as a toast,
     * while network errors are ignored.
     */
    private void focusMovie(TextView goProvider, RelativeLayout rl_view, ImageView providerIv, TextView providerTv, TextView dianzanTv, MovieListBean movieListBean, TextView commentTv, TextView videoTitleTv, ImageView headerIv, TextView nameTv, ImageView focusTv, LinearLayout infoLl, TextView shareTv, MovieInfo info, ImageView dianzanAnimIv) {
        mUserInfo = mSesson.getUserInfo();
        if (mUserInfo == null) {
            LoginActivity.startLoginActivity(mActivity);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("mov_u_id", info.getUid());
            if (info.getMov_u_like() == 1) {
                //取消关注
                ApiClient.getApi().cancelCollect(map)
                        .subscribe(new Subscriber<CollectBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CollectBean bean) {
                                if (bean.getCode() == 0) {
                                    ToastUtils.showText(mActivity, "取消成功");
                                    info.setMov_u_like(0);
                                    getMovieInfo(goProvider, rl_view, providerIv, providerTv, dianzanTv, movieListBean, commentTv, videoTitleTv, headerIv, nameTv, focusTv, infoLl, shareTv, dianzanAnimIv);

                                } else {
                                    ToastUtils.showText(mActivity, bean.getMsg());
                                }
                            }
                        });
            } else {
                //添加关注
                ApiClient.getApi().collect(map).
                        subscribe(new Subscriber<CollectBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CollectBean bean) {
                                if (bean.getCode() == 0) {
                                    ToastUtils.showText(mActivity, "关注成功");
                                    info.setMov_u_like(1);
                                    getMovieInfo(goProvider, rl_view, providerIv, providerTv, dianzanTv, movieListBean, commentTv, videoTitleTv, headerIv, nameTv, focusTv, infoLl, shareTv, dianzanAnimIv);
                                } else {
                                    ToastUtils.showText(mActivity, bean.getMsg());
                                }
                            }
                        });
            }
        }
    }

    /**
     * Nothing is deferred here; all loading starts from initViews.
     */
    @Override
    void lazyLoad() {
    }

    /**
     * 暂停播放视频
     */
    private void pauseVideo() {
        // Pauses the video of child 0, fades out the play icon and fades the thumbnail back in
        // over the paused frame.
        View itemView = videoListRlv.getChildAt(0);
        if (itemView == null) {
            return;
        }

        VideoView videoView = itemView.findViewById(R.id.videoView);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        imgPlay.animate().alpha(0f).start();
        videoView.pause();
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        imgThumb.animate().alpha(1f).start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters only when initPagerChangeListener has created the receiver.
        if (onPagerSelectChangeListener != null) {
            getContext().unregisterReceiver(onPagerSelectChangeListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Suspends the player of child 0; onResume calls resume on the same child.
        View itemView = videoListRlv.getChildAt(0);
        if (itemView == null) {
            return;
        }
        VideoView videoView = itemView.findViewById(R.id.videoView);
        videoView.suspend();
    }

    @Override
    public void onResume() {
        // Resumes child 0's video, hides its thumbnail and reloads its detail, so counts changed
        // elsewhere show up on return.
        super.onResume();
        View itemView = videoListRlv.getChildAt(0);
        if (itemView == null) {
            return;
        }
        VideoView videoView = itemView.findViewById(R.id.videoView);
        videoView.resume();
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        imgThumb.animate().alpha(0f).start();
        TextView dianzanTv = itemView.findViewById(R.id.dianzanTv);
        TextView commentTv = itemView.findViewById(R.id.commentTv);
        TextView videoTitleTv = itemView.findViewById(R.id.videoTitleTv);
        ImageView headerIv = itemView.findViewById(R.id.headerIv);
        TextView nameTv = itemView.findViewById(R.id.nameTv);
        ImageView focusTv = itemView.findViewById(R.id.focusTv);
        ImageView del = itemView.findViewById(R.id.del);
        ImageView dianzanAnimIv = itemView.findViewById(R.id.dianzanAnimIv);
        LinearLayout infoLl = itemView.findViewById(R.id.infoLl);
        TextView shareTv = itemView.findViewById(R.id.shareTv);
        //商品
        TextView providerTv = itemView.findViewById(R.id.providerTv);
        ImageView providerIv = itemView.findViewById(R.id.providerIv);
        TextView goProvider = itemView.findViewById(R.id.goProvider);
        RelativeLayout rl_view = itemView.findViewById(R.id.rl_view);
        MovieListBean bean = (MovieListBean) itemView.getTag();
        getMovieInfo(goProvider, rl_view, providerIv, providerTv, dianzanTv, bean, commentTv, videoTitleTv, headerIv, nameTv, focusTv, infoLl, shareTv, dianzanAnimIv);
    }


    /**
     * Compares this fragment's position with the activity's current page on each broadcast: the
     * match restarts its video and every other page pauses.
     */
    public class OnPagerSelectChangeListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (position == ((VideoDetailActivity1) getActivity()).getCurrentPage()) {
                restartPlay();
            } else {
                pauseVideo();
            }
        }
    }

    /**
     * Posts one share for the video; an error shows a toast, and the response's code and message
     * are only read into locals.
     */
    private void submitFeedBack(int movId) {
        Map<String, Object> map = new HashMap<>();
        map.put("mov_id", movId);
        ApiClient.getApi().shareNumberAdd(map).subscribe(response -> {
            int code = response.getCode();
            String msg = response.getMsg();
        }, e -> ShowMessage.showToast(mActivity, "绑定失败"));
    }

    /**
     * Holds the fragment plus the item's views and bean as captured in playVideo, and forwards
     * them unchanged to onPlayVideoClick on each tap.
     */
    private static final class FollowClick implements View.OnClickListener {
        private final VideoDetailFragment1 videoDetailFragment1;
        private final TextView goProvider;
        private final RelativeLayout rl_view;
        private final ImageView providerIv;
        private final TextView providerTv;
        private final TextView dianzanTv;
        private final MovieListBean movieListBean;
        private final TextView commentTv;
        private final TextView videoTitleTv;
        private final ImageView headerIv;
        private final TextView nameTv;
        private final ImageView focusTv;
        private final LinearLayout infoLl;
        private final TextView shareTv;
        private final ImageView dianzanAnimIv;

        public FollowClick(VideoDetailFragment1 videoDetailFragment1, TextView goProvider, RelativeLayout rl_view, ImageView providerIv, TextView providerTv, TextView dianzanTv, MovieListBean movieListBean, TextView commentTv, TextView videoTitleTv, ImageView headerIv, TextView nameTv, ImageView focusTv, LinearLayout infoLl, TextView shareTv, ImageView dianzanAnimIv) {
            this.videoDetailFragment1 = videoDetailFragment1;
            this.goProvider = goProvider;
            this.rl_view = rl_view;
            this.providerIv = providerIv;
            this.providerTv = providerTv;
            this.dianzanTv = dianzanTv;
            this.movieListBean = movieListBean;
            this.commentTv = commentTv;
            this.videoTitleTv = videoTitleTv;
            this.headerIv = headerIv;
            this.nameTv = nameTv;
            this.focusTv = focusTv;
            this.infoLl = infoLl;
            this.shareTv = shareTv;
            this.dianzanAnimIv = dianzanAnimIv;
        }

        @Override
        public final void onClick(View view) {
            VideoDetailFragment1.onPlayVideoClick(this.videoDetailFragment1, this.goProvider, this.rl_view, this.providerIv, this.providerTv, this.dianzanTv, this.movieListBean, this.commentTv, this.videoTitleTv, this.headerIv, this.nameTv, this.focusTv, this.infoLl, this.shareTv, this.dianzanAnimIv, view);
        }
    }

    /**
     * Holds the fragment, bean, like views and smasher as captured in playVideo, and forwards them
     * unchanged to onPlayVideoSmashClick on each tap.
     */
    private static final class LikeClick implements View.OnClickListener {
        private final VideoDetailFragment1 videoDetailFragment1;
        private final MovieListBean movieListBean;
        private final ImageView dianzanAnimIv;
        private final TextView dianzanTv;
        private final ParticleSmasher particleSmasher;
        private final TextView goProvider;
        private final RelativeLayout rl_view;
        private final ImageView providerIv;
        private final TextView providerTv;
        private final TextView commentTv;
        private final TextView videoTitleTv;
        private final ImageView headerIv;
        private final TextView nameTv;
        private final ImageView focusTv;
        private final LinearLayout infoLl;
        private final TextView shareTv;

        public LikeClick(VideoDetailFragment1 videoDetailFragment1, MovieListBean movieListBean, ImageView dianzanAnimIv, TextView dianzanTv, ParticleSmasher particleSmasher, TextView goProvider, RelativeLayout rl_view, ImageView providerIv, TextView providerTv, TextView commentTv, TextView videoTitleTv, ImageView headerIv, TextView nameTv, ImageView focusTv, LinearLayout infoLl, TextView shareTv) {
            this.videoDetailFragment1 = videoDetailFragment1;
            this.movieListBean = movieListBean;
            this.dianzanAnimIv = dianzanAnimIv;
            this.dianzanTv = dianzanTv;
            this.particleSmasher = particleSmasher;
            this.goProvider = goProvider;
            this.rl_view = rl_view;
            this.providerIv = providerIv;
            this.providerTv = providerTv;
            this.commentTv = commentTv;
            this.videoTitleTv = videoTitleTv;
            this.headerIv = headerIv;
            this.nameTv = nameTv;
            this.focusTv = focusTv;
            this.infoLl = infoLl;
            this.shareTv = shareTv;
        }

        @Override
        public final void onClick(View view) {
            VideoDetailFragment1.onPlayVideoSmashClick(this.videoDetailFragment1, this.movieListBean, this.dianzanAnimIv, this.dianzanTv, this.particleSmasher, this.goProvider, this.rl_view, this.providerIv, this.providerTv, this.commentTv, this.videoTitleTv, this.headerIv, this.nameTv, this.focusTv, this.infoLl, this.shareTv, view);
        }
    }

}
