/*
 * Collects a service-provider application: four text fields and up to five images (business
 * license, both ID card sides, an authorization letter and an optional extra image). The images
 * are uploaded to Alibaba OSS and the form is then posted through applyForSP with the returned
 * URLs. Each image is picked through PhotoSelectUtils and returned in onActivityResult, which
 * stores a device path in one of five path fields and shows a preview. apply() validates the form,
 * counts the images, fetches OSS keys and starts one upload per image; each upload swaps its path
 * field for the object URL and posts a message to handler, which calls submit() after the last
 * one. getDataNews loads a saved record into the form and, on a first visit before the user taps
 * apply, uploads and resubmits it with the record's own values. The path fields, the two counters
 * and mIsFirst are shared by all of these steps, so a path field holds either a device path or a
 * server URL depending on how far a round has got.
 */
package com.norlabex.rabbit.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.EnterpriseinInfo;
import com.norlabex.rabbit.model.ImgInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.PhotoShowActivity;
import com.norlabex.rabbit.ui.activity.ShopTemplateActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PermissionRequestUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.norlabex.rabbit.views.InputServicesDialog;
import com.norlabex.rabbit.views.SharePreUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * initViews writes to mobileEt, so the bound views must already be set when it runs.
 */
public class ApplyProviderFragment extends BaseFragment {
    @BindView(R.id.tv_apply)
    TextView tvApply;
    /**
     * Message code that the upload callbacks post to handler; the handler's switch ignores any
     * other what.
     */
    private final static int MESSAGE_UPLOAD_CONTINUE = 0x01;
    /**
     * Request code passed with the storage-permission request in initViews.
     */
    private final static int myCode = 0x11;
    @BindView(R.id.diagram)
    TextView diagram;
    /**
     * Form values captured by apply() after validation; submit() sends them when it takes the form
     * branch.
     */
    private String name;
    private String mobile;
    private String bussiness;
    private String chagerPerson;
    /**
     * Image path fields hold one of three things: a device path after picking, a server URL after
     * a record load or a successful upload, or null after deletion. apply() checks them,
     * uploadImage rewrites them and submit() sends them as they stand.
     */
    String businessPath;
    String cardzhengmianPath;
    String cardbeimianPath;
    String shouquanPath;
    private String shouquanOssUrl, buinessOssUrl, zhengmianOssUrl, beimianOssUrl;
    private String otherOssUrl;
    UserLogin userLogin;
    /**
     * Counters for one upload round. needUploadCount is how many uploads were started and
     * uploadCount is how many have reported back. apply(), getDataNews and a successful or failed
     * submit reset them.
     */
    private int uploadCount;
    private int needUploadCount;
    @BindView(R.id.bussnessHintRl)
    RelativeLayout bussnessHintRl;
    @BindView(R.id.businessR)
    RelativeLayout businessR;
    @BindView(R.id.busImageRl)
    RelativeLayout busImageRl;
    @BindView(R.id.cardzhemgmianRl)
    RelativeLayout cardzhemgmianRl;
    @BindView(R.id.zmImageRl)
    RelativeLayout zmImageRl;
    @BindView(R.id.carbeimainRl)
    RelativeLayout carbeimainRl;
    @BindView(R.id.bmImageRl)
    RelativeLayout bmImageRl;
    @BindView(R.id.cardzhengmian)
    ImageView cardzhengmian;
    @BindView(R.id.cardbeimianIv)
    ImageView cardbeimianIv;
    @BindView(R.id.businessIv)
    ImageView businessIv;
    @BindView(R.id.otherImageRl)
    RelativeLayout otherImageRl;
    @BindView(R.id.otherRl)
    RelativeLayout otherRl;
    /**
     * Path of the optional extra image. Like the other path fields, it moves from a device path to
     * a URL and is sent as other_data.
     */
    String otherPath;
    @BindView(R.id.ortherIv)
    ImageView ortherIv;
    /**
     * Values from the saved record, set by getDataNews for type 0 and sent by submit() when it
     * takes the record branch.
     */
    String mName, mService_name, mCompany_name, mMobile;
    /**
     * True when the "provider" preference is still unset or true, and stays so until the apply
     * button clears it. It decides whether getDataNews resubmits the saved record and which branch
     * submit() uses.
     */
    Boolean mIsFirst;
    protected Session mSession;
    @BindView(R.id.bmImageR)
    RelativeLayout bmImageR;
    @BindView(R.id.businessRl)
    RelativeLayout businessRl;
    @BindView(R.id.cardbeimianIv1)
    ImageView cardbeimianIv1; //授权书
    @BindView(R.id.bmdelIvv)
    ImageView bmdelIvv; //授权书图片删除
    @BindView(R.id.zmdelIv)
    ImageView zmdelIv;//正面图片删除按钮
    @BindView(R.id.bmdelIv)
    ImageView bmdelIv; //反面图片删除按钮/bm-->背面
    @BindView(R.id.busdelIv)
    ImageView busdelIv; //营业执照/bus-->营业执照
    @BindView(R.id.otherdelIv)
    ImageView otherdelIv; //其他

