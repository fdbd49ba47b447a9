/*
 * Lets a user publish or edit either a demand or a service, with a title, an amount, a
 * description, a category and a grid of images. initViews reads the launch extras that pick the
 * mode and builds the image list with a trailing add-button item; in edit mode it also fills the
 * form from the server. On submit, once OSS credentials are fetched, uploadImageList and mHandler
 * walk the image list one item at a time and collect URLs in uploadSuccessList. After the last
 * real image, publish validates the form and checkPublish sends it to the endpoint for the mode.
 * mCurrentPosition and uploadSuccessList are shared by these steps and are reset before each
 * submit.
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

import cn.jianke.api.utils.ActivityManagerUtils;
import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Category;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ImageListAdapter;
import com.norlabex.rabbit.utils.GridItemDecoration;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 *  @Description 发布需求页
 */
public class ReleaseRequirementsActivity extends BaseActivity implements ImageListAdapter.OnAddImageBtnClickListener{

    @BindView(R.id.rlv_image)
    RecyclerView mImageListRlv;

    /**
     * Serializable Category; when present it sets the shown category name and categoryId.
     */
    public static final String EXTRA_CATEGORY = "extra_category";

    /**
     * True selects the service flow, false (the default) the demand flow; this choice also decides
     * which edit flag is read.
     */
    public static final String EXTRA_IS_RELEASE_SERVICE = "extra_is_release_service";

    /**
     * Read only in the demand flow; true loads the demand named by the int extra "id" and submits
     * through demandedit.
     */
    public final static String EXTRA_IS_EDIT_REQUIRE = "extra_is_edit_require";

    /**
     * Read only in the service flow; true loads the service named by the int extra "id" and
     * submits through serviceedit.
     */
    public static final String EXTRA_IS_EDIT_SERVICE = "extra_is_edit_service";

    /**
     * Sent once per image that was uploaded or was already remote.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 0x01;

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.releaseTitleET)
    EditText releaseTitleET;

    @BindView(R.id.amountET)
    EditText amountET;

    @BindView(R.id.remarkET)
    EditText remarkET;

    @BindView(R.id.cateIdTV)
    TextView cateIdTV;

    /**
     * Shared with the adapter through setData; edit-mode loading re-sets the same list after
     * inserting server images.
     */
    private ImageListAdapter mImageListAdapter;

    /**
     * The last item is the empty add-button item, and this activity only inserts real images
     * before it, so the real images are every index below size() - 1.
     */
    private List<MediaInfo> mImageList;

    /**
     * Index of the item now being uploaded; set to 0 on submit and advanced once per
     * MESSAGE_UPLOAD_CONTINUE.
     */
    private int mCurrentPosition;

    /**
     * Image URLs in list order, built during upload and sent as "img"; cleared before each submit
     * so a retry does not duplicate entries.
     */
    private List<String> uploadSuccessList = new ArrayList<>();

    private boolean isReleaseService;

    /**
     * Sent as cate_id; comes from the category extra or, in edit mode, from the server's
     * second-level category id.
     */
    private int categoryId;

    private boolean isEditRequirement;

    private boolean reEditService;

    /**
     * Id of the record being edited, read from the "id" extra; it stays 0 when publishing a new
     * record and is sent as "id" in every case.
     */
    private int requireId;

