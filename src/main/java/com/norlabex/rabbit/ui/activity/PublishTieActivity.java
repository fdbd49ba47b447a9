/*
 * Lets the user write a post, attach up to nine images or a single video, pick topics and a
 * location, and publish it. On publish, each attached item is uploaded in turn on a worker thread
 * as a multipart upload to object storage. Each finished upload posts a message to the main-thread
 * handler, which stores the object's location and then either starts the next upload or, after the
 * last one, calls submit to send the post to the API. The last entry of imageList is always a
 * placeholder for the grid's add button, so the real media count is its size minus one. chooseType
 * is set by the photo and video dialog callbacks and decides whether uploaded locations are sent
 * as an image list or as one video string.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;
import com.baidu.mapapi.search.core.PoiInfo;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.model.RecevierBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.PublishTieAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.norlabex.rabbit.views.ChooseMediaDialog;
import com.norlabex.rabbit.views.FlowLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import didikee.com.permissionshelper.PermissionsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 发布贴图文
 */
public class PublishTieActivity extends BaseActivity implements ChooseMediaDialog.OnPhotoBtnClickListener, ChooseMediaDialog.OnVideoBtnClickListener {
    /**
     * Value of msg.what that the upload thread posts after a file is stored, so the handler moves
     * the upload chain on.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.nextTV)
    TextView nextTv;
    @BindView(R.id.rlv_image_list)
    RecyclerView imageListRlv;
    @BindView(R.id.et_feedback)
    EditText feedBackEt;
    @BindView(R.id.address)
    TextView address;
    /**
     * Location of the uploaded video, sent as resource_url when chooseType is not 1.
     */
    private String videoStr;
    /**
     * Media shown in the grid, with the add-button placeholder kept last; new items are inserted
     * at size - 1 so the placeholder stays at the end.
     */
    private List<MediaInfo> imageList;

    private PublishTieAdapter imageListAdapter;
    /**
     * Locations of uploaded images, in upload order; emptied on every publish tap before uploads
     * start.
     */
    private List<String> imgList = new ArrayList<>();
    private PermissionsHelper permissionsHelper;
    private String img = "";
    @BindView(R.id.topic)
    FlowLayout topic;
    @BindView(R.id.topiccc)
    TextView topiccc;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    private String mPath;
    private AddProSpeedActivity.OnUploadFile onUploadFile;
    private List<Integer> ids;
    /**
     * Topic ids joined with a trailing comma while they are built; mId1 is the same string without
     * that comma and is what submit sends as cate_id.
     */
    private String mId = "";
    private String mId1;
    /**
     * 地址
     */
    private String mAddresss;
    /**
     * 内容
     */
    private String mContent;
    /**
     * 地址position
     */
    private PoiInfo mPoiInfo;
    /**
     * Index in imageList of the item being uploaded; the publish tap resets it to 0 before the
     * first upload.
     */
    private int currentPosition = 1;

