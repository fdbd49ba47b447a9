/*
 * Drives the service, demand, job, order and coupon screens under Robolectric against the backend
 * that BackendTest runs, then checks both what the screens show and the rows the store holds. Each
 * test signs in (or stays a guest), opens activities from intents or from the intent the previous
 * screen started, and waits for asynchronous loads with polling helpers before asserting on
 * toasts, dialogs, popups and rows. Tests often edit store rows directly (status, amount, title)
 * to put an order into a given state before its screen opens. Private helpers call the API or the
 * UI to prepare demands, orders, coupons and provider lists, so a test can start from that state.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import com.alibaba.fastjson.JSON;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.SearchProviderFragment;
import com.norlabex.rabbit.ui.fragment.SearchServiceFragment;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the generated flat layouts leave room for the lists. */
@Config(qualifiers = "w360dp")
public class ServiceJobsTest extends BackendTest {

    /** Starts the app as a user does (SplashActivity), which loads the base settings the screens read. */
    private static void launch() {
        // setup() takes the splash screen through create, start and resume. The settings it asks
        // for arrive later, so the wait that follows is what makes them readable to the screens
        // opened afterwards.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The condition reads the Session singleton rather than the splash activity, so the wait
        // ends as soon as any base config has been stored.
        waitUntil("the base settings", () -> Session.getSession().getBaseConfig() != null);
    }

