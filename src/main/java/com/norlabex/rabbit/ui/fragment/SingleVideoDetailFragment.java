/*
 * Shows one movie, passed in the fragment arguments, as a single full-screen page in a vertical
 * pager, with playback and like, follow, comment and share controls. The argument movie goes into
 * datas, and a details request fills in its url if it is missing, then builds the pager and
 * adapter. The pager callbacks start playback on child 0 and stop it on the outgoing child.
 * playVideo wires the visible page's controls and calls getMovieInfo, which stores the response in
 * mMovieInfos (read by share, follow and avatar taps) and redraws counts and icons. Like and
 * follow taps call the server, then reload through getMovieInfo; onStop and onResume suspend and
 * resume child 0's video.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.norlabex.rabbit.model.MovieInfo;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.UserVideoInfoActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;
import com.norlabex.rabbit.ui.adapter.VideoDetailAdapter;
import com.norlabex.rabbit.views.CommentBottomDialog;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import rx.Subscriber;

/**
 * Reads mSesson and mActivity, which it uses but does not declare.
 */
public class SingleVideoDetailFragment extends BaseFragment {
    /**
     * 点击位置
     */
    private int clickPosition;
    private VideoDetailAdapter videoDetailAdapter;
    //  用于控制当前Activity播放的位置，相当于一个标记位
    private int position;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    /**
     * Holds exactly one entry, the argument movie, at index 0; both detail responses write a
     * missing url into datas.get(0).
     */
    List<MovieListBean> datas = new ArrayList<>();
    private MovieListBean movie;
    private int page = 1;
    /**
     * Latest details from getMovieInfo. It is null until the first response arrives, so share and
     * follow taps do nothing before then.
     */
    MovieInfo mMovieInfos;
    /**
     * Compared in getMovieInfo against the uploader's uid to decide whether the follow icon shows.
     */
    UserInfo mUserInfo;
    @BindView(R.id.videoSRL)
    SmartRefreshLayout videoSRL;
    @BindView(R.id.videoListRlv)
    RecyclerView videoListRlv;
    public static final String ACTIOIN_PAGER_CHANGE_LISTENER = "com.norlabex.pagerchangelistener";
    /**
     * The movie is stored under "userVideo", the key handleIntent reads back, so MovieListBean
     * must be Serializable.
     */
    public static SingleVideoDetailFragment newInstance(MovieListBean movie) {
        SingleVideoDetailFragment fragment = new SingleVideoDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("userVideo", movie);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Must run before getMovInfo, which reads movie.getId() and datas.get(0).
        handleIntent();
        initRefreshLayout();
        getMovInfo();
        // getMovieInfo dereferences mUserInfo; it runs only from playVideo, after the pager built
        // by the details response exists.
        mUserInfo = mSesson.getUserInfo();
    }

