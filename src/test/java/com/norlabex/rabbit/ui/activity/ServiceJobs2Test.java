/*
 * Robolectric tests drive the service, franchise, financing, project board and work log screens
 * the way a user does, then check what the screens show and which rows the backend tables read
 * through rows(...) gain. Each test signs in or switches user as it needs, opens activities or
 * hosts a fragment, and taps, types and waits on the main looper until the screen or the backend
 * reaches the expected state. Private helpers open a project's progress page, find a project's row
 * on a freshly opened board, read the latest popup and find a person by mobile. Two package-level
 * helpers pick a gallery photo and send a form while the backend's photo store address briefly
 * points to port 1.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerCity;
import com.norlabex.rabbit.model.ZhaoShangBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.ApplyPersonFragment;
import com.norlabex.rabbit.ui.fragment.ApplyProviderFragment;
import com.norlabex.rabbit.ui.fragment.LookLogFragment;
import com.norlabex.rabbit.ui.fragment.ProgrammFragment;
import com.norlabex.rabbit.ui.fragment.ShopCustomTemplateFragment;
import com.norlabex.rabbit.ui.fragment.ShopFreeTemplateFragment;
import com.norlabex.rabbit.ui.fragment.ZhaoShangFragment;
import com.norlabex.rabbit.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Services, franchise, financing and work tools; a tall screen leaves room for the lists. */
@Config(qualifiers = "w360dp")
public class ServiceJobs2Test extends BackendTest {

    /**
     * Sets the text directly without focus or key events, so any listener reacting only to key
     * presses will not fire; callers rely on the text alone being read on submit.
     */
    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** Turns the application to its 个人入驻 page with its tab, as a user does; answers that page. */
    private static View personPage(ProviderActivity apply) {
        // The fragment's view is taken before the tab is tapped, because the pager keeps the
        // fragment alive and the tests later type into this same view once the page has scrolled
        // in.
        View person = fragment(apply, ApplyPersonFragment.class).getView();
        tap(apply.getWindow().getDecorView(), "个人入驻");
        // the tab turns the pager to its second page with a smooth scroll, which moves on frame by frame
        android.support.v4.view.ViewPager pages = apply.findViewById(R.id.contentVp);
        // A scroll offset equal to one pager width means page index 1 is fully in view; for
        // example, a width of 720 px is reached at scrollX 720. The width check keeps a not yet
        // laid out pager (width 0, scrollX 0) from passing at once.
        waitUntil("the 个人入驻 page", () -> pages.getWidth() > 0 && pages.getScrollX() == pages.getWidth());
        return person;
    }

