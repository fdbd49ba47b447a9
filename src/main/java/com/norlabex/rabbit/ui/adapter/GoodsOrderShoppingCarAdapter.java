/*
 * Feeds an expandable list with one group per order entry, headed by the company name, and exactly
 * one child under each group. The child shows that same entry's goods cover, name, spec, freight,
 * price, quantity and subtotal. Rows are reused through holders kept in the view tag. The plus and
 * minus buttons change buy_number on the entry in place and post the whole list on the default
 * EventBus. The row text is not redrawn by the adapter at that moment; new counts appear once the
 * adapter is notified again, for example through setData.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jianke.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.bean.GoodsOrderDetailBean;
import com.norlabex.rabbit.model.GoodsDetail;
import com.norlabex.rabbit.model.Sku;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsOrderShoppingCarAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Held by reference, not copied: the click handlers change its entries and post this same list
     * object.
     */
    private List<GoodsOrderDetailBean> data;
    /**
     * Last quantity written by either click handler, shared across all rows.
     */
    private int goodsNumber;
    private int enterType;

    public GoodsOrderShoppingCarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and notifies, so the list view re-queries counts and rebinds
     * visible rows.
     */
    public void setData(List<GoodsOrderDetailBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Same as the one-argument form, but also records enterType before notifying.
     */
    public void setData(List<GoodsOrderDetailBean> data, int enterType) {
        this.data = data;
        this.enterType = enterType;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null or empty list yields zero groups, which keeps the list view from calling the
        // data.get paths below.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No bounds check; positions come from the list view and stay below getGroupCount.
        return data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds returns false, so the list view does not rely
        // on them across data changes.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // A new view gets a holder stored in its tag; a recycled convertView is expected to carry
        // a GroupViewHolder from this same layout.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_orderforgoods_car_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        GoodsOrderDetailBean goodsOrderDetailBean = data.get(groupPosition);
        goodsOrderDetailBean.getCompany().getId();
        // getCompany must not return null. A null name writes an empty string, so a recycled
        // header does not keep the previous store's name.
        String company_name = goodsOrderDetailBean.getCompany().getCompany_name();
        if (company_name != null) {
            groupViewHolder.tvStoreName.setText(company_name);
        } else
            groupViewHolder.tvStoreName.setText("");
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child whenever data is non-empty; getChild returns the
        // group's own entry, ignoring childPosition.
        if (data != null && data.size() > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same tag-based reuse as getGroupView, using the child layout and ChildViewHolder.
        ChildViewHolder childViewHolder = null;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_orderforgoods_car_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // getGood must not return null; cover, name and cost price all come from it.
        GoodsDetail good = data.get(groupPosition).getGood();
        String cover = good.getCover();
        good.getId();
        String goodsName = good.getName();
        String costPrice = good.getCost_price();
        int buyNumber = data.get(groupPosition).getBuy_number();
        Sku sku = data.get(groupPosition).getSku();
        // With no Sku the spec line reads 规格：默认; otherwise it reads 规格： followed by the Sku's attr
        // text.
        if (sku == null) {
            childViewHolder.standard.setText("规格：" + "默认");
        } else {
            childViewHolder.standard.setText("规格：" + sku.getAttr());
        }
        String goods_freight = data.get(groupPosition).getGoods_freight();
        // The check is textual: "0.00" shows 包邮, "5.00" shows ¥5.00, and "0" shows ¥0. A null or
        // empty freight leaves the postage text unchanged.
        if (!TextUtils.isEmpty(goods_freight)) {
            if (TextUtils.equals("0.00", goods_freight)) {
                childViewHolder.postage_num_tv.setText("包邮");
            } else {
                childViewHolder.postage_num_tv.setText("¥" + goods_freight);
            }
        }
        Glide.with(context).load(cover).into(childViewHolder.ivPhoto);
        childViewHolder.tvName.setText(TextUtils.isEmpty(goodsName) ? "" : goodsName);
        childViewHolder.tv_price.setText(TextUtils.isEmpty(costPrice) ? "" : costPrice);
        // For a count of 3 this gives x3, 3 and 共3件. Zero or a negative count blanks the first and
        // third and shows 0.
        if (buyNumber > 0) {
            childViewHolder.tv_numbar.setText("x" + buyNumber);
            childViewHolder.tv_number.setText(buyNumber + "");
            childViewHolder.total.setText("共" + buyNumber + "件");
        } else {
            childViewHolder.tv_numbar.setText("");
            childViewHolder.tv_number.setText("0");
            childViewHolder.total.setText("");
        }

        // Subtotal text comes straight from the entry's total_amount; empty or null shows blank.
        if (!TextUtils.isEmpty(data.get(groupPosition).getTotal_amount())) {
            childViewHolder.tv_Xiaoji.setText(data.get(groupPosition).getTotal_amount());
        } else {
            childViewHolder.tv_Xiaoji.setText("");
        }
        //这里需要做商品的加减
        childViewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count from the entry, not from the displayed text, and has no upper
                // limit: 2 becomes 3.
                int increased = data.get(groupPosition).getBuy_number() + 1;
                goodsNumber = increased;
                // After writing the count back, the whole list is posted on the default EventBus;
                // the row text here is left as it was.
                data.get(groupPosition).setBuy_number(goodsNumber);
                //加完之后要做的操作

                EventBus.getDefault().post(data);
            }
        });

        childViewHolder.tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower limit is 1: a count of 2 becomes 1 and is posted; at 1 or below a
                // toast is shown and nothing is changed or posted.
                int buy_number = data.get(groupPosition).getBuy_number();
                if (buy_number > 1) {
                    int decreased = buy_number - 1;
                    goodsNumber = decreased;
                    data.get(groupPosition).setBuy_number(goodsNumber);
                    //减完之后要做的操作
                    EventBus.getDefault().post(data);
                } else {
                    //不能操作
                    ToastUtil.showToast(context, "商品不能再减少了");
                }
            }
        });
        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list view treats the rows as disabled for item
        // clicks; only the plus and minus views react.
        return false;
    }

    /**
     * Fields are filled by ButterKnife.bind from these annotations; each id must exist in
     * item_orderforgoods_car_child.
     */
    static class ChildViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.standard)
        TextView standard;//规格
        @BindView(R.id.tv_numbar)
        TextView tv_numbar;
        @BindView(R.id.Xiaoji)
        TextView tv_Xiaoji;
        @BindView(R.id.total)
        TextView total;//共几件
        @BindView(R.id.tv_price_key)
        TextView tvPriceKey;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;
        @BindView(R.id.iv_edit_subtract)
        ImageView ivEditSubtract;
        @BindView(R.id.tv_edit_buy_number)
        TextView tvEditBuyNumber;
        @BindView(R.id.iv_edit_add)
        ImageView ivEditAdd;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.jian)
        TextView tv_jian;
        @BindView(R.id.add)
        TextView tv_add;
        @BindView(R.id.number)
        TextView tv_number;//商品件数
        @BindView(R.id.postage_num_tv)
        TextView postage_num_tv;//包邮的数字
        @BindView(R.id.ll)//剪头
                LinearLayout ll;

        /**
         * Binding happens once per inflated view, when the holder is created in getChildView.
         */
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_orderforgoods_car_group; getGroupView writes only tvStoreName.
     */
    static class GroupViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.ll)//剪头
                LinearLayout ll;
        @BindView(R.id.iv_ziying)//自营
                ImageView iv_ziying;
        @BindView(R.id.iv_login)//登录的人
                ImageView iv_login;

        /**
         * Binding runs once per inflated header, when getGroupView creates the holder.
         */
        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
