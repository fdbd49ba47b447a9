/*
 * Binds each ShopChooseBean to a list row, filling the image, area, price, unit and date, title, a
 * hot badge and a row of label chips. The contact button opens a ReqFeedbackDialog. When that
 * dialog is submitted, the phone, name and content are posted through ApiClient's addNote call,
 * and the server's message is shown as a toast. Rows are recycled, so every bind resets the badge
 * visibility and rebuilds the label chips from scratch.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopChooseBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.views.FlowLayout;
import com.norlabex.rabbit.views.ReqFeedbackDialog;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ShopLinjieAdapter extends CommonAdapter<ShopChooseBean> {

    public ShopLinjieAdapter(Context context, int layoutId, List<ShopChooseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.jianke.ui.widget.recyclerview.base.ViewHolder holder, ShopChooseBean shopBean, int position) {
        Glide.with(mContext).load(shopBean.getImages()).into(holder.getImageView(R.id.image));
        holder.setText(R.id.tv_address, shopBean.getArea());
        holder.setText(R.id.tv_price, shopBean.getPrice());
        // Joins unit and date with a slash, so a unit of "30" and a date of "day" show as
        // "30/day".
        holder.setText(R.id.tv_size, shopBean.getUnit() + "/" + shopBean.getDate());
        holder.setText(R.id.tv_name, shopBean.getTitle());
        // The hot badge is visible only when getIs_heat() returns 0. Any other value hides it with
        // GONE, so the badge takes no space.
        holder.getView(R.id.image_hot).setVisibility(shopBean.getIs_heat() == 0 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.btn_contact).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                new ReqFeedbackDialog(mContext) {
                    @Override
                    protected void submit(String phone, String name, String content) {
                        // Builds the request body for addNote from the dialog's three fields. The
                        // type is always 16 for requests sent from this button.
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", phone);
                        map.put("name", name);
                        map.put("type", 16);
                        map.put("content", content);

                        // Only onNext reacts, by toasting the response's message. onCompleted and
                        // onError do nothing, so a failed request shows no feedback to the user.
                        ApiClient.getApi().addNote(map).subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override public void onCompleted() {

                            }

                            @Override public void onError(Throwable e) {

                            }

                            @Override public void onNext(BaseResponse<String> stringBaseResponse) {
                                ShowMessage.showToast(mContext, stringBaseResponse.getMsg());
                            }
                        });
                    }
                }.show();
            }
        });
        // The chip area is shown only when the bean has at least one label, and hidden otherwise.
        if (shopBean.getLabel().size() > 0) {
            holder.getView(R.id.recycle_tag).setVisibility(View.VISIBLE);

            FlowLayout content = holder.getView(R.id.recycle_tag);

            // One LayoutParams instance is shared by every chip in this row. Its margins are in
            // pixels: 0 left, 5 top, 10 right, 5 bottom.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 5, 10, 5);

            if (content != null) {
                // Clears chips left over from the bean this recycled row showed before. Without
                // this, the labels would pile up across binds.
                content.removeAllViews();
            }
            for (int i = 0; i < shopBean.getLabel().size(); ++i) {
                TextView tv = new TextView(mContext);
                // Padding is in pixels. setTextSize(10) uses scaled-pixel units. Each chip stays
                // on a single line, whatever the label's length.
                tv.setPadding(20, 3, 20, 3);
                tv.setSingleLine();
                tv.setTextSize(10);
                tv.setText(shopBean.getLabel().get(i));
                tv.setBackgroundResource(R.drawable.orange_line_radius_twodp);
                tv.setLayoutParams(layoutParams);
                tv.setTextColor(Color.parseColor("#0092FF"));

                content.addView(tv, layoutParams);
            }
        } else {
            holder.getView(R.id.recycle_tag).setVisibility(View.GONE);
        }
    }
}
