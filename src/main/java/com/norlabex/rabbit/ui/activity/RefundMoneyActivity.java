/*
 * Runs the refund request screen: the user writes a reason of 6 to 140 characters, optionally
 * attaches up to six photos, and submits. With photos attached, submit refreshes the OSS key, then
 * uploads them one at a time on background threads; each success posts its public URL to the
 * main-thread handler, which starts the next upload or, after the last one, sends the note with
 * the collected URLs. Without photos, the note is sent at once with an empty image list. The
 * shared fields imageList, imgList and currentPosition carry state across these asynchronous
 * steps.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.model.OssBean;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ImageDemandAdapter;
import com.norlabex.rabbit.utils.GridItemDecoration;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import didikee.com.permissionshelper.PermissionsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @desc 退款页面
 */
public class RefundMoneyActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTv;
    /**
     * Reason text read in submit and sent by submitFeedBack; it is set only after the length
     * checks pass.
     */
    private String mFeedback;
    @BindView(R.id.rlv_image_list)
    RecyclerView imageListRlv;
    @BindView(R.id.contentEt)
    EditText contentEt;
    /**
     * Backing list of the photo grid; its last entry is always the empty MediaInfo added in
     * initViews, so size() - 1 is the number of chosen photos.
     */
    private List<MediaInfo> imageList;
    private ImageDemandAdapter imageListAdapter;
    private PermissionsHelper permissionsHelper;
    public static final int REQUEST_CODE_ONE = 0;
    /**
     * URLs of photos already uploaded in the current submission, in upload order; cleared at the
     * start of each submit.
     */
    private List<String> imgList = new ArrayList<>();// 照片集合
    /**
     * Index into imageList of the photo being uploaded; submit resets it to 0 and the handler
     * advances it after each success.
     */
    private int currentPosition = 1; // 上传的照片位置
    private static final int MESSAGE_UPLOAD_CONTINUE = 1; // 消息id

    public static void startRefundMoneyActivity(Context context){
        context.startActivity(new Intent(context,RefundMoneyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_money;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        imageList = new ArrayList<>();
        // Trailing placeholder entry; onActivityResult always inserts before it so it stays last.
        imageList.add(new MediaInfo());

        imageListAdapter = new ImageDemandAdapter(this);
        imageListAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        int space = DensityUtil.dip2px(this, 10);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(space, getResources().getColor(R.color.transparent));
        imageListRlv.addItemDecoration(gridItemDecoration);
        imageListRlv.setAdapter(imageListAdapter);
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            // Blocks the picker once six photos are chosen: with six photos the size is 7, and 7 -
            // 1 = 6 > 5.
            if (imageList.size() - 1 > 5) {
                ShowMessage.showToast(this, "您可选择的图片总数最多为6个");
                return;
            }
            // Requests only the free slots: with 2 photos the size is 3, so 6 - 3 + 1 = 4 more may
            // be picked.
            PhotoSelectUtils.choosePhotos(mContext, 6 - imageList.size() + 1, REQUEST_CODE_ONE);
        });
    }

    @OnClick({R.id.backIV, R.id.publishBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
               finish();
                break;
            case R.id.publishBtn:
                submit();
                break;
        }
    }

    private void submit() {
        mFeedback = contentEt.getText().toString();
        if (TextUtils.isEmpty(mFeedback)) {
            ShowMessage.showToast(this, "请输入内容");
            return;
        }
        if (mFeedback.length() < 6) {
            ShowMessage.showToast(mContext, "退款说明低于6个字");
            return;
        }
        if (mFeedback.length() > 140) {
            ShowMessage.showToast(mContext, "最多输入140字");
            return;
        }
        // Drops URLs left over from an earlier attempt so the note carries only this run's
        // uploads.
        imgList.clear();
        // More than the placeholder means at least one photo to upload.
        if (imageList.size() > 1) {
            currentPosition = 0; // 初始
            // The upload chain starts only inside this callback, after the OSS key has been
            // fetched, because uploadImage reads the OSS auth from the session.
            OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                ProgressUtils.show(this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                uploadImage();
            });
        } else {
            submitFeedBack();
        }
    }

    /**
     * Sends the refund note; it is the final step both with and without photos, and imgList holds
     * every uploaded URL by the time it runs.
     */
    private void submitFeedBack() {
        Map<String, Object> fields = new HashMap<>();
        UserLogin userLogin = mSession.getUserLogin();
        fields.put("name", mSession.getUserInfo().getNick_name() + "");
        fields.put("mobile", userLogin.getMobile() + "");
        fields.put("content", mFeedback);
        // Fixed note type sent with every refund request.
        fields.put("type", 18);
        fields.put("images", imgList);
        ApiClient.getApi().addNote(fields)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ProgressUtils.isShow()) {
                            ProgressUtils.dismiss();
                        }
                        ShowMessage.showToast(RefundMoneyActivity.this, "上传失败");
                        cancelLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A code of 0 counts as success and closes the screen; any other code
                        // shows the server message and leaves the form open for another attempt.
                        if (response.getCode() == 0) {
                            if (ProgressUtils.isShow()) {
                                ProgressUtils.dismiss();
                            }
                            ShowMessage.showToast(RefundMoneyActivity.this, response.getMsg());
                            finish();

                        } else {
                            if (ProgressUtils.isShow()) {
                                ProgressUtils.dismiss();
                            }
                            ShowMessage.showToast(RefundMoneyActivity.this, response.getMsg());
                        }
                        cancelLoading();
                    }
                });
    }

    private void initTitleBar() {
        titleTv.setText("申请退款");
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns on each edit past 140 characters; the text is not cut, and submit
                // rejects it.
                if (contentEt.getText().toString().length() > 140) {
                    ShowMessage.showToast(mContext, "最多输入140个字奥");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                // Advances first, so currentPosition now counts finished uploads. With 2 photos
                // (size 3): after the first success it is 1 < 2, so photo 1 uploads; after the
                // second it is 2, not < 2, so the note is sent.
                currentPosition = currentPosition + 1;
                String path = (String) msg.obj;
                // A null URL ends the chain: no further upload and no note.
                if (path != null) {
                    imgList.add(path);
                    if (currentPosition < imageList.size() - 1) {
                        ProgressUtils.show(mContext, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                        uploadImage();
                    } else {
                        submitFeedBack();
                    }
                }
            }
        }
    };

    /**
     * Uploads the photo at currentPosition; each call handles exactly one photo, and the handler
     * calls it again for the next.
     */
    private void uploadImage() {
        OssBean ossBean = mSession.getOssAuth();
        String rawFile = imageList.get(currentPosition).getAssetpath();
        Log.e("hbc", "uploadImage: " + rawFile);
        String bucketName = ossBean.getBucket();
        // Key under the user's id, made distinct by the current time plus a random suffix, and
        // always given a .png extension.
        String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        // The request is built and dispatched off the main thread; the result arrives in the
        // callback, not here.
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, rawFile);
                OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // This public URL is what ends up in the note's images list.
                        String signedUrl = ossClient.presignPublicObjectURL(bucketName, objectKey);
                        Message msg = Message.obtain();
                        msg.what = MESSAGE_UPLOAD_CONTINUE;
                        msg.obj = signedUrl;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        Log.e("hbc", "onFailure: " + request + " " + clientExcepion + " " + serviceException);
                        // OSS callbacks are not on the main thread, so toasts and dialog changes
                        // go through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(mContext, "请求超时，请重新上传");
                                if (ProgressUtils.isShow()) {
                                    ProgressUtils.dismiss();
                                }
                            }
                        });
                        if (clientExcepion != null) {
                            clientExcepion.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (serviceException != null) {
                                        ToastUtil.showToast(mContext, "ues");
                                    } else {
                                        ToastUtil.showToast(mContext, "上传失败");
                                    }
                                } catch (Exception e) {
                                    ToastUtil.showToast(mContext, "上传失败");
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the permission helper see the result first, if one was ever set.
        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_CODE_ONE) {
            // Only results for the photo picker request are handled here.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Rejects the whole batch if it would exceed six photos: with 4 chosen (size 5)
                // and 3 more picked, 5 - 1 + 3 = 7 > 6, so none are added.
                if (imageList.size() - 1 + selectList.size() > 6) {
                    ShowMessage.showToast(this, "您可选择的图片总数最多为6个");
                    return;
                }
                for (LocalMedia media : selectList) {
                    MediaInfo info = new MediaInfo();
                    info.setAssetpath(media.getPath());
                    // Insert at size() - 1 so each new photo goes just before the placeholder and
                    // selection order is kept.
                    imageList.add(imageList.size() - 1, info);
                }
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }
}
