package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.ui.activity.ClassroomDetailsActivity;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Classroom lessons: cover, title, digest and views. A tap goes to the click listener, or opens the
 * classroom detail when none is set.
 */
public class LessonAdapter extends CommonAdapter<Requirement> {

    private setOnClickListener mClickListener;

    /**
     * type only tells which screen the list sits on; every screen shows the same row.
     */
    public LessonAdapter(Context context, String type) {
        super(context, R.layout.item_shop_lesson, null);
    }

    public void setClickListener(setOnClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected void convert(ViewHolder holder, Requirement item, int position) {
        GlideHelper.loadImg(mContext, item.getCover(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.titleTv, item.getTitle());
        holder.setText(R.id.descTv, item.getDigest());
        holder.setText(R.id.lookTv, item.getPv());
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.OnListener(getDatas(), position);
            } else {
                ClassroomDetailsActivity.startClassroomDetailsActivity(mContext, item.getId());
            }
        });
    }

    public interface setOnClickListener {
        void OnListener(List<Requirement> list, int position);
    }
}