    /** A keyword finds services and providers; only an assured provider's page opens. */
    @Test
    public void searchFindsServicesAndProvidersAndOnlyAnAssuredProviderOpens() {
        // The screen is built straight to the resumed state. The search box is then driven through
        // onEditorAction with IME_ACTION_SEARCH, the same path a keyboard's search key takes.
        ServiceSearchActivity search = Robolectric.buildActivity(ServiceSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.titleSearchET);
        // With the box still empty, the search key only raises the 请输入筛选内容 toast that is read
        // next.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入筛选内容", toast());

        // The keyword 财税 is expected to match one service and two providers in the store. The two
        // counts below pin those numbers.
        box.setText("财税");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // filled is given the fragment's root view, the list id and the expected row count, and
        // returns the list so its adapter can be checked.
        RecyclerView services = filled(fragment(search, SearchServiceFragment.class).getView(), R.id.serviceRlv, 1);
        assertEquals(1, services.getAdapter().getItemCount());
        // the providers are the pager's second page: a user turns to it with its 商家 tab
        android.support.v4.view.ViewPager pages = search.findViewById(R.id.viewpager);
        // Passing false switches pages without a smooth scroll, so the provider fragment's view is
        // current at once.
        pages.setCurrentItem(1, false);
        RecyclerView providers = filled(fragment(search, SearchProviderFragment.class).getView(), R.id.providerRlv, 2);
        assertEquals(2, providers.getAdapter().getItemCount());

        // The second provider row is not assured. Its tap shows a OneBtnFatDialog instead of
        // starting an activity, and next(search) returning null confirms that nothing was started.
        tap(providers.getChildAt(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OneBtnFatDialog);
        assertNull(next(search));
        // The first row is the assured provider, so its tap starts ProviderDetailActivity, and
        // next checks the class of the started intent.
        tap(providers.getChildAt(0));
        next(search, ProviderDetailActivity.class);
        // Back on the services page, frame() lets the switch take effect before the services list
        // captured earlier is tapped.
        pages.setCurrentItem(0, false);
        frame();
        tap(services.getChildAt(0));
        next(search, ServiceDetailsActivity1.class);
    }

    /** A service's page; buying and collecting need a login; collect, then order it (stays unpaid). */
    @Test
    public void serviceDetailCollectsAndOrdersOnlyWhenSignedInAndTheOrderStaysUnpaid() {
        // Service id 1 is the one whose description reads 财税服务套餐. The same intent is reused after
        // sign-in so that both visits show that service.
        Intent intent = intent(ServiceDetailsActivity1.class).putExtra("id", 1);
        // No one is signed in yet, so buying and collecting (shouIv) both lead to LoginActivity
        // instead of acting.
        ServiceDetailsActivity1 guest = open(ServiceDetailsActivity1.class, intent);
        waitUntil("the service", () -> text(guest, R.id.descTv).equals("财税服务套餐"));
        tap(guest.findViewById(R.id.buyBtn));
        assertEquals("请登录后进行操作", toast());
        next(guest, LoginActivity.class);
        tap(guest.findViewById(R.id.shouIv));
        next(guest, LoginActivity.class);

        // After sign-in the page is opened again with the same intent instead of reusing the guest
        // page.
        signIn("13800000001");
        ServiceDetailsActivity1 detail = open(ServiceDetailsActivity1.class, intent);
        waitUntil("the service", () -> text(detail, R.id.descTv).equals("财税服务套餐"));
        tap(detail.findViewById(R.id.shouIv));
        // Collecting shows shouedIv in place of shouIv. Waiting for its visibility means the
        // request has answered before the toast is read.
        waitUntil("collected", () -> detail.findViewById(R.id.shouedIv).getVisibility() == View.VISIBLE);
        assertEquals("收藏成功", toast());
        // On this priced service, buying starts PublishDemandActivity with the ServiceDetailInfo
        // under servicedetail, whose id must be the 1 requested.
        tap(detail.findViewById(R.id.buyBtn));
        assertEquals(1, ((com.norlabex.rabbit.model.ServiceDetailInfo) next(detail, PublishDemandActivity.class)
                .getSerializableExtra("servicedetail")).getId());

        // The confirm screen is started through its static starter from the detail page. open(…,
        // detail) then takes up the intent that detail started.
        ServiceOrderConfirmActivity.startServiceOrderConfirmActivity(detail, null, "2", "1", null);
        ServiceOrderConfirmActivity confirm = open(ServiceOrderConfirmActivity.class, detail);
        // The total reaching ¥1000.00 shows the order data has loaded, so tapping tv_zhifu acts on
        // a filled form.
        waitUntil("the price", () -> text(confirm, R.id.tv_total_price).equals("¥1000.00"));
        // tv_zhifu first stores the order and then adds the pay-choice fragment. The two separate
        // waits that follow check both steps.
        tap(confirm.findViewById(R.id.tv_zhifu));
        waitUntil("the order", () -> rows("orders").size() > 0);
        waitUntil("the pay choice", () -> confirm.getSupportFragmentManager().getFragments().size() > 0);
        tap(fragment(confirm, com.norlabex.rabbit.views.ChoosePayDialog.class).getView().findViewById(R.id.WxPayTv));
        // Idling the main looper for a second runs the delayed work queued after the WeChat
        // choice, so the store row is read in its settled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.alibaba.fastjson.JSONObject order = rows("orders").getJSONObject(0);
        assertEquals("service", order.getString("kind"));
        assertEquals("1000.00", order.getString("amount"));
        // A status_code of 1, with the confirm screen still open, shows that choosing WeChat pay
        // has not completed the payment here.
        assertEquals(1, order.getIntValue("status_code"));
        assertTrue(!confirm.isFinishing());
    }

    /** Publishing a demand needs a login and a name; the demand reaches the store with its type. */
    @Test
    public void publishDemandNeedsLoginAndANameThenStoresTheDemand() {
        // One intent is shared by the guest launch and the signed-in launch.
        Intent start = intent(PublishDemandActivity.class);
        // As a guest, the page finishes itself during setup and starts LoginActivity, which the
        // two checks that follow confirm.
        PublishDemandActivity guest = open(PublishDemandActivity.class, start);
        assertTrue(guest.isFinishing());
        next(guest, LoginActivity.class);

        signIn("13800000002");
        PublishDemandActivity publish = open(PublishDemandActivity.class, start);
        // Publishing with no name only gives the 请输入需求名称 toast.
        tap(publish.findViewById(R.id.publishBtn));
        assertEquals("请输入需求名称", toast());
        // The type list loads asynchronously. Each poll taps the type row again until a tap yields
        // an AlertDialog, so an early tap made before the types arrive does no harm.
        waitUntil("the demand types", () -> {
            tap(publish.findViewById(R.id.demand_type_rl));
            return ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog;
        });
        android.app.AlertDialog types = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is 企业服务. That choice is what must reach the store as cate_id "1".
        shadowOf(types.getListView()).performItemClick(0);
        assertEquals("企业服务", text(publish, R.id.demand_type_tv));
        ((EditText) publish.findViewById(R.id.reqNameEt)).setText("找人做商标注册");
        ((EditText) publish.findViewById(R.id.demand_budget_et)).setText("2000");
        tap(publish.findViewById(R.id.publishBtn));
        // The page finishes only after the publish answer, so isFinishing serves as the wait. The
        // 发布成功 toast is already shown by then.
        waitUntil("the answer", publish::isFinishing);
        assertEquals("发布成功", toast());
        // Index 0 is read as the demand just published, the same way publishDemand reads the
        // newest row.
        com.alibaba.fastjson.JSONObject demand = rows("demands").getJSONObject(0);
        assertEquals("找人做商标注册", demand.getString("title"));
        // The demand is tied to the signed-in user. The uid asserted here is the store's id for
        // the 13800000002 sign-in.
        assertEquals("10002", demand.getString("uid"));
        assertEquals("1", demand.getString("cate_id"));
        assertEquals("2000", demand.getString("amount"));
    }

    /**
     * Opens a demand's detail page from a Requirement that carries only its id, and returns once
     * the name has loaded. The wait expects 寻找年度代账服务, so it finishes only for the demand with that
     * name, which is id 1 for both callers.
     */
    private static DemandDetailActivity demandDetail(int id) {
        // Only the id is set, so the page must fetch everything else itself. That is why the wait
        // on nameTv follows.
        com.norlabex.rabbit.model.Requirement requirement = new com.norlabex.rabbit.model.Requirement();
        requirement.setId(id);
        Intent intent = intent(DemandDetailActivity.class)
                .putExtra("requirement", requirement);
        DemandDetailActivity detail = open(DemandDetailActivity.class, intent);
        waitUntil("the demand", () -> text(detail, R.id.nameTv).equals("寻找年度代账服务"));
        return detail;
    }

    /** Grabbing a demand needs the demand right (else the fee page); a provider with it grabs it once. */
    @Test
    public void grabbingADemandNeedsTheDemandRightElseOpensTheFeePage() {
        // launch runs first so the base settings are in Session before the demand pages open.
        launch();
        signIn("13800000003");
        DemandDetailActivity noRight = demandDetail(1);
        // This user lacks the demand right, so the button still offers 我要接单. A tap leads to a
        // dialog whose confirm opens the fee page.
        assertEquals("我要接单", text(noRight, R.id.zhifuTv));
        tap(noRight.findViewById(R.id.zhifuTv));
        // Confirming opens HotRequirementWebViewActivity, and the demand's status stays at 1,
        // which shows nothing was grabbed.
        tapDialog(R.id.confirmBtn);
        next(noRight, HotRequirementWebViewActivity.class);
        assertEquals(1, demand(1).getIntValue("status"));

        // The same demand is opened again as 13800000002, whose dialog offers btn_look and grabs
        // the demand.
        switchTo("13800000002");
        DemandDetailActivity provider = demandDetail(1);
        tap(provider.findViewById(R.id.zhifuTv));
        tapDialog(R.id.btn_look);
        // Once grabbed, the button reads 已被接单. A second tap only shows a OneBtnFatDialog, so the
        // demand cannot be grabbed twice.
        waitUntil("the grab", () -> "已被接单".equals(text(provider, R.id.zhifuTv)));
        assertEquals("接单成功", toast());
        tap(provider.findViewById(R.id.zhifuTv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OneBtnFatDialog);
    }

    /** The provider finishes a grabbed demand from his list; the owner cancels an open one from his. */
    @Test
    public void grabbedDemandIsFinishedFromMyGrabbedListAndTheOwnerCancelsAnOpenOne() {
        // Both demands are published by the owner, 13800000003. One gets grabbed and the other
        // stays open to be cancelled.
        signIn("13800000003");
        int grabbed = publishDemand("网站开发");
        int open = publishDemand("logo设计");
        switchTo("13800000002");
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put("id", grabbed);
        // subscribe() with no handlers only fires the request. The wait then polls the store until
        // the demand's status becomes 3, the grabbed state here.
        ApiClient.getApi().demandgrab(map).subscribe();
        waitUntil("the grab", () -> demand(grabbed).getIntValue("status") == 3);

        // TYPE_YIQIANG_REQU makes the list show the demands the signed-in provider has grabbed.
        MineReuirementActivity mine = open(MineReuirementActivity.class,
                intent(MineReuirementActivity.class).putExtra("type", MineReuirementActivity.TYPE_YIQIANG_REQU));
        RecyclerView grabbedList = mine.findViewById(R.id.requirementRlv);
        waitShown("the grabbed demand", () -> findText(grabbedList, "网站开发") != null);
        // findText returns the view that shows the title. Its parent is the row holding the
        // jiedanTv action button.
        View row = (View) findText(grabbedList, "网站开发").getParent();
        assertEquals("完成服务", text(row, R.id.jiedanTv));
        tap(row.findViewById(R.id.jiedanTv));
        tapDialog(R.id.confirmBtn);
        // The toast marks the answer. Status 7 afterwards is the finished state in the store.
        waitUntil("the answer", () -> "操作成功".equals(toast()));
        assertEquals(7, demand(grabbed).getIntValue("status"));

        switchTo("13800000003");
        MineReuirementActivity own = open(MineReuirementActivity.class,
                intent(MineReuirementActivity.class).putExtra("type", MineReuirementActivity.TYPE_MINE_REQU));
        // The owner's own list holds both published demands, so filled waits for two rows.
        RecyclerView mineList = filled(own.getWindow().getDecorView(), R.id.requirementRlv, 2);
        assertEquals(2, mineList.getAdapter().getItemCount());
        View openRow = (View) findText(mineList, "logo设计").getParent();
        assertEquals("取消需求", text(openRow, R.id.jiedanTv));
        tap(openRow.findViewById(R.id.jiedanTv));
        tapDialog(R.id.confirmBtn);
        waitUntil("the answer", () -> "取消成功".equals(toast()));
        // Cancelling the open demand sets its status to 2. The grabbed one is left alone.
        assertEquals(2, demand(open).getIntValue("status"));
    }

    /** Messages: a grabbed demand tells its owner on the 任务 line, and the notice opens the demand. */
    @Test
    public void aGrabbedDemandTellsItsOwnerOnTheTaskLine() {
        signIn("13800000003");
        int id = publishDemand("茶园土壤检测");
        switchTo("13800000002");
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put("id", id);
        // fetch is used instead of subscribe because the grab must have answered before switching
        // back to the owner, or the notice might not exist yet.
        fetch(ApiClient.getApi().demandgrab(map));

        switchTo("13800000003");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The task line joins the grabber's name with the demand title. It is compared as one
        // string.
        waitUntil("the task line", () -> "茶农老李承接了你的需求：茶园土壤检测".equals(text(messages, R.id.task_content)));
        // The taskRl tap starts TaskMessageActivity, which open picks up from the messages
        // activity.
        tap(messages, R.id.taskRl);
        TaskMessageActivity tasks = open(TaskMessageActivity.class, messages);
        // The notice's row is the parent of its text. Tapping it must open DemandDetailActivity
        // with a Requirement whose id is the grabbed demand's.
        tap((View) waitForText(tasks, "茶农老李承接了你的需求：茶园土壤检测").getParent());
        assertEquals(id, ((com.norlabex.rabbit.model.Requirement) next(tasks, DemandDetailActivity.class)
                .getSerializableExtra("requirement")).getId());
    }

    /** Publishes a demand as PublishDemandActivity sends it; answers its id in the store. */
    private static int publishDemand(String title) {
        // Only title and mobile are sent, and the mobile is always 13800000003 whoever is signed
        // in. The store still ties the demand to the session user.
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put("title", title);
        map.put("mobile", "13800000003");
        fetch(ApiClient.getApi().publishDemandData(map));
        // Row 0 is taken as the demand just created, so this relies on the store listing the
        // newest first.
        return rows("demands").getJSONObject(0).getIntValue("id");
    }

    /**
     * Scans every demand row for the id and returns the store's own JSONObject. Each call rescans,
     * so it sees the status after any later change.
     */
    private static com.alibaba.fastjson.JSONObject demand(int id) {
        for (Object o : rows("demands")) {
            if (((com.alibaba.fastjson.JSONObject) o).getIntValue("id") == id) {
                return (com.alibaba.fastjson.JSONObject) o;
            }
        }
        // A missing id fails the test with the id in the message rather than returning null.
        throw new AssertionError("no demand " + id);
    }

    /** A job is applied for once, after the dialog's own checks; the second time the page says so. */
    @Test
    public void applyingForAJobChecksTheFormAndWorksOnce() {
        signIn("13800000001");
        Intent intent = intent(JobDetailActivity.class).putExtra("id", 1);
        JobDetailActivity job = open(JobDetailActivity.class, intent);
        waitUntil("the job", () -> "电商运营".equals(text(job, R.id.title)));
        assertEquals("申请职位", text(job, R.id.inviteJob));
        tap(job.findViewById(R.id.inviteJob));
        // The latest dialog is the apply form that the inviteJob tap just showed.
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.nameEt)).setText("小兔");
        ((EditText) form.findViewById(R.id.mobileEt)).setText("12345678901");
        tap(form.findViewById(R.id.confirmBtn));
        assertEquals("请输入正确的手机号", toast());
        ((EditText) form.findViewById(R.id.mobileEt)).setText("13800000001");
        tap(form.findViewById(R.id.confirmBtn));
        assertEquals("请选择性别", toast());
        tap(form.findViewById(R.id.sex_man));
        tap(form.findViewById(R.id.confirmBtn));
        // Success turns the button into 已申请. The store row holds the phone number from the form,
        // not the name.
        waitUntil("the answer", () -> "已申请".equals(text(job, R.id.inviteJob)));
        assertEquals("申请成功", toast());
        assertEquals("13800000001", rows("job_applies").getJSONObject(0).getString("phone"));

        JobDetailActivity again = open(JobDetailActivity.class, intent);
        waitUntil("the job", () -> "已申请".equals(text(again, R.id.inviteJob)));
        // performClick returns false when no click listener ran, so a reopened page with 已申请 no
        // longer offers to apply.
        assertTrue(!again.findViewById(R.id.inviteJob).performClick());
    }

