/*
 * Walks MainActivity's discover tab, reached by tapping messageLl, against the seeded backend. The
 * first test opens a video category and a community post and checks which detail activity each tap
 * starts. The second test adds eleven videos to the backend's rows, opens one from 推荐, and checks
 * that the detail screen's list grows from its first page by exactly one row on load-more. The
 * rows it added are removed in a finally block so that other tests see the table as seeded.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.DiscussionDetailsActivity;
import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;

import org.junit.Test;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

        // The discover tab stays on the same root view, so the community tab is tapped there after
        // the video was opened.
        tap(root, "社区");
        waitShown("the posts", () -> findText(root, "今天的茶园真美") != null);
        assertNotNull(findText(root, "乡村生活"));
        tap(root, "今天的茶园真美");
        next(main, DiscussionDetailsActivity.class);
    }

    /** A video opened from the 推荐 category's list of eleven loads the eleventh of them as its next page, and no other video. */
    @Test
    public void aVideoOpenedFromACategoryLoadsMoreOfThatCategory() {
        // The first seeded video serves as a template, so each copy carries every field the
        // screens read.
        JSONObject seeded = rows("videos").getJSONObject(0);
        // The loop counts down and inserts each copy at index 0, so 推荐短片1 ends up first and 推荐短片11
        // eleventh, with ids 301 to 311, all in cate_id 1.
        for (int i = 11; i >= 1; i--) {
            // Reparsing the template's JSON text gives each row its own object, so setting id and
            // names on one copy leaves the others alone.
            rows("videos").add(0, JSON.parseObject(seeded.toJSONString()).fluentPut("id", 300 + i).fluentPut("cate_id", 1)
                    .fluentPut("name", "推荐短片" + i).fluentPut("title", "推荐短片" + i));
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            tap(main, R.id.messageLl);
            View root = main.getWindow().getDecorView();
            waitShown("the recommended videos", () -> findText(root, "推荐短片1") != null);
            tap(root, "推荐短片1");
            VideoDetailActivity video = open(VideoDetailActivity.class, main);
            View page = fragment(video, VideoDetailFragment.class).getView();
            // The detail list is awaited with ten rows, the first page of the eleven, which leaves
            // the eleventh for the next page.
            RecyclerView list = filled(page, R.id.videoListRlv, 10);
            SmartRefreshLayout more = page.findViewById(R.id.videoSRL);
            // autoLoadMore returns true only when it actually starts a load, so a false here means
            // no next page was asked for.
            assertTrue(more.autoLoadMore());
            settle();
            // Ten from the first page plus the one remaining 推荐 video; a video from another
            // category would push the count past eleven.
            assertEquals(11, list.getAdapter().getItemCount());
        } finally {
            // Removes only rows with id above 300, which are the eleven inserted ids 301 to 311.
            rows("videos").removeIf(v -> ((JSONObject) v).getIntValue("id") > 300);
        }
    }
}
