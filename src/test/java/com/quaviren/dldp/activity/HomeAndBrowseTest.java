/*
 * Robolectric tests that drive the shop app's browse screens (home tab, store pages, category tree
 * and lists, filter screen, goods-group menu, live rooms, recommend tab, product page and spec
 * dialog) against a stub shop server. Each test gets a fresh server session with a logged-in user,
 * opens a screen through the Screens rule, then waits on the main looper until the expected texts
 * appear. Navigation is checked by reading the intent the screen started and, where the next
 * screen matters, opening that intent as a new screen. Some tests reshape the server's shop (tabs,
 * hidden tabs) before opening the main screen.
 */
package com.quaviren.dldp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.ContentGoodsGroup01Vo;
import com.quaviren.dldp.fragment.ClassifyFragment;
import com.quaviren.dldp.fragment.HomePageFragment;
import com.quaviren.dldp.fragment.RecommendProductFragment;
import com.quaviren.dldp.support.App;
import com.quaviren.dldp.support.Screens;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;
import com.quaviren.dldp.utils.ConponmentUtils;
import com.quaviren.dldp.utils.alert.AlertDialogShopping;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

/**
 * Home page, store page, categories, product list and home search, property filter, groups,
 * recommended, details, spec.
 */
@RunWith(ShopTestRunner.class)
public class HomeAndBrowseTest {
    /**
     * Replaced in every setUp; tests use it to change the shop's tab setup or read catalog prices
     * to compare with what the screens show.
     */
    private ShopServer server;
    /**
     * JUnit rule the tests use to open screens and to follow a tap on to the screen it starts.
     */
    @Rule
    public final Screens screens = new Screens();

    /**
     * The session is reset before the login is set, so each test starts from the same server state
     * with a user already logged in.
     */
    @Before
    public void setUp() throws Exception {
        server = App.freshSession();
        App.loggedInAs("13800138000");
    }