    /** Orders a service as ServiceOrderConfirmActivity sends it; answers the order's id in the store. */
    private static int orderService(int serviceId) {
        // Sends service_id, num 1 and the fixed mobile 13800000001, even when another user is
        // signed in. It returns the id of row 0, the newest order.
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put("service_id", serviceId);
        map.put("num", 1);
        map.put("mobile", "13800000001");
        fetch(ApiClient.getApi().createServiceOrder(map));
        return rows("orders").getJSONObject(0).getIntValue("id");
    }

    /** Mine's 待付款 service-order row lists the user's service orders, not the goods orders. */
    @Test
    public void serviceOrdersFromMineListTheUsersServiceOrder() {
        signIn("13800000001");
        orderService(1);
        // fromMine gives the intent that Mine's unpayProLl row starts, so the list opens as it
        // would from that screen.
        MyOrderListActivity list = open(MyOrderListActivity.class, fromMine(R.id.unpayProLl));
        View row = orderRow(list, "财税服务套餐");
        assertEquals("北京智企财税", text(row, R.id.nameTv));
        // One unit of service 1 shows as ¥500.00. A fresh order's status reads 需求审核中.
        assertEquals("¥500.00", text(row, R.id.moneyTv));
        assertEquals("需求审核中", text(row, R.id.statusTV));
    }

