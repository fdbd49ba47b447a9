/*
 * Binds each Programm to a list row. It loads the row image with Glide and fills in the name and
 * digest. It tints pinned rows grey, turns the numeric status into a text label, and shows a badge
 * with the new-progress count. Three listener fields hold callbacks that a host sets through the
 * setters, typed by the interfaces declared at the end.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Programm;
import com.norlabex.rabbit.utils.Log;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ProgrammListAdapter extends CommonAdapter<Programm> {
    private OnProrammSpeedBtnClickListener onProgrammBtnClickListener;
    private OnLookHtBtnClickListener onLookHtBtnClickListener;
    private OnProManageBtnClickListener onProManageBtnClickListener;

    public ProgrammListAdapter(Context mContext, int mLayoutId, List<Programm> mDatas) {
        super(mContext, mLayoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, Programm programm, int position) {
        // Logs every bound item at error level under a fixed tag, so scrolling produces one log
        // line for each row that is bound.
        Log.e("ssssssss",programm.toString());
        Glide.with(mContext).load(programm.getImage_path()).into(holder.getImageView(R.id.reqIv));
        holder.setText(R.id.nameTv, programm.getProject_name());
        holder.setText(R.id.descTv, programm.getDigest());
        RelativeLayout bothRl = holder.getView(R.id.bothRl);
        // A top value of 99 marks a pinned item. Both branches set a color because a recycled row
        // would otherwise keep the background of the item it showed before.
        if (programm.getTop()==99){
            holder.itemView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Status 0, 1 and 2 each map to a fixed label. Any other value leaves the text empty,
        // which also clears the label a recycled row was showing.
        int status = programm.getStatus();
        String state = "";
        if (status==0){
            state = "未审核";
        }else if (status==1){
            state = "进行中";
        }else if (status==2){
            state = "已结束";
        }
        holder.setText(R.id.shenheTv,state);


        // The badge is hidden when the count is 0 and otherwise shows the number, e.g. a count of
        // 3 displays "3". The int is turned into a String by concatenating it with an empty
        // string.
        holder.getView(R.id.speedHint).setVisibility(programm.getHas_new_speed()==0?View.GONE:View.VISIBLE);
        holder.setText(R.id.speedHint,programm.getHas_new_speed()+"");

    }


    /**
     * Stores the callback. A later call simply overwrites the earlier one, and null is accepted as
     * given.
     */
    public void setOnProgrammBtnClickListener(OnProrammSpeedBtnClickListener onProgrammBtnClickListener) {
        this.onProgrammBtnClickListener = onProgrammBtnClickListener;
    }

    public void setOnLookHtBtnClickListener(OnLookHtBtnClickListener onLookHtBtnClickListener) {
        this.onLookHtBtnClickListener = onLookHtBtnClickListener;
    }

    public void setOnProManageBtnClickListener(OnProManageBtnClickListener onProManageBtnClickListener) {
        this.onProManageBtnClickListener = onProManageBtnClickListener;
    }

    public interface OnProrammSpeedBtnClickListener {
        void onProgrammBtnClick(Programm programm);
    }

    /**
     * Callbacks for item actions. onDing and onCancelTop receive an int id alongside the item.
     */
    public interface OnLookHtBtnClickListener {
        void onLookHtBtnClick(Programm programm);

        void onProgrammExitClick(Programm programm);

        void onDing(Programm programm,int id);

        void onCancelTop(Programm programm,int id);

    }

    public interface OnProManageBtnClickListener {
        void onProManageBtnClick(Programm programm);
    }


}
