/*
 * Composes a message with text and up to 8 images and posts it through the addNote API, with the
 * name from the "name" extra shown in the header. Chosen images are kept in imageList ahead of one
 * trailing empty MediaInfo, so imageList.size() - 1 is the image count. On publish, each image is
 * uploaded in turn to OSS from a background thread, and the result is posted to handler. The
 * handler collects each returned URL into imgList and either starts the next upload or, after the
 * last one, calls submit. With no images, submit runs at once.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ImageDemandAdapter;
import com.norlabex.rabbit.utils.GridItemDecoration;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PrivateActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name1;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.titleDividerView)
    View titleDividerView;

    private ImageDemandAdapter imageListAdapter;
    /**
     * Index in imageList of the image being uploaded; handler advances it after each upload
     * result.
     */
    private int currentPosition;
    private ArrayList<MediaInfo> imageList;
    /**
     * URLs of uploaded images in upload order; onClick clears it on each publish before anything
     * is sent.
     */
    private List<String> imgList = new ArrayList<>();
    private String mMobile;
    private String mName;
    private String name;


    /**
     * Launches the compose screen with the given name shown in the header.
     */
    public static void startApplyProviderActivity(Context context,String name) {
        Intent intent = new Intent(context, PrivateActivity.class);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("发私信");
        backTV.setVisibility(View.VISIBLE);
        backTV.setText("取消");
        backTV.setTextSize(16);
        backIV.setVisibility(View.GONE);
        handleIntent();
        imageList = new ArrayList<>();
        // The list starts with just this empty entry; onActivityResult always inserts new images
        // in front of it, so it stays last.
        MediaInfo mediaInfo = new MediaInfo();
        imageList.add(mediaInfo);
        imageListAdapter = new ImageDemandAdapter(mContext);
        imageListAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        int pixel = DensityUtil.dip2px(this, 10f);
        imageListRlv.addItemDecoration(new GridItemDecoration(pixel, getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            PhotoSelectUtils.choosePhotos(PrivateActivity.this);
        });
    }

    private void handleIntent() {
        name = getIntent().getStringExtra("name");
        if (name!=null){
            name1.setText(""+name);
        }else {
            name1.setText("");
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPLOAD_CONTINUE:
                    // The position advances before the result is checked; a null obj means that
                    // upload failed, which ends the chain with a toast.
                    currentPosition++;
                    String ossPath = (String) msg.obj;
                    if (ossPath != null) {
                        imgList.add(ossPath);
                        // Continues while images remain. For example, with 2 images (size 3):
                        // after the first result currentPosition is 1 and 1 < 2, so the second
                        // uploads with progress 2/2; after it, currentPosition is 2, so submit
                        // runs.
                        if (currentPosition < imageList.size() - 1) {
                            ProgressUtils.show(mContext, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                            uploadImage();
                        } else {
                            submit();
                        }
                    } else {
                        ProgressUtils.dismiss();
                        ShowMessage.showToast(mContext, "图片上传失败，请重试");
                    }
                    break;
            }

        }
    };

    public void submit() {
        Map<String, Object> map = new HashMap<>();

        map.put("type", 17);
        map.put("mobile", mMobile);
        map.put("name", mName);
        map.put("content", contentEt.getText().toString());
        // Sends the collected image URLs; with no images this is the empty list that onClick
        // cleared.
        map.put("imgs", imgList);
        ApiClient.getApi().addNote(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(PrivateActivity.this, "发送失败，请重试");
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // Closes only on code 0, but shows the server's message in either case.
                if (response.getCode() == 0) {
                    finish();
                }
                ShowMessage.showToast(PrivateActivity.this, response.getMsg());
            }
        });
    }

    private static final int MESSAGE_UPLOAD_CONTINUE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private;
    }

    @OnClick({R.id.publishBtn, R.id.backTV})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.backTV) {
            finish();
        } else if (i == R.id.publishBtn) {
            // With no session user, publishing is redirected to login and nothing is sent.
            UserInfo userInfo = Session.getSession().getUserInfo();
            if (userInfo != null) {
                mMobile = userInfo.getMobile();
                mName = userInfo.getNick_name();

                if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    ShowMessage.showToast(mContext, "请输入内容");
                    return;
                }
                // Drops URLs from any earlier attempt so that a retry does not send them twice.
                imgList.clear();
                if (imageList.size() > 1) {
                    currentPosition = 0;
                    // Uploads start from getOssKey's callback; uploadImage reads the bucket from
                    // mSession.getOssAuth() at that point.
                    OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                        ProgressUtils.show(this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                        uploadImage();
                    });
                } else {
                    submit();
                }
            } else {
                LoginActivity.startLoginActivity(mContext);
            }
        }
    }

    private void uploadImage() {
        // Reads the current image's local path; currentPosition stays below imageList.size() - 1,
        // so the trailing empty entry is never uploaded.
        String upLoadFilePath = imageList.get(currentPosition).getAssetpath();
        final String bucket = mSession.getOssAuth().getBucket();
        String uid = mSession.getUserLogin().getUid();
        String currentTimeMillis = System.currentTimeMillis() + "";
        String str = RandomUtil.getRandomEight();
        // Builds a per-upload key: the user's uid folder, then the current milliseconds and the
        // RandomUtil.getRandomEight value, ending in .png.
        final String objectKey = "user/resource/photo/" + uid + "/" + currentTimeMillis + str + ".png";

        new Thread() {
            public void run() {
                // 上传Object。
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, upLoadFilePath);

                final OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                // 发起异步请求。
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // This public object URL is what goes into imgList and is sent to the
                        // server.
                        String signUrl = ossClient.presignPublicObjectURL(bucket, objectKey);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        message.obj = signUrl;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // An empty message leaves obj null, which handler treats as a failed
                        // upload.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }

                });
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PictureConfig.CHOOSE_REQUEST is the request code PhotoSelectUtils.choosePhotos opens the
        // image chooser with.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {//来自选择图片传过来的
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            if (mSelectList != null && mSelectList.size() > 0) {
                // Rejects the whole selection if it would push the count past 8; for example, 6
                // chosen plus 3 new gives 9, so none are added.
                if (imageList.size() - 1 + mSelectList.size() > 8) {
                    ShowMessage.showToast(this, "您最多可以选择8张图片");
                    return;
                }
                for (LocalMedia media : mSelectList) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setAssetpath(media.getPath());
                    // Inserting at size() - 1 places each image before the trailing empty entry
                    // and keeps the selection order.
                    imageList.add(imageList.size() - 1, mediaInfo);
                }
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }

}
