/*
 * Shows a shopping cart as an expandable list in which each group is a store with its company name
 * and each child is a goods item with image, spec, unit price, quantity and subtotal. setData
 * swaps in the list and refreshes. The list view then asks for counts and views, and getChildView
 * binds one item and wires its plus and minus buttons. Those buttons change the item's count in
 * place on its bean, recompute the shared total_price field and call notifyDataSetChanged, so
 * every visible row is rebound with the new count. Tapping a store header opens the store page;
 * tapping an item row opens the goods detail page.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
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
import com.norlabex.rabbit.model.OrderGoodsInfo;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.ShopActivity;
import com.norlabex.rabbit.utils.Log;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车商品适配器
 */
public class ShoppingCarAdapter1 extends BaseExpandableListAdapter {
    private final Context context;
    private List<OrderGoodsInfo.DataBean.ListBean> data;
    private OnChangeCountListener mChangeCountListener;
    private OnDeleteListener mDeleteListener;

    public ShoppingCarAdapter1(Context context) {
        this.context = context;
    }
    /**
     * Keeps the caller's list itself rather than a copy, so counts changed by the buttons are made
     * on the caller's beans, and then refreshes all rows.
     */
    public void setData(List<OrderGoodsInfo.DataBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private boolean isSelectAll = false;

    @Override
    public int getGroupCount() {
        // A null or empty list gives zero groups, so nothing is drawn before setData supplies
        // data.
        if(data != null && data.size() > 0){
            return data.size();
        } else{
            return  0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reached only for an existing group, so data is non-null here; a null or empty goods list
        // yields zero children.
        if(data.get(groupPosition).getGoodsList() != null && data.get(groupPosition).getGoodsList().size() > 0){
            return data.get(groupPosition).getGoodsList().size();
        } else{
            return  0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its group; hasStableIds
        // returns false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    /**
     * Both fields belong to the whole adapter, not to one item. Each getChildView and each +/-
     * click overwrites them.
     */
    private int goodsNumber ;//商品数量
    private double total_price ;//商品总价
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder = null;
        // When the list recycles a row, the holder stored in its tag is reused; a new row and
        // holder are inflated only when there is nothing to reuse.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_orderforgoods_car_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }else{
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
         OrderGoodsInfo.DataBean.ListBean group = data.get(groupPosition);
        // Captured as final for the click listener below; each bind replaces that listener, so a
        // recycled header opens the store of the group it now shows.
        final int store_id = group.getId();
        String company_name = group.getCompany_name();
        if(company_name != null){
            groupViewHolder.tvStoreName.setText(company_name);
        }else{
            groupViewHolder.tvStoreName.setText("");
        }

        if (group.getIs_owner()==1){//自营
            groupViewHolder.iv_ziying.setVisibility(View.GONE);
            groupViewHolder.iv_login.setVisibility(View.GONE);
        }else {
            groupViewHolder.iv_ziying.setVisibility(View.GONE);
            groupViewHolder.iv_login.setVisibility(View.GONE);
        }

        groupViewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopActivity.startShopActivity(context,store_id,"");
            }
        });

        return convertView;
    }

