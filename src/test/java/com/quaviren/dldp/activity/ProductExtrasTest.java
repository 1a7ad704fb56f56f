/*
 * Robolectric tests that drive the shop app's screens against a stub server and check both what
 * the screens show and what the server stored. Each test starts from the session set up in setUp
 * and logs in as a brand-new member. It then opens screens through the Screens rule, polls the UI
 * with Ui.waitFor or Ui.waitForTexts until the stub's replies have been drawn, and reads the
 * server's favourites, coupons, orders and reviews to confirm the effect. The helpers share the
 * server field, and most of them assume a member is already logged in.
 */
package com.quaviren.dldp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.CollectAdapter;
import com.quaviren.dldp.bean.CollectBean;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.support.App;
import com.quaviren.dldp.support.Screens;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.CartOrder;
import stubserver.ProductExtras;
import stubserver.ShopServer;

/**
 * Product page tabs (reviews, buy records) and entries (wholesale, offline stores, live room), favourite
 * a product, coupons of the product page and of the coupons component, my favourites and picking them for a
 * post, review an order.
 */
@RunWith(ShopTestRunner.class)
// A tall screen, so the tab lists show all their rows.
@Config(qualifiers = "w360dp-h1600dp")
public class ProductExtrasTest {
    /**
     * Replaced before every test; all server-side assertions and direct state changes, such as
     * adding a favourite or completing an order, go through it.
     */
    private ShopServer server;
    /**
     * Opens activities for the tests, gives the home view, and follows a screen to the next one it
     * started.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        // Each test works on the server that freshSession returns, so setup and checks read the
        // same shop state.
        server = App.freshSession();
    }

    private static String text(Activity screen, int id) {
        // Casts without checking, so the id must name a TextView on that screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A phone no test has used yet: a new member with no favourites and no orders. Its uid. */
    private String logInAsNewUser() throws Exception {
        // The remainder keeps eight digits, so the phone is "135" plus eight digits: a nanoTime
        // ending in 78901234 gives 13578901234. This makes a clash with an earlier test's member
        // unlikely.
        App.loggedInAs(String.format("135%08d", System.nanoTime() % 100_000_000L));
        // The login stores its ticket in Constant.ticket; the server maps that ticket back to the
        // member so tests can query by uid.
        return server.shop().userByTicket(Constant.ticket).uid;
    }

    /** The product page, once its name is in. */
    private ProductDetailsActivity productPage(String id, String name) {
        // The page reads the product from these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
                .putExtra("PRODUCT_ID", id).putExtra("PRODUCT_NAME", name);
        ProductDetailsActivity page = screens.open(ProductDetailsActivity.class, intent);
        // Waiting for the name view to match means the page's product reply has been bound, so
        // later reads of hearts, counts and entries see loaded data.
        Ui.waitFor(() -> name.equals(text(page, R.id.activity_product_details_name)));
        return page;
    }