    /** The list row that shows this text (a title sits in a frame with its 拼购 label, inside the row). */
    private static View orderRow(Activity list, String text) {
        // waitForText waits for the text anywhere in the activity. rowOf then climbs to the list
        // row, because the title sits one frame deeper.
        return rowOf(waitForText(list, text));
    }

    /** An order deleted from the list after a load-more leaves the list, which starts again at page 1. */
    @Test
    public void anOrderDeletedAfterALoadMoreLeavesTheList() {
        signIn("13800000057"); // a new user: the list holds only the orders made here
        // Eleven orders make one more than a first page, so a load-more is needed to list them
        // all.
        for (int i = 0; i < 11; i++) {
            orderService(1);
        }
        for (int i = 0; i < 11; i++) { // newest first, as listed; done (交易成功), so each row offers 删除订单
            // Status 7 makes each order done, so its oneBtn offers 删除订单. The titles number the
            // orders from the newest, 服务订单1, downwards.
            rows("orders").getJSONObject(i).put("status", 7);
            rows("orders").getJSONObject(i).put("title", "服务订单" + (i + 1));
        }
        MyOrderListActivity list = open(MyOrderListActivity.class, fromMine(R.id.ProOrderll));
        // The row's parent is the RecyclerView, and that view's parent is the SmartRefreshLayout
        // whose autoLoadMore starts page 2.
        RecyclerView orders = (RecyclerView) orderRow(list, "服务订单1").getParent();
        assertTrue(((SmartRefreshLayout) orders.getParent()).autoLoadMore());
        // Ten rows from page 1 plus one from page 2 make the 11 waited for.
        waitUntil("page 2", () -> orders.getAdapter().getItemCount() == 11);
        tap(orderRow(list, "服务订单1").findViewById(R.id.oneBtn));
        // android.R.id.button1 is the positive button of the confirm AlertDialog.
        tapDialog(android.R.id.button1);
        waitUntil("the deletion", () -> "订单已删除".equals(toast()));
        // settle lets the reload that follows the deletion finish before counting. 11 orders less
        // the deleted one leave 10, which is one full first page.
        settle();
        assertEquals(10, orders.getAdapter().getItemCount());
        assertNull(findText(list.getWindow().getDecorView(), "服务订单1"));
    }

    /** Paying a second order from the list closes the first order's popup, whose pay button would pay the second. */
    @Test
    public void payingASecondOrderFromTheListClosesTheFirstOrdersPopup() {
        signIn("13800000058"); // a new user: the list holds only the orders made here
        orderService(1);
        orderService(1);
        // Status 3 leaves both orders awaiting payment.
        for (int i = 0; i < 2; i++) { // both await payment, without a deposit: 确定支付
            rows("orders").getJSONObject(i).put("status", 3);
        }
        // The newest order is raised to 800.00, so the two popups can be told apart by price.
        rows("orders").getJSONObject(0).put("amount", "800.00");
        rows("orders").getJSONObject(0).put("pay_amount", "800.00");
        MyOrderListActivity list = open(MyOrderListActivity.class, fromMine(R.id.unpayProLl));
        tap(orderRow(list, "¥500.00").findViewById(R.id.oneBtn));
        // The app shadow's latest popup is captured after each tap, so the two popups can be
        // compared.
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(orderRow(list, "¥800.00").findViewById(R.id.oneBtn));
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(first != second && second.isShowing());
        // The popup shows ￥800.0 with a full-width sign and one decimal, a format different from
        // the list's ¥800.00.
        assertEquals("￥800.0", text(second.getContentView(), R.id.tv_jiage1));
        assertTrue("the first order's popup still shows", !first.isShowing());
    }

    /** The provider has delivered (status 5); the user accepts from the order's page, which then awaits a review. */
    @Test
    public void acceptingADeliveredServiceOrderLeavesItToReview() {
        signIn("13800000001");
        int id = orderService(2);
        // Status 5 puts the order in the delivered state, so its detail page offers 确定验收.
        rows("orders").getJSONObject(0).put("status", 5);
        ServiceOrderDetailsActivity detail = open(ServiceOrderDetailsActivity.class,
                intent(ServiceOrderDetailsActivity.class).putExtra("id", id));
        waitUntil("the order", () -> "知识产权套餐".equals(text(detail, R.id.tv_top)));
        assertEquals("确定验收", text(detail, R.id.lastBtn));
        tap(detail, R.id.lastBtn);
        tapDialog(R.id.confirmBtn);
        waitUntil("the answer", () -> "验收成功".equals(toast()));
        // Accepting moves the order to status 6, the state that later awaits a review.
        assertEquals(6, rows("orders").getJSONObject(0).getIntValue("status"));
    }

