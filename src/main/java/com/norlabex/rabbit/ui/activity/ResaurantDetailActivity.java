/*
 * Shows a restaurant's details as HTML by overriding loadDetail. It reads the int "id" extra (0
 * when absent) and requests foodDetail with it. On success it passes the title, plus a heading and
 * address and intro rows built by row(), to showHtml. The loading indicator is dismissed on both
 * the success and error paths.
 */
package com.norlabex.rabbit.ui.activity;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 餐厅详情（foodDetail）：名称、地址、介绍
 */
public class ResaurantDetailActivity extends HtmlDetailActivity {

    @Override
    protected void loadDetail() {
        titleTV.setText("餐厅详情");
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getIntExtra("id", 0));
        showLoading();
        ApiClient.getApi().foodDetail(map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(detail -> {
                    dismissLoading();
                    // If the response has null data, the server's msg is shown as a toast; a null
                    // response shows nothing.
                    if (detail != null && detail.getData() != null) {
                        showHtml(detail.getData().getTitle(), "<h3>" + detail.getData().getTitle() + "</h3>"
                                + row("地址", detail.getData().getAddress())
                                + row("介绍", detail.getData().getContent()));
                    } else if (detail != null) {
                        ShowMessage.showToast(mContext, detail.getMsg());
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowMessage.showToast(mContext, throwable.getMessage());
                });
    }
}
