/*
 * Drives the app's shopping screens end to end under Robolectric against a test backend: goods
 * detail, checkout, coupons, shop pages, goods search, the second-hand market, categories and
 * promotions. Each test opens activities, taps views and waits for text or state. It then checks
 * screen text, toasts, popups, dialogs, started intents, SDK log lines, or rows fetched back
 * through ApiClient. Private helpers chain the common paths: detail opens a goods page, checkout
 * goes from it through the spec popup to the order page, and item lays a list out so one row can
 * be read or tapped. Some tests change shared state first, by signing in, installing a fake WeChat
 * package, adding backend rows or stopping the backend, which a finally block restarts.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsDetail;
import com.norlabex.rabbit.model.OrderListItem;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.MemberFragment;
import com.norlabex.rabbit.ui.fragment.SecondReplacementFragment;
import com.norlabex.rabbit.ui.fragment.ShangChengFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Unqualified calls such as open, tap, text, waitUntil, signIn, fetch, rows and toast are
 * inherited from BackendTest or its supertypes, since the only static imports are the assertions
 * and shadowOf.
 */
public class ShopJobsTest extends BackendTest {

    /** Opens the goods detail as a goods tile does and waits for its name. */
    private static GoodsDetailActivity detail(int id) {
        // A bare Activity taken through setup is the caller that starts the detail page, so no
        // list screen has to be built; open is then given it to find the activity it started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailActivity.startGoodsDetailActivity(from, id);
        GoodsDetailActivity a = open(GoodsDetailActivity.class, from);
        TextView name = a.findViewById(R.id.tv_desc);
        // The name field gets text once the goods have loaded, so callers never read prices or tap
        // buttons on an empty page.
        waitUntil("the goods", () -> name.getText().length() > 0);
        return a;
    }