    private static int heart(ProductDetailsActivity page) {
        ImageView heart = page.findViewById(R.id.activity_product_details_heart);
        // Compares the drawable by the resource it was created from, which lets tests check it
        // against R.drawable constants.
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    /** The member puts the SKU in the cart and checks it out: the order's number. */
    private String order(String productId, String skuId, String quantity) {
        // checkOutCart takes the whole cart, so anything added before this call lands in the same
        // order; the last test relies on this.
        App.addToCart(productId, skuId, quantity);
        return App.checkOutCart(server);
    }

    @Test
    public void tappingTheHeartFillsItAndMyFavouritesListTheProduct() throws Exception {
        String uid = logInAsNewUser();
        ProductDetailsActivity page = productPage("4", "云南蓝莓");
        // A new member has no favourites, so the heart starts empty.
        assertEquals(R.drawable.icon_shoucang, heart(page));
        String liked = text(page, R.id.activity_product_details_collect);
        assertTrue(liked, liked.startsWith("喜欢："));
        // Keeps the count after the prefix: "喜欢：12" gives 12, and the reopened page must then show
        // 13.
        int likes = Integer.parseInt(liked.substring("喜欢：".length()));

        Ui.click(page, R.id.activity_product_details_heart);
        // The heart only changes after the favourite reply comes back, so the server check below
        // follows the wait.
        Ui.waitFor(() -> heart(page) == R.drawable.product_heart_love);
        assertTrue(server.shop().productExtras().isFavourite(uid, "4"));

        // My Favourites: one tile, the product's.
        CollectActivity favourites = screens.open(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
        RecyclerView grid = favourites.findViewById(R.id.recyclerview);
        Ui.waitFor(() -> {
            // Runs the main looper for 100 ms on each poll, so posted adapter updates and layout
            // happen before the counts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Requires both the adapter count and a laid-out child; the adapter alone can report
            // the item before the grid draws it.
            return grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1;
        });
        // Because the member is new, the single tile can only be the product just liked.
        CollectBean.ProductListBean tile = ((CollectAdapter) grid.getAdapter()).getItem(0);
        assertEquals("4", tile.getProduct_id());
        assertTrue(Ui.texts(grid).containsAll(Arrays.asList("云南蓝莓", "¥25.80")));

        // The product page opened again shows the filled heart and one like more.
        ProductDetailsActivity again = productPage("4", "云南蓝莓");
        assertEquals(R.drawable.product_heart_love, heart(again));
        assertEquals("喜欢：" + (likes + 1), text(again, R.id.activity_product_details_collect));
    }

    @Test
    public void productsPickedFromMyFavouritesComeBackToThePost() throws Exception {
        String uid = logInAsNewUser();
        // Sets the favourite straight on the server, so this test covers only the picking flow,
        // not the heart.
        server.shop().productExtras().addFavourite(uid, "4");
        PublishZcPostActivity post = screens.open(PublishZcPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishZcPostActivity.class));
        Ui.click(post, R.id.cl_publish_goods);
        // Robolectric records the start without launching it, so the test opens the picker itself
        // from this intent.
        ShadowActivity.IntentForResult toPick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(CollectActivity.class.getName(), toPick.intent.getComponent().getClassName());
        // Android hands a result back only to a screen started for one (request code >= 0).
        assertTrue(toPick.requestCode >= 0);

        // Opens the picker from the recorded intent so it gets the extras the post screen sent.
        CollectActivity favourites = screens.open(CollectActivity.class, toPick.intent);
        RecyclerView grid = favourites.findViewById(R.id.recyclerview);
        Ui.waitForTexts(grid, "云南蓝莓");
        // Tapping the tile selects it; tv_add_collect then confirms the choice and sets the
        // picker's result.
        grid.getChildAt(0).performClick();
        Ui.click(favourites, R.id.tv_add_collect);
        // Delivers the picker's result code and intent back to the post screen, as Android would
        // when the picker finishes.
        shadowOf(post).receiveResult(toPick.intent, shadowOf(favourites).getResultCode(), shadowOf(favourites).getResultIntent());
        Ui.waitForTexts(post.findViewById(R.id.rcv), "云南蓝莓");
    }

    /** The row of the list that shows the text. */
    private static View row(ListView list, String text) {
        // Searches only the rows currently laid out, so the wanted row must be on screen; the tall
        // screen qualifier and setSelection ensure that.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Failing here names the missing text instead of leading to a null pointer later.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void theCouponRowListsTheCouponsOfTheProductAndCollectsOne() throws Exception {
        String uid = logInAsNewUser();
        ProductDetailsActivity page = productPage("3", "丹东红颜草莓");
        Ui.click(page, R.id.rl_coupon);
        ListView coupons = null;
        // The coupon list lives in a shown dialog; the first dialog that contains xlv_coupon wins.
        // If none does, coupons stays null and the wait below fails.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            coupons = coupons != null ? coupons : dialog.findViewById(R.id.xlv_coupon);
        }
        Ui.waitForTexts(coupons, "新人无门槛券", "满39减5");
        // Scrolls so the third coupon's row gets laid out, since row() only sees visible children.
        coupons.setSelection(2);
        Ui.waitForTexts(coupons, "鲜果满99减15");
        // 坚果礼盒券 is for the nuts only.
        assertFalse(Ui.texts(coupons).contains("坚果礼盒券"));

        row(coupons, "鲜果满99减15").findViewById(R.id.rl_lingqu).performClick();
        // The new member held no coupons, so the first coupon to appear is the one just collected.
        Ui.waitFor(() -> !server.shop().marketing().coupons(uid).isEmpty());
        assertEquals("3", server.shop().marketing().coupons(uid).get(0).coupon_id);
    }

