/*
 * Lists AllCateBean goods categories, each as its title above a three-column grid of its ListBean
 * entries built with AllShopCateAdapter, with an optional header view at position 0. A set header
 * shifts every data index by one, which getItemCount, getItemViewType and getRealPosition all
 * allow for. A click in any inner grid goes to the single OnCateItemCLickListener.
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
import com.norlabex.rabbit.model.AllCateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:商品分类适配器
 *
 */

public class CateShopListAdapter extends RecyclerView.Adapter<CateShopListAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    private View mHeaderView;

    private final Context context;
    private final List<AllCateBean> allCateItemBean;

    public CateShopListAdapter(Context context) {
        this.context = context;
        allCateItemBean = new ArrayList<>();
    }

    /**
     * 设置自定义 HeaderView
     * @param headerView HeaderView 布局
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports the header as an insertion at position 0, pushing every category row down by
        // one.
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
        // The header view is used directly as the holder's view, and no row layout is inflated for
        // it.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The header holder has no title or grid views to fill, so binding ends here.
        if (getItemViewType(position) == TYPE_HEADER) return;

        int realPosition = getRealPosition(holder);
        AllCateBean bean = allCateItemBean.get(realPosition);
        holder.titleTv.setText(bean.getTitle());
        List<AllCateBean.ListBean> list = bean.getList();
        // Building a new layout manager and AllShopCateAdapter on each bind keeps a recycled row
        // from showing the previous category's grid.
        holder.cateGridRlv.setLayoutManager(new GridLayoutManager(context, 3));

        //去掉 id 为 0 的分类
        for (int i = 0;i<list.size();i++){
            AllCateBean.ListBean listBean = list.get(i);
            if(listBean.getId() == 0){
                list.remove(i);
                // Moving i back one step checks again the slot the next entry shifted into. For
                // ids [3, 0, 0] the loop ends with [3].
                i--;
            }
        }
        final AllShopCateAdapter adapter = new AllShopCateAdapter(context, list);
        holder.cateGridRlv.setAdapter(adapter);

        // Only the clicked ListBean is forwarded to the outer listener.
        adapter.setOnItemClickListener((view, viewType, viewHolder, position1, listBean) -> {
            if (onCateItemCLickLIstener != null) {
                onCateItemCLickLIstener.onCateItemCLick(listBean);
            }
        });
    }

    /**
     * 解决 HeaderView 影响 position 的问题
     * @param holder
     * @return
     */
    public int getRealPosition(ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // With a header, layout position 1 is category index 0.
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
        // Two categories with a header give 3 rows.
        return mHeaderView == null ? allCateItemBean.size() : allCateItemBean.size() + 1;
    }



    public void setDatas(List<AllCateBean> list) {
        allCateItemBean.clear();
        // Each category's inner list stays the caller's object, so removals during binding also
        // reach the caller's beans.
        allCateItemBean.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        RecyclerView cateGridRlv;

        public ViewHolder(View view) {
            super(view);
            // Lookups are skipped for the header, so its titleTv and cateGridRlv stay null.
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
        void onCateItemCLick(AllCateBean.ListBean item);
    }
}
