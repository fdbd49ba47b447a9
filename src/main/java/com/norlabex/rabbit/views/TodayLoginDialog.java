/*
 * Non-cancellable dialog that shows the given count after a fixed label in its count view and
 * closes through its close icon.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public class TodayLoginDialog extends BaseDialog {
    @BindView(R.id.count)
    TextView count;
    private Context context;
    private final String  money;

    public TodayLoginDialog(@NonNull Context context, String count) {
        super(context);
        this.context = context;
        // The constructor's count argument is stored as money, because the count field is taken by
        // the bound TextView.
        this.money = count;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (money!=null){
            count.setText("积分+"+ money);
        }
        // With cancellation off, the back key and taps outside no longer dismiss the dialog, so
        // closeIv's click is the way out.
        setCancelable(false);
    }

    @OnClick(R.id.closeIv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.pop_today_login;
    }


}