    //使用Handler处理当前批量上传
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        // The Handler is created as a field, so it uses the looper of the thread that builds the
        // activity, and handleMessage runs there even when an OSS callback sends from another
        // thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                // A failed upload sends no message, so msg.obj here is always a URL and the loop
                // stops on failure.
                mCurrentPosition++;
                String url = (String) msg.obj;
                uploadSuccessList.add(url);
                // Stops before the add-button item: with [a, b, add], the message for a gives
                // position 1 (below 2, so b uploads), and the one for b gives 2, which is not
                // below 2, so publish runs with two URLs.
                if (mCurrentPosition < mImageList.size() - 1) {
                    uploadImageList();
                } else {
                    publish();
                }
            }
        }
    };

    /**
     * Reads the fields again after the uploads, so the text sent is whatever is in the form at
     * that moment, and re-checks the two required fields.
     */
    private void publish() {
        String title = releaseTitleET.getText().toString().trim();
        String amountStr = amountET.getText().toString().trim();
        String remarkStr = remarkET.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ShowMessage.showToast(mContext, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(remarkStr)) {
            ShowMessage.showToast(mContext, "需求描述不能为空");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", requireId);
        map.put("cate_id", categoryId);
        map.put("title", title);
        // An empty amount is sent as the integer 0, otherwise as the trimmed text, so the value's
        // type differs between the two cases.
        map.put("amount", TextUtils.isEmpty(amountStr) ? 0 : amountStr);
        map.put("remark", remarkStr);
        map.put("img", uploadSuccessList);
        checkPublish(map);
    }

    /**
     * Picks one of four endpoints from the mode flags: service edit, service publish, demand edit
     * or demand publish. Each branch hides the loading view on both outcomes and toasts the error
     * message on failure.
     */
    private void checkPublish(Map<String,Object> map) {
        if (isReleaseService) {
            if (reEditService) {
                ApiClient.getApi().serviceedit(map).map(ApiClient::map)
                        .subscribe(s -> {
                            dismissLoading();
                            ShowMessage.showToast(mContext, "发布成功");
                            finish();
                        }, e -> {
                            dismissLoading();
                            ShowMessage.showToast(mContext, e.getMessage());
                        });
            } else {
                ApiClient.getApi().servicepub(map).map(ApiClient::map)
                        .subscribe(service -> {
                            dismissLoading();
                            // A new service also asks ActivityManagerUtils to pop the two
                            // category-selection screens before this one finishes.
                            ActivityManagerUtils.getInstance().popSpecialActivity(AllCategoryActivity.class);
                            ActivityManagerUtils.getInstance().popSpecialActivity(SelectRequirementTwoActivity.class);
                            ShowMessage.showToast(mContext, "发布成功");
                            finish();
                        }, e -> {
                            dismissLoading();
                            ShowMessage.showToast(mContext, e.getMessage());
                        });
            }

        } else if (isEditRequirement) {
            ApiClient.getApi().demandedit(map).map(ApiClient::map)
                    .subscribe(s -> {
                        dismissLoading();
                        ShowMessage.showToast(mContext, "修改成功");
                        finish();
                    }, e -> {
                        dismissLoading();
                        ShowMessage.showToast(mContext, e.getMessage());
                    });
        } else {
            ApiClient.getApi().demandPublish(map).map(ApiClient::map)
                    .subscribe(demand -> {
                        dismissLoading();
                        // A new demand opens MainActivity before this screen finishes.
                        startActivity(new Intent(mContext, MainActivity.class));
                        ShowMessage.showToast(mContext, "发布成功");
                        finish();
                    }, e -> {
                        dismissLoading();
                        ShowMessage.showToast(mContext, e.getMessage());
                    });
        }
    }

    private Category category;

    /**
     * Sets only the category and service flag, never the edit flags or "id", so this helper opens
     * the publish form for a demand or a service.
     */
    public static void startAddressAddAndUpdateActivity(Context act, Category category, boolean isReleaseService){
        Intent intent = new Intent(act, ReleaseRequirementsActivity.class);
        intent.putExtra(EXTRA_CATEGORY,category);
        intent.putExtra(EXTRA_IS_RELEASE_SERVICE, isReleaseService);
        act.startActivity(intent);
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_release_requirements;
    }

    @Override
    protected void initViews(Bundle savedInstanceState){
        Intent intent = getIntent();
        category = (Category) intent.getSerializableExtra(EXTRA_CATEGORY);
        isReleaseService = intent.getBooleanExtra(EXTRA_IS_RELEASE_SERVICE, false);
        isEditRequirement = intent.getBooleanExtra(EXTRA_IS_EDIT_REQUIRE, false);
        reEditService = intent.getBooleanExtra(EXTRA_IS_EDIT_SERVICE, false);

        // The single empty MediaInfo is the add-button item; the submit check and the upload loop
        // both rely on it staying last.
        MediaInfo mediaInfo = new MediaInfo();
        mImageList = new ArrayList<MediaInfo>() {
            {
                add(mediaInfo);
            }
        };
        mImageListAdapter = new ImageListAdapter(this);
        mImageListAdapter.setData(mImageList);
        // Four images per row.
        GridLayoutManager glm = new GridLayoutManager(this, 4);
        mImageListRlv.setLayoutManager(glm);
        //网格间距10dp
        int offset = DensityUtil.dip2px(this, 10);
        mImageListRlv.addItemDecoration(new GridItemDecoration(offset, getResources().getColor(R.color.transparent)));
        mImageListRlv.setAdapter(mImageListAdapter);
        mImageListAdapter.setOnAddImageBtnCLickLisetner(this);

        if (isReleaseService) {
            titleTV.setText("发布服务");
            if (reEditService) {
                titleTV.setText("修改服务");
                // The record id comes from an "id" int extra and defaults to 0.
                requireId = getIntent().getIntExtra("id", 0);
                Map<String, Object> map = new HashMap<>();
                map.put("id", requireId);
                ProgressUtils.show(this);
                // On success the form is filled from the service details; on failure a toast is
                // shown and the screen closes.
                ApiClient.getApi().serviceinfo(map).map(ApiClient::map)
                        .subscribe(serviceDetail -> {
                            ProgressUtils.dismiss();
                            String title = serviceDetail.getTitle();
                            float amount = serviceDetail.getAmount();
                            String remark = serviceDetail.getRemark();
                            List<String> img = serviceDetail.getImg();
                            categoryId = serviceDetail.getSecond_cate_id();
                            String name = serviceDetail.getSecond_cate_name();
                            releaseTitleET.setText(title);
                            // amount is a float, so string concatenation shows a value of 100 as
                            // "100.0".
                            amountET.setText(amount+"");
                            remarkET.setText(remark);
                            cateIdTV.setText(name);
                            // Each URL goes in just before the add button, which keeps the server order: [a, b]
                            // shows as a, b, add button. The "http" prefix makes uploadImageList
                            // send these back as they are.
                            for (String url : img) {
                                MediaInfo info = new MediaInfo();
                                info.setAssetpath(url);
                                mImageList.add(mImageList.size() - 1, info);
                            }
                            mImageListAdapter.setData(mImageList);
                        }, e -> {
                            ShowMessage.showToast(ReleaseRequirementsActivity.this, "获取失败");
                            ProgressUtils.dismiss();
                            finish();
                        });
            }
        } else {
            titleTV.setText("发布需求");
            if (isEditRequirement) {
                titleTV.setText("修改需求");
                requireId = getIntent().getIntExtra("id", 0);
                Map<String, Object> map = new HashMap<>();
                map.put("id", requireId);
                ProgressUtils.show(this);
                ApiClient.getApi().demandinfo(map).map(ApiClient::map)
                        .subscribe(demandDetail -> {
                            ProgressUtils.dismiss();
                            String title = demandDetail.getTitle();
                            float amount = demandDetail.getAmount();
                            String remark = demandDetail.getRemark();
                            List<String> img = demandDetail.getImg();
                            categoryId = demandDetail.getSecond_cate_id();
                            String name = demandDetail.getSecond_cate_name();
                            releaseTitleET.setText(title);
                            amountET.setText(amount+"");
                            remarkET.setText(remark);
                            cateIdTV.setText(name);
                            // Same insertion as in the service branch: each URL goes just before
                            // the add-button item, keeping server order.
                            for (String url : img) {
                                MediaInfo info = new MediaInfo();
                                info.setAssetpath(url);
                                mImageList.add(mImageList.size() - 1, info);
                            }
                            mImageListAdapter.setData(mImageList);
                        }, e -> {
                            ShowMessage.showToast(ReleaseRequirementsActivity.this, "获取失败");
                            ProgressUtils.dismiss();
                            finish();
                        });
            }
        }

        // A category extra, when given, sets both the shown name and the categoryId that is
        // submitted.
        if (category != null) {
            cateIdTV.setText(category.getName());
            categoryId = category.getId();
        }
    }

    @OnClick({R.id.backRL, R.id.submitBT})
    public void onClick(View v){
        switch (v.getId()){
           case R.id.backRL:
               finish();
               break;
           case R.id.submitBT:
               //发布：标题、描述必填，至少一张图片
               String title = releaseTitleET.getText().toString().trim();
               String amountStr = amountET.getText().toString().trim();
               String remarkStr = remarkET.getText().toString().trim();
               if (TextUtils.isEmpty(title)) {
                   ShowMessage.showToast(mContext, "标题不能为空");
                   return;
               }
               if (TextUtils.isEmpty(remarkStr)) {
                   ShowMessage.showToast(mContext, "需求描述不能为空");
                   return;
               }
               // Size 1 means only the add-button item is present, so no image has been chosen.
               if (mImageList.size() == 1) {
                   ShowMessage.showToast(mContext, "至少一张图片");
                   return;
               }
               //获取oss 参数
               OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                   showLoading();
                   //重新开始第一张开始上传
                   uploadSuccessList.clear();
                   mCurrentPosition = 0;
                   uploadImageList();
               });
               break;
       }
    }

    /**
     * Handles the item at mCurrentPosition: a local path is uploaded to OSS, and a path starting
     * with "http" is passed on unchanged. Either way, one MESSAGE_UPLOAD_CONTINUE carrying a URL
     * moves mHandler to the next item.
     */
    private void uploadImageList() {
        String localPath = mImageList.get(mCurrentPosition).getAssetpath();
        String backetName = mSession.getOssAuth().getBucket();
        if (TextUtils.isEmpty(localPath) || !localPath.startsWith("http")) {
            // The object key is built from the user's uid, the current milliseconds and a random
            // part from RandomUtil, so each upload gets its own key under the user's photo folder.
            String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" +
                    System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
            //耗时，请使用子线程操作
            new Thread() {
                @Override
                public void run() {
                    // Uploads the file at localPath to the bucket named in the session's OSS auth.
                    PutObjectRequest put = new PutObjectRequest(backetName, objectKey, localPath);
                    OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                    ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The URL kept for publishing is the public object URL for this bucket
                            // and key, not the local path.
                            String url = ossClient.presignPublicObjectURL(backetName, objectKey);
                            // Message.obtain reuses a pooled message; sending it passes the URL to
                            // mHandler's thread.
                            Message message = Message.obtain();
                            message.what = MESSAGE_UPLOAD_CONTINUE;
                            message.obj = url;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request,
                                              ClientException clientException,
                                              ServiceException serviceException) {
                            // Posted to mHandler so that hiding the loading view and showing the
                            // toast run on the handler's thread; no message is sent, so the upload
                            // chain ends here.
                            mHandler.post(() -> {
                                dismissLoading();
                                ShowMessage.showToast(mContext, "图片上传失败");
                            });
                        }
                    });
                }
            }.start();
        } else {
            // A remote URL needs no upload and is forwarded right away.
            Message message = Message.obtain();
            message.what = MESSAGE_UPLOAD_CONTINUE;
            message.obj = localPath;
            mHandler.sendMessage(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is read, whatever the request code. Picked images are
        // inserted at index 0, ahead of earlier ones and before the add-button item.
        if (data != null) {
            List<MediaInfo> images = (List<MediaInfo>) data.getSerializableExtra("images");
            if (images.size() > 0) {
                mImageList.addAll(0, images);
                mImageListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAddImageBtnClick() {
        // Opens the photo chooser from this activity; onActivityResult then reads the chosen
        // images from the "images" extra.
        PhotoSelectUtils.choosePhotos(this);
    }
}
