/*
 * Shows one task, fetched by the id in the intent, with its receivers, copied names, images and
 * comments, and lets the user comment on it or mark it finished. initViews sets up the image grid,
 * the comment list and the header's finish button, then getTaskDetail loads the task and showTask
 * fills every view. Finishing the task and posting a comment both end by calling getTaskDetail
 * again, so the screen is redrawn from the server's reply.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.TaskDetailBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.ProCommentAdapter;
import com.norlabex.rabbit.utils.GlideHelper;
import com.norlabex.rabbit.views.FlowLayout;
import com.norlabex.rabbit.views.TaskCommentBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务详情：任务内容、执行人、抄送人、图片、评论；可发表评论，负责人可完成任务
 */
public class TaskDetailActivity extends BaseActivity implements TaskCommentBottomDialog.OnCommentSuccessListener {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.task_name)
    TextView Nametask;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time_create)
    TextView Createtime;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.time_end)
    TextView Endtime;
    @BindView(R.id.img_msg)
    ImageView Msgimg;
    @BindView(R.id.recycle)
    FlowLayout recycle;
    @BindView(R.id.time)
    TextView time_finish;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.recycleimage)
    RecyclerView recycleimage;
    @BindView(R.id.recyclecopy)
    FlowLayout recyclecopy;
    @BindView(R.id.recycleComment)
    RecyclerView recycleComment;

    /**
     * Taken from the "id" extra, 0 when the extra is absent, and sent with every request.
     */
    private int taskId;
    /**
     * The same list backs imageAdapter and is refilled in place on each reload.
     */
    private final List<String> images = new ArrayList<>();
    private CommonAdapter<String> imageAdapter;
    private ProCommentAdapter commentAdapter;
    private TextView finishTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("任务详情");
        taskId = getIntent().getIntExtra("id", 0);
        // Each cell loads its URL with a placeholder image and hides the play icon that the item
        // layout contains.
        imageAdapter = new CommonAdapter<String>(mContext, R.layout.item_image, images) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                GlideHelper.loadImg(mContext, item, R.mipmap.default_image_middle, viewHolder.getImageView(R.id.image));
                viewHolder.getView(R.id.playIv).setVisibility(View.GONE);
            }
        };
        imageAdapter.setOnItemClickListener((parent, view, holder, position, item) ->
                PhotoShowActivity.startPhotoShowActivity(mContext, item));
        // Images are laid out three to a row.
        recycleimage.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleimage.setAdapter(imageAdapter);
        commentAdapter = new ProCommentAdapter(mContext, R.layout.item_pro_comment, new ArrayList<>());
        recycleComment.setLayoutManager(new LinearLayoutManager(mContext));
        recycleComment.setAdapter(commentAdapter);
        // nextTV comes from the shared header; its visibility is set only once the task has
        // loaded.
        finishTv = findViewById(R.id.nextTV);
        finishTv.setText("完成");
        finishTv.setOnClickListener(v -> finishTask());
        getTaskDetail();
    }

    private void getTaskDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        showLoading();
        // ApiClient.map turns the response into a list of tasks. Only the first one is shown, and
        // a null or empty list leaves the views as they were.
        ApiClient.getApi().taskDetails(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    dismissLoading();
                    if (list != null && !list.isEmpty()) {
                        showTask(list.get(0));
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }

    private void showTask(TaskDetailBean.DataBean task) {
        Nametask.setText(task.getName());
        name.setText(task.getUser_name());
        Createtime.setText(task.getCreated_at());
        content.setText(task.getContent());
        Endtime.setText(task.getEnd_time());
        time_finish.setText(task.getFinish_time());
        // Status code 2 means finished; any other value is shown as unfinished.
        status.setText(task.getStatus() == 2 ? "已完成" : "未完成");
        fillNames(recycle, task.getReceiver());
        fillNames(recyclecopy, task.getCopy());
        images.clear();
        if (task.getImages() != null) {
            images.addAll(task.getImages());
        }
        imageAdapter.setDatas(images);
        commentAdapter.setDatas(task.getComments());
        // The finish button appears only for an unfinished task whose receiver phone numbers
        // include the logged-in user's mobile.
        boolean mine = task.getReceiver_mobiles() != null && task.getReceiver_mobiles().contains(mSession.getUserLogin().getMobile());
        finishTv.setVisibility(task.getStatus() != 2 && mine ? View.VISIBLE : View.GONE);
    }

    private void finishTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        // No loading indicator is shown here; the server's message is shown as a toast whatever
        // the result code.
        ApiClient.getApi().finishTask(map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(bean -> {
                    ShowMessage.showToast(mContext, bean.getMsg());
                    if (bean.getCode() == 0) {
                        // On code 0 it broadcasts the "com.norlabex.refurbish" action for any
                        // receivers registered for it, then reloads this screen.
                        sendBroadcast(new Intent("com.norlabex.refurbish"));
                        getTaskDetail();
                    }
                }, throwable -> ShowMessage.showToast(mContext, throwable.getMessage()));
    }

    private void fillNames(FlowLayout layout, List<String> names) {
        // Old name tags are removed first so that a reload does not duplicate them; a null list
        // leaves the layout empty.
        layout.removeAllViews();
        if (names == null) {
            return;
        }
        for (String person : names) {
            TextView tv = new TextView(mContext);
            tv.setText(person);
            // The padding values are raw pixels, not dp.
            tv.setPadding(12, 6, 12, 6);
            layout.addView(tv, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @OnClick({R.id.img_msg, R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            // Opens the comment dialog and passes this task's id as "object_id".
            case R.id.img_msg:
                Bundle bundle = new Bundle();
                bundle.putInt("object_id", taskId);
                TaskCommentBottomDialog dialog = new TaskCommentBottomDialog();
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * This is the activity's side of the dialog's OnCommentSuccessListener; it reloads the task so
     * the stored comments are fetched again.
     */
    @Override
    public void onCommentSuccess() {
        ShowMessage.showToast(mContext, "评论成功");
        getTaskDetail();
    }
}
