/*
 * Screen where a user rates and reviews a goods order: it shows a summary of the order and its
 * first item, and takes a star rating, review text and up to 6 photos. On publish it checks the
 * stars and the text. When photos were picked, it fetches OSS credentials and uploads the photos
 * one at a time, collecting each photo's URL through a main-thread Handler. It then posts the
 * review, with the list of URLs, to the API. `imageList` always ends with an empty placeholder
 * entry that backs the add button. `currentPosition` and `imgList` are shared by `publish`,
 * `uploadImage`, the handler and `submit`.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import cn.jianke.api.utils.StringUtils;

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
import com.norlabex.rabbit.model.DingDanPingJiaInfo;
import com.norlabex.rabbit.model.GoodsOrderDetail;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.model.OrderGoods;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ImageDemandAdapter;
import com.norlabex.rabbit.ui.adapter.MyAdapter1;
import com.norlabex.rabbit.utils.GridItemDecoration;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.OSSClientUtil;
import com.norlabex.rabbit.utils.OssAccessIdRefreshUtil;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.RandomUtil;
import com.norlabex.rabbit.views.ZoomOutPageTransformer;
import com.hedgehog.ratingbar.RatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.orderNumTv)
    TextView orderNumTv;
    @BindView(R.id.goodsIv)
    ImageView goodsIv;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.countTV)
    TextView countTv;
    @BindView(R.id.countHintTv)
    TextView countHintTv;
    @BindView(R.id.countPriceTv)
    TextView countPriceTv;
    @BindView(R.id.discountTv)
    TextView discountTv;
    @BindView(R.id.levelRb)
    RatingBar levelRb;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    @BindView(R.id.iv_details_goods_cover)
    ImageView iv_goods_cover;
    @BindView(R.id.tv_details_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_details_goods_sku)
    TextView tv_goods_sku;
    @BindView(R.id.tv_details_goods_sku_num)
    TextView tv_goods_sku_num;

    @BindView(R.id.tv_wenzi)
    TextView tv_wenzi;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_goods_viewpager)
    LinearLayout mViewPagerLayout;

    private List<DingDanPingJiaInfo.DataBean> list;
    private int mSize;
    private ImageDemandAdapter imageListAdapter;
    /**
     * Picked photos, followed by one trailing empty `MediaInfo` placeholder, so a size of 1 means
     * no photos are picked and the photo count is `size() - 1`.
     */
    private ArrayList<MediaInfo> imageList;
    /**
     * Order under review, read from the "order" extra in `initViews`; `submit` sends its id and
     * module type.
     */
    private GoodsOrderDetail order;
    /**
     * Value carried in the launch Intent's "type" extra.
     */
    public enum CommentType implements Serializable {
        TYPE_GOODS,
        TYPE_SERVICE
    }

    /**
     * Packs the type and order into the Intent; `initViews` reads the order back with
     * `getSerializableExtra("order")` and casts it, so the key strings must match.
     */
    public static void startCommentActivity(Context context, CommentType type, GoodsOrderDetail order) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    /**
     * Star count from the rating bar, truncated to an int; it stays 0 until the user picks a
     * rating, and `publish` treats 0 as not rated.
     */
    private int start_level = 0;
    /**
     * Reads the order, wires the rating label and the photo grid, and fills the order summary and
     * item card from the first entry of the goods list.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("编辑评论");
        order = (GoodsOrderDetail) getIntent().getSerializableExtra("order");
        list = new ArrayList<>();
        titleDividerView.setVisibility(View.VISIBLE);
        levelRb.setOnRatingChangeListener((rating) -> start_level = (int) rating);
        // Maps whole ratings to a label, e.g. 4 gives "很好"; any other value changes `start_level`
        // but leaves the label as it was.
        levelRb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                start_level = (int) RatingCount;
                if (RatingCount == 5) {
                    tv_wenzi.setText("非常好");
                } else if (RatingCount == 4) {
                    tv_wenzi.setText("很好");
                } else if (RatingCount == 3) {
                    tv_wenzi.setText("一般");
                } else if (RatingCount == 2) {
                    tv_wenzi.setText("很差");
                } else if (RatingCount == 1) {
                    tv_wenzi.setText("非常差");
                }
            }
        });
        Log.e("hbc", "initViews: " + start_level);
        // Seeds the list with the placeholder entry, so the grid shows the add button before any
        // photo is picked.
        imageList = new ArrayList<>();
        imageList.add(new MediaInfo());
        imageListAdapter = new ImageDemandAdapter(mContext);
        imageListAdapter.setData(imageList);
        // Grid of 3 columns; the 10dp gap is converted to pixels for this screen's density and
        // drawn transparent.
        imageListRlv.setLayoutManager(new GridLayoutManager(this, 3));
        int space = DensityUtil.dip2px(this, 10);
        imageListRlv.addItemDecoration(new GridItemDecoration(space, getResources().getColor(R.color.transparent)));
        imageListRlv.setAdapter(imageListAdapter);
        imageListAdapter.setOnAddImageBtnCLickLisetner(() -> {
            // 6 is the picker limit, and PictureConfig.CHOOSE_REQUEST is the request code that
            // onActivityResult checks for.
            PhotoSelectUtils.choosePhotos(CommentActivity.this, 6, PictureConfig.CHOOSE_REQUEST);
        });
        // Below this point the order is dereferenced directly, so the "order" extra has to be
        // present.
        orderNumTv.setText("订单号：" + order.getSn());
        //商品图片
        Glide.with(getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).centerCrop())
                .load(order.getGoods_list() != null && order.getGoods_list().size() > 0 ? order.getGoods_list().get(0).getCover() : "")
                .into(goodsIv);
        //商品名称
        if (order.getGoods_list() != null && order.getGoods_list().size() > 0) {
            goodsNameTv.setText(order.getGoods_list().get(0).getGoods_name());
        }
        //商品价格
        priceTv.setText(StringUtils.formatPriceWithPrefix(order.getPay_amount()));
        //商品数量
        countTv.setText("x" + (order == null || order.getGoods_list() == null ? 0 : order.getGoods_list().size()));
        //商品件数
        countHintTv.setText("共 " + (order == null || order.getGoods_list() == null ? 0 : order.getGoods_list().size()) + " 件商品");
        //实际支付
        countPriceTv.setText(StringUtils.formatPriceWithPrefix(order.getPay_amount()));
        //优惠
        String price_str = StringUtils.formatPriceWithPrefix(order.getDiscounts());
        // The discount is shown in full-width parentheses after the paid amount, e.g. "（优惠" +
        // formatted price + "）".
        discountTv.setText("（优惠" + price_str + "）");

        //商品封面
        Glide.with(getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).centerCrop())
                .load(order.getGoods_list() != null && order.getGoods_list().size() > 0 ? order.getGoods_list().get(0).getGoods_cover() : "")
                .into(iv_goods_cover);
        tv_goods_title.setText(order.getGoods_list().get(0).getGoods_name());
        tv_goods_sku.setText(order.getGoods_list().get(0).getSku_name());
        tv_goods_sku_num.setText("x" + order.getGoods_list().get(0).getNum());

        // Forwards every touch on the surrounding layout to the pager and returns whether the
        // pager handled it, so swipes outside the pager's own bounds still turn its pages.
        mViewPagerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
    }

    private int selectedIndex = 0;

    private void getDataFromServe() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order.getId());
        Log.e("hbc", "getDataFromServe: " + order.getId());
        ApiClient.getApi().dingdanleibiao(map)
                .subscribe(new Subscriber<DingDanPingJiaInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("hbc", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(DingDanPingJiaInfo info) {

                        Log.e("haha", "onNext: " + selectedIndex);
                        info.getCode();
                        List<DingDanPingJiaInfo.DataBean> data = info.getData();
                        list.clear();
                        for (int i = 0; i < data.size(); i++) {
                            list.add(data.get(i));
                            Log.e("haha", "商品id接口: " + data.get(i).getGoods_id());
                            mSize = data.size();
                            if (data.size() <= 1) {
                                num = data.get(i).getGoods_id();
                            } else {
                                num = data.get(selectedIndex).getGoods_id();
                            }

                        }
                        mViewPager.setAdapter(new MyAdapter1(CommentActivity.this, list));
                        mViewPager.setPageMargin(20);
                        mViewPager.setOffscreenPageLimit(list.size());
                        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                        mViewPager.setCurrentItem(selectedIndex);
                        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                num = data.get(position).getGoods_id();

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                    }
                });
    }

    /**
     * Review text captured in `publish` before any upload starts, then sent by `submit`.
     */
    private String content;

    private int num;

    /**
     * Back closes the screen without saving anything; publish runs the checks and the
     * upload-then-submit flow.
     */
    @OnClick({R.id.backIV, R.id.publishBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.publishBtn:
                publish();
                break;
        }
    }

    /**
     * 发布评论
     */
    private void publish() {

        // The checks run in order: stars first, then text; the first one that fails shows a toast
        // and stops the flow before any network call.
        Log.e("hbc", "initViews: " + start_level);
        //校验星级
        if (start_level == 0) {
            ShowMessage.showToast(this, "请选择星级");
            return;
        }

        content = contentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ShowMessage.showToast(this, "请输入评论内容");
            return;
        }

        // Only the placeholder means no photos, so the review is posted at once with an empty
        // `imgList`.
        if (imageList.size() == 1) {
            submit();
        } else {
            // Both are reset before the run, so a retry after a failed upload starts again from
            // the first photo with no leftover URLs.
            imgList.clear();
            currentPosition = 0;
            OssAccessIdRefreshUtil.getsInstance(getApplicationContext()).getOssKey(() -> {
                // The counter is 1-based over the real photos only; with 3 photos the first
                // message reads "正在上传：1/3".
                ProgressUtils.show(CommentActivity.this, "正在上传：" + (currentPosition + 1) + "/" + (imageList.size() - 1));
                uploadImage();
            });
        }
    }

    /**
     * Index in `imageList` of the photo being uploaded; only the handler advances it, once per
     * finished upload.
     */
    private int currentPosition = 0;

    /**
     * Posts the review with the order id, module type, star level, text and the list of uploaded
     * URLs; on code 200 it closes the screen, otherwise it shows the server's message and hides
     * the progress dialog.
     */
    public void submit() {
        Map<String, Object> map = new HashMap<>();
        //模块类型
        map.put("module_type", order.getModule_type());
        //订单id
        map.put("order_id", order.getId());
        //服务星级
        map.put("service_star", start_level);
        //评论内容
        map.put("content", content);
        //上传图片地址
        map.put("orderimgs_id", imgList);

        ApiClient.getApi().shopOrderComment(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(CommentActivity.this, "评价失败，请重试");
                ProgressUtils.dismiss();
            }

            @Override
            public void onNext(BaseResponse<String> info) {
                if (info.getCode() == 200) {
                    ShowMessage.showToast(CommentActivity.this, "评价成功");
                    finish();
                } else {
                    ShowMessage.showToast(CommentActivity.this, info.getMsg());
                    ProgressUtils.dismiss();
                }
            }
        });
    }

    /**
     * Uploaded photo URLs, appended in the same order as the photos in `imageList`; a failed
     * upload appends null.
     */
    private List<String> imgList = new ArrayList<>();


    private int[] mPics = {
            R.mipmap.icon_share_thum,
            R.mipmap.icon_share_thum,
            R.mipmap.icon_share_thum,
    };

    /**
     * Uploads the photo at `currentPosition`. The path, bucket and object key are computed on the
     * calling thread and captured by the thread. The thread only issues `asyncPutObject`; both
     * callbacks post to the handler, so `currentPosition` and `imgList` change only on the main
     * thread.
     */
    private void uploadImage() {

        String filePath = imageList.get(currentPosition).getAssetpath();
        String bucketName = mSession.getOssAuth().getBucket();
        // Keys go under `user/resource/photo/<uid>/` and combine the current time with a random
        // part, so two uploads in the same millisecond still get different keys.
        String objectKey = "user/resource/photo/" + mSession.getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";

        new Thread() {
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
                final OSSClient oss = OSSClientUtil.getOSSClient(getApplicationContext());
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public URL of the stored object is what gets sent to the API,
                        // carried to the handler in `msg.obj`.
                        String url = oss.presignPublicObjectURL(bucketName, objectKey);
                        Message msg = Message.obtain();
                        msg.what = MESSAGE_UPLOAD_CONTINUE;
                        msg.obj = url;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // No URL is attached here, so msg.obj is null and a null entry goes into
                        // imgList for this photo; the remaining uploads still continue, and the
                        // null stops the submit at the end.
                        handler.sendEmptyMessage(MESSAGE_UPLOAD_CONTINUE);
                    }
                });
            }
        }.start();
    }

    /**
     * The only message code; both success and failure send it, and a failure is recognised only by
     * its null `obj`.
     */
    private static final int MESSAGE_UPLOAD_CONTINUE = 1;

    /**
     * Created with no Looper argument during activity construction, so it is bound to the main
     * thread and its `handleMessage` may touch views and shared fields.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPLOAD_CONTINUE:


                    // Runs on the main thread for every finished upload, success or failure, so
                    // uploads happen strictly one after another. With 3 photos imageList has 4
                    // entries: after the third message currentPosition is 3, which is not below 3,
                    // so submit() runs, unless an upload failed (a null in imgList): then nothing
                    // is sent and the user is told to try again.
                    currentPosition++;
                    // A success message carries a `String` URL; a failure message carries no
                    // `obj`, so the cast yields null.
                    String url = (String) msg.obj;
                    imgList.add(url);

                    // the last entry of imageList is the add-image placeholder, not a photo
                    if (currentPosition < imageList.size() - 1) {
                        ProgressUtils.show(CommentActivity.this, "正在上传：" + currentPosition + "/" + (imageList.size() - 1));
                        uploadImage();
                    } else if (imgList.contains(null)) {
                        ProgressUtils.dismiss();
                        ShowMessage.showToast(CommentActivity.this, "图片上传失败，请重试");
                    } else {
                        submit();
                    }

                default:
                    break;
            }

        }
    };

    /**
     * Handles results from the photo picker. The limit counts the existing photos plus the new
     * pick, e.g. 4 already picked plus 3 chosen makes 7 and rejects the whole batch. Each accepted
     * photo is inserted before the placeholder so the add button stays last.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> photolist = PictureSelector.obtainMultipleResult(data);
            if (photolist != null && photolist.size() > 0) {
                if (imageList.size() - 1 + photolist.size() > 6) {
                    ShowMessage.showToast(this, "您最多可以选择6张图片");
                    return;
                }
                for (LocalMedia photo : photolist) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setAssetpath(photo.getPath());
                    imageList.add(imageList.size() - 1, mediaInfo);
                }
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }

}