    /**
     * Request codes for the picker results, also passed to uploadImage to choose which path field
     * receives the uploaded URL.
     */
    public static final int REQUEST_CODE_ONE = 0;//授权书
    public static final int REQUEST_CODE_BUSINESS = 1;
    public static final int REQUEST_CODE_ZHENGMIAN = 2;
    public static final int REQUEST_CODE_BEIMIAN = 3;
    public static final int REQUEST_CODE_OTERH = 4; //其他

    @BindView(R.id.nameEt)
    EditText nameEt; //公司名称
    @BindView(R.id.bussinessEt)
    EditText bussinessEt; //主营业务
    @BindView(R.id.chargePersonEt)
    EditText chargePersonEt;//负责人
    @BindView(R.id.mobileEt)
    EditText mobileEt;//联系方式
    @BindView(R.id.tv_hint)
    TextView tvHint;


    /**
     * Counts finished uploads on the main thread. Every upload posts exactly one
     * MESSAGE_UPLOAD_CONTINUE, on success or failure, so the count always reaches needUploadCount.
     * The message that reaches it calls submit() once, unless an image still holds a path on the
     * device (its upload failed): then nothing is sent and the user is told to try again. With 3
     * images, messages 1 and 2 show "正在上传：1/3" and "2/3", and message 3 submits.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case MESSAGE_UPLOAD_CONTINUE:
                    // uploadCount is reset to zero when an upload round starts and when submit
                    // finishes.
                    uploadCount++;

                    if (uploadCount < needUploadCount) {
                        ProgressUtils.show(getActivity(), "正在上传：" + uploadCount + "/" + needUploadCount);
                    } else if (PhotoSelectUtils.isLocalPath(businessPath) || PhotoSelectUtils.isLocalPath(cardzhengmianPath) || PhotoSelectUtils.isLocalPath(cardbeimianPath)
                            || PhotoSelectUtils.isLocalPath(shouquanPath) || PhotoSelectUtils.isLocalPath(otherPath)) {
                        uploadCount = 0;
                        ProgressUtils.dismiss();
                        ShowMessage.showToast(getActivity(), "图片上传失败，请重试");
                    } else {
                        submit();
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_provider;
    }

    @Override
    public void initViews(View mContentView, @Nullable Bundle savedInstanceState) {
        this.mSession = Session.getSession();
        mIsFirst = SharePreUtil.getBoolean(mActivity, "provider", true);
        PermissionRequestUtil.judgePermissionOver23(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, myCode);
        if (mIsFirst) {
            SharePreUtil.saveBoolean(mActivity, "provider", false);
        }
        userLogin = mSession.getUserLogin();
        if (userLogin != null && !TextUtils.isEmpty(userLogin.getMobile())) {

            userLogin = mSession.getUserLogin();
            if (userLogin != null && !TextUtils.isEmpty(userLogin.getMobile())) {
                mobileEt.setText(userLogin.getMobile());
            }

            getDataNews("");
        }


    }


    /**
     * Validates in the order shown and stops at the first missing item with a toast: company name,
     * business, person in charge, mobile, business license, then both ID sides. The authorization
     * letter and the extra image are optional. It then counts every non-empty image and, once the
     * OSS key lookup returns, starts one upload per image. Example: license, both ID sides and the
     * extra image, no letter: needUploadCount is 4 and the dialog first shows 正在上传：1/4.
     */
    private void apply() {
        name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ShowMessage.showToast(getActivity(), "请输入公司名称");
            return;
        }
        bussiness = bussinessEt.getText().toString();
        if (TextUtils.isEmpty(bussiness)) {
            ShowMessage.showToast(getActivity(), "请输入主营业务");
            return;
        }