    /**
     * Builds request parameters for an item: sku_id and number are always set, type only when it
     * is not 10. Both callers pass 10, so type is left out for them.
     */
    private void getAdvert(int skuId,int type,int number) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("sku_id", skuId);
        if (type != 10) {
            maps.put("type", type);
        }
        maps.put("number", number);
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        ChildViewHolder childViewHolder = null;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_orderforgoods_car_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        }else{
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Looks up the group and then the item by position; childPosition must be within that
        // group's goods list.
        final OrderGoodsInfo.DataBean.ListBean group = data.get(groupPosition);
         group.getId();
         group.getCompany_name();

        final  OrderGoodsInfo.DataBean.ListBean.GoodsListBean child = group.getGoodsList().get(childPosition);

            String img = child.getSku().getImg();
            final int goods_id = child.getId();
            String name = child.getName();
            String price =  child.getSku().getPrice()+"";//商品原价


            Log.e("JIAGE1","getChildView: " +price);

            // Subtotal for this item: for example, a price of 12.5 with a count of 3 gives 37.5.
            // The value goes into the shared field and is read again at the end of this method.
            // price is the text form of the sku price, so it must parse as a number.
            total_price = Double.parseDouble(price) * child.getNumber();
                String number_goods =  child.getSku().getNumber();//默认商品数量
                childViewHolder.standard.setText(child.getSku().getName());//商品规格
                // Every item gets the same "包邮" postage label, whatever its data.
                childViewHolder.postage_num_tv.setText("包邮");
            // Glide loads the image URL asynchronously into the photo view.
            Glide.with(context).load(img).into(childViewHolder.ivPhoto);
            if (name != null){
                childViewHolder.tvName.setText(name);
            }else {
                childViewHolder.tvName.setText("");
            }
            // Type 2 items are priced in points and show the number followed by "积分"; all other
            // types get a "¥" prefix.
            if ( child.getType() == 2) {
                if (price != null){
                    childViewHolder.tv_price.setText(price+"积分");
                }else {
                    childViewHolder.tv_price.setText("");
                }
            }else {
                if (price != null){
                    childViewHolder.tv_price.setText("¥"+price);
                }else {
                    childViewHolder.tv_price.setText("");
                }
            }


            // Fills the count texts from the sku's string count, or "0" when it is absent.
            // tv_number and total are set again from the child's own count near the end of this
            // method.
            if (number_goods != null){
                    childViewHolder.tv_numbar.setText("x"+ number_goods);//商品数量
                    childViewHolder.tv_number.setText(number_goods);
                childViewHolder.total.setText("共"+number_goods+"件");
                }else {
                    childViewHolder.tv_numbar.setText("");
                    childViewHolder.tv_number.setText("0");
                    childViewHolder.total.setText("");
                }

            // A count price is written here only when it is non-zero. In either case tv_Xiaoji is
            // set again further down from total_price, with a "¥" prefix.
            if ( child.getType() == 2) {
                if (child.getSku().getCount_price() != 0){
                    childViewHolder.tv_Xiaoji.setText(child.getSku().getCount_price()+"积分");
                }
            }else {
                if (child.getSku().getCount_price() != 0){
                    childViewHolder.tv_Xiaoji.setText(String.valueOf("¥"+ child.getSku().getCount_price()));
                }
            }

            // The listener captures this bind's child bean, so a tap updates that item's data
            // directly.
            childViewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds one to the item's current count, so 3 becomes 4. The new count is
                    // written both as text on the sku and as a number on the child, so both places
                    // this method reads counts from show it.
                    Integer integer = Integer.valueOf(child.getNumber());

                    goodsNumber = integer + 1;
                    child.getSku().setNumber(goodsNumber + "");
                    child.setNumber(goodsNumber);
                    total_price = Double.parseDouble(child.getSku().getPrice()+"")*child.getNumber();
                    // Rebinds every visible row. This item's row then recomputes total_price from
                    // the new count: 12.5 times 4 shows as 50.00.
                    notifyDataSetChanged();
                    getAdvert(child.getId(), 10, goodsNumber);

                }
            });

            childViewHolder.tv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer integer = child.getNumber();
                    // The count never drops below 1. At 1, a toast says the item can't be reduced
                    // further and nothing changes; the refresh below runs in both cases.
                    if (integer > 1){
                        goodsNumber = integer - 1;
                        child.getSku().setNumber(goodsNumber + "");
                        child.setNumber(goodsNumber);
                    total_price = Double.parseDouble(child.getSku().getPrice()+"")*child.getNumber();
                        getAdvert(child.getId(), 10, goodsNumber);
                    }else {
                        ToastUtil.showToast(context, "商品不能再减少了");
                    }
                    notifyDataSetChanged();
                }
            });



            // Tapping the row's container opens the detail page for this item's id.
            childViewHolder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailActivity.startGoodsDetailActivity(context,goods_id);
                }
            });

        // The divider is hidden under the last item of a group and shown under the others. Both
        // branches are needed because recycled rows keep their previous visibility.
        if (childPosition == data.get(groupPosition).getGoodsList().size()-1){
            childViewHolder.view.setVisibility(View.GONE);
        }else {
            childViewHolder.view.setVisibility(View.VISIBLE);
        }
        // These set this item's count and the subtotal computed for it in this bind.
        childViewHolder.tv_number.setText(child.getNumber()+"");

        childViewHolder.total.setText("共"+child.getNumber()+"件");
        // Always two decimals: 37.5 is shown as "37.50" and 50 as "50.00".
        DecimalFormat df=new DecimalFormat("0.00");
        childViewHolder.tv_Xiaoji.setText("¥"+df.format( total_price));


        return convertView;
    }

    public void setOnDeleteListener(OnDeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }

    public void setOnChangeCountListener(OnChangeCountListener mChangeCountListener) {
        this.mChangeCountListener = mChangeCountListener;
    }

    public interface OnDeleteListener{
        void onDelete();
    }

    public interface OnChangeCountListener{
        void onChangeCount(String goodsTotal);
    }

    /**
     * Children are not selectable; taps on an item go through the click listener on each row's
     * container instead.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    /**
     * Holder for a store header row. ButterKnife.bind in the constructor fills the annotated
     * fields through the generated binding class, so the fields must not be private.
     */
    static class GroupViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.iv_ziying)
        ImageView iv_ziying;
        @BindView(R.id.iv_login)
        ImageView iv_login;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Holder for an item row. The constructor binds all nineteen annotated fields at once and
     * throws if the row lacks any of them.
     */
    static class ChildViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.standard)//商品规格
                TextView standard;

        @BindView(R.id.tv_numbar)
        TextView tv_numbar;//x123个
        @BindView(R.id.Xiaoji)//小计
                TextView tv_Xiaoji;
        @BindView(R.id.total)
        TextView total;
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
        TextView tv_number;
        @BindView(R.id.postage_num_tv)
        TextView postage_num_tv;
        @BindView(R.id.ll)
        LinearLayout ll;


        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
