package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.UserVideo;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so lists show all their rows. */
@Config(qualifiers = "h2000dp")
public class CommunityJobsTest extends BackendTest {

    private static void waitShown(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a video as the home router does (VideoDetailActivity's single-video starter) and waits for its details. */
    private static VideoDetailActivity openVideo(int id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserVideo video = new UserVideo();
        video.setId(id);
        VideoDetailActivity.startVideoDetailActivity(host, "single", video);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VideoDetailActivity a = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        waitShown("the video details", () -> a.findViewById(R.id.videoTitleTv) != null && text(a, R.id.videoTitleTv).equals("山里的春茶"));
        return a;
    }

    @Test
    public void watchingAVideoAsksForLoginToActAndLikesOnceSignedIn() {
        VideoDetailActivity guest = openVideo(1);
        assertEquals("0", text(guest, R.id.dianzanTv));
        guest.findViewById(R.id.dianzanTv).performClick();
        waitShown("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        guest.findViewById(R.id.commentTv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000002");
        VideoDetailActivity user = openVideo(1);
        user.findViewById(R.id.dianzanTv).performClick();
        waitShown("the like", () -> text(user, R.id.dianzanTv).equals("1"));
        assertEquals("1", text(openVideo(1), R.id.dianzanTv));
        user.findViewById(R.id.headerIv).performClick();
        assertEquals(UserVideoInfoActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
    }

    /** The discover tab's community page, as a user reaches it. */
    private static MainActivity community() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.messageLl).performClick();
        View root = main.getWindow().getDecorView();
        waitShown("the community tab", () -> findText(root, "社区") != null);
        findText(root, "社区").performClick();
        return main;
    }

    /** Opens a post as a user does: discover tab, community page, tap the post. */
    private static DiscussionDetailsActivity openPost(String content) {
        MainActivity main = community();
        View root = main.getWindow().getDecorView();
        waitShown("the post", () -> findText(root, content) != null);
        View v = findText(root, content);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DiscussionDetailsActivity post = Robolectric.buildActivity(DiscussionDetailsActivity.class, intent).setup().get();
        waitShown("the post details", () -> text(post, R.id.tv_title).equals(content));
        return post;
    }

    @Test
    public void readingAPostAsksForLoginToLikeAndCommentAndSignedInBothReachTheServer() {
        DiscussionDetailsActivity guest = openPost("今天的茶园真美");
        assertEquals("#乡村生活#", text(guest, R.id.tv_topic));
        guest.findViewById(R.id.ll_dianzan).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000002");
        DiscussionDetailsActivity post = openPost("今天的茶园真美");
        assertEquals(View.GONE, post.findViewById(R.id.tv_post_focus).getVisibility());
        post.findViewById(R.id.ll_dianzan).performClick();
        waitShown("the like", () -> findText(post.findViewById(R.id.tabStrip), "赞 1") != null);
        post.findViewById(R.id.ll_pinglun).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.ed_concent)).setText("茶园在哪里？");
        popup.findViewById(R.id.img).performClick();
        waitShown("the comment", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        DiscussionDetailsActivity again = openPost("今天的茶园真美");
        assertNotNull(findText(again.findViewById(R.id.tabStrip), "赞 1"));
        assertNotNull(findText(again.findViewById(R.id.tabStrip), "评论 1"));
    }

    @Test
    public void publishingAPostNeedsTextTakesItsTopicAndOnlyItsAuthorMayDeleteIt() {
        signIn("13800000003");
        PublishTieActivity publish = Robolectric.buildActivity(PublishTieActivity.class).setup().get();
        publish.findViewById(R.id.publishBtn).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.topicRl).performClick();
        ShadowActivity.IntentForResult toTopics = shadowOf(publish).getNextStartedActivityForResult();
        ChooseTopicActivity topics = Robolectric.buildActivity(ChooseTopicActivity.class, toTopics.intent).setup().get();
        View root = topics.getWindow().getDecorView();
        waitShown("the topics", () -> findText(root, "#乡村生活") != null);
        ((View) findText(root, "#乡村生活").getParent()).performClick();
        topics.findViewById(R.id.nextTV).performClick();
        shadowOf(publish).receiveResult(toTopics.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        ((EditText) publish.findViewById(R.id.et_feedback)).setText("新茶上市，欢迎品尝");
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.publishBtn).performClick();
        waitShown("the publish", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        View list = community().getWindow().getDecorView();
        waitShown("the new post in the list", () -> findText(list, "新茶上市，欢迎品尝") != null);

        DiscussionDetailsActivity mine = openPost("兔宝的菜园");
        mine.findViewById(R.id.tv_post_focus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        waitShown("the deletion", mine::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        View after = community().getWindow().getDecorView();
        waitShown("the list again", () -> findText(after, "新茶上市，欢迎品尝") != null);
        assertNull(findText(after, "兔宝的菜园"));
    }

    /** The bytes the bucket serves under the path of this public URL, asked of the CDN domain the STS answer named. */
    private static byte[] stored(String url) throws Exception {
        String at = Session.getSession().getOssAuth().getCdndomain() + new URL(url).getPath();
        return new OkHttpClient().newCall(new Request.Builder().url(at).build()).execute().body().bytes();
    }

    @Test
    public void publishingAVideoNeedsLoginAVideoAndATitleThenUploadsItAndListsIt() throws Exception {
        PublishVideoActivity guest = Robolectric.buildActivity(PublishVideoActivity.class).setup().get();
        assertTrue(guest.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000002");
        PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class).setup().get();
        publish.findViewById(R.id.publishBtn).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        publish.findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        byte[] clip = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File file = new File(publish.getCacheDir(), "tea.mp4");
        Files.write(file.toPath(), clip);
        Intent picked = new Intent().setDataAndType(Uri.fromFile(file), "video/mp4");
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.publishBtn).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_feedback)).setText("采茶的一天");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        publish.findViewById(R.id.publishBtn).performClick();
        waitShown("the publish", publish::isFinishing);
        assertEquals("发布成功，等待审核", ShadowToast.getTextOfLatestToast());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.messageLl).performClick();
        View root = main.getWindow().getDecorView();
        waitShown("the video tab", () -> findText(root, "视频") != null);
        findText(root, "视频").performClick();
        waitShown("the new video in the list", () -> findText(root, "采茶的一天") != null);
        MovieListBean[] listed = new MovieListBean[1];
        ApiClient.getApi().getMovListData(new HashMap<>()).subscribe(r -> listed[0] = r.getData().get(0));
        waitUntil("the list read back", () -> listed[0] != null);
        assertEquals("采茶的一天", listed[0].getName());
        assertArrayEquals(clip, stored(listed[0].getUrl()));
    }
}
