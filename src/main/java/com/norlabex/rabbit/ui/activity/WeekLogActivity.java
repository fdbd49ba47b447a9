/*
 * Screen for writing a weekly work report. After the login check it shows the session's city as
 * the address, plus a photo grid and a receiver strip, all run by WorkFormActivity. On submit it
 * checks the completed-work text and the receiver list, uploads any chosen photos, and then posts
 * the trimmed fields with the joined receiver ids and photo URLs through sendForm.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 写周报：完成工作、未完成工作、需协调工作、备注、图片与接收人，提交到工作日志
 */
public class WeekLogActivity extends WorkFormActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.edit_workfinish)
    EditText Workfinishedit;
    @BindView(R.id.edit_work_unfinish)
    EditText UnfinisheditWork;
    @BindView(R.id.edit_work_talk)
    EditText TalkeditWork;
    @BindView(R.id.edit_add)
    EditText Addedit;
    @BindView(R.id.img_address)
    TextView Addressimg;
    @BindView(R.id.headerRlv)
    RecyclerView headerRlv;
    @BindView(R.id.img_add)
    ImageView Addimg;
    @BindView(R.id.btn_summit)
    ImageView btn_summit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_week_log;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title is set before the login check so it shows even when checkAccess finishes the
        // screen. The early return skips image and receiver setup, which need a logged-in session.
        titleTV.setText("写周报");
        if (!checkAccess()) {
            return;
        }
        Addressimg.setText(mSession.getCityName());
        initImages(imageListRlv);
        initReceivers(headerRlv);
    }

    @OnClick({R.id.backIV, R.id.img_add, R.id.btn_summit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            // The img_add view opens the receiver chooser, not the photo picker. Photos are added
            // through the grid's own add cell.
            case R.id.img_add:
                chooseReceivers();
                break;
            case R.id.btn_summit:
                if (TextUtils.isEmpty(Workfinishedit.getText().toString().trim())) {
                    ShowMessage.showToast(mContext, "请填写本周完成工作");
                    return;
                }
                if (receivers.isEmpty()) {
                    ShowMessage.showToast(mContext, "请选择接收人");
                    return;
                }
                // Both checks run before any upload starts, so a rejected form never uploads
                // anything.
                submitWithImages(this::submit);
                break;
        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        // Type 2 marks this entry as the weekly report. WriteLogActivity posts the same keys with
        // type 1.
        map.put("type", 2);
        map.put("finish", Workfinishedit.getText().toString().trim());
        map.put("unfinish", UnfinisheditWork.getText().toString().trim());
        map.put("coordinate", TalkeditWork.getText().toString().trim());
        map.put("remark", Addedit.getText().toString().trim());
        map.put("address", Addressimg.getText().toString());
        map.put("receiver", receiverIds());
        map.put("images", imageUrls());
        sendForm(ApiClient.getApi().addWork(map));
    }
}
