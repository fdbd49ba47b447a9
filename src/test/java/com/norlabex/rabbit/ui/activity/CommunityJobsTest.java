/*
 * Robolectric tests of the community features (videos, posts, comments, follows, blocking and
 * publishing) run against BackendTest's backend, checking both what the screens show and, through
 * rows(...) or ApiClient, what reached the server. Most tests reach a screen as a user would,
 * through MainActivity's discover tab (community) and a tapped row (openPost), and many open the
 * screen a second time to show that a change was stored and not only drawn. Whether signIn ran
 * before an activity is built decides whether it acts as a guest or as that user. Dialogs, popup
 * windows, results of started activities and toasts are handled through Robolectric shadows and
 * the base class helpers.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.UserVideoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so lists show all their rows. */
public class CommunityJobsTest extends BackendTest {

    /**
     * Shorthand that passes video 1 together with its title to the two-argument form.
     */
    private static VideoDetailActivity openVideo(int id) {
        return openVideo(id, "山里的春茶");
    }

    @Test
    public void watchingAVideoAsksForLoginToActAndLikesOnceSignedIn() {
        VideoDetailActivity guest = openVideo(1);
        assertEquals("0", text(guest, R.id.dianzanTv));
        // Signed out, a like is refused with a toast while a comment tap goes to login: the two
        // actions take different paths for a guest.
        tap(guest, R.id.dianzanTv);
        waitShown("the refusal", () -> "请先登录".equals(toast()));
        tap(guest, R.id.commentTv);
        next(guest, LoginActivity.class);

        signIn("13800000002");
        // A new activity is built after signIn, because the guest one was set up while signed out.
        VideoDetailActivity user = openVideo(1);
        tap(user, R.id.dianzanTv);
        waitShown("the like", () -> text(user, R.id.dianzanTv).equals("1"));
        // A freshly opened copy of video 1 shows the count from the server, proving the like was
        // stored.
        assertEquals("1", text(openVideo(1), R.id.dianzanTv));
        tap(user, R.id.focusTv);
        waitShown("the author followed", () -> user.findViewById(R.id.focusTv).getVisibility() == View.GONE);
        // Likewise the follow must still hide the button on a newly opened copy of the video.
        assertEquals(View.GONE, openVideo(1).findViewById(R.id.focusTv).getVisibility());
        tap(user, R.id.headerIv);
        UserVideoInfoActivity author = open(UserVideoInfoActivity.class, user);
        waitForText(author, "秋收稻田");
    }

    /** The video's comment sheet, opened from its comment count, once its comments are in. */
    private static View comments(VideoDetailActivity video) {
        tap(video, R.id.commentTv);
        settle();
        // The sheet is the DialogFragment tagged "base_bottom_dialog"; settle lets it attach and
        // load its comments before its view is read.
        return ((android.support.v4.app.DialogFragment) video.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getView();
    }

    /** A comment posted from a video's comment sheet is listed under that video and under no other. */
    @Test
    public void aCommentOnAVideoIsListedUnderThatVideoAndNoOther() {
        signIn("13800000002");
        View sheet = comments(openVideo(1));
        ((EditText) sheet.findViewById(R.id.input_comments_et)).setText("春茶真香");
        tap(sheet, R.id.comments_pop_release_btn);
        waitShown("the comment", () -> findText(sheet, "春茶真香") != null);

        // Video 2's sheet shows zero comments and not the new one, so comments are kept per video.
        View other = comments(openVideo(2, "秋收稻田"));
        assertEquals("评论 0", text(other, R.id.comments_pop_number));
        assertNull(findText(other, "春茶真香"));
    }

    /** The discover tab's community page, as a user reaches it. */
    private static MainActivity community() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // messageLl is the bottom tab whose page carries the "社区" tab, which appears only after
        // this tap.
        tap(main, R.id.messageLl);
        View root = main.getWindow().getDecorView();
        waitShown("the community tab", () -> findText(root, "社区") != null);
        tap(findText(root, "社区"));
        return main;
    }

    /** Opens a post as a user does: discover tab, community page, tap the post. */
    private static DiscussionDetailsActivity openPost(String content) {
        MainActivity main = community();
        View root = main.getWindow().getDecorView();
        waitShown("the post", () -> findText(root, content) != null);
        tap(root, content);
        DiscussionDetailsActivity post = open(DiscussionDetailsActivity.class, main);
        // The details title matching the tapped text shows the post has loaded, not just that the
        // activity started.
        waitShown("the post details", () -> text(post, R.id.tv_title).equals(content));
        return post;
    }

