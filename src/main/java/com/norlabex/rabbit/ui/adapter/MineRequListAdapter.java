/*
 * Binds Requirement entries into list rows showing the cover, title, digest, end time, amount,
 * city, view count and tags. Each row also has one action button, jiedanTv, whose text, background
 * and click handler depend on the approval flag, the status and the list type. Button actions open
 * a RobberyDemandDialog whose onclick hook calls cancelDemand or finishService on the OnClick set
 * via setOnClick, then rebinds the row with notifyItemChanged. Rows are recycled, so both approval
 * branches set the button's click listener and the text colours afresh.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.views.FlowLayout;
import com.norlabex.rabbit.views.RobberyDemandDialog;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class MineRequListAdapter extends CommonAdapter<Requirement> {
    /**
     * Every dialog hook calls this directly, so it must be set before a user confirms a dialog.
     */
    public OnClick mOnClick;
    /**
     * Compared with 1 to pick the owner's view of a row; any other value gives the taker's view
     * with 完成服务 actions.
     */
    private final int type;

    public MineRequListAdapter(Context context, int layoutId, List<Requirement> datas, int type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final Requirement requirement, final int position) {

        // RoundedCorners uses an 8 pixel radius, and override makes Glide decode the image at
        // 300x300 whatever the view size.
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundedCorners(8))
                .placeholder(R.mipmap.bg_default_fat_long)
                .override(300, 300);

        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().apply(options))
                .load(requirement.getCover())
                .into(viewHolder.getImageView(R.id.reqIv));
        viewHolder.setText(R.id.nameTv, requirement.getTitle());
        viewHolder.setText(R.id.descTv, requirement.getDigest());
        viewHolder.setText(R.id.endTimeTv, requirement.getEnd_time());
        // The amount gets the yuan sign, so 50 shows as ￥50; some status branches below overwrite
        // this text.
        viewHolder.setText(R.id.moneyTv, "￥" + requirement.getAmount());

        viewHolder.setText(R.id.cityTV, "  " + requirement.getCity_name());
        viewHolder.setText(R.id.lookTv, "  " + requirement.getPv());
        int status = requirement.getStatus();
        // Made visible up front because status 2 rows hide it and the holder may be reused.
        viewHolder.getView(R.id.jiedanTv).setVisibility(View.VISIBLE);
        // An is_agree of 99 is the approved case; any other value falls to the pending-review
        // branch below.
        if (requirement.getIs_agree() == 99) {
            ((TextView) viewHolder.getView(R.id.moneyTv)).setTextColor(mContext.getResources().getColor(R.color.color_message_dot11));
            viewHolder.getView(R.id.iv_bg_bao).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.iv_bg_bao1).setVisibility(View.GONE);
            ((TextView) viewHolder.getView(R.id.nameTv)).setTextColor(mContext.getResources().getColor(R.color.app_color_black));
            ((TextView) viewHolder.getView(R.id.descTv)).setTextColor(mContext.getResources().getColor(R.color.app_color_black));
            viewHolder.getView(R.id.relative_add).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.jiedanTv).setVisibility(View.VISIBLE);
            // Clears any cancel or finish handler left by an earlier row, so states that set no
            // handler leave the button inert.
            viewHolder.getView(R.id.jiedanTv).setOnClickListener(null);
            // Statuses up to 2 get the cancel dialog in the owner's list (type 1) only: a taker's
            // row reads 完成服务 and must not cancel the owner's demand. For status 2 the button is
            // then hidden further down, so only statuses below 2 can tap it.
            if (status <= 2 && type == 1) {
                viewHolder.getView(R.id.jiedanTv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RobberyDemandDialog robberyDemandDialog = new RobberyDemandDialog(mContext, "确定要取消这条需求么?") {
                            @Override
                            protected void onclick() {
                                mOnClick.cancelDemand(requirement.getId());
                                notifyItemChanged(position);
                            }
                        };
                        robberyDemandDialog.show();
                    }
                });
            }
            //状态 3~6：type 为 1 时显示已接单，否则可以完成服务
            if (status > 2 && status <= 6) {
                if (type == 1) {
                    viewHolder.setText(R.id.jiedanTv, "已接单");
                    viewHolder.getView(R.id.jiedanTv).setBackgroundResource(R.drawable.gray_radius_all_fifdp);
                } else {
                    viewHolder.setText(R.id.jiedanTv, "完成服务");
                    viewHolder.getView(R.id.jiedanTv).setBackgroundResource(R.drawable.bg_shape_blue_color);
                    viewHolder.getView(R.id.jiedanTv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RobberyDemandDialog robberyDemandDialog = new RobberyDemandDialog(mContext, "请确保已为客户完成服务") {
                                @Override
                                protected void onclick() {
                                    mOnClick.finishService(requirement.getId());
                                    notifyItemChanged(position);
                                }
                            };
                            robberyDemandDialog.show();
                        }
                    });
                }
            } else if (status == 2) {
                viewHolder.setText(R.id.moneyTv, "已取消");
                viewHolder.getView(R.id.jiedanTv).setVisibility(View.GONE);


            } else if (status == 7) {
                viewHolder.setText(R.id.jiedanTv, "已完成");
                viewHolder.getView(R.id.jiedanTv).setBackgroundResource(R.drawable.gray_radius_all_fifdp);

            } else {
                if (type == 1) {
                    viewHolder.setText(R.id.jiedanTv, "取消需求");
                } else {
                    viewHolder.setText(R.id.jiedanTv, "完成服务");
                }
                viewHolder.getView(R.id.jiedanTv).setBackgroundResource(R.drawable.bg_shape_blue_color);
            }
        }
        //待审查
        else {
            viewHolder.getView(R.id.jiedanTv).setVisibility(View.VISIBLE);
            // Pending rows use the amount text to show their review state, so the amount itself is
            // not shown.
            TextView textView = (TextView) viewHolder.getView(R.id.moneyTv);
            if (status == 2) {
                textView.setText("已取消");
                viewHolder.getView(R.id.jiedanTv).setVisibility(View.GONE);
            } else {
                textView.setText("待审核");
                viewHolder.setText(R.id.jiedanTv, "取消需求");
            }
            textView.setTextColor(mContext.getResources().getColor(R.color.color_edit_text));
            viewHolder.getView(R.id.iv_bg_bao).setVisibility(View.GONE);
            // Swaps the marker images, greys the title and digest, and hides relative_add.
            viewHolder.getView(R.id.iv_bg_bao1).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.getView(R.id.descTv)).setTextColor(mContext.getResources().getColor(R.color.font_gray2_alpha1));
            ((TextView) viewHolder.getView(R.id.nameTv)).setTextColor(mContext.getResources().getColor(R.color.font_gray2_alpha1));
            viewHolder.getView(R.id.relative_add).setVisibility(View.GONE);
            // Any pending row, whatever its type, can cancel through the dialog. On status 2 the
            // button is hidden, so it cannot be tapped.
            viewHolder.getView(R.id.jiedanTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RobberyDemandDialog robberyDemandDialog = new RobberyDemandDialog(mContext, "确定要取消这条需求么?") {
                        @Override
                        protected void onclick() {
                            mOnClick.cancelDemand(requirement.getId());
                            notifyItemChanged(position);
                        }
                    };
                    robberyDemandDialog.show();
                }
            });
        }
        //标签
        if (requirement.getLabel() != null) {
            if (requirement.getLabel().size() > 0) {
                viewHolder.getView(R.id.flow).setVisibility(View.VISIBLE);
                FlowLayout ll = (FlowLayout) viewHolder.getView(R.id.flow);
                LinearLayout.LayoutParams paramsn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // All tags share this one params object: 5px top and bottom margins and a 10px
                // right margin.
                paramsn.setMargins(0, 5, 10, 5);
                if (ll != null) {
                    // Clears the tags from an earlier binding of this recycled row.
                    ll.removeAllViews();
                }
                // Every label becomes a tag, with no cap on the count.
                for (int j = 0; j < requirement.getLabel().size(); j++) {
                    TextView tv = new TextView(mContext);
                    tv.setPadding(15, 6, 15, 6);
                    tv.setTextSize(10);
                    tv.setSingleLine(true);
                    tv.setText(requirement.getLabel().get(j));
                    tv.setBackgroundResource(R.drawable.bg_shape_blue);
                    tv.setLayoutParams(paramsn);
                    tv.setTextColor(Color.parseColor("#4CAAF5"));
                    ll.addView(tv, paramsn);
                }
            } else {
                viewHolder.getView(R.id.flow).setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Receives the requirement id after the user confirms a dialog. The adapter then only rebinds
     * the row, so what the row shows next comes from the Requirement in the list.
     */
    public interface OnClick {
        void cancelDemand(int id);

        void finishService(int id);
    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }
}