    /**
     * Returns the root view of the first fragment of the given type that the main activity holds.
     * It fails the test with a named AssertionError when no such fragment exists, rather than
     * letting a later call fail on a missing view.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Opens the main screen with no intent, then advances the main looper in 100 ms steps until
     * the fragment manager holds at least one fragment, so that tab() has fragments to search.
     */
    private MainActivity mainScreen() {
        MainActivity main = screens.open(MainActivity.class, null);
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !main.getSupportFragmentManager().getFragments().isEmpty();
        });
        return main;
    }

    /**
     * Passes the position as both position and id. getChildAt counts only the rows now laid out,
     * so the position must be a visible row while the list is scrolled to its top. Idling the
     * looper runs whatever the click posted.
     */
    private static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The home tab must show the decorated page's banner, notice, sections, navigation titles and
     * product prices, plus the store name in the header and title bar and the branch name.
     */
    @Test
    public void homeTabShowsTheStoresDecoratedPage() {
        View home = tab(mainScreen(), HomePageFragment.class);
        Ui.waitForTexts(home, "夏日鲜果季 产地直发", "公告：满59元包邮，每天18点前下单当日送达", "本周热卖", "产地直发 新鲜到家",
                "鲜果季", "时令蔬菜", "送礼佳品", "丹东红颜草莓", "赣南脐橙", "海南金钻凤梨", "每日坚果礼盒", "¥19.90");
        assertEquals("鲜果小铺", ((TextView) home.findViewById(R.id.tv_shop_main_name)).getText().toString());
        assertEquals("鲜果小铺·总店", ((TextView) home.findViewById(R.id.tv_dp)).getText().toString());
        assertEquals("鲜果小铺", ((TextView) home.findViewById(R.id.webview_title_text)).getText().toString());
    }

    /**
     * The second picture-navigation link must start a store page for page id 3. That page shows
     * its own products and none of the home page's.
     */
    @Test
    public void anImageNavOpensTheStorePageItNames() {
        MainActivity main = mainScreen();
        View home = tab(main, HomePageFragment.class);
        Ui.waitForTexts(home, "时令蔬菜");
        home.findViewById(R.id.shop_details_picture_navigation_lin_02).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("page_id"));

        // The started intent is only recorded, so the store page is opened from it by hand to
        // check what that page loads.
        ShopDetailsActivity page = screens.open(ShopDetailsActivity.class, next);
        View root = page.getWindow().getDecorView();
        Ui.waitForTexts(root, "时令蔬菜", "家常蔬菜 天天新鲜", "有机小白菜", "本地菠菜", "云南小土豆");
        assertFalse(Ui.texts(root).contains("丹东红颜草莓"));
    }

    /**
     * The left list holds the top categories and the right grid their children, first for the
     * first category.
     */
    @Test
    public void categoriesTabShowsTheTreeAndOpensASubcategory() {
        MainActivity main = mainScreen();
        Ui.click(main, R.id.ll_bottom_02);
        View classify = tab(main, ClassifyFragment.class);
        Ui.waitForTexts(classify, "水果", "蔬菜", "坚果干货", "热带水果", "浆果", "柑橘");

        // Row 1 is 蔬菜; choosing it swaps the grid to that category's children, so the fruit child
        // 浆果 must disappear and the heading must change.
        tapItem(classify.findViewById(R.id.fragment_classify_listview), 1);
        Ui.waitForTexts(classify, "叶菜", "根茎");
        assertFalse(Ui.texts(classify).contains("浆果"));
        assertEquals("蔬菜", ((TextView) classify.findViewById(R.id.tv_cat_name)).getText().toString());

        // Item 1 of the grid must start the category product list for subcategory id 22.
        tapItem(classify.findViewById(R.id.fragment_classify_gridview), 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassifyDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("22", next.getStringExtra("GET_ID"));
    }

    /** Taps a link component the store put on a page, with an app path as its url. */
    private static void tapLink(MainActivity main, String url) {
        // Builds a single link component from a one-element JSON array, the form a store page
        // hands to c_link, clicks its text, and idles so the navigation it triggers runs.
        View link = new ConponmentUtils(main, new Display(main), new PublicController())
                .c_link(JsonParser.parseString("[{\"name\":\"全部分类\",\"url\":\"" + url + "\"}]"));
        link.findViewById(R.id.shop_details_link_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCategoryLinkTurnsToTheCategoryTabPastAHiddenOne() {
        // Tabs go in as title/path pairs, so 分类 sits at index 2 of the five configured tabs.
        server.shop().chooseTabs("首页", "home.php", "推荐", "/product/recommend", "分类", "/goodsCategory",
                "购物车", "shoppingCat/index", "我的", "ucenter.php");
        // the store hides 推荐: 分类 is the second tab shown
        server.shop().hideTab(1);
        MainActivity main = mainScreen();
        tapLink(main, "/goodsCategory");
        // With index 1 hidden, the shown tabs are 首页, 分类, 购物车, 我的, so the link must select pager
        // item 1 rather than 2, and no new screen may start.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
        assertNull(App.nextScreen(main));
    }

    @Test
    public void aTouristsCategoryLinkOpensTheCategoryPage() {
        // as 游客浏览 on the login screen leaves it, which shows only with no login
        Constant.isLogin = false;
        // Set after setUp's login, these flags override it for this test, so the home screen opens
        // as a guest.
        Constant.ticket = "";
        Constant.isTourist = true;
        View home = screens.home();
        Ui.tap(home, "全部分类");
        screens.next(home, ClassifyActivity.class);
    }

    /**
     * No configured tab has the /goodsCategory path, so the same link must fall back to starting
     * the separate category screen.
     */
    @Test
    public void aCategoryLinkOpensTheCategoryPageWhenNoTabHoldsIt() {
        server.shop().chooseTabs("首页", "home.php", "推荐", "/product/recommend", "购物车", "shoppingCat/index",
                "直播", "/liveVideo/liveVideoList", "我的", "ucenter.php");
        MainActivity main = mainScreen();
        tapLink(main, "/goodsCategory");
        assertEquals(ClassifyActivity.class.getName(), App.nextScreen(main));
    }

    /**
     * Keeps only the three vegetable names, in the order the screen shows them, so tests can
     * compare the list order of just these products.
     */
    private static List<String> productNames(View root) {
        List<String> names = new ArrayList<>();
        for (String text : Ui.texts(root)) {
            if (Arrays.asList("有机小白菜", "本地菠菜", "云南小土豆").contains(text)) {
                names.add(text);
            }
        }
        return names;
    }

    /**
     * Category 2 must list only its vegetables with their prices; a fruit from another category
     * must not appear.
     */
    @Test
    public void aCategoryListsItsProductsSortedAndSearched() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailsActivity.class).putExtra("GET_ID", "2");
        ClassifyDetailsActivity screen = screens.open(ClassifyDetailsActivity.class, intent);
        View root = screen.getWindow().getDecorView();
        Ui.waitForTexts(root, "蔬菜", "有机小白菜", "本地菠菜", "云南小土豆", "¥6.80");
        assertFalse(Ui.texts(root).contains("赣南脐橙"));

        // The price sort header is tapped twice; the order asserted below is the one expected
        // after the second tap.
        Ui.click(screen, R.id.classify_details_rel_jg);
        Ui.click(screen, R.id.classify_details_rel_jg);
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return productNames(root).equals(Arrays.asList("云南小土豆", "本地菠菜", "有机小白菜"));
        });

        ((TextView) screen.findViewById(R.id.et_search)).setText("菠菜");
        // A keyword search inside the category narrows the three vegetables to the single match
        // 本地菠菜.
        Ui.click(screen, R.id.btn_go_search);
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return productNames(root).equals(Arrays.asList("本地菠菜"));
        });
        // The title bar's left button must finish the screen.
        Ui.click(screen, R.id.webview_title_leftLin);
        assertTrue(screen.isFinishing());
    }

    /**
     * The keyword from the home search box is carried to the category product list, which must
     * show both products matching 莓 and leave out a non-matching one.
     */
    @Test
    public void theHomeSearchListsTheProductsOfItsKeyword() {
        MainActivity main = mainScreen();
        View home = tab(main, HomePageFragment.class);
        Ui.waitForTexts(home, "丹东红颜草莓");
        ((TextView) home.findViewById(R.id.shop_details_goods_search_ed)).setText("莓");
        home.findViewById(R.id.shop_details_goods_search_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassifyDetailsActivity.class.getName(), next.getComponent().getClassName());

        View root = screens.open(ClassifyDetailsActivity.class, next).getWindow().getDecorView();
        Ui.waitForTexts(root, "丹东红颜草莓", "云南蓝莓");
        assertFalse(Ui.texts(root).contains("海南金钻凤梨"));
    }

    /**
     * Category 1 lists fruits; the filter screen is started for a result, and the chosen property
     * value comes back and narrows the list.
     */
    @Test
    public void theFilterNarrowsACategoryToTheChosenPropertyValue() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailsActivity.class).putExtra("GET_ID", "1");
        ClassifyDetailsActivity screen = screens.open(ClassifyDetailsActivity.class, intent);
        View root = screen.getWindow().getDecorView();
        Ui.waitForTexts(root, "海南金钻凤梨", "泰国金枕榴莲");

        Ui.click(screen, R.id.classify_details_sx);
        ShadowActivity.IntentForResult toFilter = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ClassifyDetailsScreenActivity.class.getName(), toFilter.intent.getComponent().getClassName());
        ClassifyDetailsScreenActivity filter = screens.open(ClassifyDetailsScreenActivity.class, toFilter.intent);
        ListView groups = filter.findViewById(R.id.classify_details_screen_listView);
        Ui.waitForTexts(groups, "规格", "重量", "果径");
        // 重量 of the fruits: 全部, 2-3kg, 3-4kg, 2.5kg, 5kg
        View weight = groups.getChildAt(1);
        // Tapping the right side of the 重量 row opens its value list; by the listed values, index 4
        // is 5kg.
        weight.findViewById(R.id.classify_details_simple_adapter_listView_right).performClick();
        tapItem(weight.findViewById(R.id.classify_details_screen_listView02), 4);
        Ui.click(filter, R.id.classify_details_screen_sure);
        // The confirm button returns the chosen value as BACK_STR before the result is handed
        // back.
        assertEquals("5kg", shadowOf(filter).getResultIntent().getStringExtra("BACK_STR"));

        // The result is not delivered between screens here on its own, so it is passed to the list
        // screen by hand; the reloaded list must gain 赣南脐橙 and drop 海南金钻凤梨.
        shadowOf(screen).receiveResult(toFilter.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Ui.texts(root).contains("赣南脐橙") && !Ui.texts(root).contains("海南金钻凤梨");
        });
    }

    /**
     * 果径 is chosen before 規格, yet the result reads 单果约1.5kg_65-70mm: the values are joined with an
     * underscore in group order (规格 then 果径), and 重量, left at 全部, adds nothing between them.
     */
    @Test
    public void theFilterHandsBackTwoChosenValuesSeparatedAroundAGroupLeftAtAll() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailsActivity.class).putExtra("GET_ID", "1");
        ClassifyDetailsActivity screen = screens.open(ClassifyDetailsActivity.class, intent);
        Ui.waitForTexts(screen.getWindow().getDecorView(), "海南金钻凤梨");
        Ui.click(screen, R.id.classify_details_sx);
        ShadowActivity.IntentForResult toFilter = shadowOf(screen).getNextStartedActivityForResult();
        ClassifyDetailsScreenActivity filter = screens.open(ClassifyDetailsScreenActivity.class, toFilter.intent);
        ListView groups = filter.findViewById(R.id.classify_details_screen_listView);
        Ui.waitForTexts(groups, "规格", "重量", "果径");
        // 果径 and 规格 chosen, 重量 between them left at 全部
        Ui.click(groups.getChildAt(2).findViewById(R.id.classify_details_simple_adapter_listView_right));
        Ui.tap(groups.getChildAt(2).findViewById(R.id.classify_details_screen_listView02), "65-70mm");
        Ui.click(groups.getChildAt(0).findViewById(R.id.classify_details_simple_adapter_listView_right));
        Ui.tap(groups.getChildAt(0).findViewById(R.id.classify_details_screen_listView02), "单果约1.5kg");
        Ui.click(filter, R.id.classify_details_screen_sure);
        assertEquals("单果约1.5kg_65-70mm", shadowOf(filter).getResultIntent().getStringExtra("BACK_STR"));
    }

    /**
     * Builds a goods group carrying only an id and a title, enough for the group menu to list and
     * query it.
     */
    private static ContentGoodsGroup01Vo group(String id, String title) {
        ContentGoodsGroup01Vo group = new ContentGoodsGroup01Vo();
        group.setGroup_id(id);
        group.setTitle(title);
        return group;
    }

    /** The store page that the home page's picture link with the title opens. */
    private ShopDetailsActivity storePage(String title) {
        // Taps the picture link with the given title on the home screen, follows it to the store
        // page, and waits until the page's container holds at least one rendered component.
        View home = screens.home();
        Ui.tap(home, title);
        ShopDetailsActivity page = screens.next(home, ShopDetailsActivity.class);
        Ui.waitFor(() -> ((ViewGroup) page.findViewById(R.id.ll_shop_container)).getChildCount() > 0);
        return page;
    }

    /**
     * The store page's group component lists its groups; its more button must open the group menu
     * for goods_group1, showing the first group's products.
     */
    @Test
    public void aGroupComponentsMoreOpensTheGroupMenuThatListsEachGroupAndSearchesWithinIt() {
        ShopDetailsActivity page = storePage("鲜果季");
        Ui.waitForTexts(page.findViewById(R.id.activity_slide_menu_lv_left), "当季鲜果", "送礼佳品");
        Ui.click(page, R.id.btn_goods_group1_more);
        SlideMenuActivity screen = screens.next(page, SlideMenuActivity.class);
        assertEquals("goods_group1", screen.getIntent().getStringExtra("group_type"));
        View root = screen.getWindow().getDecorView();
        // This menu prints prices with the full-width ￥, unlike the half-width ¥ on the home page;
        // each assertion matches its own screen's format.
        Ui.waitForTexts(root, "海南金钻凤梨", "丹东红颜草莓", "云南蓝莓", "赣南脐橙", "￥19.90");
        assertFalse(Ui.texts(root).contains("泰国金枕榴莲"));

        // Choosing 送礼佳品 in the menu must replace the list with that group's products.
        Ui.tap(screen.findViewById(R.id.lv_menu_title), "送礼佳品");
        Ui.waitForTexts(root, "泰国金枕榴莲", "赣南脐橙", "每日坚果礼盒", "临安山核桃仁");
        assertFalse(Ui.texts(root).contains("丹东红颜草莓"));

        ((TextView) screen.findViewById(R.id.et_search)).setText("核桃");
        // The search runs within the chosen group, so 核桃 must keep the walnut product and drop the
        // other gift products.
        Ui.click(screen, R.id.btn_go_search);
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Ui.texts(root).contains("临安山核桃仁") && !Ui.texts(root).contains("赣南脐橙");
        });
    }

    /**
     * The menu is opened directly with a one-group list; 榴莲 is not in that group, so searching it
     * must clear the list.
     */
    @Test
    public void aGroupSearchThatFindsNothingEmptiesTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideMenuActivity.class)
                .putExtra("goods_group_list", new ArrayList<>(Arrays.asList(group("1", "当季鲜果"))));
        SlideMenuActivity screen = screens.open(SlideMenuActivity.class, intent);
        View root = screen.getWindow().getDecorView();
        Ui.waitForTexts(root, "海南金钻凤梨", "赣南脐橙");

        ((TextView) screen.findViewById(R.id.et_search)).setText("榴莲");
        Ui.click(screen, R.id.btn_go_search);
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !Ui.texts(root).contains("海南金钻凤梨") && !Ui.texts(root).contains("赣南脐橙");
        });
    }

    /**
     * The live component must show rooms on air or coming, leave out an ended room, order rooms by
     * most watched, and list the live category titles.
     */
    @Test
    public void aLiveComponentListsTheRoomsOnAirAndToComeAndOpensOne() {
        ShopDetailsActivity page = storePage("鲜果季");
        View live = page.findViewById(R.id.rv_live_group_list);
        Ui.waitForTexts(live, "凤梨榴莲产地直播", "周末蔬菜上新预告");
        // ended rooms are left out; the most watched first
        assertFalse(Ui.texts(live).contains("草莓蓝莓试吃回放"));
        assertTrue(Ui.texts(live).indexOf("凤梨榴莲产地直播") < Ui.texts(live).indexOf("周末蔬菜上新预告"));
        assertTrue(Ui.texts(page.findViewById(R.id.rv_live_group_title)).containsAll(Arrays.asList("热门直播", "鲜果", "蔬菜", "零食")));

        // Tapping a room must start the watch screen for live id 31.
        Ui.tap(live, "凤梨榴莲产地直播");
        Intent room = shadowOf(page).getNextStartedActivity();
        assertEquals(LiveWatchActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("31", room.getStringExtra("live_id"));
    }

    /** A drag up on the view, as a finger pulls a list past its end. */
    private static void pullUp(View view) {
        // Sends a down at y=400 and an up at y=50 100 ms later, a 350 px upward drag with no move
        // events between, then idles so the refresh layout's handler runs.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Bottom item 03 opens the recommend tab, whose first page must show its first products with
     * their prices.
     */
    @Test
    public void recommendTabPagesThroughTheRecommendedProducts() {
        MainActivity main = mainScreen();
        Ui.click(main, R.id.ll_bottom_03);
        View recommend = tab(main, RecommendProductFragment.class);
        Ui.waitForTexts(recommend, "推荐商品", "海南金钻凤梨", "￥19.90", "丹东红颜草莓", "￥29.90");

        RecyclerView list = recommend.findViewById(R.id.rv);
        // Scrolling to position 5 lays out the later rows of page 1; 有机小白菜 is not among its six
        // products.
        list.scrollToPosition(5);
        Ui.waitForTexts(recommend, "赣南脐橙", "￥25.80", "云南小土豆", "￥15.80");
        assertFalse(Ui.texts(recommend).contains("有机小白菜"));

        // Page 1 holds six products; pulling past the end loads the seventh.
        pullUp(recommend.findViewById(R.id.refresh_layout));
        // The seventh row appears only after the next page loads, so each poll scrolls to position
        // 6 again to have that row laid out.
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list.scrollToPosition(6);
            return Ui.texts(recommend).contains("每日坚果礼盒");
        });
        assertEquals(7, list.getAdapter().getItemCount());
    }

    /**
     * Opens the product page with the id and name it expects as extras.
     */
    private ProductDetailsActivity productScreen(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
                .putExtra("PRODUCT_ID", id).putExtra("PRODUCT_NAME", name);
        return screens.open(ProductDetailsActivity.class, intent);
    }

    private static String text(ProductDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The price appearing marks the end of loading; specs then show one property per line with its
     * values joined by " / ".
     */
    @Test
    public void productPageShowsNamePriceStockAndSpecs() {
        ProductDetailsActivity screen = productScreen("5", "赣南脐橙");
        Ui.waitFor(() -> "¥25.80".equals(text(screen, R.id.activity_product_details_price)));
        assertEquals("赣南脐橙", text(screen, R.id.activity_product_details_name));
        assertEquals("库存：210", text(screen, R.id.activity_product_details_surplus));
        assertEquals("销量：648", text(screen, R.id.activity_product_details_sale));
        assertEquals("重量：2.5kg / 5kg\n果径：65-70mm / 75-80mm", text(screen, R.id.activity_product_details_lin_bbgg_text));
    }

    /**
     * Before any choice the dialog shows the price range over all SKUs of product 5.
     */
    @Test
    public void specDialogShowsThePriceOfTheChosenSku() {
        ProductDetailsActivity screen = productScreen("5", "赣南脐橙");
        Ui.waitFor(() -> "¥25.80".equals(text(screen, R.id.activity_product_details_price)));
        Ui.click(screen, R.id.rl_guige);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogShopping);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView price = dialog.findViewById(R.id.alert_dialog_shopping_price);
        assertEquals("¥ 25.80-52.80", price.getText().toString());

        // Idling first lets both spec grids fill before their items are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Index 1 of the first grid and index 0 of the second pick 5kg and 65-70mm, SKU 5103,
        // whose price must equal the server catalog's 45.80, with stock 50.
        tapItem(dialog.findViewById(R.id.alert_dialog_shopping_type_01_grid), 1);
        tapItem(dialog.findViewById(R.id.alert_dialog_shopping_type_02_grid), 0);
        assertEquals("¥ 45.80", price.getText().toString());
        assertEquals("45.80", server.shop().catalog().skuPrice("5", "5103"));
        assertEquals("库存：50", ((TextView) dialog.findViewById(R.id.alert_dialog_shopping_quantity)).getText().toString());
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("重量", "5kg", "果径", "65-70mm")));

        // The sold-out SKU is not bought.
        tapItem(dialog.findViewById(R.id.alert_dialog_shopping_type_02_grid), 1);
        assertEquals("库存：0", ((TextView) dialog.findViewById(R.id.alert_dialog_shopping_quantity)).getText().toString());
        Ui.click(dialog.findViewById(R.id.alert_dialog_shopping_buy));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
