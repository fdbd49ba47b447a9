/*
 * Shared base for the custom service screens, where each subclass supplies only the screen title.
 * The title fills both the header and the type label, and later becomes the "title" field of a
 * submitted request. The request form in publishRl starts hidden; the want button or the form area
 * opens it and scrolls to it, and the nothing button hides it again. The submit button checks
 * login and the two inputs, posts name, phone and city through ApiClient, and hides the form again
 * once the post succeeds. The coupon entry and the more entry lead to other screens, and the
 * coupon entry also requires login.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.utils.ProgressUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 定制服务页（烹饪、食品定制、家具、包装）共用部分：说明、领券、填写称呼与电话后提交需求
 */
public abstract class MadeServiceActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.GoodsRlv)
    RecyclerView GoodsRlv;
    @BindView(R.id.madeRlv)
    RecyclerView madeRlv;
    @BindView(R.id.serviceRlv)
    RecyclerView serviceRlv;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    @BindView(R.id.edit_name)
    EditText Nameedit;
    @BindView(R.id.edit_phone)
    EditText Phoneedit;
    @BindView(R.id.update_phone)
    TextView Phoneupdate;
    @BindView(R.id.priseTv)
    TextView priseTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.types)
    TextView types;
    @BindView(R.id.publishRl)
    RelativeLayout publishRl;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.lineRl)
    LinearLayout lineRl;
    @BindView(R.id.relaRls)
    LinearLayout relaRls;
    @BindView(R.id.getDiscountRl)
    RelativeLayout getDiscountRl;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.discount_null)
    ImageView discount_null;

    /**
     * Used for the header, the type label, the request title and the more screen, so one subclass
     * value drives all four.
     */
    protected abstract String getScreenTitle();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText(getScreenTitle());
        types.setText(getScreenTitle());
        // The three lists and the empty coupon image start hidden, and the request form stays
        // closed until the user opens it.
        GoodsRlv.setVisibility(View.GONE);
        madeRlv.setVisibility(View.GONE);
        serviceRlv.setVisibility(View.GONE);
        discount_null.setVisibility(View.GONE);
        publishRl.setVisibility(View.GONE);
        // A logged-in user's mobile number is filled in and locked; only a click on update_phone
        // unlocks it for editing.
        if (mSession.getUserLogin() != null) {
            Phoneedit.setText(mSession.getUserLogin().getMobile());
            Phoneedit.setEnabled(false);
        }
    }

    @OnClick({R.id.publishBtn, R.id.edit_phone, R.id.update_phone, R.id.publishRl, R.id.getDiscountRl, R.id.backIV,
            R.id.wantTv, R.id.nothingTv, R.id.moreRl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.wantTv:
            case R.id.publishRl:
                publishRl.setVisibility(View.VISIBLE);
                // Posting the scroll lets it run after the next layout pass, so the newly visible
                // form is part of the scroll range and the page ends at the form.
                scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
                break;
            case R.id.nothingTv:
                publishRl.setVisibility(View.GONE);
                break;
            case R.id.edit_phone:
            case R.id.update_phone:
                Phoneedit.setEnabled(true);
                Phoneedit.requestFocus();
                break;
            case R.id.getDiscountRl:
                if (mSession.getUserLogin() == null) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    startActivity(new android.content.Intent(mContext, AdiscountActivity.class));
                }
                break;
            case R.id.moreRl:
                // Passes the screen title and a null third argument, so the demand page starts
                // from this service type.
                PublishDemandActivity.startPublishDemandActivity(this, getScreenTitle(), null);
                break;
            case R.id.publishBtn:
                submit();
                break;
        }
    }

    private void submit() {
        // Login is checked before the inputs, so a logged-out user goes to login even when both
        // fields are filled.
        if (mSession.getUserLogin() == null) {
            LoginActivity.startLoginActivity(mContext);
            return;
        }
        String name = Nameedit.getText().toString().trim();
        String mobile = Phoneedit.getText().toString().trim();
        // Both values are trimmed first, so a name made only of spaces counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(mContext, "请填写称呼和联系电话");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("title", getScreenTitle());
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("city_id", mSession.getCityId());
        // The progress dialog is dismissed in both the success and the error callbacks, so it
        // never stays open after the call ends.
        ProgressUtils.show(mContext);
        ApiClient.getApi().publishDemandData(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(s -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, "提交成功，我们会尽快联系您");
                    // Only a successful post closes the form; on error it stays open with the
                    // typed values so the user can try again.
                    publishRl.setVisibility(View.GONE);
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }
}
