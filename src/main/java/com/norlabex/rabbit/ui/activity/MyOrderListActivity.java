/*
 * Reads back the two extras set by startOrderaListActivity in initTabLayout and puts the chosen
 * order fragment into the ViewPager. The back icon closes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsOrderType;
import com.norlabex.rabbit.model.ServiceType;
import com.norlabex.rabbit.ui.adapter.ProviderFragmentAdapter;
import com.norlabex.rabbit.ui.fragment.ServiceOrderFragment;
import com.norlabex.rabbit.ui.fragment.ShopOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a single ShopOrderFragment in a ViewPager for the order type passed in, or the
 * ServiceOrderFragment when a service type is passed.
 */
public class MyOrderListActivity extends BaseActivity {



    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.shop)
    RadioButton shop;
    @BindView(R.id.service)
    RadioButton service;
    @BindView(R.id.go_discount_shop)
    LinearLayout go_discount_shop;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }



    /**
     * The extras are keyed "type" and "servicetype". initTabLayout reads both back with
     * getSerializableExtra, so the keys must match.
     */
    public static void startOrderaListActivity(Context context, GoodsOrderType type, ServiceType serviceType) {
        Intent i = new Intent(context, MyOrderListActivity.class);
        i.putExtra("type", type);
        i.putExtra("servicetype", serviceType);
        context.startActivity(i);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {


        // The discount-shop entry is hidden each time the views are initialised.
        go_discount_shop.setVisibility(View.GONE);
        initTabLayout();
    }



    private void initTabLayout() {
        //订单全部状态
        GoodsOrderType goodsOrderType = (GoodsOrderType) getIntent().getSerializableExtra("type");
        ServiceType serviceType = (ServiceType) getIntent().getSerializableExtra("servicetype");

        List<Fragment> list=new ArrayList<>();
        // A non-null serviceType wins even when a goods type is also given. Otherwise
        // ShopOrderFragment is built from goodsOrderType, which is null when that extra was not
        // supplied.
        list.add(serviceType != null ? ServiceOrderFragment.newInstance(serviceType) : ShopOrderFragment.newInstance(goodsOrderType));

        // The list holds exactly one fragment, so the pager has a single page and nothing to swipe
        // to.
        ProviderFragmentAdapter adapter=new ProviderFragmentAdapter(getSupportFragmentManager(),list);
        mViewPager.setAdapter(adapter);

    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }

    }

}
