/*
 * Robolectric tests drive the course, chapter and lesson screens against the backend that
 * BackendTest provides. The tests that sign in each use a phone number no other test in this class
 * uses. The private helpers are meant to be chained: openCourse loads course "7", chapters
 * switches its pager to the chapters tab and waits for the two rows, chapter binds one row for
 * tapping, and confirm answers the latest dialog. The purchase test reads the activity's private
 * orderId by reflection, marks that order paid in the backend, and then reopens the course to see
 * the paid state.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EducationJobsTest extends BackendTest {

    /**
     * Builds the activity through its full lifecycle with the id as the string "7", unlike the
     * lesson tests, which pass an int. It returns only once the title shows the course name,
     * because the price, card and chapter checks all depend on the loaded course.
     */
    private static ClassDetailActivity openCourse() {
        Intent intent = new Intent().putExtra("id", "7");
        ClassDetailActivity course = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        waitUntil("the course", () -> "电商运营入门".equals(text(course, R.id.titleTv)));
        return course;
    }

    private static RecyclerView chapters(ClassDetailActivity course) {
        ViewPager pages = course.findViewById(R.id.viewpager);
        // The chapters tab, without the page animation (Robolectric never draws, so a smooth page scroll never ends).
        pages.setCurrentItem(1, false);
        RecyclerView list = course.findViewById(R.id.providerRlv);
        // Two rows are expected: position 0 is the chapter that opens without buying, and position
        // 1 is the paid one, as the tests below use them.
        waitShown("the chapters", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    private static View chapter(RecyclerView list, int position) {
        // scrollToPosition only asks for a layout, so frame() runs before the lookup. Without a
        // laid-out row, findViewHolderForAdapterPosition gives null and the itemView read throws.
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm(String message) {
        // The message is checked before the button is pressed, so a different dialog fails on its
        // text rather than on a missing confirm button.
        assertEquals(message, text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text2));
        tapDialog(R.id.confirmBtn);
    }

    @Test
    public void freeLessonShowsTheArticleAndASignedInUserLikesIt() {
        signIn("13800000001");
        Intent intent = new Intent().putExtra("id", 1);
        ClassroomDetailsActivity lesson = Robolectric.buildActivity(ClassroomDetailsActivity.class, intent).setup().get();
        TextView title = lesson.findViewById(R.id.title);
        waitUntil("the lesson", () -> "乡村振兴新机遇".equals(title.getText().toString()));
        assertEquals("编辑部", text(lesson, R.id.nick_name));

        // The lesson's own like and comment controls in its bottom bar (each comment row has a snap and commentTv too).
        TextView like = lesson.snap;
        tap(like);
        waitUntil("the like", () -> "点赞成功".equals(toast()));
        // The count is read from the same snap view that was tapped, so it checks the bottom bar's
        // counter and not a comment row's.
        assertEquals("1", like.getText().toString());
    }

    @Test
    public void likingOrCommentingALessonSignedOutOpensLogin() {
        // No signIn here, so both taps below run signed out. Lesson id 2 is the one titled
        // 小微企业税收优惠.
        ClassroomDetailsActivity lesson = Robolectric.buildActivity(ClassroomDetailsActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        waitUntil("the lesson", () -> "小微企业税收优惠".equals(text(lesson, R.id.title)));
        tap(lesson.snap);
        next(lesson, LoginActivity.class);
        tap(lesson.commentTv);
        next(lesson, LoginActivity.class);
    }

    @Test
    public void buyingACourseLeavesItUnpaidUntilThePaymentIsConfirmed() throws Exception {
        signIn("13800000002");
        ClassDetailActivity course = openCourse();
        TextView buy = course.findViewById(R.id.buyPrice);
        // The price on the button and the price in the payment popup (¥9.90) must agree.
        assertEquals("购买课程¥9.90", buy.getText().toString());
        tap(buy);
        confirm("确定购买课程?");
        waitUntil("the payment choice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("¥9.90", ((TextView) pay.getContentView().findViewById(R.id.tv_jiage)).getText().toString());
        // Tapping pay alone does not mark the order paid: the reopened course below still shows
        // the card.
        tap(pay.getContentView().findViewById(R.id.pay));

        ClassDetailActivity again = openCourse();
        assertEquals(View.VISIBLE, again.findViewById(R.id.cardview).getVisibility());
        // orderId is a private int field read from the first activity, the one that placed the
        // order, and markPaid takes it as a string.
        Field order = ClassDetailActivity.class.getDeclaredField("orderId");
        order.setAccessible(true);
        backend.markPaid(String.valueOf(order.getInt(course)));
        ClassDetailActivity paid = openCourse();
        // The card going GONE is how the paid state shows. After that, chapter 1 opens the web
        // view instead of asking to buy.
        waitUntil("the paid course", () -> paid.findViewById(R.id.cardview).getVisibility() == View.GONE);
        tap(chapter(chapters(paid), 1));
        next(paid, SessionDetailWebviewActivity.class);
    }

    @Test
    public void aPaidChapterStaysClosedUntilBoughtAndAsksASignedOutUserToLogIn() {
        ClassDetailActivity course = openCourse();
        RecyclerView list = chapters(course);
        // Signed out, chapter 0 opens directly, while chapter 1 and the buy button each lead to
        // LoginActivity.
        tap(chapter(list, 0));
        next(course, SessionDetailWebviewActivity.class);
        tap(chapter(list, 1));
        next(course, LoginActivity.class);
        tap(course.findViewById(R.id.buyPrice));
        next(course, LoginActivity.class);

        signIn("13800000003");
        ClassDetailActivity signedIn = openCourse();
        // Clearing earlier dialogs makes getLatestDialog in confirm refer to the one this chapter
        // tap opens.
        ShadowDialog.reset();
        tap(chapter(chapters(signedIn), 1));
        confirm("确定购买课程?");
        // Confirming the purchase starts no activity and leaves the unpaid card visible.
        assertNull(next(signedIn));
        assertTrue(signedIn.findViewById(R.id.cardview).getVisibility() == View.VISIBLE);
    }

    /** A comment posted on a free lesson of the home's lessons tab shows in that lesson's comment list, unliked, and counts. */
    @Test
    @Config(qualifiers = "w360dp")
    public void aCommentOnAFreeLessonShowsInItsCommentList() {
        signIn("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        // frame() comes first in each check, so the layout advances between searches for the tab
        // text.
        waitUntil("the lessons tab", () -> frame() && findText(home, "免费课程") != null);
        tap(home, "免费课程");
        waitUntil("the lessons", () -> frame() && findText(home, "小微企业税收优惠") != null);
        tap(home, "小微企业税收优惠");
        ClassroomDetailsActivity lesson = open(ClassroomDetailsActivity.class, main);
        waitUntil("the lesson", () -> "小微企业税收优惠".equals(text(lesson, R.id.title)));
        tap(lesson.commentTv);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.ed_concent)).setText("讲得很清楚");
        tap(pop, R.id.img);
        waitUntil("the comment", () -> "评论成功".equals(toast()));
        // The comment's row is found as the parent of its text, and its own snap counter must read
        // "0".
        assertEquals("0", text((View) waitForText(lesson, "讲得很清楚").getParent(), R.id.snap));
        // Reopening lesson 2 re-reads it from the backend, where the comment count has become 1.
        ClassroomDetailsActivity again = open(ClassroomDetailsActivity.class, new Intent().putExtra("id", 2));
        waitForText(again, "评论 1");
    }

    /** A service's page lists the cases of the service. */
    @Test
    public void aServicePageListsItsCases() {
        ServiceDetailsActivity1 service = open(ServiceDetailsActivity1.class, intent(ServiceDetailsActivity1.class).putExtra("id", 1));
        RecyclerView cases = filled(service.getWindow().getDecorView(), R.id.recycle_activity, 1);
        assertEquals("某科技公司代账案例", text(cases.getChildAt(0), R.id.titleTv));
    }

    /** The business school's boards show their articles also when a board holds only one (its list lies below the fold). */
    @Test
    public void theBusinessSchoolBoardsShowABoardOfOneArticle() {
        BusinessSchoolActivity school = open(BusinessSchoolActivity.class, intent(BusinessSchoolActivity.class));
        RecyclerView boards = school.findViewById(R.id.classRlv1);
        waitUntil("the boards", () -> frame() && boards.getChildCount() > 0);
        RecyclerView reading = boards.getChildAt(0).findViewById(R.id.rl);
        // The reading board holds exactly one article, and the check waits until that single row
        // is laid out.
        waitUntil("the reading board", () -> frame() && reading.getChildCount() == 1);
        assertEquals("阅读榜", ((TextView) boards.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("电商运营入门", ((TextView) reading.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());
    }

}
