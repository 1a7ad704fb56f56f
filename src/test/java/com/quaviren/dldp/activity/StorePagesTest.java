/*
 * Checks the store screens against the StorePages data in the stub server; setUp logs in a member
 * and clears the chosen physical store before each test. Screens open through the Screens rule,
 * and screens.next is used to obtain the activity of the given class that a tap on the given
 * screen or view started. Ui.waitForTexts waits until the listed texts appear in a view tree.
 * Several waits also run the main looper 100 ms ahead on each check so delayed posts run. The tall
 * screen qualifier gives lists room to lay out every row, so texts deep in a list can be found.
 */
package com.quaviren.dldp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.support.App;
import com.quaviren.dldp.support.Screens;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;
import com.quaviren.dldp.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;
import stubserver.StorePages;

/**
 * New-user guide, physical stores, subjects, articles, store collectors,
 * store search, new-user offers, wholesale, share code, offline stores.
 */
@RunWith(ShopTestRunner.class)
// A tall screen, so the lists show all their rows.
@Config(qualifiers = "w360dp-h1600dp")
public class StorePagesTest {
    /**
     * Replaced in every setUp by a fresh stub session.
     */
    private ShopServer server;
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        server = App.freshSession();
        App.loggedInAs("13800138000");
        // Clears the physical store so every test starts on the main store and a switch made in
        // one test does not show up in another.
        Constant.physical_id = "";
        Constant.physical_title = "";
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * The decor view covers the whole window, so searches also reach title bars and other views
     * outside the content layout.
     */
    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Shortcut to the stub's store data, read by tests to see what the app sent.
     */
    private StorePages pages() {
        return server.shop().storePages();
    }

