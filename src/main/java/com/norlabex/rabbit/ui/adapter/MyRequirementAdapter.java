/*
 * Binds each Demand into an item_my_requirement row: Glide loads its cover, and the row shows its
 * title and formatted amount. Two buttons on the row send clicks to an OperationListener with that
 * Demand. The demand's status is parsed into a DemandType, and a canceled demand shows no buttons.
 * The listener is read only when a click happens, so it may be set after rows are bound.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.jianke.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Demand;
import com.norlabex.rabbit.model.DemandType;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class MyRequirementAdapter extends CommonAdapter<Demand> {

    private OperationListener operationListener;

    public MyRequirementAdapter(Context context, List<Demand> datas) {
        super(context, R.layout.item_my_requirement, datas);
    }

    @Override protected void convert(ViewHolder holder, Demand demand, int position) {
        // The same image serves as placeholder and error image, and dontAnimate shows the loaded
        // cover without a transition.
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions().placeholder(R.mipmap.default_image_middle).dontAnimate()
                        .error(R.mipmap.default_image_middle)).load(demand.getCover())
                .into(holder.getImageView(R.id.picIV));
        holder.setText(R.id.requireTitleTV, demand.getTitle());
        holder.setText(R.id.amountTV, StringUtils.formatPriceWithPrefix(demand.getAmount()));

        // Labels and visibility are reset on every bind, before the status check, because rows are
        // recycled. Without this reset, a row reused from a canceled demand would keep its buttons
        // hidden.
        DemandType demandType = DemandType.parseDemandType(demand.getStatus());
        TextView cancelTV = holder.getView(R.id.button1TV);
        TextView modifyTV = holder.getView(R.id.button2TV);
        cancelTV.setText("删除");
        modifyTV.setText("修改");
        cancelTV.setVisibility(View.VISIBLE);
        modifyTV.setVisibility(View.VISIBLE);
        // Only CANCELED changes anything here; every other status leaves both buttons shown.
        switch (demandType) {
            case CANCELED:
                cancelTV.setVisibility(View.GONE);
                modifyTV.setVisibility(View.GONE);
                break;
        }
        // The "删除" button reports to cancel and the "修改" button reports to modify. With no
        // listener set, the click does nothing.
        cancelTV.setOnClickListener(v -> {
            if (operationListener != null) operationListener.cancel(demand);
        });
        modifyTV.setOnClickListener(v -> {
            if (operationListener != null) operationListener.modify(demand);
        });
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }


    public interface OperationListener {

        void cancel(Demand demand);

        void modify(Demand demand);
    }
}
