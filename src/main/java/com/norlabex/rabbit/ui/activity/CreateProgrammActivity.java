/*
 * Creates a project, or edits the ProjectSpeed passed as "data", by posting a name and image paths
 * to projectAdd. initViews stops early unless checkAccess passes. Otherwise it fills the title and
 * the name field from the extras and hands the image list view to initImages. Publishing needs a
 * non-empty trimmed name. It then passes submit to submitWithImages as the step to run. A
 * successful request closes the screen; a failure shows the error message.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ProjectSpeed;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.utils.ProgressUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建项目（或编辑已有项目）：项目名称与封面图；可由服务订单带入服务信息
 */
public class CreateProgrammActivity extends WorkFormActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rlv_image_list)
    RecyclerView imageListRlv;
    @BindView(R.id.contentEt)
    EditText contentEt;

    /**
     * Null in create mode; when set, it picks the screen title, the prefilled name, project_id in
     * the request and the success text.
     */
    private ProjectSpeed mData;

    public static void startCreateProgrammActivity(Context context) {
        context.startActivity(new Intent(context, CreateProgrammActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_money;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (!checkAccess()) {
            return;
        }
        mData = (ProjectSpeed) getIntent().getSerializableExtra("data");
        titleTV.setText(mData == null ? "创建项目" : "编辑项目");
        // The optional "title" extra labels the field, and it also prefills the name when
        // creating.
        String serviceTitle = getIntent().getStringExtra("title");
        title.setText(TextUtils.isEmpty(serviceTitle) ? "项目名称" : serviceTitle);
        contentEt.setHint("请输入项目名称");
        // Prefill order: the existing name when editing, else the service title, else empty with
        // only the hint.
        if (mData != null) {
            contentEt.setText(mData.getProject_name());
        } else if (!TextUtils.isEmpty(serviceTitle)) {
            contentEt.setText(serviceTitle);
        }
        initImages(imageListRlv);
    }

    @OnClick({R.id.backIV, R.id.publishBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.publishBtn:
                String name = contentEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ShowMessage.showToast(mContext, "请输入项目名称");
                    return;
                }
                // The name is read now and captured, so later edits to the field do not change
                // what is sent.
                submitWithImages(() -> submit(name));
                break;
        }
    }

    private void submit(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("project_name", name);
        // imageUrls is read inside submit, so it reflects the images at the moment submit runs.
        map.put("image_path", imageUrls());
        if (mData != null) {
            // project_id is sent only in edit mode.
            map.put("project_id", mData.getId());
        }
        // An "id" of 0 (or none) means no service order, and the key is left out.
        int orderId = getIntent().getIntExtra("id", 0);
        if (orderId != 0) {
            map.put("id", orderId);
        }
        // The progress dialog is dismissed in both the success and error branches.
        ProgressUtils.show(mContext);
        ApiClient.getApi().projectAdd(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(result -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, mData == null ? "创建成功" : "保存成功");
                    finish();
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }
}
