/*
 * Screen for adding extra text and up to six photos to an order, named by the "id" extra.
 * imageList holds the chosen photos followed by one trailing placeholder entry, so the photo count
 * is its size minus one. On publish, submit checks the text length. With photos, it fetches OSS
 * credentials and uploads the photos one at a time on worker threads. Each success posts its URL
 * to handler, which stores it in imgList and starts the next upload or, after the last one, calls
 * submitFeedBack. submitFeedBack sends the id, text and URLs through the Api and closes the
 * screen.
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
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.model.OssBean;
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

public class AddHotRequeimentActivity extends BaseActivity {


    /**
     * Request code passed to the photo picker and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_ONE = 0;
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rlv_image_list)
    RecyclerView imageListRlv;
    @BindView(R.id.contentEt)
    EditText contentEt;
    private String mFeedback;
    private PermissionsHelper permissionsHelper;
    private List<MediaInfo> imageList;
    private ImageDemandAdapter imageListAdapter;
    /**
     * URLs of uploaded photos in upload order; cleared at the start of each submit and sent as
     * imgs.
     */
    private List<String> imgList = new ArrayList<>();


    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    /**
     * Index in imageList of the photo being uploaded; submit resets it to 0 before the first
     * upload.
     */
    private int currentPosition = 1;
    /**
     * Order id read from the Intent in initTitleBar and sent with the content.
     */
    private int id;

    /**
     * Puts the order id in the "id" extra, which initTitleBar reads back with 0 as the default.
     */
    public static void startAddHotRequeimentActivity(Context context, int id) {
        Intent intent = new Intent(context, AddHotRequeimentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPLOAD_CONTINUE:

                    // Example with three photos (imageList size 4): after index 0 the position
                    // becomes 1, and 1 < 3 uploads index 1, then index 2. Position 3 is not below
                    // 3, so submitFeedBack runs with three URLs.
                    currentPosition++;
                    String url = (String) msg.obj;
                    // A null url ends the chain here without uploading more or submitting.
                    if (url != null) {
                        imgList.add(url);
                        //判断是否已经全部上传完毕
                        if (currentPosition < imageList.size() - 1) {

                            //未上传完，则进行上传
                            ProgressUtils.show(mContext, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                            uploadImage();

                        } else {
                            submitFeedBack();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_money;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        initTitleBar();
        // This empty MediaInfo is the trailing placeholder; picked photos are always inserted
        // before it.
        imageList = new ArrayList<>();
        imageList.add(new MediaInfo());
        imageListAdapter = new ImageDemandAdapter(this);

        imageListAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        int decorationPx = DensityUtil.dip2px(this, 10);
        imageListRlv.addItemDecoration(new GridItemDecoration(decorationPx, getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);
        // imageList.size() - 1 is the current photo count, and the picker is asked for 6 minus
        // that count; for example, 2 photos chosen leaves room for 4 more.
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            if (imageList.size() - 1 > 5) {
                ShowMessage.showToast(this, "您可选择的图片总数最多为6个");
                return;
            }

            PhotoSelectUtils.choosePhotos(mContext, 6-imageList.size()+1, REQUEST_CODE_ONE);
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
        // The text must be 6 to 140 characters long; each failing case shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(mFeedback)) {
            ShowMessage.showToast(this, "请输入内容");
        } else if (mFeedback.length()<6) {
            ShowMessage.showToast(mContext, "补充需求低于6个字");
        } else if (mFeedback.length() > 140) {
            ShowMessage.showToast(mContext, "最多输入140字");
        } else{
            // More than one entry means at least one photo besides the placeholder.
            if (imageList.size() > 1) {


                currentPosition = 0;
                imgList.clear();
                //上传文件
                OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                    ProgressUtils.show(this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                    uploadImage();
                });
            } else {   //无图片直接调接口
                submitFeedBack();
            }
        }
    }

    /**
     * Sends the id, the text and imgList, which is empty when there are no photos. Any response,
     * code 0 or not, shows a toast, dismisses the progress dialog and finishes. An error only
     * dismisses the dialog, so the screen stays open for another publish.
     */
    private void submitFeedBack() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", mFeedback);
        map.put("imgs", imgList);
        ApiClient.getApi().fillDemand(map)
                .subscribe(response -> {

                    int code = response.getCode();
                    String msg = response.getMsg();
                    if (code == 0) {
                        ShowMessage.showToast(mContext, "补充成功");
                    }
                    else {
                        ShowMessage.showToast(mContext, msg);
                    }
                    if (ProgressUtils.isShow()) {
                        ProgressUtils.dismiss();
                    }
                    finish();

                }, error -> {

                    if (ProgressUtils.isShow()) {
                        ProgressUtils.dismiss();
                    }
                });
    }

    private void initTitleBar() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        Log.e("buchongxuqiuid","initTitleBar: "+id);
        titleTv.setText("订单详情");
        title.setText("补充需求");
        contentEt.setHint("补充您的需求");
        // The watcher only warns past 140 characters and does not trim the text, so submit checks
        // the length again.
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (contentEt.getText().toString().length() > 140) {
                    ShowMessage.showToast(mContext, "最多输入140个字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * 上传
     */
    private void uploadImage() {
        //阿里云上传图片
        OssBean ossAuth = mSession.getOssAuth();
        // The placeholder at the end is never read here, because handler stops at size minus one.
        String assetpath = imageList.get(currentPosition).getAssetpath();
        String bucketName = ossAuth.getBucket();
        // The key joins the user's uid, the current time in milliseconds and a random suffix, so
        // repeated uploads land under separate names in the user's folder.
        final String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        // A new thread is started for each photo, and the upload callbacks arrive off the main
        // thread, which is why results go through handler and runOnUiThread.
        new Thread() {
            @Override
            public void run() {

                PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, assetpath);
                final OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public object URL is passed to handler with MESSAGE_UPLOAD_CONTINUE
                        // to move on to the next photo.
                        String url = ossClient.presignPublicObjectURL(bucketName, objectKey);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        message.obj = url;
                        handler.sendMessage(message);
                    }

                    //要处理异步上传图片的异常 ，onFailure方法里请自行处理业务逻辑。
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // After a failure, no further uploads or submission happen; publishing
                        // again restarts from the first photo, because submit resets
                        // currentPosition and imgList.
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
                            // 网络错误

                            clientException.printStackTrace();
                        }


                        runOnUiThread(() -> {
                        try {
                            if (serviceException != null) {

                                ToastUtil.showToast(mContext, "ues");
                            } else {
                                ToastUtil.showToast(mContext, "上传失败");
                            }
                        } catch (Exception e) {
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
        // The result goes to permissionsHelper only when one has been set.
        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        //选择图片
        if (requestCode == REQUEST_CODE_ONE) {
            List<LocalMedia> selectList;
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // A selection that would go past six photos is dropped whole; for example, 4
                // photos plus 3 picked makes 7 and is rejected.
                if(imageList.size()-1+selectList.size()>6)
                {
                    ShowMessage.showToast(this,"您可选择的图片总数最多为6个");
                    return;
                }
                for(LocalMedia localMedia:selectList)
                {
                    MediaInfo info=new MediaInfo();
                    info.setAssetpath(localMedia.getPath());
                    // Inserting at size() - 1 keeps the placeholder last and keeps the pick order.
                    imageList.add(imageList.size()-1,info);
                }
                imageListAdapter.notifyDataSetChanged();
                return;
            }
        }

    }
}