    @Test
    public void readingAPostAsksForLoginToLikeAndCommentAndSignedInBothReachTheServer() {
        DiscussionDetailsActivity guest = openPost("今天的茶园真美");
        assertEquals("#乡村生活#", text(guest, R.id.tv_topic));
        tap(guest, R.id.ll_dianzan);
        // A guest's like on a post leads straight to login.
        next(guest, LoginActivity.class);

        signIn("13800000002");
        DiscussionDetailsActivity post = openPost("今天的茶园真美");
        assertEquals(View.GONE, post.findViewById(R.id.tv_post_focus).getVisibility());
        tap(post, R.id.ll_dianzan);
        waitShown("the like", () -> findText(post.findViewById(R.id.tabStrip), "赞 1") != null);
        tap(post, R.id.ll_pinglun);
        // The comment box opens as a popup window, read as the latest one the application showed.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.ed_concent)).setText("茶园在哪里？");
        tap(popup, R.id.img);
        waitShown("the comment", () -> "评论成功".equals(toast()));

        // Opening the post again reads the like and comment counts back from the server.
        DiscussionDetailsActivity again = openPost("今天的茶园真美");
        assertNotNull(findText(again.findViewById(R.id.tabStrip), "赞 1"));
        assertNotNull(findText(again.findViewById(R.id.tabStrip), "评论 1"));
        waitShown("the comment row", () -> findText(again.getWindow().getDecorView(), "茶园在哪里？") != null);
        View row = rowOf(findText(again.getWindow().getDecorView(), "茶园在哪里？"));
        // The new comment's own like count starts at zero.
        assertEquals("0", text(row, R.id.snap));
    }

    @Test
    public void anotherUsersPostsAuthorIsFollowedFromThePost() {
        signIn("13800000003");
        DiscussionDetailsActivity post = openPost("今天的茶园真美");
        tap(post, R.id.tv_follow);
        waitShown("the follow", () -> "关注成功".equals(toast()));
        // Looks in the server's "rel" table for a follow row from user 10003 to 10001, so the
        // follow was stored and not only announced by the toast.
        assertTrue(rows("rel").stream().map(JSONObject.class::cast).anyMatch(x -> "10003".equals(x.getString("uid"))
                && "follow".equals(x.getString("kind")) && "10001".equals(x.getString("target"))));
    }

    /** The list row that shows this text. */
    private static View row(View root, String text) {
        return rowOf(findText(root, text));
    }

    @Test
    public void anotherUsersPostShowsNoDeleteControlAndABlockedPostLeavesTheList() {
        signIn("13800000001");
        View list = community().getWindow().getDecorView();
        waitShown("the posts", () -> findText(list, "新茶开采啦") != null && findText(list, "今天的茶园真美") != null);
        // On the list, tv_post_focus serves as the delete control: for this user it is hidden on
        // one post and shown on the other.
        assertEquals(View.GONE, row(list, "新茶开采啦").findViewById(R.id.tv_post_focus).getVisibility());
        assertEquals(View.VISIBLE, row(list, "今天的茶园真美").findViewById(R.id.tv_post_focus).getVisibility());

        DiscussionDetailsActivity post = openPost("新茶开采啦");
        // SenextTV opens the post's menu dialog, whose block item is tapped next; blocking
        // finishes the details screen.
        tap(post, R.id.SenextTV);
        tapDialog(R.id.blockPostTv);
        waitShown("the block", post::isFinishing);
        assertEquals("已屏蔽该内容", toast());
        // A new community page fetches the list again, so the blocked post's absence comes from
        // the server.
        View after = community().getWindow().getDecorView();
        waitShown("the list again", () -> findText(after, "今天的茶园真美") != null);
        assertNull(findText(after, "新茶开采啦"));
    }

    /** Two of a user's own posts deleted from the community list, the upper one first: those two leave it, no other. */
    @Test
    public void deletingTwoOwnPostsFromTheListTakesOutThoseTwoAndNoOther() {
        signIn("13800000061");
        // The uid comes from the session so the added rows belong to the user just signed in.
        String uid = Session.getSession().getUserLogin().getUid();
        // Each post is inserted at position 0, so 101 ends up above 102: the list shows 春茶开始晒青
        // first, then 茶苗长高了, and the loop below deletes the upper one first.
        for (String[] post : new String[][]{{"102", "茶苗长高了"}, {"101", "春茶开始晒青"}}) {
            rows("community").add(0, JSON.parseObject("{id:" + post[0] + ",uid:'" + uid + "',content:'" + post[1]
                    + "',resource_type:1,resource:[],resource_url:[],userInfo:{id:'" + uid + "',name:'茶友'}}"));
        }
        View list = community().getWindow().getDecorView();
        waitShown("my posts' delete controls", () -> reachable(row(list, "春茶开始晒青").findViewById(R.id.tv_post_focus))
                && reachable(row(list, "茶苗长高了").findViewById(R.id.tv_post_focus)));
        // The rows' parent is the posts list, kept to watch its animations between deletions.
        RecyclerView posts = (RecyclerView) row(list, "春茶开始晒青").getParent();
        for (String mine : new String[]{"春茶开始晒青", "茶苗长高了"}) {
            tap(row(list, mine), R.id.tv_post_focus);
            tapDialog(R.id.confirmBtn);
            settle();
            // Waits for the removal animation to end so the next row lookup and tap see the
            // redrawn list.
            waitShown("the list to redraw", () -> !posts.isAnimating());
            assertEquals("删除成功", toast());
        }
        assertNull("春茶开始晒青 is still listed", findText(list, "春茶开始晒青"));
        assertNull("茶苗长高了 is still listed", findText(list, "茶苗长高了"));
        // Every post still in the server's table must still be listed, so each deletion removed
        // only its own post from the view.
        for (Object post : rows("community")) {
            String content = ((JSONObject) post).getString("content");
            assertNotNull(content + " is no longer listed", findText(list, content));
        }
    }

