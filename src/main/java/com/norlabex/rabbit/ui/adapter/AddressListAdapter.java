/*
 * Binds saved addresses into list rows: the consignee, a masked mobile number, the full address
 * and an edit icon that opens AddressAddAndUpdateActivity for that item. A default address shows
 * the selected mark and a default label, and its check controls are made inert. Any other address
 * shows an unchecked mark, and taps on the check icon or its container go to the Onclick set
 * through setOnclick.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Address;
import com.norlabex.rabbit.ui.activity.AddressAddAndUpdateActivity;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class AddressListAdapter extends CommonAdapter<Address> {
    public AddressListAdapter(Context context, List<Address> datas) {
        super(context, R.layout.item_address_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Address item, int position) {
        holder.setText(R.id.consigneeTV, item.getConsignee());
        // Keeps the first three characters and everything from index 7 on, so "13812345678"
        // becomes "138****5678". The number needs at least seven characters, or substring throws.
        holder.setText(R.id.mobileTV, item.getMobile().substring(0,3)+"****"+item.getMobile().substring(7,item.getMobile().length()));
        // The address parts are joined with no separator.
        holder.setText(R.id.addressTV, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
        holder.setOnClickListener(R.id.updateAddressIV, view -> {
            AddressAddAndUpdateActivity.startAddressAddAndUpdateActivity(mContext, item);
        });



        if (item.getIs_default() == 1) {
            //默认地址
            holder.getView(R.id.check).setBackgroundResource(R.mipmap.ic_member_open_pay_select_sign);
            holder.getView(R.id.address_default_tv).setVisibility(View.VISIBLE);
            // Rows are recycled, so any listeners left from an earlier non-default binding are
            // cleared here.
            holder.getView(R.id.check).setOnClickListener(null);
            holder.getView(R.id.check).setClickable(false);
            holder.getView(R.id.checkRl).setOnClickListener(null);
            holder.getView(R.id.checkRl).setClickable(false);
        } else {
            //非默认地址
            holder.getView(R.id.check).setBackgroundResource(R.mipmap.icon_unchecked);
            holder.getView(R.id.address_default_tv).setVisibility(View.GONE);
            holder.getView(R.id.check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnclick must have been called before the user taps, or this call throws
                    // NullPointerException.
                    mOnclick.onclick(position,item.getId(),item);
                }
            });

            holder.getView(R.id.checkRl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnclick.onclick(position,item.getId(),item);
                }
            });
        }

    }


    public void setOnclick(Onclick onclick) {
        mOnclick = onclick;
    }

    /**
     * Receives the row position, the address id and the address itself.
     */
    public Onclick mOnclick;
    public interface Onclick{
        void onclick(int j,int id,Address item);
    }
}
