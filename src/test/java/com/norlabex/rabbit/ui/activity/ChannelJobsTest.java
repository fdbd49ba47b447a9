/*
 * Robolectric tests that drive the home page's channel tabs, the franchise list
 * (ZhaoShangActivity) and the reservation screens against the backend that BackendTest provides,
 * reading and editing its seeded tables through rows(...). Each test builds its first activity
 * itself and follows each tap to the next screen with next or open, so the screens talk to the
 * backend exactly as they would on a phone. Tests that add franchise rows remove them again in a
 * finally block, so the "shops_food" table holds only the seed project (id 1) whether the checks
 * pass or fail. addCheaperFranchise, pickSeedProjectPrice and loadMoreAfterAFailedOne are
 * package-level static helpers rather than tests.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.JiamengPrice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Articles, education, classics and franchise channels of the home tabs, and the user's restaurant reservations. */
@Config(qualifiers = "w360dp")
public class ChannelJobsTest extends BackendTest {

    /**
     * The decor view is the window's top view, so text searches from it cover everything the
     * activity itself draws.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Adds a second franchise project (id 2) at a lower price than the seed one, for a price filter to leave out. */
    static void addCheaperFranchise() {
        // Copies the first row by serializing it and parsing the text back, so the fluentPut calls
        // below change only the copy and the seed row keeps its values.
        JSONObject cheap = JSON.parseObject(rows("shops_food").getJSONObject(0).toJSONString());
        // Every field not set here is the seed row's; id 2 is the key the price-filter test
        // removes by in its finally block.
        rows("shops_food").add(cheap.fluentPut("id", 2).fluentPut("title", "兔兔小吃加盟").fluentPut("price", "1,5")
                .fluentPut("price_id", 2).fluentPut("is_hot", 0));
    }

    /** Picks 5-10万元, the seed project's price, in the franchise price list. */
    static void pickSeedProjectPrice(ListView prices) {
        // The popup fills its list after it opens, so this waits for the seed price to show before
        // the loop below reads adapter items.
        waitShown("the prices", () -> findText(prices, "5-10万元") != null);
        int picked = 0;
        // Walks adapter positions from 0 until an item's price text equals the seed price; if that
        // entry is third in the list, the loop ends with picked = 2.
        while (!"5-10万元".equals(((JiamengPrice.DataBean) prices.getAdapter().getItem(picked)).getPrice())) {
            picked++;
        }
        // Clicks by adapter position through the shadow, which runs the list's item-click listener
        // as a tap on that row would.
        shadowOf(prices).performItemClick(picked);
    }

    /**
     * On a franchise list of one page, fails a load-more with the backend down, then adds ten projects and checks that
     * the next load-more brings page 2.
     */
    static void loadMoreAfterAFailedOne(View root) {
        // autoLoadMore on this refresh layout starts the same load-more that a pull-up on the
        // franchise list starts.
        SmartRefreshLayout more = root.findViewById(R.id.hotSRl);
        // The backend is restarted in finally even if an assertion throws, so the rest of this
        // helper and later tests find it running.
        stopBackend();
        try {
            assertTrue(more.autoLoadMore());
            // settle runs inside the try so that the load-more request is made and fails while the
            // backend is still down.
            settle();
        } finally {
            startBackend();
        }
        // Ten copies with ids 2 to 11 give the table eleven projects; each copy is a fresh parse
        // of the seed row, so no two entries share one object.
        for (int id = 2; id <= 11; id++) {
            rows("shops_food").add(JSON.parseObject(rows("shops_food").getJSONObject(0).toJSONString()).fluentPut("id", id));
        }
        try {
            assertTrue(more.autoLoadMore());
            // The second load-more, now with the backend up, must leave the list with the rows
            // filled checks for.
            filled(root, R.id.requirementCateRlv, 2);
        } finally {
            // Removes every row above id 1, leaving the seed project alone again even when the
            // check above fails.
            rows("shops_food").removeIf(food -> ((JSONObject) food).getIntValue("id") > 1);
        }
    }

    /** Taps the list row that shows this text, as a user taps it; answers the list. */
    private static RecyclerView tapRow(Activity a, String text) {
        // rowOf climbs from the found text view to its list row; the cast on the row's parent
        // assumes that row sits directly in a RecyclerView.
        View v = rowOf(waitForText(a, text));
        tap(v);
        return (RecyclerView) v.getParent();
    }

    /** On the home page's second header tab ("特产"), chooses the channel tab and taps a row of its list. */
    private static RecyclerView tapInChannel(MainActivity main, String channel, String row) {
        // The channel tabs are reached only after the "特产" header tab is chosen, so the taps run
        // in this order.
        tap(waitForText(main, "特产"));
        tap(waitForText(main, channel));
        return tapRow(main, row);
    }