    @Test
    public void publishingAPostNeedsTextTakesItsTopicAndOnlyItsAuthorMayDeleteIt() {
        signIn("13800000003");
        PublishTieActivity publish = Robolectric.buildActivity(PublishTieActivity.class).setup().get();
        tap(publish, R.id.publishBtn);
        // With no text, publishing stops at the toast and nothing is sent.
        assertEquals("内容不能为空", toast());

        // Runs the work queued on the main looper by the refused tap before the topic row is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(publish, R.id.topicRl);
        // The topic screen is started for a result; the test builds it from that intent and hands
        // its result back through receiveResult, as the system would.
        ShadowActivity.IntentForResult toTopics = shadowOf(publish).getNextStartedActivityForResult();
        ChooseTopicActivity topics = Robolectric.buildActivity(ChooseTopicActivity.class, toTopics.intent).setup().get();
        View root = topics.getWindow().getDecorView();
        waitShown("the topics", () -> findText(root, "#乡村生活") != null);
        tap(root, "#乡村生活");
        tap(topics, R.id.nextTV);
        shadowOf(publish).receiveResult(toTopics.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        ((EditText) publish.findViewById(R.id.et_feedback)).setText("新茶上市，欢迎品尝");
        shadowOf(Looper.getMainLooper()).idle();
        tap(publish, R.id.publishBtn);
        waitShown("the publish", publish::isFinishing);
        assertEquals("发布成功", toast());

        View list = community().getWindow().getDecorView();
        waitShown("the new post in the list", () -> findText(list, "新茶上市，欢迎品尝") != null);

        // The same user then deletes 兔宝的菜园 from its details page, and confirming finishes that
        // screen.
        DiscussionDetailsActivity mine = openPost("兔宝的菜园");
        tap(mine, R.id.tv_post_focus);
        tapDialog(R.id.confirmBtn);
        waitShown("the deletion", mine::isFinishing);
        assertEquals("删除成功", toast());
        View after = community().getWindow().getDecorView();
        // A fresh list must still show the new post while the deleted one is gone.
        waitShown("the list again", () -> findText(after, "新茶上市，欢迎品尝") != null);
        assertNull(findText(after, "兔宝的菜园"));
    }

    @Test
    public void publishingAVideoNeedsLoginAVideoAndATitleThenUploadsItAndListsIt() throws Exception {
        PublishVideoActivity guest = Robolectric.buildActivity(PublishVideoActivity.class).setup().get();
        // A guest's publish-video screen finishes as soon as it is set up and starts login.
        assertTrue(guest.isFinishing());
        next(guest, LoginActivity.class);

        signIn("13800000002");
        PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class).setup().get();
        // Without a video the first check refuses; with a video but no title the second one does,
        // so the checks run in this order.
        tap(publish, R.id.publishBtn);
        assertEquals("请选择视频", toast());
        // Advances the main looper by 100 ms so the work queued by the refused tap runs before the
        // picker is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(publish, R.id.iv_add);
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        byte[] clip = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        // The clip is written to a cache file and returned as the picker's result with a file Uri
        // and the video/mp4 type.
        File file = new File(publish.getCacheDir(), "tea.mp4");
        Files.write(file.toPath(), clip);
        Intent picked = new Intent().setDataAndType(Uri.fromFile(file), "video/mp4");
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        tap(publish, R.id.publishBtn);
        assertEquals("请输入标题", toast());

        ((EditText) publish.findViewById(R.id.et_feedback)).setText("采茶的一天");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(publish, R.id.publishBtn);
        waitShown("the publish", publish::isFinishing);
        assertEquals("发布成功，等待审核", toast());

        // The video tab is reached the same way as the community tab, through messageLl.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.messageLl);
        View root = main.getWindow().getDecorView();
        waitShown("the video tab", () -> findText(root, "视频") != null);
        tap(findText(root, "视频"));
        waitShown("the new video in the list", () -> findText(root, "采茶的一天") != null);
        MovieListBean[] listed = new MovieListBean[1];
        // Reads the list straight from the API; the subscribe callback fills the array slot, which
        // waitUntil polls.
        ApiClient.getApi().getMovListData(new HashMap<>()).subscribe(r -> listed[0] = r.getData().get(0));
        waitUntil("the list read back", () -> listed[0] != null);
        assertEquals("采茶的一天", listed[0].getName());
        // The bytes stored behind the listed URL must equal the clip written above, so the upload
        // carried the file's content.
        assertArrayEquals(clip, stored(listed[0].getUrl()));
    }

