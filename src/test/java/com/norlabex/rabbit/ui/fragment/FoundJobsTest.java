package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.DiscussionDetailsActivity;
import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;

public class FoundJobsTest extends BackendTest {

    @Test
    public void discoverTabShowsVideoCategoriesAndPostsAndOpensThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.messageLl);
        View root = main.getWindow().getDecorView();
        waitShown("the discover tabs", () -> findText(root, "视频") != null && findText(root, "社区") != null);
        waitShown("the video categories", () -> findText(root, "美食") != null && findText(root, "乡村") != null);
        tap(root, "美食");
        waitShown("the food videos", () -> findText(root, "山里的春茶") != null);
        tap(root, "山里的春茶");
        Intent video = next(main, VideoDetailActivity.class);

        tap(root, "社区");
        waitShown("the posts", () -> findText(root, "今天的茶园真美") != null);
        assertNotNull(findText(root, "乡村生活"));
        tap(root, "今天的茶园真美");
        next(main, DiscussionDetailsActivity.class);
    }
}
