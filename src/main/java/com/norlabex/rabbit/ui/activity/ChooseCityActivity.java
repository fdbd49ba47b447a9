/*
 * Reuses a list layout for the city picker, hiding its refresh list and empty view, and hosts
 * ChooseCountyFragment in the fragment_page container; the back icon finishes the activity.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.fragment.ChooseCountyFragment;

/**
 * 选择城市：省/市/区三级选择（ChooseCountyFragment），选中后写入 Session 并通知首页
 */
public class ChooseCityActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_recommand_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("选择城市");
        findViewById(R.id.mallSRL).setVisibility(View.GONE);
        findViewById(R.id.emptyRl).setVisibility(View.GONE);
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_page, ChooseCountyFragment.newInstance())
                    .commit();
        }
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }
}
