/*
 * Robolectric tests drive the app's screens against the backend that BackendTest provides. They
 * cover work tasks with their reminders and comments, visit records, the address book and its
 * groups, the material library and design-material purchases, list refresh and load-more, and the
 * new-shops empty page. Each test signs in a user by mobile number where it needs one, reaches
 * screens through the same taps a user makes or through intents, and then checks both the views
 * and the rows the backend stored, such as rows("orders") and rows("work_tasks"). The private
 * helpers build on one another: managementEntry opens the Mine tab's management popup, addTask
 * uses typeIn and pickContacts, and awaitText, categoryPage and buyButton poll the main looper
 * until asynchronous answers have been laid out.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.TaskListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.TaskFinishAdapter;
import com.norlabex.rabbit.ui.fragment.FinishDOFragment;
import com.norlabex.rabbit.ui.fragment.RabbitToolFragment;
import com.norlabex.rabbit.ui.fragment.UnFinishDOFragment;
import com.norlabex.rabbit.ui.fragment.UnFinishFragment;
import com.norlabex.rabbit.ui.fragment.UnFinishReplFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tasks and contacts, tools and design materials. */
@Config(qualifiers = "w360dp")
public class MoreJobsTest extends BackendTest {

    /**
     * Text searches start from the window's decor view, so they reach every fragment, tab and list
     * laid out in the activity's window, not only its content view.
     */
    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Each poll advances the paused main looper by 50 ms so that posted callbacks and answers
     * delivered on it can run, then looks for a view showing the text. A lambda can only report a
     * boolean, so the view is looked up again once the wait has succeeded.
     */
    private static View awaitText(View root, String text) {
        waitUntil(text, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return findText(root, text) != null;
        });
        return findText(root, text);
    }

    /** Mine tab, "management system" popup, one of its entries: answers the main screen. */
    private static MainActivity managementEntry(int entry) {
        // setup() takes the activity through create, start, resume and visible, so the bottom tabs
        // and their click listeners exist before the first tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.mineLl));
        tap(main.findViewById(R.id.ManagerSysLl));
        // The popup opened by ManagerSysLl is the latest popup the application shadow recorded,
        // and the entry id is looked up in its content view. The tests pass R.id.tv_duty for
        // tasks, R.id.tv_writeLog for the work log and R.id.tv_phonebook for the address book.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
        // Callers hand the returned activity to next(...) to read the intent that the entry
        // started, or to check that it started none.
        return main;
    }

    /**
     * The text is set directly rather than typed key by key. The cast throws ClassCastException if
     * the id does not name an EditText.
     */
    private static void typeIn(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Ticks these names in the contacts choice the screen shows, and confirms. */
    private static void pickContacts(Activity a, int button, int... rows) {
        // The tap is repeated on every poll until the latest dialog is a showing AlertDialog, so
        // the test does not depend on the picker opening at the first tap.
        waitUntil("the contacts", () -> {
            tap(a.findViewById(button));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        AlertDialog people = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each index is clicked once, in the order given, through the ListView shadow. In
        // 13800000002's picker, row 1 is stored as 小兔 and row 0 sends to 13800000003, as the visit
        // test's stored row shows.
        for (int row : rows) {
            shadowOf(people.getListView()).performItemClick(row);
        }
        // The positive button confirms the choice, and that is what hands the ticked rows back to
        // the screen.
        tap(people.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The page of the material library that shows this category. */
    /** The signed-in user sets up a task (its text) for the contact at this row of the picker. */
    private static void addTask(String thing, int contact) {
        // The add screen is opened by intent rather than through the management popup.
        AddTaskActivity add = open(AddTaskActivity.class, intent(AddTaskActivity.class));
        typeIn(add, R.id.edit_thing, thing);
        // A single row is picked, so the task has one responsible person. Row 1 is the responsible
        // person 13800000001 in the finishing test, and row 0 is 13800000003 in the reminder test.
        pickContacts(add, R.id.img_add, contact);
        tap(add.findViewById(R.id.btn_summit));
        // The helper returns once the add screen finishes after its answer, so callers can read
        // the new task from rows("work_tasks").
        waitUntil("the answer", add::isFinishing);
    }

    /**
     * The one-element array lets the lambda pass the found view out, because a lambda can only
     * capture effectively final locals. On each poll, every fragment in the library's manager is
     * scanned, and a RabbitToolFragment is kept when its "id" argument equals cateId. A page whose
     * view is not yet created is skipped until the ViewPager builds it. If several fragments
     * match, the last one scanned wins.
     */
    private static View categoryPage(MaterialLibraryActivity library, int cateId) {
        View[] page = new View[1];
        waitUntil("the category page", () -> {
            for (android.support.v4.app.Fragment f : library.getSupportFragmentManager().getFragments()) {
                if (f instanceof RabbitToolFragment && f.getArguments().getInt("id") == cateId && f.getView() != null) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The buy button of the material row that shows this title. */
    private static TextView buyButton(View root, String title) {
        // The title view's parent is taken as the material row, so the title must be a direct
        // child of the layout that also holds R.id.payTv. The lookup waits for the title to appear
        // first.
        return ((View) awaitText(root, title).getParent()).findViewById(R.id.payTv);
    }

    /** Home, second header tab, the design-materials tab: answers its page. */
    private static View materialsFromHome(MainActivity main) {
        // Each label is awaited before it is tapped, because the tabs and the list are filled
        // asynchronously. 社群运营表格 is a material of the design-materials page, so waiting for it
        // shows that the page's list has loaded.
        tap(awaitText(decor(main), "特产"));
        tap(awaitText(decor(main), "设计素材"));
        awaitText(decor(main), "社群运营表格");
        return decor(main);
    }

    /** A material bought from the home tab stays unpaid until the payment is confirmed, then is fetched. */
    @Test
    public void aDesignMaterialBoughtStaysUnpaidUntilPaidThenIsFetched() {
        // 13800000001 buys 开业海报套装, whose payment popup shows ¥19.9 in tv_jiage.
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(buyButton(materialsFromHome(main), "开业海报套装"));
        // The payment choice is a PopupWindow, found as the latest popup the application shadow
        // recorded.
        waitUntil("the payment choice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("¥19.9", ((TextView) pay.getContentView().findViewById(R.id.tv_jiage)).getText().toString());
        // Tapping pay files an order of kind "tool" on the backend. The payment is not confirmed
        // by anything in this test until markPaid, so pay_status stays 0 and the button still
        // reads 立即购买.
        tap(pay.getContentView().findViewById(R.id.pay));
        JSONObject order = rows("orders").getJSONObject(0);
        assertEquals("tool", order.getString("kind"));

        // A fresh MainActivity loads the list again, so the button text reflects what the backend
        // holds at this point.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("立即购买", buyButton(materialsFromHome(again), "开业海报套装").getText().toString());
        assertEquals(0, order.getIntValue("pay_status"));

        // The payment is marked by the order's order_sn. Other tests pass the numeric order id as
        // a string instead.
        backend.markPaid(order.getString("order_sn"));
        // The order count is taken after the payment, so the final check proves that 获取资料 hands
        // over the material without filing a second order.
        int orders = rows("orders").size();
        MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView fetch = buyButton(materialsFromHome(paid), "开业海报套装");
        assertEquals("获取资料", fetch.getText().toString());
        tap(fetch);
        // The success dialog's title is read from its R.id.title view.
        assertEquals("购买成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        assertEquals(orders, rows("orders").size());
    }

    /** A certified user opens tasks from the management popup, sets one up for a contact and comments on it. */
    @Test
    public void aTaskIsSetUpForAContactListedAsStartedAndTakesAComment() {
        // 13800000002 is certified, so the tv_duty entry opens TaskActivity, whose nextIV opens
        // the add screen.
        signIn("13800000002");
        TaskActivity board = open(TaskActivity.class, next(managementEntry(R.id.tv_duty), TaskActivity.class));
        tap(board.findViewById(R.id.nextIV));
        AddTaskActivity add = open(AddTaskActivity.class, next(board, AddTaskActivity.class));
        // An empty submit checks the fields in order: the content first (请填写任务内容), then the
        // responsible person (请选择负责人).
        tap(add.findViewById(R.id.btn_summit));
        assertEquals("请填写任务内容", toast());
        typeIn(add, R.id.edit_thing, "整理茶园采摘计划");
        tap(add.findViewById(R.id.btn_summit));
        assertEquals("请选择负责人", toast());
        pickContacts(add, R.id.img_add, 1);
        tap(add.findViewById(R.id.btn_summit));
        waitUntil("the answer", add::isFinishing);
        assertEquals("提交成功", toast());

        // A new TaskActivity is opened so that its list loads again and includes the task just
        // stored. The row tapped is the parent of the task's text.
        TaskActivity tasks = open(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
        tap((View) awaitText(decor(tasks), "整理茶园采摘计划").getParent());
        TaskDetailActivity detail = open(TaskDetailActivity.class, next(tasks, TaskDetailActivity.class));
        awaitText(decor(detail), "整理茶园采摘计划");
        assertNotNull(findText(decor(detail), "小兔"));
        assertEquals("未完成", ((TextView) detail.findViewById(R.id.status)).getText().toString());
        tap(detail.findViewById(R.id.img_msg));
        // The comment sheet is a DialogFragment registered under the tag base_bottom_dialog. Its
        // sendEt field sends on the IME send action rather than on a button, so onEditorAction is
        // fired on the field.
        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getView();
        ((EditText) sheet.findViewById(R.id.sendEt)).setText("明天开始");
        ((EditText) sheet.findViewById(R.id.sendEt)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("the comment", () -> "评论成功".equals(toast()));
        // The comment is stored as the first element of the task's comments array.
        assertEquals("明天开始", rows("work_tasks").getJSONObject(0).getJSONArray("comments").getJSONObject(0).getString("content"));
        // The name line beside the shown comment reads 茶农老李, the name under which the signed-in
        // 13800000002 is listed.
        assertEquals("茶农老李", text((View) awaitText(decor(detail), "明天开始").getParent(), R.id.nameTv));
    }

    /** The responsible person finishes a task, which leaves 未完成 and shows under 已完成 for its starter; no one else can finish it. */
    @Test
    public void theResponsiblePersonFinishesATaskAndItsStarterSeesItFinished() {
        // The starter asks the API to finish its own task and gets the refusal message back before
        // any screen is involved. Only the task id, taken from the first stored work_tasks row, is
        // sent.
        signIn("13800000002");
        addTask("修剪茶树", 1);
        Map<String, Object> task = new HashMap<>();
        task.put("id", rows("work_tasks").getJSONObject(0).getIntValue("id"));
        assertEquals("只有任务负责人可以完成任务", fetch(ApiClient.getApi().finishTask(task)).getMsg());

        // The responsible person 13800000001, picked at row 1, opens the task from the 负责未完成 tab.
        switchTo("13800000001");
        TaskActivity mine = open(TaskActivity.class, intent(TaskActivity.class));
        tap(decor(mine), "负责未完成");
        tap((View) awaitText(decor(mine), "修剪茶树").getParent());
        TaskDetailActivity detail = open(TaskDetailActivity.class, next(mine, TaskDetailActivity.class));
        awaitText(decor(detail), "未完成");
        // nextTV finishes the task. Afterwards the status reads 已完成, the finish time is filled in
        // and the action is hidden.
        tap(detail, R.id.nextTV);
        waitUntil("the finished task", () -> "已完成".equals(text(detail, R.id.status)));
        assertFalse(text(detail, R.id.time).isEmpty());
        assertEquals(View.GONE, detail.findViewById(R.id.nextTV).getVisibility());
        // The board opened earlier is checked without reopening it, so its list has to refresh by
        // itself once the task is finished.
        settle();
        assertNull(findText(decor(mine), "修剪茶树"));
        tap(decor(mine), "负责已完成");
        awaitText(decor(mine), "修剪茶树");

        // Back as the starter, the task shows under 发起已完成 and no longer under 发起未完成.
        switchTo("13800000002");
        TaskActivity started = open(TaskActivity.class, intent(TaskActivity.class));
        tap(decor(started), "发起已完成");
        awaitText(decor(started), "修剪茶树");
        tap(decor(started), "发起未完成");
        settle();
        assertNull(findText(decor(started), "修剪茶树"));
    }

    /** After a load-more, coming back to the started tasks lists each task once. */
    @Test
    public void comingBackToTheStartedTasksAfterALoadMoreListsEachTaskOnce() {
        signIn("13800000002");
        // Eleven tasks are created through the API. That is one more than the ten rows filled()
        // waits for, so a second page exists.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> task = new HashMap<>();
            task.put("content", "巡查茶园" + i);
            task.put("receiver", "1");
            fetch(ApiClient.getApi().addTask(task));
        }
        // The ActivityController is kept so that the activity can be paused and resumed later.
        ActivityController<TaskActivity> board = Robolectric.buildActivity(TaskActivity.class, intent(TaskActivity.class)).setup();
        View page = fragment(board.get(), UnFinishFragment.class).getView();
        RecyclerView list = filled(page, R.id.recycle, 10);
        settle();
        // autoLoadMore returns true when it starts a load. The wait then expects more than ten
        // items, which means the second page has arrived.
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.hotSRl)).autoLoadMore());
        waitUntil("page 2", () -> list.getAdapter().getItemCount() > 10);
        settle();
        // Pausing and resuming triggers the list's load on resume. HashSet.add returns false for
        // an id already seen, so the assertion names the first task that is listed twice after
        // that load.
        board.pause().resume();
        settle();
        Set<Integer> ids = new HashSet<>();
        for (TaskListBean.DataBean t : ((TaskFinishAdapter) list.getAdapter()).getDatas()) {
            assertTrue("listed twice: " + t.getContent(), ids.add(t.getId()));
        }
    }

    /**
     * This is the certification prompt's text. Finding it in the latest dialog shows that an
     * uncertified user was stopped.
     */
    private static final String PROVE = "为了更好地为您提供企业服务，请您认证公司信息及姓名";

    /** Tasks ask a guest to log in and an uncertified user to certify, also from a task reminder. */
    @Test
    public void tasksNeedALoginAndACertifiedCompanyAlsoFromAReminder() {
        // As a guest, the tv_duty entry starts LoginActivity.
        next(managementEntry(R.id.tv_duty), LoginActivity.class);
        signIn("13800000002");
        // The task goes to row 0, 13800000003, so that user receives a reminder.
        addTask("核对春茶库存", 0);

        // 13800000003 is signed in but not certified. The entry starts no activity and shows the
        // prompt instead.
        switchTo("13800000003");
        MainActivity main = managementEntry(R.id.tv_duty);
        assertNull(next(main));
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PROVE));
        TaskMessageActivity reminders = open(TaskMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskMessageActivity.class));
        RecyclerView list = reminders.findViewById(R.id.messageRV);
        // The wait needs both one adapter item and one laid-out child, so that getChildAt(0)
        // exists when it is read.
        waitUntil("the reminder", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(text(list.getChildAt(0), R.id.contentTv).endsWith("核对春茶库存"));
        // Resetting the dialog record makes sure the prompt found next was opened by the reminder
        // tap, not left over from the management entry.
        ShadowDialog.reset();
        tap(list.getChildAt(0).findViewById(R.id.contentLl));
        assertNull(next(reminders));
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PROVE));
    }

    /** A visit record needs what the visit was about, then goes with the people visited to the chosen receiver. */
    @Test
    public void aVisitRecordNeedsItsMatterAndGoesToTheChosenReceiver() {
        signIn("13800000002");
        // tv_writeLog opens WorkUpdateActivity, and its line_looked row opens DutyActivity, the
        // visit form.
        WorkUpdateActivity work = open(WorkUpdateActivity.class, next(managementEntry(R.id.tv_writeLog), WorkUpdateActivity.class));
        tap(work.findViewById(R.id.line_looked));
        DutyActivity duty = open(DutyActivity.class, work);
        // An empty submit stops at the missing matter with 请填写随访事项.
        tap(duty.findViewById(R.id.btn_summit));
        assertEquals("请填写随访事项", toast());
        typeIn(duty, R.id.edit_thing, "回访茶园客户");
        // img_addlook picks the people visited (row 1, stored as 小兔), and img_add picks the
        // receiver (row 0, stored in to_mobiles as 13800000003).
        pickContacts(duty, R.id.img_addlook, 1);
        pickContacts(duty, R.id.img_add, 0);
        tap(duty.findViewById(R.id.btn_summit));
        waitUntil("the answer", duty::isFinishing);
        assertEquals("提交成功", toast());
        JSONObject visit = rows("visits").getJSONObject(0);
        assertEquals("回访茶园客户", visit.getString("thing"));
        assertEquals("小兔", visit.getJSONArray("visit").getString(0));
        assertEquals("13800000003", visit.getJSONArray("to_mobiles").getString(0));

        switchTo("13800000003");
        LookLogActivity look = open(LookLogActivity.class, intent(LookLogActivity.class));
        ((ViewPager) look.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The receiver finds the record on LookLogActivity's second page. The main looper is idled
        // after the page change so that the page can build and load.
        shadowOf(Looper.getMainLooper()).idle();
        awaitText(decor(look), "回访茶园客户");
    }

    /** Messages: the 任务 line shows the latest task notice; an order notice among the tasks opens the order its data names. */
    @Test
    public void theTaskLineShowsTheLatestTaskNoticeAndAnOrderNoticeOpensItsOrder() {
        signIn("13800000001");
        Map<String, Object> goods = new HashMap<>();
        goods.put("module_type", 1);
        goods.put("goods_id", 1);
        goods.put("number", 1);
        // An order of goods 1 is created and paid for 13800000001, and markPaid gets the numeric
        // id as a string. The payment files the notice that is read next.
        int id = fetch(ApiClient.getApi().shopCreateOrder(goods)).getData().getOrder_id();
        backend.markPaid(String.valueOf(id));
        JSONObject paid = rows("notices").getJSONObject(0).fluentPut("type", 6); // filed with the task notices
        switchTo("13800000002");
        // 13800000002 assigns a task to row 1, 13800000001, which creates the latest task notice.
        addTask("盘点茶园农具", 1);

        switchTo("13800000001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The 任务 line ends with this task's text. That shows the latest task notice is shown
        // there, not the order notice filed earlier.
        waitUntil("the task line", () -> text(messages, R.id.task_content).endsWith("给你安排了任务：盘点茶园农具"));
        tap(messages, R.id.taskRl);
        TaskMessageActivity tasks = open(TaskMessageActivity.class, messages);
        // The order notice is found by its content and its row is tapped. The OrderDetailsActivity
        // it starts must carry that order's id in its "id" extra.
        tap((View) awaitText(decor(tasks), paid.getString("content")).getParent());
        assertEquals(id, next(tasks, OrderDetailsActivity.class).getIntExtra("id", 0));
    }

    /** The address book lists the user's contacts; a contact needs a name, is added, then removed. */
    @Test
    public void addressBookAddsAContactWithANameAndRemovesIt() {
        signIn("13800000002");
        MyBookActivity book = open(MyBookActivity.class, next(managementEntry(R.id.tv_phonebook), MyBookActivity.class));
        // The book first lists the contacts 小兔 and 茶农老李.
        awaitText(decor(book), "小兔");
        assertNotNull(findText(decor(book), "茶农老李"));
        tap(book.findViewById(R.id.nextIV));
        // The intent is kept because receiveResult needs the request that started the add screen.
        Intent toAdd = next(book, addPersonActivity.class);
        addPersonActivity add = open(addPersonActivity.class, toAdd);
        tap(add.findViewById(R.id.btn_summit));
        // Submitting without a name stops at 请输入姓名.
        assertEquals("请输入姓名", toast());
        typeIn(add, R.id.edit_name, "老王");
        typeIn(add, R.id.edit_phone, "13900000009");
        tap(add.findViewById(R.id.btn_summit));
        waitUntil("the answer", add::isFinishing);
        assertEquals("添加成功", toast());

        // Result code 6 is delivered to the book for that request, and the book then shows the new
        // contact 老王.
        shadowOf(book).receiveResult(toAdd, 6, null);
        // The row is the name view's grandparent, the layout that also holds delBtn.
        View row = (View) awaitText(decor(book), "老王").getParent().getParent();
        tap(row.findViewById(R.id.delBtn));
        waitUntil("the removal", () -> "删除成功".equals(toast()));
        assertNull(findText(decor(book), "老王"));
        // After the removal, the backend holds two receiver rows.
        assertEquals(2, rows("receivers").size());
    }

    /** The address book's contacts of the group chosen in its 全部 popup. */
    private static void showGroup(MyBookActivity book, String group) {
        // R.id.text opens the group popup, and the group label is tapped inside the popup's
        // content view. settle then lets the filtered list come back before callers check it.
        tap(book, R.id.text);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), group);
        settle();
    }

    /** A contact added to a group is listed under that group and not under another. */
    @Test
    public void aContactAddedToAGroupIsListedUnderThatGroupOnly() {
        signIn("13800000002");
        MyBookActivity book = open(MyBookActivity.class, next(managementEntry(R.id.tv_phonebook), MyBookActivity.class));
        awaitText(decor(book), "小兔");
        tap(book.findViewById(R.id.nextIV));
        Intent toAdd = next(book, addPersonActivity.class);
        addPersonActivity add = open(addPersonActivity.class, toAdd);
        typeIn(add, R.id.edit_name, "老赵");
        typeIn(add, R.id.edit_phone, "13900000008");
        // settle lets the add screen finish loading before edit_type is tapped.
        settle();
        tap(add.findViewById(R.id.edit_type));
        // edit_type opens a list dialog of groups. Row 1 is 客户, as the field then shows.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        assertEquals("客户", ((EditText) add.findViewById(R.id.edit_type)).getText().toString());
        tap(add.findViewById(R.id.btn_summit));
        waitUntil("the answer", add::isFinishing);

        shadowOf(book).receiveResult(toAdd, 6, null);
        awaitText(decor(book), "老赵");
        // The new contact is absent under 同事. Under 客户 it shows while 小兔 does not, so picking a
        // group hides the contacts of other groups.
        showGroup(book, "同事");
        assertNull(findText(decor(book), "老赵"));
        showGroup(book, "客户");
        View row = (View) awaitText(decor(book), "老赵").getParent().getParent();
        assertNull(findText(decor(book), "小兔"));
        // The contact is removed again through its delete button.
        tap(row.findViewById(R.id.delBtn));
        waitUntil("the removal", () -> "删除成功".equals(toast()));
    }

    /** 全部 in the popup lists every contact again after a group was picked. */
    @Test
    public void allInTheAddressBookPopupListsEveryContactAgain() {
        signIn("13800000002");
        MyBookActivity book = open(MyBookActivity.class, next(managementEntry(R.id.tv_phonebook), MyBookActivity.class));
        awaitText(decor(book), "小兔");
        // After 客户 hides 小兔, choosing 全部 must bring back both 小兔 and 兔宝.
        showGroup(book, "客户");
        assertNull(findText(decor(book), "小兔"));
        showGroup(book, "全部");
        assertNotNull(findText(decor(book), "小兔"));
        assertNotNull(findText(decor(book), "兔宝"));
    }

    /** The material library pages its categories, each with its own materials; buying asks a guest to log in. */
    @Test
    public void materialLibraryPagesItsCategoriesAndAGuestMustLogInToBuy() {
        // This test runs as a guest, with no signIn.
        MaterialLibraryActivity library = open(MaterialLibraryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MaterialLibraryActivity.class));
        // Category 1's page lists 开业海报套装 but not 社群运营表格. Tapping the 营销工具 tab moves the pager to
        // item 1, which holds category 2.
        awaitText(categoryPage(library, 1), "开业海报套装");
        assertNull(findText(categoryPage(library, 1), "社群运营表格"));
        tap(findText(decor(library), "营销工具"));
        assertEquals(1, ((ViewPager) library.findViewById(R.id.vp_content)).getCurrentItem());
        View tools = categoryPage(library, 2);
        awaitText(tools, "社群运营表格");
        assertNull(findText(tools, "开业海报套装"));
        // The order count taken before the tap proves that a guest's buy files no order and leads
        // to LoginActivity.
        int orders = rows("orders").size();
        tap(buyButton(tools, "社群运营表格"));
        next(library, LoginActivity.class);
        assertEquals(orders, rows("orders").size());
    }

    /** A pull-to-refresh, then a load-more, each ended once its page is back. */
    private static void refreshAndLoadMore(SmartRefreshLayout refresh) {
        // settle before each step lets the previous load end. autoRefresh and autoLoadMore report
        // whether they started. The isRefreshing and isLoading checks fail if the screen leaves
        // the refresh or load state running after its page is back.
        settle();
        assertTrue(refresh.autoRefresh());
        settle();
        assertFalse(refresh.isRefreshing());
        assertTrue(refresh.autoLoadMore());
        settle();
        assertFalse(refresh.isLoading());
    }

    /** The latest news ends a pull-to-refresh and a load-more once their pages are back. */
    @Test
    public void theLatestNewsEndsARefreshAndALoadMoreOnceTheirPagesAreBack() {
        SeenHeardActivity news = open(SeenHeardActivity.class, intent(SeenHeardActivity.class));
        // The news screen's refreshLayout is checked without signing in.
        refreshAndLoadMore(news.findViewById(R.id.refreshLayout));
    }

    /** The tasks finished in the signed-in user's charge end a pull-to-refresh and a load-more once their pages are back. */
    @Test
    public void theFinishedTasksInChargeEndARefreshAndALoadMoreOnceTheirPagesAreBack() {
        signIn("13800000001");
        TaskActivity board = open(TaskActivity.class, intent(TaskActivity.class));
        // FinishDOFragment's hotSRl is the layout checked, on a board opened by intent for
        // 13800000001.
        refreshAndLoadMore(fragment(board, FinishDOFragment.class).getView().findViewById(R.id.hotSRl));
    }

    /** The unfinished tasks in the signed-in user's charge end a pull-to-refresh and a load-more once their pages are back. */
    @Test
    public void theUnfinishedTasksInChargeEndARefreshAndALoadMoreOnceTheirPagesAreBack() {
        signIn("13800000001");
        TaskActivity board = open(TaskActivity.class, intent(TaskActivity.class));
        // The same checks are run on UnFinishDOFragment's hotSRl.
        refreshAndLoadMore(fragment(board, UnFinishDOFragment.class).getView().findViewById(R.id.hotSRl));
    }

    /** New shops of a city without any show the empty page, whose contact button offers to call the service line (a phone's height). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void newShopsOfACityWithoutAnyOfferToCallTheServiceLine() {
        Robolectric.buildActivity(SplashActivity.class).setup(); // the start loads the base settings the screens read
        waitUntil("the base settings", () -> com.norlabex.rabbit.network.Session.getSession().getBaseConfig() != null);
        NewShopActivity shops = open(NewShopActivity.class, intent(NewShopActivity.class));
        waitForText(shops, "上海市"); // the cities of the banner
        tap(shops.getWindow().getDecorView(), "上海市");
        // Tapping 上海市 loads a city without new shops, so emptyRl becomes visible.
        waitShown("the empty page", () -> shops.findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
        tap(shops, R.id.btn_contact);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The contact button opens an AlertDialog whose message quotes the service number from the
        // base settings.
        assertEquals("拨打这个号码400-000-0000？", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    /** A new task's end date picked and its time then cancelled leaves the end time the label shows, as it is sent. */
    @Test
    public void anEndDateWhoseTimeIsCancelledLeavesTheEndTimeTheLabelShows() {
        signIn("13800000002");
        AddTaskActivity add = open(AddTaskActivity.class, intent(AddTaskActivity.class));
        typeIn(add, R.id.edit_thing, "采摘秋茶");
        // The label's initial end time is kept, to be compared with the label and with the stored
        // task.
        String shown = ((TextView) add.findViewById(R.id.time)).getText().toString();
        tap(add.findViewById(R.id.rela));
        // Tapping rela opens a DatePickerDialog. updateDate takes a zero-based month, so 0 is the
        // first month.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 0, 15);
        tap(date.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the date opens the time dialog. Cancelling it must leave both the label and
        // the end_time that is sent at their initial value.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE)); // the time: cancelled
        assertEquals(shown, ((TextView) add.findViewById(R.id.time)).getText().toString());
        pickContacts(add, R.id.img_add, 1);
        tap(add.findViewById(R.id.btn_summit));
        waitUntil("the answer", add::isFinishing);
        assertEquals(shown, rows("work_tasks").getJSONObject(0).getString("end_time"));
    }

    /** Each unfinished task list turns load-more off once a later page comes back empty. */
    @Test
    public void theUnfinishedTaskListsStopLoadingMoreAfterAnEmptyPage() {
        signIn("13800000001");
        TaskActivity board = open(TaskActivity.class, intent(TaskActivity.class));
        // The three unfinished lists are checked in turn. The first autoLoadMore starts a load
        // whose page comes back empty, and after that a second autoLoadMore must return false
        // because load-more has been turned off. The class name labels the list that failed.
        for (Class<? extends Fragment> list : Arrays.asList(UnFinishFragment.class, UnFinishDOFragment.class, UnFinishReplFragment.class)) {
            SmartRefreshLayout more = fragment(board, list).getView().findViewById(R.id.hotSRl);
            settle();
            assertTrue(more.autoLoadMore());
            settle();
            assertFalse(list.getSimpleName(), more.autoLoadMore());
        }
    }
}
