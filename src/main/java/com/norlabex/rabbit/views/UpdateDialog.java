/*
 * Version-update dialog built from a Version record. initViews fills in the title, the version
 * name and the remark list, and the forced-update flag decides whether the dialog can be cancelled
 * and whether the close icon shows. Clicking okBT1 hands the dialog to the subclass's ok hook,
 * while cancelBT and closeIv simply dismiss it.
 */
package com.norlabex.rabbit.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Version;
import com.norlabex.rabbit.ui.adapter.UpdateAdapter;
import com.jianke.ui.window.BaseDialog;

public abstract class UpdateDialog extends BaseDialog {

    @BindView(R.id.descrptionTV)
    TextView descrptionTV;

    @BindView(R.id.cancelBT)
    Button cancelBT;

    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.closeIv)
    ImageView closeIv;

    @BindView(R.id.okBT1)
    ImageView okBT1;

    @BindView(R.id.edition)
    TextView edition;

    @BindView(R.id.banbenhao)
    TextView banbenhao;

    private final Version version;
    private Context context;

    public UpdateDialog(@NonNull Context context, Version version) {
        super(context);
        this.context = context;
        this.version = version;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Only the value 1 counts as forced; any other value makes the dialog cancelable with the
        // back key.
        if (version.getIs_forced_up() == 1) {
            setCancelable(false);
        } else {
            setCancelable(true);
        }
        edition.setText(version.getTitle());
        banbenhao.setText(version.getVersion_name());
        // The adapter starts with no data; setDatas then supplies the version's remark list.
        UpdateAdapter objectUpdateAdapter = new UpdateAdapter(mContext, null);
        lv.setAdapter(objectUpdateAdapter);
        objectUpdateAdapter.setDatas(version.getRemark());
        lv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A forced update hides the close icon, so okBT1 and cancelBT are the only controls left.
        closeIv.setVisibility(version.getIs_forced_up() == 1 ? View.GONE : View.VISIBLE);
    }

    //点击事件
    @OnClick({R.id.okBT1, R.id.cancelBT, R.id.closeIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.okBT1:
                // The dialog itself is passed to the hook, and nothing here dismisses it after ok,
                // so the implementation decides whether it closes.
                ok(this);
                break;
            case R.id.cancelBT:
                dismiss();
                break;
            case R.id.closeIv://关闭对话框
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }


    public abstract void ok(Dialog dialog);
}
