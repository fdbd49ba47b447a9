/*
 * Binds the progress entries of a project to timeline rows. The single row whose position equals
 * thisPosition is highlighted with a red dot and marker. Each row gets a three-column grid of its
 * images, the author's avatar, name, time and date, and a vertical list of its comments. Tapping
 * an image opens a pager activity at that image, and tapping the comment link opens a bottom
 * dialog for that entry's id.
 */
package com.norlabex.rabbit.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ProjectSpeed;
import com.norlabex.rabbit.ui.activity.ViewPagerImageActivity;
import com.norlabex.rabbit.views.ProCommentBottomDialog;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ProjectSpeedListAdapter extends CommonAdapter<ProjectSpeed.SpeedListBean> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setThisPosition changes it. The setter does not notify the adapter, so rows already on
     * screen only redraw after the caller refreshes the adapter.
     */
    private int thisPosition;
    private View footView;

    public int getthisPosition(){
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * Takes an Activity because the comment click later casts mContext to FragmentActivity to
     * reach its support fragment manager. The activity passed in must therefore be a
     * FragmentActivity for the dialog to open.
     */
    public ProjectSpeedListAdapter(Activity mContext, int mLayoutId, List<ProjectSpeed.SpeedListBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
    }



    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(ViewHolder holder, ProjectSpeed.SpeedListBean projectSpeed, int position) {

        // Both branches set the background, the dot and the marker, so a recycled row that was
        // highlighted is reset when it is bound to another position.
        if (position == getthisPosition())
        {
            holder.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            holder.getView(R.id.dot).setBackgroundResource(R.mipmap.icon_pro_dot_red);
            holder.getView(R.id.view_red).setVisibility(View.VISIBLE);
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.getView(R.id.dot).setBackgroundResource(R.mipmap.icon_pro_dot1);
            holder.getView(R.id.view_red).setVisibility(View.GONE);
        }
        List<ProjectSpeed.SpeedListBean.ImgsBean> imgsBeans = projectSpeed.getImgs();



            // A new grid adapter and layout manager are installed on every bind, so a recycled row
            // shows only this entry's images. The grid has three columns.
            RecyclerView recyclerView = holder.getView(R.id.imageListRlv);
            ProjectImageAdapter mAdapter = new ProjectImageAdapter(mContext,R.layout.item_project_image,imgsBeans);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mAdapter);
            // The lambda captures the projectSpeed from this bind. It passes the tapped index pos
            // and the whole entry to the viewer activity.
            mAdapter.setOnItemClickListener((parent, view,hold , pos, data)-> {

                Intent intent = new Intent(mContext, ViewPagerImageActivity.class);
                intent.putExtra("position",pos);
                intent.putExtra("list",projectSpeed);
                mContext.startActivity(intent);
            });




        holder.setText(R.id.descTv,projectSpeed.getContent());
        // Makes a placeholder and center crop the default options for this request manager, then
        // loads the avatar with them.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head)
                .centerCrop()).load(projectSpeed.getAvatar()).into(holder.getImageView(R.id.headerIv));
        holder.setText(R.id.nameTv,projectSpeed.getU_name());
        holder.setText(R.id.timeTv,projectSpeed.getTime());
        holder.setText(R.id.dateTv,projectSpeed.getDate());


        // The dialog gets the entry id under "sp_id" through its arguments bundle, so each dialog
        // is tied to the row that was tapped.
        holder.getView(R.id.commentTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("sp_id",projectSpeed.getId());
                ProCommentBottomDialog proCommentBottomDialog = new ProCommentBottomDialog();
                proCommentBottomDialog.setArguments(bundle);
                proCommentBottomDialog.show(((FragmentActivity) mContext).getSupportFragmentManager());
            }
        });

        List<ProjectSpeed.SpeedListBean.CommentListBean> list = projectSpeed.getComment_list();

        // The entry's comment list is handed straight to a new vertical adapter on each bind,
        // replacing whatever list the recycled row held.
        ProCommentAdapter adapter = new ProCommentAdapter(mContext,R.layout.item_pro_comment,list);
        RecyclerView comment = holder.getView(R.id.commentRlv);
        comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        comment.setAdapter(adapter);

    }

}
