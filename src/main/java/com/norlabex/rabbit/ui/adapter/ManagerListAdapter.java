/*
 * Binds ManagerListBean entries into rows of a layout chosen by the caller. Each row shows the
 * avatar via GlideHelper with a default head image, the name, digest and position texts, up to
 * three category tags built as TextViews inside a FlowLayout, and a choose button. Tapping the
 * button reports the entry's id and bound position to the Click set through setClick.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ManagerListBean;
import com.norlabex.rabbit.utils.GlideHelper;
import com.norlabex.rabbit.views.FlowLayout;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ManagerListAdapter extends CommonAdapter<ManagerListBean> {
    /**
     * Must be set before any choose button is tapped, because the click handler calls it without a
     * null check.
     */
    public Click mClick;

    public ManagerListAdapter(Context context, int layoutId, List<ManagerListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final ManagerListBean managerListBean, final int position) {
        //图片
        GlideHelper.loadImg(mContext, managerListBean.getAvatar(), R.mipmap.default_hearimg, viewHolder.getImageView(R.id.imageIv));
        viewHolder.setText(R.id.nameTv, managerListBean.getName());
        viewHolder.setText(R.id.descTv, managerListBean.getDigest());
        viewHolder.setText(R.id.professionTv, managerListBean.getPosition());
        // getCate_name() must return a non-null list; an empty one hides the flow.
        if (managerListBean.getCate_name().size() > 0) {
            viewHolder.getView(R.id.flow).setVisibility(View.VISIBLE);
            FlowLayout ll = (FlowLayout) viewHolder.getView(R.id.flow);
            // All tags share this one params object: a 15px right margin and no other margins.
            LinearLayout.LayoutParams paramsn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsn.setMargins(0, 0, 15, 0);
            if (ll != null) {
                // A recycled row still holds the previous entry's tags, so they are cleared before
                // the new ones are added.
                ll.removeAllViews();
            }
            // Caps the tag count at three, so five categories give three tags and two give two.
            for (int j = 0; j < (managerListBean.getCate_name().size() >= 3 ? 3 : managerListBean.getCate_name().size()); j++) {
                TextView tv = new TextView(mContext);
                tv.setPadding(15, 6, 15, 6);
                // setPadding takes pixels, while setTextSize(10) is in sp.
                tv.setTextSize(10);
                tv.setSingleLine(true);
                tv.setText(managerListBean.getCate_name().get(j));
                tv.setBackgroundResource(R.drawable.bg_manager_cate);
                tv.setLayoutParams(paramsn);
                tv.setTextColor(Color.parseColor("#0092FF"));
                ll.addView(tv, paramsn);
            }
        } else {
            viewHolder.getView(R.id.flow).setVisibility(View.GONE);
        }
        //选择
        viewHolder.getView(R.id.btn_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onItemClick(managerListBean.getId(), position);
            }
        });
    }

    public interface Click {
        void onItemClick(int id, int position);
    }

    public void setClick(Click mClick) {
        this.mClick = mClick;
    }
}
