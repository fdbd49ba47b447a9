/*
 * Lets a user request a refund for an order by showing the order's goods and paid amount, a reason
 * picker, a free-text note and up to four photos, then sending the request to the server. The
 * order arrives as a serializable intent extra and must be present before the lists are built. On
 * submit, a chosen reason is required. Photos are uploaded one at a time to OSS storage; each
 * success is posted back through a Handler that advances currentPosition and starts the next
 * upload, and only after the last one does submit() send the order id, reason, note and collected
 * image URLs. With no photos, submit() runs at once.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.norlabex.rabbit.model.GoodsOrderDetail;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.model.OssBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ImageDemandAdapter;
import com.norlabex.rabbit.ui.adapter.RefundGoodsAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.norlabex.rabbit.views.RefundWhyPpw;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ApplyRefundActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.rv_refund_list)
    RecyclerView mRefundList;
    @BindView(R.id.tv_refund_select_why)
    TextView mRefundSelectContent;
    @BindView(R.id.tv_refund_price_num)
    TextView mRefundPrice;
    @BindView(R.id.et_refund_desc_content)
    EditText mRefundDescContent;
    @BindView(R.id.rv_refund_imgs)
    RecyclerView mRefundImgsList;
    private RefundWhyPpw refundWhyPpw;
    private GoodsOrderDetail orderInfo;
    private ArrayList<MediaInfo> imageList;
    private ImageDemandAdapter imageListAdapter;
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;
    private int currentPosition;
    private ArrayList<String> imgList = new ArrayList<>();

    /**
     * Entry point: stores the order under the "orderInfo" key that initViews reads back with
     * getSerializableExtra.
     */
    public static void startApplyRefundActivity(Context context, GoodsOrderDetail order) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("orderInfo", order);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("申请退款");
        // orderInfo must be read before initRecyclerView, which builds the goods list from it; the
        // cast assumes the extra holds a GoodsOrderDetail.
        orderInfo = (GoodsOrderDetail) getIntent().getSerializableExtra("orderInfo");
        mRefundPrice.setText(String.valueOf("¥" + orderInfo.getPay_amount()));
        initPpw();
        initRecyclerView();
        initImgsRecyclerView();
    }

    /**
     * 选择退款原因的弹框
     */
    private void initPpw() {
        refundWhyPpw = new RefundWhyPpw(ApplyRefundActivity.this);
        refundWhyPpw.setOnSelectRefundWhyListener(new RefundWhyPpw.OnSelectRefundWhyListener() {
            @Override
            public void onSelectRefundWhy(int selectWhy) {
                // Maps the popup's choice 1 to 3 onto a reason string, and any other value leaves
                // the shown text as it was; publish() checks this text, and submit() sends
                // whatever is displayed here as the cause.
                switch (selectWhy) {
                    case 1:
                        mRefundSelectContent.setText(getResources().getString(R.string.refund_why_orderwrong));
                        break;
                    case 2:
                        mRefundSelectContent.setText(getResources().getString(R.string.refund_why_not));
                        break;
                    case 3:
                        mRefundSelectContent.setText(getResources().getString(R.string.refund_why_addresswrong));
                        break;
                }
            }
        });
    }

    private void initRecyclerView() {
        mRefundList.setLayoutManager(new LinearLayoutManager(ApplyRefundActivity.this, RecyclerView.VERTICAL, false));
        RefundGoodsAdapter goodsAdapter = new RefundGoodsAdapter(ApplyRefundActivity.this, R.layout.item_refund_goods, orderInfo.getGoods_list());
        mRefundList.setAdapter(goodsAdapter);
    }

    @OnClick({R.id.backIV, R.id.cl_refund_why, R.id.tv_refund_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.cl_refund_why:
                // The same popup instance built in initPpw is shown each time, so its listener
                // stays attached.
                new XPopup.Builder(this).asCustom(refundWhyPpw).show();
                break;
            case R.id.tv_refund_submit:
                publish();
                break;
        }
    }

    private void initImgsRecyclerView() {
        // imageList always ends with an empty MediaInfo for the add button that is never uploaded;
        // photos sit at the indexes before it, so the photo count is size() - 1.
        imageList = new ArrayList<>();
        imageList.add(new MediaInfo());
        imageListAdapter = new ImageDemandAdapter(ApplyRefundActivity.this);
        imageListAdapter.setAddIcon(R.mipmap.ic_add_four_img);
        imageListAdapter.setData(imageList);
        mRefundImgsList.setLayoutManager(new GridLayoutManager(ApplyRefundActivity.this, 4));
        mRefundImgsList.setAdapter(imageListAdapter);
        // Asks the picker for at most 4 per pick; the combined total is checked again in
        // onActivityResult.
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> PhotoSelectUtils.choosePhotos(ApplyRefundActivity.this, 4, PictureConfig.CHOOSE_REQUEST));
    }

    private void publish() {
        // A blank reason stops submission before any upload or request.
        if (mRefundSelectContent.getText().toString().trim().isEmpty()) {
            ShowMessage.showToast(this, "请选择退款原因");
            return;
        }
        // Clears URLs left from an earlier attempt so a retry does not send them twice.
        imgList.clear();
        // size() > 1 means at least one real photo besides the trailing add entry.
        if (imageList.size() > 1) {
            //有图片的去上传
            currentPosition = 0;
            OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(new OssAccessIdRefreshUtil.OnRequestListener() {
                @Override
                public void onResponse() {
                    // Progress shows position + 1 over the photo count, e.g. with 3 photos the
                    // first upload reads 1/3.
                    ProgressUtils.show(ApplyRefundActivity.this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                    uploadImage();
                }
            });
        } else {
            //没有图片的直接提交数据
            submit();
        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderInfo.getId());
        map.put("module_type", orderInfo.getModule_type());
        map.put("cause", mRefundSelectContent.getText().toString());
        map.put("remark", mRefundDescContent.getText().toString());
        // imgList holds the uploaded URLs in upload order, or is empty when no photos were chosen.
        map.put("imgs", imgList);
        ProgressUtils.show(this);
        ApiClient.getApi().orderRefund(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                ProgressUtils.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(ApplyRefundActivity.this, e.getMessage());
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // Only code 200 counts as success and closes the screen; other codes show the
                // server message and leave the form open for another try.
                if (response.getCode() == 200) {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(ApplyRefundActivity.this, "申请成功");
                    finish();
                } else {
                    ShowMessage.showToast(ApplyRefundActivity.this, response.getMsg());
                }
                ProgressUtils.dismiss();
            }
        });
    }

    //一张图片上传完成后继续上传下一张，全部完成后提交
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The handler is created along with the activity on the main thread, so this runs there
        // and may touch the UI.
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UPLOAD_CONTINUE) {
                // Advances before comparing: with 2 photos (size 3), the first success makes it 1
                // and 1 < 2 uploads index 1; the second makes it 2, 2 < 2 fails and submit() runs.
                currentPosition++;
                String url = (String) msg.obj;
                // A null URL adds nothing and starts neither another upload nor submit().
                if (url != null) {
                    imgList.add(url);
                    if (currentPosition < imageList.size() - 1) {
                        ProgressUtils.show(ApplyRefundActivity.this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                        uploadImage();
                    } else {
                        submit();
                    }
                }
            }
        }
    };

    /**
     * 上传图片
     */
    private void uploadImage() {
        // Reads the bucket from the session's OSS auth, which publish() fetches through getOssKey
        // before the first upload.
        OssBean ossBean = this.mSession.getOssAuth();
        String uploadFilePath = imageList.get(currentPosition).getAssetpath();
        final String bucket = ossBean.getBucket();
        // The key combines the user id, the current milliseconds and a value from
        // RandomUtil.getRandomEight(), so repeated uploads get distinct names; the extension is
        // always .png.
        final String key = "user/resource/photo/" + this.mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, key, uploadFilePath);
                OSSClient ossClient = OSSClientUtil.getOSSClient(getApplicationContext());
                // asyncPutObject returns at once and reports through this callback off the UI
                // thread, which is why success goes through handler and failure through
                // runOnUiThread.
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public URL is built from bucket and key and handed on in msg.obj for
                        // the handler to collect.
                        String url = ossClient.presignPublicObjectURL(bucket, key);
                        Message msg = Message.obtain();
                        msg.what = MESSAGE_UPLOAD_CONTINUE;
                        msg.obj = url;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        Log.e("hbc", "onFailure: " + request + " " + clientExcepion + " " + serviceException);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ApplyRefundActivity.this, "请求超时，请重新上传");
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
                        // This second toast tells a service-side error apart from other failures.
                        runOnUiThread(() -> {
                        try {
                            if (serviceException != null) {
                                // 服务异常
                                ToastUtil.showToast(ApplyRefundActivity.this, "ues");
                            } else {
                                ToastUtil.showToast(ApplyRefundActivity.this, "上传失败");
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(ApplyRefundActivity.this, "上传失败");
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
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                // Counts photos after this pick: existing (size() - 1) plus new, e.g. 2 kept + 3
                // picked = 5 > 4 rejects the whole pick and adds none.
                int currentTotal = imageList.size() - 1 + result.size();
                if (currentTotal > 4) {
                    ShowMessage.showToast(this, "您最多可以选4张图片");
                    return;
                }
                for (LocalMedia localMedia : result) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setAssetpath(localMedia.getPath());
                    // Inserting at size() - 1 keeps the add entry last and appends photos in the
                    // order picked.
                    imageList.add(imageList.size() - 1, mediaInfo);
                }
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen; every id bound to this activity must exist in it.
        return R.layout.activity_apply_refund;
    }

}
