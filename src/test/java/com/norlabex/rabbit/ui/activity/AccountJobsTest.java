/*
 * Drives the login, profile, membership, points, address, feedback, message and certification
 * screens end to end under Robolectric against the backend that BackendTest provides. Tests
 * typically sign in a phone number, reach a screen from the Mine tab or build it directly, tap
 * views, and wait for asynchronous answers before asserting on toasts, view text or the backend's
 * table rows. Several tests write into rows(...) to set up server-side state and put it back
 * afterwards, because other tests count from the stored values. Phone numbers with users of their
 * own keep tests from disturbing each other's orders and sign-ins.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends BackendTest {

    @Test
    public void logsInFromTheStartDialogWithTheSmsCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A MainActivity built without a login shows an AlertDialog at start; its positive button
        // leads to the login screen opened next.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        LoginActivity login = open(LoginActivity.class, main);
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000002");
        tap(login, R.id.tv_get_code);
        // Both halves matter: the code button turning disabled shows the app reacted, and lastCode
        // shows the backend issued a code that the next line reads back.
        waitUntil("the SMS code", () -> !login.findViewById(R.id.tv_get_code).isEnabled() && backend.lastCode("13800000002") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.lastCode("13800000002"));
        tap(login, R.id.loginIv);
        waitUntil("the user info", () -> Session.getSession().getUserInfo() != null);

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(login.isFinishing());
        assertEquals("13800000002", Session.getSession().getUserLogin().getMobile());
        assertEquals("13800000002", Session.getSession().getUserInfo().getMobile());
    }

    @Test
    public void loginRefusesAnEmptyPhoneAMalformedPhoneAndAWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With an empty phone field both buttons are refused locally, so the toast is checked at
        // once without waiting.
        tap(login, R.id.tv_get_code);
        assertEquals("请输入手机号", toast());
        tap(login, R.id.loginIv);
        assertEquals("请输入手机号", toast());

        ((EditText) login.findViewById(R.id.et_mobile)).setText("1380000");
        // A seven-digit number passes the empty check but is refused only after an asynchronous
        // step, hence the wait; no code is recorded for it.
        tap(login, R.id.tv_get_code);
        waitUntil("the refusal", () -> "请输入正确的手机号".equals(toast()));
        assertNull(backend.lastCode("1380000"));

        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000003");
        // A valid phone with no code is refused locally again; the code 000000x then reaches the
        // server check, is refused as wrong or expired, and leaves no stored login.
        tap(login, R.id.loginIv);
        assertEquals("请输入验证码", toast());
        ((EditText) login.findViewById(R.id.et_code)).setText("000000x");
        tap(login, R.id.loginIv);
        waitUntil("the refusal", () -> "验证码错误或已过期".equals(toast()));
        assertNull(Session.getSession().getUserLogin());
    }

    @Test
    public void mineEntriesAskForLoginButSettingsOpenWithout() {
        MainActivity main = mineTab();
        // Without a login each of these Mine entries starts LoginActivity.
        for (int id : new int[]{R.id.headerIv, R.id.deliveryLl, R.id.feedBackRl, R.id.pointsLl, R.id.rl_mine_member_view,
                R.id.businessLl}) {
            tap(main, id);
            next(main, LoginActivity.class);
        }
        // Settings is the one entry checked to open directly without a login.
        tap(main, R.id.nextIV);
        next(main, SettingsActivity.class);
    }

    @Test
    public void logOutFromSettingsClearsTheStoredLogin() throws Exception {
        signIn("13800000001");
        MainActivity main = mineTab();
        tap(main, R.id.nextIV);
        SettingsActivity settings = open(SettingsActivity.class, main);
        tap(settings, R.id.rl_logout);
        // Confirms the logout in the AlertDialog that rl_logout raises.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        assertEquals("已退出登录", toast());
        assertTrue(settings.isFinishing());
        // The session is checked only after freshProcess, so the assertions cover what a new
        // process finds, not only the running session.
        freshProcess();
        assertNull(Session.getSession().getUserLogin());
        assertNull(Session.getSession().getUserInfo());
    }

    @Test
    public void weChatReplyLogsInANewUserAndOpensTheBindScreenWhichTheServerRefusesWithoutALogin() throws Exception {
        // A successful SendAuth.Resp with code auth-1 goes into a Bundle, and the other extras
        // make the intent read as a reply from WeChat's package, which WXEntryActivity is built
        // from.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-1";
        Bundle reply = new Bundle();
        resp.toBundle(reply);
        String content = "weixin://sendresp";
        Intent fromWeChat = new Intent().putExtras(reply).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        waitUntil("the WeChat login", wx::isFinishing);
        // The WeChat login of this new user finishes the entry screen and starts
        // EditMobileActivity in bind mode.
        Intent toBind = next(wx, EditMobileActivity.class);
        assertEquals(EditMobileActivity.EditType.TYPE_BIND, toBind.getSerializableExtra("type"));

        EditMobileActivity bind = Robolectric.buildActivity(EditMobileActivity.class, toBind).setup().get();
        tap(bind, R.id.tv_get_code);
        assertEquals("请输入手机号", toast());
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13900000009");
        tap(bind, R.id.tv_get_code);
        waitUntil("the code", () -> "验证码已发送".equals(toast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText(backend.lastCode("13900000009"));
        // Although the code is valid, the bind is refused with 请先登录 and no login is stored, the
        // refusal the test name ascribes to the server.
        tap(bind, R.id.nextTV);
        waitUntil("the refusal", () -> "请先登录".equals(toast()));
        assertNull(Session.getSession().getUserLogin());
    }

    @Test
    public void editsTheNicknameFromTheProfileAndChecksTheRealNameForm() {
        signIn("13800000001");
        MainActivity main = mineTab();
        tap(main, R.id.headerIv);
        UserInfoActivity profile = open(UserInfoActivity.class, main);
        assertEquals("13800000001", text(profile, R.id.tv_mobile));

        tap(profile, R.id.rl_name);
        // The nickname screen is started for a result, so the test builds it from the recorded
        // intent and later hands its result code and intent back itself.
        ShadowActivity.IntentForResult toEdit = shadowOf(profile).getNextStartedActivityForResult();
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class, toEdit.intent).setup().get();
        tap(edit, R.id.nextTV);
        assertEquals("请输入昵称", toast());
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("兔兔");
        tap(edit, R.id.nextTV);
        waitUntil("the save", edit::isFinishing);
        // Without this receiveResult the profile would never see the new name in tv_username.
        shadowOf(profile).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("兔兔", text(profile, R.id.tv_username));
        // Tapping the Mine tab again refreshes the user info, after which the session holds the
        // new name.
        tap(main, R.id.mineLl);
        waitUntil("the new name", () -> "兔兔".equals(Session.getSession().getUserInfo().getName()));

        tap(profile, R.id.rl_real_name);
        // The real-name form is a Dialog: an empty name is refused first, then two ID numbers that
        // differ only in their last character, the first refused and the second accepted.
        Dialog popup = ShadowDialog.getLatestDialog();
        tap(popup.findViewById(R.id.identify_btn));
        assertEquals("姓名不能为空", toast());
        ((EditText) popup.findViewById(R.id.name_et)).setText("张三");
        ((EditText) popup.findViewById(R.id.id_number_et)).setText("110105194912310021");
        tap(popup.findViewById(R.id.identify_btn));
        assertEquals("身份证号错误，请重新输入", toast());
        ((EditText) popup.findViewById(R.id.id_number_et)).setText("11010519491231002X");
        tap(popup.findViewById(R.id.identify_btn));
        // The popup closing marks the server's answer; 认证成功 is then the latest toast.
        waitUntil("the answer", () -> !popup.isShowing());
        assertEquals("认证成功", toast());
    }

    @Test
    public void changesTheAvatarByUploadingThePickedPhotoToOss() throws Exception {
        signIn("13800000001");
        MainActivity main = mineTab();
        tap(main, R.id.headerIv);
        UserInfoActivity profile = open(UserInfoActivity.class, main);
        tap(profile, R.id.rl_head);
        // The avatar pick is an ACTION_GET_CONTENT intent, answered by the test with a file URI of
        // its own.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Seven bytes written to the cache directory; the store must later hand back exactly these
        // bytes.
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = new File(profile.getCacheDir(), "me.png");
        Files.write(file.toPath(), photo);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(file), "image/png"));
        waitUntil("the saved avatar", () -> "修改成功".equals(toast()));

        tap(main, R.id.mineLl);
        String uid = Session.getSession().getUserLogin().getUid();
        // Refreshes the user info from the Mine tab and waits for an avatar under this user's
        // photo path.
        waitUntil("the new avatar", () -> Session.getSession().getUserInfo().getAvatar().contains("/photo/" + uid + "/"));
        String avatar = Session.getSession().getUserInfo().getAvatar();
        // The stored URL must end in this user's photo folder and a name of 13 digits, 8 word
        // characters and .png; stored then gives the bytes the backend holds for it.
        assertTrue(avatar, avatar.matches("http://localhost/user/resource/photo/" + uid + "/\\d{13}\\w{8}\\.png"));
        assertArrayEquals(photo, stored(avatar));
    }

    @Test
    public void certifiesTheEnterpriseWithAnInviteCodeAndShowsItLockedOnReturn() {
        signIn("13800000003");
        MainActivity main = mineTab();
        tap(main, R.id.businessLl);
        EnterpriseCertificationActivity cert = open(EnterpriseCertificationActivity.class, main);
        tap(cert, R.id.tv_apply);
        assertEquals("请输入姓名", toast());
        ((EditText) cert.findViewById(R.id.chargePersonEt)).setText("王五");
        ((EditText) cert.findViewById(R.id.bussinessEt)).setText("经理");
        ((EditText) cert.findViewById(R.id.nameEt)).setText("兔兔科技");
        ((EditText) cert.findViewById(R.id.codeEt)).setText("RB10002");
        tap(cert, R.id.tv_apply);
        // Applying with an invite code first shows a dialog naming the inviter, so the wait is for
        // that dialog, not a toast.
        waitUntil("the inviter", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog inviter = ShadowDialog.getLatestDialog();
        assertEquals("茶农老李", text(inviter.getWindow().getDecorView(), R.id.nameTv));
        tap(inviter.findViewById(R.id.btn_ok));
        waitUntil("the submission", cert::isFinishing);
        assertEquals("提交成功，等待审核", toast());

        // A fresh certification screen reloads the submitted form: the company name, the inviter
        // in personEt, and the code field disabled.
        EnterpriseCertificationActivity again = Robolectric.buildActivity(EnterpriseCertificationActivity.class).setup().get();
        EditText company = again.findViewById(R.id.nameEt);
        waitUntil("the stored form", () -> "兔兔科技".equals(company.getText().toString()));
        assertEquals("茶农老李", text(again, R.id.personEt));
        assertFalse(again.findViewById(R.id.codeEt).isEnabled());
    }

    /** 立即开通's popup of plans, once the member centre has its prices (a tap before them opens none). */
    private static View plans(MemberCenterActivity centre) {
        // With the tap inside the condition, every check taps again until one of them opens a
        // showing popup.
        waitUntil("the prices", () -> {
            tap(centre, R.id.tv_member_open_btn);
            PopupWindow popup = shadowOf(centre.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        // Returns the content view of the latest popup the application recorded, the one just
        // confirmed showing.
        return shadowOf(centre.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void buyingMembershipCreatesAnOrderThatStaysUnpaid() {
        signIn("13800000001");
        MainActivity main = mineTab();
        tap(main, R.id.rl_mine_member_view);
        MemberCenterActivity centre = open(MemberCenterActivity.class, main);
        TextView open = centre.findViewById(R.id.tv_member_open_btn);
        assertEquals("立即开通", open.getText().toString());
        View popup = plans(centre);
        assertEquals("99.00", text(popup, R.id.tv_member_open_year_price));
        tap(popup.findViewById(R.id.tv_member_open_btn));

        UserInfo[] after = new UserInfo[1];
        // Each check requests the user info afresh and idles the main looper so the subscriber
        // fills after[0]; one order waiting for payment shows the order was created.
        waitUntil("the unpaid order", () -> {
            ApiClient.getApi().userInfo().subscribe(r -> after[0] = r.getData());
            shadowOf(Looper.getMainLooper()).idle();
            return after[0] != null && after[0].getWait_pay_num() == 1;
        });
        // The order stays unpaid: vip status 0, the open button unchanged, and no payment-success
        // toast.
        assertEquals(0, after[0].getVip_status());
        assertEquals("立即开通", open.getText().toString());
        assertFalse(ShadowToast.showedToast("支付成功"));
    }

    @Test
    public void aPaidYearPlanShowsItsExpiryAYearOnAndTheSilverGrade() {
        signIn("13800000048"); // a user of its own: a member sees vip prices
        MemberCenterActivity centre = open(MemberCenterActivity.class, fromMine(R.id.rl_mine_member_view));
        // The order count before buying lets the wait spot the new row; row 0 is then taken as
        // that newest order and marked paid on the backend.
        int orders = rows("orders").size();
        tap(plans(centre).findViewById(R.id.tv_member_open_btn));
        waitUntil("the order", () -> rows("orders").size() > orders);
        backend.markPaid(rows("orders").getJSONObject(0).getString("order_sn"));

        MemberCenterActivity member = open(MemberCenterActivity.class, fromMine(R.id.rl_mine_member_view));
        // The expiry is today's ISO date one year on, and a paid year plan gives the 白银 grade.
        assertEquals(LocalDate.now().plusYears(1) + " 到期", text(member, R.id.tv_member_center_growth_value));
        assertEquals("白银", text(member, R.id.tv_member_center_level_name));
        ((AppBarLayout) member.findViewById(R.id.app_bar_layout)).setExpanded(false, false); // the header swiped away
        // With the header collapsed the title turns to the grade's benefits, which may take more
        // than one pass, hence the wait.
        waitUntil("the scrolled-up title", () -> "白银会员权益".equals(text(member, R.id.tv_member_center_title_name)));
    }

    @Test
    public void aReopenedPlanPopupBuysTheYearPlanItShowsNotTheMonthPickedBeforeClosing() {
        signIn("13800000049"); // a user of its own: its order is the newest
        MemberCenterActivity centre = open(MemberCenterActivity.class, fromMine(R.id.rl_mine_member_view));
        View first = plans(centre);
        // The month plan picked before closing must not carry over: the reopened popup's order is
        // 会员年, at the year price that popup shows.
        tap(first, R.id.rl_member_open_month);
        tap(first, R.id.iv_member_close);
        View again = plans(centre); // a new popup, the year plan and WeChat picked
        int orders = rows("orders").size();
        tap(again, R.id.tv_member_open_btn);
        waitUntil("the order", () -> rows("orders").size() > orders);
        assertEquals("会员年", rows("orders").getJSONObject(0).getString("goods_name"));
        assertEquals(text(again, R.id.tv_member_open_year_price), rows("orders").getJSONObject(0).getString("amount"));
    }

    @Test
    public void aMembershipPastItsExpiryShowsTheDaysSinceAndRenewal() {
        signIn("13800000045"); // a user of its own, left a member as a paid plan leaves one, 3 days past its expiry
        // The last users row is taken as this user's; marking it a member whose service ended
        // three days ago yields the text checked below.
        rows("users").getJSONObject(rows("users").size() - 1).fluentPut("vip_status", 1).put("service_overdue", LocalDate.now().minusDays(3).toString());

        MemberCenterActivity member = open(MemberCenterActivity.class, fromMine(R.id.rl_mine_member_view));
        // The screen counts the three days since expiry and offers renewal on the open button.
        assertEquals("会员已过期3天，每天 -6 点成长值", text(member, R.id.tv_member_center_growth_value));
        assertEquals("立即续费", text(member, R.id.tv_member_open_btn));
    }

    @Test
    public void signsInOncePerDayAndShowsPointsTasksGoodsAndHistory() {
        signIn("13800000001");
        MainActivity main = mineTab();
        TextView signIn = main.findViewById(R.id.tv_mine_integral_sign_in);
        // The wait for stored user info comes before the tap.
        waitUntil("the user info", () -> Session.getSession().getUserInfo() != null);
        tap(signIn);
        // After the tap the button reads 已签到; the refreshed user must report is_sign 1, and the
        // second tap must not add a point, as the count of 1 below shows.
        waitUntil("the sign-in", () -> "已签到".equals(signIn.getText().toString()));
        tap(main, R.id.mineLl);
        waitUntil("the refreshed user", () -> Session.getSession().getUserInfo().getIs_sign() == 1);
        tap(signIn);

        tap(main, R.id.pointsLl);
        AddIntegralActivity points = open(AddIntegralActivity.class, main);
        TextView count = points.findViewById(R.id.countPointTv);
        waitUntil("the points", () -> "1".equals(count.getText().toString()));
        // The earn-points tab, without the page animation (Robolectric never draws, so a smooth page scroll never ends).
        ((ViewPager) points.findViewById(R.id.vp_my_integral_content)).setCurrentItem(1, false);
        // The earn-points tab lists the 抢需求 task and a task marked 已完成.
        waitUntil("the tasks", () -> shows(points, "抢需求"));
        assertNotNull(findText(points.getWindow().getDecorView(), "已完成"));

        tap(points, R.id.cancelText);
        // cancelText on the points screen opens the history, with the daily sign-in entry and a
        // balance of 1.
        MyPointsActivity history = open(MyPointsActivity.class, points);
        waitUntil("the history", () -> shows(history, "每日签到"));
        assertEquals("1", text(history, R.id.countPointTv));

        // Buys the 500-point goods, then settles the pending calls so the new order exists before
        // it is cancelled through the API.
        tap(pointsCheckout(points, 500), R.id.tv_zhifu);
        settle();
        // payments never complete here: cancelled, the exchange's order leaves the unpaid count that other tests read
        fetch(ApiClient.getApi().shopOrderCancel(Collections.singletonMap("order_id", rows("orders").getJSONObject(0).get("id"))));
        tap(points, R.id.cancelText);
        MyPointsActivity spent = open(MyPointsActivity.class, points);
        ((ViewPager) spent.findViewById(R.id.contentVp)).setCurrentItem(1, false);
        // The spent tab of a fresh history screen shows the -500 deduction with its 积分抵扣 label.
        waitUntil("the points spent", () -> shows(spent, "-500"));
        assertNotNull(findText(spent.getWindow().getDecorView(), "积分抵扣"));
    }

    /** 我的积分 from the Mine tab. */
    private static AddIntegralActivity myPoints() {
        MainActivity main = mineTab();
        tap(main, R.id.pointsLl);
        return open(AddIntegralActivity.class, main);
    }

    /**
     * The checkout of 积分兑换 保温杯 (500 points) from the points goods of 我的积分, once the store gives 小兔
     * (13800000001) these points (more than the screens here give).
     */
    private static GoodsDetermineOrderPageCopyActivity pointsCheckout(AddIntegralActivity points, int have) {
        // Overwrites the first users row's points with have, so 500 affords the goods and 200 does
        // not.
        rows("users").getJSONObject(0).put("points_amount", have);
        ((ViewPager) points.findViewById(R.id.vp_my_integral_content)).setCurrentItem(0, false);
        // Back on the first tab, the goods row is found and tapped by its text in the window's
        // views.
        waitUntil("the points goods", () -> shows(points, "积分兑换 保温杯"));
        tap(points.getWindow().getDecorView(), "积分兑换 保温杯");
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, points);
        waitUntil("the goods", () -> text(goods, R.id.tv_desc).length() > 0);
        // changescoreRl opens a popup whose submit button leads to the checkout screen.
        tap(goods, R.id.changescoreRl);
        tap(shadowOf(goods.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.submit));
        GoodsDetermineOrderPageCopyActivity checkout = open(GoodsDetermineOrderPageCopyActivity.class, goods);
        // The checkout is returned only once its total is filled in, so callers can submit at
        // once.
        waitUntil("the checkout prices", () -> text(checkout, R.id.tv_total_price).length() > 0);
        return checkout;
    }

    @Test
    public void aDemandGrabShowsItsPointsTaskDone() {
        signIn("13800000002");
        com.norlabex.rabbit.model.Requirement requirement = new com.norlabex.rabbit.model.Requirement();
        requirement.setId(1);
        DemandDetailActivity demand = open(DemandDetailActivity.class,
                intent(DemandDetailActivity.class).putExtra("requirement", requirement));
        // The loaded demand shows 我要接单; grabbing asks for confirmation in a dialog, after which
        // the button reads 已被接单.
        waitUntil("the demand", () -> "我要接单".equals(text(demand, R.id.zhifuTv)));
        tap(demand.findViewById(R.id.zhifuTv));
        tapDialog(R.id.btn_look);
        waitUntil("the grab", () -> "已被接单".equals(text(demand, R.id.zhifuTv)));

        AddIntegralActivity points = myPoints();
        ((ViewPager) points.findViewById(R.id.vp_my_integral_content)).setCurrentItem(1, false);
        // Two getParent steps go from the task's title to its row, whose btn reads 已完成; this
        // depends on the row layout's nesting.
        View task = (View) waitForText(points, "抢需求").getParent().getParent();
        assertEquals("已完成", text(task, R.id.btn));
    }

    @Test
    public void submittingAPointsGoodsWithTooFewPointsIsRefused() {
        signIn("13800000001");
        GoodsDetermineOrderPageCopyActivity checkout = pointsCheckout(myPoints(), 200);
        // The checkout warns of too few points before submitting; the submit is refused by toast
        // and the orders table keeps its size.
        waitUntil("the points check", () -> shows(checkout, "积分不足"));
        int orders = rows("orders").size();
        tap(checkout, R.id.tv_zhifu);
        waitUntil("the refusal", () -> "积分不足".equals(toast()));
        assertEquals(orders, rows("orders").size());
        rows("users").getJSONObject(0).put("points_amount", 0); // back to the store's, which the sign-in test counts from
    }

    @Test
    public void cancellingAPointsOrderGivesThePointsBack() {
        signIn("13800000001");
        AddIntegralActivity points = myPoints();
        tap(pointsCheckout(points, 500), R.id.tv_zhifu);
        settle();
        // Opens the new order's details as a goods order, taking row 0 of orders as the one just
        // created.
        OrderDetailsActivity order = open(OrderDetailsActivity.class, intent(OrderDetailsActivity.class).putExtra("module_type", 1)
                .putExtra("id", rows("orders").getJSONObject(0).getIntValue("id")).putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
        waitUntil("the unpaid order", () -> "取消订单".equals(text(order, R.id.cacelBtn)));
        tap(order, R.id.cacelBtn);
        // Cancelling asks for confirmation; the points then come back as a +500 entry in the
        // history.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认取消"));
        waitUntil("the cancel", () -> "取消成功".equals(toast()));

        tap(points, R.id.cancelText);
        MyPointsActivity history = open(MyPointsActivity.class, points);
        waitUntil("the points back", () -> shows(history, "+500"));
        rows("users").getJSONObject(0).put("points_amount", 0); // back to the store's, which the sign-in test counts from
    }

    @Test
    public void addsSetsDefaultEditsAndDeletesADeliveryAddress() {
        signIn("13800000001");
        MainActivity main = mineTab();
        tap(main, R.id.deliveryLl);
        ActivityController<AddressListActivity> back = Robolectric.buildActivity(AddressListActivity.class, next(main, AddressListActivity.class)).setup();
        AddressListActivity list = back.get();
        RecyclerView rows = list.findViewById(R.id.addressRV);
        // The user starts with one seeded address.
        waitUntil("the seed address", () -> rows.getChildCount() == 1);

        tap(list, R.id.addAddressTV);
        AddressAddAndUpdateActivity add = open(AddressAddAndUpdateActivity.class, list);
        // With every field empty the consignee is the first one checked.
        tap(add, R.id.okTV);
        assertEquals("请输入收货人", toast());
        ((EditText) add.findViewById(R.id.consigneeET)).setText("大兔");
        ((EditText) add.findViewById(R.id.mobileET)).setText("13911112222");
        ((EditText) add.findViewById(R.id.addressET)).setText("望京街2号");
        // The region picker is an android.app.AlertDialog that appears only once regions have
        // loaded, so the tap is retried on each check.
        waitUntil("the regions", () -> {
            tap(add, R.id.select_area);
            return ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog;
        });
        // Three region levels, each answered with its first item; idling between lets the next
        // level's dialog open.
        for (int level = 0; level < 3; level++) {
            shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(add, R.id.okTV);
        waitUntil("the new address", add::isFinishing);
        assertEquals("添加成功", toast());

        // Pausing and resuming the list after the add screen finishes is how the test gets it to
        // show the new row.
        back.pause().resume();
        waitUntil("two addresses", () -> rows.getChildCount() == 2);
        // Checking the second row makes the new address the default held by the session.
        tap(rows.getChildAt(1).findViewById(R.id.check));
        waitUntil("the new default", () -> Session.getSession().getDefaultAddress().getConsignee().equals("大兔"));

        // Row 0 is still the seeded address: it is renamed here, then reopened and deleted through
        // cancelText.
        tap(rows.getChildAt(0).findViewById(R.id.updateAddressIV));
        AddressAddAndUpdateActivity edit = open(AddressAddAndUpdateActivity.class, list);
        ((EditText) edit.findViewById(R.id.consigneeET)).setText("小兔兔");
        tap(edit, R.id.okTV);
        waitUntil("the edit", edit::isFinishing);
        back.pause().resume();
        waitUntil("the edited row", () -> findText(rows, "小兔兔") != null);

        tap(rows.getChildAt(0).findViewById(R.id.updateAddressIV));
        AddressAddAndUpdateActivity delete = open(AddressAddAndUpdateActivity.class, list);
        tap(delete, R.id.cancelText);
        waitUntil("the deletion", delete::isFinishing);
        back.pause().resume();
        // The adapter count and the shown names must agree: one row left, the new default, with
        // the renamed one gone.
        waitUntil("one address left", () -> rows.getAdapter().getItemCount() == 1 && shows(list, "大兔") && !shows(list, "小兔兔"));
    }

    @Test
    public void sendsFeedbackAndRefusesAnEmptyOne() {
        signIn("13800000001");
        MainActivity main = mineTab();
        tap(main, R.id.feedBackRl);
        FeedBackActivity feedback = open(FeedBackActivity.class, main);
        // An empty feedback is refused locally; a filled one finishes the screen with 投诉成功.
        tap(feedback, R.id.publishBtn);
        assertEquals("请输入意见内容", toast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("配送太慢了");
        tap(feedback, R.id.publishBtn);
        waitUntil("the complaint", feedback::isFinishing);
        assertEquals("投诉成功", toast());
    }

    @Test
    public void messageCentreShowsUnreadModulesAndReadsAll() {
        signIn("13800000001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TextView shop = messages.findViewById(R.id.shop_content);
        // The shop module's latest text and its unread dot appear once the modules load.
        waitUntil("the modules", () -> "欢迎使用兔优选".equals(shop.getText().toString()));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.dot_shop).getVisibility());

        tap(messages, R.id.relative);
        // Reading all goes through the popup's overlookMessage entry and a confirming dialog; the
        // dot then turns GONE.
        tap(shadowOf(messages.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.overlookMessage));
        tapDialog(R.id.confirmBtn);
        waitUntil("all read", () -> messages.findViewById(R.id.dot_shop).getVisibility() == View.GONE);
        assertEquals("成功", toast());
    }

    @Test
    public void theVipLevelHelpListsWhatEachGradeTakesAndGrants() {
        MainActivity main = mineTab();
        tap(main, R.id.lookVipRl);
        MyVip vip = open(MyVip.class, main);
        tap(vip, R.id.imgview_bangzhu);
        View help = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The help dialog lists each grade's threshold and benefit; the first two are checked.
        waitUntil("the grades", () -> "白银：成长值达到0，享专属折扣".equals(text(help, R.id.tv_title)));
        assertEquals("黄金：成长值达到1000，享免运费", text(help, R.id.tv_title1));
    }

    @Test
    public void aNicknameTheServerRefusesShowsItsMessageAndKeepsTheScreenOpen() {
        signIn("13800000001");
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("  ");
        // Two spaces pass the local empty check and reach the server, whose message is toasted
        // while the screen stays open.
        tap(edit, R.id.nextTV);
        waitUntil("the refusal", () -> "没有要修改的内容".equals(toast()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void myAccountShowsTheBalanceNotThePoints() {
        signIn("13800000001");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // tv_yue must show the account balance, 50.00 here, not the points.
        waitUntil("the balance", () -> "50.00".equals(text(account, R.id.tv_yue)));
    }

    @Test
    public void aCertificationPostThatCannotReachTheServerSaysSo() {
        signIn("13800000002");
        EnterpriseCertificationActivity cert = Robolectric.buildActivity(EnterpriseCertificationActivity.class).setup().get();
        // Lets the screen's start-up requests finish before the backend stops, so only the submit
        // meets the dropped network.
        settle();
        ((EditText) cert.findViewById(R.id.chargePersonEt)).setText("王五");
        ((EditText) cert.findViewById(R.id.bussinessEt)).setText("经理");
        ((EditText) cert.findViewById(R.id.nameEt)).setText("兔兔科技");
        stopBackend(); // the network drops
        try {
            tap(cert, R.id.tv_apply);
            waitUntil("the failure", () -> "提交失败，请重试".equals(toast()));
        } finally {
            // The backend restarts even if the wait fails, so later tests find it running.
            startBackend();
        }
    }

    @Test
    public void theLoginPromptShowsOverTheScreenAndItsConfirmOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Constructing ToLogin is enough to show the login prompt; its positive button starts
        // LoginActivity.
        new com.norlabex.rabbit.views.ToLogin(main);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        next(main, LoginActivity.class);
    }

    @Test
    public void aSignInTapBeforeTheUserInfoIsStoredStillAsksForThePoints() {
        signIn("13800000046"); // a user of its own: the tap signs it in for today
        MainActivity main = mineTab();
        // With no user info stored, the tap must still request the sign-in and show 已签到.
        Session.getSession().setUserInfo(null); // as after a failed user info request
        TextView signIn = main.findViewById(R.id.tv_mine_integral_sign_in);
        tap(signIn);
        waitUntil("the sign-in", () -> "已签到".equals(signIn.getText().toString()));
    }

    @Test
    public void aCertificationWhoseLicenceUploadEndsAfterTheUserLeftIsStillSentButShowsNoDialog() throws Exception {
        signIn("13800000047"); // a user of its own: its certification is the one sent
        ActivityController<EnterpriseCertificationActivity> screen = Robolectric.buildActivity(EnterpriseCertificationActivity.class).setup();
        EnterpriseCertificationActivity cert = screen.get();
        settle();
        tap(cert, R.id.businessR);
        ShadowActivity.IntentForResult pick = shadowOf(cert).getNextStartedActivityForResult();
        File file = new File(cert.getCacheDir(), "licence.png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        shadowOf(cert).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(file), "image/png"));
        ((EditText) cert.findViewById(R.id.chargePersonEt)).setText("赵六");
        ((EditText) cert.findViewById(R.id.bussinessEt)).setText("经理");
        ((EditText) cert.findViewById(R.id.nameEt)).setText("兔兔商行");
        tap(cert, R.id.tv_apply);
        // The screen is left and destroyed while the licence uploads; the submission must still
        // reach the backend.
        tap(cert, R.id.backIV); // the user leaves while the licence uploads
        screen.pause().stop().destroy();

        String uid = Session.getSession().getUserLogin().getUid();
        // Waits for a company_certs row of this user whose bus_license lies in this user's photo
        // folder, the uploaded URL and not a local path.
        waitUntil("the certification with the licence", () -> rows("company_certs").stream()
                .map(c -> (com.alibaba.fastjson.JSONObject) c).anyMatch(c -> uid.equals(c.getString("uid"))
                        && c.getString("bus_license").contains("/photo/" + uid + "/")));
        // Once the late answers have run, no dialog may be showing for the destroyed screen.
        settle();
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue(last == null || !last.isShowing());
    }

    @Test
    public void theProviderPageAndAManagementEntryTappedBeforeTheUserInfoIsStoredOfferToApplyAndToCertify() {
        signIn("13800000044"); // a user of its own, neither provider nor certified
        MainActivity main = mineTab();
        Session.getSession().setUserInfo(null); // as after a failed user info request
        // With no user info, the provider page offers to apply in a dialog, declined with 不了.
        tap(main, R.id.mineInfoRl);
        View apply = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(apply, "您尚未成为平台服务商，无法访问，您可以点击申请入驻成为平台服务商"));
        tap(apply, "不了");
        tap(main, R.id.ManagerSysLl);
        // The management popup's tv_writeLog entry asks to certify the company first and starts no
        // activity.
        tap(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_writeLog));
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "为了更好地为您提供企业服务，请您认证公司信息及姓名"));
        assertNull(next(main));
    }

    /** A certification whose licence cannot reach the photo store is not sent with the phone's file path as the licence. */
    @Test
    public void aCertificationWhoseLicenceCannotUploadIsNotSent() throws Exception {
        signIn("13800000081"); // a user of its own, with no certification yet
        EnterpriseCertificationActivity cert = Robolectric.buildActivity(EnterpriseCertificationActivity.class).setup().get();
        settle();
        ServiceJobs2Test.pickPhoto(cert, cert.findViewById(R.id.businessR));
        ((EditText) cert.findViewById(R.id.chargePersonEt)).setText("赵六");
        ((EditText) cert.findViewById(R.id.bussinessEt)).setText("经理");
        ((EditText) cert.findViewById(R.id.nameEt)).setText("兔兔商行");
        assertFalse(ServiceJobs2Test.sentWithThePhotoStoreDown(cert.findViewById(R.id.tv_apply), "company_certs"));
    }
}