        chagerPerson = chargePersonEt.getText().toString();
        if (TextUtils.isEmpty(chagerPerson)) {
            ShowMessage.showToast(getActivity(), "请输入负责人的名字");
            return;
        }
        mobile = mobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(getActivity(), "请输入您的联系方式");
            return;
        }

        if (TextUtils.isEmpty(businessPath)) {
            ShowMessage.showToast(getActivity(), "请选择营业执照");
            return;
        }

        if (TextUtils.isEmpty(cardzhengmianPath) || TextUtils.isEmpty(cardbeimianPath)) {
            ShowMessage.showToast(getActivity(), "请上传身份证照片");
            return;
        }

        // Both counters restart here so that a count left from an earlier round does not mix with
        // this one.
        needUploadCount = 0;
        uploadCount = 0;

        if (!TextUtils.isEmpty(otherPath)) {
            needUploadCount++;
        }

        if (!TextUtils.isEmpty(cardzhengmianPath)) {
            needUploadCount++;
        }
        if (!TextUtils.isEmpty(cardbeimianPath)) {
            needUploadCount++;
        }
        if (!TextUtils.isEmpty(shouquanPath)) {
            needUploadCount++;
        }
        if (!TextUtils.isEmpty(businessPath)) {
            needUploadCount++;
        }
        //有图片查询key
        OssAccessIdRefreshUtil.getsInstance(getActivity()).getOssKey(() -> {
            ProgressUtils.show(getActivity(), "正在上传：1/" + needUploadCount);

            if (!TextUtils.isEmpty(businessPath)) {
                uploadImage(REQUEST_CODE_BUSINESS, businessPath);
            }
            if (cardbeimianPath != null) {
                uploadImage(REQUEST_CODE_BEIMIAN, cardbeimianPath);
            }
            if (!TextUtils.isEmpty(cardzhengmianPath)) {
                uploadImage(REQUEST_CODE_ZHENGMIAN, cardzhengmianPath);
            }
            if (!TextUtils.isEmpty(otherPath)) {
                uploadImage(REQUEST_CODE_OTERH, otherPath);
            }
            if (!TextUtils.isEmpty(shouquanPath)) {
                uploadImage(REQUEST_CODE_ONE, shouquanPath);
            }

        });
    }

    /**
     * Builds the request from one of two sources. The form branch is taken when mIsFirst is false,
     * there is no front ID image, or there is no record name; it uses the validated form values.
     * Otherwise the values loaded from the saved record are used. Image fields are sent as they
     * stand in both branches, and optional ones may be null or empty.
     */
    public void submit() {
        Map<String, Object> stringObjectMap = new HashMap<>();

        if (!mIsFirst || cardzhengmianPath == null || mName == null) {
            stringObjectMap.put("mobile", mobile);//手机号
            // The person in charge is read again from its EditText at submit time, not from the
            // value apply() captured in chagerPerson.
            stringObjectMap.put("name", chargePersonEt.getText().toString());//负责人
            stringObjectMap.put("company_name", name);//公司名称
            stringObjectMap.put("bus_license", businessPath);//营业执照
            stringObjectMap.put("card_face", cardzhengmianPath); //身份证正面
            stringObjectMap.put("card_side", cardbeimianPath);//身份证反面
            stringObjectMap.put("service_name", bussiness); //主要服务
            stringObjectMap.put("power", shouquanPath);//授权书
            stringObjectMap.put("other_data", otherPath);//其他
        } else {
            stringObjectMap.put("mobile", mMobile);//手机号
            stringObjectMap.put("name", mName);//负责人
            stringObjectMap.put("company_name", mCompany_name);//公司名称
            stringObjectMap.put("bus_license", businessPath);//营业执照
            stringObjectMap.put("card_face", cardzhengmianPath); //身份证正面
            stringObjectMap.put("card_side", cardbeimianPath);//身份证反面
            stringObjectMap.put("service_name", mService_name); //主要服务
            stringObjectMap.put("power", shouquanPath);//授权书
            stringObjectMap.put("other_data", otherPath);//其他
        }


        ApiClient.getApi().applyForSP(stringObjectMap).subscribe(new Subscriber<BaseResponse<String>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("hahah", "submit: " + e.toString());
                needUploadCount = 0;
                uploadCount = 0;
                if (ProgressUtils.isShow()) {
                    ProgressUtils.dismiss();
                }
                ShowMessage.showToast(getActivity(), "提交失败，请重试");
            }

            @Override
            public void onNext(BaseResponse<String> tBaseResponse) {
                int code = tBaseResponse.getCode();
                if (ProgressUtils.isShow()) {
                    ProgressUtils.dismiss();
                }
                if (code == 0) {
                    needUploadCount = 0;
                    uploadCount = 0;
                    if (!mIsFirst || cardzhengmianPath == null || mName == null) {
                        // getDataNews sets this text when a saved record exists, so here it
                        // separates an update, which shows a dialog whose setNum closes the
                        // activity, from a new application, which opens the shop template screen.
                        if (tvApply.getText().toString().equals("更新资料")) {
                            new InputServicesDialog(getContext()) {
                                @Override
                                protected void setNum() {
                                    getActivity().finish();
                                }
                            }.show();
                        } else {
                            ShopTemplateActivity.startShopTemplateActivity(getContext());
                            getActivity().finish();
                        }
                    } else {
                        getDataNews("type");
                    }

                } else {
                    if (!mIsFirst || cardzhengmianPath == null || mName == null) {
                        ShowMessage.showToast(getActivity(), tBaseResponse.getMsg());
                    } else {
                        getDataNews("type");
                    }
                }
            }
        });
    }

    /**
     * Uploads one file to the session's OSS bucket under a new key and reports back through
     * handler. The key is built on the calling thread as
     * user/resource/photo/<uid>/<millis><RandomUtil.getRandomEight()>.png, so two uploads started
     * in the same millisecond differ only by that random part. Both callers run it inside
     * getOssKey's callback, and code selects which path field the resulting URL replaces.
     */
    final void uploadImage(final int code, final String filePath) {
        final String bucketName = mSession.getOssAuth().getBucket();
        final String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        // getActivity() is called on this new thread, so the fragment must still be attached when
        // the thread runs.
        new Thread() {
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
                final OSSClient ossClient = OSSClientUtil.getOSSClient(getActivity().getApplicationContext());
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // 请求成功
                        String url = ossClient.presignPublicObjectURL(bucketName, objectKey);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        // Each request code maps to its own path field, so the order in which
                        // uploads finish does not matter.
                        switch (code) {
                            case REQUEST_CODE_BUSINESS:
                                businessPath = url;
                                break;
                            case REQUEST_CODE_ZHENGMIAN:
                                cardzhengmianPath = url;
                                break;
                            case REQUEST_CODE_BEIMIAN:
                                cardbeimianPath = url;
                                break;
                            // The other image's URL goes to both otherOssUrl and otherPath.
                            case REQUEST_CODE_OTERH:
                                otherOssUrl = url;
                                otherPath = url;
                                break;
                            case REQUEST_CODE_ONE:
                                shouquanPath = url;
                                break;
                        }
                        message.obj = url;
                        // Sent after the field write, so the handler's check for leftover device
                        // paths already sees this image as done.
                        handler.sendMessage(message);
                    }

                    // A failed upload leaves the field holding what it held, and the count still
                    // advances. A local path left there stops the submit in the handler; a URL
                    // already on the server (loaded by getDataNews or uploaded before) is sent.
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // 请求异常
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        }.start();
    }

    /**
     * Picker rows and delete buttons come in pairs per image. Choosing opens PhotoSelectUtils with
     * one allowed image and that image's request code. Deleting hides the preview, shows the
     * picker row again and nulls the path, so apply() treats the image as absent. The ids map as
     * follows: businessR picks the authorization letter, bussnessHintRl picks the business
     * license, and bmdelIvv deletes the authorization letter.
     */
    @OnClick({R.id.tv_apply, R.id.zmdelIv, R.id.businessR, R.id.cardzhemgmianRl, R.id.diagram,
            R.id.carbeimainRl, R.id.busdelIv, R.id.bmdelIvv, R.id.bmdelIv,
            R.id.bussnessHintRl, R.id.otherRl, R.id.otherdelIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                // Clearing the flag first makes submit() take the form branch for this round. It
                // also stops any later getDataNews from starting the automatic resubmission.
                mIsFirst = false;
                apply();
                break;

            case R.id.zmdelIv:
                // Deleting makes the picker row VISIBLE again, while picking or loading a record
                // hides it as INVISIBLE.
                zmImageRl.setVisibility(View.GONE);
                cardzhemgmianRl.setVisibility(View.VISIBLE);
                cardzhengmianPath = null;
                break;

            case R.id.cardzhemgmianRl:
                //身份证正面
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_ZHENGMIAN);
                break;
            case R.id.carbeimainRl:
                //身份证反面
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_BEIMIAN);
                break;

            case R.id.diagram:
                // Fetches the sample images and shows them; see getData.
                getData();
                break;

            case R.id.bmdelIv:
                //反面
                bmImageRl.setVisibility(View.GONE);
                carbeimainRl.setVisibility(View.VISIBLE);
                cardbeimianPath = null;
                break;

            case R.id.busdelIv:
                //营业执照
                busImageRl.setVisibility(View.GONE);
                businessRl.setVisibility(View.VISIBLE);
                businessPath = null;
                break;
            case R.id.businessR:
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_ONE);
                break;
            case R.id.bmdelIvv:
                //授权书
                bmImageR.setVisibility(View.GONE);
                businessR.setVisibility(View.VISIBLE);
                shouquanPath = null;
                break;
            case R.id.bussnessHintRl:
                //营业执照
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_BUSINESS);
                break;

            case R.id.otherRl:
                //其他
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_OTERH);
                break;

            case R.id.otherdelIv:
                //其他
                otherImageRl.setVisibility(View.GONE);
                otherRl.setVisibility(View.VISIBLE);
                otherPath = null;

                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //授权书
        if (requestCode == REQUEST_CODE_ONE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                shouquanPath = selectList.get(0).getPath();
                bmImageR.setVisibility(View.VISIBLE);
                businessR.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                        RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                        load(shouquanPath).into(cardbeimianIv1);
            }
        }


        if (requestCode == REQUEST_CODE_BUSINESS) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                businessPath = selectList.get(0).getPath();
                busImageRl.setVisibility(View.VISIBLE);
                businessRl.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                        RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                        load(businessPath).into(businessIv);
            }
        } else if (requestCode == REQUEST_CODE_ZHENGMIAN) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                cardzhengmianPath = selectList.get(0).getPath();
                zmImageRl.setVisibility(View.VISIBLE);
                cardzhemgmianRl.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                        RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                        load(cardzhengmianPath).into(cardzhengmian);
            }
        } else if (requestCode == REQUEST_CODE_BEIMIAN) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                cardbeimianPath = selectList.get(0).getPath();
                bmImageRl.setVisibility(View.VISIBLE);
                carbeimainRl.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                        RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                        load(cardbeimianPath).into(cardbeimianIv);
            }
        } else if (requestCode == REQUEST_CODE_OTERH) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                otherPath = selectList.get(0).getPath();
                otherImageRl.setVisibility(View.VISIBLE);
                otherRl.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                        RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                        load(otherPath).into(ortherIv);
            }
        }


    }

    /**
     * Asks the server for the image list and opens PhotoShowActivity with it. With no data nothing
     * opens, and errors are only logged.
     */
    public void getData() {
        ApiClient.getApi().imgage().subscribe(new Subscriber<ImgInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("Zhaoshang", e.getMessage());
            }

            @Override
            public void onNext(ImgInfo imgInfo) {
                if (imgInfo.getData() != null) {
                    PhotoShowActivity.startPhotoShowActivity(getActivity(), imgInfo.getData().getImages());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        if (ProgressUtils.isShow()) {
            ProgressUtils.dismiss();
        }
    }

    /**
     * Loads the saved enterprise record. An id of 0 means no record, and nothing changes.
     * Otherwise the type is broadcast on "com.norlabex.provider", the button becomes "更新资料", and only
     * type 0 fills the form and images. Every string field except the name fields is compared with
     * equals, so it must be non-null.
     */
    public void getDataNews(String types) {
        ApiClient.getApi().enterpriseininfo().subscribe(new Subscriber<EnterpriseinInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("Zhaoshang", e.getMessage());
            }

            @Override
            public void onNext(EnterpriseinInfo enterpriseinInfo) {
                if (enterpriseinInfo.getData() != null) {
                    if (enterpriseinInfo.getData().getService().getId() == 0) {
                        //没有数据不做处理

                    } else {
                        int type = enterpriseinInfo.getData().getService().getType();
                        // The type goes out as the int extra "types", whatever its value; only the
                        // form filling below depends on it being 0.
                        Intent intent = new Intent("com.norlabex.provider");

                        intent.putExtra("types", type);
                        getContext().sendBroadcast(intent);
                        tvApply.setText("更新资料");
                        if (type == 0) {
                            // The name fields are null-checked. mName, mCompany_name and
                            // mService_name stay as they were when missing, and a null mName makes
                            // submit() choose the form branch.
                            if (enterpriseinInfo.getData().getService().getCompany_name() != null) {
                                mCompany_name = enterpriseinInfo.getData().getService().getCompany_name();
                                nameEt.setText(enterpriseinInfo.getData().getService().getCompany_name());
                            }
                            if (enterpriseinInfo.getData().getService().getName() != null) {
                                mName = enterpriseinInfo.getData().getService().getName();
                                chargePersonEt.setText(enterpriseinInfo.getData().getService().getName());
                            }
                            if (enterpriseinInfo.getData().getService().getService_name() != null) {
                                mService_name = enterpriseinInfo.getData().getService().getService_name();
                                bussinessEt.setText(enterpriseinInfo.getData().getService().getService_name());
                            }

                            // An empty saved mobile falls back to the logged-in user's mobile in
                            // the field, and mMobile is left unchanged.
                            if (!enterpriseinInfo.getData().getService().getMobile().equals("")) {
                                mMobile = enterpriseinInfo.getData().getService().getMobile();
                                mobileEt.setText("" + enterpriseinInfo.getData().getService().getMobile());
                            } else {
                                mobileEt.setText(userLogin.getMobile());
                            }
                            // Each non-empty image value replaces its path field and shows its
                            // preview the same way a pick does, so apply() treats it as already
                            // chosen.
                            if (!enterpriseinInfo.getData().getService().getBus_license().equals("")) {
                                businessPath = enterpriseinInfo.getData().getService().getBus_license();
                                busImageRl.setVisibility(View.VISIBLE);
                                businessRl.setVisibility(View.INVISIBLE);
                                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                                        RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                                        load(businessPath).into(businessIv);
                            }

                            if (!enterpriseinInfo.getData().getService().getCard_side().equals("")) {
                                cardbeimianPath = enterpriseinInfo.getData().getService().getCard_side();
                                bmImageRl.setVisibility(View.VISIBLE);
                                carbeimainRl.setVisibility(View.INVISIBLE);
                                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                                        RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                                        load(cardbeimianPath).into(cardbeimianIv);
                            }

                            if (!enterpriseinInfo.getData().getService().getCard_face().equals("")) {
                                cardzhengmianPath = enterpriseinInfo.getData().getService().getCard_face();
                                Log.e("hbc", "onNext122333333333: " + enterpriseinInfo.getData().getService().getCard_face());
                                zmImageRl.setVisibility(View.VISIBLE);
                                cardzhemgmianRl.setVisibility(View.INVISIBLE);
                                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                                        RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                                        load(cardzhengmianPath).into(cardzhengmian);
                            }

                            if (!enterpriseinInfo.getData().getService().getOther_data().equals("")) {
                                otherPath = enterpriseinInfo.getData().getService().getOther_data();
                                otherImageRl.setVisibility(View.VISIBLE);
                                otherRl.setVisibility(View.INVISIBLE);
                                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                                        RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                                        load(otherPath).into(ortherIv);
                            }
                            if (!enterpriseinInfo.getData().getService().getPower().equals("")) {
                                shouquanPath = enterpriseinInfo.getData().getService().getPower();
                                bmImageR.setVisibility(View.VISIBLE);
                                businessR.setVisibility(View.INVISIBLE);
                                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                                        RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                                        load(enterpriseinInfo.getData().getService().getPower()).into(cardbeimianIv1);
                            }


                            // A record missing the front ID, back ID or license stops here: the
                            // form stays filled, but no automatic resubmission happens.
                            if (enterpriseinInfo.getData().getService().getCard_face().equals("") || enterpriseinInfo.getData().getService().getBus_license().equals("") || enterpriseinInfo.getData().getService().getCard_side().equals("")) {
                                return;
                            }

                            // Power may be an empty string here, which TextUtils.isEmpty treats as
                            // absent in the count and the upload test below.
                            cardzhengmianPath = enterpriseinInfo.getData().getService().getCard_face();
                            cardbeimianPath = enterpriseinInfo.getData().getService().getCard_side();
                            businessPath = enterpriseinInfo.getData().getService().getBus_license();
                            shouquanPath = enterpriseinInfo.getData().getService().getPower();

                            // Runs only on a first visit. An empty types comes from initViews and
                            // starts the automatic round. A non-empty types comes from submit()'s
                            // record branch and only reloads previews, so the round cannot repeat
                            // itself.
                            if (mIsFirst) {
                                if (types.equals("")) {
                                    uploadCount = 0;
                                    // Example: a record with license and both ID sides but empty
                                    // power gives 3; the three uploads below start, and the
                                    // handler submits after the third message. The extra image is
                                    // neither counted nor uploaded here, though submit() still
                                    // sends otherPath as loaded.
                                    needUploadCount = TextUtils.isEmpty(shouquanPath) ? 3 : 4;
                                    OssAccessIdRefreshUtil.getsInstance(getActivity()).getOssKey(() -> {
                                        if (!TextUtils.isEmpty(businessPath)) {
                                            uploadImage(REQUEST_CODE_BUSINESS, businessPath);
                                        }
                                        if (cardbeimianPath != null) {
                                            uploadImage(REQUEST_CODE_BEIMIAN, cardbeimianPath);
                                        }
                                        if (!TextUtils.isEmpty(cardzhengmianPath)) {
                                            uploadImage(REQUEST_CODE_ZHENGMIAN, cardzhengmianPath);
                                        }
                                        if (!TextUtils.isEmpty(shouquanPath)) {
                                            uploadImage(REQUEST_CODE_ONE, shouquanPath);
                                        }
                                    });

                                } else {
                                    // Reloads the four previews from the record after submit()'s
                                    // record branch has reported back.
                                    Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                                            RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                                            load(enterpriseinInfo.getData().getService().getCard_face()).into(cardzhengmian);
                                    Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                                            RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                                            load(shouquanPath).into(cardbeimianIv1);
                                    Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                                            RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                                            load(enterpriseinInfo.getData().getService().getCard_side()).into(cardbeimianIv);
                                    Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new
                                            RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).
                                            load(enterpriseinInfo.getData().getService().getBus_license()).into(businessIv);
                                }

                            }
                            Log.e("企业入驻", "onNext: " + enterpriseinInfo.getData().getService().getBus_license());
                            Log.e("企业入驻", "onNext: " + enterpriseinInfo.getData().getService().getCard_face());
                            Log.e("企业入驻", "onNext: " + enterpriseinInfo.getData().getService().getCard_side());
                            Log.e("企业入驻", "onNext: " + enterpriseinInfo.getData().getService().getPower());

                        }
                    }

                }
            }
        });
    }

}