    /** A service without a price is ordered by its quantity; its page shows the requirement, and closes the order with a reason. */
    @Test
    public void aServiceWithoutAPriceIsOrderedItsRequirementShownAndTheOrderClosedWithAReason() {
        signIn("13800000001");
        ServiceOrderConfirmActivity confirm = confirmTrademarkOrder();
        ((EditText) confirm.findViewById(R.id.addTv)).setText("加急办理");
        tap(confirm, R.id.tv_zhifu);
        // The wait also checks the title, so it does not stop on an order row left over from
        // another source.
        waitUntil("the order", () -> rows("orders").size() > 0
                && "商标注册咨询".equals(rows("orders").getJSONObject(0).getString("title")));
        Intent page = intent(ServiceOrderDetailsActivity.class).putExtra("id", rows("orders").getJSONObject(0).getIntValue("id"));

        ServiceOrderDetailsActivity detail = open(ServiceOrderDetailsActivity.class, page);
        waitUntil("the order", () -> "需求审核中".equals(text(detail, R.id.statusTV)));
        tap(detail, R.id.rl_button);
        android.webkit.WebView need = open(DetailsRequirementsActivity.class, detail).findViewById(R.id.webview);
        // The requirement page fills its WebView through loadDataWithBaseURL. The shadow keeps the
        // last data passed.
        waitUntil("the requirement", () -> shadowOf(need).getLastLoadDataWithBaseURL().data.contains("商标注册咨询"));
        // Html.fromHtml strips the markup, so the 说明 line can be matched as plain text even when
        // tags split it.
        assertTrue(android.text.Html.fromHtml(shadowOf(need).getLastLoadDataWithBaseURL().data).toString().contains("说明：加急办理"));
        tap(detail, R.id.tv_more);
        // tv_more opens a popup whose btn1 starts CloseRequirementsActivity.
        tap(popup().findViewById(R.id.btn1));
        CloseRequirementsActivity close = open(CloseRequirementsActivity.class, detail);
        // iv_chebox2 picks a close reason. Reopening the order afterwards shows 交易失败 with that
        // reason's text.
        tap(close, R.id.iv_chebox2);
        tap(close, R.id.tv_apply);
        waitUntil("closed", close::isFinishing);
        assertEquals("关闭成功", toast());
        ServiceOrderDetailsActivity closed = open(ServiceOrderDetailsActivity.class, page);
        waitUntil("the order", () -> "交易失败".equals(text(closed, R.id.statusTV)));
        waitForText(closed, "需求已关闭：我一直找不到合适得服务商");
    }

    /** Paid, then its provider chosen, the order's 确定支付 asks for the payment (unpaid until paid); reviewed, it is done. */
    @Test
    public void aServiceOrderIsPaidOnceItsProviderIsChosenThenReviewed() {
        signIn("13800000001");
        int id = orderService(2);
        // markPaid is called before the page opens, so the detail page lists the bidder to choose.
        backend.markPaid(String.valueOf(id));
        Intent page = intent(ServiceOrderDetailsActivity.class).putExtra("id", id);
        ServiceOrderDetailsActivity detail = open(ServiceOrderDetailsActivity.class, page);
        // waitShown waits until exactly one bidder row is listed. Its tv_xz button chooses that
        // provider.
        waitShown("the bidder", () -> ((RecyclerView) detail.findViewById(R.id.lv_Listitem)).getChildCount() == 1);
        tap(((RecyclerView) detail.findViewById(R.id.lv_Listitem)).getChildAt(0).findViewById(R.id.tv_xz));
        waitUntil("the provider chosen", () -> "确定支付".equals(text(detail, R.id.lastBtn)));
        tap(detail, R.id.lastBtn);
        tap(popup().findViewById(R.id.pay));
        // The WeChat SDK logs under MicroMsg.SDK.WXApiImplV10. A sendReq line shows the payment
        // request was handed to it.
        waitUntil("the WeChat payment", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")));
        // Sending the payment request alone leaves the order at status 3.
        assertEquals(3, rows("orders").getJSONObject(0).getIntValue("status"));
        // Only after the second markPaid does a reopened page read 进行中.
        backend.markPaid(String.valueOf(id));
        ServiceOrderDetailsActivity paid = open(ServiceOrderDetailsActivity.class, page);
        waitUntil("the order", () -> "进行中".equals(text(paid, R.id.statusTV)));

        // Status 6 skips the delivery step, so the page offers 评价服务商.
        rows("orders").getJSONObject(0).put("status", 6); // delivered and accepted, as acceptingADeliveredServiceOrderLeavesItToReview
        ServiceOrderDetailsActivity accepted = open(ServiceOrderDetailsActivity.class, page);
        waitUntil("the order", () -> "评价服务商".equals(text(accepted, R.id.lastBtn)));
        tap(accepted, R.id.lastBtn);
        ServiceCommentActivity review = open(ServiceCommentActivity.class, accepted);
        for (int bar : new int[]{R.id.attitudeStar, R.id.speedStar, R.id.qualityStar}) {
            // Child 4 of each star bar is the fifth star, so each rating is set to the top mark.
            tap(((android.view.ViewGroup) review.findViewById(bar)).getChildAt(4));
        }
        ((EditText) review.findViewById(R.id.contentEt)).setText("响应很快，材料齐全");
        tap(review, R.id.summit);
        waitUntil("the review", () -> "评价成功".equals(toast()));
        ServiceOrderDetailsActivity done = open(ServiceOrderDetailsActivity.class, page);
        // After the review, the order reads 交易成功 and its page shows the review's text.
        waitUntil("the order", () -> "交易成功".equals(text(done, R.id.statusTV)));
        waitForText(done, "响应很快，材料齐全");
    }

    /** A demand published from the app shows in the demand hall with its price, city and views. */
    @Test
    public void aPublishedDemandShowsInTheHallWithItsFields() {
        signIn("13800000001");
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put("title", "小程序开发");
        map.put("mobile", "13800000001");
        map.put("budget", "5000");
        // budget and city_id are the fields the hall row shows as price and city.
        map.put("city_id", 9530);
        fetch(ApiClient.getApi().publishDemandData(map));
        HotRequirementActivity hall = open(HotRequirementActivity.class, intent(HotRequirementActivity.class));
        View row = (View) waitForText(hall, "小程序开发").getParent();
        assertEquals("¥5000", text(row, R.id.moneyTv));
        // The city and view texts begin with two spaces that the row writes itself, so the
        // assertions must keep them.
        assertEquals("  北京市", text(row, R.id.cityTV));
        assertEquals("  0", text(row, R.id.lookTv));
    }

    /** The provider list of a category (as 全部分类 opens it, with an empty title), once loaded. */
    private static CommonTabLayoutActivity providerList(int id, String name) {
        // Builds the category that the screen receives under cate, with an empty title as 全部分类
        // would pass.
        com.norlabex.rabbit.model.RequirementCate cate = new com.norlabex.rabbit.model.RequirementCate();
        cate.setId(id);
        cate.setName(name);
        CommonTabLayoutActivity screen = open(CommonTabLayoutActivity.class,
                intent(CommonTabLayoutActivity.class).putExtra("cate", cate).putExtra("title", ""));
        // settle lets the category's providers, labels and banner load before the screen is
        // returned.
        settle();
        return screen;
    }

    /** A category's provider list opens its 位置, 服务保障 and 筛选 filters with their options. */
    @Test
    public void providerListFiltersOpenWithTheirOptions() {
        CommonTabLayoutActivity screen = providerList(3, "财税服务");
        tap(screen, R.id.addressRl);
        // Each filter shows its options in a popup, and pop_recycle is the ListView inside it.
        android.widget.ListView cities = popup().findViewById(R.id.pop_recycle);
        assertEquals("北京市", ((com.norlabex.rabbit.model.CityBean) cities.getAdapter().getItem(0)).getName());
        // The city popup is dismissed so that a single filter popup is open when the next one is
        // shown.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        tap(screen, R.id.serviceRl);
        android.widget.ListView services = popup().findViewById(R.id.pop_recycle);
        assertEquals("税务筹划", ((com.norlabex.rabbit.model.CateLabel) services.getAdapter().getItem(1)).getName());
        tap(screen, R.id.screening_layout);
        View filter = popup();
        // The 筛选 popup holds two lists: one company level and four city levels.
        assertEquals(1, ((RecyclerView) filter.findViewById(R.id.companyLevelRlv)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) filter.findViewById(R.id.cityLevelRlv)).getAdapter().getItemCount());
    }

