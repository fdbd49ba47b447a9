/*
 * Packaging-customization screen: a MadeServiceActivity that supplies only its own layout and the
 * title 包装定制, and leaves all other behaviour to the parent.
 */
package com.norlabex.rabbit.ui.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;

/**
 * 包装定制服务
 */
public class PackagingActivity extends MadeServiceActivity {

    @BindView(R.id.lineRls)
    LinearLayout lineRls;

    @Override
    protected int getLayoutId() {
        // The parent inflates this layout, so the layout must contain every view the parent binds,
        // as well as lineRls.
        return R.layout.activity_packaging;
    }

    @Override
    protected String getScreenTitle() {
        return "包装定制";
    }
}
