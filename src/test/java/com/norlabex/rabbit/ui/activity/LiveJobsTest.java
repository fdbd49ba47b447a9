package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.FansActivity;
import com.norlabex.rabbit.live.FollowListActivity;
import com.norlabex.rabbit.live.HostDetailsActivity;
import com.norlabex.rabbit.live.MyLikeVideoAdapter;
import com.norlabex.rabbit.live.ShootingActivity;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.views.BannerViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveJobsTest extends BackendTest {

    @Test
    public void aViewerPicksARoomFromTheListSeesTheHostAndFollowsThem() {
        signIn("13800000001");
        FragmentActivity home = host(LiveListFragment.newInstance(0));
        RecyclerView rooms = home.findViewById(R.id.rv_live_list);
        waitShown("the rooms", () -> findText(rooms, "茶园直播") != null);
        // The room's position in the list is not fixed, so every bound row is searched for the
        // title and a matching row is tapped.
        for (int i = 0; i < rooms.getChildCount(); i++) {
            if (findText(rooms.getChildAt(i), "茶园直播") != null) {
                tap(rooms.getChildAt(i));
            }
        }
        Intent room = next(home, AudienceActivity.class);
        // The list passes the pull URL of room 1 on to the room as a string extra.
        assertEquals("rtmp://127.0.0.1/live/1", room.getStringExtra("pullUrl"));

        AudienceActivity audience = Robolectric.buildActivity(AudienceActivity.class, room).setup().get();
        TextView host = audience.findViewById(R.id.tv_living_name);
        waitUntil("the host", () -> "茶农老李".equals(host.getText().toString()));
        tap(audience.findViewById(R.id.iv_audience_follow));
        // settle lets the follow request finish before the room is left, so the fans page below
        // can list 小兔, the follower expected from 13800000001.
        settle();
        audience.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        FansActivity fans = Robolectric.buildActivity(FansActivity.class,
                new Intent().putExtra("titleName", "茶农老李的粉丝").putExtra("userId", "10002")).setup().get();
        waitForText(fans, "小兔");
    }

    @Test
    public void aSignedOutViewerIsSentToLoginToChatOrLike() {
        // The extras mirror what the list and banner start a room with: liveId and userId as ints,
        // and pullUrl as a string. No one is signed in.
        Intent room = new Intent().putExtra("liveId", 1).putExtra("userId", 10002).putExtra("pullUrl", "rtmp://127.0.0.1/live/1");
        AudienceActivity audience = Robolectric.buildActivity(AudienceActivity.class, room).setup().get();
        waitUntil("the host", () -> "茶农老李".equals(text(audience, R.id.tv_living_name)));
        tap(audience.findViewById(R.id.tv_audience_sendmessage));
        // Each of the two taps must start LoginActivity on its own.
        next(audience, LoginActivity.class);
        tap(audience.findViewById(R.id.iv_audience_like));
        next(audience, LoginActivity.class);
        audience.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHostStartsALiveThatViewersThenFindInTheListAndWatch() {
        signIn("13800000003");
        // Camera and location permissions are granted before ShootingActivity is built, so its
        // setup runs with them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ShootingActivity shooting = Robolectric.buildActivity(ShootingActivity.class).setup().get();
        EditText title = shooting.findViewById(R.id.et_shooting_title);
        waitShown("the default title", () -> title.getText().length() > 0);
        title.setText("果园直播");
        // The live content stays hidden until the countdown has run.
        assertEquals(View.GONE, shooting.findViewById(R.id.vp_host_living_content).getVisibility());
        tap(shooting.findViewById(R.id.tv_shooting_start));
        waitShown("the countdown", () -> !text(shooting, R.id.tv_shooting_countdown).isEmpty());
        // Four seconds of main-looper time are run, so the countdown started by the tap can finish
        // and the live content can be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, shooting.findViewById(R.id.vp_host_living_content).getVisibility());
        waitUntil("the host's own room", () -> "兔宝".equals(text(shooting, R.id.tv_host_living_name)));

        // A fresh list is hosted after the live started, so its first load includes 果园直播.
        FragmentActivity home = host(LiveListFragment.newInstance(0));
        waitForText(home, "果园直播");

        // The viewer switches users while the same list stays on screen, and then taps the new
        // room.
        switchTo("13800000001");
        tap(home.getWindow().getDecorView(), "果园直播");
        AudienceActivity audience = open(AudienceActivity.class, home);
        // The room shows 1人观看 once the backend counts this single viewer.
        waitUntil("the viewer counted", () -> "1人观看".equals(text(audience, R.id.tv_living_num)));
        audience.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyLiveTitleIsRefused() {
        signIn("13800000003");
        ShootingActivity shooting = Robolectric.buildActivity(ShootingActivity.class).setup().get();
        ((EditText) shooting.findViewById(R.id.et_shooting_title)).setText("  ");
        tap(shooting.findViewById(R.id.tv_shooting_start));
        assertEquals("请输入直播标题", toast());
    }

    @Test
    public void theHostPageFromTheLiveRoomFollowsTheHostAndTheRoomShowsTheFollow() {
        signIn("13800000003");
        AudienceActivity audience = open(AudienceActivity.class,
                new Intent().putExtra("liveId", 1).putExtra("userId", 10003).putExtra("pullUrl", "rtmp://127.0.0.1/live/1"));
        waitUntil("the host", () -> "茶农老李".equals(text(audience, R.id.tv_living_name)));
        // Tapping the host area opens a dialog, and the avatar in that dialog opens the host's
        // page.
        tap(audience, R.id.cl_living_host);
        tapDialog(R.id.civ_host_message_avatar);
        HostDetailsActivity details = open(HostDetailsActivity.class, audience);
        TextView name = details.findViewById(R.id.tv_host_details_name);
        waitUntil("the host", () -> "茶农老李".equals(name.getText().toString()));
        assertEquals("7件商品", text(details, R.id.tv_host_details_goods_num));
        tap(details.findViewById(R.id.iv_host_details_follow));
        ImageView roomFollow = audience.findViewById(R.id.iv_audience_follow);
        // Following on the host page must change the icon in the still-open room, checked by the
        // resource its drawable was created from.
        waitUntil("the room's follow state", () -> shadowOf(roomFollow.getDrawable()).getCreatedFromResId() == R.mipmap.ic_audience_follow_btn);
        tap(details.findViewById(R.id.ll_host_details_fans));
        Intent fans = next(details, FansActivity.class);
        // The fans link carries the host's user id, 10002, as a string extra.
        assertEquals("10002", fans.getStringExtra("userId"));
        ((AppBarLayout) details.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        View bar = details.findViewById(R.id.titlebar1), tabs = details.findViewById(R.id.mi_host_details_indicator);
        waitUntil("the swiped-away header's tabs below the title bar", () -> top(tabs) == top(bar) + bar.getHeight());

        FollowListActivity mine = Robolectric.buildActivity(FollowListActivity.class,
                new Intent().putExtra("titleName", "我的关注").putExtra("userId", "10003")).setup().get();
        waitForText(mine, "茶农老李");
    }

    /** 兔宝 on 茶农老李's page (not the other way round: 兔宝 goes live in another test here, and a live host's page has no 喜欢 tab). */
    @Test
    public void anotherUsersHostPageListsTheVideoTheHostLikesUnderLikes() {
        signIn("13800000002");
        // The like is made as 13800000002, whose page (user 10002) is then opened by 13800000003,
        // so the liked video appears under someone else's 喜欢 tab.
        VideoDetailActivity liked = openVideo(2, "秋收稻田");
        tap(liked, R.id.dianzanTv);
        waitShown("the like", () -> text(liked, R.id.dianzanTv).equals("1"));

        switchTo("13800000003");
        // A plain activity serves only as the context that startHostDetailsActivity starts from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HostDetailsActivity.startHostDetailsActivity(from, 10002);
        HostDetailsActivity page = open(HostDetailsActivity.class, from);
        waitForText(page, "喜欢");
        RecyclerView grid = filled(page.getWindow().getDecorView(), R.id.rv_host_details_video, 1);
        assertEquals("1", text(grid.getChildAt(0), R.id.tv_like_video_num));
        // The cover path ties the one listed video back to video 2, the one liked above.
        assertTrue(((MyLikeVideoAdapter) grid.getAdapter()).getDatas().get(0).getCover().endsWith("/video2.jpg"));
    }

    /**
     * Returns the view's y coordinate in its window (index 1 of getLocationInWindow), so two views
     * in the same window can be compared.
     */
    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void aViewerOpensALiveRoomFromItsBanner() {
        signIn("13800000001");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BannerBean live = new BannerBean();
        // A banner with url_type 10 carries the live id in its url. The started room must get
        // liveId 1 and room 1's pull URL.
        live.setUrl_type(10);
        live.setUrl("1");
        BannerViewHolder banner = new BannerViewHolder(home, Collections.singletonList(live), null);
        View page = banner.createView(home);
        // The banner page is put on screen and bound before the tap, so the click goes through the
        // holder's own listener.
        home.setContentView(page);
        banner.onBind(home, 0, live);
        tap(page.findViewById(R.id.bannerIv));
        // The test waits for a started activity before next() inspects it.
        waitUntil("the live room", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent room = next(home, AudienceActivity.class);
        assertEquals(1, room.getIntExtra("liveId", 0));
        assertEquals("rtmp://127.0.0.1/live/1", room.getStringExtra("pullUrl"));
    }
}
