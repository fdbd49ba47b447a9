/*
 * Binds community posts (author name, time, text, like and share counts, a media area and a delete
 * control) and reports taps to a host through the setOnclide listener. The media area is chosen
 * from resource_type: a three-column grid for several pictures, a single picture for one, or a
 * video thumbnail with a play overlay. A like is toggled on the row's CommunityInfoBean right away
 * and then handed to the host. Deleting either calls the server here and removes the row, or asks
 * the host to do it. Mypostdeleted and Share call the API through ApiClient and show the server's
 * message in a toast when a response arrives.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CommunityInfoBean;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.DiscussionDetailsActivity;
import com.norlabex.rabbit.ui.activity.DiscussionDetailsVideoActivity;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class HotTalkAdapter extends CommonAdapter<CommunityInfoBean> {
    /**
     * Host callbacks. Several click handlers below call this without a null check, so it must be
     * set before any row can be tapped.
     */
    private setOnclide setOnclide;
    /**
     * User id supplied by the host. It is compared with each post author's id to decide whether
     * the delete control appears.
     */
    private String id;

    public HotTalkAdapter(Context context, int layoutId, List<CommunityInfoBean> datas, String id) {
        super(context, layoutId, datas);
        this.id = id;
    }

    @Override
    protected void convert(ViewHolder holder, CommunityInfoBean mDataBeans, int position) {
        // A new picture adapter and grid layout manager are attached on every bind, so a recycled
        // row never shows another post's pictures.
        AccessoriesImageAdapter1 accessoriesImageAdapter = new AccessoriesImageAdapter1(mContext, 1);
        ImageView imageView = holder.getView(R.id.videoView);
        RecyclerView recyclerView = holder.getView(R.id.lv_img);
        ImageView imageView1 = holder.getView(R.id.videoView1);
        ImageView image = holder.getView(R.id.img_play);
        RelativeLayout bohui = holder.getView(R.id.rlll);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(accessoriesImageAdapter);
        if (mDataBeans.getResource() != null) {
            for (int i = 0; i < mDataBeans.getResource().size(); i++) {
                // resource_type is a numeric string, and Integer.valueOf throws
                // NumberFormatException if it is not. The check sits inside the loop, so the same
                // branch runs once per resource.
                if (Integer.valueOf(mDataBeans.getResource_type()) == 1) {
                    //图片
                    if (mDataBeans.getResource().size() > 1) {
                        imageView1.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);
                        bohui.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        accessoriesImageAdapter.setData(mDataBeans.getResource());
                        accessoriesImageAdapter.setSetoncleImg(new AccessoriesImageAdapter1.setoncleImg() {
                            @Override
                            public void setonClick() {
                                setOnclide.setOnItemClick(position);
                                DiscussionDetailsActivity.startShopDetailActivity(mContext, mDataBeans, "1", "");
                            }
                        });

                        holder.getView(R.id.rl1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setOnclide.setOnItemClick(position);
                                DiscussionDetailsActivity.startShopDetailActivity(mContext, mDataBeans, "1", "");
                            }
                        });

                    } else {
                        // With a single picture, the first resource is loaded into videoView1 with
                        // full disk caching, and a card or picture tap opens the same detail
                        // screen.
                        recyclerView.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);
                        bohui.setVisibility(View.GONE);
                        ImageView imageView2 = holder.getView(R.id.videoView1);
                        imageView2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.ic_default_img)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).load(mDataBeans.getResource().get(0).getUrl()).into(imageView2);

                        holder.getView(R.id.rl1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setOnclide.setOnItemClick(position);
                                DiscussionDetailsActivity.startShopDetailActivity(mContext, mDataBeans, "1", "");
                            }
                        });
                        imageView2.setOnClickListener(v -> {
                            setOnclide.setOnItemClick(position);
                            DiscussionDetailsActivity.startShopDetailActivity(mContext, mDataBeans, "1", "");
                        });
                    }
                } else if (Integer.valueOf(mDataBeans.getResource_type()) == 2) {
                    //视频
                    image.setVisibility(View.VISIBLE);
                    bohui.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    imageView1.setVisibility(View.GONE);
                    // Both loads target imageView, and Glide clears a view's earlier request when
                    // a new one starts on it, so the thumb_img load is the one kept. Across the
                    // loop, the last resource's thumbnail is the one left showing.
                    Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).load(mDataBeans.getResource().get(i).getUrl()).into(imageView);
                    Glide.with(mContext).load(mDataBeans.getResource().get(i).getThumb_img()).into(imageView);

                    // Video taps open the video detail screen instead of the picture one.
                    holder.getView(R.id.rl1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setOnclide.setOnItemClick(position);
                            DiscussionDetailsVideoActivity.startNewShopDetailActivity(mContext, mDataBeans, "1");
                        }
                    });
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setOnclide.setOnItemClick(position);
                            DiscussionDetailsVideoActivity.startNewShopDetailActivity(mContext, mDataBeans, "1");
                        }
                    });
                }
            }
        }
        ImageView headerIv = holder.getView(R.id.headerIv);
        //判断是否显示删除按钮
        if (mDataBeans.getFig() == 1) {
            holder.getView(R.id.tv_post_focus).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_post_focus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new InputDeleDialog(mContext) {
                        @Override
                        protected void setNum1() {
                            Mypostdeleted(mDataBeans.getId(), position);
                        }

                        @Override
                        protected void setNum() {
                        }
                    }.show();
                }
            });

        } else {
            //判断是否是自己的
            if (mDataBeans.getUserInfo().getId().equals(id)) {
                holder.getView(R.id.tv_post_focus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new InputDeleDialog(mContext) {
                            @Override
                            protected void setNum1() {
                                if (setOnclide != null) {
                                    setOnclide.setOncle(Integer.valueOf(mDataBeans.getId()));
                                }
                            }

                            @Override
                            protected void setNum() {
                            }
                        }.show();
                    }
                });
                holder.getView(R.id.tv_post_focus).setVisibility(View.VISIBLE);

            } else {
                holder.getView(R.id.tv_post_focus).setVisibility(View.GONE);
            }
        }
        //设置名称
        holder.setText(R.id.nameTv, mDataBeans.getUserInfo().getName()+"");

        ImageView img_dianzan = holder.getView(R.id.img_dianzan);
        img_dianzan.setImageResource(mDataBeans.getIs_like() == 1 ? R.mipmap.icon_snop : R.mipmap.icon_dianzanwhile);
        //设置时间
        holder.setText(R.id.tv_time, mDataBeans.getCreated_at());

        // An empty content string hides the text block; content must not be null here.
        if (!mDataBeans.getContent().equals("")) {
            holder.getView(R.id.rlV).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, mDataBeans.getContent());
        } else {
            holder.getView(R.id.rlV).setVisibility(View.GONE);
        }


        // Both tv_xiaoxinum and tv_dianzannum are filled from like_total.
        holder.setText(R.id.tv_xiaoxinum, mDataBeans.getLike_total() + "");

        holder.setText(R.id.tv_dianzannum, mDataBeans.getLike_total() + "");
        holder.setText(R.id.tv_fengxiangnum, mDataBeans.getShare_total() + "");

        // img_jinghua follows is_like, the same flag that picks the like icon.
        if (mDataBeans.getIs_like() == 1) {
            holder.getView(R.id.img_jinghua).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.img_jinghua).setVisibility(View.GONE);
        }

        LinearLayout share = (LinearLayout) holder.getView(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        LinearLayout ll_dianzan = (LinearLayout) holder.getView(R.id.ll_dianzan);
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a listener. For a logged-in user the like is toggled on
                // the bean first (for example, is_like 0 with 5 likes becomes is_like 1 with 6),
                // then the count text and icon are redrawn and the bean is passed to setOncleSnup.
                // A user who is not logged in is sent to the login screen instead.
                if (setOnclide != null) {
                    if (Session.getSession().getUserLogin() != null) {
                        int num = mDataBeans.getLike_total();
                        if (mDataBeans.getIs_like() == 0) {
                            mDataBeans.setIs_like(1);
                            mDataBeans.setLike_total(num + 1);
                        } else {
                            mDataBeans.setIs_like(0);
                            mDataBeans.setLike_total(num - 1);
                        }
                        holder.setText(R.id.tv_dianzannum, mDataBeans.getLike_total() + "");
                        img_dianzan.setImageResource(mDataBeans.getIs_like() == 1 ? R.mipmap.icon_snop : R.mipmap.icon_dianzanwhile);
                        setOnclide.setOncleSnup(mDataBeans);
                    } else {
                        LoginActivity.startLoginActivity(mContext);

                    }
                }
            }
        });

        // This runs after the resource loop, so an empty resource_url list hides every media view
        // whatever was chosen above, and a card tap then only reports the position.
        if (mDataBeans.getResource_url().size() == 0) {
            imageView.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            bohui.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            imageView1.setVisibility(View.GONE);
            holder.getView(R.id.rl1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnclide.setOnItemClick(position);
                }
            });
        }
    }

    /**
     * Deletes post id on the server. On code 0 it removes the row whose post has that id. Errors
     * are ignored silently.
     */
    public void Mypostdeleted(int id, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi().hotDel(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                // Only code 0 counts as success; any other code just shows the server's message
                // and leaves the row in place.
                if (baseResponse.getCode() == 0) {
                    ShowMessage.showToast(mContext, baseResponse.getMsg());
                    // The row is looked up by post id rather than by the bound position, so the
                    // row removed is the deleted post even if rows moved while the dialog was
                    // open. Only the first match is removed.
                    List<CommunityInfoBean> datas = getDatas();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getId() == id) {
                            datas.remove(i);
                            notifyItemRemoved(i);
                            break;
                        }
                    }
                } else {
                    ShowMessage.showToast(mContext, baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Sends a share request for post id. On code 0 it shows the message and rebinds every row; any
     * other code only shows the message, and errors are just logged.
     */
    public void Share(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi().hotShare(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("hjk", "onError: " + e.toString());
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                int code = baseResponse.getCode();
                Log.e("hjk", "onError: " + baseResponse.toString());
                if (code == 0) {
                    ShowMessage.showToast(mContext, baseResponse.getMsg());
                    notifyDataSetChanged();
                } else {
                    ShowMessage.showToast(mContext, baseResponse.getMsg());
                }
            }
        });
    }

    public void setSetOnclide(HotTalkAdapter.setOnclide setOnclide) {
        this.setOnclide = setOnclide;
    }

    /**
     * Callbacks the host implements. setOnItemClick fires on card and media taps before any detail
     * screen opens. setOncleSnup receives a post after its like flag and count were changed
     * locally. setOncle receives the id of the user's own post to delete.
     */
    public interface setOnclide {
        void setOnItemClick(int position);

        void setOncle1(int position);

        void setOncleSnup(CommunityInfoBean mDataBeans);  // 点赞取消赞

        void setOncle(int sid);  // 删除
    }
}
