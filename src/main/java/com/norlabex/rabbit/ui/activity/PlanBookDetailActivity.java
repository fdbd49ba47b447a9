/*
 * Plan-document detail screen. It reads a PlanList from the "data" extra and hands
 * HtmlDetailActivity's showHtml a title plus an HTML body: a heading with the title, then rows for
 * format, page views and description.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.norlabex.rabbit.model.PlanList;

/**
 * 策划书详情：标题、格式、浏览量、简介
 */
public class PlanBookDetailActivity extends HtmlDetailActivity {

    public static void startPlanBookDetailActivity(Context context, PlanList data) {
        Intent intent = new Intent(context, PlanBookDetailActivity.class);
        // The PlanList goes into the intent as a Serializable extra, and loadDetail reads it back
        // with getSerializableExtra.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void loadDetail() {
        PlanList plan = (PlanList) getIntent().getSerializableExtra("data");
        // Without the extra, nothing is passed to showHtml.
        if (plan == null) {
            return;
        }
        // The title is concatenated into the markup as given; each field is formatted by the
        // parent's row helper.
        showHtml(plan.getTitle(), "<h3>" + plan.getTitle() + "</h3>"
                + row("格式", plan.getFormat())
                + row("浏览", plan.getPv())
                + row("简介", plan.getDesc()));
    }
}