    /** The second video pager, started for the fifth of five categories, opens that category's page. */
    @Test
    public void theSecondVideoPagerOpensThePageOfTheCategoryItIsGiven() {
        // Five categories with ids 1 to 5 and names 分类1 to 分类5.
        List<MovieCate> cates = new ArrayList<>();
        for (int id = 1; id <= 5; id++) {
            MovieCate cate = new MovieCate();
            cate.setId(id);
            cate.setName("分类" + id);
            cates.add(cate);
        }
        Session.getSession().setMoviCateList1(cates);
        Session.getSession().setMainVideoCurrentPage1(1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Asking for category "5" must select page index 4, since id 5 is the fifth entry and
        // pages count from 0.
        VideoDetailActivity1.startVideoDetailActivity(host, "5", 0);
        ViewPager pages = open(VideoDetailActivity1.class, host).findViewById(R.id.contentVp);
        assertEquals(4, pages.getCurrentItem());
    }

    /** Pulled up, an author's works list asks for its next page and shows no video twice. */
    @Test
    public void loadingMoreOfAnAuthorsVideosShowsNoVideoTwice() {
        // A plain Activity serves as the caller; open then builds the activity it started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserVideoInfoActivity.startUserVideoInfoActivity(host, 10001);
        View works = fragment(open(UserVideoInfoActivity.class, host), UserVideoFragment.class).getView();
        // The author's works list first fills with two videos.
        RecyclerView list = filled(works, R.id.cateRlv, 2);
        assertTrue(((SmartRefreshLayout) works.findViewById(R.id.videoSRL)).autoLoadMore());
        settle();
        // After the load-more settles the count is still 2, so no video was added twice.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** With the backend out of reach, the discover tab's video page says so instead of staying blank. */
    @Test
    public void videoCategoriesThatCannotLoadSaySo() {
        stopBackend();
        try {
            // host attaches the fragment while the backend is down; its failed category load must
            // raise a toast.
            host(FoundVideosFragment.newInstance(31, 0));
            waitUntil("the message", () -> toast() != null);
        } finally {
            startBackend();
        }
    }

    /** A post whose photo is gone from the phone by the time it is published: the upload dialog closes and says so. */
    @Test
    public void aPhotoThatCannotBeUploadedClosesTheUploadDialogAndSaysSo() throws Exception {
        signIn("13800000003");
        PublishTieActivity publish = Robolectric.buildActivity(PublishTieActivity.class).setup().get();
        tap(publish, R.id.iv_add);
        // The photo is picked through the add button and then the take-photo item of its dialog.
        tapDialog(R.id.takePhotoTv);
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        File photo = new File(publish.getCacheDir(), "tea.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(photo), "image/jpeg"));
        // Deleting the file after it was handed back leaves nothing to read when publish starts
        // the upload.
        assertTrue(photo.delete());
        ((EditText) publish.findViewById(R.id.et_feedback)).setText("新茶上市，欢迎品尝");
        shadowOf(Looper.getMainLooper()).idle();
        tap(publish, R.id.publishBtn);
        waitShown("the failure", () -> "上传失败，请重试".equals(toast()));
        // After the failure toast no dialog may stay open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A post of three images shows the three in its grid on the community list. */
    @Test
    public void aPostOfSeveralImagesShowsThemInItsGridOnTheCommunityList() {
        // The image URL points at the test backend's own port so the grid loads it from there.
        String img = "http://127.0.0.1:" + backend.port() + "/static/img/post1.jpg";
        // The post lists the same image three times, both in resource and in resource_url.
        rows("community").add(0, JSON.parseObject("{id:103,uid:'10001',content:'茶园三景',resource_type:1,resource:[{url:'"
                + img + "'},{url:'" + img + "'},{url:'" + img + "'}],resource_url:['" + img + "','" + img + "','" + img
                + "'],userInfo:{id:'10001',name:'小兔'}}"));
        View list = community().getWindow().getDecorView();
        waitShown("the post", () -> findText(list, "茶园三景") != null);
        RecyclerView grid = row(list, "茶园三景").findViewById(R.id.lv_img);
        // The grid holds one item per listed image, three here.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(reachable(grid));
    }
}
