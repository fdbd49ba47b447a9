/*
 * Fragment that only inflates the empty-view layout and does no view setup, so it shows a static
 * placeholder with no state or behaviour of its own.
 */
package com.norlabex.rabbit.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.fragment.BaseFragment;

public class LivingEmptyFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty_view;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {

    }

}