    /**
     * The list's row at this position, laid out as on screen: a list its window has laid out is scrolled to the row
     * (a layout of its own at 1080 px would put a row's right half outside the 320 dp window); one not laid out yet
     * is laid out at 1080 x 1920 px as before.
     */
    private static View item(RecyclerView list, int position) {
        // A positive width and height means a window pass has already sized the list, so the row
        // only has to be brought into view.
        if (list.getWidth() > 0 && list.getHeight() > 0) {
            list.scrollToPosition(position);
            // Scrolling only requests a layout; idling the main looper for 50 ms lets that pass
            // run so the layout manager can find the row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } else {
            // EXACTLY specs force a 1080 x 1920 px size whatever the list's layout params say, and
            // the layout call places the children so that rows exist to be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        // The layout manager returns null for a position with no laid-out view, so a row still
        // outside the list comes back as null rather than as another row.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Buys one of the goods from its detail (spec popup → confirm) and waits for the checkout prices. */
    private static GoodsDetermineOrderPageCopyActivity checkout(int goodsId) {
        // The plain-price buy button is the default; a member's checkout passes its own button
        // through the two-argument form.
        return checkout(goodsId, R.id.ll_goods_details_original_price_buy);
    }

    /** The same, buying with this button of the detail (a member's buy button, say). */
    private static GoodsDetermineOrderPageCopyActivity checkout(int goodsId, int buy) {
        GoodsDetailActivity a = detail(goodsId);
        tap(a.findViewById(buy));
        // Tapping buy shows the spec popup, which is then the application shadow's latest popup
        // window; its submit button confirms the spec selected by default.
        PopupWindow spec = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(spec.getContentView().findViewById(R.id.submit));
        // The order page is looked for among what the detail page started, so it is opened from a,
        // not from the caller.
        GoodsDetermineOrderPageCopyActivity c = open(GoodsDetermineOrderPageCopyActivity.class, a);
        // Waiting on the total keeps callers from reading checkout prices before the page has
        // filled them.
        waitUntil("the checkout prices", () -> text(c, R.id.tv_total_price).length() > 0);
        return c;
    }

    /** The names the list's rows show, first to last. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The row count is read on each pass, and item scrolls to each row in turn, so rows below
        // the first screen are read too, one descTv per row in adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(item(list, i), R.id.descTv));
        }
        return names;
    }

    private static List<OrderListItem> myOrders() {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 is requested, so these checks assume a user's orders fit on it; an empty
        // list means the user has no order.
        map.put("page", 1);
        return fetch(ApiClient.getApi().shopOrderList(map)).getData();
    }

    @Test
    public void memberMallPageOpensTheGoodsItsPageNames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.shopLl));
        fragment(main, MemberFragment.class).skipHotGoods("2");
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, main);
        // The name and price are the backend's data for the goods this member page opened.
        waitUntil("the goods", () -> text(goods, R.id.tv_desc).equals("手工坚果礼盒"));
        assertEquals("¥128.00", text(goods, R.id.tv_price));
    }

    @Test
    public void mallModuleListsStrictGoodsAndOpensThemFromTheStrictShop() {
        FragmentActivity home = host(ShangChengFragment.newInstance(21, 3, 2));
        RecyclerView list = home.findViewById(R.id.rl);
        // The wait asks for exactly one row, so any other number of goods in this module times the
        // test out.
        waitUntil("the strict goods", () -> list.getAdapter().getItemCount() == 1);
        tap(item(list, 0));
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, home);
        waitUntil("the goods", () -> text(goods, R.id.tv_desc).equals("铸铁炒锅"));
        assertEquals("¥189.00", text(goods, R.id.tv_price));
    }

    @Test
    public void goodsDetailShowsTheMemberPriceToOthersAndClaimsItsCoupon() {
        signIn("13800000001");
        GoodsDetailActivity a = detail(1);
        assertEquals("¥68.00", text(a, R.id.tv_price));
        assertEquals("¥64.60", text(a, R.id.tv_goods_details_member_price));
        // For this signed-in user the member price is only displayed: the member's buy button
        // stays GONE.
        assertEquals(View.GONE, a.findViewById(R.id.buyBtn).getVisibility());
        assertEquals("满100减10", text(a, R.id.discountTv));

        GoodsDetailActivity nuts = detail(2); // no coupon of its own: the shop-wide one is offered
        assertEquals("满100减10", text(nuts, R.id.discountTv));
        tap(nuts.findViewById(R.id.getCoupon));
        // The coupon button opens a popup, the latest one the shadow recorded, whose discountRlv
        // lists the coupons offered.
        RecyclerView coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.discountRlv);
        TextView claim = item(coupons, 0).findViewById(R.id.getCoupon);
        tap(claim);
        // getText returns a CharSequence, so contentEquals compares it with the expected label
        // without calling toString.
        waitUntil("the claim", () -> "已领取".contentEquals(claim.getText()));
        assertEquals("领取成功", toast());
        // A successful claim disables the button, so the same coupon cannot be claimed twice from
        // this popup.
        assertTrue(!claim.isEnabled());
    }

    /** A category coupon is offered only on goods of its category: 家庭日常保洁 offers no 财税服务券. */
    @Test
    public void aGoodsPageOffersNoCouponOfAnotherCategory() {
        // findText, given the whole decor view, returns null only if no view on goods 5's page
        // shows that coupon name.
        assertNull(findText(detail(5).getWindow().getDecorView(), "财税服务券"));
    }

    @Test
    public void contactingTheSellerSendsANote() {
        signIn("13800000001");
        GoodsDetailActivity a = detail(1);
        tap(a.findViewById(R.id.ContactRl));
        PrivateActivity note = open(PrivateActivity.class, a);
        assertEquals("兔优选旗舰店", text(note, R.id.name));
        // The first publish, with the content field empty, must be refused with a toast while the
        // screen stays open.
        tap(note.findViewById(R.id.publishBtn));
        assertEquals("请输入内容", toast());
        ((EditText) note.findViewById(R.id.contentEt)).setText("请问何时发货？");
        tap(note.findViewById(R.id.publishBtn));
        // The screen finishing marks the note as accepted; the toast is checked afterwards.
        waitUntil("the note", note::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void guestsAreSentToLoginToBuyOrContact() {
        GoodsDetailActivity a = detail(1);
        tap(a.findViewById(R.id.ll_goods_details_original_price_buy));
        // Each tap by a guest must start the login screen; the detail page stays open, so both
        // taps are made on it.
        next(a, LoginActivity.class);
        tap(a.findViewById(R.id.ContactRl));
        next(a, LoginActivity.class);
        // A guest never reaches the spec popup, so no popup window has been recorded at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void buyNowCreatesTheOrderAndItStaysUnpaid() {
        signIn("13800000001");
        GoodsDetermineOrderPageCopyActivity c = checkout(1);
        // Without member pricing, the total for one unit is the list price, 68.00.
        assertEquals("¥68.00", text(c, R.id.tv_total_price));
        // The checkout fills in this user's saved address without being asked.
        assertEquals("北京市北京市朝阳区建国路1号", text(c, R.id.addressTV));
        tap(c.findViewById(R.id.tv_zhifu));
        // The order is created asynchronously, so the list is polled until it has a row and then
        // fetched once more to read that row.
        waitUntil("the order", () -> !myOrders().isEmpty());
        OrderListItem order = myOrders().get(0);
        assertEquals("68.00", order.getAmount());
        // The amount comes back as a string with two decimals, and status code 1 is what this test
        // takes to mean unpaid.
        assertEquals(1, order.getStatus_code());
    }

    @Test
    public void buyNowWithoutAnAddressStopsWithTheScreensMessage() {
        signIn("13800000003");
        GoodsDetermineOrderPageCopyActivity c = checkout(2);
        // This user has no saved address, so the checkout shows the add-address row.
        assertEquals(View.VISIBLE, c.findViewById(R.id.addAddressLl).getVisibility());
        tap(c.findViewById(R.id.tv_zhifu));
        assertEquals("请选择收货地址", toast());
        // A second of idle time lets any request the tap might have started finish, so the empty
        // order list shows that none was made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(myOrders().isEmpty());
    }

    @Test
    public void shopPageFromTheGoodsIsFollowedOnceAndUnfollowedOnTheSecondTap() {
        signIn("13800000001");
        GoodsDetailActivity goods = detail(1);
        tap(goods.findViewById(R.id.shop));
        ShopActivity shop = open(ShopActivity.class, goods);
        waitUntil("the shop", () -> text(shop, R.id.nameTv).equals("兔优选旗舰店"));
        // After the follow button is tapped, the fan count goes from 0 to 1 and the followed view
        // replaces the button.
        tap(shop.findViewById(R.id.unattionTV));
        waitUntil("the follow", () -> text(shop, R.id.attionNum).equals("粉丝：1"));
        assertEquals("关注成功", toast());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.attionedTV).getVisibility());
        // Tapping the followed view unfollows: the count returns to 0 and the follow button shows
        // again.
        tap(shop.findViewById(R.id.attionedTV));
        waitUntil("the unfollow", () -> text(shop, R.id.attionNum).equals("粉丝：0"));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.unattionTV).getVisibility());
    }

