/*
 * Robolectric tests cover the number-driven assistant and its hand-over to the help-desk chat,
 * sharing from a course and from a post, the collections and follows pages, paging of followed
 * providers and shops, the restaurants' district filter, and navigation to a job's place. Several
 * tests change backend tables through rows(...) before building activities, so the screens load
 * the added rows. The shops test removes every shop with an id above 200 in a finally block. The
 * provider test links its eleven added providers only to the uid of 13800000073, which no other
 * test here signs in with. Paging tests expect a first page of ten and a second page that brings
 * the count to eleven.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.model.Provider;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ProviderShopListAdapter;
import com.norlabex.rabbit.ui.fragment.MyFocusFragment;
import com.norlabex.rabbit.ui.fragment.MyFocusShopFragment;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MiscJobsTest extends BackendTest {

    @Test
    public void theAssistantListsQuestionsAnswersByNumberAndHandsOverToTheHelpDesk() {
        signIn("13800000001");
        MainActivity1 assistant = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // The greeting numbers the questions, and the user answers with a number: "1" picks the
        // refund question, whose answer must then appear.
        waitForText(assistant, "猜你想问: \n1:如何申请退款？\n2:如何成为服务商？");
        ((EditText) assistant.findViewById(R.id.input_text)).setText("1");
        tap(assistant.findViewById(R.id.send));
        waitForText(assistant, "在我的订单中找到该订单，点击申请售后即可提交退款。");

        // The arrow hands over to ChatActivity, which must show the help-desk name and then echo
        // the typed message.
        tap(assistant.findViewById(R.id.nextIV));
        ChatActivity desk = open(ChatActivity.class, assistant);
        assertTrue(shows(desk, "示例客户中心"));
        ((EditText) desk.findViewById(R.id.input_text)).setText("我要退款");
        tap(desk.findViewById(R.id.send));
        assertTrue(shows(desk, "我要退款"));
    }

    @Test
    public void theAssistantRefusesAnEmptyQuestion() {
        MainActivity1 assistant = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ((EditText) assistant.findViewById(R.id.input_text)).setText("   ");
        tap(assistant.findViewById(R.id.send));
        assertEquals("请输入有效数字", toast());
    }

    @Test
    public void sharingACourseGoesToTheWeChatStandInAndAPostShareIsReported() {
        ClassDetailActivity course = Robolectric.buildActivity(ClassDetailActivity.class,
                new Intent().putExtra("id", "7")).setup().get();
        waitForText(course, "电商运营入门");
        tap(course.findViewById(R.id.SenextTV));
        ShareBottomDialog dialog = (ShareBottomDialog) ShadowDialog.getLatestDialog();
        // Sharing to WeChat from the course ends in the 分享失败 toast.
        tap(dialog.findViewById(R.id.shareWxIv));
        assertEquals("分享失败", toast());

        // A share dialog built for post 1 reports the share to the backend even though the toast
        // still says the share failed. The post's share_total is read back until it is "1".
        new ShareBottomDialog(course, "http://127.0.0.1/share/post/1", "今天的茶园真美", "乡村生活", "1").show();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.shareCircle));
        waitUntil("the share report", () -> "1".equals(fetch(ApiClient.getApi()
                .getCommunityDetailsData(Collections.singletonMap("id", 1))).getData().getShare_total()));
        assertEquals("分享失败", toast());
    }

    @Test
    public void myCollectionsAndFollowsShowWhatTheUserCollected() {
        signIn("13800000002");
        // The collection and the follow are made through the API before the pages open, so both
        // lists have one row on their first load.
        fetch(ApiClient.getApi().collect(Collections.singletonMap("shops_food_id", 1)));
        fetch(ApiClient.getApi().heedCompanyShop(Collections.singletonMap("company_id", 2)));
        MyShopActivity collections = open(MyShopActivity.class, fromMine(R.id.collectLl));
        RecyclerView list = filled(collections.getWindow().getDecorView(), R.id.financingRlv, 1);
        assertEquals("兔兔奶茶加盟", text(list.getChildAt(0), R.id.titleTv));
        // With one collected item, the empty view must be hidden.
        assertEquals(View.GONE, collections.findViewById(R.id.emptyRl).getVisibility());

        MyFocusActivity focus = open(MyFocusActivity.class, fromMine(R.id.focustLl));
        assertTrue(shows(focus, "服务商") && shows(focus, "店铺"));
        // 13800000002 follows no provider, so the providers tab shows its empty view, while the
        // shops tab lists company 2.
        waitShown("no followed providers", () -> focus.findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
        tap(focus.getWindow().getDecorView(), "店铺");
        RecyclerView shops = filled(fragment(focus, MyFocusShopFragment.class).getView(), R.id.providerRlv, 1);
        assertEquals("东北特产馆", text(shops.getChildAt(0), R.id.nameTv));
    }

    /** Eleven followed providers, a page and one, turned to their second page: back from a provider, each shows once. */
    @Test
    public void followedProvidersShowEachOnceBackFromAProviderAfterTheSecondPage() {
        // Eleven providers, ids 301 to 311, are copied from the first services row with new ids
        // and names. Each gets a collect:services rel row pointing at its id as a string for this
        // uid.
        signIn("13800000073"); // a user of its own, following the eleven providers added here
        String uid = Session.getSession().getUserLogin().getUid();
        for (int i = 1; i <= 11; i++) {
            JSONObject provider = (JSONObject) rows("services").getJSONObject(0).clone();
            provider.put("id", 300 + i);
            provider.put("provider_name", "关注的服务商" + i);
            rows("services").add(provider);
            rows("rel").add(JSON.parseObject("{uid:'" + uid + "',kind:'collect:services',target:'" + (300 + i) + "'}"));
        }
        ActivityController<MyFocusActivity> focus = Robolectric.buildActivity(MyFocusActivity.class, fromMine(R.id.focustLl)).setup();
        View page = fragment(focus.get(), MyFocusFragment.class).getView();
        // The first page shows ten, load-more brings the eleventh, and only then is a provider
        // opened.
        RecyclerView list = filled(page, R.id.providerRlv, 10);
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.providerSRL)).autoLoadMore());
        filled(page, R.id.providerRlv, 11);
        tap(list.getChildAt(0));
        next(focus.get(), ProviderDetailActivity.class);
        // This runs the lifecycle calls of coming back from another activity.
        focus.pause().stop().restart().start().resume(); // back from the provider's page
        settle();
        List<Provider> shown = ((ProviderShopListAdapter) list.getAdapter()).getDatas();
        assertFalse(shown.isEmpty());
        // A duplicate fails here: ids 301 to 311 plus a second 301 make 12 entries but only 11
        // distinct ids.
        assertEquals(shown.size(), shown.stream().map(Provider::getId).distinct().count());
    }

    /** Followed shops paged to page 2, the screen left and come back to: each shop is listed once. */
    @Test
    public void followedShopsLoadedToPageTwoAreListedOnceAfterComingBack() {
        signIn("13800000071");
        for (int i = 1; i <= 11; i++) {
            // The shop is copied through a JSON string, so changing its id and name leaves row 1
            // as it was. Ids 201 to 211 are each added and then followed.
            JSONObject shop = JSON.parseObject(rows("shops").getJSONObject(1).toJSONString());
            rows("shops").add(shop.fluentPut("id", 200 + i).fluentPut("company_name", "新关注店铺" + i));
            fetch(ApiClient.getApi().heedCompanyShop(Collections.singletonMap("company_id", 200 + i)));
        }
        try {
            ActivityController<MyFocusActivity> focus = Robolectric.buildActivity(MyFocusActivity.class,
                    fromMine(R.id.focustLl)).setup();
            tap(focus.get().getWindow().getDecorView(), "店铺");
            View page = fragment(focus.get(), MyFocusShopFragment.class).getView();
            filled(page, R.id.providerRlv, 10);
            assertTrue(((SmartRefreshLayout) page.findViewById(R.id.providerSRL)).autoLoadMore());
            RecyclerView shops = filled(page, R.id.providerRlv, 11);

            // This time only pause and resume run, unlike the full restart in the provider test.
            focus.pause().resume();
            settle();
            List<String> names = new ArrayList<>();
            // Each position is scrolled to and laid out before its name is read, because only
            // laid-out rows have views.
            for (int i = 0; i < shops.getAdapter().getItemCount(); i++) {
                shops.scrollToPosition(i);
                frame();
                names.add(text(shops.getLayoutManager().findViewByPosition(i), R.id.nameTv));
            }
            assertEquals("a shop listed twice: " + names, new HashSet<>(names).size(), names.size());
            // The first listed shop must be 新关注店铺1, id 201.
            assertEquals("新关注店铺1", names.get(0));
        } finally {
            // Every shop with an id above 200 is removed, so the table's own rows must keep ids of
            // 200 or less to survive.
            rows("shops").removeIf(shop -> ((JSONObject) shop).getIntValue("id") > 200);
        }
    }

    /** A district picked in the restaurants' address popup lists that district's restaurants only. */
    @Test
    public void aDistrictPickedForRestaurantsListsThatDistrictsOnly() {
        RestaurantActivity restaurants = open(RestaurantActivity.class, intent(RestaurantActivity.class));
        // settle lets the city data load before the popup opens, so its lists are filled.
        settle(); // the cities the popup offers
        tap(restaurants, R.id.addressRl);
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf((android.widget.ListView) popup.findViewById(R.id.classify_mainlist)).performItemClick(2); // 广东
        shadowOf((android.widget.ListView) popup.findViewById(R.id.classify_morelist)).performItemClick(0); // 广州市
        // After the city is picked, the list must hold exactly one restaurant, the one in that
        // district.
        RecyclerView list = filled(restaurants.getWindow().getDecorView(), R.id.recycle, 1);
        assertEquals("广州早茶楼", text(list.getChildAt(0), R.id.name));
    }

    /** With Baidu Maps installed, the way to a job's place opens in it. */
    @Test
    public void withBaiduMapsInstalledTheWayToAJobsPlaceOpensInIt() {
        android.content.pm.PackageInfo baiduMaps = new android.content.pm.PackageInfo();
        baiduMaps.packageName = "com.baidu.BaiduMap";
        // Baidu Maps is registered with the shadow package manager, and fine location is granted,
        // before the map screen starts.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMaps);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        com.norlabex.rabbit.model.JobDetail job = new com.norlabex.rabbit.model.JobDetail();
        job.setLatitude(40.40);
        job.setLongitude(116.68);
        MapViewActivity map = open(MapViewActivity.class, intent(MapViewActivity.class)
                .putExtra("address", "北京市怀柔区雁栖镇").putExtra("data", job));
        tap(map, R.id.goMap);
        tapDialog(R.id.takeVideoTv); // 百度地图
        Intent navigation = next(map);
        // If no activity started, null is compared and the test fails with that instead of
        // throwing.
        assertEquals("com.baidu.BaiduMap", navigation == null ? null : navigation.getPackage());
    }

    /** The restaurants' address popup names each province in its left column. */
    @Test
    public void theRestaurantsAddressPopupNamesItsProvinces() {
        RestaurantActivity restaurants = open(RestaurantActivity.class, intent(RestaurantActivity.class));
        settle(); // the cities the popup offers
        tap(restaurants, R.id.addressRl);
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The left column must show 广东 by name once the popup has loaded the provinces.
        waitShown("the provinces", () -> findText(popup.findViewById(R.id.classify_mainlist), "广东") != null);
    }
}
