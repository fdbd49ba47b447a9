/*
 * Binds one demand card per Requirement: a rounded cover image, text fields, a row of label chips,
 * and an action button whose look and action follow the status. Status 7 shows a grey,
 * non-clickable "已完成" button. Statuses 3 to 6 show a grey "已被接单" button, and tapping it opens a
 * one-button notice dialog. Every other status shows a blue "去抢单" button that opens the demand's
 * detail screen. The button is hidden when is_owner is 1.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.ui.activity.DemandDetailActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.FlowLayout;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class HotRequListAdapter extends CommonAdapter<Requirement> {

    private OneBtnFatDialog mDialog;
    private UserInfo userInfo;

    public HotRequListAdapter(Context context, int layoutId, List<Requirement> datas, UserInfo userInfo) {
        super(context, layoutId, datas);
        this.userInfo = userInfo;
    }

    @Override
    protected void convert(ViewHolder holder, final Requirement item, int position) {
        // Rounds the corners by 8 px and decodes the image at 300 by 300 px, showing a placeholder
        // until the cover loads.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8))
                .placeholder(R.mipmap.bg_default_fat_long)
                .override(300, 300);
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().apply(options)).load(item.getCover()).into(holder.getImageView(R.id.reqIv));

        holder.setText(R.id.nameTv, item.getTitle());
        holder.setText(R.id.descTv, item.getDigest());
        holder.setText(R.id.endTimeTv, item.getEnd_time());
        holder.setText(R.id.moneyTv, "¥" + item.getAmount());
        holder.setText(R.id.cityTV, "  " + item.getCity_name());
        holder.setText(R.id.lookTv, "  " + item.getPv());
        item.getPay_status();
        int status = item.getStatus();
        Log.e("TAG", "convert: " + item.getId());
        item.getIs_agree();
        ((TextView) holder.getView(R.id.moneyTv)).setTextColor(mContext.getResources().getColor(R.color.color_message_dot11));
        holder.getView(R.id.iv_bg_bao).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_bg_bao1).setVisibility(View.GONE);
        ((TextView) holder.getView(R.id.nameTv)).setTextColor(mContext.getResources().getColor(R.color.app_color_black));
        ((TextView) holder.getView(R.id.descTv)).setTextColor(mContext.getResources().getColor(R.color.app_color_black));

        // Visibility is decided separately from status. A hidden button still gets its background,
        // text and listener below.
        if (item.getIs_owner() == 1) {
            holder.getView(R.id.jiedanTv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.jiedanTv).setVisibility(View.VISIBLE);
        }
        if (status == 7) {
            holder.getView(R.id.jiedanTv).setBackgroundResource(R.drawable.gray_radius_all_fifdp);
            holder.setText(R.id.jiedanTv, "已完成");
            // Both the listener and clickability are cleared, because a recycled row may still
            // carry a listener from a taken or open item.
            holder.getView(R.id.jiedanTv).setOnClickListener(null);
            holder.getView(R.id.jiedanTv).setClickable(false);
        } else if (status > 2 && status <= 6) {
            holder.getView(R.id.jiedanTv).setBackgroundResource(R.drawable.gray_radius_all_fifdp);
            holder.setText(R.id.jiedanTv, "已被接单");

            holder.getView(R.id.jiedanTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new dialog and stores it in mDialog. Both of its buttons
                    // dismiss it only if that stored dialog is showing.
                    mDialog = new OneBtnFatDialog(mContext, "当前需求已有服务商接单啦，请您寻找其他需求进行服务吧～", "好的") {
                        @Override
                        protected void onGo() {
                            if (mDialog.isShowing()) {
                                dismiss();
                            }
                        }

                        @Override
                        protected void onClose() {
                            if (mDialog.isShowing()) {
                                dismiss();
                            }
                        }
                    };
                    mDialog.show();
                }
            });

        } else {
            holder.getView(R.id.jiedanTv).setBackgroundResource(R.drawable.bg_shape_blue_color);
            holder.setText(R.id.jiedanTv, "去抢单");
            holder.getView(R.id.jiedanTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final, so the listener passes this row's own Requirement to the
                    // detail screen.
                    DemandDetailActivity.startDemandDetailActivity(mContext, item);
                }
            });

        }
        // With a null label list, the flow view keeps whatever visibility and chips the row had
        // before. An empty list makes it invisible, but it still takes up space in the layout.
        if (item.getLabel() != null) {
            if (item.getLabel().size() > 0) {
                holder.getView(R.id.flow).setVisibility(View.VISIBLE);
                FlowLayout mFlowLayout = (FlowLayout) holder.getView(R.id.flow);
                // One LayoutParams object, with margins of 0, 5, 10 and 5 px, is shared by every
                // chip in this row.
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mLayoutParams.setMargins(0, 5, 10, 5);
                if (mFlowLayout != null) {
                    // Chips from an earlier bind are removed first; otherwise a recycled row would
                    // add the new labels after the old ones.
                    mFlowLayout.removeAllViews();
                }
                for (int i = 0; i < item.getLabel().size(); i++) {
                    TextView textview = new TextView(mContext);
                    textview.setPadding(15, 6, 15, 6);
                    textview.setTextSize(10);
                    textview.setSingleLine(true);
                    textview.setText(item.getLabel().get(i));
                    textview.setBackgroundResource(R.drawable.bg_shape_blue);
                    textview.setLayoutParams(mLayoutParams);
                    textview.setTextColor(Color.parseColor("#4CAAF5"));

                    mFlowLayout.addView(textview, mLayoutParams);
                }

            } else {
                holder.getView(R.id.flow).setVisibility(View.INVISIBLE);
            }
        }


    }
}