    /** A label tab of the provider list lists that label's providers, and one opens its page. */
    @Test
    public void aProviderListLabelTabOpensOneOfItsProviders() {
        CommonTabLayoutActivity screen = providerList(3, "财税服务");
        View pages = screen.findViewById(R.id.contentViewPager);
        // scrolled down to the pages, the header goes and the tabs stay above them
        waitShown("the first label's providers", () -> findText(pages, "兔优选旗舰店") != null);
        tap(screen.getWindow().getDecorView(), "税务筹划");
        waitShown("the label's providers", () -> findText(pages, "新锐财税工作室") != null);
        tap(pages, "北京智企财税");
        // 北京智企财税's page receives uid 1 in its intent.
        assertEquals(1, next(screen, ProviderDetailActivity.class).getIntExtra("uid", 0));
    }

    /** A provider list is titled with its category and shows the category's banner; without one, no banner area. */
    @Test
    public void aProviderListShowsItsCategoryNameAndBannerOrNoBannerArea() {
        CommonTabLayoutActivity screen = providerList(3, "财税服务");
        assertEquals("财税服务", text(screen, R.id.no_bold_title_tv));
        com.zhouwei.mzbanner.MZBannerView<?> banner = screen.findViewById(R.id.banner);
        // Category 3 has one banner. reached then checks its image can be reached on screen.
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
        reached(banner.findViewById(R.id.bannerIv));
        // Category 4 has no banner, so the whole banner view is GONE rather than empty.
        assertEquals(View.GONE, providerList(4, "知识产权").findViewById(R.id.banner).getVisibility());
    }

    /** A tap on the provider list's banner opens the service it links to. */
    @Test
    public void aProviderListBannerOpensTheServiceItLinksTo() {
        CommonTabLayoutActivity screen = providerList(3, "财税服务");
        tap(screen.findViewById(R.id.banner).findViewById(R.id.bannerIv));
        // The banner's link opens ServiceDetailsActivity1, taken up from the intent the list
        // started.
        ServiceDetailsActivity1 service = open(ServiceDetailsActivity1.class, screen);
        waitUntil("the service", () -> text(service, R.id.descTv).equals("财税服务套餐"));
    }

    /** 去使用 on a claimed service coupon opens its category's provider list. */
    @Test
    public void aServiceCouponsUseOpensItsCategorysProviderList() {
        signIn("13800000001");
        AdiscountActivity centre = open(AdiscountActivity.class, intent(AdiscountActivity.class));
        tap(centre.getWindow().getDecorView(), "服务券");
        // The 服务券 tab is the second fragment. filled waits for at least one of its coupons.
        RecyclerView coupons = filled(centre.getSupportFragmentManager().getFragments().get(1).getView(), R.id.goodsOrderRV, 1);
        // The claim button must be reachable on screen before it is tapped, because the page has
        // only just switched.
        waitShown("the page of 服务券", () -> reachable(coupons.getChildAt(0).findViewById(R.id.btn_receive)));
        tap(coupons.getChildAt(0).findViewById(R.id.btn_receive));
        // A claimed coupon's button turns into 去使用. The same button then opens the coupon's
        // category list.
        waitShown("the claim", () -> text(coupons.getChildAt(0), R.id.btn_receive).equals("去使用"));
        tap(coupons.getChildAt(0).findViewById(R.id.btn_receive));
        CommonTabLayoutActivity list = open(CommonTabLayoutActivity.class, centre);
        settle();
        assertEquals("财税服务", text(list, R.id.no_bold_title_tv));
        // The category list opened by the coupon holds three providers.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_provider_list_content)).getAdapter().getItemCount());
    }

    /**
     * A claimed 财税服务券 chosen on a service order's payment (a second tap clears it) takes its amount off
     * what the order is paid with; used, the picker has none left and 我的优惠券 lists it under 已使用.
     */
    @Test
    public void aServiceCouponChosenOnTheOrdersPaymentLowersWhatItIsPaidWithAndIsThenUsed() {
        signIn("13800000041");
        // Coupon 3 is claimed before the order exists, so the payment screen can offer it.
        claim(3);
        int id = orderService(1);
        // order_id is passed as a string, and percent 100 asks for the whole amount.
        ServiceOrderConfirmActivity1 confirm = open(ServiceOrderConfirmActivity1.class,
                intent(ServiceOrderConfirmActivity1.class).putExtra("order_id", id + "").putExtra("percent", "100"));
        waitUntil("the amount", () -> text(confirm, R.id.tv_total_price).equals("¥500.00"));
        tap(confirm, R.id.discountRls);
        DiscountOrderActivity picker = open(DiscountOrderActivity.class, confirm);
        RecyclerView coupons = filled(picker.getSupportFragmentManager().getFragments().get(0).getView(), R.id.financingRlv, 1);
        // The first tap chooses the coupon and the second clears it, so the total is back at
        // ¥500.00. The third tap chooses it for good.
        tap(coupons.getChildAt(0));
        tap(coupons.getChildAt(0));
        assertEquals("¥500.00", text(confirm, R.id.tv_total_price));
        tap(coupons.getChildAt(0));
        tap(picker, R.id.backIV);
        // Leaving the picker applies the coupon: 500 less 50 gives the ¥450.00 shown below.
        assertEquals("-¥50", text(confirm, R.id.tv_lijian));
        assertEquals("¥450.00", text(confirm, R.id.tv_total_price));
        tap(confirm, R.id.tv_zhifu);
        tap(fragment(confirm, com.norlabex.rabbit.views.ChoosePayDialog.class).getView().findViewById(R.id.WxPayTv));
        // The amount stored with the order is what the WeChat payment was asked for, 450.00 after
        // the coupon.
        waitUntil("the payment", () -> "450.00".equals(rows("orders").getJSONObject(0).getString("amount")));

        tap(confirm, R.id.discountRls);
        // The used coupon leaves the picker with nothing to offer, so it shows 暂无数据.
        waitForText(open(DiscountOrderActivity.class, confirm), "暂无数据");
        DiscountActivity mine = open(DiscountActivity.class, intent(DiscountActivity.class));
        tap(mine.getWindow().getDecorView(), "服务优惠券");
        // The 服务优惠券 tab's page is the second fragment. Its own 已使用 tab lists the coupon by its
        // rule text.
        View service = mine.getSupportFragmentManager().getFragments().get(1).getView();
        waitShown("the 已使用 tab", () -> findText(service, "已使用") != null);
        tap(service, "已使用");
        waitShown("the used coupon", () -> findText(service, "满500元可用") != null);
    }

