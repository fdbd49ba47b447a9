/*
 * Collects a written reason for refusing acceptance plus up to six photos, uploads the photos one
 * at a time to object storage, then posts the reason and the uploaded URLs through the API. The
 * photo list always ends with an empty item that acts as the add-photo cell, so real photo counts
 * are its size minus one. Submitting checks the text length and, when photos exist, waits for the
 * storage key before calling uploadImage at index 0. Each successful upload posts its URL to a
 * main-thread handler, which records it, advances currentPosition and either uploads the next
 * photo or calls submitFeedBack. Uploads are strictly sequential, because the next one starts only
 * after the previous URL arrives.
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

/**拒绝验收*/
public class RefuseAcceptActivity extends BaseActivity {

    /**
     * Starts the screen with a bare intent; no extras are passed, so all data comes from the
     * session and from user input.
     */
    public static void startRefuseAcceptActivity(Context context){
        context.startActivity(new Intent(context,RefuseAcceptActivity.class));
    }

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rlv_image_list)
    RecyclerView imageListRlv;
    @BindView(R.id.contentEt)
    EditText contentEt;

    private ImageDemandAdapter imageListAdapter;
    /**
     * Chosen photos followed by one trailing empty MediaInfo for the add button; a size of 1 means
     * no photos.
     */
    private List<MediaInfo> imageList;
    private PermissionsHelper permissionsHelper;
    private String mFeedback;
    /**
     * Public URLs of uploaded photos in upload order, sent as "images"; cleared at the start of
     * each photo submit.
     */
    private List<String> imgList = new ArrayList<>();
    private String img = "";
    /**
     * Index into imageList of the photo being uploaded; submit resets it to 0 before the first
     * upload.
     */
    private int currentPosition = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_money;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();

        // The empty item becomes the add-image cell and stays last, since picked photos are
        // inserted before it.
        imageList = new ArrayList<>();
        MediaInfo firstImage = new MediaInfo();
        imageList.add(firstImage);
        imageListAdapter = new ImageDemandAdapter(this);
        imageListAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        int itemDecorationSize = DensityUtil.dip2px(this, 10);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(itemDecorationSize,getResources().getColor(R.color.transparent));
        imageListRlv.addItemDecoration(gridItemDecoration);
        imageListRlv.setAdapter(imageListAdapter);

        final RefuseAcceptActivity activity = this;
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            // Example: with 2 photos, imageList.size() is 3, imageCount is 2 and selectedImageNum
            // is 6 - 2 + 1 = 5, which is passed to the picker as its limit.
            int maxSelect =  6;
            int imageCount = imageList.size() - 1;   //去掉最后的添加Image的那个,所以-1
            int selectedImageNum = maxSelect - imageCount +1;

            // Six photos give imageCount 6, which is above 5, so the picker is not opened.
            if (imageCount > 5) {
                ShowMessage.showToast(activity, "您可选择的图片总数最多为6个");
                return;
            }

            PhotoSelectUtils.choosePhotos(mContext, selectedImageNum, REQUEST_CODE_ONE);
        });
    }

    @OnClick({R.id.backIV, R.id.publishBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:  //返回
                finish();
                break;

            case R.id.publishBtn:  //提交
                submit();
                break;
        }
    }

    /**
     * Reads the reason and rejects it when empty, shorter than 6 or longer than 140 characters;
     * for example, 5 characters fail and 140 pass.
     */
    private void submit() {
        mFeedback = contentEt.getText().toString();
        if (TextUtils.isEmpty(mFeedback)){
            ShowMessage.showToast(this,"请输入内容");
            return;
        }

        if (mFeedback.length() < 6) {
            ShowMessage.showToast(mContext, "拒绝原因低于6个字");
            return;
        }
        if (mFeedback.length() > 140) {
            //超出字数限制
            ShowMessage.showToast(mContext, "最多输入140字");
            return;
        }
        // A size above 1 means at least one real photo sits before the placeholder.
        if (imageList.size() > 1) {
            final RefuseAcceptActivity activity = this;
            // Resetting here lets a repeated submit start again from the first photo without
            // carrying over URLs from an earlier attempt.
            currentPosition = 0;
            imgList.clear();
            // Uploading starts only inside the callback given to getOssKey, after the key request
            // completes.
            OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                // The label is 1-based; with 3 photos the first upload shows 1/3.
                ProgressUtils.show(activity, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                uploadImage();
            });
        } else {
            submitFeedBack();
        }
    }

    /**
     * Builds the note request from session user data, the reason, a fixed type of 19 and imgList,
     * which stays empty when no photos were attached.
     */
    private void submitFeedBack() {
        Map<String, Object> map = new HashMap<>();
        UserLogin userLogin = mSession.getUserLogin();
        // String concatenation turns a null nick name or mobile into the text "null" instead of a
        // null value.
        map.put("name", "" + mSession.getUserInfo().getNick_name());
        map.put("mobile", "" + userLogin.getMobile());
        map.put("content", mFeedback);
        map.put("type", 19);
        map.put("images",imgList);

        // A code of 0 shows the server message and closes the screen; any other code shows the
        // message and stays open so the user can try again. Every path dismisses the progress
        // dialog and calls cancelLoading.
        ApiClient.getApi().addNote(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(ProgressUtils.isShow()){
                    ProgressUtils.dismiss();
                }
                ShowMessage.showToast(RefuseAcceptActivity.this, "提交失败，请重试");
                cancelLoading();
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                if (baseResponse.getCode() == 0) {
                    if(ProgressUtils.isShow()){
                        ProgressUtils.dismiss();
                    }
                    ShowMessage.showToast(RefuseAcceptActivity.this, baseResponse.getMsg());
                    RefuseAcceptActivity.this.finish();
                }else{
                    if(ProgressUtils.isShow()){
                        ProgressUtils.dismiss();
                    }
                    ShowMessage.showToast(RefuseAcceptActivity.this, baseResponse.getMsg());
                }
                cancelLoading();
            }
        });
        Log.e("拒绝验收",imgList.toString());
    }


    /**
     * Sets the title texts and attaches a watcher that warns about the length limit.
     */
    private void initTitleBar() {
        titleTv.setText("拒绝验收");
        title.setText("拒绝原因");

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns, on every change while over 140 characters; the text is not cut, and
                // submit enforces the limit.
                if (contentEt.getText().toString().length() > 140) {
                    ShowMessage.showToast(mContext, "最多输入140个字奥");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Created on the main thread, so upload results are handled there and imgList and
     * currentPosition change on only one thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPLOAD_CONTINUE:
                    // The index is advanced before the check. With 3 photos, after the first
                    // success currentPosition is 1, which is below 3, so index 1 uploads; after
                    // the third it is 3, so the note is submitted.
                    currentPosition++;
                    String url = (String) msg.obj;
                    // A null URL adds nothing and ends the chain without submitting.
                    if (url != null) {
                        imgList.add(url);
                        if (currentPosition < imageList.size() - 1) {
                            ProgressUtils.show(mContext, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                            uploadImage();
                        } else {
                            submitFeedBack();
                        }
                    }
                    break;
            }
        }
    };

    private static final int MESSAGE_UPLOAD_CONTINUE = 1;

    /**
     * Uploads the photo at currentPosition under a key built from the user id, the current time
     * and eight random characters, ending in .png.
     */
    private void uploadImage() {
        OssBean obj = mSession. getOssAuth();
        final String conPath = imageList.get(currentPosition).getAssetpath();
        Log.e("hbc", "uploadImage: " + conPath);
        final String bucket = obj.getBucket();
        final String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        // The put request is issued from a new thread, and the OSS client reports the result
        // through callbacks.
        new Thread() {
            @Override
            public void run() {
                final PutObjectRequest put = new PutObjectRequest(bucket, objectKey, conPath);
                final OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public URL for the key is passed to the handler, which appends it to
                        // imgList and continues the chain on the main thread.
                        final String url = ossClient.presignPublicObjectURL(bucket, objectKey);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        message.obj = url;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        Log.e("hbc", "onFailure: " + request + " " + clientException + " " + serviceException);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(mContext, "请求超时，请重新上传");
                                if (ProgressUtils.isShow()) {
                                    ProgressUtils.dismiss();
                                }
                            }
                        });
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        runOnUiThread(() -> {
                            try {
                                if (serviceException != null) {
                                    ToastUtil.showToast(mContext,"ues");
                                } else {
                                    ToastUtil.showToast(mContext,"上传失败");
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(mContext,"上传失败");
                            }
                        });
                    }
                })
                ;
            }
        }.start();
    }

    /**
     * Forwards the result to permissionsHelper when one exists, then handles the photo picker
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_CODE_ONE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection leaves the list untouched.
            if (selectList == null || selectList.size() <= 0)
                return;
            // The whole selection is rejected if the total would pass six; for example, 4 existing
            // plus 3 new gives 7, and none are added.
            if (imageList.size() - 1 + selectList.size() > 6) {
                ShowMessage.showToast(this, "您可选择的图片总数最多为6个");
                return;
            }

            for (LocalMedia file : selectList) {
                MediaInfo tempImageItem = new MediaInfo();
                tempImageItem.setAssetpath(file.getPath());
                // Inserting at size - 1 keeps the placeholder last and the new photos in picker
                // order.
                imageList.add(imageList.size() - 1, tempImageItem);
            }
            imageListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code given to the picker and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_ONE = 0;
}
