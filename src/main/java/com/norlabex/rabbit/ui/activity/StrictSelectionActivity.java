/*
 * Shows the short-video screen: it sets the title bar text, places a FindOutFragment into the
 * strict_selection_fragment container and closes when the back icon is clicked.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.fragment.FindOutFragment;

/**
 * description：严选 -- 短视频
 *
 */
public class StrictSelectionActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_strict_selection;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        titleTV.setText("短视频");

        FragmentTransaction show = getSupportFragmentManager().beginTransaction();
        show.add(R.id.strict_selection_fragment, new FindOutFragment());
        show.commit();
    }

    @OnClick({ R.id.backIV})
    public void OnClick(View view) {
        // Any id other than backIV that reaches this method is ignored.
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
