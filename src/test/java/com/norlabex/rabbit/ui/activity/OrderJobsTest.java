/*
 * Robolectric tests follow goods and service orders through the app against the backend
 * BackendTest provides. They cover listing by state, cancelling, paying by WeChat and Alipay,
 * reminding to ship, confirming receipt, reviews, refunds, invoices and a service refund note.
 * Orders are created through ApiClient (placeOrder) and moved along by backend.markPaid and
 * backend.markShipped, so each screen opens on a known order state. firstCard, detail and firstRow
 * wait until the list or details show the wanted text before returning, so later taps act on
 * loaded views. weChatAnswers reopens the app through WXPayEntryActivity the way WeChat returns a
 * pay result.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Order;
import com.norlabex.rabbit.model.OrderListItem;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.GoodsOrderAdapter;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends BackendTest {

    /** Places a goods order as the checkout screen does (confirm-order/create-order); answers its id. */
    private static int placeOrder(int goodsId) {
        // module_type 1 is also the value detail(int, String) puts in the details intent.
        Map<String, Object> map = new HashMap<>();
        map.put("module_type", 1);
        map.put("goods_id", goodsId);
        map.put("number", 1);
        map.put("pay_method", 1);
        Order order = fetch(ApiClient.getApi().shopCreateOrder(map));
        // The server's message becomes the assertion message, so a refused order fails with its
        // reason. Code 200 is success.
        assertEquals(order.getMsg(), 200, order.getCode());
        return order.getData().getOrder_id();
    }

    /** A paid, shipped and received order of goods 1, awaiting review; answers its id. */
    private static int receivedOrder() {
        // The order is paid, then shipped with an empty logistics link, then confirmed as received
        // through the API. The details screen then reads it as 待评价.
        int id = placeOrder(1);
        backend.markPaid(String.valueOf(id));
        backend.markShipped(String.valueOf(id), "");
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        assertEquals(200, fetch(ApiClient.getApi().shopOrderConfirm(map)).getCode());
        return id;
    }

    /**
     * For a fragment pager adapter, instantiateItem returns the fragment already created for that
     * position, so the view returned is the page on screen.
     */
    private static View shownTab(MyOrderListActivity list) {
        ViewPager tabs = list.findViewById(R.id.contentVp);
        return ((Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem())).getView();
    }

    /**
     * The first order card of the tab shown, once the list holds the wanted status; the list's loads (on resume, on
     * the app's order broadcasts, after an action) are waited for first, so a late one does not undo what is shown.
     */
    private static View firstCard(MyOrderListActivity list, String status) {
        settle();
        RecyclerView rv = shownTab(list).findViewById(R.id.goodsOrderRV);
        // Only child 0 is compared, so the wait continues while the first card shows another
        // status.
        waitUntil("a card " + status, () -> rv.getChildCount() > 0 && status.equals(text(rv.getChildAt(0), R.id.statusTV)));
        return rv.getChildAt(0);
    }

    /**
     * The details are opened and statusTV is awaited, so callers start from a loaded order.
     */
    private static OrderDetailsActivity detail(Intent intent, String status) {
        OrderDetailsActivity d = open(OrderDetailsActivity.class, intent);
        waitUntil("the order " + status, () -> status.equals(text(d, R.id.statusTV)));
        return d;
    }

    private static OrderDetailsActivity detail(int id, String status) {
        // The details screen reads the order from these three extras: module_type, id and the
        // goods type.
        return detail(intent(OrderDetailsActivity.class).putExtra("module_type", 1)
                .putExtra("id", id).putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS), status);
    }

    /** Taps 立即支付 and, in the payment popup, the way (weixinRl or zhifuRl) and the pay button. */
    private static void pay(OrderDetailsActivity d, int way) {
        tap(d, R.id.lastBtn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(way));
        tap(popup.getContentView().findViewById(R.id.pay));
        // The popup has to be closed once pay is tapped, whichever way was chosen.
        assertFalse(popup.isShowing());
    }

    /** WeChat returns to the app with its pay answer, as it starts the entry activity. */
    private static void weChatAnswers(int errCode) {
        // Command type 5 and the errcode extra are what the WeChat SDK reads as a pay response. 0
        // is success and -2 is the user's cancel.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent(WXPayEntryActivity.class)
                .putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", errCode)).setup();
    }

    @Test
    public void myGoodsOrdersFromMineAreListedByState() {
        signIn("13800000001");
        // One unpaid order of goods 1 and one paid order of goods 2 give one card each for 待付款 and
        // 待发货.
        placeOrder(1);
        int paid = placeOrder(2);
        backend.markPaid(String.valueOf(paid));

        // unpayLl opens the list on 待付款, and every laid-out card there must read 待付款 with 立即付款 and
        // 取消订单.
        MyOrderListActivity list = open(MyOrderListActivity.class, fromMine(R.id.unpayLl));
        View card = firstCard(list, "待付款");
        assertEquals("立即付款", text(card, R.id.lastBtn));
        assertEquals("取消订单", text(card, R.id.cacelBtn));
        RecyclerView unpaid = (RecyclerView) card.getParent();
        for (int i = 0; i < unpaid.getChildCount(); i++) {
            assertEquals("待付款", text(unpaid.getChildAt(i), R.id.statusTV));
        }

        ((ViewPager) list.findViewById(R.id.contentVp)).setCurrentItem(2);
        // Pager item 2 is the 待发货 tab. Its card offers 催单 and shows the shop name in orderNumTv.
        card = firstCard(list, "待发货");
        assertEquals("催单", text(card, R.id.cacelBtnCopy));
        assertEquals("兔优选旗舰店", text(card, R.id.orderNumTv));
    }

    @Test
    public void anUnpaidOrdersCardReadsTheAmountToPay() {
        signIn("13800000001");
        // Goods 3 makes an unpaid order whose card shows the total with two decimals, 59.90.
        placeOrder(3);
        MyOrderListActivity list = open(MyOrderListActivity.class, fromMine(R.id.unpayLl));
        assertEquals("实付：¥59.90", text(firstCard(list, "待付款"), R.id.countMoneyTv));
    }

    @Test
    public void allMyOrdersBesideAPaidMembershipListOnlyTheGoodsOrder() {
        signIn("13800000048"); // a user of its own: a member sees vip prices
        Map<String, Object> plan = new HashMap<>();
        plan.put("service_id", 1);
        plan.put("pay_type", 1);
        // A membership order (service 1) is created and paid. The goods list must leave it out and
        // count only the order of goods 5.
        fetch(ApiClient.getApi().memberCreateOrderAndPay(plan));
        backend.markPaid(rows("orders").getJSONObject(0).getString("order_sn"));
        placeOrder(5);

        MyOrderListActivity list = open(MyOrderListActivity.class, fromMine(R.id.ShopOrderll));
        View card = firstCard(list, "待付款");
        assertEquals(1, ((RecyclerView) card.getParent()).getAdapter().getItemCount());
    }

    @Test
    public void aPaidOrdersNoticeShowsItsTextAndTimeAndOpensTheOrder() {
        signIn("13800000001");
        int id = placeOrder(1);
        backend.markPaid(String.valueOf(id));
        // A MessageActivity built after the payment reads the notice that markPaid filed. shopRl
        // opens the shop notices.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        tap(messages, R.id.shopRl);
        ShopMessageActivity shop = open(ShopMessageActivity.class, messages);
        // The notice text embeds the order_sn of the first order row, and its time must equal the
        // notice's created_at as stored.
        View row = firstRow(shop.findViewById(R.id.messageRV), R.id.contentTv,
                "订单" + rows("orders").getJSONObject(0).getString("order_sn") + "已支付成功");
        assertEquals(rows("notices").getJSONObject(0).getString("created_at"), text(row, R.id.timeTv));

        tap(row, R.id.contentLl);
        // Tapping the notice's contentLl opens the details of that order, now 待发货, with its id in
        // the "id" extra.
        assertEquals(id, detail(next(shop, OrderDetailsActivity.class), "待发货").getIntent().getIntExtra("id", 0));
    }

    @Test
    public void cancellingAnUnpaidOrderFromTheListClosesIt() {
        signIn("13800000001");
        placeOrder(1);
        MyOrderListActivity list = open(MyOrderListActivity.class, fromMine(R.id.ShopOrderll));
        tap(firstCard(list, "待付款").findViewById(R.id.cacelBtn));
        settle(); // the tap also reloads the lists (com.norlabex.orderlist); their answers land before the cancel's
        // The cancel confirmation is a dialog, and its 确认取消 text view is tapped.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认取消"));

        // The card then reads 已关闭, the 取消成功 toast shows, and the pay button is gone.
        View card = firstCard(list, "已关闭");
        assertEquals("取消成功", toast());
        assertEquals(View.GONE, card.findViewById(R.id.lastBtn).getVisibility());
    }

    /** A list of more than a page, turned to its second page, then reloaded by a card's tap: each order shows once. */
    @Test
    public void anOrderListReloadedAfterItsSecondPageShowsEachOrderOnce() {
        signIn("13800000072"); // a user of its own: eleven unpaid orders (of a service, needing no address), a page and one
        for (int i = 0; i < 11; i++) {
            // Eleven orders of goods 5: ten fill the first page, and the eleventh is the second
            // page that autoLoadMore brings in.
            placeOrder(5);
        }
        MyOrderListActivity list = open(MyOrderListActivity.class, fromMine(R.id.unpayLl));
        firstCard(list, "待付款");
        RecyclerView rv = shownTab(list).findViewById(R.id.goodsOrderRV);
        assertTrue(((SmartRefreshLayout) shownTab(list).findViewById(R.id.goodsOrderSRL)).autoLoadMore());
        waitUntil("the second page", () -> rv.getAdapter().getItemCount() == 11);
        tap(firstCard(list, "待付款").findViewById(R.id.cacelBtn)); // also reloads the lists (com.norlabex.orderlist)
        settle();
        List<OrderListItem> shown = ((GoodsOrderAdapter) rv.getAdapter()).getDatas();
        assertFalse(shown.isEmpty());
        // The count of distinct ids equals the list size only if no order is listed twice. If the
        // reload added a page to the rows already held, its ids would repeat and the count would
        // fall short.
        assertEquals(shown.size(), shown.stream().map(OrderListItem::getId).distinct().count());
    }

    @Test
    public void payingByWeChatOrAlipayThroughTheStandInsLeavesTheOrderUnpaid() {
        signIn("13800000001");
        int id = placeOrder(1);
        OrderDetailsActivity d = detail(id, "待付款");
        pay(d, R.id.weixinRl);
        // Choosing WeChat leaves 4 under the "fig" preference key, read back here with a default
        // of 0.
        assertEquals(4, SPUtils.get(d, "fig", 0));

        // The toast count taken before paying by Alipay lets the wait end on the first new toast,
        // whatever its text.
        int toasts = ShadowToast.shownToastCount();
        pay(d, R.id.zhifuRl);
        waitUntil("Alipay's answer", () -> ShadowToast.shownToastCount() > toasts);
        // That toast must not be 支付成功, the details must stay open, and a fresh details screen
        // still reads 待付款.
        assertFalse("支付成功".equals(toast()));
        assertFalse(d.isFinishing());
        detail(id, "待付款");
    }

    @Test
    public void weChatsPaidAnswerReloadsTheOrderWhichShowsPaidOnlyWhenTheServerHasThePayment() {
        signIn("13800000001");
        int id = placeOrder(1);
        OrderDetailsActivity d = detail(id, "待付款");
        pay(d, R.id.weixinRl);
        // A success answer from WeChat makes the details screen finish and start itself again, so
        // next() reads the intent of the new screen.
        weChatAnswers(0);
        waitUntil("the reload", d::isFinishing);
        // The server holds no payment yet, so the reloaded order still reads 待付款.
        d = detail(next(d, OrderDetailsActivity.class), "待付款");

        pay(d, R.id.weixinRl);
        // Once the server has the payment, the same answer reloads the order as 待发货, and its
        // cacelBtn reads 催单.
        backend.markPaid(String.valueOf(id));
        weChatAnswers(0);
        waitUntil("the reload", d::isFinishing);
        d = detail(next(d, OrderDetailsActivity.class), "待发货");
        assertEquals("催单", text(d, R.id.cacelBtn));
    }

    @Test
    public void cancellingInWeChatKeepsTheOrderOpen() {
        signIn("13800000001");
        int id = placeOrder(1);
        OrderDetailsActivity d = detail(id, "待付款");
        pay(d, R.id.weixinRl);
        // After the cancel code, idling the main looper runs the posted handling. It shows 已取消 and
        // leaves the details open.
        weChatAnswers(-2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已取消", toast());
        assertFalse(d.isFinishing());
    }

    @Test
    public void shippingIsRemindedOnceThenReceiptConfirmedWithLogistics() {
        signIn("13800000001");
        int id = placeOrder(1);
        backend.markPaid(String.valueOf(id));
        MyOrderListActivity list = open(MyOrderListActivity.class, fromMine(R.id.ShopOrderll));
        tap(firstCard(list, "待发货"));
        OrderDetailsActivity d = detail(next(list, OrderDetailsActivity.class), "待发货");
        // cacelBtn reads 催单 while the order awaits shipment. The first tap toasts 催单成功 and
        // relabels the button 已催单; a second tap toasts 已催单.
        tap(d, R.id.cacelBtn);
        waitUntil("the reminder", () -> "已催单".equals(text(d, R.id.cacelBtn)));
        assertEquals("催单成功", toast());
        tap(d, R.id.cacelBtn);
        assertEquals("已催单", toast());

        // markShipped is given a tracking link here. In the shipped details, cacelBtn opens
        // WebViewActivity and lastBtn confirms receipt, which turns the order to 待评价 with 评价 as
        // its action.
        backend.markShipped(String.valueOf(id), "http://127.0.0.1/track/" + id);
        OrderDetailsActivity shipped = detail(id, "待收货");
        tap(shipped, R.id.cacelBtn);
        Intent logistics = next(shipped, WebViewActivity.class);
        tap(shipped, R.id.lastBtn);
        waitUntil("the receipt", () -> "待评价".equals(text(shipped, R.id.statusTV)));
        assertEquals("评价", text(shipped, R.id.lastBtn));
    }

    /** The first row of a list screen's recycler once it shows the wanted text in the given view. */
    private static View firstRow(RecyclerView rv, int id, String wanted) {
        // Only the first child is compared, so the wanted row has to be listed first.
        waitUntil("a row " + wanted, () -> rv.getChildCount() > 0 && wanted.equals(text(rv.getChildAt(0), id)));
        return rv.getChildAt(0);
    }

    @Test
    public void aReceivedOrderIsReviewedWithStarsAndWordsAndShowsInMyReviews() {
        signIn("13800000001");
        int id = placeOrder(1);
        backend.markPaid(String.valueOf(id));
        backend.markShipped(String.valueOf(id), "");
        MyOrderListActivity list = open(MyOrderListActivity.class, fromMine(R.id.unReceivedLl));
        // unReceivedLl opens the list on 待收货, and the card's lastBtn confirms receipt.
        tap(firstCard(list, "待收货"), R.id.lastBtn);
        waitUntil("the receipt", () -> "收货成功".equals(toast()));
        settle(); // the lists' reloads that the tap broadcast land before the refresh of 待评价
        ((ViewPager) list.findViewById(R.id.contentVp)).setCurrentItem(4);
        ((SmartRefreshLayout) shownTab(list).findViewById(R.id.goodsOrderSRL)).autoRefresh();
        // Pager item 4 is the 待评价 tab. It is refreshed by hand so that it shows the order just
        // received, whose lastBtn opens the review screen.
        tap(firstCard(list, "待评价"), R.id.lastBtn);

        CommentActivity review = open(CommentActivity.class, list);
        assertEquals("高山云雾绿茶", text(review, R.id.tv_details_goods_title));
        assertEquals("高山云雾绿茶", text(review, R.id.goodsNameTv));
        // Publishing checks the stars first (请选择星级), then the words (请输入评论内容).
        tap(review, R.id.publishBtn);
        assertEquals("请选择星级", toast());
        // Child 4 of the rating group is its fifth star.
        tap(((ViewGroup) review.findViewById(R.id.levelRb)).getChildAt(4));
        tap(review, R.id.publishBtn);
        assertEquals("请输入评论内容", toast());
        ((EditText) review.findViewById(R.id.contentEt)).setText("茶香浓郁");
        tap(review, R.id.publishBtn);
        waitUntil("the review", review::isFinishing);
        assertEquals("评价成功", toast());

        MyCommentActivity mine = open(MyCommentActivity.class, fromMine(R.id.commentRl));
        ViewPager tabs = mine.findViewById(R.id.viewpager);
        // Tab 1 of my reviews lists the reviews already written, where the new words show in
        // R.id.content.
        tabs.setCurrentItem(1);
        Fragment done = (Fragment) tabs.getAdapter().instantiateItem(tabs, 1);
        firstRow(done.getView().findViewById(R.id.serviceRlv), R.id.content, "茶香浓郁");
    }

    @Test
    public void aGoodsLineAwaitingReviewInMyReviewsOpensItsReviewWithTheOrderNumberAndPaidAmount() {
        signIn("13800000001");
        int id = receivedOrder();

        MyCommentActivity mine = open(MyCommentActivity.class, fromMine(R.id.commentRl));
        ViewPager tabs = mine.findViewById(R.id.viewpager);
        Fragment todo = (Fragment) tabs.getAdapter().instantiateItem(tabs, 0);
        // Tab 0 lists goods awaiting review. The row's commentTv opens the review form, which
        // shows the order number and the stored pay_amount.
        tap(firstRow(todo.getView().findViewById(R.id.serviceRlv), R.id.descTv, "高山云雾绿茶"), R.id.commentTv);
        CommentActivity review = open(CommentActivity.class, mine);
        assertEquals("高山云雾绿茶", text(review, R.id.tv_details_goods_title));
        assertEquals("x1", text(review, R.id.tv_details_goods_sku_num));
        assertEquals("订单号：" + rows("orders").getJSONObject(0).getString("order_sn"), text(review, R.id.orderNumTv));
        assertEquals("¥" + rows("orders").getJSONObject(0).getString("pay_amount"), text(review, R.id.countPriceTv));
        // Child 3 is the fourth star.
        tap(((ViewGroup) review.findViewById(R.id.levelRb)).getChildAt(3));
        ((EditText) review.findViewById(R.id.contentEt)).setText("回甘明显");
        tap(review, R.id.publishBtn);
        waitUntil("the review", review::isFinishing);
        assertEquals("评价成功", toast());
        ((SmartRefreshLayout) todo.getView().findViewById(R.id.mallSRL)).autoRefresh();
        // After the tab is refreshed by hand, it shows 暂无数据 and no longer lists the reviewed
        // goods.
        waitForText(mine, "暂无数据");
        assertNull(findText(todo.getView(), "高山云雾绿茶"));
    }

    @Test
    public void aRefundIsAskedForWithAReasonAndFollowedFromTheOrderAndMyRefunds() {
        signIn("13800000001");
        int id = placeOrder(1);
        backend.markPaid(String.valueOf(id));
        OrderDetailsActivity d = detail(id, "待发货");
        // A paid order awaiting shipment offers 申请售后 in lookDeliveryTv. After the application, the
        // same view reads 查看售后.
        assertEquals("申请售后", text(d, R.id.lookDeliveryTv));
        tap(d, R.id.lookDeliveryTv);
        ApplyRefundActivity apply = open(ApplyRefundActivity.class, d);
        tap(apply, R.id.tv_refund_submit);
        assertEquals("请选择退款原因", toast());
        tap(apply, R.id.cl_refund_why);
        // The reason dialog's cl_refund_why_not entry is tapped. The reason the screen then shows
        // is expected again on the refund details.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cl_refund_why_not);
        String reason = text(apply, R.id.tv_refund_select_why);
        tap(apply, R.id.tv_refund_submit);
        waitUntil("the application", apply::isFinishing);
        assertEquals("申请成功", toast());

        OrderDetailsActivity again = detail(id, "待发货");
        assertEquals("查看售后", text(again, R.id.lookDeliveryTv));
        tap(again, R.id.lookDeliveryTv);
        RefundDetailsActivity refund = open(RefundDetailsActivity.class, again);
        waitUntil("the refund", () -> reason.equals(text(refund, R.id.tv_refund_details_why_content)));
        assertEquals("等待商家收货并退款", text(refund, R.id.tv_refund_details_status));

        RefundListActivity refunds = open(RefundListActivity.class, fromMine(R.id.refundRl));
        // My refunds list the refund as 待商家处理.
        firstRow(refunds.findViewById(R.id.recycle), R.id.tv_refund_list_statue_content, "待商家处理");
    }

    @Test
    public void theWalletIsUnderMaintenanceAndInvoicesAreAddedAndPickedForCheckout() {
        signIn("13800000001");
        // For the wallet entry, fromMine answers null, so no screen starts and the maintenance
        // toast shows.
        assertNull(fromMine(R.id.mine_walletLl));
        assertEquals("此功能正在维护", toast());

        MyTicketActivity tickets = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        tap(tickets, R.id.nextTV);
        TicketOperationActivity add = open(TicketOperationActivity.class, tickets);
        tap(add, R.id.nextTV);
        assertEquals("请输入单位名称", toast());
        // The six fields are filled in matching order from the two arrays. With no company name,
        // saving stops at 请输入单位名称.
        int[] fields = {R.id.et_company, R.id.et_code, R.id.et_address, R.id.et_mobile, R.id.et_bank_name, R.id.et_bank_num};
        String[] values = {"兔优选科技", "91110000MA0001", "北京市朝阳区", "01088886666", "工商银行", "6222000011112222"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        tap(add, R.id.nextTV);
        waitUntil("the invoice", add::isFinishing);
        assertEquals("添加成功", toast());

        MyTicketActivity again = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        // Tapping an invoice in the list sets result code 4 for the caller and finishes; this is
        // the pick for checkout.
        tap(firstRow(again.findViewById(R.id.rlv_ticket), R.id.tv_name, "兔优选科技"));
        assertEquals(4, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    @Test
    public void deletingTheOnlyInvoiceLeavesTheInvoiceListEmpty() {
        signIn("13800000049"); // a user of its own: no invoice but the one added here
        Map<String, Object> invoice = new HashMap<>();
        invoice.put("company", "兔优选科技");
        fetch(ApiClient.getApi().invoiceadd(invoice)); // as the add screen does

        MyTicketActivity tickets = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        // tv_remove on the only row deletes it, and afterwards nothing with that name may be
        // shown.
        tap(firstRow(tickets.findViewById(R.id.rlv_ticket), R.id.tv_name, "兔优选科技"), R.id.tv_remove);
        waitUntil("the delete", () -> "删除成功".equals(toast()));
        settle();
        assertFalse("the deleted invoice is still listed", shows(tickets, "兔优选科技"));
    }

    @Test
    public void aServiceOrderRefundNoteNeedsSixCharactersThenIsSent() {
        signIn("13800000001");
        // MainActivity is started first, and the note screen is opened only after the session
        // holds the user.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("the user", () -> Session.getSession().getUserInfo() != null);
        RefundMoneyActivity note = Robolectric.buildActivity(RefundMoneyActivity.class).setup().get();
        EditText content = note.findViewById(R.id.contentEt);
        content.setText("太慢了");
        tap(note, R.id.publishBtn);
        // 太慢了 has three characters, under the six required. The longer note passes and the screen
        // finishes.
        assertEquals("退款说明低于6个字", toast());
        content.setText("服务没有按约定完成，申请退款");
        tap(note, R.id.publishBtn);
        waitUntil("the note", note::isFinishing);
    }

    /** A review whose photo cannot reach the photo store is not sent without it as if it were done. */
    @Test
    public void aReviewWhosePhotoCannotUploadIsNotSent() throws Exception {
        signIn("13800000001");
        int id = receivedOrder();
        OrderDetailsActivity d = detail(id, "待评价");
        tap(d, R.id.lastBtn);
        CommentActivity review = open(CommentActivity.class, d);
        tap(((ViewGroup) review.findViewById(R.id.levelRb)).getChildAt(4));
        ((EditText) review.findViewById(R.id.contentEt)).setText("茶香浓郁");
        // filled waits for the photo list to show one child, whose iv_add is used to pick a photo.
        RecyclerView photos = filled(review.getWindow().getDecorView(), R.id.imageListRlv, 1);
        ServiceJobs2Test.pickPhoto(review, photos.getChildAt(0).findViewById(R.id.iv_add));
        // The helper is given the publish button and the "comments" rows to watch, and it must
        // answer false.
        assertFalse(ServiceJobs2Test.sentWithThePhotoStoreDown(review.findViewById(R.id.publishBtn), "comments"));
    }
}
