package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.ui.activity.ArticleDetailsActivity;
import com.norlabex.rabbit.ui.activity.ChooseCityActivity;
import com.norlabex.rabbit.ui.activity.DiscussionDetailsActivity;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.activity.MoreRecommandGoodsActivity;
import com.norlabex.rabbit.ui.activity.SpecialtyAllCategoriesActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the home page shows all its sections at once. */
@Config(qualifiers = "h2000dp")
public class HomeJobsTest extends BackendTest {

    private static SpecialityFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpecialityFragment) {
                return (SpecialityFragment) f;
            }
        }
        throw new AssertionError("no home fragment");
    }

    /** The home tab's page for header id, once its four sections (banner, grid, marketing, pager) are in. */
    private static View homePage(MainActivity main, int headerId) {
        ViewPager tabs = main.findViewById(R.id.vp_content);
        waitUntil("the home tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() >= headerId);
        tabs.setCurrentItem(headerId - 1);
        View[] page = new View[1];
        waitUntil("the page sections", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
                if (f instanceof SpecialityLabelFragment && f.getArguments().getInt("index_id") == headerId) {
                    RecyclerView list = f.getView().findViewById(R.id.rv_speciality_label);
                    page[0] = f.getView();
                    return list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4;
                }
            }
            return false;
        });
        return page[0];
    }

    @Test
    public void homeTabShowsBannerBusinessGridMarketingModulesAndModulePagerPerHeaderTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = homePage(main, 1);
        RecyclerView list = page.findViewById(R.id.rv_speciality_label);
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertNotNull(findText(page, "企业服务"));
        assertNotNull(findText(page, "限时特惠"));
        assertNotNull(findText(page, "精选好物"));
        assertNotNull(findText(page, "一带一路"));
        assertNull(findText(page, "招商加盟"));

        View second = homePage(main, 2);
        assertNotNull(findText(second, "招商加盟"));
        assertNotNull(findText(second, "地方特产"));
        assertNull(findText(second, "企业服务"));
    }

    @Test
    public void bannerAndMarketingTilesOpenTheScreenOfTheirLinkType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = homePage(main, 1);
        ShadowActivity shadow = shadowOf(main);

        page.findViewById(R.id.bannerIv).performClick();
        Intent goods = shadow.getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());

        page.findViewById(R.id.two_model_first_iv).performClick();
        waitUntil("the video", () -> shadow.peekNextStartedActivity() != null);
        assertEquals(VideoDetailActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.two_model_second_iv).performClick();
        waitUntil("the post", () -> shadow.peekNextStartedActivity() != null);
        assertEquals(DiscussionDetailsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    private static void tapRow(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((View) findText(root, text).getParent()).performClick();
    }

    @Test
    public void choosingACityStoresItAndRelabelsTheHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        homePage(main, 1);
        main.findViewById(R.id.tv_new_main_address).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), next.getComponent().getClassName());

        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, next).setup().get();
        waitUntil("the provinces", () -> findText(choose.getWindow().getDecorView(), "广东") != null);
        tapRow(choose.getWindow().getDecorView(), "广东");
        tapRow(choose.getWindow().getDecorView(), "市");
        tapRow(choose.getWindow().getDecorView(), "深圳市");

        assertTrue(choose.isFinishing());
        assertEquals(9533, Session.getSession().getCityId());
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_new_main_address)).getText().toString());
    }

    @Test
    public void allCategoriesShowsThreeLevelsAndATileOpensItsGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        homePage(main, 1);
        main.findViewById(R.id.tv_feature_all_categories).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialtyAllCategoriesActivity.class.getName(), next.getComponent().getClassName());

        SpecialtyAllCategoriesActivity all = Robolectric.buildActivity(SpecialtyAllCategoriesActivity.class, next).setup().get();
        View root = all.getWindow().getDecorView();
        waitUntil("the sub-categories", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return findText(root, "茶饮零食") != null && findText(root, "茶叶") != null;
        });
        tapRow(root, "茶叶");
        Intent goods = shadowOf(all).getNextStartedActivity();
        MoreRecommandGoodsActivity list = Robolectric.buildActivity(MoreRecommandGoodsActivity.class, goods).setup().get();
        waitUntil("the goods of the category", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return findText(list.getWindow().getDecorView(), "高山云雾绿茶") != null;
        });
        assertNull(findText(list.getWindow().getDecorView(), "手工坚果礼盒"));

        tapRow(root, "居家生活");
        waitUntil("the other branch", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return findText(root, "床上用品") != null && findText(root, "家纺") != null;
        });
        assertNull(findText(root, "茶饮零食"));
    }

    @Test
    public void anArticleBannerOpensTheArticleAndEachReadIsCounted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        homePage(main, 2).findViewById(R.id.bannerIv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        String first = readCount(intent);
        String second = readCount(intent);
        assertEquals(Integer.parseInt(first) + 1, Integer.parseInt(second));
    }

    private static String readCount(Intent intent) {
        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        TextView title = article.findViewById(R.id.tv_article_title);
        waitUntil("the article", () -> title.getText().toString().equals("模范企业：兔优选"));
        return ((TextView) article.findViewById(R.id.tv_article_read_num)).getText().toString().replace("阅读 ", "");
    }
}