    @Test
    public void homeShowsTheNewUserGuideWithTheFirstOffer() {
        screens.open(MainActivity.class, null);
        // Each check runs the main looper 100 ms ahead until the guide dialog is showing.
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return guideDialog() != null;
        });
        View guide = guideDialog().getWindow().getDecorView();
        // The guide shows the first new-user offer: name, special price, original price, store
        // name and slogan.
        assertEquals("丹东红颜草莓", text(guide, R.id.tv_new_guide_product_name));
        assertEquals("19.90", text(guide, R.id.tv_new_guide_special_price));
        assertEquals("29.90", text(guide, R.id.tv_new_guide_original_price));
        assertEquals("鲜果小铺", text(guide, R.id.tv_new_guide_nickname1));
        assertEquals("新人注册立享专属价，首单低至9.9元", text(guide, R.id.tv_new_guide_slogan1));
    }

    /**
     * Looks through every dialog shown so far and returns the first one still showing that
     * contains the guide's product name view, or null if none does.
     */
    private static Dialog guideDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_new_guide_product_name) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void newUserPageListsTheOffersAtTheirNewUserPrice() {
        NewEnjoyActivity screen = screens.open(NewEnjoyActivity.class, intent(NewEnjoyActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_newer_product);
        // Prices show with the ￥ prefix; the list holds the first page of offers.
        Ui.waitForTexts(list, "丹东红颜草莓", "￥19.90", "￥29.90", "海南金钻凤梨", "￥9.90", "有机小白菜", "￥3.90");
        // Six offers a page; the seventh (本地菠菜) comes with the next one.
        assertFalse(Ui.texts(list).contains("本地菠菜"));
    }

    @Test
    public void aPhysicalStoreChosenOnTheHomePageHoldsWhenTheHomePageReloads() throws Exception {
        // a member of their own: the store each member switched to stays with the backend
        App.loggedInAs(String.format("136%08d", System.nanoTime() % 100_000_000L));
        View home = screens.home();
        TextView shown = home.findViewById(R.id.tv_dp);
        assertEquals("鲜果小铺·总店", shown.getText().toString());

        Ui.tap(home, "切换门店");
        SelectMdActivity screen = screens.next(home, SelectMdActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_select_md);
        Ui.waitForTexts(list, "鲜果小铺·总店", "鲜果小铺·西湖店", "鲜果小铺·滨江店");
        // Position 1 is the second row, the 西湖店 branch.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Ui.waitFor(() -> screen.isFinishing());
        // The backend now holds branch 2 for this member's uid.
        assertEquals("2", pages().substore(server.shop().userByTicket(Constant.ticket).uid));

        // the switch asks the home page to reload, and the reloaded page is the chosen store's
        Ui.waitForTexts(shown, "鲜果小铺·西湖店");
        // The global physical store id follows the choice once the home page has reloaded.
        assertEquals("2", Constant.physical_id);
    }

    @Test
    public void offlineStoresShowAddressAndHours() {
        // The screen is asked about the current store through its STORE_ID extra.
        OrderDetailsXxmdActivity screen = screens.open(OrderDetailsXxmdActivity.class,
                intent(OrderDetailsXxmdActivity.class).putExtra("STORE_ID", Constant.StoreId));
        Ui.waitForTexts(root(screen), "店铺：鲜果小铺·总店", "杭州市拱墅区莫干山路88号", "营业时间: 08:00-21:00",
                "店铺：鲜果小铺·滨江店", "商家推荐: 蔬菜鲜果一站购齐");
    }

    @Test
    public void theHomeSearchFindsStoresByNameAndAFoundStoreShowsItsHomePage() {
        View home = screens.home();
        Ui.tap(home, "搜索");
        ShopSearchActivity search = screens.next(home, ShopSearchActivity.class);
        // Before any search, the search screen already shows these products.
        Ui.waitForTexts(root(search), "海南金钻凤梨", "丹东红颜草莓");

        ((TextView) search.findViewById(R.id.et_shop_search)).setText("鲜果");
        Ui.click(search, R.id.btn_shop_search_store);
        SearchShopActivity screen = screens.next(search, SearchShopActivity.class);
        assertEquals("鲜果", screen.getIntent().getStringExtra("KEY_WORD"));
        Ui.waitForTexts(root(screen), "鲜果小铺", "绿野鲜果园", "果然鲜果超市", "每日鲜果汇", "杭州市西湖区文一路56号");
        assertFalse(Ui.texts(root(screen)).contains("田园蔬菜铺"));
        // The adapter counts two rows beyond the stores found, so count minus 2 gives the 4
        // matching stores; 田园蔬菜铺 has no 鲜果 in its name and is left out.
        assertEquals(4, ((ListView) screen.findViewById(R.id.activity_search_shop_lv)).getAdapter().getCount() - 2);

        Ui.tap(screen.findViewById(R.id.activity_search_shop_lv), "鲜果小铺");
        ShopDetailsActivity store = screens.next(screen, ShopDetailsActivity.class);
        Ui.waitForTexts(root(store), "本周热卖", "丹东红颜草莓", "店铺动态");
    }

    /**
     * Returns the texts in the tree that are among the given names, in tree order and with
     * repeats, so a caller can compare the order in which rows appear.
     */
    private static List<String> shown(View root, String... names) {
        List<String> found = new ArrayList<>();
        for (String text : Ui.texts(root)) {
            if (Arrays.asList(names).contains(text)) {
                found.add(text);
            }
        }
        return found;
    }

    @Test
    public void wholesaleListShowsTheSuppliersProductsSortedBySales() {
        WholesaleListActivity screen = screens.open(WholesaleListActivity.class,
                intent(WholesaleListActivity.class).putExtra(WholesaleListActivity.wholesale_store_id_TAG, "801"));
        View root = root(screen);
        // Holds the four products expected on the list plus 每日坚果礼盒, which must not appear, so the
        // order check also catches it if it shows up.
        String[] names = {"赣南脐橙", "丹东红颜草莓", "云南蓝莓", "海南金钻凤梨", "每日坚果礼盒"};
        Ui.waitForTexts(root, "赣南果业批发", "客服电话：0797-8123456", "赣南脐橙", "丹东红颜草莓", "云南蓝莓", "海南金钻凤梨", "￥25.80");
        assertFalse(Ui.texts(root).contains("每日坚果礼盒"));

        // Sorting by sales reorders the rows; the wait keeps running the looper until the four
        // names appear in exactly this order.
        Ui.click(screen, R.id.btn_xiaoliang);
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown(root, names).equals(Arrays.asList("赣南脐橙", "丹东红颜草莓", "海南金钻凤梨", "云南蓝莓"));
        });
    }

    @Test
    public void theHomeArticlesOpenTheStoresArticlesAndOneIsCollected() {
        View home = screens.home();
        Ui.waitForTexts(home, "店铺动态", "赣南脐橙");
        Ui.tap(home, "更多 >");
        ShopDetailArticleMoreActivity screen = screens.next(home, ShopDetailArticleMoreActivity.class);
        View root = root(screen);
        Ui.waitForTexts(root, "脐橙到货啦", "今年的赣南脐橙个大皮薄，欢迎到店品尝", "赣南脐橙", "草莓预售开启", "坚果礼盒上新");

        ListView list = firstListView(root);
        // The first article row comes after the list's header views.
        View first = list.getChildAt(list.getHeaderViewsCount());
        // The article starts with 6 collects; a tap must raise it to 7 and record the member on
        // the backend for article 31.
        assertEquals("6", text(first, R.id.tv_collect));
        first.findViewById(R.id.ll_collect).performClick();
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "7".equals(text(first, R.id.tv_collect));
        });
        assertTrue(pages().collectsArticle("31", server.shop().userByTicket(Constant.ticket).uid));
    }

    /**
     * Depth-first search of the tree that returns the first ListView met, or null if there is
     * none.
     */
    private static ListView firstListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = firstListView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theStoreHeadsFollowersOpenTheStoresCollectors() {
        View home = screens.home();
        // The store head shows 4 followers, and the list opened from it shows the four names
        // below.
        assertEquals("4", text(home, R.id.shop_details_logo_head_attention_me));
        Ui.tap(home, "关注我");
        ShopDetailScwdActivity screen = screens.next(home, ShopDetailScwdActivity.class);
        Ui.waitForTexts(root(screen), "139****9000", "果果", "小橙子", "阿蓝");
    }

    @Test
    public void sharePosterAsksForACodeOfTheProduct() {
        // RegisterActivity keeps the member's uid, which the code names as the sharer.
        String uid = server.shop().userByTicket(Constant.ticket).uid;
        // The poster screen reads the sharer uid from the UID preference.
        SharedPreferenceUtil.setInfoToShared("UID", uid);
        Intent intent = intent(SharePosterActivity.class)
                .putExtra(SharePosterActivity.proname_TAG, "赣南脐橙").putExtra(SharePosterActivity.proprice_TAG, "25.80")
                .putExtra(SharePosterActivity.propic_TAG, "").putExtra(SharePosterActivity.path_TAG, "pages/product/details")
                .putExtra(SharePosterActivity.id_TAG, "5").putExtra("shareType", "product").putExtra("activity_type", "");
        SharePosterActivity screen = screens.open(SharePosterActivity.class, intent);
        Ui.waitForTexts(root(screen), "赣南脐橙", "¥25.80");
        // Waits until the stub has received at least one share-code request; the newest one is
        // checked below.
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !pages().shareCodes.isEmpty();
        });
        StorePages.ShareCode code = pages().shareCodes.get(pages().shareCodes.size() - 1);
        assertEquals("pages/product/details", code.path);
        assertEquals("5", code.id);
        assertEquals("product", code.shareType);
        // The request carries the product's path, id and share type, and the member's uid as the
        // sharer.
        assertEquals(uid, code.shareUid);
    }

    @Test
    public void aSubjectMenuEntryOpensItsSubjectsAndASubjectShowsItsTextAndProducts() {
        View home = screens.home();
        // The home page's subject menu shows three entries; tapping the third opens subject list
        // 2.
        Ui.waitForTexts(home, "精选", "时令鲜果", "健康轻食");
        Ui.tap(home, "健康轻食");
        SpecialNavigationActivity navigation = screens.next(home, SpecialNavigationActivity.class);
        assertEquals("2", navigation.getIntent().getStringExtra("S_ID"));
        Ui.waitForTexts(root(navigation), "健康轻食", "一周蔬菜搭配", "每日一把坚果");
        // The pager opens on its third page, the tapped entry's page.
        assertEquals(2, ((ViewPager) navigation.findViewById(R.id.activity_special_navigation_viewPager)).getCurrentItem());

        Ui.tap(root(navigation), "一周蔬菜搭配");
        SpecialNavigationDetailsActivity screen = screens.next(navigation, SpecialNavigationDetailsActivity.class);
        // Tapping a subject opens its details with SUBJECT_ID 13.
        assertEquals("13", screen.getIntent().getStringExtra("SUBJECT_ID"));
        Ui.waitForTexts(root(screen), "一周蔬菜搭配", "小白菜菠菜土豆，一周不重样", "有机小白菜", "本地菠菜", "云南小土豆");
        // Only the subject's own products are listed.
        assertFalse(Ui.texts(root(screen)).contains("丹东红颜草莓"));
    }
}
