/*
 * Binds demand entries to list rows: the creation time, the content text and a four-column nested
 * image grid. The image strings control whether the grid and the divider view vi are shown. For
 * each non-empty string, a fresh AccessoriesImageAdapter3 and GridLayoutManager are put on the
 * row's grid. A tag on the grid stops the spacing decoration from being added again when a
 * recycled row is rebound.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DemandBean;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class AddRequirmentAdapter extends CommonAdapter<DemandBean.DemandInfo> {

    public AddRequirmentAdapter(Context context, int layoutId, List<DemandBean.DemandInfo> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, DemandBean.DemandInfo jobList, int position) {
        Log.e("hbccb","convert: "+jobList);
        // Concatenating with an empty string turns a null value into the text "null" instead of
        // failing.
        holder.setText(R.id.addRequirmenttime, ""+jobList.getCreated_at());

        holder.setText(R.id.addRequirmentDesc, ""+jobList.getContent());
        RecyclerView recyclerView=holder.getView(R.id.imageListRlv);
        if (jobList.getImgs()!=null){
            // Every image entry resets the visibility, so the last entry decides. If its string is
            // empty, the grid is hidden. If getImgs() is null, the grid is hidden and cleared.
            for (int i = 0; i < jobList.getImgs().size(); i++) {
                Log.e("hbccb","convert: "+jobList.getImgs().size());
                if (jobList.getImgs().get(i).length()==0){
                    recyclerView.setVisibility(View.GONE);
                    holder.getView(R.id.vi).setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    holder.getView(R.id.vi).setVisibility(View.VISIBLE);
                    if (jobList.getImgs() != null) {
                        // The adapter gets the whole image list, empty strings included, not just
                        // the current entry. It is rebuilt for each non-empty entry, so three
                        // non-empty images create three adapters and the last one stays set.
                        AccessoriesImageAdapter3 accessoriesImageAdapter3 = new AccessoriesImageAdapter3(mContext, jobList.getImgs());
                        // addItemDecoration appends rather than replaces, so the decoration is added
                        // only once per grid view and marked with a tag.
                        if (recyclerView.getTag(R.id.imageListRlv) == null) {
                            recyclerView.addItemDecoration(new            SpacesItemDecoration(30, 10));
                            recyclerView.setTag(R.id.imageListRlv, Boolean.TRUE);
                        }
                        // Four images per grid row.
                        GridLayoutManager manager = new     GridLayoutManager(mContext, 4);
                        // 设置布局管理器
                        recyclerView.setLayoutManager(manager);
                        // 设置adapter
                        recyclerView.setAdapter(accessoriesImageAdapter3);
                    }
                }

            }
        } else {
            recyclerView.setVisibility(View.GONE);
            holder.getView(R.id.vi).setVisibility(View.GONE);
            // Removing the adapter stops a recycled row from showing the previous item's images.
            recyclerView.setAdapter(null);
        }
    }
}