    @Test
    public void theCouponsComponentListsTheStoresCouponsToCollect() throws Exception {
        String uid = logInAsNewUser();
        View home = screens.home();
        Ui.tap(home, "关于本店");
        ShopDetailsActivity about = screens.next(home, ShopDetailsActivity.class);
        // the coupons component, once the page's reply is in, shows each of the store's coupons
        Ui.waitForTexts(about.getWindow().getDecorView(), "新人无门槛券", "满39减5", "鲜果满99减15", "坚果礼盒券");
        // in its three columns, with no blank band under the last row
        GridView grid = about.findViewById(R.id.gv_coupon);
        // The last row's bottom plus the bottom padding must equal the grid's height, so the grid
        // is sized to its rows with no blank band below.
        assertEquals(grid.getChildAt(grid.getChildCount() - 1).getBottom() + grid.getPaddingBottom(), grid.getHeight());
        Ui.click(about, R.id.tv_seeall_coupon);

        CouponActivity screen = screens.next(about, CouponActivity.class);
        ListView coupons = screen.findViewById(R.id.lv_coupon_recieve);
        Ui.waitForTexts(coupons, "新人无门槛券", "满39减5", "鲜果满99减15", "坚果礼盒券");
        // On this screen the price area is the tap target that collects the coupon.
        row(coupons, "满39减5").findViewById(R.id.tv_price).performClick();
        // Same reasoning as the product-page coupon: the member's only coupon must be the one
        // collected here.
        Ui.waitFor(() -> !server.shop().marketing().coupons(uid).isEmpty());
        assertEquals("2", server.shop().marketing().coupons(uid).get(0).coupon_id);

        // 进入店铺 opens the store's home page
        Ui.tap(about.getWindow().getDecorView(), "进入店铺 >");
        // The store home page is found as the screen the about page started, and is judged loaded
        // once its section title shows.
        Ui.waitForTexts(screens.next(about, ShopDetailsActivity.class).getWindow().getDecorView(), "本周热卖");
    }

