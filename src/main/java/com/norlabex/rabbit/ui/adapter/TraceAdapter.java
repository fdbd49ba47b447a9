/*
 * Draws a vertical timeline of an order's operation records, one row per record, where the record
 * flagged as the current step is highlighted and may carry extra content chosen by the order
 * status. With status 2 that row embeds a nested list of service items; with status 7 it shows the
 * read-only ratings and text of a review. Status, items, id and review are fixed at construction,
 * so changing any of them needs a new adapter. Every row uses the same item_trace layout and shows
 * or hides parts of it instead of using view types.
 */
package com.norlabex.rabbit.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ServiceListItemInfo;
import com.norlabex.rabbit.model.ServiceOrdersInfo;
import com.norlabex.rabbit.model.serviceDetailCommentInfo;
import com.norlabex.rabbit.ui.activity.ServiceOrderDetailsActivity;
import com.norlabex.rabbit.utils.Log;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.TraceViewHolder> {

    /**
     * Timeline records; their count is the item count, and each record's type picks the current or
     * normal style.
     */
    private List<ServiceOrdersInfo.OperateBean> mList;
    /**
     * Service items for the nested list of the current row when status is 2; when null, no nested
     * list is set up.
     */
    private List<ServiceListItemInfo.DataBean> mData;
    private Context mContext;
    /**
     * A record whose type equals 0 is drawn as the current step; every other type value gets the
     * normal style.
     */
    private static final int TYPE_CURR = 0;
    private static final int TYPE_NORMAL = 1;
    private LayoutInflater inflater;
    /**
     * Order status from the caller: 2 adds the service item list, 7 adds the review, and any other
     * value adds nothing beyond the timeline text.
     */
    private int status;
    /**
     * Passed unchanged to the nested service item adapter.
     */
    private int id;
    /**
     * Review shown when status is 7; when it is null, the review views keep the visibility the
     * layout gives them.
     */
    private serviceDetailCommentInfo commentInfo;

    public TraceAdapter(ServiceOrderDetailsActivity context, List<ServiceOrdersInfo.OperateBean> list, List<ServiceListItemInfo.DataBean> data, int status, int id, serviceDetailCommentInfo commentInfo) {
        mContext = context;
        mList = list;
        mData = data;
        this.status = status;
        this.id = id;
        this.commentInfo = commentInfo;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//LayoutInfater的使用
    }

    @Override
    public int getItemCount() {
        // Row count follows the record list only; service items and the review live inside the
        // current row, not as rows of their own.
        return mList.size();
    }

    @Override
    public TraceAdapter.TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_trace, parent, false);
        return new TraceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TraceViewHolder holder, int position) {
        ServiceOrdersInfo.OperateBean expressInfo = mList.get(position);
        // Current step: dark text at 14sp and the red dot in the first dot slot, with the second
        // slot hidden.
        if (expressInfo.getType() == TYPE_CURR) {
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.color_app_blac));
            holder.dotIv1.setImageResource(R.drawable.item_redball);
            holder.dotIv1.setVisibility(View.VISIBLE);
            holder.dotIv2.setVisibility(View.GONE);
            holder.acceptStationTv.setTextSize(14);
            holder.timeLineView.setBackground(mContext.getResources().getDrawable(R.color.line_color));
            if (status == 2) {
                // An empty list shows the empty placeholder instead of the nested list; a null
                // list skips this whole block.
                if (mData != null) {
                    if (mData.size() == 0) {
                        holder.emptyRl.setVisibility(View.VISIBLE);
                        holder.lv.setVisibility(View.GONE);
                    } else {
                        holder.emptyRl.setVisibility(View.GONE);
                        holder.lv.setVisibility(View.VISIBLE);
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                    holder.lv.setLayoutManager(layoutManager);
                    // The cast to Activity holds because the constructor accepts only a
                    // ServiceOrderDetailsActivity. A new layout manager and adapter are built on
                    // every bind of this row.
                    ServeItem_ListViewAdapter adapter = new ServeItem_ListViewAdapter((Activity) mContext, mData,id);
                    holder.lv.setAdapter(adapter);
                    ViewGroup.LayoutParams params = holder.lv.getLayoutParams();
                    // Only lists of more than two items get a fixed height of 384dp converted to
                    // pixels; for example, three items give 384dp, while one or two keep the
                    // height from the layout.
                    if (mData.size() > 2) {
                        params.height = DensityUtil.dip2px(mContext, 384);
                    }
                    holder.lv.setLayoutParams(params);
                }

            } else if (status == 7) {
                Log.e("hbcbcbc", "onBindViewHolder: " + commentInfo);

                if (commentInfo != null) {
                    // Ratings are made non-clickable so the stored review cannot be changed by
                    // touch, and then each bar is set to its stored level.
                    holder.attitudeStar.setmClickable(false);
                    holder.qualityStar.setmClickable(false);
                    holder.speedStar.setmClickable(false);
                    holder.speedStar.setStar(commentInfo.getSpeed_level());
                    holder.attitudeStar.setStar(commentInfo.getService_level());
                    holder.qualityStar.setStar(commentInfo.getQuality_level());

                    // Levels 1 to 5 map to labels from 非常差 (very poor) through 一般 (average) to 非常好
                    // (very good); a level outside 1 to 5 leaves the label as it was. The same
                    // mapping repeats below for speed and quality.
                    if (commentInfo.getService_level() == 1) {
                        holder.attitudeTv.setText("非常差");
                    } else if (commentInfo.getService_level() == 2) {
                        holder.attitudeTv.setText("很差");
                    } else if (commentInfo.getService_level() == 3) {
                        holder.attitudeTv.setText("一般");
                    } else if (commentInfo.getService_level() == 4) {
                        holder.attitudeTv.setText("很好");
                    } else if (commentInfo.getService_level() == 5) {
                        holder.attitudeTv.setText("非常好");
                    }

                    if (commentInfo.getSpeed_level() == 1) {
                        holder.speedTv.setText("非常差");
                    } else if (commentInfo.getSpeed_level() == 2) {
                        holder.speedTv.setText("很差");
                    } else if (commentInfo.getSpeed_level() == 3) {
                        holder.speedTv.setText("一般");
                    } else if (commentInfo.getSpeed_level() == 4) {
                        holder.speedTv.setText("很好");
                    } else if (commentInfo.getSpeed_level() == 5) {
                        holder.speedTv.setText("非常好");
                    }

                    if (commentInfo.getQuality_level() == 1) {
                        holder.qualityTv.setText("非常差");
                    } else if (commentInfo.getQuality_level() == 2) {
                        holder.qualityTv.setText("很差");
                    } else if (commentInfo.getQuality_level() == 3) {
                        holder.qualityTv.setText("一般");
                    } else if (commentInfo.getQuality_level() == 4) {
                        holder.qualityTv.setText("很好");
                    } else if (commentInfo.getQuality_level() == 5) {
                        holder.qualityTv.setText("非常好");
                    }

                    String comment = commentInfo.getContent();
                    // The three rating rows and the comment are made visible only here, so they
                    // appear only for status 7 with a non-null review.
                    holder.ll1.setVisibility(View.VISIBLE);
                    holder.ll2.setVisibility(View.VISIBLE);
                    holder.ll3.setVisibility(View.VISIBLE);
                    holder.comment.setVisibility(View.VISIBLE);
                    // Concatenating with an empty string shows a null content as the text null
                    // instead of throwing.
                    holder.comment.setText("" + comment);

                }
            }


        } else {
            // Normal step: gray text at 12sp with the orange dot in the second slot and the first
            // slot hidden.
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.font_gray3));
            holder.dotIv2.setImageResource(R.drawable.item_orangeball);
            holder.timeLineView.setBackground(mContext.getResources().getDrawable(R.color.line_color));
            holder.acceptStationTv.setTextSize(12);
            holder.dotIv1.setVisibility(View.GONE);
            holder.dotIv2.setVisibility(View.VISIBLE);


        }

        // Content, date and time are set for every record, whatever its type.
        holder.acceptStationTv.setText(expressInfo.getContent());
        holder.tv_month.setText(expressInfo.getDate());
        holder.tv_time.setText(expressInfo.getTime());


        //收尾判断
        if (position == mList.size() - 1) {
            // The last record hides both connector lines, so the timeline ends at its dot.
            holder.timeLineView.setVisibility(View.INVISIBLE);
            holder.dividerLineView.setVisibility(View.INVISIBLE);
        }
        Log.e("hahaa", "onBindViewHolder: " + mList.size());
        Log.e("haha", "onBindViewHolder: " + expressInfo);


    }

    /**
     * Looks up every view of item_trace once so that binds reuse the references; the tv_name view
     * is held as acceptTimeTv.
     */
    public class TraceViewHolder extends RecyclerView.ViewHolder {
        private TextView acceptTimeTv;
        private TextView acceptStationTv;
        private ImageView dotIv1;
        private ImageView dotIv2;
        private View dividerLineView;
        private View timeLineView;
        private TextView tv_time;
        private TextView tv_month;
        private RecyclerView lv;
        private RatingBar attitudeStar;
        private RatingBar qualityStar;
        private RatingBar speedStar;
        private TextView attitudeTv;
        private TextView speedTv;
        private TextView qualityTv;
        private RelativeLayout emptyRl;
        private LinearLayout ll1;
        private LinearLayout ll2;
        private LinearLayout ll3;
        private TextView comment;

        public TraceViewHolder(View itemView) {
            super(itemView);
            acceptTimeTv = (TextView) itemView.findViewById(R.id.tv_name);
            acceptStationTv = (TextView) itemView.findViewById(R.id.accept_station_tv);
            dotIv1 = (ImageView) itemView.findViewById(R.id.dot_iv1);
            dotIv2 = (ImageView) itemView.findViewById(R.id.dot_iv2);
            dividerLineView = itemView.findViewById(R.id.divider_line_view);
            timeLineView = itemView.findViewById(R.id.time_line_view);
            ll1 = (LinearLayout) itemView.findViewById(R.id.ll1);
            ll2 = (LinearLayout) itemView.findViewById(R.id.ll2);
            ll3 = (LinearLayout) itemView.findViewById(R.id.ll3);
            comment = (TextView) itemView.findViewById(R.id.comment);
            lv = (RecyclerView) itemView.findViewById(R.id.lv_Listitem);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_month = (TextView) itemView.findViewById(R.id.tv_month);
            attitudeStar = (RatingBar) itemView.findViewById(R.id.attitudeStar);
            qualityStar = (RatingBar) itemView.findViewById(R.id.qualityStar);
            speedStar = (RatingBar) itemView.findViewById(R.id.speedStar);
            attitudeTv = (TextView) itemView.findViewById(R.id.attitudeTv);
            speedTv = (TextView) itemView.findViewById(R.id.speedTv);
            qualityTv = (TextView) itemView.findViewById(R.id.qualityTv);
            emptyRl = (RelativeLayout) itemView.findViewById(R.id.emptyRl);
        }
    }
}
