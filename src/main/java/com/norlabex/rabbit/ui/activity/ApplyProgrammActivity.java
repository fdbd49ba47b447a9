/*
 * Financing application form: the user picks a financing type, fills in the project and contact
 * details, sees the session city, attaches images and posts the form. initViews makes the type
 * field non-focusable so that a tap opens a list dialog, and it loads the types from fundList page
 * 1 into fundTypes. chooseType sets selectedType from that list. onResume refreshes the city
 * whenever the screen returns. The publish button checks the type, the project name, the contact
 * and the mobile, then hands submit to submitWithImages; a successful addFund closes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.norlabex.rabbit.model.FunTitle;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.utils.ProgressUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请融资：融资类型、项目名称、行业、联系人、电话、金额、亮点、城市、商业计划书图片
 */
public class ApplyProgrammActivity extends WorkFormActivity {

    @BindView(R.id.statusBar)
    View statusBar;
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
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.finaTitleEt)
    EditText finaTitleEt;
    @BindView(R.id.titleTv)
    EditText titleTv;
    @BindView(R.id.industryEt)
    EditText industryEt;
    @BindView(R.id.personEt)
    EditText personEt;
    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.amountEt)
    EditText amountEt;
    @BindView(R.id.liangdianEt)
    EditText liangdianEt;
    @BindView(R.id.publishBtn)
    TextView publishBtn;
    @BindView(R.id.bussnissRlv)
    RecyclerView bussnissRlv;
    @BindView(R.id.cityTv)
    EditText cityTv;

    /**
     * Types from the fundList reply; the list stays empty if that request fails or returns no
     * types, and then chooseType only shows a toast.
     */
    private final List<FunTitle> fundTypes = new ArrayList<>();
    /**
     * Null until a type is chosen in the dialog; publish refuses to submit while it is null.
     */
    private FunTitle selectedType;

    public static void startAppProgrammActivity(Context context) {
        context.startActivity(new Intent(context, ApplyProgrammActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_programm;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("申请融资");
        // When checkAccess() is false, nothing below runs, so no types are loaded; onResume still
        // fills the city.
        if (!checkAccess()) {
            return;
        }
        // Not focusable, so a tap on it runs the click handler for chooseType instead of taking
        // text input.
        finaTitleEt.setFocusable(false);
        cityTv.setText(mSession.getCityName());
        initImages(bussnissRlv);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        // Errors go to an empty handler, which leaves fundTypes as it was, empty on first load.
        ApiClient.getApi().fundList(params)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(detail -> {
                    // The list is replaced only when the reply carries types; otherwise the
                    // earlier contents stay.
                    if (detail != null && detail.getTypes() != null) {
                        fundTypes.clear();
                        fundTypes.addAll(detail.getTypes());
                    }
                }, throwable -> {
                });
    }

    @OnClick({R.id.backIV, R.id.finaTitleEt, R.id.publishBtn, R.id.chooseCityRl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.finaTitleEt:
                chooseType();
                break;
            // ChooseCityActivity is started without a request code; the city field is refreshed in
            // onResume on return.
            case R.id.chooseCityRl:
                startActivity(new Intent(mContext, ChooseCityActivity.class));
                break;
            case R.id.publishBtn:
                if (selectedType == null) {
                    ShowMessage.showToast(mContext, "请选择融资类型");
                    return;
                }
                if (TextUtils.isEmpty(titleTv.getText().toString().trim())) {
                    ShowMessage.showToast(mContext, "请输入项目名称");
                    return;
                }
                // Contact and mobile are checked together; industry, amount, highlights and city
                // may be sent empty.
                if (TextUtils.isEmpty(personEt.getText().toString().trim()) || TextUtils.isEmpty(mobileEt.getText().toString().trim())) {
                    ShowMessage.showToast(mContext, "请输入联系人和联系电话");
                    return;
                }
                submitWithImages(this::submit);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, and skips the update when the view field
        // is null.
        if (cityTv != null) {
            cityTv.setText(mSession.getCityName());
        }
    }

    private void chooseType() {
        if (fundTypes.isEmpty()) {
            ShowMessage.showToast(mContext, "暂无融资类型");
            return;
        }
        // Names follow fundTypes order, so the dialog's which index maps straight back to the same
        // FunTitle.
        String[] names = new String[fundTypes.size()];
        for (int i = 0; i < fundTypes.size(); i++) {
            names[i] = fundTypes.get(i).getTitle();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            selectedType = fundTypes.get(which);
            finaTitleEt.setText(selectedType.getTitle());
        }).show();
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        // selectedType is non-null here because publish checks it before calling submitWithImages.
        map.put("type_id", selectedType.getId());
        map.put("title", titleTv.getText().toString().trim());
        map.put("industry", industryEt.getText().toString().trim());
        map.put("contacts", personEt.getText().toString().trim());
        map.put("mobile", mobileEt.getText().toString().trim());
        map.put("amount", amountEt.getText().toString().trim());
        map.put("highlights", liangdianEt.getText().toString().trim());
        // The city is the current text of cityTv, either as last set from the session or as edited
        // by the user.
        map.put("city", cityTv.getText().toString().trim());
        map.put("images", imageUrls());
        ProgressUtils.show(mContext);
        ApiClient.getApi().addFund(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(result -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(mContext, "提交成功");
                    // Closes without setting a result.
                    finish();
                }, throwable -> {
                    ProgressUtils.dismiss();
                    // On failure the progress dialog is dismissed and the form stays filled in.
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }
}
