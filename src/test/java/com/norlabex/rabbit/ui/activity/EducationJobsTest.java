package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.Session;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EducationJobsTest extends BackendTest {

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

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Lets the next frame lay out what changed. */
    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static ClassDetailActivity openCourse() {
        Intent intent = new Intent().putExtra("id", "7");
        ClassDetailActivity course = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        waitUntil("the course", () -> "电商运营入门".equals(((TextView) course.findViewById(R.id.titleTv)).getText().toString()));
        return course;
    }

    private static RecyclerView chapters(ClassDetailActivity course) {
        ViewPager pages = course.findViewById(R.id.viewpager);
        pages.setCurrentItem(1);
        RecyclerView list = course.findViewById(R.id.providerRlv);
        waitUntil("the chapters", () -> frame() && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    private static View chapter(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.text2)).getText().toString());
        tap(dialog.findViewById(R.id.confirmBtn));
    }

    @Test
    public void freeLessonShowsTheArticleAndASignedInUserLikesIt() {
        signedIn("13800000001");
        Intent intent = new Intent().putExtra("id", 1);
        ClassroomDetailsActivity lesson = Robolectric.buildActivity(ClassroomDetailsActivity.class, intent).setup().get();
        TextView title = lesson.findViewById(R.id.title);
        waitUntil("the lesson", () -> "乡村振兴新机遇".equals(title.getText().toString()));
        assertEquals("编辑部", ((TextView) lesson.findViewById(R.id.nick_name)).getText().toString());

        TextView like = lesson.findViewById(R.id.snap);
        tap(like);
        waitUntil("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", like.getText().toString());
    }

    @Test
    public void likingOrCommentingALessonSignedOutOpensLogin() {
        ClassroomDetailsActivity lesson = Robolectric.buildActivity(ClassroomDetailsActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        waitUntil("the lesson", () -> "小微企业税收优惠".equals(((TextView) lesson.findViewById(R.id.title)).getText().toString()));
        tap(lesson.findViewById(R.id.snap));
        assertEquals(LoginActivity.class.getName(), next(lesson));
        tap(lesson.findViewById(R.id.commentTv));
        assertEquals(LoginActivity.class.getName(), next(lesson));
    }

    @Test
    public void buyingACourseLeavesItUnpaidUntilThePaymentIsConfirmed() throws Exception {
        signedIn("13800000002");
        ClassDetailActivity course = openCourse();
        TextView buy = course.findViewById(R.id.buyPrice);
        assertEquals("购买课程¥9.90", buy.getText().toString());
        tap(buy);
        confirm("确定购买课程?");
        waitUntil("the payment choice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("¥9.90", ((TextView) pay.getContentView().findViewById(R.id.tv_jiage)).getText().toString());
        tap(pay.getContentView().findViewById(R.id.pay));

        ClassDetailActivity again = openCourse();
        assertEquals(View.VISIBLE, again.findViewById(R.id.cardview).getVisibility());
        Field order = ClassDetailActivity.class.getDeclaredField("orderId");
        order.setAccessible(true);
        backend.markPaid(String.valueOf(order.getInt(course)));
        ClassDetailActivity paid = openCourse();
        waitUntil("the paid course", () -> paid.findViewById(R.id.cardview).getVisibility() == View.GONE);
        tap(chapter(chapters(paid), 1));
        assertEquals(SessionDetailWebviewActivity.class.getName(), next(paid));
    }

    @Test
    public void aPaidChapterStaysClosedUntilBoughtAndAsksASignedOutUserToLogIn() {
        ClassDetailActivity course = openCourse();
        RecyclerView list = chapters(course);
        tap(chapter(list, 0));
        assertEquals(SessionDetailWebviewActivity.class.getName(), next(course));
        tap(chapter(list, 1));
        assertEquals(LoginActivity.class.getName(), next(course));
        tap(course.findViewById(R.id.buyPrice));
        assertEquals(LoginActivity.class.getName(), next(course));

        signedIn("13800000003");
        ClassDetailActivity signedIn = openCourse();
        ShadowDialog.reset();
        tap(chapter(chapters(signedIn), 1));
        confirm("确定购买课程?");
        assertNull(next(signedIn));
        assertTrue(signedIn.findViewById(R.id.cardview).getVisibility() == View.VISIBLE);
    }

}
