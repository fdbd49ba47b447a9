/*
 * Renders one row per daily task: title, reward text, a logo loaded with Glide, and an action
 * button styled from two fields of the item. The task status sets the first styling, then the
 * completion status may override it, so the order of the two blocks in convert matters. Claim taps
 * go to the host through the getIntegral callback set with setGetIntegral, while navigation taps
 * start activities directly from the adapter's context.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.IntegralPoints;
import com.norlabex.rabbit.ui.activity.AllCategoryActivity;
import com.norlabex.rabbit.ui.activity.AllVideosActivity;
import com.norlabex.rabbit.ui.activity.CommunityActivity;
import com.norlabex.rabbit.ui.activity.HotRequirementActivity;
import com.norlabex.rabbit.ui.activity.PublishDemandActivity;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class TodayTaskAdapter extends CommonAdapter<IntegralPoints.ActivityBean> {
    /**
     * Both claim listeners call this directly, so it must be set before a user taps a button that
     * has a claim listener.
     */
    public getIntegral mGetIntegral;

    public TodayTaskAdapter(Context context, int layoutId, List<IntegralPoints.ActivityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final IntegralPoints.ActivityBean integralPoints, int position) {
        holder.setText(R.id.title, integralPoints.getTypeName());
        holder.setText(R.id.awardTv, integralPoints.getTypeInfo());
        Glide.with(mContext).load(integralPoints.getLogo()).into(holder.getImageView(R.id.image));
        final TextView btn = holder.getView(R.id.btn);
        // Status 1 means actionable: red gradient with white text; any other status gets the gray
        // outlined look.
        btn.setBackground(integralPoints.getStatus() == 1 ? mContext.getResources().getDrawable(R.drawable.shape_ec2f13_gradient_12dp) : mContext.getResources().getDrawable(R.drawable.shape_white_stroke_999999_1dp_12dp));
        btn.setTextColor(integralPoints.getStatus() == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#999999"));
        btn.setText(integralPoints.getButton());
        // Rows are recycled, so the listener from a previously bound task is cleared first;
        // otherwise a gray button could still fire an old action.
        btn.setOnClickListener(null);
        if (integralPoints.getStatus() == 1) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the task type, whereas the completion-status-4 branch passes the task
                    // id to the same method.
                    mGetIntegral.getIntegrals(integralPoints.getType());
                }
            });

        }
        // Completion status 1 or 3 overrides the status styling with a gray, unclickable button
        // reading 已完成 (completed), even when status was 1.
        if (integralPoints.getCompletion_status() == 1 || integralPoints.getCompletion_status() == 3) {
            btn.setBackgroundResource(R.drawable.shape_white_stroke_999999_1dp_12dp);
            btn.setTextColor(Color.parseColor("#999999"));
            btn.setText("已完成");
            btn.setOnClickListener(null);
        } else if (integralPoints.getCompletion_status() == 2) {
            // Completion status 2 keeps the styling chosen above but replaces the listener with
            // navigation picked by location type 1 to 5; any other location type makes the tap do
            // nothing.
            holder.getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (integralPoints.getLocation_type() == 1) {
                        PublishDemandActivity.startPublishDemandActivity(mContext, null, null);
                    } else if (integralPoints.getLocation_type() == 2) {
                        HotRequirementActivity.startHotRequirementActivity(mContext, 0, null);
                    } else if (integralPoints.getLocation_type() == 3) {
                        AllCategoryActivity.startSelectRequirementsActivity(mContext);
                    } else if (integralPoints.getLocation_type() == 4) {
                        Intent intent = new Intent(mContext, CommunityActivity.class);
                        mContext.startActivity(intent);
                    } else if (integralPoints.getLocation_type() == 5) {
                        Intent intent = new Intent(mContext, AllVideosActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else if (integralPoints.getCompletion_status() == 4) {
            // Completion status 4 forces a blue button reading 领取 (claim) that forwards the task
            // id; any other completion value leaves the status styling and listener as they were.
            btn.setBackgroundResource(R.drawable.bg_shape_blue_color);
            btn.setTextColor(Color.parseColor("#ffffff"));
            btn.setText("领取");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGetIntegral.getIntegrals(integralPoints.getId());
                }
            });
        }
    }

    public interface getIntegral {
        void getIntegrals(int type);
    }

    public void setGetIntegral(getIntegral getIntegral) {
        mGetIntegral = getIntegral;

    }
}
