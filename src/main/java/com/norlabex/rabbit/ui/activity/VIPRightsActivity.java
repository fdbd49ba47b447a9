/*
 * Lists membership rights: initViews sets up a RecyclerView with an empty adapter, then requests
 * viplist and hands the mapped result to the adapter on success, or shows the error message as a
 * toast on failure.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.VIPRights;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.utils.GlideHelper;

/**
 * 会员权益列表（viplist）
 */
public class VIPRightsActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.rlv_vip)
    RecyclerView vipRlv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_rights;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTv.setText("会员权益");
        // Starts with no data, so the list stays empty until the request returns.
        CommonAdapter<VIPRights> adapter = new CommonAdapter<VIPRights>(mContext, R.layout.item_provider_service, null) {
            @Override
            protected void convert(ViewHolder holder, VIPRights item, int position) {
                GlideHelper.loadImg(mContext, item.getIcon(), R.mipmap.default_image_middle, holder.getImageView(R.id.imageIv));
                holder.setText(R.id.titleTv, item.getTitle());
                holder.setText(R.id.descTv, item.getDesc());
                // A right has no amount to show, so moneyTv in the row layout is left blank.
                holder.setText(R.id.moneyTv, "");
            }
        };
        vipRlv.setLayoutManager(new LinearLayoutManager(mContext));
        vipRlv.setAdapter(adapter);
        ApiClient.getApi().viplist()
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(adapter::setDatas, throwable -> ShowMessage.showToast(mContext, throwable.getMessage()));
    }

    /**
     * Only backIV is bound, and it closes the screen.
     */
    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }
}
