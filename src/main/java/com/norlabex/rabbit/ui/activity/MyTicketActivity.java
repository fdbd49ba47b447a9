/*
 * Lists the user's invoice entries and lets them add, edit, delete or pick one. The adapter
 * reports edit, remove and row taps back to this activity through three listener interfaces. Add
 * and edit open TicketOperationActivity, and the list is fetched again in onRestart when the user
 * comes back. Delete calls the API and refetches on success. Tapping a row returns that ticket to
 * the caller as a result and closes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Ticket;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MyTicketAdapter;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.jianke.ui.widget.recyclerview.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The activity itself is registered as the adapter's edit, remove and item-click listener in
 * initViews.
 */
public class MyTicketActivity extends BaseActivity implements MyTicketAdapter.OnEditBtnCLickListener, MyTicketAdapter.OnRemoveBtnClickListener, OnItemClickListener {
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.nextTV)
    TextView nextTv;
    @BindView(R.id.rlv_ticket)
    RecyclerView ticketRlv;
    @BindView(R.id.srl_ticket)
    SmartRefreshLayout refreshLayout;
    private MyTicketAdapter myTicketAdapter;

    // 发票集合
    List<Ticket> ticketList = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTv.setText("发票信息");
        nextTv.setVisibility(View.VISIBLE);
        nextTv.setText("添加");
        myTicketAdapter = new MyTicketAdapter(this, R.layout.item_ticket_list, ticketList);
        // Adds vertical spacing of 10dp, converted to pixels for the current display density,
        // between rows.
        SpacesItemDecoration decoration = new SpacesItemDecoration(0, DensityUtil.dip2px(this, 10f));
        ticketRlv.addItemDecoration(decoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ticketRlv.setLayoutManager(layoutManager);
        ticketRlv.setAdapter(myTicketAdapter);
        myTicketAdapter.setOnEditBtnClickListener(this);
        myTicketAdapter.setOnRemoveBtnClickListener(this);
        myTicketAdapter.setOnItemClickListener(this);
        getTicketList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ticket;
    }

    @OnClick({R.id.nextTV, R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nextTV:
                startActivity(new Intent(MyTicketActivity.this, TicketOperationActivity.class)
                        .putExtra("type", TicketOperationActivity.OperationType.TYPE_ADD));
                break;
            case R.id.backIV:
                finish();
                break;
        }
    }

    /**
     * Replaces the whole list on each success; the error handler does nothing, so a failed request
     * leaves the current rows on screen.
     */
    private void getTicketList() {
        ApiClient.getApi().invoicelist()
                .map(ApiClient::map)
                .subscribe(new Action1<List<Ticket>>() {
                    @Override
                    public void call(List<Ticket> ticketList) {
                        // An empty or null response clears the rows shown and returns early.
                        if (ticketList == null || ticketList.size() <= 0) {
                            MyTicketActivity.this.ticketList.clear();
                            myTicketAdapter.setDatas(MyTicketActivity.this.ticketList);
                            return;
                        }
                        MyTicketActivity.this.ticketList.clear();
                        MyTicketActivity.this.ticketList.addAll(ticketList);
                        myTicketAdapter.setDatas(MyTicketActivity.this.ticketList);
                    }
                }, (throwable) -> {

                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getTicketList();
    }

    @Override
    public void onEditBtnClickListener(Ticket ticket) {
        // The ticket is sent as an intent extra, which compiles only because Ticket is
        // Serializable or Parcelable; the type extra tells the operation screen to edit rather
        // than add.
        startActivity(new Intent(MyTicketActivity.this, TicketOperationActivity.class).putExtra("ticket", ticket)
                .putExtra("type", TicketOperationActivity.OperationType.TYPE_EDIT));
    }

    @Override
    public void onRemoveBtnClick(Ticket ticket) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", ticket.getId());
        // The raw response is read here without ApiClient.map, so success is decided by checking
        // for code 1; any other code shows the server's message.
        ApiClient.getApi().invoicedel(param).subscribe((response) -> {
            if (1 == response.getCode()) {
                // Success refetches the whole list instead of removing the row locally.
                getTicketList();
                ShowMessage.showToast(MyTicketActivity.this, "删除成功");
            } else {
                ShowMessage.showToast(MyTicketActivity.this, response.getMsg());
            }
        }, (throwable) -> {

        });
    }

    @Override
    public void onItemClick(View childView, View parentView, RecyclerView.ViewHolder holder, int position, Object data) {
        // Indexes this activity's list, which is the same list last handed to the adapter, so the
        // position matches the row that was tapped.
        Ticket ticket = this.ticketList.get(position);
        Intent intent = new Intent();
        intent.putExtra("ticket", ticket);
        // Hands the chosen ticket back to the activity that started this one for a result, using
        // result code 4.
        setResult(4, intent);
        finish();
    }
}
