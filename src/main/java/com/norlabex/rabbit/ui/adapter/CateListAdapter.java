/*
 * Lists AllCateItemBean groups, each as a title above a three-column grid of its RequirementCate
 * entries built with AllRequirementCateAdapter, with an optional header view at position 0. When a
 * header is set, every data index shifts by one, and getItemCount, getItemViewType and
 * getRealPosition all account for that. Clicks inside any inner grid go to the single
 * OnCateItemCLickListener.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateItemBean;
import com.norlabex.rabbit.model.RequirementCate;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:需求分类内容适配器
 *
 */

public class CateListAdapter extends RecyclerView.Adapter<CateListAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    private View mHeaderView;

    private final Context context;
    private final List<AllCateItemBean> allCateItemBean;

    public CateListAdapter(Context context) {
        this.context = context;
        allCateItemBean = new ArrayList<>();
    }

    /**
     * 设置自定义 HeaderView
     * @param headerView HeaderView 布局
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports the header as an item inserted at position 0, which moves every group row down
        // by one.
        notifyItemInserted(0);
    }

    /**
     * 获取 HeaderView
     * @return HeaderView
     */
    public View getHeaderView() {
        return mHeaderView;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header view is wrapped as it is instead of inflating a row layout.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The header holder has no title or grid views, so binding stops here.
        if (getItemViewType(position) == TYPE_HEADER) return;

        int realPosition = getRealPosition(holder);
        AllCateItemBean bean = allCateItemBean.get(realPosition);
        holder.titleTv.setText(bean.getName());
        List<RequirementCate> list = bean.getList();

        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the grid of the group it showed before.
        holder.cateGridRlv.setLayoutManager(new GridLayoutManager(context, 3));
        //去掉 id 为 0 的分类
        for (int i = 0;i<list.size();i++){
            RequirementCate requirementCate = list.get(i);
            if(requirementCate.getId() == 0){
                list.remove(i);
                // Stepping i back makes the loop check again the index that the next entry has
                // just moved into. For ids [0, 0, 5] the list becomes [5] after three checks.
                i--;
            }
        }
        final AllRequirementCateAdapter adapter = new AllRequirementCateAdapter(context, list);
        holder.cateGridRlv.setAdapter(adapter);

        // Only the clicked RequirementCate is passed on to the outer listener, and the other
        // callback arguments are dropped.
        adapter.setOnItemClickListener((view, viewType, viewHolder, position1, requirementCate) -> {
            if (onCateItemCLickLIstener != null) {
                onCateItemCLickLIstener.onCateItemCLick(requirementCate);
            }
        });
    }

    /**
     * 解决 HeaderView 影响 position 的问题
     * @param holder
     * @return
     */
    public int getRealPosition(ViewHolder holder) {
        // With a header, layout position 2 maps to group index 1.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }

        if (position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // With a header and three groups this returns 4.
        return mHeaderView == null ? allCateItemBean.size() : allCateItemBean.size() + 1;
    }



    public void setDatas(List<AllCateItemBean> list) {
        // The groups are copied into this adapter's own list, but each group's inner list is still
        // the caller's object, so the id-0 removal in onBindViewHolder changes the caller's data
        // too.
        allCateItemBean.clear();
        allCateItemBean.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        RecyclerView cateGridRlv;

        public ViewHolder(View view) {
            super(view);
            // The header holder skips the lookups, leaving titleTv and cateGridRlv null.
            if (view == mHeaderView) {
                return;
            }

            titleTv = view.findViewById(R.id.titleTv);
            cateGridRlv = view.findViewById(R.id.cateGridRlv);
        }
    }

    private OnCateItemCLickListener onCateItemCLickLIstener;

    public void setOnCateItemCLickLIstener(OnCateItemCLickListener onCateItemCLickLIstener) {
        this.onCateItemCLickLIstener = onCateItemCLickLIstener;
    }

    public interface OnCateItemCLickListener {
        void onCateItemCLick(RequirementCate item);
    }
}
