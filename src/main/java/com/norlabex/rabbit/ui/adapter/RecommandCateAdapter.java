/*
 * Binds MovieListBean cards in two columns. convert loads the thumbnail with every form cached on
 * disk and shows the name. When user info is present, it also shows the author's nick name, like
 * icon and like total. convert stores the item's thumbnail size in fields, which onBindViewHolder
 * then reads, together with the screen width, to size the shadow, the card and the image area.
 * focusMovie follows or unfollows a movie's author through collect or cancelCollect.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jianke.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.views.ToastUtils;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RecommandCateAdapter extends CommonAdapter<MovieListBean> {

    /**
     * SCALE gives the card height and IMAGE_SCALE the image-area height as fractions of the column
     * width, and each is added to fixed pixel offsets.
     */
    private static final float SCALE = 1.152f;
    private static final float IMAGE_SCALE = 0.82f;
    private final int screenWidth;
    private TextView focusTv;
    private OnDeleteListener mDeleteListener;
    private UserLogin mUserLogin;
    private int heght;
    private int thumb_img_width;
    private int thumb_img_height;

    public RecommandCateAdapter(Context context, int layoutResId, List datas, UserLogin value) {
        super(context, layoutResId, datas);
        this.screenWidth = DensityUtil.getScreenPixel(context)[0];
        mUserLogin = value;
    }

    @Override
    protected void convert(ViewHolder viewHolder, MovieListBean item, int position) {
        // These fields carry the thumbnail size from convert to the sizing in onBindViewHolder, so
        // they hold only the values of the item bound most recently.
        thumb_img_height = item.getThumb_img_height();
        thumb_img_width = item.getThumb_img_width();
        ImageView imageView = viewHolder.getView(R.id.cateImageIv);
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.default_image_middle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(item.getThumb_img())
                .into(viewHolder.getImageView(R.id.cateImageIv));
        viewHolder.setText(R.id.descTv, item.getName());
        ImageView viewById = viewHolder.getView(R.id.iv_head);
        if (item.getUserInfo() != null) {
            viewHolder.setText(R.id.name, item.getUserInfo().getNick_name());
            // An is_like of 1 shows the red liked icon, and any other value shows the white one.
            viewHolder.getImageView(R.id.iv_snap).setImageResource(item.is_like == 1 ? (R.mipmap.hongsedianzan) : (R.mipmap.icon_dianzanwhile));
            viewHolder.setText(R.id.num, "" + item.like_total);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The sizing below reads thumb_img_height after the base bind and uses whatever value
        // convert stored last.
        super.onBindViewHolder(holder, position, payloads);
        int dp90 = DensityUtil.dip2px(mContext, 45);
        int dp1 = DensityUtil.dip2px(mContext, 0);
        // Worked example: on a 1080px screen where 45dp is 135px, width is (1080 - 135) / 2 = 472.
        int width = (screenWidth - dp90) / 2;
        // A thumbnail height of 600 or more adds 330px, otherwise 155px. With width 472, (int)(472
        // × 1.152) = 543, so heght is 873 or 698.
        if (thumb_img_height >= 600) {
            heght = (int) (width * SCALE) + 330;
        } else {
            heght = (int) (width * SCALE) + 155;
        }

        View shadowIv = holder.getView(R.id.shadowView);
        ViewGroup.LayoutParams shadowIvParams = shadowIv.getLayoutParams();
        // The shadow spans half the screen (540 on a 1080px screen), while the card is the column
        // width plus 30px (502), and both use heght.
        shadowIvParams.width = screenWidth / 2;
        shadowIvParams.height = heght;

        CardView info = holder.getView(R.id.contentCv);
        ViewGroup.LayoutParams infoParams = info.getLayoutParams();
        infoParams.width = width + 30;
        infoParams.height = heght;

        View imageRl = holder.getView(R.id.imageRl);
        ViewGroup.LayoutParams imageRlParams = imageRl.getLayoutParams();
        // The same 600 threshold applies here: (int)(472 × 0.82) = 387, plus 310 gives 697 and
        // plus 130 gives 517.
        if (thumb_img_height >= 600) {
            imageRlParams.height = (int) (width * IMAGE_SCALE) + 310;
        } else {
            imageRlParams.height = (int) (width * IMAGE_SCALE) + 130;
        }

    }

    private void focusMovie(MovieListBean mGetMovies) {
        // A null mUserLogin means no login, so the login screen opens and no request is sent.
        if (mUserLogin == null) {
            LoginActivity.startLoginActivity(mContext);
        } else {
            //请求关注动态接口
            Map<String, Object> params = new HashMap<>();
            // The author id goes as mov_u_id. A mov_u_like of 1 means the author is already
            // followed, so cancelCollect is called, and any other value calls collect.
            params.put("mov_u_id", mGetMovies.getUid());
            if (mGetMovies.getMov_u_like() == 1) {
                //请求取消关注接口
                ApiClient.getApi()
                        .cancelCollect(params)
                        .subscribe(new Subscriber<CollectBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            // Errors are ignored: no toast is shown, and the flag and text stay as
                            // they were.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CollectBean collectBean) {
                                // Code 0 means success, so the flag is flipped on the item and the
                                // whole list is redrawn. Any other code shows the server's message
                                // and changes nothing.
                                if (collectBean.getCode() == 0) {
                                    ToastUtils.showText(mContext, "取消成功");
                                    mGetMovies.setMov_u_like(0);
                                    focusTv.setTextColor(Color.parseColor("#0092FF"));
                                    focusTv.setText("关注11");
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtils.showText(mContext, collectBean.getMsg());
                                }
                            }
                        });
            } else {
                //请求关注接口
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
                                    // This mirrors the cancel branch: success sets mov_u_like to 1
                                    // and shows white "已关注" text.
                                    mGetMovies.setMov_u_like(1);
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

    public void setOnDeleteListener(OnDeleteListener listener) {
        mDeleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position, int tabName);
    }
}