    /**
     * Fetches details for the argument movie. The pager and adapter are built here, after a
     * missing url on the first item is filled in from the response.
     */
    private void getMovInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", movie.getId());
        // ApiClient::map turns the raw response into a MovieInfo. Because onError does nothing, a
        // failed request leaves the RecyclerView without an adapter and no page is shown.
        ApiClient.getApi().getMovInfoData(map).map(ApiClient::map).subscribe(new Subscriber<MovieInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MovieInfo info) {
                // The url is copied only when the argument's own url is empty, so a url that came
                // with the argument is kept.
                if (info != null) {
                    MovieListBean movBean = datas.get(0);
                    if (TextUtils.isEmpty(movBean.getUrl())) {
                        movBean.setUrl(info.getUrl());
                    }
                    // The pager is built only after the url may have been filled, so the adapter's
                    // first bind already has a playable url.
                    initContentData();
                }
            }
        });
    }


    /***
     * 初始化刷新组件
     */
    private void initRefreshLayout() {
        // With a single item there is nothing to refresh or page in, so both gestures are switched
        // off.
        videoSRL.setEnableRefresh(false);
        videoSRL.setEnableLoadMore(false);

    }

    private void handleIntent() {
        // datas holds this same object, so a later setUrl on datas.get(0) also changes movie.
        movie = (MovieListBean) getArguments().getSerializable("userVideo");
        datas.add(movie);
    }


    private void initContentData() {
        // The vertical ViewPagerLayoutManager shows one page per item and reports init, select and
        // release events to the listener below.
        viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        videoListRlv.setLayoutManager(viewPagerLayoutManager);
        videoDetailAdapter = new VideoDetailAdapter(getContext(), R.layout.item_video_detail, datas);
        videoListRlv.setAdapter(videoDetailAdapter);
        // Scrolls to clickPosition before the listener is attached.
        videoListRlv.scrollToPosition(clickPosition);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
                playVideo();
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Child indices count attached views, not adapter positions. During a forward
                // swipe the leaving page is the upper child, index 0; during a backward swipe it
                // is the lower one, index 1.
                releaseVideo(isNext ? 0 : 1);
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                //自动播放当前滑动完成的视频
                playVideo();
            }
        });
    }


    /**
     * Hides the play icon and starts child 0's video; it returns quietly when no child is
     * attached.
     */
    private void restartPlay() {
        View itemView = videoListRlv.getChildAt(0);
        if (itemView == null) {
            return;
        }

        VideoView videoView = itemView.findViewById(R.id.videoView);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);

        imgPlay.animate().alpha(0f).start();
        videoView.start();
    }

    /**
     * Stops the outgoing page's player and hides its play icon; an index with no attached child is
     * ignored.
     */
    private void releaseVideo(int index) {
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
     * 播放视频：开始播放位置的view
     */
    private void playVideo() {
        // Child 0 is taken as the current page.
        View itemView = videoListRlv.getChildAt(0);
        final VideoView videoView = (VideoView) itemView.findViewById(R.id.videoView);
        final ImageView thumbIv = itemView.findViewById(R.id.img_thumb);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        RelativeLayout playLayout = itemView.findViewById(R.id.rl_play);
        ParticleSmasher particleSmasher = new ParticleSmasher(getActivity());

        // Playback starts only when this fragment's position equals the host's current page. The
        // cast requires the fragment to live in VideoDetailActivity.
        if (position == ((VideoDetailActivity) getActivity()).getCurrentPage()) {
            videoView.start();
        }

        // On the player's info event the background is cleared, looping is switched on and the
        // thumbnail fades out; returning false does not consume the event.
        videoView.setOnInfoListener((mp, what, extra) -> {
            videoView.setBackgroundColor(Color.TRANSPARENT);
            mp.setLooping(true);
            thumbIv.animate().alpha(0f).start();
            return false;
        });
        // The toggle reads videoView.isPlaying() each time. A tap while playing pauses and shows
        // the icon; a tap while paused starts and hides it.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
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
        // Same toggle for a tap anywhere on the rl_play area.
        playLayout.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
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

        TextView mDianzanTv = itemView.findViewById(R.id.dianzanTv);
        TextView mCommentTv = itemView.findViewById(R.id.commentTv);
        TextView mVidoInfoTv = itemView.findViewById(R.id.videoTitleTv);
        ImageView mHeadIv = itemView.findViewById(R.id.headerIv);
        TextView mNameTv = itemView.findViewById(R.id.nameTv);
        ImageView mDianzanImg = itemView.findViewById(R.id.dianzanAnimIv);
        ImageView mFocusImg = itemView.findViewById(R.id.focusTv);
        LinearLayout infoLL = itemView.findViewById(R.id.infoLl);
        TextView mShareTv = itemView.findViewById(R.id.shareTv);
        // The movie comes from the tag on the item view. Only the getMovieInfo call is guarded by
        // the null check; the lines after it dereference bean directly.
        MovieListBean bean = (MovieListBean) itemView.getTag();
        if (bean != null) {
            getMovieInfo(mDianzanTv, bean, mCommentTv, mVidoInfoTv, mHeadIv, mNameTv, mFocusImg, infoLL, mShareTv, mDianzanImg);

        }


        if (bean.getThumb_img() != null) {
            // The thumbnail is loaded only when a url is present; it stays until the info listener
            // or onResume fades it.
            Glide.with(mActivity).load(bean.getThumb_img()).into(thumbIv);
        }


        // FollowClick captures this page's views so the follow request can redraw them.
        mFocusImg.setOnClickListener(new FollowClick(this, mDianzanTv, bean, mCommentTv, mVidoInfoTv, mHeadIv, mNameTv, mFocusImg, infoLL, mShareTv, mDianzanImg));

        mShareTv.setOnClickListener(view -> {
            // Sharing needs the url and names from the details response, so taps before it arrives
            // are ignored.
            if (mMovieInfos == null) {
                return;
            }
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getContext(), mMovieInfos.getUrl(), mMovieInfos.getGroup_name(), mMovieInfos.getName());
            shareBottomDialog.show();
        });

        mHeadIv.setOnClickListener(view -> {
            // Opens the uploader's video list for the uid from the last details response, then
            // calls onStop() so this page's video is suspended.
            UserVideoInfoActivity.startUserVideoInfoActivity(getContext(), mMovieInfos.getUid());
            onStop();

        });


        // LikeClick passes the same views plus the ParticleSmasher created for this page.
        mDianzanTv.setOnClickListener(new LikeClick(this, bean, mDianzanImg, mDianzanTv, particleSmasher, mCommentTv, mVidoInfoTv, mHeadIv, mNameTv, mFocusImg, infoLL, mShareTv));

    }

    // Follow tap, through FollowClick.
    static void onPlayVideoClick(SingleVideoDetailFragment fragment, TextView mDianzanTv, MovieListBean bean, TextView mCommentTv, TextView mVidoInfoTv, ImageView mHeadIv, TextView mNameTv, ImageView mFocusImg, LinearLayout infoLL, TextView mShareTv, ImageView mDianzanImg, View view) {
        // mMovieInfos is read at tap time rather than when the listener was built, so the newest
        // response decides between follow and cancel.
        fragment.focusMovie(mDianzanTv, bean, mCommentTv, mVidoInfoTv, mHeadIv, mNameTv, mFocusImg, infoLL, mShareTv, fragment.mMovieInfos, mDianzanImg);
    }

    // Like tap, through LikeClick.
    static void onPlayVideoSmashClick(SingleVideoDetailFragment fragment, MovieListBean bean, ImageView mDianzanImg, TextView mDianzanTv, ParticleSmasher particleSmasher, TextView mCommentTv, TextView mVidoInfoTv, ImageView mHeadIv, TextView mNameTv, ImageView mFocusImg, LinearLayout infoLL, TextView mShareTv, View view) {
            Map<String, Object> map = new HashMap<>();
            // The like endpoint takes the movie id under "video_id".
            map.put("video_id", bean.getId());
            ApiClient.getApi().setMovLikeData(map).subscribe(new Subscriber<BaseResponse<String>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(BaseResponse<String> stringBaseResponse) {
                    int code = stringBaseResponse.getCode();
                    String msg = stringBaseResponse.getMsg();
                    // Only code 200 counts as success; the local toggle uses bean.isDianzan().
                    // Example: true switches both icons to white and sets false; false switches to
                    // red, runs the particle burst and sets true.
                    if (200 == (code)) {
                        if (bean.isDianzan()) {
                            mDianzanImg.setImageResource(R.mipmap.icon_dianzan_white);
                            bean.setDianzan(false);
                            Drawable drawable = fragment.getResources().getDrawable(R.mipmap.icon_dianzan_white);
                            mDianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        } else {
                            mDianzanImg.setImageResource(R.mipmap.icon_dianzan_red);
                            particleSmasher.with(mDianzanImg).addAnimatorListener(new SmashAnimator.OnAnimatorListener() {
                                @Override
                                public void onAnimatorEnd() {
                                    super.onAnimatorEnd();
                                    // The smash animation hides the image, so reShowView brings it
                                    // back when the animation ends.
                                    particleSmasher.reShowView(mDianzanImg);
                                }
                            }).start();
                            bean.setDianzan(true);
                            Drawable drawable = fragment.getResources().getDrawable(R.mipmap.icon_dianzan_red);
                            mDianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }
                        // Broadcasts "com.norlabex.videolike" so other screens can react to the
                        // like change.
                        Intent intent = new Intent("com.norlabex.videolike");
                        fragment.getActivity().sendBroadcast(intent);
                        // Reloads details so the server's like_total and is_like replace the local
                        // toggle.
                        fragment.getMovieInfo(mDianzanTv, bean, mCommentTv, mVidoInfoTv, mHeadIv, mNameTv, mFocusImg, infoLL, mShareTv, mDianzanImg);

                    } else {
                        // Any other code shows the server's message and leaves the icons
                        // unchanged.
                        ShowMessage.showToast(fragment.getContext(), msg);
                    }
                }
            });
    }

    final void getMovieInfo(TextView mDianzanTv, MovieListBean bean, TextView mCommentTv, TextView mVidoInfoTv, ImageView mHeadIv, TextView mNameTv, ImageView mFocusImg, LinearLayout infoLL, TextView mShareTv, ImageView mDianzanImg) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        // Each call reloads the movie and redraws counts, icons, title, avatar, name and follow
        // icon of the given page.
        ApiClient.getApi().getMovInfoData(map).map(ApiClient::map).subscribe(new Subscriber<MovieInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MovieInfo info) {
                if (info != null) {
                    // Saved for the share, avatar and follow handlers, which read it later.
                    mMovieInfos = info;
                    MovieListBean movBean = datas.get(0);
                    if (TextUtils.isEmpty(movBean.getUrl())) {
                        movBean.setUrl(info.getUrl());
                    }

                    int comment_total = info.getComment_total();
                    int like_total = info.getLike_total();
                    int is_like = info.getIs_like();
                    // Only is_like == 1 means liked; any other value clears the flag.
                    bean.setDianzan(is_like == 1 ? true : false);

                    int mov_u_like = info.getMov_u_like();

                    Drawable drawable = is_like == 1 ? getResources().getDrawable(R.mipmap.icon_dianzan_red) : getResources().getDrawable(R.mipmap.icon_dianzan_white);
                    mDianzanImg.setImageResource(is_like == 1 ? R.mipmap.icon_dianzan_red : R.mipmap.icon_dianzan_white);
                    mDianzanTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    // Counts are shown as plain numbers from the response, e.g. like_total 12
                    // displays "12".
                    mDianzanTv.setText(String.valueOf(like_total));
                    mCommentTv.setText(String.valueOf(comment_total));

                    // The listener is set again on each refresh. Without a login, tapping opens
                    // LoginActivity instead of the comment dialog.
                    mCommentTv.setOnClickListener(view1 -> {
                        if (mSesson.getUserLogin() == null) {
                            LoginActivity.startLoginActivity(getActivity());
                            return;
                        }
                        CommentBottomDialog commentBottomDialog = new CommentBottomDialog();
                        commentBottomDialog.getCommentList(bean.getId());
                        if (commentBottomDialog != null) {
                            commentBottomDialog.show(getFragmentManager());
                        }
                    });

                    mVidoInfoTv.setText(info.getName());
                    infoLL.setVisibility(View.VISIBLE);

                    // Glide is bound to the application context, with icon_head as placeholder
                    // while the avatar loads.
                    Glide.with(getContext().getApplicationContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head).centerCrop())
                            .load(info.getAvatar())
                            .into(mHeadIv);
                    mNameTv.setText(info.getUserInfo().getName());

                    if (info != null){
                        // The follow icon hides for the user's own video. Otherwise mov_u_like 1
                        // hides it and any other value shows it, so a follow tap only appears for
                        // uploaders not yet followed.
                        if(mUserInfo.getId() == info.getUid()){
                            mFocusImg.setVisibility(View.GONE);
                        }else {
                            mFocusImg.setVisibility(View.VISIBLE);
                            if(info.getMov_u_like() == 1){
                                mFocusImg.setVisibility(View.GONE);
                            }else {
                                mFocusImg.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Chooses the request from movieInfo.getMov_u_like(): 1 cancels the follow, anything else
     * sends a follow.
     */
    private void focusMovie(TextView mDianzanTv, MovieListBean bean, TextView mCommentTv, TextView mVidoInfoTv, ImageView mHeadIv, TextView mNameTv, ImageView mFocusImg, LinearLayout infoLL, TextView mShareTv, MovieInfo movieInfo, ImageView mDianzanImg) {
        if (movieInfo == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Both endpoints take the uploader's uid under "mov_u_id".
        map.put("mov_u_id", movieInfo.getUid());
        if (movieInfo.getMov_u_like() == 1){
            ApiClient.getApi().cancelCollect(map).subscribe(new Subscriber<CollectBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CollectBean collectBean) {
                    // Code 0 marks success for both follow endpoints.
                    if (collectBean.getCode() == 0) {
                        ToastUtils.showText(mActivity, "取消成功");
                        movieInfo.setMov_u_like(0);
                        // The reload stores a fresh response in mMovieInfos, so the next tap
                        // branches on the server's value.
                        getMovieInfo(mDianzanTv, bean, mCommentTv, mVidoInfoTv, mHeadIv, mNameTv, mFocusImg, infoLL, mShareTv, mDianzanImg);
                    } else {
                        ToastUtils.showText(mActivity, collectBean.getMsg());
                    }
                }
            });

        }else {
            ApiClient.getApi().collect(map).subscribe(new Subscriber<CollectBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CollectBean collectBean) {
                    int code = collectBean.getCode();
                    // The server message is toasted on every response, before the success or
                    // failure toast.
                    ShowMessage.showToast(getContext(), collectBean.getMsg());
                    if (code == 0) {
                        ToastUtils.showText(mActivity, "关注成功");
                        movieInfo.setMov_u_like(0);
                        // As with cancel, the reload replaces mMovieInfos and redraws the follow
                        // icon from server state.
                        getMovieInfo(mDianzanTv, bean, mCommentTv, mVidoInfoTv, mHeadIv, mNameTv, mFocusImg, infoLL, mShareTv, mDianzanImg);
                    }else {
                        ToastUtils.showText(mActivity, collectBean.getMsg());
                    }
                }
            });

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only child 0 is suspended; suspend releases the player, and onResume reopens it with
        // resume.
        View itemView = videoListRlv.getChildAt(0);
        if (itemView != null) {
            VideoView videoView = itemView.findViewById(R.id.videoView);
            videoView.suspend();
        }


    }
    @Override
    public void onResume() {
        super.onResume();
        View itemView = videoListRlv.getChildAt(0);
        if (itemView != null) {
            VideoView videoView = itemView.findViewById(R.id.videoView);
            videoView.resume();
            ImageView thumbIv = itemView.findViewById(R.id.img_thumb);
            // Fades the thumbnail again, since the resumed video sits behind it.
            thumbIv.animate().alpha(0f).start();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain videoSRL and videoListRlv for the bound fields.
        return R.layout.fragment_video_detail;
    }

    /**
     * Holds one page's views and forwards a tap to onPlayVideoClick, which starts the follow
     * request for that page.
     */
    private static final class FollowClick implements View.OnClickListener {
        private final SingleVideoDetailFragment singleVideoDetailFragment;
        private final TextView mDianzanTv;
        private final MovieListBean movieListBean;
        private final TextView mCommentTv;
        private final TextView mVidoInfoTv;
        private final ImageView mHeadIv;
        private final TextView mNameTv;
        private final ImageView mFocusImg;
        private final LinearLayout infoLL;
        private final TextView mShareTv;
        private final ImageView mDianzanImg;

        /**
         * Fields are final, so the listener always redraws the page it was built for.
         */
        public FollowClick(SingleVideoDetailFragment singleVideoDetailFragment, TextView mDianzanTv, MovieListBean movieListBean, TextView mCommentTv, TextView mVidoInfoTv, ImageView mHeadIv, TextView mNameTv, ImageView mFocusImg, LinearLayout infoLL, TextView mShareTv, ImageView mDianzanImg) {
            this.singleVideoDetailFragment = singleVideoDetailFragment;
            this.mDianzanTv = mDianzanTv;
            this.movieListBean = movieListBean;
            this.mCommentTv = mCommentTv;
            this.mVidoInfoTv = mVidoInfoTv;
            this.mHeadIv = mHeadIv;
            this.mNameTv = mNameTv;
            this.mFocusImg = mFocusImg;
            this.infoLL = infoLL;
            this.mShareTv = mShareTv;
            this.mDianzanImg = mDianzanImg;
        }

        @Override
        public final void onClick(View view) {
            SingleVideoDetailFragment.onPlayVideoClick(this.singleVideoDetailFragment, this.mDianzanTv, this.movieListBean, this.mCommentTv, this.mVidoInfoTv, this.mHeadIv, this.mNameTv, this.mFocusImg, this.infoLL, this.mShareTv, this.mDianzanImg, view);
        }
    }

    /**
     * Holds one page's views and its ParticleSmasher, and forwards a tap to onPlayVideoSmashClick,
     * which sends the like request.
     */
    private static final class LikeClick implements View.OnClickListener {
        private final SingleVideoDetailFragment singleVideoDetailFragment;
        private final MovieListBean movieListBean;
        private final ImageView mDianzanImg;
        private final TextView mDianzanTv;
        private final ParticleSmasher particleSmasher;
        private final TextView mCommentTv;
        private final TextView mVidoInfoTv;
        private final ImageView mHeadIv;
        private final TextView mNameTv;
        private final ImageView mFocusImg;
        private final LinearLayout infoLL;
        private final TextView mShareTv;

        public LikeClick(SingleVideoDetailFragment singleVideoDetailFragment, MovieListBean movieListBean, ImageView mDianzanImg, TextView mDianzanTv, ParticleSmasher particleSmasher, TextView mCommentTv, TextView mVidoInfoTv, ImageView mHeadIv, TextView mNameTv, ImageView mFocusImg, LinearLayout infoLL, TextView mShareTv) {
            this.singleVideoDetailFragment = singleVideoDetailFragment;
            this.movieListBean = movieListBean;
            this.mDianzanImg = mDianzanImg;
            this.mDianzanTv = mDianzanTv;
            this.particleSmasher = particleSmasher;
            this.mCommentTv = mCommentTv;
            this.mVidoInfoTv = mVidoInfoTv;
            this.mHeadIv = mHeadIv;
            this.mNameTv = mNameTv;
            this.mFocusImg = mFocusImg;
            this.infoLL = infoLL;
            this.mShareTv = mShareTv;
        }

        @Override
        public final void onClick(View view) {
            // The tapped view is forwarded but the static handler works only from the captured
            // fields.
            SingleVideoDetailFragment.onPlayVideoSmashClick(this.singleVideoDetailFragment, this.movieListBean, this.mDianzanImg, this.mDianzanTv, this.particleSmasher, this.mCommentTv, this.mVidoInfoTv, this.mHeadIv, this.mNameTv, this.mFocusImg, this.infoLL, this.mShareTv, view);
        }
    }
}
