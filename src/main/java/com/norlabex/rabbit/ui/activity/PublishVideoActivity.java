/*
 * Publishes a short video with a title, reusing the feedback layout: its list view holds the
 * picked video and its text field holds the title. Picking and uploading come from the
 * WorkFormActivity base, set up here through the maxImages and chooseVideo overrides. Once
 * submitWithImages finishes, it runs submit, which sends the title with the value of imageUrls()
 * as video_url. A successful request closes the screen.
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
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.utils.ProgressUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布短视频：选择一个视频、填写标题，上传后提交（video/add-video）；需登录
 */
public class PublishVideoActivity extends WorkFormActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.rlv_image_list)
    RecyclerView videoRlv;
    @BindView(R.id.et_feedback)
    EditText titleEt;

    public static void startPublishVideoActivity(Context context) {
        context.startActivity(new Intent(context, PublishVideoActivity.class));
    }

    @Override
    protected int maxImages() {
        return 1;
    }

    @Override
    protected boolean chooseVideo() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("发布视频");
        nextTV.setVisibility(View.GONE);
        titleEt.setHint("添加标题，让更多人看到你的视频");
        // When checkAccess fails, the list is never set up, but the title bar and hint have
        // already been applied.
        if (!checkAccess()) {
            return;
        }
        initImages(videoRlv);
    }

    @OnClick({R.id.backIV, R.id.publishBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.publishBtn:
                // The title is read at tap time and captured by the callback, so edits made during
                // the upload do not change what is sent.
                String title = titleEt.getText().toString().trim();
                // One entry or fewer counts as no video selected.
                if (imageList.size() <= 1) {
                    ShowMessage.showToast(mContext, "请选择视频");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    ShowMessage.showToast(mContext, "请输入标题");
                    return;
                }
                // submit runs only after the base class's upload step calls back.
                submitWithImages(() -> submit(title));
                break;
        }
    }

    private void submit(String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        // Whatever imageUrls() returns after the upload is sent as the video address.
        map.put("video_url", imageUrls());
        ProgressUtils.show(mContext);
        ApiClient.getApi().publishVideoData(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(result -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, "发布成功，等待审核");
                    finish();
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }
}
