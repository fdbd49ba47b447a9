/*
 * Lets the user publish a used-goods listing made of a description, a price, a phone number and up
 * to four photos. Picked photos go into imageList, which keeps an empty MediaInfo as a trailing
 * add-button slot until four real photos are present. On publish the inputs are checked and an OSS
 * key is fetched. Photos are then uploaded one at a time, and each finished upload posts a message
 * to handler, which advances currentPosition, records the URL in imgList and either starts the
 * next upload or calls submit. submit posts every field to the server and opens the details screen
 * on success. Touches outside a focused EditText hide the keyboard and drop its focus.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.norlabex.rabbit.model.PublishUsedGoodsBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ImageDemandAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * describe :发布
 */
public class ReplacementPublishActivity extends BaseActivity{

    /**
     * True while imageList ends with the empty add-button slot; set false once four photos fill
     * the grid and the slot is removed.
     */
    private boolean isAddIconShow = true;

    /**
     * Photos in display order; while isAddIconShow is true its last element is the placeholder
     * with no path, so the real photo count is size() - 1.
     */
    private ArrayList<MediaInfo> imageList;
    /**
     * URLs of finished photos, appended in upload order by handler and sent as the imgs field;
     * cleared at the start of each publish.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private ImageDemandAdapter imageListAdapter;

    /**
     * Index in imageList of the photo being uploaded; reset in publish and advanced in handler.
     */
    private int currentPosition;
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.et_replacement_publish_content)
    EditText mPublishContent;
    @BindView(R.id.rv_replacement_publish_image)
    RecyclerView imageListRlv;
    @BindView(R.id.et_replacement_publish_price)
    EditText mPriceEt;
    @BindView(R.id.et_replacement_publish_phone)
    EditText mPhoneEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replacement_publish;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("发布");
        initEditText();
        initImagePicker();
    }

    private void initEditText() {
        // The price shows a ".00" suffix while unfocused and the bare number while editing: 12
        // becomes 12.00 on blur and 12 again on focus. Empty input and the negotiable-price text
        // are cleared on focus.
        mPriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String str = mPriceEt.getText().toString().trim();
                    if (str.isEmpty()) {
                        mPriceEt.setText("");
                    }
                    else if ("面议".equals(str)) {
                        mPriceEt.setText("");
                    }
                    else {
                        // Drops the last three characters, which the blur branch added as ".00".
                        String string = str.substring(0, str.length() - 3);

                        mPriceEt.setText(string);
                    }

                }
                else {
                    if (!mPriceEt.getText().toString().isEmpty()) {
                        mPriceEt.setText(mPriceEt.getText().toString().trim() + ".00");
                    }
                }
            }
        });
    }

    private void initImagePicker() {

        imageList = new ArrayList<>();
        if (isAddIconShow) {
            // Placeholder that the adapter shows as the add button.
            imageList.add(new MediaInfo());
        }

        imageListAdapter = new ImageDemandAdapter(this);
        imageListAdapter.setData(imageList);
        imageListAdapter.setAddIconShow(isAddIconShow, 1);

        imageListRlv.setLayoutManager(new GridLayoutManager(this, 4));
        imageListRlv.setAdapter(imageListAdapter);

        // Allows only as many picks as slots remain: with two photos plus the placeholder, size is
        // 3 and 5 - 3 = 2 more may be chosen.
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> PhotoSelectUtils.choosePhotos(this, 5 - imageList.size(), 0));
        imageListAdapter.setOnRemoveImageBtnClickListener(new ImageDemandAdapter.OnRemoveImageBtnClickListener() {
            @Override
            public void onRemoveImageBtnClick(int position) {
                isAddIconShow = true;
                // With four photos the placeholder was removed, so removing one must put it back
                // at the end; otherwise the placeholder is still last and only the photo is
                // removed.
                if (imageList.size() == 4 && imageListAdapter.getAddIconIsShow() == false) {
                    imageList.remove(position);
                    imageList.add(new MediaInfo());
                }
                else {
                    imageList.remove(position);
                }
                imageListAdapter.setAddIconShow(isAddIconShow, 1);
                imageListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            List<LocalMedia> imgs = PictureSelector.obtainMultipleResult(data);
            if (imgs != null && imgs.size() > 0) {
                for (LocalMedia media : imgs) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setAssetpath(media.getPath());
                    // Inserts before the last element so the placeholder stays at the end.
                    imageList.add(imageList.size() - 1, mediaInfo);
                }
                // Size 5 means four photos plus the placeholder, the limit, so the add slot is
                // removed and hidden.
                if (imageList.size() == 5) {
                    isAddIconShow = false;
                    imageList.remove(imageList.size() - 1);
                    imageListAdapter.setAddIconShow(isAddIconShow, 1);
                }
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.backIV, R.id.tv_replacement_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.tv_replacement_publish:
                publish();
                break;
        }
    }

    /**
     * 需要从服务器获取上传oss的授权
     * 先从服务器获取oss授权,
     * 获取之后 上传图片到阿里云,再获取阿里云的图片路径,最后上传数据给服务器
     */
    private void publish() {

        String content = mPublishContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ShowMessage.showToast(this, "请输入您的需求");
            return;
        }
        else if (content.length() < 4) {
            ShowMessage.showToast(this, " ⾄少输⼊4个字");
            return;
        }

        String price = mPriceEt.getText().toString().trim();
        if (price.isEmpty()) {
            ShowMessage.showToast(this, "请输⼊价格");
            return;
        }

        String mobile = mPhoneEt.getText().toString().trim();
        if (mobile.isEmpty()) {
            ShowMessage.showToast(this, "请输⼊您的手机号");
            return;
        }
        // Spaces are stripped only for this check; the submitted mobile keeps them.
        if (!MyUiUtils.isChinaPhoneLegal(mobile.replaceAll(" ", ""))) {
            ShowMessage.showToast(this, "请输⼊正确的手机号");
            return;
        }

        imgList.clear();
        // More than one element means at least one real photo in either state: with the slot
        // shown, size 1 is only the placeholder, and with it hidden size is 4. With no photo the
        // form is submitted with an empty imgs list.
        if (imageList.size() > 1) {
            currentPosition = 0;
            OssAccessIdRefreshUtil
                    .getsInstance(getApplicationContext())
                    .getOssKey(() -> {
                        if (!isAddIconShow) {
                            // The total is 4 when the slot is hidden, otherwise size - 1 to leave
                            // out the placeholder.
                            ProgressUtils.show(this, "正在上传：" + (currentPosition + 1) + "/" + 4);
                        }
                        else {
                            ProgressUtils.show(this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                        }
                        uploadImage();
                    });
        }
        else {
            submit();
        }
    }

    /**
     * 上传图片到阿里云
     */
    private void uploadImage() {
        OssBean ossBean = mSession.getOssAuth();
        String path = imageList.get(currentPosition).getAssetpath();

        Log.e("hbc", "uploadImage: " + path);


        final String bucket = ossBean.getBucket();
        // A path that already starts with http counts as uploaded and goes straight to handler, so
        // the sequence continues without a network call.
        if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
            Message message = Message.obtain();
            message.what = MESSAGE_UPLOAD_CONTINUE;
            message.obj = path;
            handler.sendMessage(message);
        }
        else {
            // Object key made unique per photo from the user id, the current time and a random
            // suffix.
            final String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";

            new Thread() {
                @Override
                public void run() {
                    // 构造上传请求。
                    PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path);

                    final OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                    // Results go back to handler, which changes currentPosition and imgList on the
                    // thread that created it.
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest,
                                              PutObjectResult putObjectResult) {

                            // Builds the public URL of the stored object from the bucket and key.
                            String imgUrl = ossClient.presignPublicObjectURL(bucket, objectKey);

                            // 发送消息上传成功
                            Message message = Message.obtain();
                            message.what = MESSAGE_UPLOAD_CONTINUE;
                            message.obj = imgUrl;
                            handler.sendMessage(message);

                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest,
                                              ClientException clientExcepion,
                                              ServiceException serviceException) {

                            Log.e("hbc", "onFailure: " + putObjectRequest + " " + clientExcepion + " " + serviceException);
                            // On failure no message reaches handler, so the sequence stops here;
                            // the progress dialog is dismissed and publish must be pressed again.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(mContext, "请求超时，请重新上传");
                                    if (ProgressUtils.isShow()) {
                                        ProgressUtils.dismiss();
                                    }
                                }
                            });

                            // 请求异常
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等
                                clientExcepion.printStackTrace();
                            }
                            runOnUiThread(() -> {
                                try {
                                    if (serviceException != null) {
                                        // 服务异常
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
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each finished photo, whether uploaded or already remote, arrives here.
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                currentPosition++;
                String url = (String)msg.obj;
                if (url != null) {
                    imgList.add(url);
                    // With the slot hidden the count is passed as 5, so count - 1 is the four
                    // photos; otherwise size() already includes the placeholder.
                    if (!isAddIconShow) {
                        setUploadImgsAmount(5);
                    }
                    else {
                        setUploadImgsAmount(imageList.size());
                    }
                }
            }
        }
    };

    /**
     * 控制上传图片
     */
    private void setUploadImgsAmount(int count) {
        // currentPosition counts finished photos, and while fewer than count - 1 are done the next
        // one is uploaded. With three photos and the slot shown, size is 4 and count is 4; after
        // the third upload currentPosition is 3, which is not below 3, so submit runs.
        if (currentPosition < count - 1) {
            ProgressUtils.show(mContext, "正在上传：" + (currentPosition + 1) + "/" + (count - 1));
            uploadImage();
        }
        else {
            submit();
        }
    }

    //提交数据到服务器
    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("content", mPublishContent.getText().toString().trim());
        map.put("imgs", imgList);
        // The price is sent as it stands in the field, including any ".00" added on blur.
        map.put("price", mPriceEt.getText().toString().trim());
        map.put("mobile", mPhoneEt.getText().toString().trim());

        ApiClient.getApi()
                .publishUsedGoodsData(map)
                .subscribe(new Subscriber<BaseResponse<PublishUsedGoodsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ProgressUtils.isShow()) {
                            ProgressUtils.dismiss();
                        }
                        ShowMessage.showToast(ReplacementPublishActivity.this, "发布失败");
                    }

                    @Override
                    public void onNext(BaseResponse<PublishUsedGoodsBean> publishUsedGoodsBeanBaseResponse) {
                        // Only code 200 with a data body opens the new listing's details screen
                        // and closes this one; code 200 without data does nothing.
                        if (publishUsedGoodsBeanBaseResponse.getCode() == 200) {
                            if (publishUsedGoodsBeanBaseResponse.getData() != null) {
                                UsedShopDetailsActivity.newInstance(mContext, publishUsedGoodsBeanBaseResponse.getData().getId());
                                finish();
                            }
                        }
                        else {
                            ShowMessage.showToast(ReplacementPublishActivity.this, publishUsedGoodsBeanBaseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks whether to hide the keyboard; other actions go to the window
        // first and then to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            //isShouldHideInput(v,ev)判断点击屏幕时，除了EditText控件以外的区域的时候进行隐藏软键盘操作。
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);  //这是隐藏键盘(输入法框)的方法
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则页面的触摸事件无法监听
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断当前点击位置是否在EditText区域
     *
     * @param v
     * @param event
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true, and drops focus, only when the focused view is an EditText and the touch
        // lies strictly outside its window-relative bounds.
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            }
            else {
                // Turning focusable off drops the current focus, which for the price field runs
                // its blur branch; focusable in touch mode is restored so that a later tap can
                // focus the field again.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }

        return false;
    }
}
