/*
 * Loads one demand through demandinfo and renders it through the HtmlDetailActivity helpers. The
 * output is an h3 title, then category, budget and remark rows, then the images. Both "id" and
 * "order_id" are always sent, each 0 when its extra is absent. A null detail leaves the page
 * unrendered, and a failure shows the error message.
 */
package com.norlabex.rabbit.ui.activity;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 需求详情（demandinfo）：标题、分类、预算、说明、图片；按需求 id，或按服务订单（order_id）取该订单的需求
 */
public class DetailsRequirementsActivity extends HtmlDetailActivity {

    @Override
    protected void loadDetail() {
        titleTV.setText("需求详情");
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getIntExtra("id", 0));
        map.put("order_id", getIntent().getIntExtra("order_id", 0));
        // Loading is dismissed in both outcomes before anything else runs.
        showLoading();
        ApiClient.getApi().demandinfo(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(detail -> {
                    dismissLoading();
                    if (detail != null) {
                        showHtml("需求详情", "<h3>" + detail.getTitle() + "</h3>"
                                + row("分类", detail.getSecond_cate_name())
                                + row("预算", detail.getAmount())
                                + row("说明", detail.getRemark())
                                + images(detail.getImg()));
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }
}
