/*
 * Screen for adding a progress entry to one project: a description of at most 500 characters plus
 * images, posted with the project id. A caller opens it through startAddProSpeedActivity, which
 * puts the id in extra "id" and uses request code 100. initViews reads that id and wires a live
 * character counter and the image list. The add button validates the text, then hands submit to
 * submitWithImages as a callback. On success submit sets result code 100 and closes.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * 添加项目进度：进度描述与图片
 */
public class AddProSpeedActivity extends WorkFormActivity {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.speedDescEt)
    EditText speedDescEt;
    @BindView(R.id.text)
    TextView mTextView;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.addSpeedTv)
    ImageView addSpeedTv;

    /**
     * The limit shown in the counter and enforced on the trimmed text at submit.
     */
    private static final int MAX_LENGTH = 500;
    /**
     * Project id from the launching intent; 0 when the "id" extra is missing.
     */
    private int projectId;

    /** 附件上传结果回调 */
    public interface OnUploadFile {
        void onUploadFileSuccess(String path);

        void onUploadFileFailed(String e);
    }

    public static void startAddProSpeedActivity(Activity activity, int projectId) {
        Intent intent = new Intent(activity, AddProSpeedActivity.class);
        intent.putExtra("id", projectId);
        // Request code 100 pairs with setResult(100) in submit, so the caller matches both in
        // onActivityResult.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pro_speed;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("添加进度");
        projectId = getIntent().getIntExtra("id", 0);
        // When checkAccess() is false, setup stops here: the title and projectId are already set,
        // but the counter, the watcher and the image list are not.
        if (!checkAccess()) {
            return;
        }
        mTextView.setText("0/" + MAX_LENGTH);
        speedDescEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, while the submit check uses the trimmed
                // length: "  ab  " shows 6/500 here but is validated as 2.
                mTextView.setText(s.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initImages(imageListRlv);
    }

    @OnClick({R.id.backIV, R.id.addSpeedTv})
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.addSpeedTv:
                // Text made only of spaces trims to empty and is rejected by the next check.
                String content = speedDescEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ShowMessage.showToast(mContext, "请填写进度描述");
                    return;
                }
                if (content.length() > MAX_LENGTH) {
                    ShowMessage.showToast(mContext, "进度描述最多" + MAX_LENGTH + "字");
                    return;
                }
                // submit runs as the callback of submitWithImages, so imageUrls() is read only
                // when that callback fires, not at click time.
                submitWithImages(() -> submit(content));
                break;
        }
    }

    private void submit(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("project_id", projectId);
        map.put("content", content);
        map.put("images", imageUrls());
        ProgressUtils.show(mContext);
        ApiClient.getApi().addSpeed(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(s -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, "添加成功");
                    // Result code 100, not RESULT_OK, is what the caller that started this screen
                    // with request 100 receives after a successful add.
                    setResult(100);
                    finish();
                }, throwable -> {
                    ProgressUtils.dismiss();
                    // On failure the screen stays open with the description kept, and the toast
                    // shows the throwable's message.
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }
}
