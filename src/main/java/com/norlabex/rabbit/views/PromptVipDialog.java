/*
 * Builds a dialog that cannot be cancelled and fetches VIP description text once its views are
 * ready. On code 0 it fills two title views with the first two data entries; on any other code it
 * shows the server message as a toast. The finsh button, wired through
 * PromptVipDialog_ViewBinding, dismisses it. Subclasses must implement ok(Dialog).
 */
package com.norlabex.rabbit.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.VipBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.jianke.ui.window.BaseDialog;

import rx.Subscriber;

public abstract class PromptVipDialog extends BaseDialog {
    private Context context;

    public PromptVipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The back key and outside touches do not close the dialog; only the finsh button does.
        setCancelable(false);
        TextView viewById = findViewById(R.id.tv_title);
        TextView tv_title1 = findViewById(R.id.tv_title1);
        // The request runs each time initViews runs; errors are ignored, which leaves the layout's
        // own text in place.
        ApiClient.getApi().vipDesc()
                .subscribe(new Subscriber<VipBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(VipBean vipBean) {
                        if (vipBean.getCode() == 0){
                            // Expects data to hold at least two entries; concatenating with ""
                            // turns any entry, including null, into text.
                            viewById.setText(""+vipBean.getData().get(0));
                            tv_title1.setText(""+vipBean.getData().get(1));
                        }else {
                            ShowMessage.showToast(mContext,vipBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_signin;
    }
    @OnClick(R.id.finsh)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finsh:
                dismiss();
                break;
        }
    }
    public abstract void ok(Dialog dialog);

}
