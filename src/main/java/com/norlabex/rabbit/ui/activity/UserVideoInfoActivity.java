/*
 * Two-tab screen built on TabPagerActivity that shows one user's videos: the first tab uses
 * TYPE_OWNER and the second TYPE_LIKE, both for the uid passed in the intent.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.norlabex.rabbit.ui.fragment.UserVideoFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 视频作者主页：作品与喜欢的视频
 */
public class UserVideoInfoActivity extends TabPagerActivity {

    /**
     * Puts the uid into the "uid" extra, which getTabFragments reads back.
     */
    public static void startUserVideoInfoActivity(Context context, int uid) {
        Intent intent = new Intent(context, UserVideoInfoActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected String getScreenTitle() {
        return "TA的视频";
    }

    @Override
    protected List<String> getTabTitles() {
        // Two labels is four or fewer, so each tab gets half of the screen width.
        return Arrays.asList("作品", "喜欢");
    }

    @Override
    protected List<Fragment> getTabFragments() {
        // Defaults to 0 when the screen was opened without a uid.
        int uid = getIntent().getIntExtra("uid", 0);
        return Arrays.asList(UserVideoFragment.newInstantce(uid, UserVideoFragment.TYPE_OWNER),
                UserVideoFragment.newInstantce(uid, UserVideoFragment.TYPE_LIKE));
    }
}
