package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.DiscussionDetailsActivity;
import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1000dp")
public class FoundJobsTest extends BackendTest {

    /** Waits letting frames run too, so lists lay out their rows. */
    private static void waitShown(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Taps the text's nearest ancestor (or itself) that has a click listener, as a finger on it would. */
    private static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void discoverTabShowsVideoCategoriesAndPostsAndOpensThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.messageLl).performClick();
        View root = main.getWindow().getDecorView();
        waitShown("the discover tabs", () -> findText(root, "视频") != null && findText(root, "社区") != null);
        waitShown("the video categories", () -> findText(root, "美食") != null && findText(root, "乡村") != null);
        tap(root, "美食");
        waitShown("the food videos", () -> findText(root, "山里的春茶") != null);
        tap(root, "山里的春茶");
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());

        tap(root, "社区");
        waitShown("the posts", () -> findText(root, "今天的茶园真美") != null);
        assertNotNull(findText(root, "乡村生活"));
        tap(root, "今天的茶园真美");
        assertEquals(DiscussionDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
