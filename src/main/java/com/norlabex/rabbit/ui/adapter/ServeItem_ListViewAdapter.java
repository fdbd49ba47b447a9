/*
 * Lists service providers with avatar, name and a bond badge. Tapping a row opens the provider's
 * detail screen. Tapping tv_xz sends useService with the constructor's id and the provider's id,
 * then shows the server's message and broadcasts the action "com.norlabex.serve". A failed call
 * shows a fixed toast instead.
 */
package com.norlabex.rabbit.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ServiceListItemInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ProviderDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServeItem_ListViewAdapter extends RecyclerView.Adapter<ServeItem_ListViewAdapter.ViewHolder> {
    Context context;
    List<ServiceListItemInfo.DataBean> list;
    /**
     * Sent as "id" with every useService request; it is the same for all rows.
     */
    int id;

    public ServeItem_ListViewAdapter(Activity context, List<ServiceListItemInfo.DataBean> list, int id) {
        this.context = context;
        this.list = list;
        this.id = id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with no parent, so the root's layout attributes are not applied through a
        // parent.
        View view = View.inflate(context, R.layout.item_service_order_lv, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // frame(1000000) asks Glide for the frame at 1,000,000 microseconds, one second in, when
        // the source is a video.
        Glide.with(context).setDefaultRequestOptions(
                new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.bg_default_fat_long)
                        .frame(1000000)
        ).load(list.get(position).getProvider_avatar()).into(holder.headerIv);

        holder.tv_name.setText(list.get(position).getProvider_name()+"");
        // Listeners are replaced on every bind, so the position captured by the lambda matches the
        // item now shown in the recycled row.
        holder.rl_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProviderDetailActivity.startServiceDetailActivity(context, list.get(position).getId());
            }
        });
        // Only is_bond equal to 1 shows the security badge; any other value hides it.
        if (list.get(position).getIs_bond()==1){
            holder.im_security.setVisibility(View.VISIBLE);
        }else {
            holder.im_security.setVisibility(View.GONE);
        }
        // The last row hides its divider view.
        if (position==list.size()-1){
            holder.vi.setVisibility(View.INVISIBLE);
        }

        holder.tv_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "id" carries the int from the constructor, while "serviceId" is sent as the
                // provider id turned into a string.
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("serviceId", list.get(position).getId() + "");
                ApiClient.getApi().useService(map)
                        .subscribe(response -> {
                            int code = response.getCode();
                            String msg = response.getMsg();
                            ToastUtil.showToast(context, msg.toString());
                            context.sendBroadcast(new Intent("com.norlabex.serve"));
                        }, error -> {
                            ShowMessage.showToast(context, "绑定失败");
                        });

            }
        });
    }

    @Override
    public int getItemCount() {

        // The count is read from the list passed in at construction, so it reflects that list's
        // current size.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private ImageView headerIv, im_security;
        private TextView tv_name, tv_label,tv_xz;
        private View vi;
        private RelativeLayout rl_activity;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.projectIv);
            headerIv = (ImageView) view.findViewById(R.id.headerIv);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            vi = view.findViewById(R.id.vi);
            im_security = (ImageView) view.findViewById(R.id.im_security);
            tv_xz = (TextView) view.findViewById(R.id.tv_xz);
            tv_label = (TextView) view.findViewById(R.id.tv_label);
            rl_activity = (RelativeLayout) view.findViewById(R.id.rl_activity);
        }
    }
}