    /** The individual application checks its form; a shop template bought stays unpaid until paid. */
    @Test
    public void providerApplicationChecksTheFormAndABoughtTemplateStaysUnpaidUntilPaid() {
        // Signing in first is needed because the application page is opened only for a known user,
        // and the storage permission lets the photo and template flows run without a permission
        // prompt.
        signIn("13800000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProviderActivity apply = open(ProviderActivity.class, intent(ProviderActivity.class));
        View person = personPage(apply);
        // The first submit with every field empty must stop at the name check, and the second,
        // with name and business typed but no ID photo, must stop at the photo check; neither may
        // write to sp_applies.
        tap(person.findViewById(R.id.tv_apply));
        assertEquals("请输入入驻人姓名", toast());
        type(person, R.id.edit_name, "兔宝");
        type(person, R.id.goodsedit, "茶园托管");
        tap(person.findViewById(R.id.tv_apply));
        assertEquals("请上传身份证照片", toast());
        assertEquals(0, rows("sp_applies").size());

        // Tapping the image opens the template shop from the application page, so the shop is
        // looked up as the activity the application started.
        tap(apply.findViewById(R.id.image));
        ShopTemplateActivity shop = open(ShopTemplateActivity.class, apply);
        // Only the first row of the free template list is used; it is expected to be the one
        // template the seed data offers there.
        View row = filled(fragment(shop, ShopFreeTemplateFragment.class).getView(), R.id.shopsListRlv, 1).getChildAt(0);
        tap(row.findViewById(R.id.payTv));
        // The order row appears in the backend before the pay page starts, so the test waits for
        // each separately instead of assuming one implies the other.
        waitUntil("the order", () -> rows("orders").size() == 1);
        JSONObject order = rows("orders").getJSONObject(0);
        waitUntil("the pay page", () -> shadowOf(shop).peekNextStartedActivity() != null);
        // The pay page is a web view whose url ends with the new order's order_sn, which ties the
        // page to exactly this order.
        assertTrue(next(shop, WebViewActivity.class).getStringExtra("url").endsWith(order.getString("order_sn")));
        assertEquals("template", order.getString("kind"));
        // A status_code of 1 is the state the order has right after buying and before markPaid;
        // the test checks it stays there until payment.
        assertEquals(1, order.getIntValue("status_code"));

        // After markPaid a new shop activity is opened, because the first one keeps its list as
        // first loaded and would not show the bought state.
        backend.markPaid(order.getString("order_sn"));
        ShopTemplateActivity again = open(ShopTemplateActivity.class, intent(ShopTemplateActivity.class));
        View paid = filled(fragment(again, ShopFreeTemplateFragment.class).getView(), R.id.shopsListRlv, 1).getChildAt(0);
        assertEquals("已购买", text(paid, R.id.payTv));
        tap(paid, R.id.payTv);
        // Idling the looper for a second gives any request the tap might start time to reach the
        // backend; the order count staying at 1 shows a bought template does not create another
        // order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, rows("orders").size());
    }

    /** WeChat's paid answer after a load-more of the custom templates reloads them from page 1, each once. */
    @Test
    public void aPaidAnswerAfterALoadMoreListsEachCustomTemplateOnce() {
        JSONArray templates = rows("shop_templates");
        for (int id = 3; id <= 12; id++) { // 11 custom templates: a page of 10 and one on page 2
            // Each copy clones row 1 so it keeps that template's fields and differs only by id;
            // ids 3 to 12 do not clash with the seeded rows.
            JSONObject t = (JSONObject) templates.getJSONObject(1).clone();
            t.put("id", id);
            templates.add(t);
        }
        ShopTemplateActivity shop = open(ShopTemplateActivity.class, intent(ShopTemplateActivity.class));
        tap(shop, R.id.btn_custom_noselect);
        View custom = fragment(shop, ShopCustomTemplateFragment.class).getView();
        filled(custom, R.id.shopsListRlv, 10);
        // autoLoadMore must answer true, which shows the refresh layout accepted the load-more
        // request; the next wait then sees the eleventh row arrive from page 2.
        assertTrue(((SmartRefreshLayout) custom.findViewById(R.id.mallSRL)).autoLoadMore());
        RecyclerView list = filled(custom, R.id.shopsListRlv, 11);
        // These extras form the paid answer the test is named for, delivered to the pay result
        // activity built straight through Robolectric rather than through a started intent.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent(WXPayEntryActivity.class)
                .putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0)).setup();
        settle();
        // Ten rows means the list was reloaded from page 1 alone: appending that page to the
        // eleven already shown would give 21, and keeping the old rows would give 11.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** A provider's own services are listed and open; a user with none sees the empty view. */
    @Test
    public void myServicesListTheUsersOwnServicesAndOpenThem() {
        signIn("13800000002");
        MyServiceActivity mine = open(MyServiceActivity.class, intent(MyServiceActivity.class));
        // The service list is read from the whole window, as the activity shows it without a
        // fragment; one row is expected for this provider.
        RecyclerView list = filled(mine.getWindow().getDecorView(), R.id.recycle, 1);
        assertEquals("茶园托管服务", text(list.getChildAt(0), R.id.titleTv));
        // The price shows as a negotiable marker, which is what a service without a set price
        // displays.
        assertEquals("¥面议", text(list.getChildAt(0), R.id.moneyTv));
        tap(list.getChildAt(0));
        // The detail activity is looked for among those started from the application context, and
        // its id extra must be 3, the id of the service shown in the row.
        assertEquals(3, next(RuntimeEnvironment.getApplication(), ServiceDetailsActivity1.class).getIntExtra("id", 0));

        switchTo("13800000001");
        MyServiceActivity none = open(MyServiceActivity.class, intent(MyServiceActivity.class));
        // The contact view going away marks the finished load; only then is the empty view's
        // visibility meaningful, since before the answer both views may be in their initial state.
        waitUntil("the empty view", () -> none.findViewById(R.id.contact).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.emptyRl).getVisibility());
    }

    /** A franchise project from the list is collected only when signed in, gets a message, and shows in my collection. */
    @Test
    public void franchiseProjectIsCollectedWhenSignedInTakesAMessageAndShowsInMyCollection() {
        // The franchise list fragment is hosted in a bare activity, so the test needs no signed in
        // user to browse it.
        FragmentActivity host = host(ZhaoShangFragment.newInstance(0));
        tap(filled(host.getWindow().getDecorView(), R.id.requirementCateRlv, 1).getChildAt(0));
        Intent detail = next(host, ZhaoShangDetailActivity.class);
        // The detail intent carries the whole project bean, and the same intent is reused below to
        // open the detail both as a guest and signed in.
        assertEquals(1, ((ZhaoShangBean) detail.getSerializableExtra("zhaoShangBean")).getId());

        ZhaoShangDetailActivity guest = open(ZhaoShangDetailActivity.class, detail);
        waitUntil("the project", () -> "兔兔奶茶加盟".equals(text(guest, R.id.tv_name)));
        // Collecting as a guest must send the user to login instead of adding a collection.
        tap(guest.findViewById(R.id.shouIv));
        next(guest, LoginActivity.class);

        signIn("13800000001");
        ZhaoShangDetailActivity page = open(ZhaoShangDetailActivity.class, detail);
        waitUntil("the project", () -> "兔兔奶茶加盟".equals(text(page, R.id.tv_name)));
        tap(page.findViewById(R.id.shouIv));
        waitUntil("collected", () -> page.findViewById(R.id.shouedIv).getVisibility() == View.VISIBLE);
        assertEquals("收藏成功", toast());
        tap(page.findViewById(R.id.btn_msg));
        // The message form is taken as the latest dialog before tapping confirm, because the toast
        // check below leaves the dialog open and its fields are then filled in.
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        tapDialog(R.id.confirmBtn);
        assertEquals("请输入联系人姓名", toast());
        ((EditText) form.findViewById(R.id.contactEt)).setText("小兔");
        ((EditText) form.findViewById(R.id.feedbackEt)).setText("想了解加盟费用");
        tap(form.findViewById(R.id.confirmBtn));
        waitUntil("the message", () -> rows("notes").size() == 1);
        assertEquals("想了解加盟费用", rows("notes").getJSONObject(0).getString("content"));
        // The note is stored with type 11, the value this form sends for a franchise message.
        assertEquals(11, rows("notes").getJSONObject(0).getIntValue("type"));

        MyShopActivity collection = open(MyShopActivity.class, intent(MyShopActivity.class));
        // The collection opened after the tap must list exactly one project, the one just
        // collected.
        filled(collection.getWindow().getDecorView(), R.id.financingRlv, 1);
    }

    /** The franchise list's region filter offers the cities and shows the one picked. */
    @Test
    public void franchiseRegionFilterOffersTheCitiesAndShowsThePickedOne() {
        FragmentActivity host = host(ZhaoShangFragment.newInstance(0));
        View root = host.getWindow().getDecorView();
        filled(root, R.id.requirementCateRlv, 1);
        // settle lets the filter bar finish loading its options before the region popup is opened.
        settle();
        tap(root, R.id.pop);
        ListView cities = root.findViewById(R.id.lv_select_contents);
        waitShown("the cities", () -> findText(cities, "上海市") != null);
        // Finds the adapter position of the wanted city by name; waitShown above has made sure it
        // is in the list, so the loop stops before running past the end.
        int shanghai = 0;
        while (!"上海市".equals(((BannerCity.DataBean) cities.getAdapter().getItem(shanghai)).getName())) {
            shanghai++;
        }
        shadowOf(cities).performItemClick(shanghai);
        // The picked city's name replaces the region label on the filter bar.
        assertEquals("上海市", text(root, R.id.txt_location));
    }

    /** My financing needs a login; an application needs its type, name and contact, then is listed and its detail shows them. */
    @Test
    public void financingApplicationChecksItsFormAndIsListedInMyFinancing() {
        MyFiancingActivity guest = open(MyFiancingActivity.class, intent(MyFiancingActivity.class));
        // Opening my financing as a guest finishes the activity at once and starts login instead
        // of showing a list.
        assertTrue(guest.isFinishing());
        next(guest, LoginActivity.class);

        signIn("13800000001");
        MyFiancingActivity mine = open(MyFiancingActivity.class, intent(MyFiancingActivity.class));
        // A signed in user with no financing sees the empty view, whose next button leads to the
        // application form.
        waitUntil("the empty view", () -> mine.findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
        tap(mine.findViewById(R.id.nextTV));
        ApplyProgrammActivity apply = open(ApplyProgrammActivity.class, mine);
        tap(apply.findViewById(R.id.publishBtn));
        assertEquals("请选择融资类型", toast());
        // The financing types arrive from the backend, so the picker is tapped again on each pass
        // until an AlertDialog is the latest dialog; a tap before they arrive opens nothing.
        waitUntil("the financing types", () -> {
            tap(apply.findViewById(R.id.finaTitleEt));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        // Picking list position 1 selects the second type, which the form shows by name and later
        // sends as type_id "2".
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        assertEquals("债权融资", text(apply, R.id.finaTitleEt));
        tap(apply.findViewById(R.id.publishBtn));
        assertEquals("请输入项目名称", toast());
        type(apply.getWindow().getDecorView(), R.id.titleTv, "茶园扩建");
        type(apply.getWindow().getDecorView(), R.id.personEt, "小兔");
        type(apply.getWindow().getDecorView(), R.id.mobileEt, "13800000001");
        type(apply.getWindow().getDecorView(), R.id.amountEt, "50");
        tap(apply.findViewById(R.id.publishBtn));
        // A successful submit finishes the form, so waiting on isFinishing is waiting for the
        // backend's answer.
        waitUntil("the answer", apply::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals("2", rows("funds").getJSONObject(0).getString("type_id"));

        MyFiancingActivity listed = open(MyFiancingActivity.class, intent(MyFiancingActivity.class));
        RecyclerView list = filled(listed.getWindow().getDecorView(), R.id.contentRlv, 1);
        assertEquals("茶园扩建", text(list.getChildAt(0), R.id.titleTv));
        tap(list.getChildAt(0));
        // Tapping a listed application opens its detail, which renders the application as HTML in
        // a web view.
        android.webkit.WebView page = open(FinacingDetailActivity.class, listed).findViewById(R.id.webview);
        waitUntil("the application", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The loaded HTML is turned into plain text so the checks match the shown words and not
        // the tags around them.
        String shown = android.text.Html.fromHtml(shadowOf(page).getLastLoadDataWithBaseURL().data).toString();
        assertTrue(shown, shown.contains("融资金额：50") && shown.contains("联系人：小兔"));
    }

    /** The finance page lists investors; its full investor list opens one's details. */
    @Test
    public void financePageListsInvestorsWhoseDetailsOpen() {
        FinancingActivity finance = open(FinancingActivity.class, intent(FinancingActivity.class));
        // The finance page's investor strip must show two investors, the first one named first in
        // the seed data.
        RecyclerView strip = filled(finance.getWindow().getDecorView(), R.id.PersonRlv, 2);
        assertEquals("陈一鸣", text(strip.getChildAt(0), R.id.nameTv));
        tap(finance.findViewById(R.id.img_more));
        InvestorListActivity investors = open(InvestorListActivity.class, finance);
        // The full list shows the same two investors; the second row is the one opened below.
        RecyclerView list = filled(investors.getWindow().getDecorView(), R.id.recycle, 2);
        assertEquals("青山创投", text(list.getChildAt(1), R.id.company));
        tap(list.getChildAt(1));
        InvestorDetailActivity detail = open(InvestorDetailActivity.class, investors);
        waitUntil("the investor", () -> "李静".equals(text(detail, R.id.nameTv)));
        assertEquals("关注领域：茶饮、文旅", text(detail, R.id.descTv));
    }

    private static View popup() {
        // Reads the newest popup window the application has shown, which the project page opens
        // from its top-right control.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w.getContentView();
    }

    /** Opens the project of this name from the board, once its progress (this many steps) has loaded. */
    private static ProjectSpeedActivity openProject(String name, int steps) {
        // The board is opened fresh on each call, so it shows the projects as the backend holds
        // them now.
        MyProgrammActivity board = open(MyProgrammActivity.class, intent(MyProgrammActivity.class));
        waitForText(board, name);
        tap(fragment(board, ProgrammFragment.class).getView(), name);
        // The progress page is started from the application context, so it is looked up there and
        // not under the board.
        ProjectSpeedActivity project = open(ProjectSpeedActivity.class, RuntimeEnvironment.getApplication());
        if (steps == 0) {
            // a project without progress shows the empty view; its list has no rows and takes no space
            waitForText(project, "暂无进度");
        } else {
            // With steps above zero the helper waits until the progress list shows exactly that
            // many rows before answering.
            filled(project.getWindow().getDecorView(), R.id.projectSpeedRlv, steps);
        }
        return project;
    }

    private static ProjectSpeedActivity openProject(String name) {
        // Opens a project that has one progress step and taps the top-right control, whose popup
        // the callers then read through popup().
        ProjectSpeedActivity project = openProject(name, 1);
        tap(project.findViewById(R.id.nextIV));
        return project;
    }

    /** The row of the project of this name on a board opened now, once the user has scrolled the list to it. */
    private static View projectRow(String name) {
        MyProgrammActivity board = open(MyProgrammActivity.class, intent(MyProgrammActivity.class));
        RecyclerView list = fragment(board, ProgrammFragment.class).getView().findViewById(R.id.contentRlv);
        waitUntil(name, () -> {
            // Each pass scrolls the list by 100 px and waits a frame, so rows further down are
            // laid out before they are searched for by text.
            list.scrollBy(0, 100);
            return frame() && findText(list, name) != null;
        });
        View row = findText(list, name);
        // findText may answer a view nested inside the row, so the loop climbs parents until it
        // reaches the list's direct child, the row itself.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Progress that the owner adds is marked new on a member's board until the member opens the project. */
    @Test
    public void aMemberWhoOpensAProjectNoLongerSeesItsNewProgressMark() {
        signIn("13800000002");
        Map<String, Object> project = new HashMap<>();
        project.put("project_name", "茶园三期");
        // The project, its member and its progress step are created through the API as the owner,
        // so the member's board is the only screen under test.
        fetch(ApiClient.getApi().projectAdd(project));
        // The newly created project is the last row of projects, and its id links the member and
        // the step to it.
        int id = rows("projects").getJSONObject(rows("projects").size() - 1).getIntValue("id");
        Map<String, Object> member = new HashMap<>();
        member.put("pid", id);
        member.put("uid", 10003);
        fetch(ApiClient.getApi().projectAddUser(member));
        Map<String, Object> step = new HashMap<>();
        step.put("project_id", id);
        step.put("content", "完成育苗");
        fetch(ApiClient.getApi().addSpeed(step));

        switchTo("13800000003");
        View row = projectRow("茶园三期");
        // The new progress mark shows on the member's row before the project is opened.
        assertEquals(View.VISIBLE, row.findViewById(R.id.speedHint).getVisibility());
        tap(row);
        // Tapping the row starts the progress page from the application context; opening it and
        // settling lets the read be recorded before the board is opened again.
        open(ProjectSpeedActivity.class, RuntimeEnvironment.getApplication());
        settle();
        // A board opened anew must no longer show the mark for this project.
        assertEquals(View.GONE, projectRow("茶园三期").findViewById(R.id.speedHint).getVisibility());
    }

    /** A member's board lists the project; the owner pins and ends it, a member can only leave. */
    @Test
    public void projectBoardPinsAndEndsForTheOwnerWhileAMemberLeaves() {
        signIn("13800000002");
        openProject("智慧茶园建设");
        // For the owner the popup's exit entry reads as ending the project, which is what tells
        // owner from member here.
        assertEquals("结束项目", text(popup(), R.id.exit));
        tap(popup().findViewById(R.id.line_top));
        waitUntil("pinned", () -> "置顶成功".equals(toast()));

        switchTo("13800000003");
        ProjectSpeedActivity asMember = openProject("智慧茶园建设");
        // For a member the same entry reads as leaving, and tapping it finishes the page.
        assertEquals("退出项目", text(popup(), R.id.exit));
        tap(popup().findViewById(R.id.closeRl));
        waitUntil("left", asMember::isFinishing);
        assertEquals("已退出项目", toast());
        // After the member leaves, the project keeps one member in its members list.
        assertEquals(1, rows("projects").getJSONObject(0).getJSONArray("members").size());

        switchTo("13800000002");
        ProjectSpeedActivity project = openProject("智慧茶园建设");
        tap(popup().findViewById(R.id.closeRl));
        waitUntil("ended", project::isFinishing);
        // Ending the project sets its status to 2, and a board opened afterwards lists the other
        // project but not the ended one.
        assertEquals(2, rows("projects").getJSONObject(0).getIntValue("status"));
        MyProgrammActivity after = open(MyProgrammActivity.class, intent(MyProgrammActivity.class));
        waitForText(after, "社区茶饮店筹备");
        assertNull(findText(after.getWindow().getDecorView(), "智慧茶园建设"));
    }

    /** A project created from the board takes a progress step, and a search by name finds it alone. */
    @Test
    public void projectBoardCreatesAProjectThatTakesProgressAndIsFoundByName() {
        signIn("13800000002");
        MyProgrammActivity board = open(MyProgrammActivity.class, intent(MyProgrammActivity.class));
        tap(fragment(board, ProgrammFragment.class).getView().findViewById(R.id.createProTv));
        CreateProgrammActivity create = open(CreateProgrammActivity.class, board);
        // Publishing with an empty name must stop at the name check and create nothing.
        tap(create.findViewById(R.id.publishBtn));
        assertEquals("请输入项目名称", toast());
        type(create.getWindow().getDecorView(), R.id.contentEt, "茶园二期");
        tap(create.findViewById(R.id.publishBtn));
        waitUntil("created", create::isFinishing);
        assertEquals("创建成功", toast());

        // The new project has no progress yet, so openProject waits for the empty view instead of
        // rows.
        ProjectSpeedActivity project = openProject("茶园二期", 0);
        tap(project.findViewById(R.id.addSpeedTv));
        Intent toAdd = next(project, AddProSpeedActivity.class);
        AddProSpeedActivity add = open(AddProSpeedActivity.class, toAdd);
        type(add.getWindow().getDecorView(), R.id.speedDescEt, "完成选址");
        tap(add.findViewById(R.id.addSpeedTv));
        waitUntil("added", add::isFinishing);
        assertEquals("添加成功", toast());
        // The add page was opened on its own, so its result is handed back to the progress page by
        // hand with result code 100, which makes the page load the new step.
        shadowOf(project).receiveResult(toAdd, 100, null);
        RecyclerView steps = filled(project.getWindow().getDecorView(), R.id.projectSpeedRlv, 1);
        assertEquals("完成选址", text(steps.getChildAt(0), R.id.descTv));

        // The board opened at the start is still alive, and its search control opens the search
        // page.
        tap(board.findViewById(R.id.nextIV));
        ProgrammSearchActivity search = open(ProgrammSearchActivity.class, board);
        type(search.getWindow().getDecorView(), R.id.titleSearchET, "二期");
        ((EditText) search.findViewById(R.id.titleSearchET)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = filled(search.getWindow().getDecorView(), R.id.contentRlv, 1);
        assertEquals("茶园二期", text(found.getChildAt(0), R.id.nameTv));
    }

    /** Folding a project and moving it back on the same page sends the one action, then the other. */
    @Test
    public void projectFoldedAndMovedBackOnTheSamePage() {
        signIn("13800000002");
        openProject("社区茶饮店筹备");
        assertEquals("收起项目", text(popup(), R.id.is_shou));
        tap(popup().findViewById(R.id.shouRl));
        waitUntil("folded", () -> "移至常用".equals(text(popup(), R.id.is_shou)));
        assertEquals("已收起项目", toast());
        tap(popup().findViewById(R.id.shouRl));
        waitUntil("moved back", () -> "收起项目".equals(text(popup(), R.id.is_shou)));
        assertEquals("已移至常用", toast());
        waitForText(open(MyProgrammActivity.class, intent(MyProgrammActivity.class)), "社区茶饮店筹备");
    }

    /** A progress step lists its comments and takes one. */
    @Test
    public void projectProgressListsItsCommentsAndTakesOne() {
        signIn("13800000002");
        ProjectSpeedActivity project = openProject("社区茶饮店筹备", 1);
        View step = ((RecyclerView) project.findViewById(R.id.projectSpeedRlv)).getChildAt(0);
        // The step's comment list is nested in its row and must show one comment before another is
        // added.
        RecyclerView comments = filled(step, R.id.commentRlv, 1);
        assertEquals("下周开始装修", text(comments.getChildAt(0), R.id.contentTv));
        tap(step.findViewById(R.id.commentTv));
        // The comment sheet is a bottom dialog fragment found by its tag, and its view holds the
        // input.
        View sheet = ((DialogFragment) project.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getView();
        type(sheet, R.id.sendEt, "装修队已联系");
        ((EditText) sheet.findViewById(R.id.sendEt)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // After sending, the step shows two comments, the new one second, under the signed in
        // owner's name.
        RecyclerView after = filled(step, R.id.commentRlv, 2);
        assertEquals("装修队已联系", text(after.getChildAt(1), R.id.contentTv));
        assertEquals("茶农老李", text(after.getChildAt(1), R.id.nameTv));
    }

    /** The owner adds a member found by mobile to the project, then removes him. */
    @Test
    public void projectOwnerAddsAMemberFoundByMobileAndRemovesHim() {
        ChooseProPersonActivity people = ownerFindsRabbitByMobile();
        tap(people.findViewById(R.id.addTv));
        // Adding the found person shows a success toast and grows the people list from one to two.
        waitUntil("added", () -> "添加成功".equals(toast()));
        RecyclerView list = filled(people.getWindow().getDecorView(), R.id.personRlv, 2);
        assertEquals("兔宝", text(list.getChildAt(1), R.id.nameTv));
        tap(list.getChildAt(1).findViewById(R.id.delBtnIv));
        waitUntil("removed", () -> "移除成功".equals(toast()));
        filled(people.getWindow().getDecorView(), R.id.personRlv, 1);
    }

    /** A mobile typed after a search is not added as the person found before; it must be searched first. */
    @Test
    public void projectOwnerMustSearchANewlyTypedMobileBeforeAddingIt() {
        ChooseProPersonActivity people = ownerFindsRabbitByMobile();
        type(people.getWindow().getDecorView(), R.id.phoneEt, "13800000001");
        tap(people.findViewById(R.id.addTv));
        settle();
        // Typing a new mobile after a search and adding at once is refused with a toast asking to
        // search first.
        assertEquals("请查找手机号所对应人", toast());
        // The second project in projects keeps one member, so nothing was added for the mobile
        // typed after the search.
        assertEquals(1, rows("projects").getJSONObject(1).getJSONArray("members").size());
    }

    /** The owner's people of 社区茶饮店筹备 (茶农老李 alone), with 兔宝 found by his mobile 13800000003. */
    private static ChooseProPersonActivity ownerFindsRabbitByMobile() {
        signIn("13800000002");
        ProjectSpeedActivity project = openProject("社区茶饮店筹备");
        // The popup's look entry opens the people page of the project.
        tap(popup().findViewById(R.id.line_look));
        ChooseProPersonActivity people = open(ChooseProPersonActivity.class, project);
        RecyclerView list = filled(people.getWindow().getDecorView(), R.id.personRlv, 1);
        assertEquals("茶农老李", text(list.getChildAt(0), R.id.nameTv));
        type(people.getWindow().getDecorView(), R.id.phoneEt, "13800000003");
        tap(people.findViewById(R.id.searchTv));
        // The search result fills the name field, so waiting for it means the person found by that
        // mobile is ready to add.
        waitUntil("the person", () -> "兔宝".equals(text(people, R.id.nameEt)));
        return people;
    }

    /** A day log needs what was done and a receiver from the contacts; the receiver reads it. */
    @Test
    public void dayLogNeedsWorkDoneAndAReceiverThenReachesTheReceiver() {
        signIn("13800000002");
        WorkUpdateActivity work = open(WorkUpdateActivity.class, intent(WorkUpdateActivity.class));
        tap(work.findViewById(R.id.line_day));
        WriteLogActivity write = open(WriteLogActivity.class, work);
        tap(write.findViewById(R.id.btn_summit));
        // The day log checks its fields in order: work done first, then a receiver.
        assertEquals("请填写今日完成工作", toast());
        type(write.getWindow().getDecorView(), R.id.edit_workfinish, "完成茶园巡检");
        tap(write.findViewById(R.id.btn_summit));
        assertEquals("请选择接收人", toast());
        // The contacts load from the backend, so the add control is tapped again on each pass
        // until their AlertDialog shows.
        waitUntil("the contacts", () -> {
            tap(write.findViewById(R.id.img_add));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        AlertDialog people = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first contact is checked and the dialog confirmed, making that contact the receiver.
        shadowOf(people.getListView()).performItemClick(0);
        tap(people.getButton(AlertDialog.BUTTON_POSITIVE));
        tap(write.findViewById(R.id.btn_summit));
        waitUntil("the answer", write::isFinishing);
        assertEquals("提交成功", toast());

        switchTo("13800000003");
        LookLogActivity look = open(LookLogActivity.class, intent(LookLogActivity.class));
        ((android.support.v4.view.ViewPager) look.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment list is read in page order, so index 1 is the second page's fragment.
        LookLogFragment copied = (LookLogFragment) look.getSupportFragmentManager().getFragments().get(1);
        filled(copied.getView(), R.id.recycle, 1);
        View row = ((RecyclerView) copied.getView().findViewById(R.id.recycle)).getChildAt(0);
        // The received row is titled as a day log and shows the work text sent above.
        assertEquals("日报", text(row, R.id.titleTv));
        assertEquals("完成茶园巡检", text(row, R.id.contentTv));
    }

    /** Two franchise projects at different prices: the price picked in the filter lists only the project at that price. */
    @Test
    public void franchisePriceFilterListsOnlyTheProjectAtThePickedPrice() {
        // A second, cheaper franchise project is added to the seed for this test only, so the
        // price filter has two prices to choose from.
        ChannelJobsTest.addCheaperFranchise();
        try {
            FragmentActivity host = host(ZhaoShangFragment.newInstance(0));
            View root = host.getWindow().getDecorView();
            // Both projects must be listed before filtering, so the one-row list after the pick
            // shows the filter worked.
            filled(root, R.id.requirementCateRlv, 2);
            settle();
            tap(root, R.id.txt_price);
            ListView prices = root.findViewById(R.id.lv_select_contents);
            ChannelJobsTest.pickSeedProjectPrice(prices);
            RecyclerView list = filled(root, R.id.requirementCateRlv, 1);
            assertEquals("兔兔奶茶加盟", text(list.getChildAt(0), R.id.titleTv));
        } finally {
            // The added project has id 2, and removing it in finally keeps it out of later tests
            // even when an assertion fails.
            rows("shops_food").removeIf(food -> ((JSONObject) food).getIntValue("id") == 2);
        }
    }

    /** A franchise load-more that fails while the network is down: the next one asks again for the page that failed. */
    @Test
    public void theFranchiseLoadMoreAfterAFailedOneAsksForThePageThatFailed() {
        FragmentActivity host = host(ZhaoShangFragment.newInstance(0));
        View root = host.getWindow().getDecorView();
        filled(root, R.id.requirementCateRlv, 1);
        // The failing load-more is driven by a helper shared with another test class, given the
        // root of this hosted list.
        ChannelJobsTest.loadMoreAfterAFailedOne(root);
    }

    /** Picks a photo in the gallery that this row of the page opens, as a user does. */
    static void pickPhoto(Activity apply, View row) throws Exception {
        // Tapping the row starts the gallery for a result, which the shadow activity answers
        // below.
        tap(row);
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        // The file is named after the row's id, so each row of a form gets its own photo file.
        File photo = new File(apply.getCacheDir(), row.getId() + ".png");
        // A few bytes stand in as the file's contents; the test needs only that a readable file
        // exists at the picked path.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7, 8, 9});
        // The picked file is answered back as RESULT_OK with an image MIME type, as the gallery
        // would.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(photo), "image/png"));
    }

    /** Taps this send button while the photo store cannot be reached; answers whether a row was added to the table. */
    static boolean sentWithThePhotoStoreDown(View send, String table) throws Exception {
        // The backend's private objects field is read by reflection to reach its oss settings,
        // which hold the address uploads go to.
        Field objects = backend.getClass().getDeclaredField("objects");
        objects.setAccessible(true);
        JSONObject oss = ((JSONObject) objects.get(backend)).getJSONObject("oss");
        String store = oss.getString("cdndomain");
        // Only the trailing port of the store address is swapped: for example, "host:9000" becomes
        // "host:1", so uploads to it cannot connect.
        oss.put("cdndomain", store.replaceFirst(":\\d+$", ":1"));
        try {
            // The row count is taken before the tap, so any row the send adds is seen as growth
            // against it.
            int sent = rows(table).size();
            tap(send);
            // The wait ends on either the upload failure toast or a new row, so both outcomes
            // finish the wait and the answer below tells them apart.
            waitUntil("the sending's end", () -> "图片上传失败，请重试".equals(toast()) || rows(table).size() > sent);
            return rows(table).size() > sent;
        } finally {
            // The original address is put back in finally, so later tests reach the store even if
            // the send throws.
            oss.put("cdndomain", store);
        }
    }

    /** A company application whose photos cannot reach the photo store is not sent with the phone's file paths as its images. */
    @Test
    public void aCompanyApplicationWhosePhotosCannotUploadIsNotSent() throws Exception {
        signIn("13800000065"); // a user of its own, with no application yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProviderActivity apply = open(ProviderActivity.class, intent(ProviderActivity.class));
        settle();
        // The company page is the pager's first page, so after settling its fragment view is used
        // without switching tabs.
        View company = fragment(apply, ApplyProviderFragment.class).getView();
        type(company, R.id.nameEt, "兔兔科技");
        type(company, R.id.bussinessEt, "茶园托管");
        type(company, R.id.chargePersonEt, "王五");
        // All three photo rows of the company form get a picked photo, so the form has everything
        // it needs and only the upload can stop it.
        for (int row : new int[]{R.id.bussnessHintRl, R.id.cardzhemgmianRl, R.id.carbeimainRl}) {
            pickPhoto(apply, company.findViewById(row));
        }
        assertFalse(sentWithThePhotoStoreDown(company.findViewById(R.id.tv_apply), "sp_applies"));
    }

    /** An individual application whose ID photos cannot reach the photo store is not sent with the phone's file paths as its images. */
    @Test
    public void anIndividualApplicationWhosePhotosCannotUploadIsNotSent() throws Exception {
        signIn("13800000067"); // a user of its own, with no application yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProviderActivity apply = open(ProviderActivity.class, intent(ProviderActivity.class));
        View person = personPage(apply);
        type(person, R.id.edit_name, "兔宝");
        type(person, R.id.goodsedit, "茶园托管");
        // Both ID photo rows of the individual form get a picked photo before sending.
        pickPhoto(apply, person.findViewById(R.id.cardzhemgmianRl_per));
        pickPhoto(apply, person.findViewById(R.id.carbeimainRl_per));
        assertFalse(sentWithThePhotoStoreDown(person.findViewById(R.id.tv_apply), "sp_applies"));
    }
}
