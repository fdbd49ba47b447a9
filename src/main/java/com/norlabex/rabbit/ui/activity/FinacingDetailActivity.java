/*
 * Shows one funding entry by id. The static starter puts the id into the intent. loadDetail asks
 * fundInfo for that id, unwraps the reply with ApiClient.map, and passes a title and an HTML body
 * to showHtml. An error dismisses the loading state and toasts the error message.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 融资产品详情（fundInfo）：标题与图文介绍；没有图文介绍时（自己提交的申请）显示申请表的各项与图片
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
        // A missing extra yields 0, which is still sent as the id.
        map.put("id", getIntent().getIntExtra("id", 0));
        showLoading();
        ApiClient.getApi().fundInfo(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(detail -> {
                    dismissLoading();
                    // A null detail only dismisses loading, and nothing is shown.
                    if (detail != null) {
                        // When content is empty, the body is built from labeled rows plus images.
                        // For example, images "a.jpg,b.jpg" splits into two entries, and an empty
                        // string passes null.
                        showHtml(TextUtils.isEmpty(detail.getTitle()) ? "融资详情" : detail.getTitle(),
                                !TextUtils.isEmpty(detail.getContent()) ? detail.getContent()
                                        : row("所属行业", detail.getIndustry())
                                        + row("融资金额", detail.getAmount())
                                        + row("所在城市", detail.getCity())
                                        + row("联系人", detail.getContacts())
                                        + row("联系电话", detail.getMobile())
                                        + row("项目亮点", detail.getHighlights())
                                        + images(TextUtils.isEmpty(detail.getImages()) ? null
                                        : Arrays.asList(detail.getImages().split(","))));
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }
}
