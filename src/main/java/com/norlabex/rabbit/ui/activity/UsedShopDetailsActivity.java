/*
 * Shows one second-hand goods item and lets the viewer leave a message about it. A caller opens
 * the screen through newInstance with an item id. initViews reads that id back from the intent and
 * requests the item's details, and the reply fills in the seller's avatar and name, the price, the
 * description, the view count and an image list. The footer button opens a feedback dialog;
 * submitting it posts a note and toasts the server's message. The id travels only in the "good_id"
 * intent extra, so newInstance and handleIntent must use the same key.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.UsedGoodsDetailsBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.UsedDetailImgsAdapter;
import com.norlabex.rabbit.views.ReqFeedbackDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class UsedShopDetailsActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tv_used_shop_name)
    TextView mName;
    @BindView(R.id.tv_used_shop_price)
    TextView mGoodsPrice;
    @BindView(R.id.tv_used_shop_content)
    TextView mGoodsContent;
    @BindView(R.id.tv_used_shop_browse_num)
    TextView mGoodsBrowseNum;
    @BindView(R.id.civ_used_shop_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.rv_used_shop_imgs)
    RecyclerView mImgsRv;

    /**
     * Item id sent as "id" in the details request; set once from the intent before that request
     * goes out.
     */
    private int goodId;

    /**
     * Puts the id under "good_id" and starts this activity from the given context.
     */
    public static void newInstance(Context context, int goodId) {
        Intent intent = new Intent(context, UsedShopDetailsActivity.class);
        intent.putExtra("good_id", goodId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_used_shop_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceSate) {
        titleTV.setText("商品详情");
        // Must run before the request, or the request would carry the field's default of 0 instead
        // of the real id.
        handleIntent();
        getUsedShopDetailsData();
    }

    private void handleIntent() {
        // A missing extra yields 0, and that 0 is still sent to the server as the id.
        goodId = getIntent().getIntExtra("good_id", 0);
    }

    private void getUsedShopDetailsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", goodId);
        // The reply passes through ApiClient::map before the subscriber sees a
        // UsedGoodsDetailsBean. onCompleted and onError do nothing, so only onNext changes the
        // screen.
        ApiClient.getApi().getUseGoodsDetailsData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<UsedGoodsDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UsedGoodsDetailsBean usedGoodsDetailsBean) {
                        // getUserInfo() is dereferenced for both the avatar and the name, so the
                        // bean must carry user info. The default image is the placeholder.
                        ShowImageUtils.showImageView(mContext,R.mipmap.default_image_middle,usedGoodsDetailsBean.getUserInfo().getAvatar(),mAvatar);
                        mName.setText(usedGoodsDetailsBean.getUserInfo().getName());
                        // The price value is appended after the "¥" sign as it is, and the view
                        // count below gets the "浏览：" label in the same way.
                        mGoodsPrice.setText(String.valueOf("¥"+usedGoodsDetailsBean.getPrice()));
                        mGoodsContent.setText(usedGoodsDetailsBean.getContent());
                        mGoodsBrowseNum.setText(String.valueOf("浏览："+usedGoodsDetailsBean.getPv()));
                        initRecyclerView(usedGoodsDetailsBean.getImg_list());
                    }
                });
    }

    /**
     * Uses a vertical LinearLayoutManager and a new adapter each time, handing it the image URL
     * list unchanged.
     */
    private void initRecyclerView(List<String> imgs) {
        mImgsRv.setLayoutManager(new LinearLayoutManager(this));
        UsedDetailImgsAdapter adapter = new UsedDetailImgsAdapter(this,R.layout.item_used_detail_imgs,imgs);
        mImgsRv.setAdapter(adapter);
    }

    /**
     * The back arrow and the leave-message button both route here, and the view id picks the
     * action.
     */
    @OnClick({R.id.backIV,R.id.tv_used_shop_leave_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.tv_used_shop_leave_btn:
                // The dialog is subclassed inline. Its submit hook gets the mobile, title and
                // content and sends them as a note with type 11.
                new ReqFeedbackDialog(this) {
                    @Override
                    protected void submit(String mobile, String title, String content) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", mobile);  //手机号
                        map.put("name", title);     //标题
                        map.put("type", 11);
                        map.put("content", content);    //内容
                        // Unlike the details call, this reply is not passed through
                        // ApiClient::map, so onNext gets the whole BaseResponse and toasts its
                        // message whatever the result.
                        ApiClient.getApi().addNote(map).subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {
                                ShowMessage.showToast(getApplicationContext(),response.getMsg());
                            }
                        });
                    }
                }.show();
                break;
        }
    }

}
