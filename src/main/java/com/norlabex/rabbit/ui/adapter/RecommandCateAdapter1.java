/*
 * Binds each MovieListBean to a video card showing the thumbnail, title, like count and icon,
 * author avatar and nickname, and a follow label. Each card has tap handlers. The like icon
 * toggles the item locally and reports the change through OnDeleteListener. The avatar opens the
 * author's video page. The share area opens a share dialog and posts a share request. The follow
 * label calls focusMovie, which sends a follow or unfollow request. The UserLogin passed at
 * construction decides whether the follow label is shown and whether following goes to login.
 * Items are changed in place, and notifyDataSetChanged then rebinds every row from the updated
 * beans.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.ShareData;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.UserVideoInfoActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 视频电影适配器
 */
public class RecommandCateAdapter1 extends CommonAdapter<MovieListBean> {

    private static final float IMAGE_SCALE = 0.82F;
    private static final float SCALE = 1.152F;
    private int thumb_img_width;
    private int thumb_img_height;
    private final int screenWidth;
    private TextView focusTv;
    /**
     * Logged-in user, or null when nobody is logged in. It is fixed for the adapter's life, so a
     * login made after construction is not seen here.
     */
    private UserLogin mUserLogin;

    public RecommandCateAdapter1(Context context, int layoutId, List data, UserLogin userLogin) {
        super(context, layoutId, data);
        screenWidth = DensityUtil.getScreenPixel(context)[0];
        mUserLogin = userLogin;

    }


    private int heght;

