/*
 * Task list screen built on TabPagerActivity: six tabs pair each label with its fragment by
 * position, covering tasks the user started, is responsible for and is copied on, each split into
 * unfinished and finished. It also shows the header's nextIV button, which opens AddTaskActivity.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.fragment.FinishDOFragment;
import com.norlabex.rabbit.ui.fragment.FinishDoReplFragment;
import com.norlabex.rabbit.ui.fragment.FinishFragment;
import com.norlabex.rabbit.ui.fragment.UnFinishDOFragment;
import com.norlabex.rabbit.ui.fragment.UnFinishFragment;
import com.norlabex.rabbit.ui.fragment.UnFinishReplFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 任务：我发起的、我负责的、抄送我的，各分未完成与已完成；右上角新建任务
 */
public class TaskActivity extends TabPagerActivity {
    @Override
    protected String getScreenTitle() {
        return "任务";
    }

    @Override
    protected List<String> getTabTitles() {
        // Six labels is more than four, so the tab row scrolls instead of fitting the screen
        // width.
        return Arrays.asList("发起未完成", "发起已完成", "负责未完成", "负责已完成", "抄送未完成", "抄送已完成");
    }

    @Override
    protected List<Fragment> getTabFragments() {
        return Arrays.asList(new UnFinishFragment(), new FinishFragment(), new UnFinishDOFragment(), new FinishDOFragment(),
                new UnFinishReplFragment(), new FinishDoReplFragment());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The base setup runs first and builds the title, pager and tabs; the add button is then
        // turned on.
        super.initViews(savedInstanceState);
        ImageView add = findViewById(R.id.nextIV);
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(v -> startActivity(new Intent(this, AddTaskActivity.class)));
    }
}
