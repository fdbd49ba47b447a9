/*
 * A form where one person applies with a name, a field, a phone number, two required card images
 * and an optional third image. initViews loads the saved application through getDataNews, which
 * fills the fields and image paths. Picker taps bring chosen images back through onActivityResult,
 * which stores local paths and shows previews. tv_apply runs apply, which validates the form,
 * refreshes the OSS key and calls uploadImage for each image. Each upload swaps its path field for
 * a URL and posts to handler, which counts completions and calls submit. The path fields, the two
 * counters and mIsFirst are shared by all these steps.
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
import butterknife.Unbinder;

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

public class ApplyPersonFragment extends BaseFragment {
    /**
     * Preview for the image that submit sends as card_face.
     */
    @BindView(R.id.cardzhengmian_per)
    ImageView cardzhengmian_per;
    /**
     * Picker areas open the selector with a request code that onActivityResult later matches.
     * Delete icons reverse what onActivityResult did and null the path, so apply neither accepts
     * nor counts it.
     */
    @OnClick({R.id.cardzhemgmianRl_per, R.id.imgage,R.id.carbeimainRl_per,R.id.businessR,R.id.bmdelIv_per,R.id.zmdelIv_per,R.id.bmdelIvv,
        R.id.tv_apply,R.id.otherRl_per,R.id.ortherIv_per})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cardzhemgmianRl_per:
                // Only one image is asked for, and onActivityResult reads just the first entry of
                // the result list.
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_ZHENGMIAN_PER);
                break;
            case R.id.carbeimainRl_per:
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_BEIMIAN_PER);
                break;
            case R.id.businessR:
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_ZHENGMIAN_ONE);
                break;
            case R.id.otherRl_per:
                PhotoSelectUtils.choosePhotos(getActivity(), 1, REQUEST_CODE_OTERH_PER);
                break;
          // With cardbeimianPath null, apply stops at the card-image check until a new image is
          // picked.
          case R.id.bmdelIv_per:
              bmImageRl_per.setVisibility(View.GONE);
              carbeimainRl_per.setVisibility(View.VISIBLE);
              cardbeimianPath = null;
                break;
                case R.id.zmdelIv_per:
                    zmImageRl_per.setVisibility(View.GONE);
                    cardzhemgmianRl_per.setVisibility(View.VISIBLE);
                    cardzhengmianPath = null;
                    break;
            // The third image is optional. A null zhapshangpath is left out of needUploadCount,
            // and submit sends null as power.
            case R.id.bmdelIvv:
                bmImageR.setVisibility(View.GONE);
                businessR.setVisibility(View.VISIBLE);
                zhapshangpath=null;
                break;
                case R.id.imgage:
                getData();
                break;
                // Clearing mIsFirst first makes submit and its response take the branches that
                // read the edit fields instead of the values loaded into mName, mMobile and
                // mService_name.
                case R.id.tv_apply:
                mIsFirst=false;
                apply();
                break;
        }
    }
    @BindView(R.id.bmImageRl_per)
    RelativeLayout bmImageRl_per;
    @BindView(R.id.carbeimainRl_per)
    RelativeLayout carbeimainRl_per;
    @BindView(R.id.cardbeimianIv1)
    ImageView cardbeimianIv1;
    @BindView(R.id.otherRl_per)
    RelativeLayout  otherRl_per;
    @BindView(R.id.bmImageR)
    RelativeLayout bmImageR;
    @BindView(R.id.businessR)
    RelativeLayout businessR;
    @BindView(R.id.cardzhemgmianRl_per)
    RelativeLayout cardzhemgmianRl_per;
    @BindView(R.id.zmImageRl_per)
    RelativeLayout zmImageRl_per;
    @BindView(R.id.otherImageRl_per)
    RelativeLayout otherImageRl_per;
    @BindView(R.id.zmdelIv_per)
    ImageView zmdelIv_per;
    @BindView(R.id.bmdelIvv)
    ImageView  bmdelIvv;
    @BindView(R.id.otherdelIv_per)
    ImageView  otherdelIv_per;
    @BindView(R.id.cardbeimianIv_per)
    ImageView cardbeimianIv_per;
    @BindView(R.id.bmdelIv_per)
    ImageView  bmdelIv_per;
    @BindView(R.id.ortherIv_per)
    ImageView ortherIv_per;
    @BindView(R.id.edit_name)
    EditText  Nameedit;
    @BindView(R.id.goodsedit)
    EditText  goodsedit;
    @BindView(R.id.tv_apply)
    TextView  Applytv;
    @BindView(R.id.chargePersonEt)
    EditText  chargePersonEt;
    @BindView(R.id.tv_hint)
    TextView  Hinttv;



    private Unbinder mUnbinder;


    /**
     * Request code passed to the storage-permission request in initViews.
     */
    private static final int myCode = 17;
 /**
  * Request codes link each picker, preview and path field. The same value tells onActivityResult
  * which field to fill and tells uploadImage which field to overwrite with the URL. Values must
  * stay distinct.
  */
 public  static final   int REQUEST_CODE_ZHENGMIAN_ONE=0;
 public  static final   int REQUEST_CODE_ZHENGMIAN_PER=5;
 public  static final   int REQUEST_CODE_BEIMIAN_PER=6;
 public  static final   int REQUEST_CODE_OTERH_PER=7;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_person;
    }

    private Session mSession;
    /**
     * Read from the stored "person" flag, which defaults to true. It is true only on the first
     * initViews before the flag is saved, and only until tv_apply is pressed.
     */
    Boolean mIsFirst ;

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        mSession = Session.getSession();
        // Reading must come before the save below. Reversed, the read would always return false.
        mIsFirst = SharePreUtil.getBoolean(mActivity,"person",true);
        PermissionRequestUtil.judgePermissionOver23(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, myCode);
        if(mIsFirst){
            SharePreUtil.saveBoolean(getActivity(),"person",false);
        }
        // The login mobile is only a first fill. getDataNews may replace it with the number saved
        // on the server.
        userLogin = mSession.getUserLogin();
        if(userLogin!=null&&!TextUtils.isEmpty(userLogin.getMobile())){
            chargePersonEt.setText(userLogin.getMobile());
        }
        // An empty type marks the initial load. On a first visit this lets getDataNews start
        // uploads of saved images.
        getDataNews("");
    }

    /**
     * Checks name, field, phone and both card images in that order. The first empty one shows a
     * toast and returns without uploading.
     */
    private void apply() {
        name = Nameedit.getText().toString();
        if(TextUtils.isEmpty(name)){
            ShowMessage.showToast(getActivity(),"请输入入驻人姓名");
            return;
        }
        goods = goodsedit.getText().toString();
        if(TextUtils.isEmpty(goods)){
            ShowMessage.showToast(getActivity(),"请输入擅长领域");
            return;
        }
        mobile = chargePersonEt.getText().toString();
        if(TextUtils.isEmpty(mobile)){
            ShowMessage.showToast(getActivity(),"请输入您的联系方式");
            return;
        }
        if(TextUtils.isEmpty(cardzhengmianPath)||TextUtils.isEmpty(cardbeimianPath)){
            ShowMessage.showToast(getActivity(),"请上传身份证照片");
            return;
        }
        //计算需要上传图片数量

        needUploadCount = 0;
        uploadCount = 0;
        if (!TextUtils.isEmpty(cardzhengmianPath)) {
            needUploadCount++;
        }

        if (!TextUtils.isEmpty(cardbeimianPath)) {
            needUploadCount++;
        }
        if (!TextUtils.isEmpty(zhapshangpath)) {
            needUploadCount++;
        }

        // getOssKey runs the callback once credentials are refreshed, which uploadImage needs for
        // the bucket. The three uploads run at the same time and finish in any order, so handler
        // counts completions instead of tracking which image finished.
        OssAccessIdRefreshUtil.getsInstance(getActivity()).getOssKey(() -> {
            //更新阿里云token
            ProgressUtils.show(getActivity(), "正在上传：" + "1/" + needUploadCount);
            if (cardbeimianPath != null) {
                uploadImage(REQUEST_CODE_BEIMIAN_PER, cardbeimianPath);
            }
            if (!TextUtils.isEmpty(zhapshangpath)) {
                uploadImage(REQUEST_CODE_ZHENGMIAN_ONE, zhapshangpath);
            }
            if (!TextUtils.isEmpty(cardzhengmianPath)) {
                uploadImage(REQUEST_CODE_ZHENGMIAN_PER, cardzhengmianPath);
            }
        });
    }
    /**
     * Set in initViews. getDataNews reads its mobile as a fallback, so it must be non-null when
     * the server has no phone number.
     */
    UserLogin userLogin;
    /**
     * Sent as power. It holds a local path after picking, a URL after upload or load, and null
     * after removal.
     */
    String zhapshangpath;
    /**
     * Builds the form map with type 1 and posts it through applyForSP. Handler calls it only after
     * no path is local. The first branch sends values loaded by getDataNews and is taken only
     * while mIsFirst holds, a front image exists and the server returned a name. Otherwise the
     * current edit fields are sent.
     */
    public void submit(){
        Map<String, Object> mMap = new HashMap<>();
        if(mIsFirst&&cardzhengmianPath!=null&&mName!=null){
            mMap.put("type", 1);
            mMap.put("mobile",mMobile);
            mMap.put("name",mName);
            mMap.put("card_face",cardzhengmianPath);
            mMap.put("card_side",cardbeimianPath);
            mMap.put("service_name",mService_name);
            mMap.put("power",zhapshangpath);
        }else{
            mMap.put("type", 1);
            mMap.put("mobile",mobile);
            mMap.put("name",name);
            mMap.put("card_side",cardbeimianPath);
            mMap.put("card_face",cardzhengmianPath);
            mMap.put("power",zhapshangpath);
            mMap.put("service_name",goodsedit.getText().toString());
        }

        ApiClient.getApi().applyForSP(mMap).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Log.i("ApplyPersonFragment",e.getMessage());
                // Handler leaves the progress dialog showing when it calls submit, so both
                // callbacks dismiss it.
                if (ProgressUtils.isShow()) {
                    ProgressUtils.dismiss();
                }
                ShowMessage.showToast(getActivity(),"提交失败，请稍后重试");
            }
            @Override
            public void onNext(BaseResponse<String> response) {
                int code = response.getCode();
                if (ProgressUtils.isShow()) {
                    ProgressUtils.dismiss();
                }
                // On success the counters are reset for the next apply. After a first-visit submit
                // the form is reloaded with "type", which redraws previews without uploading
                // again.
                if (code == 0) {
                    needUploadCount = 0;
                    uploadCount = 0;
                    if(mIsFirst&&cardzhengmianPath!=null&&mName!=null){
                        getDataNews("type");
                    }else{
                        // getDataNews sets this label when the server already has a name. An
                        // existing application therefore gets InputServicesDialog, whose setNum
                        // closes the activity, and a new one opens ShopTemplateActivity.
                        if(Applytv.getText().toString().equals("更新资料")){
                            new InputServicesDialog(getContext()) {
                                @Override
                                protected void setNum() {
                                    getActivity().finish();

                                }
                            }.show();
                        }else{
                        ShopTemplateActivity.startShopTemplateActivity(getContext());
                        getActivity().finish();
                        }
                    }

                } else {
                    // On a non-zero code a first-visit submit reloads silently. Any other submit
                    // shows the server's message.
                    if(mIsFirst&&cardzhengmianPath!=null){
                        getDataNews("type");
                    }else{
                        ShowMessage.showToast(getActivity(),response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * needUploadCount is set before any upload starts. uploadCount is raised only by handler, and
     * both are reset when the submit succeeds.
     */
    private int uploadCount;
    private  int needUploadCount;
    private String name;
    private String mobile;
    private String goods;
    private String businessPath;
    /**
     * Sent as card_face and card_side. Each holds a local path after picking, a URL after upload
     * or load, and null after deletion.
     */
    String cardzhengmianPath,cardbeimianPath;
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;

    /**
     * Every upload, whether it succeeds or fails, posts MESSAGE_UPLOAD_CONTINUE here. The count is
     * only touched on the main thread. submit() runs once uploadCount reaches needUploadCount,
     * unless an image still holds a path on the device (its upload failed): then nothing is sent
     * and the user is told to try again. For example, with needUploadCount 3 the first two
     * messages show "2/3" and then "3/3", and the third message calls submit().
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                uploadCount++;
                if (uploadCount < needUploadCount) {
                    ProgressUtils.show(getActivity(), "正在上传：" + (uploadCount + 1) + "/" + needUploadCount);
                } else if (PhotoSelectUtils.isLocalPath(cardzhengmianPath) || PhotoSelectUtils.isLocalPath(cardbeimianPath) || PhotoSelectUtils.isLocalPath(zhapshangpath)) {
                    uploadCount = 0;
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(getActivity(), "图片上传失败，请重试");
                } else {
                    submit();
                }
            }
        }
    };
    /**
     * Uploads filePath on a new thread. On success it overwrites the path field chosen by
     * code with the public URL, so submit() sends URLs instead of local paths. code must be one of
     * the three REQUEST_CODE values handled in the switch. Any other code still advances the count
     * but stores nothing.
     */
    final void uploadImage(final int code, final String filePath) {
        // The bucket comes from the session's OSS auth, and both callers reach this only inside a
        // getOssKey callback. The object key combines the user id, the current time and a
        // RandomUtil value, and it always ends in .png.
        final String OSS_BUCKET_NAME = mSession.getOssAuth().getBucket();
        final String objectPath = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(OSS_BUCKET_NAME, objectPath, filePath);
                // getActivity() must still be attached when this thread runs, or the client cannot
                // be built.
                OSSClient client = OSSClientUtil.getOSSClient(getActivity().getApplicationContext());

                // The path field is written before sendMessage, so when handler on the main thread
                // sees the message the field already holds the URL.
                client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // presignPublicObjectURL builds the public URL of the object, with no
                        // expiry or signature. This URL is what submit sends.
                        String signUrl = client.presignPublicObjectURL(OSS_BUCKET_NAME,objectPath);
                        Message message = Message.obtain();
                        message.what = MESSAGE_UPLOAD_CONTINUE;
                        switch (code){
                            case REQUEST_CODE_BEIMIAN_PER:
                                cardbeimianPath = signUrl;
                                break;
                            case REQUEST_CODE_ZHENGMIAN_PER:
                                cardzhengmianPath = signUrl;
                                break;
                            case REQUEST_CODE_ZHENGMIAN_ONE:
                                zhapshangpath = signUrl;
                                break;
                        }
                        message.obj = signUrl;
                        handler.sendMessage(message);
                    }
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A failure also advances the count. The field keeps its earlier value:
                        // a local path stops the submit in the handler, a server URL is sent.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        }.start();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ZHENGMIAN_ONE) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                zhapshangpath = list.get(0).getPath();
                bmImageR.setVisibility(View.VISIBLE);
                businessR.setVisibility(View.INVISIBLE);
                // The third image's preview goes into cardbeimianIv1. The delete icon bmdelIvv and
                // getDataNews use the same views.
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(zhapshangpath).into(cardbeimianIv1);
            }
        }
        if(requestCode==REQUEST_CODE_ZHENGMIAN_PER){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                cardzhengmianPath = list.get(0).getPath();
                zmImageRl_per.setVisibility(View.VISIBLE);
                cardzhemgmianRl_per.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(cardzhengmianPath).into(cardzhengmian_per);
            }
        }else if(requestCode==REQUEST_CODE_BEIMIAN_PER){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                cardbeimianPath = list.get(0).getPath();
                bmImageRl_per.setVisibility(View.VISIBLE);
                carbeimainRl_per.setVisibility(View.INVISIBLE);
                Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(cardbeimianPath).into(cardbeimianIv_per);
            }
        }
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
     * Loads a list of images and opens PhotoShowActivity with it. A null data part is ignored, and
     * errors are only logged.
     */
    public void getData() {
        ApiClient.getApi().imgage().subscribe(new Subscriber<ImgInfo>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Log.i("Zhaoshang",e.getMessage());
            }
            @Override
            public void onNext(ImgInfo info) {
                if(info.getData()!=null){
                   PhotoShowActivity.startPhotoShowActivity(getActivity(),info.getData().getImages());
                }
            }
        });
    }

    /**
     * Filled by getDataNews for a type-1 application. Read only by submit's first-visit branch.
     */
    String  mService_name;
    String mMobile;
    String mName ;
