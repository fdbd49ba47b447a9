/*
 * Shows the details of one refund. A static starter passes a refund id and a module type as intent
 * extras, and initViews reads them, sets the title and sends both to the refund-details API. When
 * the response arrives, its status picks the status texts and chooses which of the merchant line
 * and the refusal block is visible. The price, reason, times, refusal text and the single goods
 * item are filled in next. The shop phone from the response is kept in a field so the service
 * button can offer a call.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.bean.RefundBean;
import com.norlabex.rabbit.model.OrderGoods;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.RefundDetailsGoodsAdapter;
import com.norlabex.rabbit.utils.MyUiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RefundDetailsActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tv_refund_details_status)
    TextView mRefundStatus;
    @BindView(R.id.tv_refund_details_status_desc)
    TextView mRefundStatusDesc;
    @BindView(R.id.tv_refund_details_merchant)
    TextView mRefundMerchant;
    @BindView(R.id.tv_refund_details_price)
    TextView mRefundPrice;
    @BindView(R.id.rv_refund_details_goods)
    RecyclerView mRefundGoodsList;
    @BindView(R.id.tv_refund_details_why_content)
    TextView mRefundCause;
    @BindView(R.id.tv_refund_details_time)
    TextView mRefundTime;
    @BindView(R.id.refund_details_fail_cl)
    ConstraintLayout mRefundFailCl;
    @BindView(R.id.tv_refund_details_fail_why)
    TextView mRefundFailWhy;
    @BindView(R.id.tv_refund_details_fail_why_content)
    TextView mRefundFailContent;
    @BindView(R.id.tv_refund_details_refuse_time_content)
    TextView mRefundRefuseTime;
    @BindView(R.id.tv_refund_details_service)
    TextView mRefundService;

    /**
     * Set only when a response arrives and null before that, so a tap on the service button before
     * loading finishes does nothing.
     */
    private String shopPhone;
    private int order_refund_id;
    private int module_type;

    /**
     * The extra keys here must match the ones initViews reads, or the screen requests refund id 0.
     */
    public static void startRefundDetailsActivity(Context context, int order_refund_id, int module_type) {
        Intent intent = new Intent(context, RefundDetailsActivity.class);
        intent.putExtra("order_refund_id", order_refund_id);
        intent.putExtra("module_type", module_type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {return R.layout.activity_refund_details;}

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Falls back to 0 when the activity is started without these extras.
        order_refund_id = getIntent().getIntExtra("order_refund_id", 0);
        module_type = getIntent().getIntExtra("module_type", 0);
        initTitleBar();
        getDataFromServer();
    }

    private void initTitleBar() {
        titleTV.setText("退款详情");
    }

    private void getDataFromServer() {
        // Request parameters are the two values read from the intent, under the same key names.
        Map<String, Object> map = new HashMap<>();
        map.put("order_refund_id", order_refund_id);
        map.put("module_type", module_type);
        // onCompleted and onError have empty bodies, so a failed request leaves every view as the
        // layout defines it.
        ApiClient.getApi().refundDetailsInfo(map).subscribe(new Subscriber<BaseResponse<RefundBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<RefundBean> refundDetailsBeanBaseResponse) {
                RefundBean refundDetailsBean = refundDetailsBeanBaseResponse.getData();
                // Status 0 means waiting for the merchant and shows the merchant line, 1 means
                // refused and shows the refusal block, and 2 means success and hides both. Any
                // other value matches no case and leaves these views unchanged.
                switch (refundDetailsBean.getStatus()) {
                    case 0:
                        mRefundStatus.setText("等待商家收货并退款");
                        mRefundStatusDesc.setText("商家将在24小时内处理");
                        mRefundMerchant.setVisibility(View.VISIBLE);
                        mRefundFailCl.setVisibility(View.GONE);
                        break;
                    case 1:
                        mRefundStatus.setText("拒绝退款");
                        mRefundStatusDesc.setText(refundDetailsBean.getApply_date());
                        mRefundMerchant.setVisibility(View.GONE);
                        mRefundFailCl.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mRefundStatus.setText("退款成功");
                        mRefundStatusDesc.setText(refundDetailsBean.getApply_date());
                        mRefundMerchant.setVisibility(View.GONE);
                        mRefundFailCl.setVisibility(View.GONE);
                        break;
                }
                // Puts the yen sign in front of the price's string form; the concatenation happens
                // before String.valueOf, so that call gets a String.
                mRefundPrice.setText(String.valueOf("¥" + refundDetailsBean.getRefund_price()));
                mRefundCause.setText(refundDetailsBean.getCause());
                mRefundTime.setText(refundDetailsBean.getCreated_at());
                shopPhone = refundDetailsBean.getShop_phone();
                // The service button is hidden when the phone is null or empty, and
                // TextUtils.isEmpty covers both cases.
                mRefundService.setVisibility(TextUtils.isEmpty(shopPhone) ? View.GONE : View.VISIBLE);
                // Only the refusal-reason label is toggled; the content text is set on the next
                // line even when it is empty.
                mRefundFailWhy.setVisibility(TextUtils.isEmpty(refundDetailsBean.getRefund_content()) ? View.GONE : View.VISIBLE);
                mRefundFailContent.setText(refundDetailsBean.getRefund_content());
                mRefundRefuseTime.setText(refundDetailsBean.getApply_date());
                // The response carries a single goods object, which is wrapped in a one-element
                // list because the adapter takes a list.
                List<OrderGoods> list = new ArrayList<>();
                list.add(refundDetailsBean.getGoods());
                // A new layout manager and adapter are created on every response instead of
                // updating an existing adapter.
                mRefundGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
                RefundDetailsGoodsAdapter adapter = new RefundDetailsGoodsAdapter(mContext, R.layout.item_refund_details_goods, list);
                mRefundGoodsList.setAdapter(adapter);
            }
        });
    }

    @OnClick({R.id.backIV, R.id.tv_refund_details_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.tv_refund_details_service:
                // Checks the phone again because the button is clickable before any response sets
                // shopPhone.
                if (!TextUtils.isEmpty(shopPhone)) {
                    MyUiUtils.showCallDialog(shopPhone, this);
                }
                break;
        }
    }
}
