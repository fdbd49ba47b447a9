/*
 * Binds ProPerson entries as rows showing a name and a delete icon. Taps on the icon go to an
 * OnDelBtnClickListener with that row's person. The isOwer value given at construction decides for
 * the whole list whether the icons appear.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ProPerson;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ProPersonAdapter extends CommonAdapter<ProPerson> {

    private final int is_ower;
    private OnDelBtnClickListener onDelBtnClickListener;

    public ProPersonAdapter(Context context, int layoutId, List<ProPerson> datas, int isOwer) {
        super(context, layoutId, datas);
        this.is_ower = isOwer;
    }

    @Override protected void convert(ViewHolder holder, ProPerson person, int position) {
        holder.setText(R.id.nameTv, person.getU_name());
        // Only the value 1 shows the icon; any other value hides it. A hidden icon cannot receive
        // the tap wired below.
        if (is_ower == 1) {
            holder.getView(R.id.delBtnIv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.delBtnIv).setVisibility(View.GONE);
        }
        holder.getView(R.id.delBtnIv).setOnClickListener(v -> {
            if (onDelBtnClickListener != null) onDelBtnClickListener.onDelBtnClick(person);
        });
    }

    public void setOnDelBtnClickListener(OnDelBtnClickListener onDelBtnClickListener) {
        this.onDelBtnClickListener = onDelBtnClickListener;
    }

    public interface OnDelBtnClickListener {
        void onDelBtnClick(ProPerson person);
    }
}
