/*
 * Shows the details of one demand, identified by an integer id passed in the launching Intent.
 * startServiceOrderActivity packs the id as the "id" extra. initViews reads it back, sets up an
 * empty requirement list, then requests the demand info. The returned DemandBean fills the text
 * views and the list adapter. The back button finishes the activity.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DemandBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.AddRequirmentAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 需求详情
 */
public class ServiceOrderActivity extends BaseActivity {


    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.requrimentInfo)
    TextView requrimentInfo;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.payedMoney)
    TextView payedMoney;
    @BindView(R.id.addressRequest)
    TextView addressRequest;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.addRequirmentRlv)
    RecyclerView addRequirmentRlv;
    @BindView(R.id.rl_mioashu)
    RelativeLayout rl_mioashu;
    /**
     * Demand id from the "id" extra; it stays 0 until initTitleBar runs, and is 0 when the extra
     * is missing.
     */
    private int id;
    private AddRequirmentAdapter mRequirmentAdapter;


    /**
     * @param id 需求id
     */
    public static void startServiceOrderActivity(Context mContext, int id) {
        // The id travels as an int extra under "id", the same key initTitleBar reads with
        // getIntExtra.
        Intent intent = new Intent(mContext, ServiceOrderActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_service_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters: initTitleBar sets id before initServeData sends it, and
        // initRequitmentList creates mRequirmentAdapter before the response's onNext calls
        // setDatas on it.
        initTitleBar();
        initRequitmentList();
        initServeData();
    }

    private void initServeData() {

        Map<String, Object> map = new HashMap<>();
        // The id is sent as a string, so 42 becomes "42" and a missing extra sends "0".
        map.put("id", id + "");
        ApiClient.getApi().demandInfo(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<DemandBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DemandBean demandBean) {

                        // Concatenating with "" turns a null sn or title into the text "null"
                        // rather than throwing.
                        orderNum.setText(demandBean.getSn() + "");
                        requrimentInfo.setText(demandBean.getTitle() + "");
                        if (demandBean.getCate_name() == null) {
                            type.setText("暂无");
                        } else {
                            type.setText(demandBean.getCate_name() + "");
                        }
                        // An empty amount shows "0.00"; any other amount is shown as returned.
                        if (demandBean.getAmount().equals("")) {
                            budget.setText("0.00");
                        } else {
                            budget.setText(demandBean.getAmount() + "");
                        }
                        if (demandBean.getCity_name() != null) {
                            addressRequest.setText(demandBean.getCity_name());
                        } else {
                            addressRequest.setText("未知");
                        }
                        // payedMoney is set only when a digest is present; otherwise rl_mioashu is
                        // hidden and payedMoney keeps its layout text.
                        if (demandBean.getDigest() != null) {

                            payedMoney.setText(demandBean.getDeposit() + "");
                            descTv.setText(demandBean.getDigest() + "");
                        } else {
                            rl_mioashu.setVisibility(View.GONE);

                        }
                        List<DemandBean.DemandInfo> demand = demandBean.getDemand();

                        // Replaces the adapter's data, which began as null in initRequitmentList.
                        mRequirmentAdapter.setDatas(demand);

                    }
                });


    }

    private void initRequitmentList() {
        // Starts with null data and the item_add_requriment row layout, so rows appear only once
        // the demand response arrives.
        mRequirmentAdapter = new AddRequirmentAdapter(mContext, R.layout.item_add_requriment, null);
        addRequirmentRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        addRequirmentRlv.setAdapter(mRequirmentAdapter);
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        // Only backIV is registered for this handler, so any other id is ignored.
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }

    private void initTitleBar() {
        id = getIntent().getIntExtra("id", 0);
        titleTv.setText("需求详情");

    }
}
