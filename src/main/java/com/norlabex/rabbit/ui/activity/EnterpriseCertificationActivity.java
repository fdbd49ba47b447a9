/*
 * Collects a company certification form (contact name, position, company name, optional invite
 * code and optional business licence photo), uploads the photo to OSS and posts the form with a
 * signature. On start, getDataNews fills the fields from the server's saved enterprise data. On
 * submit, apply checks the fields and either confirms the invite code in a dialog or goes straight
 * on. The path then leads to uploadImage, whose result reaches the main-thread handler, which
 * calls submit. shouquanPath is the shared state: a device path after picking, an OSS URL after
 * upload or server load, and null after deletion.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.EnterpriseinformationInfo;
import com.norlabex.rabbit.model.InviteBean;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MD5Utils;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PermissionRequestUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.norlabex.rabbit.utils.SHA1;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.norlabex.rabbit.views.SharePreUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class EnterpriseCertificationActivity extends BaseActivity implements PermissionRequestUtil.PermissionRequestListener {
    /**
     * The one message the handler acts on; each upload sends it once, from either OSS callback.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    /**
     * Request code for the photo picker, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_ONE = 0;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.tv_apply)
    ImageView tv_apply;
    /**
     * Read from the "isfirst" preference, defaulting to true. It stays true for this instance
     * until tv_apply is clicked, and while true submit may use the server-loaded values instead of
     * the form text.
     */
    Boolean mIsFirst;
    private OneBtnFatDialog mDialog;
    AlertDialog mDialog1;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.chargePersonEt)
    EditText chargePersonEt;
    @BindView(R.id.bussinessEt)
    EditText bussinessEt;
    @BindView(R.id.personEt)
    EditText personEt;
    @BindView(R.id.codeEt)
    EditText codeEt;
    /**
     * Business licence image: a local path after picking, a URL after a successful upload or after
     * loading saved data, null after the delete button.
     */
    String shouquanPath;

    private String bussiness;
    /**
     * Millisecond timestamp taken once in initViews; it is sent as "time" and signed, so every
     * submit from this screen reuses the same value.
     */
    private String mAuth;
    private String mobile;
    /**
     * mCompany_name, mPosition and mName hold the server-loaded values set in getDataNews;
     * submit's second branch sends them instead of the edit texts.
     */
    String mCompany_name;
    String mPosition;
    String mName;
    private String chagerPerson;
    private String mCode;
    @BindView(R.id.bmImageR)
    RelativeLayout bmImageR;
    @BindView(R.id.bmdelIvv)
    ImageView bmdelIvv;
    @BindView(R.id.businessR)
    RelativeLayout businessR;
    @BindView(R.id.cardbeimianIv1)
    ImageView cardbeimianIv1;

    @BindView(R.id.bothRl)
    LinearLayout bothRl;
    @BindView(R.id.lineRl)
    LinearLayout lineRl;
    private String mStr;
    private String mStr1;
    private String name;
    /**
     * Upload results handled so far; the handler compares it with needUploadCount to decide
     * whether to submit.
     */
    private int uploadCount;
    /**
     * 需要上传的文件总数
     */
    int needUploadCount;
    private String mMobile;
    private boolean fig = false;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPLOAD_CONTINUE:
                    // Each upload result, success or failure, advances the counter. With
                    // needUploadCount at most 1, the first message already ends the uploads.
                    uploadCount++;

                    // Only uploads while the count is below the total. After the last one, the
                    // form is submitted, unless the licence still holds its path on the device
                    // (its upload failed): then nothing is sent and the user is told to try again.
                    if (uploadCount < needUploadCount) {
                        ProgressUtils.show(EnterpriseCertificationActivity.this, "正在上传：" + uploadCount + "/" + needUploadCount);
                        uploadImage(0, shouquanPath);
                    } else if (PhotoSelectUtils.isLocalPath(shouquanPath)) {
                        ProgressUtils.dismiss();
                        ShowMessage.showToast(EnterpriseCertificationActivity.this, "图片上传失败，请重试");
                    } else {
                        submit();
                    }
                    break;
            }
        }
    };

    public static void startApplyProviderActivity(Context context) {
        Intent intent = new Intent(context, EnterpriseCertificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSession = Session.getSession();
        // The default true makes the very first launch count as first.
        mIsFirst = SharePreUtil.getBoolean(getApplicationContext(), "isfirst", true);
        // Asks for storage permission; the outcome comes back through onPermissionReqResult with
        // myCode.
        PermissionRequestUtil.judgePermissionOver23(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, myCode);
        // Clears the stored flag so later launches read false, while this instance keeps true.
        if (mIsFirst) {
            SharePreUtil.saveBoolean(getApplicationContext(), "isfirst", false);
        }
        mAuth = getAuth();
        initTitleBar();
        // An empty type tells getDataNews that a saved licence URL on first launch goes to
        // uploadImage instead of only being displayed.
        getDataNews("");
    }


    private void initTitleBar() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the next label down by 20 pixels.
        layoutParams.setMargins(0, 20, 0, 0);
        nextTV.setLayoutParams(layoutParams);
        titleTV.setText("申请认证");
        titleTV.getPaint().setFakeBoldText(true);
        titleTV.setTextSize(18f);
    }

    @OnClick({R.id.backIV, R.id.bmdelIvv, R.id.businessR, R.id.tv_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            // Deleting the photo brings back the picker tile and nulls the path, so submit leaves
            // bus_license out of both the params and the signed string.
            case R.id.bmdelIvv:
                businessR.setVisibility(View.VISIBLE);
                bmImageR.setVisibility(View.GONE);
                shouquanPath = null;
                break;
            case R.id.businessR:
                // Lets the user pick one image; the result arrives in onActivityResult with
                // REQUEST_CODE_ONE.
                PhotoSelectUtils.choosePhotos(this, 1, REQUEST_CODE_ONE);
                break;
            case R.id.tv_apply:
                // From here on submit builds its params from the edit texts.
                mIsFirst = false;
                apply();
                break;
        }
    }

    /**
     * Checks contact name, position, then company name; the first empty one shows a toast and
     * stops. The invite code is optional and decides the route: empty goes straight to upload or
     * submit, non-empty first checks the code through getCodePerson.
     */
    private void apply() {
        chagerPerson = chargePersonEt.getText().toString();
        if (TextUtils.isEmpty(chagerPerson)) {
            ShowMessage.showToast(this, "请输入姓名");
            return;
        }

        bussiness = bussinessEt.getText().toString();
        if (TextUtils.isEmpty(bussiness)) {
            ShowMessage.showToast(this, "请输入您在公司的职位");
            return;
        }
        name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ShowMessage.showToast(this, "请输入公司名称");
            return;
        }
        mCode = codeEt.getText().toString();

        // Reset on each attempt; it ends as 0 or 1, since only the licence is uploaded.
        needUploadCount = 0;

        if (!TextUtils.isEmpty(shouquanPath)) {
            needUploadCount++;
        }

        if (TextUtils.isEmpty(mCode)) {
            if (shouquanPath != null) {
                // OSS credentials are fetched before the upload; with one file the progress reads
                // "1/1".
                OssAccessIdRefreshUtil.getsInstance(this).getOssKey(() -> {
                    ProgressUtils.show(this, "正在上传：" + 1 + "/" + needUploadCount);
                    if (!TextUtils.isEmpty(shouquanPath)) {
                        uploadImage(0, shouquanPath);
                    }
                });
            } else {
                // Without a photo there is nothing to upload, so the form is posted directly.
                submit();
            }
        } else {
            getCodePerson();
        }

    }

    /**
     * Asks the server about the invite code. Code 0 shows the inviter for confirmation; any other
     * code shows the server's message and nothing is submitted.
     */
    private void getCodePerson() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", mCode);
        ApiClient.getApi().invite(params)
                .subscribe(new Subscriber<InviteBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(InviteBean bean) {
                        if (bean.getCode() == 0) {
                            InviteBean.DataBean data = bean.getData();
                            showInvite(data);
                        } else {
                            ShowMessage.showToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the inviter's avatar (rounded by 50, sized 300 by 300), name and invite code.
     * Confirming continues exactly like apply's empty-code path; the other button only closes, and
     * nothing is sent.
     */
    private void showInvite(InviteBean.DataBean data) {
        mDialog1 = new AlertDialog.Builder(this).create();
        mDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //加载自定义布局
        View view = View.inflate(this, R.layout.dialog_collect, null);
        ImageView iv = view.findViewById(R.id.image);
        TextView nameTv = view.findViewById(R.id.nameTv);
        TextView num = view.findViewById(R.id.num);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(50)).override(300, 300);
        Glide.with(mContext).load(data.getAvatar()).apply(options).into(iv);
        nameTv.setText(data.getName());
        num.setText("邀请码：" + data.getInvite());
        mDialog1.setView(view);
        mDialog1.show();
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog1.dismiss();
                if (shouquanPath != null) {
                    OssAccessIdRefreshUtil.getsInstance(mContext).getOssKey(() -> {
                        ProgressUtils.show(mContext, "正在上传：" + 1 + "/" + needUploadCount);
                        if (!TextUtils.isEmpty(shouquanPath)) {
                            uploadImage(0, shouquanPath);
                        }
                    });
                } else {
                    submit();
                }
            }
        });
        view.findViewById(R.id.btn_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog1.dismiss();
            }
        });
    }


    /**
     * 获取时间戳
     *
     * @return 时间戳
     */
    public static synchronized String getAuth() {
        // Returns the current time in milliseconds as decimal text.
        return System.currentTimeMillis() + "";
    }
    /**
     * Builds the request from the form text unless all three hold: first launch, a licence path
     * and a server-loaded name. The signed string lists its keys alphabetically (bus_license,
     * company_name, invite, key, name, position, time) and drops bus_license exactly when the
     * params do. The key entry is signed but never sent. With no code, company "A", contact "B"
     * and position "C", it reads "company_name=A&invite=&key=…&name=B&position=C&time=" plus
     * mAuth.
     */
    public void submit() {
        Map<String, Object> params = new HashMap<>();

        if (!mIsFirst || shouquanPath == null || mName == null) {
            params.put("name", chagerPerson);
            params.put("company_name", name);
            if (shouquanPath != null) {
                params.put("bus_license", shouquanPath);

            }
            params.put("invite", mCode);
            params.put("position", bussiness);
            params.put("time", mAuth);
            if (shouquanPath != null) {
                mStr = "bus_license=" + shouquanPath + "&company_name=" + name + "&invite=" + mCode +
                        "&key=SIGN_KEY_PLACEHOLDER&name=" + chagerPerson + "&position=" + bussiness + "&time=" + mAuth;
            } else {
                mStr = "company_name=" + name + "&invite=" + mCode +
                        "&key=SIGN_KEY_PLACEHOLDER&name=" + chagerPerson + "&position=" + bussiness + "&time=" + mAuth;
            }
            // The signature is SHA-1 of the string, then MD5 of that result, upper-cased.
            String sign = MD5Utils.encode(SHA1.encode(mStr)).toUpperCase();
            Log.e("加密后", "submit: " + sign);
            params.put("sign", sign);
        } else {
            params.put("name", mName);
            params.put("company_name", mCompany_name);
            params.put("bus_license", shouquanPath);
            params.put("invite", mCode);
            params.put("position", mPosition);
            params.put("time", mAuth);
            if (shouquanPath != null) {
                mStr1 = "bus_license=" + shouquanPath + "&company_name=" + mCompany_name + "&invite=" + mCode +
                        "&key=SIGN_KEY_PLACEHOLDER&name=" + mName + "&position=" + mPosition + "&time=" + mAuth;
            } else {
                mStr1 = "company_name=" + mCompany_name + "&invite=" + mCode +
                        "&key=SIGN_KEY_PLACEHOLDER&name=" + mName + "&position=" + mPosition + "&time=" + mAuth;
            }
            String sign = MD5Utils.encode(SHA1.encode(mStr1)).toUpperCase();
            Log.e("加密后", "submit: " + sign);
            params.put("sign", sign);
        }

        ApiClient.getApi().myaccreditation(params)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The progress dialog is closed whatever the code, since this post ends
                        // the upload-and-submit flow.
                        int code = response.getCode();
                        if (ProgressUtils.isShow()) {
                            ProgressUtils.dismiss();
                        }
                        if (code == 0) {
                            // Refreshes the session's user info after any accepted submit, even if
                            // the screen is closing.
                            getInfo();
                            // The answer can come after the user has left while the upload or the
                            // post ran; the post still counts, but nothing is shown then.
                            if (isFinishing()) {
                                return;
                            }
                            if (!TextUtils.isEmpty(mCode)) {
                                // The first-launch automatic submit reloads data with a non-empty
                                // type, so the saved licence is only shown and not uploaded again.
                                if (mIsFirst && shouquanPath != null && mName != null) {
                                    getDataNews("type");
                                } else {
                                    // With an invite code the server's message is shown and the
                                    // screen closes; without one, showSuccess's dialog closes it
                                    // instead.
                                    ShowMessage.showToast(mContext, response.getMsg());
                                    finish();
                                }
                            } else {
                                if (mIsFirst && shouquanPath != null && mName != null) {
                                    getDataNews("type");
                                } else {

                                    showSuccess();
                                }
                            }
                        } else {
                            // A non-zero code leaves the form as it is so the user can correct it
                            // and apply again.
                            ShowMessage.showToast(EnterpriseCertificationActivity.this, response.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show a generic retry toast after closing any
                        // progress dialog.
                        if (ProgressUtils.isShow()) {
                            ProgressUtils.dismiss();
                        }
                        ShowMessage.showToast(EnterpriseCertificationActivity.this, "提交失败，请重试");
                    }
                });
    }

    /**
     * Reloads the user profile into the Session after a successful submit; ApiClient::map turns
     * the response into a UserInfo. A failure leaves the session as it was, without a message.
     */
    private void getInfo() {
        ApiClient.getApi().userInfo()
                .map(ApiClient::map)
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfo info) {
                        mSession.setUserInfo(info);
                    }
                });
    }

    /**
     * Both the button and the close action finish the activity.
     */
    private void showSuccess() {

        mDialog = new OneBtnFatDialog(mContext, "您的资料已经提交成功,我们会尽快审核,审核成功后会享受我们更多的优惠", "确定") {
            @Override
            protected void onGo() {
                finish();
            }

            @Override
            protected void onClose() {
                finish();
            }
        };
        mDialog.show();
    }

    /**
     * Uploads the file at path to the session's OSS bucket under
     * user/resource/photo/<uid>/<millis><8 random chars>.png. The result is always reported
     * through the handler. A code of 0 means a successful URL replaces shouquanPath. On failure,
     * the old path is kept: a path on the device stops the submit, a URL loaded from the server
     * is sent.
     */
    final void uploadImage(final int code, String path) {
        final String bucket = mSession.getOssAuth().getBucket();
        // The timestamp plus eight random characters keeps object keys apart when several uploads
        // run in the same millisecond.
        final String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/"
                + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        // A background thread starts the asynchronous put; the callbacks then hand off to the
        // main-thread handler.
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path);
                final OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        // The public URL for the uploaded object is what gets posted as
                        // bus_license.
                        String url = ossClient.presignPublicObjectURL(bucket, objectKey);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        // Only code 0 replaces shouquanPath; every caller shown passes 0.
                        if (code == 0) {
                            shouquanPath = url;
                        }
                        message.obj = url;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                        // No URL is stored, so shouquanPath keeps its earlier value and the
                        // handler decides from that.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ONE:
                // Only the first selected item is used; an empty selection leaves shouquanPath and
                // the preview as they were.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    shouquanPath = selectList.get(0).getPath();
                    bmImageR.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the picker tile's space in the layout.
                    businessR.setVisibility(View.INVISIBLE);
                    Glide.with(getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(shouquanPath).into(cardbeimianIv1);
                }
                break;
        }
    }

    /**
     * Copies each non-null field from the saved enterprise data into the form and the m-fields;
     * null fields leave the current values untouched. A non-null name marks the account as
     * certified and locks the invite code field.
     */
    public void getDataNews(String type) {
        ApiClient.getApi().enterpriseinformation().subscribe(new Subscriber<EnterpriseinformationInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
            }

            @Override
            public void onNext(EnterpriseinformationInfo enterpriseinformationInfo) {
                if (enterpriseinformationInfo.getData() != null) {
                    if (enterpriseinformationInfo.getData().getBusin_user() != null) {
                        // A stored business user switches from lineRl to bothRl and shows that
                        // user's name.
                        bothRl.setVisibility(View.VISIBLE);
                        lineRl.setVisibility(View.GONE);
                        personEt.setText(enterpriseinformationInfo.getData().getBusin_user());
                    }
                    if (enterpriseinformationInfo.getData().getName() != null) {
                        mName = enterpriseinformationInfo.getData().getName();
                        codeEt.setEnabled(false);
                        codeEt.setFocusable(false);
                        codeEt.setHint("已认证，不可重新绑定");
                        chargePersonEt.setText(enterpriseinformationInfo.getData().getName());
                        // Puts the cursor after the filled-in name.
                        chargePersonEt.setSelection(chargePersonEt.getText().length());
                    } else {
                        codeEt.setEnabled(true);
                        codeEt.setFocusable(true);
                    }
                    if (enterpriseinformationInfo.getData().getPosition() != null) {
                        mPosition = enterpriseinformationInfo.getData().getPosition();
                        bussinessEt.setText(enterpriseinformationInfo.getData().getPosition());
                    }

                    if (enterpriseinformationInfo.getData().getCompany_name() != null) {
                        mCompany_name = enterpriseinformationInfo.getData().getCompany_name();
                        nameEt.setText(enterpriseinformationInfo.getData().getCompany_name());
                    }

                    // Only a non-empty licence URL is taken over as shouquanPath and shown.
                    if (enterpriseinformationInfo.getData().getBus_license() != null
                            && !enterpriseinformationInfo.getData().getBus_license().equals("")) {
                        shouquanPath = enterpriseinformationInfo.getData().getBus_license();
                        if (mIsFirst) {
                            // On the initial load of a first launch the licence goes through
                            // uploadImage, whose handler result then calls submit. A reload after
                            // a submit only displays the image.
                            if (type.equals("")) {
                                OssAccessIdRefreshUtil.getsInstance(mContext).getOssKey(() -> uploadImage(0, shouquanPath));
                            } else {
                                Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(enterpriseinformationInfo.getData().getBus_license()).into(cardbeimianIv1);
                            }
                        }
                        Log.e("11111111111111111", "onNext: " + enterpriseinformationInfo.getData().getBus_license());
                        bmImageR.setVisibility(View.VISIBLE);
                        businessR.setVisibility(View.INVISIBLE);
                        // The preview is loaded whenever a licence exists, whatever mIsFirst and
                        // type are.
                        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(enterpriseinformationInfo.getData().getBus_license()).into(cardbeimianIv1);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs and the progress indicator are closed here so none stays attached to the
        // destroyed activity's window.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mDialog1 != null && mDialog1.isShowing()) {
            mDialog1.dismiss();
        }
        if (ProgressUtils.isShow()) {
            ProgressUtils.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to PermissionRequestUtil, which reports back through
        // onPermissionReqResult.
        PermissionRequestUtil.solvePermissionRequest(this, requestCode, grantResults);
    }

    //申请SD权限的请求码
    private static final int myCode = 0x00000011;

    @Override
    public void onPermissionReqResult(int what, boolean granted) {
        switch (what) {
            // The result is received but nothing depends on it: granted or not, the screen carries
            // on the same way.
            case myCode:
                break;
        }
    }
}
