package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 融资产品详情（fundInfo）：标题与图文介绍
 */
public class FinacingDetailActivity extends HtmlDetailActivity {

    public static void startFinacingDetailActivity(Context context, int id) {
        Intent intent = new Intent(context, FinacingDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void loadDetail() {
        titleTV.setText("融资详情");
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getIntExtra("id", 0));
        showLoading();
        ApiClient.getApi().fundInfo(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(detail -> {
                    dismissLoading();
                    if (detail != null) {
                        showHtml(TextUtils.isEmpty(detail.getTitle()) ? "融资详情" : detail.getTitle(),
                                detail.getContent() == null ? "" : detail.getContent());
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }
}
