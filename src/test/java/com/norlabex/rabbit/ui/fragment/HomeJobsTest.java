/*
 * Exercises MainActivity's home tab and the screens its parts open, against the seeded backend.
 * homePage is the shared entry point: it waits for the header tabs, selects one, and returns that
 * header's SpecialityLabelFragment page once its four sections are bound. Tests then tap module
 * tabs, banners, marketing tiles, the city label and the all-categories link, and check which
 * fragment or activity results. Some tests add backend rows and remove them in finally. One stops
 * the backend to make a load-more fail, and one clears the active network to read cached cards.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.ui.activity.ArticleDetailsActivity;
import com.norlabex.rabbit.ui.activity.ChooseCityActivity;
import com.norlabex.rabbit.ui.activity.DiscussionDetailsActivity;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.LiveListFragment;
import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.activity.MoreRecommandGoodsActivity;
import com.norlabex.rabbit.ui.activity.SpecialtyAllCategoriesActivity;
import com.norlabex.rabbit.ui.activity.VideoDetailActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends BackendTest {

    /**
     * The home tab's page for header id, once its four sections (banner, grid, marketing, pager) are in and laid out
     * as far as the screen shows them (a user scrolls down to the others).
     */
    private static View homePage(MainActivity main, int headerId) {
        ViewPager tabs = main.findViewById(R.id.vp_content);
        // this screen's header tabs, as a user sees them above the pages: until they arrive, the pager counts the list an
        // earlier screen loaded (its adapter keeps it in a static field), and their arrival turns back to the first page
        MagicIndicator headers = main.findViewById(R.id.mi_speciality_label);
        // A count of at least headerId guarantees that position headerId - 1 exists. For example,
        // header 2 needs two or more pages.
        waitUntil("the home tabs", () -> headers.getNavigator() != null && tabs.getAdapter() != null
                && tabs.getAdapter().getCount() >= headerId);
        // Header ids start at 1 and pager positions at 0, so header 2 selects position 1.
        tabs.setCurrentItem(headerId - 1);
        // A one-element array lets the lambda hand the matching page back, because a lambda cannot
        // assign a local variable.
        View[] page = new View[1];
        waitShown("the page sections", () -> {
            for (Fragment f : fragment(main, SpecialityFragment.class).getChildFragmentManager().getFragments()) {
                // Several label fragments can sit in the child fragment manager at once, so the
                // page is chosen by its index_id argument rather than by the pager position.
                if (f instanceof SpecialityLabelFragment && f.getArguments().getInt("index_id") == headerId) {
                    RecyclerView list = f.getView().findViewById(R.id.rv_speciality_label);
                    page[0] = f.getView();
                    // All three checks must hold together: four sections in the adapter, no
                    // adapter update still pending, and at least one child laid out. Otherwise the
                    // assertions that follow could read a list that is not yet bound.
                    return list.getAdapter().getItemCount() == 4 && !list.hasPendingAdapterUpdates() && list.getChildCount() > 0;
                }
            }
            // No fragment for this header exists yet, so the wait goes on.
            return false;
        });
        return page[0];
    }

    @Test
    public void homeTabShowsBannerBusinessGridMarketingModulesAndModulePagerPerHeaderTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = homePage(main, 1);
        RecyclerView list = page.findViewById(R.id.rv_speciality_label);
        // The test expects the first section, the banner, to use view type 1.
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertNotNull(findText(page, "企业服务"));
        assertNotNull(findText(page, "限时特惠"));
        assertNotNull(findText(page, "精选好物"));
        assertNotNull(findText(page, "一带一路"));
        // 招商加盟 belongs to header 2's page, so it must not leak into header 1's page.
        assertNull(findText(page, "招商加盟"));

        // Calling homePage again on the same activity moves the pager to the second header and
        // waits for that page's sections.
        View second = homePage(main, 2);
        assertNotNull(findText(second, "招商加盟"));
        assertNotNull(findText(second, "地方特产"));
        assertNull(findText(second, "企业服务"));
    }

    @Test
    public void eachModuleTabOfTheHomeOpensTheScreenOfItsModuleType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = homePage(main, 1);
        // Each pair gives a module tab's label and the fragment class expected at the modules
        // pager's current item; three labels share ShangChengFragment.
        Object[][] tabs = {{"二手置换", SecondReplacementFragment.class}, {"精选视频", RecommandCateFragment.class},
                {"热门直播", LiveListFragment.class}, {"免费课程", MoreClassFragment.class}, {"需求大厅", HotRequirementFragment.class},
                {"招聘求职", FindJobFragment.class}, {"好物清单", GoodsListFragment.class}, {"热门话题", HottalkFragment.class},
                {"免费服务", FreeServiceFragment.class}, {"招商项目", ZhaoShangFragment.class}, {"上门服务", ShangChengFragment.class},
                {"严选好货", ShangChengFragment.class}, {"全部商品", ShangChengFragment.class}};
        for (Object[] tab : tabs) {
            tap(page, (String) tab[0]);
            // the modules' pager, in the row the list scrolled down to for its tab
            ViewPager pager = page.findViewById(R.id.vp_content);
            // The adapter is asked for the item at the current position, which shows the class of
            // the page the tap selected.
            Object shown = pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            // The tab label is the failure message, so a mismatch names the tab that opened the
            // wrong screen.
            assertEquals((String) tab[0], tab[1], shown.getClass());
            // The loop moves to the next tab only once this page has its view, so taps never
            // overlap a page still being created.
            waitUntil("the page of " + tab[0], () -> ((Fragment) shown).getView() != null);
        }
    }

    @Test
    public void aVideoTappedFirstInTheHomeVideoModuleShowsItsOwnPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = homePage(main, 1);
        tap(page, "精选视频");
        ViewPager pager = page.findViewById(R.id.vp_content);
        // The slide is over when scrollX equals position times width. For example, position 1 on a
        // pager 1080 pixels wide has settled at scrollX 1080.
        waitUntil("the video page", () -> pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
        waitShown("the videos", () -> findText(page, "秋收稻田") != null);
        tap(page, "秋收稻田");
        VideoDetailActivity video = open(VideoDetailActivity.class, main);
        waitShown("the video's page", () -> video.findViewById(R.id.videoTitleTv) != null
                && text(video, R.id.videoTitleTv).equals("秋收稻田"));
    }

    @Test
    public void theDemandJobAndFreeServiceTabsListTheSeededRowsOfTheirKind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = homePage(main, 1);
        // Each pair gives a tab and a row text seeded for that tab, which must show on that tab's
        // page.
        String[][] tabs = {{"需求大厅", "寻找年度代账服务"}, {"招聘求职", "电商运营"}, {"免费服务", "北京智企财税"}};
        for (String[] tab : tabs) {
            tap(page, tab[0]);
            ViewPager pager = page.findViewById(R.id.vp_content);
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            // the tapped page slides in before its rows are read
            waitUntil("the page of " + tab[0], () -> pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
            waitShown("the rows of " + tab[0], () -> shown.getView() != null && findText(shown.getView(), tab[1]) != null);
        }
    }

    @Test
    public void bannerAndMarketingTilesOpenTheScreenOfTheirLinkType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = homePage(main, 1);
        // The shadow lets the test peek at a started activity without taking it, so next can still
        // read it afterwards.
        ShadowActivity shadow = shadowOf(main);

        tap(page, R.id.bannerIv);
        next(main, GoodsDetailActivity.class);

        tap(page, "招聘");
        // The 招聘 tile opens a web page, and its url extra must end with the jobs path.
        assertTrue(next(main, WebViewActivity.class).getStringExtra("url").endsWith("/h5/jobs"));

        tap(page, R.id.two_model_first_iv);
        // These tiles start their activity after a delay, so the test waits until one is recorded
        // before next reads it.
        waitUntil("the video", () -> shadow.peekNextStartedActivity() != null);
        next(main, VideoDetailActivity.class);

        tap(page, R.id.two_model_second_iv);
        waitUntil("the post", () -> shadow.peekNextStartedActivity() != null);
        next(main, DiscussionDetailsActivity.class);
    }

    /** A three-image marketing module that the server sends with two images: the page still shows it, by its title. */
    @Test
    public void aThreeImageModuleSentWithTwoImagesLeavesTheHomePageShown() {
        // A type 3 module for header 2 whose info array holds two entries, so the page must render
        // a module that has fewer images than its type implies.
        JSONObject module = JSON.parseObject("{id:3,header_id:2,title:'本周上新',cateid:0,type:3,types:1,is_nav:1,info:["
                + "{id:4,img:'http://127.0.0.1:18089/static/img/m1a.jpg',url:'1',url_type:16,goods_id:1},"
                + "{id:5,img:'http://127.0.0.1:18089/static/img/m1b.jpg',url:'2',url_type:16,goods_id:2}]}");
        // Appended to the backend's contents rows before MainActivity loads, so the first request
        // for header 2 includes it.
        rows("contents").add(module);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View page = homePage(main, 2);
            assertNotNull(findText(page, "本周上新"));
            // A seeded header-2 section still has to be present, which shows the short module did
            // not stop the rest of the page from rendering.
            assertNotNull(findText(page, "产地直发"));
        } finally {
            // Removes the same object that was added, leaving contents as seeded.
            rows("contents").remove(module);
        }
    }

    @Test
    public void choosingACityStoresItAndRelabelsTheHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab must be loaded first so that the address label and the city list are in
        // place before the tap.
        homePage(main, 1);
        // Tapping the address label opens the city chooser.
        tap(main, R.id.tv_new_main_address);
        ChooseCityActivity choose = open(ChooseCityActivity.class, main);
        waitUntil("the provinces", () -> findText(choose.getWindow().getDecorView(), "广东") != null);
        // Province first, then the 市 entry, then the city. The chooser is expected to finish on
        // the city tap.
        tap(choose.getWindow().getDecorView(), "广东");
        tap(choose.getWindow().getDecorView(), "市");
        tap(choose.getWindow().getDecorView(), "深圳市");

        assertTrue(choose.isFinishing());
        // The session must now hold the seeded id of 深圳市.
        assertEquals(9533, Session.getSession().getCityId());
        // The main screen's address label shows the chosen city.
        assertEquals("深圳市", text(main, R.id.tv_new_main_address));
    }

    @Test
    public void allCategoriesShowsThreeLevelsAndATileOpensItsGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        homePage(main, 1);
        tap(main, R.id.tv_feature_all_categories);
        SpecialtyAllCategoriesActivity all = open(SpecialtyAllCategoriesActivity.class, main);
        View root = all.getWindow().getDecorView();
        // Both a second-level and a third-level name of the first branch must be shown before a
        // tile is tapped.
        waitShown("the sub-categories", () -> findText(root, "茶饮零食") != null && findText(root, "茶叶") != null);
        tap(root, "茶叶");
        MoreRecommandGoodsActivity list = open(MoreRecommandGoodsActivity.class, all);
        waitShown("the goods of the category", () -> findText(list.getWindow().getDecorView(), "高山云雾绿茶") != null);
        // A product from another category must be absent, so the list is filtered by the tapped
        // category.
        assertNull(findText(list.getWindow().getDecorView(), "手工坚果礼盒"));

        // Back on the categories screen, choosing a second top-level category must replace the
        // first branch's lower levels.
        tap(root, "居家生活");
        waitShown("the other branch", () -> findText(root, "床上用品") != null && findText(root, "家纺") != null);
        assertNull(findText(root, "茶饮零食"));
    }

    @Test
    public void anArticleBannerOpensTheArticleAndEachReadIsCounted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(homePage(main, 2), R.id.bannerIv);
        Intent intent = next(main, ArticleDetailsActivity.class);
        // Each call builds a fresh article screen from the same intent, so each one is a separate
        // read. For example, a first count of 5 requires 6 on the second read.
        String first = readCount(intent);
        String second = readCount(intent);
        assertEquals(Integer.parseInt(first) + 1, Integer.parseInt(second));
    }

    private static String readCount(Intent intent) {
        // Builds the activity from the banner's intent so that it opens the same article each
        // time.
        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        TextView title = article.findViewById(R.id.tv_article_title);
        // The read count is only trusted once the seeded article's title has loaded.
        waitUntil("the article", () -> title.getText().toString().equals("模范企业：兔优选"));
        // Strips the label prefix, leaving the bare number that is compared as an integer.
        return text(article, R.id.tv_article_read_num).replace("阅读 ", "");
    }

    /** A job load-more that fails while the network is down ends, and the next one asks again for the page that failed. */
    @Test
    public void aFailedJobLoadMoreEndsAndTheNextOneAsksForThatPageAgain() {
        FindJobFragment jobs = FindJobFragment.newInstance(0, 1);
        // Attaches the job list fragment on its own, without going through the home page.
        host(jobs);
        // The first page must show its single seeded job before load-more is tried.
        filled(jobs.getView(), R.id.recyclelist, 1);
        SmartRefreshLayout more = jobs.getView().findViewById(R.id.mallSRL);
        // With the backend stopped, the load-more request is bound to fail.
        stopBackend();
        try {
            assertTrue(more.autoLoadMore());
            settle();
            // The load must end even though it failed, so the list can load more again.
            assertFalse(more.isLoading());
        } finally {
            // Restarting in finally keeps a failed assertion from leaving the backend down.
            startBackend();
        }
        // Ten copies of the first job, ids 2 to 11, give the backend rows beyond the first page
        // for the retried load to return.
        for (int id = 2; id <= 11; id++) {
            // clone gives each copy its own object, so setting its id leaves the template
            // unchanged.
            JSONObject job = (JSONObject) rows("jobs").getJSONObject(0).clone();
            job.put("id", id);
            rows("jobs").add(job);
        }
        assertTrue(more.autoLoadMore());
        // The list reaching two rows shows that the retry asked again for the page that failed and
        // got data.
        filled(jobs.getView(), R.id.recyclelist, 2);
    }

    /** The home page opened offline, after an online visit cached its service cards, shows the cached cards. */
    @Test
    public void theHomePageOpenedOfflineShowsTheServiceCardsAnOnlineVisitCached() {
        // A MainFragment hosted while online fetches the service cards, and this visit is what
        // fills the cache.
        View online = host(MainFragment.newInstance(null, null)).getWindow().getDecorView();
        waitUntil("the service cards", () -> ((TextView) online.findViewById(R.id.title)).getText().toString().equals("财税服务套餐"));
        // Outstanding work finishes before the network is taken away, so the online visit's
        // results are complete.
        settle();
        // Clearing the active network info makes connectivity checks report no network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // A fresh fragment instance has no state of its own, so any cards it shows must come from
        // the cache.
        View offline = host(MainFragment.newInstance(null, null)).getWindow().getDecorView();
        assertEquals("财税服务套餐", ((TextView) offline.findViewById(R.id.title)).getText().toString());
        // A second field of the same card is checked, so the card is shown whole and not just its
        // title.
        assertEquals("茶园日常托管与采摘", ((TextView) offline.findViewById(R.id.descTv3)).getText().toString());
    }
}
