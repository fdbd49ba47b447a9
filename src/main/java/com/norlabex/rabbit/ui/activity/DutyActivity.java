/*
 * Runs a follow-up-visit form on top of WorkFormActivity. initViews sets the title and, only when
 * checkAccess passes, fills the location label from the session's city and prepares the image and
 * receiver lists. Clicks branch by view id: back closes the screen, two pickers fill the receivers
 * or the visited list, and submit rejects a blank matter field before handing submit to
 * submitWithImages. The visited list is shared by the picker, its redraw callback and submit.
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
import com.norlabex.rabbit.model.LogReceiverListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.views.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随访记录：事项、结果、随访对象、备注、图片与接收人，提交到随访列表
 */
public class DutyActivity extends WorkFormActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.recycle_look)
    FlowLayout recycle_look;
    @BindView(R.id.edit_thing)
    EditText edit_thing;
    @BindView(R.id.edit_result)
    EditText edit_result;
    @BindView(R.id.edit_add)
    EditText Addedit;
    @BindView(R.id.img_address)
    TextView Addressimg;
    @BindView(R.id.headerRlv)
    RecyclerView headerRlv;
    @BindView(R.id.img_add)
    ImageView Addimg;
    @BindView(R.id.btn_summit)
    TextView btn_summit;

    /**
     * Final, so the same list object handed to choosePeople is the one later read by showPeople
     * and by submit.
     */
    private final List<LogReceiverListBean.DataBean.ListBean> visited = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duty;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Set before the access check so the title still shows when setup stops early.
        titleTV.setText("随访记录");
        if (!checkAccess()) {
            return;
        }
        Addressimg.setText(mSession.getCityName());
        initImages(imageListRlv);
        initReceivers(headerRlv);
    }

    @OnClick({R.id.backIV, R.id.img_add, R.id.btn_summit, R.id.img_addlook})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.img_add:
                chooseReceivers();
                break;
            case R.id.img_addlook:
                choosePeople("选择随访对象", visited, () -> showPeople(recycle_look, visited));
                break;
            case R.id.btn_summit:
                // Trimmed first, so input made only of spaces counts as empty and shows the
                // prompt.
                if (TextUtils.isEmpty(edit_thing.getText().toString().trim())) {
                    ShowMessage.showToast(mContext, "请填写随访事项");
                    return;
                }
                // submit runs only when submitWithImages calls it back, not directly here.
                submitWithImages(this::submit);
                break;
        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("thing", edit_thing.getText().toString().trim());
        map.put("result", edit_result.getText().toString().trim());
        map.put("remark", Addedit.getText().toString().trim());
        // Not trimmed; this is the label text initViews filled from the session city, unless the
        // access check stopped it first.
        map.put("address", Addressimg.getText().toString());
        map.put("visit", idsOf(visited));
        map.put("receiver", receiverIds());
        map.put("images", imageUrls());
        sendForm(ApiClient.getApi().addVisit(map));
    }
}
