/*
 * Shows one investor's profile. The static starter puts the investor id into the Intent; initViews
 * reads it back, shows a loading indicator and requests the details by that id. The response fills
 * a photo and six text views. A failed request dismisses the loading indicator and shows a short
 * toast, and the back icon finishes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.InvestmentList;
import com.norlabex.rabbit.network.core.ApiClient;

import java.util.HashMap;

import rx.Subscriber;

public class InvestorDetailActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.positionTv)
    TextView positionTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.personDesc)
    TextView personDesc;
    @BindView(R.id.companyDesc)
    TextView companyDesc;

    /**
     * The investor id read from the 'id' extra; it is 0 when the extra is absent.
     */
    private int mId;



    /**
     * Opening the screen through this method keeps the extra key the same as the one handleIntent
     * reads.
     */
    public static void startInvestorDetailActivity(Context context,int id) {
        Intent intent = new Intent(context, InvestorDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investor_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the views are found only if the layout was
        // set by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        showLoading();
        // handleIntent must run before getDataFromServer, so that mId holds the requested id
        // rather than the default 0.
        handleIntent();
        initTitleBar();
        getDataFromServer();
    }

    private void getDataFromServer() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mId);
        ApiClient
                .getApi()
                .InvestmentDetails(params)
                .subscribe(new Subscriber<BaseResponse<InvestmentList>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        Toast.makeText(InvestorDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseResponse<InvestmentList> responseBody) {
                        InvestmentList body = responseBody.getData();
                        // The placeholder image shows until the investor photo has loaded.
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.default_image_middle);
                        Glide
                                .with(mContext)
                                .setDefaultRequestOptions(options)
                                .load(body.getPhoto())
                                .into(image);
                        nameTv.setText(body.getName());
                        // Company name and position share one line, separated by three spaces.
                        positionTv.setText(body.getCompany_name() + "   " + body.getPosition());
                        addressTv.setText(body.getAddress());
                        // The label text is shown after a fixed prefix that names it as the field
                        // of interest.
                        descTv.setText("关注领域：" + body.getLabel());
                        personDesc.setText(body.getOwn_desc());
                        companyDesc.setText(body.getCompany_desc());
                        // Loading is dismissed only after every field has been filled.
                        dismissLoading();
                    }
                });

    }

    private void handleIntent(){
        Intent intent = getIntent();
        // Any missing id falls back to 0, which is then sent as the 'id' parameter.
        mId =  intent.getIntExtra("id",0);
    }

    @OnClick(R.id.backIV)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }


    private void initTitleBar() {
        titleTV.setText("投资人详情");
    }
}
