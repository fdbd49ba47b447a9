/*
 * Shared base for form screens that collect photos or videos, pick receivers from the contact list
 * and post the form. Subclasses call checkAccess, then initImages and initReceivers during setup;
 * on submit they pass their own submit step to submitWithImages, and that step builds the request
 * and hands it to sendForm. Uploads run one at a time: uploadImage sends the file at
 * currentPosition, the handler records the returned URL and starts the next, and after the last
 * file afterUpload runs.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.LogReceiverListBean;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.model.OssBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.ImageDemandAdapter;
import com.norlabex.rabbit.utils.GridItemDecoration;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.norlabex.rabbit.views.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 管理系统里填写表单的页面（日志、随访、任务）共用的部分：图片选择与阿里云上传、接收人选择、提交
 */
public abstract class WorkFormActivity extends BaseActivity {

    /**
     * Request code passed to the picker and matched in onActivityResult. Photo and video picks
     * share it.
     */
    private static final int REQUEST_CODE_PHOTO = 0;
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;

    /** 末尾总是一个空的添加按钮占位 */
    protected final List<MediaInfo> imageList = new ArrayList<>();
    /**
     * Public URLs of uploaded files, in the same order as imageList. The list is cleared at the
     * start of every submit, so a retry after a failed upload does not keep URLs from the earlier
     * attempt.
     */
    protected final List<String> uploadedUrls = new ArrayList<>();
    /**
     * Chosen receivers. The strip adapter is backed by this same list, so any change here must be
     * followed by notifyDataSetChanged.
     */
    protected final List<LogReceiverListBean.DataBean.ListBean> receivers = new ArrayList<>();
    /**
     * Full contact list from the first page of the receiver endpoint. choosePeople offers only
     * these.
     */
    private final List<LogReceiverListBean.DataBean.ListBean> allReceivers = new ArrayList<>();
    private ImageDemandAdapter imageAdapter;
    private CommonAdapter<LogReceiverListBean.DataBean.ListBean> receiverAdapter;
    /**
     * Index into imageList of the file being uploaded. It never reaches the trailing placeholder,
     * because the handler stops at size minus one.
     */
    private int currentPosition;
    /**
     * Step to run once every file is uploaded, set by submitWithImages.
     */
    private Runnable afterUpload;
    /**
     * Set when the last contact load failed, so choosePeople retries the load instead of reporting
     * an empty list.
     */
    private boolean receiversLoadFailed;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UPLOAD_CONTINUE && msg.obj != null) {
                uploadedUrls.add((String) msg.obj);
                currentPosition++;
                // Example: with three images the list size is 4. After the first success
                // currentPosition is 1 and 1 < 3, so the progress reads 2/3 and the second file
                // goes up. After the third success it is 3 and afterUpload runs.
                if (currentPosition < imageList.size() - 1) {
                    ProgressUtils.show(mContext, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                    uploadImage();
                } else {
                    ProgressUtils.dismiss();
                    afterUpload.run();
                }
            }
        }
    };

    /** 可选图片（或视频）的最多个数 */
    protected int maxImages() {
        // Subclasses override this to change the cap. Every count check compares it against the
        // imageList size minus one for the placeholder.
        return 6;
    }

    /** 为 true 时选择视频而不是图片 */
    protected boolean chooseVideo() {
        return false;
    }

    /** 需登录 */
    protected boolean checkAccess() {
        // Callers must stop their own setup when this returns false, because the screen is already
        // finishing.
        if (mSession.getUserLogin() == null) {
            LoginActivity.startLoginActivity(mContext);
            finish();
            return false;
        }
        return true;
    }

    protected void initImages(RecyclerView imageListRlv) {
        // The placeholder goes in before the adapter sees the list, so the add cell is present
        // from the first layout.
        imageList.add(new MediaInfo());
        imageAdapter = new ImageDemandAdapter(this);
        imageAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        imageListRlv.addItemDecoration(new GridItemDecoration(DensityUtil.dip2px(this, 10), getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageAdapter);
        imageAdapter.setOnAddImageBtnCLickLisetner(() -> {
            // The picker is asked only for the remaining slots: with a cap of 6 and two files
            // chosen the size is 3, so 6 - 3 + 1 = 4 more are allowed.
            if (imageList.size() - 1 >= maxImages()) {
                ShowMessage.showToast(this, "最多可选择" + maxImages() + "个");
                return;
            }
            if (chooseVideo()) {
                PhotoSelectUtils.chooseVideo(mContext, maxImages() - imageList.size() + 1, REQUEST_CODE_PHOTO);
            } else {
                PhotoSelectUtils.choosePhotos(mContext, maxImages() - imageList.size() + 1, REQUEST_CODE_PHOTO);
            }
        });
    }

    /** 已选接收人列表，点删除移除；同时加载通讯录供选择 */
    protected void initReceivers(RecyclerView headerRlv) {
        receiverAdapter = new CommonAdapter<LogReceiverListBean.DataBean.ListBean>(mContext, R.layout.item_programm_persion, receivers) {
            @Override
            protected void convert(ViewHolder holder, LogReceiverListBean.DataBean.ListBean item, int position) {
                holder.setText(R.id.nameTv, item.getName());
                holder.getView(R.id.delBtnIv).setOnClickListener(v -> {
                    // Removes the receiver from the shared receivers list, so receiverIds reflects
                    // the deletion at once.
                    receivers.remove(item);
                    notifyDataSetChanged();
                });
            }
        };
        headerRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        headerRlv.setAdapter(receiverAdapter);
        loadReceivers();
    }

    private void loadReceivers() {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 is requested, so contacts beyond it are never offered.
        map.put("type", 0);
        map.put("page", 1);
        ApiClient.getApi().receiver(map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(bean -> {
                    receiversLoadFailed = false;
                    // An empty or malformed reply keeps the previous list rather than clearing it.
                    if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                        allReceivers.clear();
                        allReceivers.addAll(bean.getData().getList());
                    }
                }, throwable -> {
                    receiversLoadFailed = true;
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }

    protected void chooseReceivers() {
        choosePeople("选择接收人", receivers, () -> receiverAdapter.notifyDataSetChanged());
    }

    /** 从通讯录多选联系人放入 target */
    protected void choosePeople(String title, List<LogReceiverListBean.DataBean.ListBean> target, Runnable onChosen) {
        // When no contacts are loaded and the earlier load failed, this triggers a reload and the
        // user must tap again. Otherwise, including while the first load is still pending, the
        // list is reported as empty.
        if (allReceivers.isEmpty()) {
            if (receiversLoadFailed) {
                loadReceivers();
                return;
            }
            ShowMessage.showToast(mContext, "通讯录暂无联系人");
            return;
        }
        String[] names = new String[allReceivers.size()];
        boolean[] checked = new boolean[allReceivers.size()];
        for (int i = 0; i < allReceivers.size(); i++) {
            names[i] = allReceivers.get(i).getName();
            // Pre-checks the contacts already in target, matched with List.contains.
            checked[i] = target.contains(allReceivers.get(i));
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Confirming replaces target with the checked contacts in contact-list order.
                    // Cancelling leaves target as it was.
                    target.clear();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            target.add(allReceivers.get(i));
                        }
                    }
                    onChosen.run();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** 把联系人名字排进流式布局 */
    protected void showPeople(FlowLayout layout, List<LogReceiverListBean.DataBean.ListBean> people) {
        layout.removeAllViews();
        for (LogReceiverListBean.DataBean.ListBean bean : people) {
            TextView tv = new TextView(mContext);
            tv.setText(bean.getName());
            tv.setPadding(12, 6, 12, 6);
            layout.addView(tv, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    protected String idsOf(List<LogReceiverListBean.DataBean.ListBean> people) {
        List<String> ids = new ArrayList<>();
        for (LogReceiverListBean.DataBean.ListBean bean : people) {
            ids.add(String.valueOf(bean.getId()));
        }
        // Example: ids 3 and 7 give "3,7".
        return TextUtils.join(",", ids);
    }

    protected String receiverIds() {
        return idsOf(receivers);
    }

    protected String imageUrls() {
        return TextUtils.join(",", uploadedUrls);
    }

    /** 先取上传凭证、上传已选图片，全部成功后提交 */
    protected void submitWithImages(Runnable submit) {
        // State is reset on every attempt, so a retry after a failed upload starts again from the
        // first file.
        uploadedUrls.clear();
        currentPosition = 0;
        afterUpload = submit;
        // A size of 1 means only the placeholder is present, so the form is sent without fetching
        // OSS credentials.
        if (imageList.size() > 1) {
            OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                ProgressUtils.show(mContext, "正在上传：1/" + (imageList.size() - 1));
                uploadImage();
            });
        } else {
            submit.run();
        }
    }

    protected void sendForm(Observable<DelReceiverBean> call) {
        ProgressUtils.show(mContext);
        call.compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(bean -> {
                    ProgressUtils.dismiss();
                    // Code 0 counts as success: the form shows a toast, sends the refurbish
                    // broadcast and closes. Any other code shows the server message, and a null
                    // reply only dismisses the progress.
                    if (bean != null && bean.getCode() == 0) {
                        ShowMessage.showToast(mContext, "提交成功");
                        sendBroadcast(new Intent("com.norlabex.refurbish"));
                        finish();
                    } else if (bean != null) {
                        ShowMessage.showToast(mContext, bean.getMsg());
                    }
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }

    private void uploadImage() {
        OssBean ossAuth = mSession.getOssAuth();
        // Without stored OSS credentials the chain stops here: afterUpload never runs and the form
        // is not sent.
        if (ossAuth == null) {
            ProgressUtils.dismiss();
            ShowMessage.showToast(mContext, "上传失败");
            return;
        }
        String assetpath = imageList.get(currentPosition).getAssetpath();
        String bucketName = ossAuth.getBucket();
        // The key sits under the user's photo folder and combines the user id, the current time in
        // milliseconds and the value of RandomUtil.getRandomEight. It ends in .mp4 or .png
        // depending on chooseVideo.
        String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + (chooseVideo() ? ".mp4" : ".png");
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, assetpath);
        OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message message = Message.obtain();
                message.what = MESSAGE_UPLOAD_CONTINUE;
                // The presigned public URL of the new object is the value stored in uploadedUrls
                // and later submitted.
                message.obj = ossClient.presignPublicObjectURL(bucketName, objectKey);
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure ends the chain without submitting. The next submit restarts from the
                // first file.
                runOnUiThread(() -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, "上传失败");
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imageAdapter is null when initImages never ran, for example after checkAccess failed.
        if (requestCode == REQUEST_CODE_PHOTO && data != null && imageAdapter != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            // The whole selection is rejected if it would push the total past the cap. Nothing is
            // partially added.
            if (imageList.size() - 1 + selectList.size() > maxImages()) {
                ShowMessage.showToast(this, "最多可选择" + maxImages() + "个");
                return;
            }
            for (LocalMedia localMedia : selectList) {
                MediaInfo info = new MediaInfo();
                info.setAssetpath(localMedia.getPath());
                // Inserting at size minus one keeps the placeholder last: adding b to [a, +] gives
                // [a, b, +].
                imageList.add(imageList.size() - 1, info);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }
}
