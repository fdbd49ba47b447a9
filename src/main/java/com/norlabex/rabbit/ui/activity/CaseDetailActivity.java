/*
 * Shows one case as a web page. initViews reads the case and an optional title from the launching
 * intent, sets the header, and loads the test host's URL plus "case/index/" and the case id. The
 * back button finishes the activity.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CaseBean;
import com.norlabex.rabbit.network.Urls;

public class CaseDetailActivity extends BaseActivity {
    private CaseBean caseBean;
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.webview)
    WebView webView;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        caseBean = (CaseBean) getIntent().getSerializableExtra("case");
        title = getIntent().getStringExtra("case_title");
        // An empty or missing "case_title" extra falls back to a fixed default header text.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText("我的案例");
        }
        // For a case with id 42, the URL is the host's base URL followed by "case/index/42".
        String url = Urls.HOST_TEST.getUrl() + "case/index/" + caseBean.getId();
        webView.loadUrl(url);
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backIV) {
            finish();
        }
    }
}
