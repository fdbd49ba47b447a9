/*
 * Lists the goods handed over by the launching screen. The serialized list under "cargoods" goes
 * to OrderDetailListAdapter, and a vertical RecyclerView with default dividers displays it. The
 * back button closes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CarGoods;
import com.norlabex.rabbit.ui.adapter.OrderDetailListAdapter;
import com.jianke.ui.widget.recyclerview.CustomerDecoration;

import java.util.List;

public class OrderDetailListActivity extends BaseActivity {

    @BindView(R.id.orderDetailListRlv)
    RecyclerView orderDetailListRlv;
    @BindView(R.id.titleTV)
    TextView titileTv;
    private List<CarGoods> goodsList;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titileTv.setText("订单明细");
        // The extra is read as a serialized object and cast to a list without checking its element
        // types.
        goodsList = (List<CarGoods>) getIntent().getSerializableExtra("cargoods");
        OrderDetailListAdapter adapter = new OrderDetailListAdapter(this,
                R.layout.item_order_detail_list, goodsList);
        orderDetailListRlv.addItemDecoration(CustomerDecoration.getDefaultDecoration(mContext));
        // The layout is vertical and not reversed, so items run top to bottom in list order.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderDetailListRlv.setLayoutManager(manager);
        orderDetailListRlv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_list;
    }

    @OnClick(R.id.backIV)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
