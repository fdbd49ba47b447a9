package com.norlabex.rabbit.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ZhaoShangBean;
import com.norlabex.rabbit.ui.fragment.ApplyPersonFragment;
import com.norlabex.rabbit.ui.fragment.LookLogFragment;
import com.norlabex.rabbit.ui.fragment.ProgrammFragment;
import com.norlabex.rabbit.ui.fragment.ShopFreeTemplateFragment;
import com.norlabex.rabbit.ui.fragment.ZhaoShangFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44-46 and 49-51 (services, franchise, financing, work tools); a tall screen leaves room for the lists. */
@Config(qualifiers = "w360dp-h2000dp")
public class ServiceJobs2Test extends BackendTest {

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** Job 44: the individual application checks its form; a shop template bought stays unpaid until paid. */
    @Test
    public void providerApplicationChecksTheFormAndABoughtTemplateStaysUnpaidUntilPaid() {
        signIn("13800000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProviderActivity apply = open(ProviderActivity.class, intent(ProviderActivity.class));
        View person = fragment(apply, ApplyPersonFragment.class).getView();
        tap(person.findViewById(R.id.tv_apply));
        assertEquals("请输入入驻人姓名", toast());
        type(person, R.id.edit_name, "兔宝");
        type(person, R.id.goodsedit, "茶园托管");
        tap(person.findViewById(R.id.tv_apply));
        assertEquals("请上传身份证照片", toast());
        assertEquals(0, rows("sp_applies").size());

        tap(apply.findViewById(R.id.image));
        ShopTemplateActivity shop = open(ShopTemplateActivity.class, apply);
        View row = filled(fragment(shop, ShopFreeTemplateFragment.class).getView(), R.id.shopsListRlv, 1).getChildAt(0);
        tap(row.findViewById(R.id.payTv));
        waitUntil("the order", () -> rows("orders").size() == 1);
        JSONObject order = rows("orders").getJSONObject(0);
        waitUntil("the pay page", () -> shadowOf(shop).peekNextStartedActivity() != null);
        assertTrue(next(shop, WebViewActivity.class).getStringExtra("url").endsWith(order.getString("order_sn")));
        assertEquals("template", order.getString("kind"));
        assertEquals(1, order.getIntValue("status_code"));

        backend.markPaid(order.getString("order_sn"));
        ShopTemplateActivity again = open(ShopTemplateActivity.class, intent(ShopTemplateActivity.class));
        View paid = filled(fragment(again, ShopFreeTemplateFragment.class).getView(), R.id.shopsListRlv, 1).getChildAt(0);
        assertEquals("已购买", text(paid, R.id.payTv));
        tap(paid, R.id.payTv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, rows("orders").size());
    }

    /** Job 45: a provider's own services are listed and open; a user with none sees the empty view. */
    @Test
    public void myServicesListTheUsersOwnServicesAndOpenThem() {
        signIn("13800000002");
        MyServiceActivity mine = open(MyServiceActivity.class, intent(MyServiceActivity.class));
        RecyclerView list = filled(mine.getWindow().getDecorView(), R.id.recycle, 1);
        assertEquals("茶园托管服务", text(list.getChildAt(0), R.id.titleTv));
        assertEquals("¥面议", text(list.getChildAt(0), R.id.moneyTv));
        list.getChildAt(0).performClick();
        assertEquals(3, next(RuntimeEnvironment.getApplication(), ServiceDetailsActivity1.class).getIntExtra("id", 0));

        switchTo("13800000001");
        MyServiceActivity none = open(MyServiceActivity.class, intent(MyServiceActivity.class));
        waitUntil("the empty view", () -> none.findViewById(R.id.contact).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.emptyRl).getVisibility());
    }

    /** Job 46: a franchise project from the list is collected only when signed in, gets a message, and shows in my collection. */
    @Test
    public void franchiseProjectIsCollectedWhenSignedInTakesAMessageAndShowsInMyCollection() {
        FragmentActivity host = host(ZhaoShangFragment.newInstance(0));
        filled(host.getWindow().getDecorView(), R.id.requirementCateRlv, 1).getChildAt(0).performClick();
        Intent detail = next(host, ZhaoShangDetailActivity.class);
        assertEquals(1, ((ZhaoShangBean) detail.getSerializableExtra("zhaoShangBean")).getId());

        ZhaoShangDetailActivity guest = open(ZhaoShangDetailActivity.class, detail);
        waitUntil("the project", () -> "兔兔奶茶加盟".equals(text(guest, R.id.tv_name)));
        tap(guest.findViewById(R.id.shouIv));
        next(guest, LoginActivity.class);

        signIn("13800000001");
        ZhaoShangDetailActivity page = open(ZhaoShangDetailActivity.class, detail);
        waitUntil("the project", () -> "兔兔奶茶加盟".equals(text(page, R.id.tv_name)));
        tap(page.findViewById(R.id.shouIv));
        waitUntil("collected", () -> page.findViewById(R.id.shouedIv).getVisibility() == View.VISIBLE);
        assertEquals("收藏成功", toast());
        tap(page.findViewById(R.id.btn_msg));
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        tapDialog(R.id.confirmBtn);
        assertEquals("请输入联系人姓名", toast());
        ((EditText) form.findViewById(R.id.contactEt)).setText("小兔");
        ((EditText) form.findViewById(R.id.feedbackEt)).setText("想了解加盟费用");
        tap(form.findViewById(R.id.confirmBtn));
        waitUntil("the message", () -> rows("notes").size() == 1);
        assertEquals("想了解加盟费用", rows("notes").getJSONObject(0).getString("content"));
        assertEquals(11, rows("notes").getJSONObject(0).getIntValue("type"));

        MyShopActivity collection = open(MyShopActivity.class, intent(MyShopActivity.class));
        filled(collection.getWindow().getDecorView(), R.id.financingRlv, 1);
    }

