/*
 * Gathers the demand form and up to six photos, then publishes the demand. Photos sit in imageList
 * ahead of a blank placeholder used by the add button, so the real photo count is always size
 * minus one. Publishing uploads the photos one at a time to OSS. uploadImage sends the image at
 * currentPosition, its success callback posts the public URL to handler, and handler either starts
 * the next upload or calls submit, which puts the URLs into the request. Demand types load in the
 * background when the screen opens and feed the type picker dialog.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DemandTypeBean;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.model.OssBean;
import com.norlabex.rabbit.model.ServiceDetailInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.ImageDemandAdapter;
import com.norlabex.rabbit.utils.GridItemDecoration;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.norlabex.rabbit.views.FlowLayout;
import com.norlabex.rabbit.views.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布需求：名称、类型、预算、城市、联系电话、图片，可带上服务/商品信息
 */
public class PublishDemandActivity extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.reqNameEt)
    EditText reqNameEt;
    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.title_provider)
    TextView title_provider;
    @BindView(R.id.title_provider_ly)
    LinearLayout mTitleProviderLayout;
    @BindView(R.id.relative)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.chooseCityRl)
    RelativeLayout chooseCityRl;
    @BindView(R.id.image_manager)
    RoundedImageView image_manager;
    @BindView(R.id.img_next_per)
    ImageView img_next_per;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.optional_information_ly)
    LinearLayout mOptionalInformation;
    @BindView(R.id.more_information_ly)
    LinearLayout mMoreInformation;
    @BindView(R.id.demand_type_tv)
    TextView mTypeContent;
    @BindView(R.id.demand_budget_et)
    EditText mBudget;
    @BindView(R.id.select_manager_ly)
    LinearLayout mSelectManagerLayout;
    @BindView(R.id.manager_message_rl)
    RelativeLayout mManagerMessageLayout;
    @BindView(R.id.flow)
    FlowLayout mManageLabelFlow;
    @BindView(R.id.budget_tip_text)
    TextView mBudgetTipText;

    /**
     * Request code passed to the photo picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PHOTO = 0;
    /**
     * Message code the OSS success callback uses to hand each uploaded URL to handler.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    /**
     * Cap on real photos, with the placeholder excluded. It is checked both before the picker
     * opens and when its results come back.
     */
    private static final int MAX_IMAGES = 6;

    /** 末尾总是一个空的添加按钮占位 */
    private final List<MediaInfo> imageList = new ArrayList<>();
    /**
     * Public URLs of the uploaded photos. Uploads run one after another, so the URLs are appended
     * in imageList order. Cleared at the start of every publish.
     */
    private final List<String> uploadedUrls = new ArrayList<>();
    private ImageDemandAdapter imageListAdapter;
    /**
     * Index in imageList of the photo being uploaded. It runs from 0 up to the real photo count,
     * and reaching the count triggers submit.
     */
    private int currentPosition;
    /**
     * Null until getDemandTypes succeeds. The picker fetches again while this is null or empty.
     */
    private List<DemandTypeBean> demandTypes;
    /**
     * Stays null if no type is picked, in which case submit leaves out cate_id.
     */
    private DemandTypeBean selectedType;
    /**
     * Taken from the servicedetail extra. When present it overrides the name and company extras
     * and adds service_id to the request.
     */
    private ServiceDetailInfo serviceDetail;

    /**
     * Passes only the name and company extras, so servicedetail and title are absent when the
     * screen is started this way.
     */
    public static void startPublishDemandActivity(Context context, String name, String companyName) {
        Intent intent = new Intent(context, PublishDemandActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("company", companyName);
        context.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only upload-continue messages that carry a URL advance the chain.
            if (msg.what == MESSAGE_UPLOAD_CONTINUE && msg.obj != null) {
                uploadedUrls.add((String) msg.obj);
                currentPosition++;
                // With two photos imageList holds 3 entries. After index 0 finishes,
                // currentPosition becomes 1, which is below 2, so photo 2 uploads with progress
                // 2/2. After it finishes, currentPosition is 2 and submit runs.
                if (currentPosition < imageList.size() - 1) {
                    ProgressUtils.show(mContext, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                    uploadImage();
                } else {
                    submit();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_demand;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("发布需求");
        // Without a login the screen closes at once, before the phone field would read the user
        // record.
        if (mSession.getUserLogin() == null) {
            LoginActivity.startLoginActivity(mContext);
            finish();
            return;
        }
        mobileEt.setText(mSession.getUserLogin().getMobile());
        cityTv.setText(mSession.getCityName());

        Intent intent = getIntent();
        // A service detail wins over the plain name and company extras. The company is replaced
        // only when the detail carries provider info.
        serviceDetail = (ServiceDetailInfo) intent.getSerializableExtra("servicedetail");
        String name = intent.getStringExtra("name");
        String company = intent.getStringExtra("company");
        if (serviceDetail != null) {
            name = serviceDetail.getTitle();
            if (serviceDetail.getSp_info() != null) {
                company = serviceDetail.getSp_info().getProvider_name();
            }
        }
        String cateTitle = intent.getStringExtra("title");
        // A title extra, when present, prefills the demand name.
        if (!TextUtils.isEmpty(cateTitle)) {
            reqNameEt.setText(cateTitle);
        }
        // The provider header shows if either value is non-empty, so one of its two text views may
        // be blank.
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(company)) {
            mTitleProviderLayout.setVisibility(View.VISIBLE);
            tv_name.setText(name);
            title_provider.setText(company);
        } else {
            mTitleProviderLayout.setVisibility(View.GONE);
        }
        // The optional section and the manager details start hidden. more_information_ly toggles
        // the first of these.
        mOptionalInformation.setVisibility(View.GONE);
        mManagerMessageLayout.setVisibility(View.GONE);

        // Seeds the list with the placeholder entry before the adapter receives it.
        imageList.add(new MediaInfo());
        imageListAdapter = new ImageDemandAdapter(this);
        imageListAdapter.setData(imageList);
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        imageListRlv.addItemDecoration(new GridItemDecoration(DensityUtil.dip2px(this, 10), getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            // Counts real photos only. With 6 chosen the list has 7 entries, and the picker is not
            // opened.
            if (imageList.size() - 1 >= MAX_IMAGES) {
                ShowMessage.showToast(this, "您可选择的图片总数最多为6个");
                return;
            }
            // Asks the picker for exactly the free slots. With 2 photos the list size is 3, so 6 -
            // 3 + 1 = 4 may be picked.
            PhotoSelectUtils.choosePhotos(mContext, MAX_IMAGES - imageList.size() + 1, REQUEST_CODE_PHOTO);
        });
        // Fetched early so the type dialog usually has data on the first tap.
        getDemandTypes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the session city again on every resume, not only in initViews, so the label
        // matches the session each time the screen comes back to the front.
        if (cityTv != null) {
            cityTv.setText(mSession.getCityName());
        }
    }

    /** 需求类型 */
    private void getDemandTypes() {
        // Failures are swallowed and demandTypes keeps its old value. chooseDemandType fetches
        // again when it finds no data.
        ApiClient.getApi().getDemandTypeData()
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> demandTypes = list, throwable -> {
                });
    }

    private void chooseDemandType() {
        if (demandTypes == null || demandTypes.isEmpty()) {
            ShowMessage.showToast(mContext, "暂无需求类型");
            getDemandTypes();
            return;
        }
        // Names are built in list order, so the dialog's which index maps straight back into
        // demandTypes.
        String[] names = new String[demandTypes.size()];
        for (int i = 0; i < demandTypes.size(); i++) {
            names[i] = demandTypes.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            selectedType = demandTypes.get(which);
            mTypeContent.setText(selectedType.getName());
        }).show();
    }

    @OnClick({R.id.backIV, R.id.publishBtn, R.id.chooseCityRl, R.id.more_information_ly, R.id.select_manager_ly,
            R.id.manager_message_rl, R.id.budget_tip_text, R.id.btn_choose_manager, R.id.demand_type_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.publishBtn:
                publish();
                break;
            case R.id.chooseCityRl:
                startActivity(new Intent(mContext, ChooseCityActivity.class));
                break;
            case R.id.more_information_ly:
                // Switches the optional section between visible and gone on each tap.
                mOptionalInformation.setVisibility(mOptionalInformation.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.demand_type_rl:
                chooseDemandType();
                break;
            case R.id.budget_tip_text:
                ShowMessage.showToast(mContext, "预算仅供服务商参考，可不填");
                break;
            // These three manager views all show the same toast and nothing else.
            case R.id.select_manager_ly:
            case R.id.manager_message_rl:
            case R.id.btn_choose_manager:
                ShowMessage.showToast(mContext, "平台将为您匹配项目经理");
                break;
        }
    }

    /**
     * Checks the login first, then requires a non-blank name and phone. Budget, type and photos
     * are optional. State from any earlier attempt is reset, so a retry after a failed upload
     * starts again at the first photo.
     */
    private void publish() {
        if (mSession.getUserLogin() == null) {
            LoginActivity.startLoginActivity(mContext);
            return;
        }
        if (TextUtils.isEmpty(reqNameEt.getText().toString().trim())) {
            ShowMessage.showToast(mContext, "请输入需求名称");
            return;
        }
        if (TextUtils.isEmpty(mobileEt.getText().toString().trim())) {
            ShowMessage.showToast(mContext, "请输入联系电话");
            return;
        }
        uploadedUrls.clear();
        currentPosition = 0;
        // A size above 1 means at least one real photo. Otherwise the request goes out with an
        // empty images value.
        if (imageList.size() > 1) {
            ProgressUtils.show(mContext, "正在上传：1/" + (imageList.size() - 1));
            uploadImage();
        } else {
            submit();
        }
    }

    /** 阿里云上传当前图片，完成后交给 handler 继续 */
    private void uploadImage() {
        OssBean ossAuth = mSession.getOssAuth();
        // Without OSS credentials in the session, the chain stops here and the progress dialog is
        // dismissed.
        if (ossAuth == null) {
            ProgressUtils.dismiss();
            ShowMessage.showToast(mContext, "上传失败");
            return;
        }
        String assetpath = imageList.get(currentPosition).getAssetpath();
        String bucketName = ossAuth.getBucket();
        // The key joins a per-user folder, the current time in milliseconds and a random suffix.
        // Every key ends in .png whatever the source file is.
        String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, assetpath);
        OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Runs on the OSS callback thread, so the URL is passed to handler instead of
                // touching views here.
                Message message = Message.obtain();
                message.what = MESSAGE_UPLOAD_CONTINUE;
                // Stores the public object URL, not the local path, for use in the request.
                message.obj = ossClient.presignPublicObjectURL(bucketName, objectKey);
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed photo ends the chain and nothing is submitted. The next publish uploads
                // every photo again.
                runOnUiThread(() -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, "上传失败");
                });
            }
        });
    }

    private void submit() {
        // Budget is sent as typed, possibly empty. cate_id and service_id are added only when a
        // type or service is set.
        Map<String, Object> map = new HashMap<>();
        map.put("title", reqNameEt.getText().toString().trim());
        map.put("mobile", mobileEt.getText().toString().trim());
        map.put("city_id", mSession.getCityId());
        map.put("budget", mBudget.getText().toString().trim());
        if (selectedType != null) {
            map.put("cate_id", selectedType.getId());
        }
        if (serviceDetail != null) {
            map.put("service_id", serviceDetail.getId());
        }
        // URLs joined with commas in photo order. An empty list yields an empty string.
        map.put("images", TextUtils.join(",", uploadedUrls));
        ProgressUtils.show(mContext);
        ApiClient.getApi().publishDemandData(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(s -> {
                    // On success the screen closes. On error the exception message is shown and
                    // the form stays open for another try.
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, "发布成功");
                    finish();
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a null data intent are ignored.
        if (requestCode == REQUEST_CODE_PHOTO && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            // Rejects the whole batch rather than trimming it. With 4 photos, picking 3 gives 7,
            // so none are added.
            if (imageList.size() - 1 + selectList.size() > MAX_IMAGES) {
                ShowMessage.showToast(this, "您可选择的图片总数最多为6个");
                return;
            }
            for (LocalMedia localMedia : selectList) {
                MediaInfo info = new MediaInfo();
                info.setAssetpath(localMedia.getPath());
                // Inserting at size - 1 puts each photo just before the placeholder. This keeps
                // the placeholder last and the photos in pick order.
                imageList.add(imageList.size() - 1, info);
            }
            imageListAdapter.notifyDataSetChanged();
        }
    }
}