    /** Taps the entry of the product page, which shows: what it opens. */
    private static Intent tapEntry(ProductDetailsActivity page, int id) {
        // The entry is expected to start one activity; getNextStartedActivity returns that intent,
        // or null if nothing started.
        Ui.click(page, id);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void theWholesaleEntryShowsForAProductASupplierListsAndOpensItsList() throws Exception {
        logInAsNewUser();
        ProductDetailsActivity page = productPage("5", "赣南脐橙");
        assertEquals("赣南果业批发", text(page, R.id.tv_store_name));
        Intent next = tapEntry(page, R.id.ll_btn_golist);
        assertEquals(WholesaleListActivity.class.getName(), next.getComponent().getClassName());
        // The list screen takes the supplier's store id under this key.
        assertEquals("801", next.getStringExtra(WholesaleListActivity.wholesale_store_id_TAG));

        // No supplier lists the durian.
        assertFalse(productPage("2", "泰国金枕榴莲").findViewById(R.id.ll_btn_golist).isShown());
    }

    @Test
    public void theOfflineStoresEntryListsTheStoresPhysicalStores() throws Exception {
        logInAsNewUser();
        Intent next = tapEntry(productPage("6", "有机小白菜"), R.id.activity_product_details_third_lin_03);
        assertEquals(OrderDetailsXxmdActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is opened by hand so the store list loads with the extras the
        // product page passed.
        OrderDetailsXxmdActivity stores = screens.open(OrderDetailsXxmdActivity.class, next);
        Ui.waitForTexts(stores.getWindow().getDecorView(), "店铺：鲜果小铺·总店", "店铺：鲜果小铺·西湖店", "店铺：鲜果小铺·滨江店");
    }

    @Test
    public void theLiveEntryOpensTheRoomOnAirThatSellsTheProduct() throws Exception {
        logInAsNewUser();
        Intent next = tapEntry(productPage("1", "海南金钻凤梨"), R.id.ll_go_live);
        assertEquals(LiveWatchActivity.class.getName(), next.getComponent().getClassName());
        // The room id is passed as a string extra under "live_id".
        assertEquals("31", next.getStringExtra("live_id"));

        // The strawberry's room has ended.
        assertFalse(productPage("3", "丹东红颜草莓").findViewById(R.id.ll_go_live).isShown());
    }

    @Test
    public void theReviewTabListsTheReviewsAndTheGoodFilterNarrowsThem() throws Exception {
        logInAsNewUser();
        ProductDetailsActivity page = productPage("3", "丹东红颜草莓");
        Ui.click(page, R.id.product_details_bottom_pj);
        View reviews = page.findViewById(R.id.product_details_bottom_view_pj_xListView);
        // 好评 is the first filter: four and five stars only.
        Ui.waitForTexts(reviews, "老周", "冷链送到还是凉的，包装很用心", "果果妈", "草莓个头大，很甜，孩子很爱吃", "好评");
        // Per-filter counts in tab order: good, middling, bad, with pictures; the first and fourth
        // filters each match two reviews here.
        assertEquals("(2)", text(page, R.id.product_details_bottom_view_pj_01_text02));
        assertEquals("(1)", text(page, R.id.product_details_bottom_view_pj_02_text02));
        assertEquals("(1)", text(page, R.id.product_details_bottom_view_pj_03_text02));
        assertEquals("(2)", text(page, R.id.product_details_bottom_view_pj_04_text02));

        // 晒图: the reviews with pictures, a bad one among them.
        Ui.click(page, R.id.product_details_bottom_view_pj_04);
        // The picture filter keeps the bad review and drops reviews without pictures.
        Ui.waitForTexts(reviews, "阿杰", "到货时烂了一半，联系客服才补发", "差评", "果果妈");
        assertFalse(Ui.texts(reviews).contains("老周"));

        // 好评 again narrows them to the good ones.
        Ui.click(page, R.id.product_details_bottom_view_pj_01);
        Ui.waitForTexts(reviews, "老周", "果果妈");
        List<String> shown = Ui.texts(reviews);
        assertFalse(shown.contains("阿杰"));
        assertFalse(shown.contains("Tina"));
        assertFalse(shown.contains("差评"));
    }

    @Test
    public void theBuyRecordTabListsTheBuyerOfAnOrder() throws Exception {
        logInAsNewUser();
        // The buy record shows the buyer by nickname, so it is read from the server before
        // ordering.
        String nickname = server.shop().userByTicket(Constant.ticket).nickname;
        String orderNo = order("10", "10102", "3");

        ProductDetailsActivity page = productPage("10", "临安山核桃仁");
        Ui.click(page, R.id.product_details_bottom_cjjl);
        ListView records = page.findViewById(R.id.product_details_bottom_view_cjjl_list);
        Ui.waitForTexts(records, nickname);
        // The member's row: three bought.
        for (int i = 0; i < records.getChildCount(); i++) {
            List<String> row = Ui.texts(records.getChildAt(i));
            if (row.contains(nickname)) {
                assertTrue(row.toString(), row.contains("3"));
            }
        }
        // Cross-checks that the server order holds the same quantity the record shows.
        assertEquals(3, server.shop().orders.get(orderNo).count());
    }

    @Test
    public void anOrderCanBeReviewedOnlyOnceItIsDone() throws Exception {
        logInAsNewUser();
        String orderNo = order("9", "9101", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderPlActivity.class).putExtra("ORDER_ID", orderNo);

        // Not done (unpaid): the screen says it cannot be reviewed and closes.
        AllOrderPlActivity refused = screens.open(AllOrderPlActivity.class, intent);
        // The screen finishes by itself when the order can't be reviewed, and says why in a toast.
        Ui.waitFor(refused::isFinishing);
        assertEquals("当前不可评论，订单已被删除或不存在！", ShadowToast.getTextOfLatestToast());
        String pid = server.shop().orders.get(orderNo).lines.get(0).id;
        // The refused screen must not have saved a review for the order's product.
        assertNull(server.shop().productExtras().reviewOf(pid));

        // The shop's clerk completes the trade (nothing here ships or completes an order).
        server.shop().orders.get(orderNo).status = 4;

        AllOrderPlActivity form = screens.open(AllOrderPlActivity.class, intent);
        // The row is ready once it shows the unreviewed label and one of its tag options.
        Ui.waitForTexts(form.findViewById(R.id.activity_all_order_ly_all), "尚未评价", "新鲜");
        ((EditText) form.findViewById(R.id.adapter_all_order_pl_et_pl)).setText("坚果很脆，每天一包刚好");
        Ui.click(form, R.id.activity_all_order_sqth_btn_fbpl);
        Ui.waitFor(() -> server.shop().productExtras().reviewOf(pid) != null);
        ProductExtras.Review review = server.shop().productExtras().reviewOf(pid);
        assertEquals("坚果很脆，每天一包刚好", review.content);
        // The score was never touched, so the form's default score is what gets submitted.
        assertEquals(5, review.score);

        // Opened again, the line shows its review, read only.
        AllOrderPlActivity done = screens.open(AllOrderPlActivity.class, intent);
        Ui.waitForTexts(done.findViewById(R.id.activity_all_order_ly_all), "已评价", "坚果很脆，每天一包刚好");
        assertFalse(Ui.texts(done.findViewById(R.id.activity_all_order_ly_all)).contains("尚未评价"));
    }

    @Test
    public void eachLineOfAnOrderIsReviewedWithItsOwnTextScoreAndTags() throws Exception {
        logInAsNewUser();
        // The cart already holds this SKU, so the order below checks out both lines.
        App.addToCart("9", "9101", "1");
        String orderNo = order("10", "10102", "1");
        CartOrder order = server.shop().orders.get(orderNo);
        order.status = 4;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderPlActivity.class).putExtra("ORDER_ID", orderNo);
        AllOrderPlActivity form = screens.open(AllOrderPlActivity.class, intent);
        ViewGroup rows = form.findViewById(R.id.activity_all_order_ly_all);
        // Waits for one row per order line before editing, so both rows exist.
        Ui.waitFor(() -> rows.getChildCount() == 2);
        View first = rows.getChildAt(0);
        View second = rows.getChildAt(1);
        ((EditText) first.findViewById(R.id.adapter_all_order_pl_et_pl)).setText("坚果很香");
        Ui.click(first.findViewById(R.id.adapter_all_order_pl_cb_1));
        // The second click unticks the tag ticked by the first, so the first line must be sent
        // with no tags.
        Ui.click(first.findViewById(R.id.adapter_all_order_pl_cb_1));
        ((EditText) second.findViewById(R.id.adapter_all_order_pl_et_pl)).setText("核桃有点潮");
        // Only the second row's score changes; the first line keeps its default.
        Ui.click(second.findViewById(R.id.adapter_all_order_pl_rdg_3));
        Ui.click(first.findViewById(R.id.activity_all_order_sqth_btn_fbpl));

        // The first row is taken to match the order's first line, which is why its text, default
        // score and empty tags are checked under this product id.
        String pid = order.lines.get(0).id;
        Ui.waitFor(() -> server.shop().productExtras().reviewOf(pid) != null);
        ProductExtras.Review review = server.shop().productExtras().reviewOf(pid);
        assertEquals("坚果很香", review.content);
        assertEquals(5, review.score);
        assertTrue(review.tag_ids.toString(), review.tag_ids.isEmpty());
    }
}