    /**
     * 上传类型：1 图片，2 视频
     */
    private int chooseType = 1;
    /**
     * 选择话题
     */
    private List<RecevierBean> mJobDetail;
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 3;
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * The next four fields are written during an upload: objectKey on the main thread before the
     * worker starts, and the others by pullFP on the worker.
     */
    private OSSClient oss;
    private String bucket;
    private String objectKey;
    String uploadId;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                // The counter is advanced first, so the check below compares against the index of
                // the next item.
                currentPosition++;
                String objectKey = (String) msg.obj;
                if (objectKey != null) {
                    if (chooseType == 1) {
                        imgList.add(objectKey);
                    } else {
                        videoStr = objectKey;
                    }
                    // Example: three media give a size of 4; items 0, 1 and 2 are uploaded, and
                    // after the third one currentPosition is 3, which is not below 3, so submit
                    // runs.
                    if (currentPosition < imageList.size() - 1) {
                        // Shows the 1-based number of the item about to upload over the real media
                        // count.
                        ProgressUtils.show(mContext, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                        uploadMedia();
                    } else {
                        submit();
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_tie;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTv.setText("发帖");
        titleTv.getPaint().setFakeBoldText(true);
        // The single placeholder entry stands for the add button until media are chosen.
        imageList = new ArrayList<MediaInfo>() {{
            add(new MediaInfo());
        }};
        imageListAdapter = new PublishTieAdapter(this);
        imageListAdapter.setData(imageList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        imageListRlv.setLayoutManager(layoutManager);
        imageListRlv.setAdapter(imageListAdapter);

        PublishTieActivity context = PublishTieActivity.this;
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            // A size minus one above 8 means nine media are already attached.
            if (imageList.size() - 1 > 8) {
                ShowMessage.showToast(context, "您可选择的图片总数最多为9个");
                return;
            }
            // The dialog reports the user's choice back through onPhotoBtnClickListener or
            // onVideoBtnClick on this activity.
            ChooseMediaDialog mChooseMediaDialog = new ChooseMediaDialog("hot");
            mChooseMediaDialog.setOnPhotoBtnClickListener(context);
            mChooseMediaDialog.setOnVideoBtnClickListener(context);
            mChooseMediaDialog.show(getSupportFragmentManager());

        });

    }

    @OnClick({R.id.publishBtn, R.id.backIV, R.id.topicRl, R.id.addressRl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.publishBtn:
                mContent = feedBackEt.getText().toString();
                if (TextUtils.isEmpty(mContent)) {
                    ShowMessage.showToast(mContext, "内容不能为空");
                    return;
                }
                // Read here so submit can leave out the address while the view still shows its
                // default prompt.
                mAddresss = address.getText().toString();
                // More than the placeholder means there are media to upload before the post itself
                // is sent.
                if (imageList.size() > 1) {
                    imgList.clear();
                    currentPosition = 0;
                    PublishTieActivity context = PublishTieActivity.this;
                    // Uploads begin only inside the callback given to getOssKey, and the first one
                    // starts at index 0.
                    OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                        ProgressUtils.show(context, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                        uploadMedia();
                    });
                } else {
                    // With no media the post is sent directly.
                    submit();
                }
                break;
            case R.id.addressRl:
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                if (mPoiInfo != null) {
                    // The current place is passed along so the chooser receives the existing
                    // selection.
                    intent.putExtra("type", mPoiInfo);
                }
                startActivityForResult(intent, 101);
                break;
            case R.id.topicRl:
                // Collects the ids of the topics already chosen so the topic chooser receives
                // them.
                ids = new ArrayList<>();
                Intent intent3 = new Intent(this, ChooseTopicActivity.class);
                if (mJobDetail != null && mJobDetail.size()!= 0) {
                    for (int i = 0; i < mJobDetail.size(); i++) {
                        ids.add(mJobDetail.get(i).getId());
                    }
                }
                intent3.putExtra("list", (Serializable) ids);
                startActivityForResult(intent3, 100);
                break;
        }
    }


