/*
 * Binds the user's own posts into list rows. Each row shows the avatar, nickname, time and text,
 * plus an optional media preview taken from the nested Hot entry and a delete control. Tapping
 * delete opens an InputDeleDialog, and its setNum1 callback passes the post id and the item's
 * current index to Mypostdeleted. Mypostdeleted sends a delComment request, and only when the
 * response code is 0 does it remove that index from the backing list and notify the adapter. The
 * setOnclide listener is only stored through its setter.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.HotTalkInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.DiscussionMyDetailsVideoActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SnapMyAdapter extends CommonAdapter<HotTalkInfo> {


    private String id;


    public SnapMyAdapter(Context mContext, int layoutId, List<HotTalkInfo> datas, String id) {
        super(mContext, layoutId, datas);
        this.id = id;

    }

    @Override
    protected void convert(ViewHolder holder, HotTalkInfo mDataBeans, int position) {
        ImageView myImgView = holder.getView(R.id.myimgview);
        RecyclerView lv_img = holder.getView(R.id.lv_img);
        ImageView videoView = holder.getView(R.id.videoView1);
        ImageView img_play = holder.getView(R.id.img_play);
        TextView nameTv = holder.getView(R.id.nameTv);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView headerIv = holder.getView(R.id.headerIv);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_title1 = holder.getView(R.id.tv_title1);

        // getUser() is dereferenced directly, so every item needs a user here. The + "" turns a
        // null nickname or time into the text "null" instead of passing null.
        Glide.with(mContext).load(mDataBeans.getUser().getAvatar()).into(headerIv);
        nameTv.setText(mDataBeans.getUser().getNick_name() + "");
        tv_time.setText(mDataBeans.getTime() + "");

        HotTalkInfo.Hot hotBean = mDataBeans.getHot();

        // With a Hot entry, the post text and the Hot content are both shown, and the image slot
        // is made visible before the media loop decides what goes in it.
        if (hotBean != null) {
            List<HotTalkInfo.Url> list = hotBean.getUrl();

            tv_title.setText(mDataBeans.getContent() + "");
            tv_title1.setText(hotBean.getContent() + "");
            myImgView.setVisibility(View.VISIBLE);
            // Every url entry reloads the same myImgView and replaces the rl1 click listener, so
            // the last entry of type 1 or 2 wins. For example, types [2, 1] end with a still
            // image, a hidden play icon and a click that does nothing.
            for (int i = 0; i < list.size(); i++) {
                Log.e("aasda", "convert: " + list.get(i).getType());
                if (list.get(i).getType() == 1) {
                    img_play.setVisibility(View.GONE);
                    Glide.with(mContext).load(list.get(i).getUrls()).into(myImgView);
                    holder.getView(R.id.rl1).setOnClickListener(v -> {

                    });
                } else if (list.get(i).getType() == 2) {
                    // Type 2 shows the play overlay, and a tap opens the video detail screen with
                    // the whole item and the fixed argument "10".
                    img_play.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(list.get(i).getUrls()).into(myImgView);
                    holder.getView(R.id.rl1).setOnClickListener(v -> {
                        DiscussionMyDetailsVideoActivity.startNewShopDetailActivity(mContext, mDataBeans, "10");
                    });
                }
            }
            //默认无图片时不显示
            if (list.size() == 0) {
                // An empty url list hides the image slot and resets rl1 to an empty listener, so a
                // reused row does not keep a previous item's handler.
                myImgView.setVisibility(View.GONE);
                holder.getView(R.id.rl1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        } else {
            // Rows are reused, so without a Hot entry the secondary title, image, play badge and
            // click handler are all reset, or a previous item's media would still show.
            tv_title.setText(mDataBeans.getContent() + "");
            tv_title1.setText("");
            myImgView.setVisibility(View.GONE);
            img_play.setVisibility(View.GONE);
            holder.getView(R.id.rl1).setOnClickListener(v -> {

            });
        }


        // Each bind attaches a fresh listener that captures this row's item, so the dialog always
        // deletes the item currently bound.
        holder.getView(R.id.tv_post_focus).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_post_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setNum is left empty and only setNum1 starts the deletion.
                InputDeleDialog inputDeleDialog = new InputDeleDialog(mContext) {
                    @Override
                    protected void setNum() {
                    }

                    @Override
                    protected void setNum1() {
                        // The item's current index is looked up at click time and is used as the
                        // list index on success.
                        Mypostdeleted(mDataBeans.getId(), getDatas().indexOf(mDataBeans));
                    }
                };
                inputDeleDialog.show();
            }
        });


    }


    /**
     * id is sent to the server under the key "id", and post is the list index removed on success.
     * Both outcomes show the server's message as a toast. onError is empty, so a failed request
     * leaves the list unchanged and shows nothing.
     */
    public void Mypostdeleted(int id, int post) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi().delComment(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<String> o) {
                if (o.getCode() == 0) {
                    ShowMessage.showToast(mContext, o.getMsg());
                    // The item is removed from the list before notifyItemRemoved, so the adapter's
                    // count already matches when RecyclerView handles the removal.
                    getDatas().remove(post);
                    notifyItemRemoved(post);
                } else {
                    ShowMessage.showToast(mContext, o.getMsg());
                }
            }
        });
    }


    private setOnclide setOnclide;


    public void setSetOnclide(setOnclide setOnclide) {
        this.setOnclide = setOnclide;
    }

    /**
     * Callbacks for the host: two take a row position and one takes the item itself.
     */
    public interface setOnclide {
        void setOncle(int position);

        void setOncle1(int position);

        void setOncleSnup(HotTalkInfo mDataBeans);


    }


}