    @Override
    protected void convert(ViewHolder holder, MovieListBean movieListBean, int position) {
        thumb_img_height = movieListBean.getThumb_img_height();
        thumb_img_width = movieListBean.getThumb_img_width();

        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).load(movieListBean.getThumb_img()).into(holder.getImageView(R.id.cateImageIv));


        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).centerCrop()).load(movieListBean.getThumb_img()).into(holder.getImageView(R.id.cateImageIv));
        holder.setText(R.id.descTv, movieListBean.getName());
        // Shared across rows: each bind points this field at the follow label of the row being
        // bound.
        focusTv = holder.getView(R.id.focusTv);

        // With no login, visibility is left untouched, so the label keeps whatever state the
        // layout or the recycled view last had.
        if (mUserLogin != null) {

            Log.e("Token", "convert: "+mUserLogin.getUid()+" "+movieListBean.getUid());
            // The item's uid is turned into a String before comparing, so a numeric uid 42 matches
            // a login uid of "42". This hides the follow label on the user's own videos.
            if (mUserLogin.getUid().equals(movieListBean.getUid() + "")) {
                focusTv.setVisibility(View.GONE);
            } else {
                focusTv.setVisibility(View.VISIBLE);
            }
        }


        holder.setText(R.id.tv_num, movieListBean.getLike_total() + "");
        ImageView iv_islike = holder.getView(R.id.iv_islike);
        Log.e("zxczxc11", "convert: " + movieListBean.is_like + "  " + movieListBean.getLike_total());
        // An is_like of 1 shows the red icon; any other value shows the white one.
        iv_islike.setImageResource(movieListBean.is_like == 1 ? R.mipmap.hongsedianzan : R.mipmap.icon_dianzanwhile);


        // The like is toggled locally before anything is sent. For example, is_like 0 with a total
        // of 5 becomes is_like 1 with a total of 6, and a second tap returns it to 0 and 5.
        iv_islike.setOnClickListener(v -> {
            if (movieListBean.is_like == 0) {
                movieListBean.setIs_like(1);
                movieListBean.setLike_total(movieListBean.getLike_total() + 1);
            } else {
                movieListBean.setLike_total(movieListBean.getLike_total() - 1);
                movieListBean.setIs_like(0);
            }
            notifyDataSetChanged();
            // The listener receives the item id and the new is_like value, after the toggle.
            // setOnDeleteListener must be called before any like tap, otherwise this line throws
            // NullPointerException.
            mDeleteListener.onDelete(movieListBean.getId(), movieListBean.is_like);
        });


        ImageView iv_head = holder.getView(R.id.iv_head);
        // Opens the author's page using the item's uid, not the logged-in user's uid.
        iv_head.setOnClickListener(v -> UserVideoInfoActivity.startUserVideoInfoActivity(mContext, movieListBean.getUid()));


        RelativeLayout rv_shape = holder.getView(R.id.rv_shape);
        rv_shape.setOnClickListener(v->{
            // The dialog gets the item's URL, a fixed title and the item name as its text.
            ShareBottomDialog dialog = new ShareBottomDialog(mContext,movieListBean.getUrl(),"胖小兔",movieListBean.getName()+"");
            dialog.show();


            Map<String, Object> map = new HashMap<>();
            // The item id is sent as a String.
            map.put("id", movieListBean.getId() + "");

            // The share request is sent after the dialog is shown, whether or not the user goes on
            // to share.
            ApiClient.getApi()
                    .movShare(map)
                    .subscribe(new Subscriber<BaseResponse<ShareData>>() {
                        @Override
                        public void onCompleted() {


                        }

                        @Override
                        public void onError(Throwable e) {
                            // Request failures are only logged; the user sees nothing.
                            Log.e("hjk", "onError: "+e.toString() );
                        }

                        @Override
                        public void onNext(BaseResponse<ShareData> data) {
                            // Only a non-zero code is acted on, by toasting the server message. A
                            // success leaves the card unchanged.
                            if (data.getCode() != 0) {
                                ShowMessage.showToast(mContext, data.getMsg());
                                return;
                            }


                        }
                    });
        });


        // A mov_u_like of 0 means the author is not followed, giving a blue follow label. Any
        // other value gives the grey followed label.
        if (movieListBean.getMov_u_like() == 0) {
            focusTv.setTextColor(Color.parseColor("#0092FF"));
            focusTv.setText("关注");
        } else {
            focusTv.setTextColor(Color.parseColor("#D9D9D9"));
            focusTv.setText("已关注");
        }

        focusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusMovie(movieListBean);

            }
        });


        // Without user info, the name and avatar are not rebound, so a recycled row keeps the
        // previous author's values.
        if (movieListBean.getUserInfo() != null) {
            holder.setText(R.id.name, movieListBean.getUserInfo().getNick_name());
            ImageView iv_snap = holder.getView(R.id.iv_snap);
            // The avatar is loaded into iv_head, the same view whose click opens the author page.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head).centerCrop()).load(movieListBean.getUserInfo().getAvatar()).into(holder.getImageView((R.id.iv_head)));
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int type, List<Object> flag) {
        super.onBindViewHolder(holder, type, flag);
    }


    /**
     * 关注或取消关注视频作者，未登录时跳转登录页
     */

    private void focusMovie(MovieListBean movieInfo) {
        // When nobody is logged in, this opens login and sends no request.
        if (mUserLogin == null) {
            LoginActivity.startLoginActivity(mContext);
        } else {

            Map<String, Object> params = new HashMap<>();
            // The request is keyed by the video author's uid.
            params.put("mov_u_id", movieInfo.getUid());

            // A state of 1 sends cancelCollect; any other value sends collect.
            if (movieInfo.getMov_u_like() == 1) {
                //状态等于1，是关注状态，取消关注
                ApiClient.getApi()
                        .cancelCollect(params)
                        .subscribe(new Subscriber<CollectBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CollectBean collectBean) {
                                // Only code 0 changes mov_u_like. The notifyDataSetChanged that
                                // follows rebinds the rows, and each follow label is redrawn from
                                // mov_u_like.
                                if (collectBean.getCode() == 0) {
                                    ToastUtils.showText(mContext, "取消成功");
                                    movieInfo.setMov_u_like(0);
                                    focusTv.setTextColor(Color.parseColor("#0092FF"));
                                    focusTv.setText("关注11");
                                    notifyDataSetChanged();

                                } else {
                                    // On a non-zero code the state is kept and the server message
                                    // is shown. An onError leaves the state unchanged with no
                                    // message.
                                    ToastUtils.showText(mContext, collectBean.getMsg());
                                }

                            }
                        });


            } else {
                ApiClient.getApi()
                        .collect(params)
                        .subscribe(new Subscriber<CollectBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CollectBean collectBean) {

                                if (collectBean.getCode() == 0) {
                                    ToastUtils.showText(mContext, "关注成功");
                                    // Setting 1 here means the next tap on the same item takes the
                                    // cancelCollect branch.
                                    movieInfo.setMov_u_like(1);
                                    focusTv.setTextColor(Color.parseColor("#FFFFFF"));
                                    focusTv.setText("已关注");
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtils.showText(mContext, collectBean.getMsg());


                                }

                            }
                        });
            }


        }
    }

    /**
     * Receives the like toggles. It stays null until setOnDeleteListener is called.
     */
    private OnDeleteListener mDeleteListener;

    public void setOnDeleteListener(OnDeleteListener listener) {
        mDeleteListener = listener;

    }


    public interface OnDeleteListener {
        /**
         * In the shown code this is called only from the like icon, with the item id and its new
         * is_like value (0 or 1).
         */
        void onDelete(int id, int like);

    }


}
