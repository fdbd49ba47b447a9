/*
 * Binds MemberCenterRelevantBean items into rows of the given layout using BaseQuickAdapter's
 * chained helper setters for the interest name, the introduction text and the cover image.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MemberCenterRelevantBean;

import java.util.List;

/**
 * 会员中心右侧的权益列表
 **/
public class MemberRightAdapter extends BaseQuickAdapter<MemberCenterRelevantBean, BaseViewHolder> {
    public MemberRightAdapter(int layoutResId, @Nullable List<MemberCenterRelevantBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MemberCenterRelevantBean item) {
        // getInterest_cover() goes to setImageResource, so it must hold a drawable resource id and
        // not a URL.
        helper.setText(R.id.tv_member_interest_name, item.getInterest_name())
                .setText(R.id.tv_member_interest_introduce, item.getInterest_introduce())
                .setImageResource(R.id.iv_member_interest_cover, item.getInterest_cover());
    }
}
