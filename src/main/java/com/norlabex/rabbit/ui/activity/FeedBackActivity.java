/*
 * Lets the user write a complaint, attach up to six pictures and send both to the server. Picked
 * pictures sit in imageList ahead of one trailing empty entry, so the real count is always
 * size()-1. On publish, each picture is uploaded to OSS in turn on a background thread; each
 * successful upload sends its public URL through a main-thread Handler, which advances
 * currentPosition and either starts the next upload or calls submitFeedBack. submitFeedBack posts
 * the text and the collected URL list and closes the screen on a 200 reply.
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
import android.text.TextUtils;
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
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.model.OssBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ImageDemandAdapter;
import com.norlabex.rabbit.utils.GridItemDecoration;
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

public class FeedBackActivity extends BaseActivity implements ImageDemandAdapter.OnAddImageBtnClickListener{
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.nextTV)
    TextView nextTv;

    @BindView(R.id.rlv_image_list)
    RecyclerView imageListRlv;
    @BindView(R.id.et_feedback)
    EditText feedBackEt;

    /**
     * Passed to the photo picker and matched again in onActivityResult to recognise its result.
     */
    public final static int REQUEST_CODE_ONE = 0;

    /**
     * The last element is always the empty MediaInfo added in initViews; new pictures are inserted
     * before it.
     */
    private List<MediaInfo> imageList;

    private PermissionsHelper permissionsHelper;

    private ImageDemandAdapter imageListAdapter;
    /**
     * URLs of uploaded pictures in upload order, sent as the "img" parameter.
     */
    private List<String> imgList = new ArrayList<>();
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    private String img = "";
    /**
     * Index into imageList of the picture being uploaded; reset to 0 by submit and advanced only
     * by the handler.
     */
    private int currentPosition = 1;

    public static void startFeedBackActivity(Context context){
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTv.setText("投诉");
        nextTv.setText("保存");
        titleTv.getPaint().setFakeBoldText(true);
        imageList = new ArrayList<>();
        // Empty entry that stays last in the list; it is never uploaded.
        imageList.add(new MediaInfo());
        imageListAdapter = new ImageDemandAdapter(this);
        imageListAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this,3));
        // 10dp converted to pixels for the gap between grid cells.
        int spacing = DensityUtil.dip2px(this,10);
        imageListRlv.addItemDecoration(new GridItemDecoration(spacing, getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);
        FeedBackActivity activity = FeedBackActivity.this;
        imageListAdapter.setOnAddImageBtnCLickLisetner(()->{
            // Counts only real pictures: with six chosen, size is 7 and 7-1=6 > 5, so the picker
            // is not opened.
            if((imageList.size()-1) > 5){
                ShowMessage.showToast(activity,"您可选择的图片总数最多为6个");
                return;
            }
            PhotoSelectUtils.choosePhotos(activity,6,REQUEST_CODE_ONE);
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
            default:
                break;
        }
    }
    private void submit(){
        // Text is required even when pictures are attached.
        if(TextUtils.isEmpty(feedBackEt.getText().toString())){
            ShowMessage.showToast(this,"请输入意见内容");
            return;
        }
        // Emptied so URLs from an earlier attempt are not sent again.
        imgList.clear();
        // A size above 1 means at least one real picture besides the trailing empty entry.
        if(imageList.size() > 1){

            currentPosition = 0;
            FeedBackActivity activity = FeedBackActivity.this;
            OssAccessIdRefreshUtil mOssAccessIdRefreshUtil = OssAccessIdRefreshUtil.getsInstance(getApplicationContext());
            mOssAccessIdRefreshUtil.getOssKey(() -> {
                // With three pictures size is 4, so the first progress text reads 1/3.
                ProgressUtils.show(activity,"正在上传："+(activity.currentPosition+1)+"/"+(activity.imageList.size()-1));
                activity.uploadImage();
            });
        }else
            submitFeedBack();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                // Incremented before the check: with three pictures, after the third success
                // currentPosition is 3, 3 < 3 fails and the feedback is submitted.
                currentPosition++;
                String imageUrl = (String) msg.obj;
                // When the URL is null nothing further is uploaded or submitted.
                if(imageUrl != null){
                    imgList.add(imageUrl);
                    if (currentPosition < imageList.size()-1) {
                        ProgressUtils.show(mContext,"正在上传："+(currentPosition+1)+"/"+(imageList.size()-1));
                        uploadImage();
                    }else{
                        submitFeedBack();
                    }
                }
            }
        }
    };
    /**
     * 提交投诉
     */
    private void submitFeedBack(){
        // Closes the upload progress dialog before the request is sent.
        ProgressUtils.dismiss();
        String advice = feedBackEt.getText().toString();
        Map<String, Object> params = new HashMap<>();
        // Holds an empty list when no pictures were attached.
        params.put("img",imgList);
        params.put("content",advice);
        FeedBackActivity activity = FeedBackActivity.this;
        ApiClient.getApi().feedback(params).subscribe(response -> {
            // Only code 200 closes the screen; any other code shows the server message and keeps
            // the user's input.
            if(200 == response.getCode()){
                ShowMessage.showToast(activity,"投诉成功");
                finish();
            }else{
                ShowMessage.showToast(activity,response.getMsg());
            }
        },e->{
            ShowMessage.showToast(activity,"提交失败");
        });
    }

    private void uploadImage(){
        OssBean ossAuth = mSession.getOssAuth();
        // Reads the path of the picture at currentPosition, which the handler keeps below
        // size()-1.
        String path = imageList.get(currentPosition).getAssetpath();
        String bucket = ossAuth.getBucket();
        // Key built from the user's uid, the current time in milliseconds and
        // RandomUtil.getRandomEight(), ending in .png.
        String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/"
                + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        // The upload callbacks run off the main thread, which is why results go through the
        // handler or runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path);
                OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Builds the public URL of the stored object from bucket and key.
                        String imageUrl = ossClient.presignPublicObjectURL(bucket, objectKey);
                        Message msg = Message.obtain();
                        msg.what = MESSAGE_UPLOAD_CONTINUE;
                        msg.obj = imageUrl;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException e, ServiceException e1) {
                        // 请求异常。
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(mContext, "请求超时，请重新上传");
                                if(ProgressUtils.isShow()) ProgressUtils.dismiss();
                            }
                        });
                        // 本地异常，如网络异常等。
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // 服务异常。
                        runOnUiThread(() -> {
                        try {
                            if (e1 != null) {
                                ToastUtil.showToast(mContext, "ues");
                            } else {
                                ToastUtil.showToast(mContext, "上传失败");
                            }
                        } catch (Exception e2) {
                            ToastUtil.showToast(mContext, "上传失败");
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

        // Forwarded only when a permissions helper has been set.
        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        switch (requestCode) {
            case REQUEST_CODE_ONE:
                List<LocalMedia> localList;
                localList = PictureSelector.obtainMultipleResult(data);
                if (localList != null && localList.size() > 0) {
                    // The whole batch is rejected if it would pass six: four already chosen plus
                    // three new gives 7 > 6.
                    if((imageList.size()-1) + localList.size() > 6){
                        ShowMessage.showToast(this,"您可选择的图片总数最多为6个");
                        return;
                    }else{
                        for (LocalMedia local: localList) {
                            MediaInfo file = new MediaInfo();
                            file.setAssetpath(local.getPath());
                            // Inserting at size()-1 keeps the empty entry last.
                            imageList.add(imageList.size()-1 , file);
                        }
                    }

                    imageListAdapter.notifyDataSetChanged();
                    //刷新适配器
                }
                break;
        }
    }

    @Override
    public void onAddImageBtnClick() {
        // Opens the picker directly, without the six-picture check done in the lambda set in
        // initViews.
        PhotoSelectUtils.choosePhotos(this,6,REQUEST_CODE_ONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
