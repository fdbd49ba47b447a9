/*
 * Shows and edits the logged-in user's profile. initViews fills in the avatar, name and mobile
 * from the session's cached UserInfo. Row taps open a photo picker, a nickname editor started for
 * a result, or a real-name dialog. A picked photo comes back in onActivityResult, which refreshes
 * the storage key and then uploads the file on a background thread. The upload reports through
 * hander, which runs on the main thread, shows the new avatar and sends its URL to the profile
 * API. The loading indicator shown before the upload is dismissed in both handler branches, and
 * onDestroy clears any queued handler messages.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.IdCardUtil;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.norlabex.rabbit.views.UserIdentifyPpw;
import com.jianke.ui.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.iv_header)
    CircleImageView headerIv;
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.tv_username)
    TextView usernameTv;
    @BindView(R.id.tv_mobile)
    TextView mobileTv;

    /**
     * Request codes for startActivityForResult. onActivityResult branches on them, so
     * REQUEST_CODE_EDITNAME (1) and REQUEST_CODE_HEAD (3) must differ.
     */
    private static final int REQUEST_CODE_EDITNAME=1;
    /**
     * Public constant. onActivityResult here never compares resultCode against it and relies only
     * on data being non-null.
     */
    public static final int RESULT_CODE_EDITNAME=2;
    /**
     * Message.what codes for hander. They form a separate space from the request codes, so the
     * value 1 can appear in both.
     */
    private static final int MESSAGE_UPLOAD_SUCCESS=1;//上传成功
    private static final int MESSAGE_UPLOAD_FAILED=2;//上传失败
    private static final int REQUEST_CODE_HEAD=3;
    @BindView(R.id.tv_real_name)
    TextView mRealNameTv;
    @BindView(R.id.rl_real_name)
    RelativeLayout rl_real_name;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTv.setText("个人信息");
        // Fake bold thickens the title's glyphs without swapping in a bold typeface.
        titleTv.getPaint().setFakeBoldText(true);
        // With no cached user, the views keep their layout defaults.
        UserInfo userInfo = mSession.getUserInfo();
        if (userInfo != null) {
            String headerUrl = userInfo.getAvatar();
            String username = userInfo.getName();
            String  mobile= userInfo.getMobile();
            // Glide shows icon_head while the avatar URL loads.
            Glide.with(this)
                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head))
                    .load(headerUrl)
                    .into(headerIv);
            usernameTv.setText(username);
            mobileTv.setText(mobile);
        }

    }

    @OnClick({R.id.backIV,R.id.rl_head,R.id.rl_name,R.id.rl_mobile,R.id.rl_real_name})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backIV:
                finish();
                break;
            case R.id.rl_head:
                // Passes 1 and REQUEST_CODE_HEAD to PhotoSelectUtils. The chosen media comes back
                // through onActivityResult under that code.
                PhotoSelectUtils.choosePhotos(this,1,REQUEST_CODE_HEAD);
                break;

            case R.id.rl_name:
                Intent intent=new Intent(this, EditNickNameActivity.class);
                // The edited nickname comes back as the "name" extra and is handled in
                // onActivityResult.
                startActivityForResult(intent,REQUEST_CODE_EDITNAME);
                break;
