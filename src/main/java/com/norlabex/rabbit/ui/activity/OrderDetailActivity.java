/*
 * Shows one booking's details. The id from the launching intent is sent to the plan detail API,
 * and the subscriber fills the bound views with the food entry's cover, offers and title, the
 * party size, time, number, seating and progress. A code of 0 with data fills the screen and keeps
 * the record in mData, which the phone button needs later. Any other code shows the server's
 * message as a toast. The back button closes the screen, and the phone button passes the food
 * entry's mobile number to the call dialog helper once data has arrived.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.PlanDetail;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.bianhao)
    TextView bianhao;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.delBtn)
    TextView delBtn;
    @BindView(R.id.updateBtn)
    TextView updateBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.image_pross)
    ImageView image_pross;
    @BindView(R.id.order1)
    TextView order1;
    @BindView(R.id.order_time1)
    TextView order_time1;
    @BindView(R.id.order_time2)
    TextView order_time2;
    @BindView(R.id.order_time3)
    TextView order_time3;
    @BindView(R.id.order2)
    TextView order2;
    @BindView(R.id.order3)
    TextView order3;


    /**
     * Booking id from the intent. It is 0 when the extra is missing and is sent as-is in that
     * case.
     */
    private int mId;
    /**
     * Last successfully loaded detail. It stays null until a response with code 0 and data
     * arrives.
     */
    private PlanDetail mData;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The id has to be read before the request, because the request sends it.
        handleIntent();
        initTitleBar();
        getDataFormServder();

    }

    private void handleIntent() {
        mId = getIntent().getIntExtra("id", 0);
    }

    private void getDataFormServder() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", mId);

        // The request parameters hold a single "id" entry.
        ApiClient.getApi().planDetail(maps).subscribe(new Subscriber<BaseResponse<PlanDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Within this subscriber, only the error path calls cancelLoading.
                Log.e("error", e.toString());
                cancelLoading();
            }

            @Override
            public void onNext(BaseResponse<PlanDetail> response) {
                PlanDetail mDatas = response.getData();
                // Code 0 marks success. A success with null data leaves the screen as the layout
                // set it.
                if (response.getCode() == 0) {
                    if (mDatas != null) {
                        mData = mDatas;
                        Glide.with(mContext).load(mDatas.getFood().getCover()).into(image);
                        // An empty discount description hides its view rather than leaving a blank
                        // line. The full-reduction text below follows the same rule.
                        if (!(mDatas.getFood().getDiscount_desc().equals("")))
                            cost.setText(mDatas.getFood().getDiscount_desc());
                        else
                            cost.setVisibility(View.GONE);

                        if (!(mDatas.getFood().getFull_reduction_desc().equals("")))
                            send.setText(mDatas.getFood().getFull_reduction_desc());
                        else
                            send.setVisibility(View.GONE);
                        title.setText(mDatas.getFood().getTitle());
                        // The party size gets the suffix 人 appended, so 4 becomes "4人".
                        num.setText(mDatas.getNum() + "人");
                        time.setText(mDatas.getTime());
                        bianhao.setText(mDatas.getSn());
                        // Types 1 and 2 choose between the two seating labels. Any other type
                        // leaves the location text as the layout set it.
                        if (mDatas.getType() == 1)
                            location.setText("大厅");
                        else if (mDatas.getType() == 2)
                            location.setText("包间");

                        add.setText(mDatas.getDesc());
                        // The status chooses one of three progress steps. Status 1, 2 or 3 bolds
                        // that step's label, shows the time from entry 0, 1 or 2 of the speed
                        // list, and sets the matching progress image, so the list must hold at
                        // least as many entries as the status number. Any other status leaves the
                        // progress area untouched.
                        if (mDatas.getStatus() == 1) {
                            order1.setText("提交预订");
                            TextPaint tp = order1.getPaint();
                            tp.setFakeBoldText(true);
                            order_time1.setText(mDatas.getSpeed().get(0).getCreated_at());
                            image_pross.setImageDrawable(getResources().getDrawable(R.drawable.icon_pross_one));
                        } else if (mDatas.getStatus() == 3) {
                            order3.setText("完成服务");
                            TextPaint tp = order3.getPaint();
                            tp.setFakeBoldText(true);
                            order_time3.setText(mDatas.getSpeed().get(2).getCreated_at());
                            image_pross.setImageDrawable(getResources().getDrawable(R.drawable.icon_pross_three));
                        } else if (mDatas.getStatus() == 2) {
                            order2.setText("餐厅已安排");
                            TextPaint tp = order2.getPaint();
                            tp.setFakeBoldText(true);
                            order_time2.setText(mDatas.getSpeed().get(1).getCreated_at());
                            image_pross.setImageDrawable(getResources().getDrawable(R.drawable.icon_pross_two));
                        }

                    }
                } else {
                    ShowMessage.showToast(mContext, response.getMsg());
                }
            }
        });
    }

    private void initTitleBar() {
        titleTv.setText("预订详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @OnClick({R.id.backIV, R.id.phone, R.id.updateBtn, R.id.delBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.delBtn:
                break;
            case R.id.updateBtn:
                break;
            case R.id.phone:
                // Before the data loads, mData is null and the tap is ignored.
                if (mData != null)
                    MyUiUtils.showCallDialog(mData.getFood().getMobile(), mContext);
                break;
        }
    }
}