    /** A claimed ¥20 coupon of 商标注册咨询's category, with no threshold, is 不可用 on its 确认订单 (no price). */
    @Test
    public void aCouponOfMoreThanTheAmountToPayIsListedAsUnusable() {
        // Coupon 4 is added straight into the store as a ¥20 coupon for this category, with no
        // threshold.
        rows("coupons").add(JSON.parseObject("{\"id\":4,\"title\":\"商标服务券\",\"price\":\"20\","
                + "\"rule\":\"\",\"location_type\":4,\"use_range\":4,\"receive\":0,\"total\":100,\"type\":2,\"valid_days\":30}"));
        signIn("13800000051");
        claim(4);
        ServiceOrderConfirmActivity confirm = confirmTrademarkOrder();
        tap(confirm, R.id.discountRls);
        DiscountOrderActivity picker = open(DiscountOrderActivity.class, confirm);
        tap(picker.getWindow().getDecorView(), "不可用优惠券");
        filled(picker.getSupportFragmentManager().getFragments().get(1).getView(), R.id.financingRlv, 1);
        // The usable tab, fragment 0, must stay empty while the unusable tab lists the one coupon.
        assertEquals(0, ((RecyclerView) picker.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.financingRlv)).getAdapter().getItemCount());
    }

    /** 商标注册咨询 (no price): 购买 and the popup's submit open its 确认订单. */
    private static ServiceOrderConfirmActivity confirmTrademarkOrder() {
        // Service 4 is 商标注册咨询, which has no price. Buying shows a popup whose submit starts
        // ServiceOrderConfirmActivity.
        ServiceDetailsActivity1 service = open(ServiceDetailsActivity1.class, intent(ServiceDetailsActivity1.class).putExtra("id", 4));
        waitUntil("the service", () -> text(service, R.id.descTv).equals("商标注册咨询"));
        tap(service, R.id.buyBtn);
        tap(popup().findViewById(R.id.submit));
        ServiceOrderConfirmActivity confirm = open(ServiceOrderConfirmActivity.class, service);
        // reqNameTv showing the service name means the confirm screen has loaded its data.
        waitUntil("the service", () -> text(confirm, R.id.reqNameTv).equals("商标注册咨询"));
        return confirm;
    }

    /** The signed-in user claims the coupon, as 领取 does. */
    private static void claim(int id) {
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put("id", id);
        // fetch waits for the claim's answer, so callers can order right after.
        fetch(ApiClient.getApi().receiveCoupon(map));
    }

    /** The signed-in provider opens his own provider page from Mine, with his service. */
    @Test
    public void aProviderOpensHisOwnPageFromMine() {
        signIn("13800000002");
        // From Mine, the mineInfoRl row opens the signed-in provider's own ProviderDetailActivity.
        ProviderDetailActivity page = open(ProviderDetailActivity.class, fromMine(R.id.mineInfoRl));
        waitUntil("the provider", () -> "兔优选旗舰店".equals(text(page, R.id.providerNameTV)));
        waitForText(page, "茶园托管服务");
    }

    private static View popup() {
        // Returns the content view of the latest popup the app shadow tracked. A popup shown
        // earlier and still open is no longer returned once another is shown.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** My demands list the user's demand with its text. */
    @Test
    public void myDemandsListTheUsersDemand() {
        signIn("13800000001");
        MyDemandActivity mine = open(MyDemandActivity.class, intent(MyDemandActivity.class));
        // The row is the parent of the demand's name text. Its nameTv holds the category, not the
        // demand's name.
        View row = (View) waitForText(mine, "寻找年度代账服务").getParent();
        assertEquals("财税服务", text(row, R.id.nameTv));
        assertEquals("¥3000.00", text(row, R.id.priceTv));
    }

    /** 价格降序 from the service results' 综合 popup lists the dearer of the two 套餐 first. */
    @Test
    public void theServiceResultsPriceDescendingSortListsTheDearerServiceFirst() {
        ServiceSearchActivity search = Robolectric.buildActivity(ServiceSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.titleSearchET);
        // The keyword 套餐 matches the two services, so the sort has two rows to order.
        box.setText("套餐");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View page = fragment(search, SearchServiceFragment.class).getView();
        RecyclerView services = filled(page, R.id.serviceRlv, 2);
        tap(page, R.id.serviceRl);
        android.widget.ListView sorts = popup().findViewById(R.id.pop_recycle);
        // The sort popup's items are strings, and index 3 is 价格降序.
        assertEquals("价格降序", sorts.getAdapter().getItem(3));
        shadowOf(sorts).performItemClick(3);
        // After sorting, the dearer service, 知识产权套餐, has to be the first row.
        waitShown("the dearer service first", () -> findText(services.getChildAt(0), "知识产权套餐") != null);
    }

    /** A provider page whose request fails stops the spinner and says so; the next pull asks for that page again. */
    @Test
    public void aFailedProviderPageStopsTheSpinnerAndIsAskedForAgain() {
        elevenProviders();
        ServiceSearchActivity search = Robolectric.buildActivity(ServiceSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.titleSearchET);
        box.setText("搜索服务商");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((android.support.v4.view.ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        View page = fragment(search, SearchProviderFragment.class).getView();
        // A first page holds ten of the eleven providers. The eleventh is left for load-more.
        filled(page, R.id.providerRlv, 10);
        SmartRefreshLayout more = page.findViewById(R.id.providerSRL);
        // The backend is stopped before load-more, so that request fails. finally restarts it even
        // when an assertion fails.
        stopBackend(); // the network drops
        try {
            assertTrue(more.autoLoadMore());
            // The spinner must have stopped and an error toast must be shown. Both are needed for
            // the wait to end.
            waitUntil("the failed page", () -> !more.isLoading() && toast() != null);
        } finally {
            startBackend();
        }
        // The providers are added again after the restart, before the retried load asks for the
        // page.
        elevenProviders();
        assertTrue(more.autoLoadMore());
        // Eleven rows mean the page that failed was asked for again rather than skipped.
        filled(page, R.id.providerRlv, 11);
    }

    /** Eleven providers named 搜索服务商1 to 搜索服务商11: a page of ten and one more. */
    private static void elevenProviders() {
        for (int i = 1; i <= 11; i++) {
            // Row 0 is copied through a JSON round trip into a new object, so fluentPut changes
            // only the copy. The copies get ids 401 to 411 and numbered provider names.
            rows("services").add(JSON.parseObject(rows("services").getJSONObject(0).toJSONString())
                    .fluentPut("id", 400 + i).fluentPut("provider_name", "搜索服务商" + i));
        }
    }

    /** 开具发票 ticked on a service order's 支付尾款, with its title and tax number, goes with the payment. */
    @Test
    public void anInvoiceAskedForOnTheOrdersPaymentGoesWithIt() {
        signIn("13800000001");
        int id = orderService(1);
        ServiceOrderConfirmActivity1 confirm = open(ServiceOrderConfirmActivity1.class,
                intent(ServiceOrderConfirmActivity1.class).putExtra("order_id", id + "").putExtra("percent", "100"));
        waitUntil("the amount", () -> text(confirm, R.id.tv_total_price).equals("¥500.00"));
        // Ticking isTikectIv shows the invoice fields filled in next.
        tap(confirm, R.id.isTikectIv);
        ((EditText) confirm.findViewById(R.id.companyNameEt)).setText("兔优选科技有限公司");
        ((EditText) confirm.findViewById(R.id.shuihaoEt)).setText("91110000000000000X");
        tap(confirm, R.id.tv_zhifu);
        tap(fragment(confirm, com.norlabex.rabbit.views.ChoosePayDialog.class).getView().findViewById(R.id.WxPayTv));
        // settle waits for the payment request that carries the invoice title and tax number to
        // the store.
        settle(); // the payment asked for
        assertEquals("兔优选科技有限公司", rows("orders").getJSONObject(0).getString("invoice_title"));
        assertEquals("91110000000000000X", rows("orders").getJSONObject(0).getString("invoice_sn"));
    }

    /** The search's two result pages: the services (its first tab) and the providers. */
    private static final java.util.List<Class<? extends android.support.v4.app.Fragment>> RESULTS =
            java.util.Arrays.asList(SearchServiceFragment.class, SearchProviderFragment.class);

    /** A city without results, picked after a search found some, leaves no earlier service or provider listed. */
    @Test
    public void aCityWithoutResultsLeavesNoEarlierResultsListed() {
        // The same search is run for both tabs, so each keeps results from before the city change.
        ServiceSearchActivity search = Robolectric.buildActivity(ServiceSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.titleSearchET);
        box.setText("财税");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int tab = 0; tab < 2; tab++) {
            ((android.support.v4.view.ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(tab, false);
            // RESULTS is indexed by tab, so the page's fragment class matches the pager page just
            // selected.
            View page = fragment(search, RESULTS.get(tab)).getView();
            String earlier = tab == 0 ? "财税服务套餐" : "北京智企财税";
            waitShown(earlier, () -> findText(page, earlier) != null);
            settle();
            tap(page, R.id.addressRl);
            // Item 3 is picked from the city popup. The emptyRl view showing then means no result
            // matched that city.
            shadowOf((android.widget.ListView) popup().findViewById(R.id.pop_recycle)).performItemClick(3); // 深圳市
            settle();
            assertEquals(View.VISIBLE, page.findViewById(R.id.emptyRl).getVisibility());
            // frame() redraws the page, so a row kept from the earlier results would still be
            // found by findText.
            frame();
            assertNull(findText(page, earlier));
        }
    }

    /** Leaving the search while a sort of its services, or of its providers, is on its way shows no error once it comes. */
    @Test
    public void leavingTheSearchWhileItsResultsAreSortedShowsNoErrorLater() throws InterruptedException {
        // Each tab gets its own search screen, so leaving it on the first pass does not affect the
        // second.
        for (int tab = 0; tab < 2; tab++) {
            ActivityController<ServiceSearchActivity> search = Robolectric.buildActivity(ServiceSearchActivity.class).setup();
            EditText box = search.get().findViewById(R.id.titleSearchET);
            box.setText("财税");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ((android.support.v4.view.ViewPager) search.get().findViewById(R.id.viewpager)).setCurrentItem(tab, false);
            // settle finishes the first results before the sort is asked for, so the hook sees the
            // sort's request.
            settle();
            // the user leaves once the sorted results' request is under way on an io thread (one cancelled before it
            // began would never be counted as answered)
            CountDownLatch asked = new CountDownLatch(1);
            // The current schedule hook is saved and restored in finally, so scheduling in later
            // work is unchanged.
            Func1<Action0, Action0> hook = RxJavaHooks.getOnScheduleAction();
            // Every scheduled action is wrapped, and the latch opens once one runs on an
            // RxIoScheduler thread, that is, once the sorted request has begun.
            RxJavaHooks.setOnScheduleAction(action -> () -> {
                if (Thread.currentThread().getName().startsWith("RxIoScheduler")) {
                    asked.countDown();
                }
                action.call();
            });
            try {
                tap(fragment(search.get(), RESULTS.get(tab)).getView(), R.id.amountRl);
                // The latch gives the request five seconds to begin. The activity is destroyed
                // only after that.
                assertTrue(asked.await(5, TimeUnit.SECONDS));
            } finally {
                RxJavaHooks.setOnScheduleAction(hook);
            }
            // The screen is taken through pause, stop and destroy while the sorted answer is still
            // pending.
            search.pause().stop().destroy();
            settle();
            // Once settle has let the answer arrive, no error toast may have been shown for the
            // destroyed screen.
            assertNull(toast());
        }
    }
}