    @Test
    public void aNewsChannelListsItsOwnArticlesAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(waitForText(main, "一带一路"));
        waitForText(main, "一带一路贸易观察");
        RecyclerView news = tapInChannel(main, "当地资讯", "本地新闻：农博会开幕");
        // The local-news channel lists exactly one article, so no other channel's articles leak
        // into it.
        assertEquals(1, news.getAdapter().getItemCount());
        // The detail activity below is built from the intent the row tap started, so it loads the
        // article the list sent it.
        Intent intent = next(main, ArticleDetailsActivity.class);

        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        waitUntil("the article", () -> text(article, R.id.tv_article_title).equals("本地新闻：农博会开幕"));
        assertEquals("编辑部", text(article, R.id.tv_article_name));
        assertEquals("2024-05-06 09:00:00", text(article, R.id.tv_article_time));
    }

    @Test
    public void classicsAndEducationChannelsOpenTheirOwnKindOfDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapInChannel(main, "国学经典", "国学堂");
        EducationDetailActivity guoXue = open(EducationDetailActivity.class, main);
        assertEquals("国学详情", text(guoXue, R.id.titleTV));
        waitUntil("the classics detail", () -> findText(root(guoXue), "论语精读") != null);

        tapInChannel(main, "教育培训", "兔优选学院");
        EducationDetailActivity education = open(EducationDetailActivity.class, main);
        assertEquals("教育详情", text(education, R.id.titleTV));
        waitUntil("the education detail", () -> findText(root(education), "电商运营实战课") != null);
        assertEquals("北京市", text(education, R.id.tv_education_detail_city));
    }

    @Test
    public void theFranchiseTileListsProjectsOfTheFirstFranchiseType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(waitForText(main, "特产"));
        waitForText(main, "招商加盟");
        tap(root(main), "招商加盟");
        ZhaoShangActivity franchise = open(ZhaoShangActivity.class, main);
        // With only the seed project in the table, the list's single row must show that project's
        // title, price and city.
        View row = filled(root(franchise), R.id.requirementCateRlv, 1).getChildAt(0);
        assertEquals("兔兔奶茶加盟", text(row, R.id.titleTv));
        assertEquals("5—10万", text(row, R.id.priceTv));
        assertEquals("上海市", text(row, R.id.contentTv));
    }

    @Test
    public void myReservationsListOnlyMineAndShowTheirProgress() {
        signIn("13800000001");
        MyOrderRecordActivity list = open(MyOrderRecordActivity.class, fromMine(R.id.mineOrder));
        tapRow(list, "兔兔农家菜馆");
        // Only the signed-in user's reservations may be listed, so the other restaurant's
        // reservation must be absent.
        assertNull(findText(root(list), "山里茶餐厅"));
        assertNotNull(findText(root(list), "餐厅已安排"));

        OrderDetailActivity detail = open(OrderDetailActivity.class, list);
        waitUntil("the reservation", () -> text(detail, R.id.title).equals("兔兔农家菜馆"));
        assertEquals("6人", text(detail, R.id.num));
        assertEquals("包间", text(detail, R.id.location));
        assertEquals("YD20240601001", text(detail, R.id.bianhao));
        assertEquals("餐厅已安排", text(detail, R.id.order2));
        assertEquals("2024-06-01 11:20", text(detail, R.id.order_time2));
    }

    @Test
    public void reservationsNeedLoginAndAUserWithoutAnyIsShownTheEmptyPage() {
        // Signed out, the Mine tab's reservation entry starts the login screen instead of the
        // list.
        assertEquals(LoginActivity.class.getName(), fromMine(R.id.mineOrder).getComponent().getClassName());

        signIn("13800000003");
        MyOrderRecordActivity list = open(MyOrderRecordActivity.class, fromMine(R.id.mineOrder));
        waitUntil("the empty page", () -> list.findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
        assertNull(findText(root(list), "兔兔农家菜馆"));
    }

    @Test
    public void theFranchisePriceFilterListsOnlyTheProjectAtThePickedPrice() {
        addCheaperFranchise();
        try {
            ZhaoShangActivity franchise = open(ZhaoShangActivity.class, intent(ZhaoShangActivity.class));
            filled(root(franchise), R.id.requirementCateRlv, 2);
            tap(franchise, R.id.filterSizeLl);
            // The price filter opens as a popup window, found as the latest one the application
            // showed.
            waitUntil("the prices", () -> shadowOf(franchise.getApplication()).getLatestPopupWindow() != null);
            ListView prices = shadowOf(franchise.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.lv_select_contents);
            pickSeedProjectPrice(prices);
            // After the pick the list must shrink from two rows to one, the seed project.
            View row = filled(root(franchise), R.id.requirementCateRlv, 1).getChildAt(0);
            assertEquals("兔兔奶茶加盟", text(row, R.id.titleTv));
        } finally {
            rows("shops_food").removeIf(food -> ((JSONObject) food).getIntValue("id") == 2);
        }
    }

    @Test
    public void theFranchiseLoadMoreAfterAFailedOneAsksForThePageThatFailed() {
        ZhaoShangActivity franchise = open(ZhaoShangActivity.class, intent(ZhaoShangActivity.class));
        // Waits for the one-page list to load first, so the failed load-more starts from a filled
        // first page.
        filled(root(franchise), R.id.requirementCateRlv, 1);
        loadMoreAfterAFailedOne(root(franchise));
    }
}