    @Test
    public void searchInAShopFindsGoodsByNameAndKeepsTheKey() {
        GoodsSearchResultActivity search = searchFromTheShop();
        RecyclerView hot = search.findViewById(R.id.recommandSearchRlv);
        // The hot searches load before any key is typed; exactly two are expected, in the order
        // checked next.
        waitUntil("the goods' hot searches", () -> hot.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("绿茶", "大米"), Arrays.asList(text(item(hot, 0), R.id.labelTv), text(item(hot, 1), R.id.labelTv)));

        EditText key = search.findViewById(R.id.titleSearchET);
        // Searching with an empty key only shows a toast.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入筛选内容", toast());
        key.setText("绿茶");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.goodsListRlv);
        waitUntil("the results", () -> found.getAdapter().getItemCount() == 1);
        // The key just searched is stored first among the session's recent goods labels.
        assertEquals("绿茶", Session.getSession().getRecentlyGoodsLabels().get(0));
        SmartRefreshLayout more = search.findViewById(R.id.mallSRL);
        assertTrue(more.autoLoadMore()); // pulled up: the empty page 2 turns load-more off
        waitUntil("the empty page 2", () -> !more.isEnableLoadMore());
        key.setText("大米");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // settle runs after each search so the list holds the new results before names reads it.
        settle();
        assertEquals(Arrays.asList("五常大米 5kg"), names(found));
        key.setText("商品");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The first tap on the price filter sorts the seven matching goods dearest first; names
        // reads every row, not only those on screen.
        tap(search, R.id.filterPriceLl);
        settle();
        List<String> dearFirst = Arrays.asList("纯棉四件套", "铸铁炒锅", "家庭日常保洁 3小时", "手工坚果礼盒", "高山云雾绿茶", "五常大米 5kg", "积分兑换 保温杯");
        assertEquals(dearFirst, names(found));
        tap(search, R.id.filterPriceLl);
        settle();
        // The list is reversed in place because the second tap must sort cheapest first.
        Collections.reverse(dearFirst);
        assertEquals(dearFirst, names(found));
        key.setText("不存在的商品");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unmatched key answers with a toast; the wait polls toasts until that one shows.
        waitUntil("the empty answer", () -> "抱歉，暂无该商品".equals(toast()));
        // The earlier results must be cleared rather than left under the message, so a name from
        // the previous search is gone from the view.
        assertNull(findText(search.getWindow().getDecorView(), "高山云雾绿茶"));
    }

    /** The goods search, opened from the shop's search field. */
    private static GoodsSearchResultActivity searchFromTheShop() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ShopActivity.startShopActivity2(from, 1, 1, 2);
        ShopActivity shop = open(ShopActivity.class, from);
        // Tapping the shop's search field starts the goods search instead of taking typed text.
        tap(shop.findViewById(R.id.ed_search));
        return open(GoodsSearchResultActivity.class, shop);
    }

    /** After a load-more, flipping the price order starts again at page 1. */
    @Test
    public void flippingThePriceOrderAfterALoadMoreListsEachGoodsOnceInTheNewOrder() {
        GoodsSearchResultActivity search = searchFromTheShop();
        EditText key = search.findViewById(R.id.titleSearchET);
        key.setText("商品");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        tap(search, R.id.filterPriceLl);
        settle();
        SmartRefreshLayout more = search.findViewById(R.id.mallSRL);
        // Load-more is pulled once and finds page 2 empty, which turns load-more off; the list
        // then holds page 1 only.
        assertTrue(more.autoLoadMore());
        waitUntil("the empty page 2", () -> !more.isEnableLoadMore());
        // The flip to cheapest first must list each of the seven goods once, so rows from before
        // the flip are neither kept nor doubled.
        tap(search, R.id.filterPriceLl);
        settle();
        assertEquals(Arrays.asList("积分兑换 保温杯", "五常大米 5kg", "高山云雾绿茶", "手工坚果礼盒", "家庭日常保洁 3小时", "铸铁炒锅", "纯棉四件套"),
                names(search.findViewById(R.id.goodsListRlv)));
    }

    /** A goods page's member bar reads what a member saves, cost price less member price. */
    @Test
    public void aGoodsPageReadsWhatAMemberSaves() {
        assertEquals("已省14.95元", text(detail(4), R.id.tv_goods_member_save_price));
    }

    @Test
    public void secondHandListOpensTheItemAndTakesANote() {
        signIn("13800000001");
        FragmentActivity home = host(SecondReplacementFragment.newInstance(8));
        RecyclerView list = home.findViewById(R.id.rv_second_replacement_list);
        waitUntil("the market", () -> list.getAdapter().getItemCount() > 0);
        // The last row is tapped; the checks below expect it to be the item priced 80.00.
        tap(item(list, list.getAdapter().getItemCount() - 1));
        UsedShopDetailsActivity item = open(UsedShopDetailsActivity.class, home);
        waitUntil("the item", () -> text(item, R.id.tv_used_shop_price).equals("¥80.00"));
        assertEquals("九成新电饭煲", text(item, R.id.tv_used_shop_content));

        tap(item.findViewById(R.id.tv_used_shop_leave_btn));
        // The leave-note button opens a dialog, which is the latest dialog the shadow recorded.
        Dialog note = ShadowDialog.getLatestDialog();
        // Confirming with no contact name is refused with a toast.
        tap(note.findViewById(R.id.confirmBtn));
        assertEquals("请输入联系人姓名", toast());
        ((EditText) note.findViewById(R.id.contactEt)).setText("小兔");
        ((EditText) note.findViewById(R.id.feedbackEt)).setText("还在吗？");
        tap(note.findViewById(R.id.confirmBtn));
        // With both fields filled the note is sent, and the wait polls toasts for the success
        // message.
        waitUntil("the note", () -> "提交成功".equals(toast()));
    }

    @Test
    public void publishingASecondHandItemOpensItsPage() {
        signIn("13800000002");
        SecondReplacementActivity market = Robolectric.buildActivity(SecondReplacementActivity.class).setup().get();
        tap(market.findViewById(R.id.iv_replacement_publish));
        ReplacementPublishActivity publish = open(ReplacementPublishActivity.class, market);
        ((EditText) publish.findViewById(R.id.et_replacement_publish_content)).setText("旧书");
        // The content typed here is two characters long and is refused with this toast, leading
        // space included.
        tap(publish.findViewById(R.id.tv_replacement_publish));
        assertEquals(" ⾄少输⼊4个字", toast());
        ((EditText) publish.findViewById(R.id.et_replacement_publish_content)).setText("八成新自行车一辆");
        ((EditText) publish.findViewById(R.id.et_replacement_publish_price)).setText("120");
        ((EditText) publish.findViewById(R.id.et_replacement_publish_phone)).setText("13800000002");
        tap(publish.findViewById(R.id.tv_replacement_publish));
        // The publish screen finishing means the item was accepted.
        waitUntil("the new item", publish::isFinishing);
        // The new item's page is started by the publish screen, so it is looked up from publish.
        UsedShopDetailsActivity item = open(UsedShopDetailsActivity.class, publish);
        waitUntil("the item", () -> text(item, R.id.tv_used_shop_content).equals("八成新自行车一辆"));
        // The price reads as it was typed, with no decimals added.
        assertEquals("¥120", text(item, R.id.tv_used_shop_price));
    }

    @Test
    public void couponCentreClaimsACouponThatThenShowsAmongMine() {
        signIn("13800000002");
        AdiscountActivity centre = Robolectric.buildActivity(AdiscountActivity.class,
                intent(AdiscountActivity.class)).setup().get();
        RecyclerView coupons = centre.findViewById(R.id.goodsOrderRV);
        waitUntil("the coupons", () -> coupons.getAdapter().getItemCount() == 2);
        // Row 1 is a coupon this user has not claimed yet, so its button shows the claim label
        // first.
        TextView claim = item(coupons, 1).findViewById(R.id.btn_receive);
        assertEquals("立即领取", claim.getText().toString());
        tap(claim);
        // The row is fetched again on every poll, so a view rebound after the claim is still the
        // one read.
        waitUntil("the claim", () -> "去使用".contentEquals(((TextView) item(coupons, 1).findViewById(R.id.btn_receive)).getText()));
        assertEquals("领取成功", toast());

        DiscountActivity mine = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        // Opening my coupons afresh must show one unused coupon in its tab title.
        waitUntil("my coupons", () -> findText(mine.getWindow().getDecorView(), "未使用(1)") != null);
    }

    @Test
    public void claimedCouponsListAmongMineWithTheirAmountsAndRules() {
        signIn("13800000031");
        AdiscountActivity centre = Robolectric.buildActivity(AdiscountActivity.class,
                intent(AdiscountActivity.class)).setup().get();
        RecyclerView coupons = centre.findViewById(R.id.goodsOrderRV);
        waitUntil("the coupons", () -> coupons.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            // A lambda may capture only effectively final locals, so the loop index is copied into
            // row for the wait.
            int row = i;
            tap(item(coupons, row).findViewById(R.id.btn_receive));
            waitUntil("the claim", () -> "去使用".contentEquals(((TextView) item(coupons, row).findViewById(R.id.btn_receive)).getText()));
        }

        GoodsDetailActivity goods = detail(1);
        tap(goods.findViewById(R.id.getCoupon));
        RecyclerView pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.discountRlv);
        // Claims made in the coupon centre reach the goods page: row 1 of its coupon popup reads
        // as claimed.
        assertEquals("已领取", text(item(pop, 1), R.id.getCoupon));

        DiscountActivity mine = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        // waitForText returns the view that shows the rule; its parent is the row, where the
        // amount is read.
        View first = (View) waitForText(mine, "满100元可用").getParent();
        assertEquals("10", text(first, R.id.priseTv));
        View second = (View) waitForText(mine, "满50元可用").getParent();
        assertEquals("5", text(second, R.id.priseTv));
        // The second row of my coupons also carries the claimed label.
        assertEquals("已领取", text(second, R.id.getCoupon));
    }

    @Test
    public void limitedFreePromotionListsItsGoods() {
        LimitFreeActivity free = Robolectric.buildActivity(LimitFreeActivity.class).setup().get();
        RecyclerView list = free.findViewById(R.id.limit_recyclerview);
        waitUntil("the promotion", () -> list.getAdapter().getItemCount() == 1);
        // With one goods in the promotion, the empty view stays GONE.
        assertEquals(View.GONE, free.findViewById(R.id.emptyRl).getVisibility());
        assertTrue(findText(item(list, 0), "手工坚果礼盒 0元试用") != null);
    }

    /** With WeChat installed, the goods card goes out with the goods picture as its thumbnail (the SDK checks it first). */
    @Test
    public void sharingGoodsHandsItsCardToTheWeChatSdk() throws Exception {
        // The SDK's signature constant is read by reflection, since it is not public, so the fake
        // package can carry the signature the SDK checks.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // installPackage registers the fake package with the shadow package manager, so the SDK
        // finds WeChat installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        GoodsDetailActivity a = detail(1);
        tap(a.findViewById(R.id.SenextTV));
        // A log line under the SDK's tag starting with the send-request text shows that the card
        // reached the SDK's send call.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq, req type")));
    }

    @Test
    public void allCategoriesFromTheServiceSearchHighlightTheCategoryScrolledTo() {
        ServiceSearchActivity search = Robolectric.buildActivity(ServiceSearchActivity.class).setup().get();
        tap(search.findViewById(R.id.allCateTv));
        AllCategoryActivity all = open(AllCategoryActivity.class, search);
        RecyclerView index = filled(all.getWindow().getDecorView(), R.id.selectRequirementRV, 2);
        // The banner's adapter being set means the header is built before the content list is
        // scrolled.
        waitUntil("the banner", () -> ((ViewPager) all.findViewById(R.id.rv)).getAdapter() != null);
        // At first the first category's marker line is shown.
        assertEquals(View.VISIBLE, index.getChildAt(0).findViewById(R.id.iv_left_item_line).getVisibility());
        RecyclerView content = all.findViewById(R.id.cateRlv);
        LinearLayoutManager rows = (LinearLayoutManager) content.getLayoutManager();
        // The list scrolls 5 px a frame until row 2 is first visible or it cannot scroll further;
        // such small steps keep it from passing row 2, which the assert needs exactly.
        while (rows.findFirstVisibleItemPosition() < 2 && content.canScrollVertically(1)) {
            content.scrollBy(0, 5); // the banner header and the first category scroll away
            frame();
        }
        assertEquals(2, rows.findFirstVisibleItemPosition());
        // The highlight then moves: row 1 shows its marker, and row 0 hides its own as INVISIBLE.
        waitShown("the last category highlighted", () -> index.getChildAt(1).findViewById(R.id.iv_left_item_line).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, index.getChildAt(0).findViewById(R.id.iv_left_item_line).getVisibility());
    }

    /** Signs in as a user who has joined the membership and paid for it. */
    private static void signInAsMember() {
        signIn("13800000002");
        Map<String, Object> join = new HashMap<>();
        // The membership order is made for service 1 with pay type 2, sent as given.
        join.put("service_id", 1);
        join.put("pay_type", 2);
        fetch(ApiClient.getApi().memberCreateOrderAndPay(join));
        // The order_sn of the first orders row is marked paid on the backend, so the membership is
        // paid without any payment flow.
        backend.markPaid(rows("orders").getJSONObject(0).getString("order_sn"));
        // The same user is switched to again once the payment is recorded.
        switchTo("13800000002");
    }

    @Test
    public void aMembersCheckoutAsksTheMemberPrice() {
        signInAsMember();
        // The member's own buy button, not the plain-price one, starts this checkout.
        GoodsDetermineOrderPageCopyActivity c = checkout(1, R.id.buyBtn);
        assertEquals("¥64.60", text(c, R.id.tv_total_price));
        // The reduction is list price less member price: 68.00 - 64.60 = 3.40.
        assertEquals("-¥3.40", text(c, R.id.tv_confirm_order_member_reduction_price));
    }

    /** The shop's module slots show their modules, and 今日精选 opens its own module's selection. */
    @Test
    public void theShopsModulesShowAndTheMadeModuleOpensItsSelection() {
        NewVersionShopActivity shop = open(NewVersionShopActivity.class, intent(NewVersionShopActivity.class).putExtra("shop_type", 1));
        waitUntil("the modules", () -> text(shop, R.id.made_title).equals("今日精选"));
        assertEquals("好物发现", text(shop, R.id.hot_title));
        tap(shop, R.id.madeRl);
        // next yields the intent that started the selection; moduleId must be 2, and the default 0
        // would mean the extra was absent.
        assertEquals(2, next(shop, TodaySelectionActivity.class).getIntExtra("moduleId", 0));
    }

    /** A category whose subcategories cannot load while the network is down says so instead of staying blank. */
    @Test
    public void aCategoryWhoseSubcategoriesCannotLoadSaysSo() {
        stopBackend(); // the network drops
        try {
            // The category is built in the test with id 1, so no backend call is needed to get
            // one.
            com.norlabex.rabbit.model.CateBean cate = new com.norlabex.rabbit.model.CateBean();
            cate.setId(1);
            cate.setTitle("生鲜");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            SelectionActivity.startGoodsListActivity(from, cate);
            open(SelectionActivity.class, from);
            // Any toast passes; the check is only that a message appears instead of a blank page.
            waitUntil("the message", () -> toast() != null);
        } finally {
            // The backend is restarted in finally, so later tests find it running even when the
            // wait fails.
            startBackend();
        }
    }

    /** A member's buy popup totals the member price it shows, as first opened and for the spec then tapped. */
    @Test
    public void aMembersBuyPopupTotalsTheMemberPriceItShows() {
        signInAsMember();
        GoodsDetailActivity a = detail(1);
        tap(a.findViewById(R.id.buyBtn));
        View spec = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup total drops trailing zeros: 64.6 for one unit at the member price.
        assertEquals("¥64.6", text(spec, R.id.totalPrise));
        // Tapping spec row 1 changes both the spec price and the total.
        tap(item(spec.findViewById(R.id.standRlv), 1));
        assertEquals("¥129.20", text(spec, R.id.priceTv));
        // The spec price keeps two decimals, 129.20, while the total reads 129.2.
        assertEquals("¥129.2", text(spec, R.id.totalPrise));
    }

    /** A shop opened with a shop type, as the mall's new shops open one, keeps it: its search asks type 3. */
    @Test
    public void aShopOpenedWithItsShopTypeKeepsIt() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The shop type is passed as the string "3" and must reach the search as the int 3.
        ShopActivity.startShopActivity(from, 1, "3");
        ShopActivity shop = open(ShopActivity.class, from);
        tap(shop, R.id.ed_search);
        assertEquals(3, next(shop, GoodsSearchResultActivity.class).getIntExtra("type_id", 0));
    }

    /** The cart checkout's pay type selector: confirming with none picked keeps the hint; WeChat Pay picked pays by WeChat. */
    @Test
    public void theCartCheckoutPaysWithThePayTypePicked() {
        signIn("13800000001");
        Map<String, Object> id = new HashMap<>();
        id.put("id", 1);
        // The goods is fetched through the API and passed to the confirm page in the intent, so no
        // detail screen is needed.
        GoodsDetail goods = fetch(ApiClient.getApi().getShopGoodsInfo(id)).getData();
        GoodsOrderConfirmActivity c = open(GoodsOrderConfirmActivity.class, intent(GoodsOrderConfirmActivity.class).putExtra("goods", goods));
        tap(c, R.id.rl_select_pay);
        // Confirming with no type picked leaves the pay type text empty.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("", text(c, R.id.tv_pay_type));
        tap(c, R.id.rl_select_pay);
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(types, "微信支付");
        tap(types, "确定");
        assertEquals("微信支付", text(c, R.id.tv_pay_type));
        // A cart row for goods 1, sku 11, quantity 1 is added straight to the backend's cart
        // table, so the confirm has a cart line to pay for.
        rows("cart").add(JSON.parseObject("{uid:'10001',goods_id:1,sku_id:11,num:1}"));
        // The address row has to be shown before the order is confirmed.
        waitUntil("the address", () -> c.findViewById(R.id.addressRl).getVisibility() == View.VISIBLE);
        tap(c, R.id.tv_confirm_order);
        // Paying by WeChat shows up as a send call logged under the SDK's tag.
        waitUntil("WeChat Pay", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
    }

    /** With the network down, the shop's loading indicator closes once its banner and categories have failed. */
    @Test
    public void theShopsLoadingEndsWhenItsBannerAndCategoriesFail() {
        stopBackend(); // the network drops
        try {
            open(NewVersionShopActivity.class, intent(NewVersionShopActivity.class).putExtra("shop_type", 1));
            // settle lets both the banner and the category requests fail before the check.
            settle();
            // The latest dialog, the loading indicator, must be closed once both requests have
            // failed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            startBackend();
        }
    }
}