    /**
     * 上传接口
     */
    private void submit() {
        // Sends the post. It is reached either straight from a text-only publish tap or from the
        // handler after the last upload.
        Map<String, Object> param = new HashMap<>();
        if (!mContent.equals("")) {
            param.put("content", mContent);
        }
        // The else branch also covers text-only posts, where videoStr is sent as it stands.
        if (imgList.size() != 0 && chooseType == 1) {
            param.put("resource_url", imgList);
        } else {
            param.put("resource_url", videoStr);
        }
        if (!mAddresss.equals("所在位置")) {
            param.put("address", mAddresss);
        }

        param.put("resource_type", chooseType);//上传图片的时候为1，视频为2
        param.put("cate_id", mId1);
        ApiClient.getApi().publishCommunityData(param).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(mContext, e.toString());
                // Closes the upload progress dialog if it is open, so a failed request does not
                // leave it on screen.
                if (ProgressUtils.isShow()) {
                    ProgressUtils.dismiss();
                }
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (ProgressUtils.isShow()) {
                    ProgressUtils.dismiss();
                }
                if (response.getCode() == 200) {
                    // The listener is removed before finish so a further tap cannot publish the
                    // same post again.
                    publishBtn.setOnClickListener(null);
                    ShowMessage.showToast(mContext, "发布成功");
                    finish();
                } else {
                    ShowMessage.showToast(mContext, response.getMsg());
                }
            }
        });
    }


    /**
     * 开始上传文件
     */
    private void uploadMedia() {
        // Takes the item at currentPosition, which the publish tap and the handler keep within the
        // real media range.
        String assetPath = imageList.get(currentPosition).getAssetpath();
        int mimeType = imageList.get(currentPosition).getMimeType();
        String flag = "";
        String endWith = "";
        // Picks the storage folder and extension by media type; any other type leaves both empty.
        if (PictureMimeType.ofImage() == mimeType) {
            flag = "user/resource/photo/";
            endWith = "png";
        } else if (PictureMimeType.ofVideo() == mimeType) {
            flag = "user/resource/video/";
            endWith = "mp4";
        }
        mSession.getOssAuth().getBucket();
        // Key shape: folder, user id, "/", current milliseconds, eight random characters, then the
        // extension, e.g. "user/resource/photo/<uid>/<millis><random>.png".
        objectKey = flag + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + "." + endWith;
        // pullFP makes blocking network calls, so it runs on its own thread rather than the main
        // thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                pullFP(assetPath, objectKey);
            }
        }.start();
    }

    /**
     * 选择地址的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the address chooser started with request code 101.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            mPoiInfo = data.getParcelableExtra("address");
            if (mPoiInfo != null) {
                address.setText(mPoiInfo.getName());
            }
        }
        // Result from the topic chooser, which reports a selection with result code 2.
        if (requestCode == 100 && resultCode == 2) {

            mJobDetail = (List<RecevierBean>) data.getSerializableExtra("data");
            if (mJobDetail != null && mJobDetail.size() > 0) {
                topiccc.setText("");
                topic.setVisibility(View.VISIBLE);
                // Every pass of the outer loop clears the layout and adds one label per topic
                // again, so only the last pass remains: one label for each chosen topic.
                for (int i = 0; i < mJobDetail.size(); i++) {
                    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mParams.setMargins(0, 5, 10, 5);
                    if (topic != null) {
                        topic.removeAllViews();
                    }
                    for (int j = 0; j < mJobDetail.size(); j++) {
                        TextView mTextView = new TextView(mContext);
                        mTextView.setTextSize(14);
                        mTextView.setSingleLine(true);
                        mTextView.setText(mJobDetail.get(j).getName());
                        mTextView.setLayoutParams(mParams);
                        mTextView.setTextColor(Color.parseColor("#333333"));
                        topic.addView(mTextView, mParams);
                    }
                }
                if (mJobDetail.size() != 0) {
                    mId = "";
                    // Example: topics with ids 3 and 7 give mId "3,7," and mId1 "3,7".
                    for (int k = 0; k < mJobDetail.size(); k++) {
                        mId = mId + mJobDetail.get(k).getId() + ",";
                        mId1 = mId.substring(0, mId.length() - 1);
                    }


                } else {
                    mId = "";
                    mId1 = "";
                }


            } else {
                // An empty or missing selection hides the topic labels, restores the prompt text
                // and clears the ids sent.
                topic.setVisibility(View.GONE);
                topiccc.setText("选择话题");
                mId1 = "";
            }
        }

        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        // Gallery result for photos requested in onPhotoBtnClickListener.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectMedias = PictureSelector.obtainMultipleResult(data);
            if (selectMedias != null && selectMedias.size() > 0) {
                // The whole batch is rejected if adding it would push the count past nine, e.g. 5
                // present plus 5 chosen.
                if (imageList.size() - 1 + selectMedias.size() > 9) {
                    ShowMessage.showToast(this, "您可选择的图片和视频总数最多为9个");
                    return;
                }
                for (LocalMedia localMedia : selectMedias) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setAssetpath(localMedia.getPath());
                    int mimeType = 0;
                    // The type is taken from the picture-type prefix; anything that is neither
                    // image nor video stays 0 and is not added.
                    if (localMedia.getPictureType().startsWith("image")) {
                        mimeType = 1;
                    } else if (localMedia.getPictureType().startsWith("video")) {
                        mimeType = 2;
                    }
                    mediaInfo.setMimeType(mimeType);
                    if (mimeType != 0) {
                        imageList.add(imageList.size() - 1, mediaInfo);
                    }

                }
                imageListAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK) {
                // Capture result: refused when nine items are present; otherwise the returned path
                // is added as a video.
                if (imageList.size() - 1 > 8) {
                    ShowMessage.showToast(this, "您可选择的图片总数最多为9个");
                    return;
                }
                if (data != null) {
                    String path = data.getStringExtra("path");
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setMimeType(2);
                    mediaInfo.setAssetpath(path);
                    imageList.add(imageList.size() - 1, mediaInfo);
                    imageListAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {

            List<LocalMedia> selectMedias = PictureSelector.obtainMultipleResult(data);
            if (selectMedias != null && selectMedias.size() > 0) {
                // Only the first selected file is kept as the single video.
                LocalMedia localMedia = selectMedias.get(0);
                mPath = localMedia.getPath();
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.setMimeType(2);
                mediaInfo.setAssetpath(mPath);
                imageList.add(imageList.size() - 1, mediaInfo);
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onVideoBtnClick() {
        // Both checks return during the first pass whenever any media are present, so a video can
        // be picked only while the list holds just the placeholder, and only item 0 decides which
        // message is shown.
        if (imageList.size() != 0) {
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.size() - 1 > 0 && imageList.get(i).getMimeType() == 2) {
                    ShowMessage.showToast(PublishTieActivity.this, "您可以视频数量最多为1个");
                    return;
                } else if (imageList.size() - 1 > 0) {
                    ShowMessage.showToast(PublishTieActivity.this, "您只可以视频，图片任选其一奥~~");
                    return;
                }
            }
        }
        chooseType = 2;
        PhotoSelectUtils.chooseVideo(PublishTieActivity.this, 1, REQUEST_CODE_CHOOSE_VIDEO);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ProgressUtils.isShow()) {
            ProgressUtils.dismiss();
        }
    }

    @Override
    public void onPhotoBtnClickListener() {
        // Photos are allowed unless any attached item is a video.
        if (imageList.size() != 0) {
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).getMimeType() == 2) {
                    ShowMessage.showToast(PublishTieActivity.this, "您只可以视频，图片任选其一奥~~");
                    return;
                }
            }
        }
        chooseType = 1;
        // Passes the free slots: 9 minus the real count, e.g. a size of 4 (three media) leaves 6.
        PhotoSelectUtils.choosePhotos(mContext, 9 - imageList.size() + 1, PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface OnUploadFile {
        void onUploadFileSuccess(String path);

        void onUploadFileFailed(String e);
    }

    public void setOnUploadFile(AddProSpeedActivity.OnUploadFile onUploadFile) {
        this.onUploadFile = onUploadFile;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("DevTag", "onStart: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("DevTag", "onResume: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("DevTag", "onRestart: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("DevTag", "onPause: ");
    }


    /**
     * Runs on the upload thread. It starts a multipart upload, reads the file in 1 MiB parts,
     * uploads each part with numbers from 1, collects the part ETags and merges them, then posts
     * the object's location to the handler. Example: a 2.5 MiB file is sent as parts of 1 MiB, 1
     * MiB and 0.5 MiB.
     */
    public void pullFP(String localFilePath, String fileAddressPath) {
        File file;
        bucket = mSession.getOssAuth().getBucket();
//获取OSSClient
        oss = OSSClientUtil.getOSSClient(this);


        InitiateMultipartUploadRequest r = new InitiateMultipartUploadRequest(bucket, fileAddressPath);

        try {
            InitiateMultipartUploadResult result = oss.initMultipartUpload(r);

            //获取uploadID
            uploadId = result.getUploadId();
            List<PartETag> partETags = new ArrayList<PartETag>();
            file = new File(localFilePath);

            InputStream instream = new FileInputStream(file);

            int partSize = 1024 * 1024;
            long fileLength = file.length();
            long skipBytes = 0;
            int i = 1;
            while (skipBytes < fileLength) {
                int remain = 0;
                int readLength = partSize;
                // On the last part only the remaining bytes are read, so the loop ends exactly at
                // the file length.
                if (skipBytes + partSize >= fileLength) {
                    remain = (int) (fileLength - skipBytes);
                    readLength = remain;
                }
                // Reads exactly readLength bytes from the stream, which advances past what earlier
                // parts consumed.
                byte[] buffer = IOUtils.readStreamAsBytesArray(instream, readLength);
                UploadPartRequest uploadPartRequest = new UploadPartRequest(bucket, fileAddressPath, uploadId, i);
                uploadPartRequest.setPartContent(buffer);

                UploadPartResult upresult = oss.uploadPart(uploadPartRequest);
                // Each part number is paired with its ETag; the merge request below needs the full
                // list.
                PartETag partETag = new PartETag(i, upresult.getETag());
                partETags.add(partETag);

                i++;
                skipBytes = skipBytes + readLength;
            }

//关闭流
            try {
                instream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //分片上传完成后进行合并
            CompleteMultipartUploadRequest completeMultipartUploadRequest = new
                    CompleteMultipartUploadRequest(bucket, fileAddressPath, uploadId, partETags);


            CompleteMultipartUploadResult finalCompleteResult = oss.completeMultipartUpload(completeMultipartUploadRequest);
            // The handler message is built and sent inside the initializer block of the map
            // created here, so it is posted right after the merge call returns.
            completeMultipartUploadRequest.setCallbackParam(new HashMap<String, String>() {
                {
                    Message message = Message.obtain();
                    message.what = MESSAGE_UPLOAD_CONTINUE;
                    // The merged object's location is what the handler stores as the image or
                    // video address.
                    message.obj = finalCompleteResult.getLocation();
                    handler.sendMessage(message);
                }
            });

        } catch (FileNotFoundException e) {
            // In every catch branch no message is posted, so the upload chain stops and submit is
            // not called; each closes the progress dialog and tells the user on the UI thread, so
            // publish can be tapped again.
            showUploadFailure("上传失败，请重试");
            Log.e("devtag", "FileNotFoundException: " + e.toString());
            e.printStackTrace();


        } catch (ClientException e) {
            // The toast and the progress dialog belong to the UI thread, so they are handed to it
            // and this worker thread ends.
            //提示检查网络
            showUploadFailure("请检查网络是否连接");
            Log.e("devtag", "ClientException: " + e.toString());
            e.printStackTrace();

        } catch (ServiceException e) {
            showUploadFailure("上传失败，请重试");
            Log.e("devtag", "ServiceException: " + e.toString());
            e.printStackTrace();

        } catch (IOException e) {
            showUploadFailure("上传失败，请重试");
            Log.e("devtag", "IOException: " + e.toString());
            e.printStackTrace();
        }


    }

    /**
     * Called on the upload thread when an upload fails: the toast and the progress dialog's
     * dismissal are handed to the UI thread.
     */
    private void showUploadFailure(String message) {
        // Runs the toast and the dialog dismissal on the main thread, because this method is
        // called from the upload thread.
        runOnUiThread(() -> {
            ToastUtil.showToast(this, message);
            if (ProgressUtils.isShow()) {
                ProgressUtils.dismiss();
            }
        });
    }

}
