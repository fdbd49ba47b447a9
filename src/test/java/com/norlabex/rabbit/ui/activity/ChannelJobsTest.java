package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Articles, education and classics channels of the home tabs, and the user's restaurant reservations. */
@Config(qualifiers = "w360dp-h2000dp")
public class ChannelJobsTest extends BackendTest {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static View waitText(Activity a, String text) {
        waitUntil(text, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return findText(root(a), text) != null;
        });
        return findText(root(a), text);
    }

    /** Taps the list row that shows this text, as a user taps it; answers the list. */
    private static RecyclerView tapRow(Activity a, String text) {
        View v = waitText(a, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        return (RecyclerView) v.getParent();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** On the home page's second header tab ("特产"), chooses the channel tab and taps a row of its list. */
    private static RecyclerView tapInChannel(MainActivity main, String channel, String row) {
        findText(root(main), "特产").performClick();
        waitText(main, channel).performClick();
        return tapRow(main, row);
    }

    @Test
    public void aNewsChannelListsItsOwnArticlesAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitText(main, "一带一路贸易观察");
        RecyclerView news = tapInChannel(main, "当地资讯", "本地新闻：农博会开幕");
        assertEquals(1, news.getAdapter().getItemCount());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), intent.getComponent().getClassName());

        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        waitUntil("the article", () -> text(article, R.id.tv_article_title).equals("本地新闻：农博会开幕"));
        assertEquals("编辑部", text(article, R.id.tv_article_name));
        assertEquals("2024-05-06 09:00:00", text(article, R.id.tv_article_time));
    }

    @Test
    public void classicsAndEducationChannelsOpenTheirOwnKindOfDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapInChannel(main, "国学经典", "国学堂");
        Intent classic = shadowOf(main).getNextStartedActivity();
        EducationDetailActivity guoXue = Robolectric.buildActivity(EducationDetailActivity.class, classic).setup().get();
        assertEquals("国学详情", text(guoXue, R.id.titleTV));
        waitUntil("the classics detail", () -> findText(root(guoXue), "论语精读") != null);

        tapInChannel(main, "教育培训", "兔优选学院");
        Intent course = shadowOf(main).getNextStartedActivity();
        EducationDetailActivity education = Robolectric.buildActivity(EducationDetailActivity.class, course).setup().get();
        assertEquals("教育详情", text(education, R.id.titleTV));
        waitUntil("the education detail", () -> findText(root(education), "电商运营实战课") != null);
        assertEquals("北京市", text(education, R.id.tv_education_detail_city));
    }

    /** Taps the Mine tab's reservations row; answers the screen it starts. */
    private static Intent reservationsFromMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mineLl).performClick();
        waitUntil("the mine tab", () -> main.findViewById(R.id.mineOrder) != null);
        main.findViewById(R.id.mineOrder).performClick();
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        return next;
    }

    @Test
    public void myReservationsListOnlyMineAndShowTheirProgress() {
        signIn("13800000001");
        Intent intent = reservationsFromMine();
        assertEquals(MyOrderRecordActivity.class.getName(), intent.getComponent().getClassName());
        MyOrderRecordActivity list = Robolectric.buildActivity(MyOrderRecordActivity.class, intent).setup().get();
        tapRow(list, "兔兔农家菜馆");
        assertNull(findText(root(list), "山里茶餐厅"));
        assertNotNull(findText(root(list), "餐厅已安排"));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitUntil("the reservation", () -> text(detail, R.id.title).equals("兔兔农家菜馆"));
        assertEquals("6人", text(detail, R.id.num));
        assertEquals("包间", text(detail, R.id.location));
        assertEquals("YD20240601001", text(detail, R.id.bianhao));
        assertEquals("餐厅已安排", text(detail, R.id.order2));
        assertEquals("2024-06-01 11:20", text(detail, R.id.order_time2));
    }

    @Test
    public void reservationsNeedLoginAndAUserWithoutAnyIsShownTheEmptyPage() {
        assertEquals(LoginActivity.class.getName(), reservationsFromMine().getComponent().getClassName());

        signIn("13800000003");
        MyOrderRecordActivity list = Robolectric.buildActivity(MyOrderRecordActivity.class, reservationsFromMine()).setup().get();
        waitUntil("the empty page", () -> list.findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
        assertNull(findText(root(list), "兔兔农家菜馆"));
    }
}
