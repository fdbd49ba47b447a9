package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.views.ShareBottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MiscJobsTest extends BackendTest {

    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private static void signedIn(String phone) {
        signIn(phone);
        waitUntil("the user info", () -> Session.getSession().getUserInfo() != null);
    }

    private static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers reach the main thread, so a call made here is waited for by idling it. */
    private static <T> T fetch(rx.Observable<T> call) {
        AtomicReference<T> got = new AtomicReference<>();
        call.subscribe(got::set, e -> { });
        waitUntil("the answer", () -> got.get() != null);
        return got.get();
    }

    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static boolean shows(android.app.Activity activity, String text) {
        return frame() && findText(activity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void theAssistantListsQuestionsAnswersByNumberAndHandsOverToTheHelpDesk() {
        signedIn("13800000001");
        MainActivity1 assistant = Robolectric.buildActivity(MainActivity1.class).setup().get();
        waitUntil("the questions", () -> shows(assistant, "猜你想问: \n1:如何申请退款？\n2:如何成为服务商？"));
        ((EditText) assistant.findViewById(R.id.input_text)).setText("1");
        tap(assistant.findViewById(R.id.send));
        waitUntil("the reply", () -> shows(assistant, "在我的订单中找到该订单，点击申请售后即可提交退款。"));

        tap(assistant.findViewById(R.id.nextIV));
        Intent chat = shadowOf(assistant).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity desk = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertTrue(shows(desk, "示例客户中心"));
        ((EditText) desk.findViewById(R.id.input_text)).setText("我要退款");
        tap(desk.findViewById(R.id.send));
        assertTrue(shows(desk, "我要退款"));
    }

    @Test
    public void theAssistantRefusesAnEmptyQuestion() {
        MainActivity1 assistant = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ((EditText) assistant.findViewById(R.id.input_text)).setText("   ");
        tap(assistant.findViewById(R.id.send));
        assertEquals("请输入有效数字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingACourseGoesToTheWeChatStandInAndAPostShareIsReported() {
        ClassDetailActivity course = Robolectric.buildActivity(ClassDetailActivity.class,
                new Intent().putExtra("id", "7")).setup().get();
        waitUntil("the course", () -> shows(course, "电商运营入门"));
        tap(course.findViewById(R.id.SenextTV));
        ShareBottomDialog dialog = (ShareBottomDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.shareWxIv));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        new ShareBottomDialog(course, "http://127.0.0.1/share/post/1", "今天的茶园真美", "乡村生活", "1").show();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.shareCircle));
        waitUntil("the share report", () -> "1".equals(fetch(ApiClient.getApi()
                .getCommunityDetailsData(Collections.singletonMap("id", 1))).getData().getShare_total()));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCollectionsAndFollowsShowWhatTheUserCollected() {
        signedIn("13800000002");
        fetch(ApiClient.getApi().collect(Collections.singletonMap("shops_food_id", 1)));
        MyShopActivity collections = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        RecyclerView list = collections.findViewById(R.id.financingRlv);
        waitUntil("the collected franchise", () -> frame() && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, collections.findViewById(R.id.emptyRl).getVisibility());

        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        assertTrue(shows(focus, "服务商") && shows(focus, "店铺"));
        waitUntil("no followed providers", () -> frame() && focus.findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
    }
}