//认证实名
            case R.id.rl_real_name:
                // With no cached user, tapping this row does nothing.
                if (mSession.getUserInfo() != null) {
                    // Users already marked as verified go straight to IdentifyActivity. All others
                    // get the input popup.
                    if (mSession.getUserInfo().isIdentify()) {
                        startActivity(new Intent(this, IdentifyActivity.class));
                    } else {
                        userIdentifyPpw = new UserIdentifyPpw(this);
                        userIdentifyPpw.setOnUserIdentifyPpwClickListener(new UserIdentifyPpw.OnUserIdentifyPpwClickListener() {
                            @Override
                            public void onConfirm(String name, String IDNumber) {
                                // Checks run in order: empty name, then empty id number, then
                                // IdCardUtil.IDCardValidate, whose non-empty return counts as an
                                // error. For example, a blank name shows only the name toast, and
                                // Submitdentify is not called.
                                if (TextUtils.isEmpty(name)) {
                                    ToastUtil.showToast(UserInfoActivity.this, "姓名不能为空");
                                } else if (TextUtils.isEmpty(IDNumber)) {
                                    ToastUtil.showToast(UserInfoActivity.this, "身份证号不能为空");
                                } else if (!TextUtils.isEmpty(IdCardUtil.IDCardValidate(IDNumber))) {
                                    ToastUtil.showToast(UserInfoActivity.this, "身份证号错误，请重新输入");
                                } else {
                                    Submitdentify(name, IDNumber);
                                }
                            }
                        });
                        // Shows the popup through XPopup and opens the soft keyboard
                        // automatically.
                        new XPopup.Builder(this)
                                .autoOpenSoftInput(true)
                                .asCustom(userIdentifyPpw)
                                .show();
                    }
                }
                break;
            case R.id.rl_mobile:
                break;
        }
    }


    /**
     * Holds the popup so Submitdentify's success callback can dismiss it. It is replaced on each
     * tap of the unverified row.
     */
    private UserIdentifyPpw userIdentifyPpw;

    /**
     * Builds a name and id_number map, then fetches the user's info. On a result it stores that
     * info in the session, shows the success toast and closes the popup. Nothing happens on error.
     */
    public void Submitdentify(String name, String IDNumber) {
        Map<String, Object> editParams = new HashMap<>();
        editParams.put("name", name);
        editParams.put("id_number", IDNumber);
        ApiClient.getApi().getUserInfoData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(UserInfo userInfo) {
                        mSession.setUserInfo(userInfo);
                        ToastUtil.showToast(UserInfoActivity.this, "认证成功");
                        if (userIdentifyPpw != null) {
                            userIdentifyPpw.dismiss();
                        }
                    }
                });

    }










    /**
     * Sends the new avatar URL to updateInfo, but only when a user is cached. Code 200 shows the
     * success toast, and any other code shows the server's message.
     */
    private void editHeaderImage(String headerImageUrl) {
        UserInfo userInfo = mSession.getUserInfo();

        Map<String,Object> editParams = new HashMap<>();
        editParams.put("avatar",headerImageUrl);

        if (userInfo != null) {
            ApiClient.getApi().updateInfo(editParams)
                    .subscribe(new Subscriber<BaseResponse<String>>() {
                        @Override
                        public void onCompleted()
                        {
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                        }

                        @Override
                        public void onNext(BaseResponse<String> response)
                        {
                            // Skips the toast once the activity is finishing, since the reply can
                            // arrive after the user has left.
                            if (isFinishing())
                            {
                                return;
                            }
                            if (response.getCode()==200)
                            {
                                ShowMessage.showToast(UserInfoActivity.this,"修改成功");
                            }else {
                                ShowMessage.showToast(UserInfoActivity.this,response.getMsg());
                            }

                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==REQUEST_CODE_HEAD)
        {
            if (data != null)
            {
                // Only the first selected item is used, and an empty or null list is ignored.
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if( localMedia != null && localMedia.size() > 0)
                {

                    LocalMedia media = localMedia.get(0);
                    // The upload starts only inside the getOssKey callback, so it runs after that
                    // key step. The loading indicator shown here is dismissed by hander.
                    OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() ->{
                        showLoading();
                        uploadHeaderImage(media.getPath());
                    });
                }
            }
        }else if (requestCode==REQUEST_CODE_EDITNAME){
            // A null intent leaves the displayed name unchanged. The returned name is shown
            // directly, and the session is not updated here.
            if (data != null){
                String name=data.getStringExtra("name");
                usernameTv.setText(name);
            }
        }
    }


    private void uploadHeaderImage(String path)
    {
        // The bucket and key are read on the calling thread. Keys follow the shape
        // user/resource/photo/<uid>/<current millis><RandomUtil.getRandomEight()>.png, and they
        // always end in .png whatever the source file.
        String bucket = mSession.getOssAuth().getBucket();
        String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() +  "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        // The put request is built and submitted off the main thread. The callbacks never touch
        // views; they post to hander instead.
        new Thread(){
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path);
                OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>(){
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public URL of the uploaded object becomes the message payload and is
                        // read back as a String in handleMessage.
                        String imageUrl = ossClient.presignPublicObjectURL(bucket, objectKey);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_SUCCESS;
                        message.obj = imageUrl;
                        hander.sendMessage(message);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException)
                    {
                        hander.sendEmptyMessage(MESSAGE_UPLOAD_FAILED);
                    }
                });
            }
        }.start();
    }


    /**
     * Created while the activity is being constructed, so the handler is bound to the main looper
     * and handleMessage may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler hander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case MESSAGE_UPLOAD_SUCCESS:
                    String imageUrl = (String) msg.obj;

                    // Only the avatar refresh is skipped when finishing. editHeaderImage and
                    // dismissLoading still run, so the server update goes out even after the user
                    // leaves.
                    if( !isFinishing()) {
                        Glide.with(UserInfoActivity.this)
                                .setDefaultRequestOptions(new RequestOptions()
                                        .placeholder(R.mipmap.icon_head))
                                .load(imageUrl)
                                .into(headerIv);
                    }

                    editHeaderImage(imageUrl);

                    dismissLoading();
                    break;

                case MESSAGE_UPLOAD_FAILED:
                    if (!isFinishing())
                    {
                        ShowMessage.showToast(UserInfoActivity.this, "上传失败");
                    }
                    dismissLoading();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        hander.removeMessages(MESSAGE_UPLOAD_FAILED);
        hander.removeMessages(MESSAGE_UPLOAD_SUCCESS);
        // Removes every queued message and callback, so no upload result reaches handleMessage
        // after the activity is destroyed.
        hander.removeCallbacksAndMessages(null);
    }
}