/**
 * Loads the user's saved application. The broadcast, the label change and the form fill happen
 * only when a name exists. Fields are filled only for type 1, and each empty string leaves its
 * field and preview as they were. Example: first visit with type "", server face and side URLs and
 * an empty power give needUploadCount 2. Both images upload, the second handler message calls
 * submit, and success calls getDataNews("type"), which only redraws.
 */
public void  getDataNews(String type){
    ApiClient.getApi().enterpriseininfo().subscribe(new Subscriber<EnterpriseinInfo>() {
        @Override
        public void onCompleted() {
        }
        @Override
        public void onError(Throwable e) {
            Log.i("Zhaoshang",e.getMessage());
        }
        @Override
        public void onNext(EnterpriseinInfo info) {
            if(info.getData()!=null){

                // getOwn() and its string getters are expected to be non-null whenever data is
                // present, since equals is called on them directly.
                int type1 = info.getData().getOwn().getType();
                if(info.getData().getOwn().getName()!=null){
                    // Broadcasts the application type in the "types" extra, so receivers elsewhere
                    // in the app can react to it.
                    Intent intent = new Intent("com.norlabex.provider");
                    intent.putExtra("types",type1);
                    getContext().sendBroadcast(intent);
                    Applytv.setText("更新资料");
                    if(type1==1){
                        if(!info.getData().getOwn().getName().equals("")){
                            mName = info.getData().getOwn().getName();
                            Nameedit.setText(info.getData().getOwn().getName());
                        }

                        if(!info.getData().getOwn().getService_name().equals("")){
                            mService_name = info.getData().getOwn().getService_name();
                            goodsedit.setText(info.getData().getOwn().getService_name());
                        }
                        if(!info.getData().getOwn().getMobile().equals("")){
                            mMobile = info.getData().getOwn().getMobile();
                            chargePersonEt.setText(""+info.getData().getOwn().getMobile());
                        }else{
                            chargePersonEt.setText(userLogin.getMobile());
                        }
                        if(!info.getData().getOwn().getCard_face().equals("")){
                            cardzhengmianPath = info.getData().getOwn().getCard_face();
                            zmImageRl_per.setVisibility(View.VISIBLE);
                            cardzhemgmianRl_per.setVisibility(View.INVISIBLE);
                            Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(info.getData().getOwn().getCard_face()).into(cardzhengmian_per);
                        }
                        if(!info.getData().getOwn().getCard_side().equals("")){
                            cardbeimianPath = info.getData().getOwn().getCard_side();
                            bmImageRl_per.setVisibility(View.VISIBLE);
                            carbeimainRl_per.setVisibility(View.INVISIBLE);
                            Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(info.getData().getOwn().getCard_side()).into(cardbeimianIv_per);
                        }
                        if(!info.getData().getOwn().getPower().equals("")){
                            zhapshangpath = info.getData().getOwn().getPower();
                            bmImageR.setVisibility(View.VISIBLE);
                            businessR.setVisibility(View.INVISIBLE);
                            Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(info.getData().getOwn().getPower()).into(cardbeimianIv1);
                        }
                        // Power may be an empty string here. TextUtils.isEmpty treats it as
                        // absent, both for the count of 2 versus 3 and for skipping its upload.
                        if(!info.getData().getOwn().getCard_face().equals("")&&!info.getData().getOwn().getCard_side().equals("")){
                            cardzhengmianPath = info.getData().getOwn().getCard_face();
                            cardbeimianPath = info.getData().getOwn().getCard_side();
                            zhapshangpath = info.getData().getOwn().getPower();
                            // Only the first visit, before tv_apply is pressed, sends the saved
                            // images through upload and then on to submit.
                            if(mIsFirst){
                                if(type.equals("")){
                                    uploadCount = 0;
                                    needUploadCount = TextUtils.isEmpty(zhapshangpath) ? 2 : 3;
                                    OssAccessIdRefreshUtil.getsInstance(getActivity()).getOssKey(() -> {
                                        if (cardbeimianPath != null) {
                                            uploadImage(REQUEST_CODE_BEIMIAN_PER, cardbeimianPath);
                                        }
                                        if (!TextUtils.isEmpty(zhapshangpath)) {
                                            uploadImage(REQUEST_CODE_ZHENGMIAN_ONE, zhapshangpath);
                                        }
                                        if (!TextUtils.isEmpty(cardzhengmianPath)) {
                                            uploadImage(REQUEST_CODE_ZHENGMIAN_PER, cardzhengmianPath);
                                        }
                                    });

                                }else {
                                    // A reload after submit only redraws the three previews from
                                    // the server URLs.
                                    Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(info.getData().getOwn().getCard_face()).into(cardzhengmian_per);
                                    Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(info.getData().getOwn().getCard_side()).into(cardbeimianIv_per);
                                    Glide.with(getActivity().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).fitCenter()).load(info.getData().getOwn().getPower()).into(cardbeimianIv1);
                                }
                            }


                            // Logs the three image URLs the server returned.
                            Log.e("个人入驻", "onNext: "+info.getData().getOwn().getPower() );
                            Log.e("个人入驻", "onNext: "+info.getData().getOwn().getCard_face() );
                            Log.e("个人入驻", "onNext: "+info.getData().getOwn().getCard_side() );

                        }
                    }
                }

            }
        }
    });
}

}