    /** Job 49: my financing needs a login; an application needs its type, name and contact, then is listed. */
    @Test
    public void financingApplicationChecksItsFormAndIsListedInMyFinancing() {
        MyFiancingActivity guest = open(MyFiancingActivity.class, intent(MyFiancingActivity.class));
        assertTrue(guest.isFinishing());
        next(guest, LoginActivity.class);

        signIn("13800000001");
        MyFiancingActivity mine = open(MyFiancingActivity.class, intent(MyFiancingActivity.class));
        waitUntil("the empty view", () -> mine.findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
        tap(mine.findViewById(R.id.nextTV));
        ApplyProgrammActivity apply = open(ApplyProgrammActivity.class, mine);
        tap(apply.findViewById(R.id.publishBtn));
        assertEquals("请选择融资类型", toast());
        waitUntil("the financing types", () -> {
            tap(apply.findViewById(R.id.finaTitleEt));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        assertEquals("债权融资", text(apply, R.id.finaTitleEt));
        tap(apply.findViewById(R.id.publishBtn));
        assertEquals("请输入项目名称", toast());
        type(apply.getWindow().getDecorView(), R.id.titleTv, "茶园扩建");
        type(apply.getWindow().getDecorView(), R.id.personEt, "小兔");
        type(apply.getWindow().getDecorView(), R.id.mobileEt, "13800000001");
        type(apply.getWindow().getDecorView(), R.id.amountEt, "50");
        tap(apply.findViewById(R.id.publishBtn));
        waitUntil("the answer", apply::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals("2", rows("funds").getJSONObject(0).getString("type_id"));

        MyFiancingActivity listed = open(MyFiancingActivity.class, intent(MyFiancingActivity.class));
        filled(listed.getWindow().getDecorView(), R.id.contentRlv, 1);
    }

    private static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w.getContentView();
    }

    private static ProjectSpeedActivity openProject(MyProgrammActivity board) {
        RecyclerView list = filled(fragment(board, ProgrammFragment.class).getView(), R.id.contentRlv, 1);
        list.getChildAt(0).performClick();
        ProjectSpeedActivity project = open(ProjectSpeedActivity.class, RuntimeEnvironment.getApplication());
        filled(project.getWindow().getDecorView(), R.id.projectSpeedRlv, 1);
        tap(project.findViewById(R.id.nextIV));
        return project;
    }

    /** Job 50: a member's board lists the project; the owner pins and ends it, a member can only leave. */
    @Test
    public void projectBoardPinsAndEndsForTheOwnerWhileAMemberLeaves() {
        signIn("13800000002");
        MyProgrammActivity board = open(MyProgrammActivity.class, intent(MyProgrammActivity.class));
        ProjectSpeedActivity project = openProject(board);
        assertEquals("结束项目", text(popup(), R.id.exit));
        tap(popup().findViewById(R.id.line_top));
        waitUntil("pinned", () -> "置顶成功".equals(toast()));

        switchTo("13800000003");
        ProjectSpeedActivity asMember = openProject(open(MyProgrammActivity.class, intent(MyProgrammActivity.class)));
        assertEquals("退出项目", text(popup(), R.id.exit));
        tap(popup().findViewById(R.id.closeRl));
        waitUntil("left", asMember::isFinishing);
        assertEquals("已退出项目", toast());
        assertEquals(1, rows("projects").getJSONObject(0).getJSONArray("members").size());

        switchTo("13800000002");
        project = openProject(open(MyProgrammActivity.class, intent(MyProgrammActivity.class)));
        tap(popup().findViewById(R.id.closeRl));
        waitUntil("ended", project::isFinishing);
        assertEquals(2, rows("projects").getJSONObject(0).getIntValue("status"));
        MyProgrammActivity after = open(MyProgrammActivity.class, intent(MyProgrammActivity.class));
        waitUntil("the empty board", () -> fragment(after, ProgrammFragment.class).getView().findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
    }

    /** Job 51: a day log needs what was done and a receiver from the contacts; the receiver reads it. */
    @Test
    public void dayLogNeedsWorkDoneAndAReceiverThenReachesTheReceiver() {
        signIn("13800000002");
        WorkUpdateActivity work = open(WorkUpdateActivity.class, intent(WorkUpdateActivity.class));
        tap(work.findViewById(R.id.line_day));
        WriteLogActivity write = open(WriteLogActivity.class, work);
        tap(write.findViewById(R.id.btn_summit));
        assertEquals("请填写今日完成工作", toast());
        type(write.getWindow().getDecorView(), R.id.edit_workfinish, "完成茶园巡检");
        tap(write.findViewById(R.id.btn_summit));
        assertEquals("请选择接收人", toast());
        waitUntil("the contacts", () -> {
            tap(write.findViewById(R.id.img_add));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        AlertDialog people = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(people.getListView()).performItemClick(0);
        people.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tap(write.findViewById(R.id.btn_summit));
        waitUntil("the answer", write::isFinishing);
        assertEquals("提交成功", toast());

        switchTo("13800000003");
        LookLogActivity look = open(LookLogActivity.class, intent(LookLogActivity.class));
        ((android.support.v4.view.ViewPager) look.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        LookLogFragment copied = (LookLogFragment) look.getSupportFragmentManager().getFragments().get(1);
        filled(copied.getView(), R.id.recycle, 1);
        assertEquals("完成茶园巡检", text(((RecyclerView) copied.getView().findViewById(R.id.recycle)).getChildAt(0), R.id.contentTv));
    }
}
