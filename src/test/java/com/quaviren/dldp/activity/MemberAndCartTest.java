/*
 * Robolectric UI tests of the cart and checkout, delivery addresses, the map place picker, the
 * user centre, the coin centre and the share-to-earn dialog, against a stub shop server. Each test
 * starts from a fresh session and logs in, either with the seeded phone 13800138000 or a new one.
 * It seeds state through App helpers or OrderController, drives the screens by clicks, then checks
 * the shown texts and the server's carts, orders and addresses. mainScreen() boots the app through
 * the splash into MainActivity. It keeps the controller in a field so a test can pause and resume
 * it to make the tabs reload.
 */
package com.quaviren.dldp.activity;

import static com.quaviren.dldp.support.Geocoding.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.OrderController;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.support.App;
import com.quaviren.dldp.support.Geocoding;
import com.quaviren.dldp.support.Screens;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.alert.AlertDialogShopping;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.CartOrder;
import stubserver.MemberAddress;
import stubserver.Shop;
import stubserver.ShopServer;

/** Cart and checkout, delivery addresses, map pick, user center, coin center, share-to-earn. */
@RunWith(ShopTestRunner.class)
public class MemberAndCartTest {
    private ShopServer server;
    /**
     * Null until mainScreen() runs; kept so tests can call pause().resume() and have the visible
     * tab reload from the server.
     */
    private ActivityController<MainActivity> mainScreen;

    @Rule
    public final Screens screens = new Screens();
    @Rule
    public final Geocoding geocoder = new Geocoding();

    @Before
    public void setUp() throws Exception {
        server = App.freshSession();
    }

    /** Saves a new address of the logged-in member, as the edit screen does. */
    private void saveAddress(String province, String city, String area, String detail) {
        // The controller answers through a callback; App.into puts the result string here, and the
        // poll ends once it is set.
        AtomicReference<String> done = new AtomicReference<>();
        // Province, city and area are passed as region codes such as 330000, 330100 and 330106.
        // The name and phone are fixed, so every saved address shows 周小满 13612345678.
        new OrderController().saveAddress("", "周小满", "13612345678", province, city, area, detail, "", "", App.into(done));
        Ui.waitFor(() -> done.get() != null);
        // A result not starting with ok: is used as the assertion message, so a refusal shows its
        // reason.
        assertTrue(done.get(), done.get().startsWith("ok:"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs the phone in and saves what RegisterActivity saves with a login (store type, gift mode). */
    private String logIn(String phone) throws Exception {
        App.loggedInAs(phone);
        Shop.User user = server.shop().userByTicket(Constant.ticket);
        SharedPreferenceUtil.setIntToShared("storetype", user.store_type);
        // is_gift is 1 only for store_type 2 and 0 for every other type.
        SharedPreferenceUtil.setIntToShared("is_gift", user.store_type == 2 ? 1 : 0);
        return user.uid;
    }

    /** A phone no test has used yet: a new user with an empty cart and no address. */
    private String logInAsNewUser() throws Exception {
        // Same scheme as a 135 phone but with prefix 136: 136 plus nanoTime modulo 100,000,000
        // padded to eight digits.
        return logIn(String.format("136%08d", System.nanoTime() % 100_000_000L));
    }

    /** The main screen the splash opens, once its tab pages are there. */
    private MainActivity mainScreen() {
        // The splash must hand over to MainActivity before the main screen is built directly.
        assertEquals(MainActivity.class.getName(), App.nextScreen(App.startTheApp()));
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        // The tabs come from the store's navigation (get_theme_color); 购物车 and 我的 are the last two.
        Ui.waitFor(() -> main.findViewById(R.id.lv_cart) != null && main.findViewById(R.id.tv_user_name) != null);
        assertEquals("购物车", text(main, R.id.tv_bottom_04));
        assertEquals("我的", text(main, R.id.tv_bottom_05));
        return main;
    }

    @Test
    public void theCartTabListsWhatWasAddedWithItsTotalAndChecksOutAsOneOrder() throws Exception {
        String uid = logInAsNewUser();
        // SKU 6101 is added twice, 1 then 2, and the cart shows it as one row of ×3, so only two
        // rows appear.
        App.addToCart("1", "1102", "2");
        App.addToCart("6", "6101", "1");
        App.addToCart("6", "6101", "2");

        MainActivity main = mainScreen();
        Ui.click(main, R.id.ll_bottom_04);
        ListView rows = main.findViewById(R.id.lv_cart);
        Ui.waitFor(() -> rows.getAdapter().getCount() == 2 && rows.getChildCount() == 2);
        List<String> seen = Ui.texts(rows);
        assertTrue(seen.toString(), seen.contains("海南金钻凤梨") && seen.contains("有机小白菜"));
        assertTrue(seen.toString(), seen.contains("规格:两果装约3kg　") && seen.contains("×3"));
        // 36.80 × 2 + 6.80 × 3
        assertEquals("合计：94.00元", text(main, R.id.tv_cart_total_price));
        // The count is items, not rows: 2 + 3 = 5.
        assertEquals("结算(5)", text(main, R.id.btn_cart_submit));

        Ui.click(main, R.id.btn_cart_submit);
        Intent[] next = new Intent[1];
        Ui.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(OrderForGoodsActivity.class.getName(), next[0].getComponent().getClassName());
        CartOrder order = server.shop().orders.get(next[0].getStringExtra("ORDER_NO"));
        assertEquals(uid, order.uid);
        assertEquals("94.00", order.subTotal());
        assertEquals(5, order.count());
        // Checkout empties the member's cart on the server.
        assertTrue(server.shop().members.cart(uid).isEmpty());

        // Bought again, two rows as before: back on the tab, its rows show the new quantities.
        App.addToCart("1", "1102", "3");
        App.addToCart("6", "6101", "1");
        // pause().resume() makes the cart tab reload; its count becomes 3 + 1 = 4.
        mainScreen.pause().resume();
        Ui.waitFor(() -> "结算(4)".equals(text(main, R.id.btn_cart_submit)));
        Ui.waitForTexts(rows, "×3", "×1");
        // No row may keep the old ×2 of the earlier cart.
        assertTrue(Ui.texts(rows).toString(), !Ui.texts(rows).contains("×2"));
    }

    @Test
    public void theCartTotalFollowsAQuantitySavedInEditModeAfterADelete() throws Exception {
        String uid = logInAsNewUser();
        App.addToCart("1", "1102", "1");
        App.addToCart("6", "6101", "1");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ListView rows = cart.findViewById(R.id.activity_shopping_card_listView);
        // One 凤梨 at 36.80 plus one 小白菜 at 6.80 gives 43.60.
        Ui.waitFor(() -> "合计：43.60元".equals(text(cart, R.id.activity_shopping_card_totalPrice)) && rows.getChildCount() == 2);

        // Edit: one more 凤梨, saved when editing ends.
        Ui.click(cart, R.id.activity_shopping_card_edit);
        // In edit mode the plus only changes the row; the new quantity is saved when edit mode
        // ends with the next click.
        rows.getChildAt(0).findViewById(R.id.adapter_shopping_cart_quantity_edit_add).performClick();
        Ui.click(cart, R.id.activity_shopping_card_edit);
        Ui.waitFor(() -> server.shop().members.cart(uid).get(0).quantity == 2);
        // The total is recomputed after the save returns, so pending work is settled before it is
        // read: 36.80 × 2 + 6.80 = 80.40.
        Ui.settle();
        assertEquals("合计：80.40元", text(cart, R.id.activity_shopping_card_totalPrice));

        // Edit again: 小白菜 deleted.
        Ui.click(cart, R.id.activity_shopping_card_edit);
        rows.getChildAt(1).findViewById(R.id.adapter_shopping_cart_check).performClick();
        // In edit mode the bottom button deletes the checked rows; outside edit mode the same
        // button checks out.
        Ui.click(cart, R.id.activity_shopping_card_bottom_submitOrDel);
        Ui.click(cart, R.id.activity_shopping_card_edit);
        Ui.waitFor(() -> server.shop().members.cart(uid).size() == 1);
        // With 小白菜 removed the total is 36.80 × 2 = 73.60.
        assertEquals("合计：73.60元", text(cart, R.id.activity_shopping_card_totalPrice));

        Ui.click(cart, R.id.activity_shopping_card_bottom_submitOrDel);
        Intent[] next = new Intent[1];
        Ui.waitFor(() -> (next[0] = shadowOf(cart).getNextStartedActivity()) != null);
        assertEquals("73.60", server.shop().orders.get(next[0].getStringExtra("ORDER_NO")).subTotal());
    }

    @Test
    public void anAddressSavedInTheEditScreenIsListedToChooseFrom() throws Exception {
        String uid = logInAsNewUser();
        App.startTheApp();
        SwitchAddressActivity addresses = Robolectric.buildActivity(SwitchAddressActivity.class).setup().get();
        ListView rows = addresses.findViewById(R.id.activity_switch_address_list);
        Ui.click(addresses, R.id.activity_switch_address_add);
        // The request intent is kept so the edit screen's result can be delivered back against it
        // later.
        Intent add = shadowOf(addresses).getNextStartedActivityForResult().intent;
        assertEquals(AddressEditActivity.class.getName(), add.getComponent().getClassName());

        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, add).setup().get();
        App.fillAddressForm(edit, "文三路 100 号 3 单元");
        assertEquals("浙江省 杭州市 西湖区", text(edit, R.id.tv_address_area));
        Ui.click(edit, R.id.btn_address_save);
        Ui.waitFor(edit::isFinishing);

        // Back on the list, which reloads with the saved address.
        shadowOf(addresses).receiveResult(add, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Ui.waitFor(() -> rows.getChildCount() == 1);
        List<String> seen = Ui.texts(rows);
        assertTrue(seen.toString(), seen.contains("周小满") && seen.contains("13612345678"));
        assertTrue(seen.toString(), seen.contains("浙江省  杭州市  西湖区  文三路 100 号 3 单元"));

        List<MemberAddress> saved = server.shop().members.addresses(uid);
        assertEquals(1, saved.size());
        // 330106 is the area code stored for the 西湖区 shown on the form.
        assertEquals("330106", saved.get(0).area);
        // The member's only address is stored as the default.
        assertEquals(1, saved.get(0).isDefault);
    }

    @Test
    public void theUserCenterTabShowsTheMembersNicknameAccountAndInvitationsAndItsServiceRowOpensQq() throws Exception {
        logIn("13800138000");
        MainActivity main = mainScreen();
        Ui.click(main, R.id.ll_bottom_05);
        Ui.waitFor(() -> "小林".equals(text(main, R.id.tv_user_name)));
        assertEquals("银牌会员", text(main, R.id.tv_user_level));
        assertEquals("￥128.50", text(main, R.id.tv_my_cash));
        assertEquals("邀请码：LIN8866", text(main, R.id.btn_invite_code));
        assertEquals("3", text(main, R.id.tv_my_fans_total));
        // Three fans of the five that make a member (ucenter/share_info).
        Ui.waitFor(() -> text(main, R.id.tv_fan_description).startsWith("已邀请"));
        // Three invited fans and two more needed makes five for VIP.
        assertEquals("已邀请3人，还差2粉丝成为VIP会员", text(main, R.id.tv_fan_description));

        // 联系客服 opens the QQ chat; with no QQ to open it, a toast asks for QQ.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Ui.click(main, R.id.btn_user_center_lianxikefu);
        assertEquals("您还没有安装QQ，请先安装软件", ShadowToast.getTextOfLatestToast());
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        // A chat activity is registered with a VIEW, DEFAULT, mqqwpa filter so the second click's
        // intent resolves and is started.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter chat = new IntentFilter(Intent.ACTION_VIEW);
        chat.addCategory(Intent.CATEGORY_DEFAULT);
        chat.addDataScheme("mqqwpa");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(qq, chat);
        Ui.click(main, R.id.btn_user_center_lianxikefu);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("mqqwpa://im/chat?chat_type=wpa&uin="));
    }

    @Test
    public void afterSettingADefaultAndAReloadTheMarkIsOnTheDefaultAddress() throws Exception {
        String uid = logInAsNewUser();
        saveAddress("330000", "330100", "330106", "文三路 100 号");
        saveAddress("310000", "310100", "310104", "漕溪北路 398 号");
        SwitchAddressActivity addresses = screens.open(SwitchAddressActivity.class, new Intent());
        ListView rows = addresses.findViewById(R.id.activity_switch_address_list);
        Ui.waitFor(() -> rows.getChildCount() == 2);
        // The second row's mark makes that address the default; the wait checks the server's
        // default changed.
        rows.getChildAt(1).findViewById(R.id.adapter_switch_address_default).performClick();
        Ui.waitFor(() -> server.shop().members.defaultAddress(uid).address.equals("漕溪北路 398 号"));

        // Back from editing an address the list reloads, the backend's default first.
        rows.getChildAt(0).findViewById(R.id.adapter_switch_address_edit_text).performClick();
        Intent edit = shadowOf(addresses).getNextStartedActivityForResult().intent;
        shadowOf(addresses).receiveResult(edit, Activity.RESULT_OK, new Intent());
        Ui.waitFor(() -> Ui.texts(rows.getChildAt(0)).contains("上海市  市辖区  徐汇区  漕溪北路 398 号"));
        // After the reload the default is listed first and carries the selected mark; the other
        // row shows the unselected one.
        assertEquals(R.drawable.order_yx_c, mark(rows.getChildAt(0)));
        assertEquals(R.drawable.order_yx_w, mark(rows.getChildAt(1)));
    }

    private static int mark(View row) {
        ImageView mark = row.findViewById(R.id.adapter_switch_address_default);
        // getCreatedFromResId gives the drawable's resource id, so the mark can be compared with
        // R.drawable constants.
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aPlacePickedOnTheMapComesBackIntoTheAddressForm() {
        // The member's address edited for local delivery (OrderForGoodsActivity: editAddress(address, true)).
        UserAddressVo address = new UserAddressVo();
        address.setName("林晓");
        address.setTel("13800138000");
        address.setProvince("330000");
        address.setProvince_txt("浙江省");
        address.setCity_txt("杭州市");
        address.setArea_txt("西湖区");
        address.setAddress("文三路 90 号 2 幢 501");
        address.setLng("120.1305");
        // Coordinates are strings; the form shows them as "lng, lat".
        address.setLat("30.2799");
        // Searched within the address's city.
        geocoder.finds("杭州市武林广场", place("武林广场", "浙江省杭州市拱墅区武林广场 1 号", 30.2741, 120.1636),
                place("武林广场地铁站", "浙江省杭州市拱墅区体育场路 D 口", 30.2722, 120.1631));
        AddressEditActivity form = screens.open(AddressEditActivity.class,
                new Intent().putExtra("USER_ADDRESS_VO", address).putExtra("NEED_LOCATION", true));
        assertEquals("120.1305, 30.2799", text(form, R.id.tv_address_location));
        Ui.click(form, R.id.ll_address_location);
        Intent toMap = shadowOf(form).getNextStartedActivityForResult().intent;
        MapViewActivity map = screens.open(MapViewActivity.class, toMap);

        ((TextView) map.findViewById(R.id.et_map_search)).setText("武林广场");
        Ui.click(map, R.id.btn_map_search);
        RecyclerView places = map.findViewById(R.id.rv_mapAddr);
        Ui.waitFor(() -> places.getChildCount() == 2);
        // The second place is picked: latitude 30.2722, longitude 120.1631.
        places.getChildAt(1).performClick();
        Ui.click(map, R.id.btn_map_back);
        assertTrue(map.isFinishing());

        // The map's result is handed back to the form by hand, against the request intent it was
        // started with.
        shadowOf(form).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The picked place's coordinates replace the old ones, shown longitude first; the street
        // detail is left as typed.
        assertEquals("120.1631, 30.2722", text(form, R.id.tv_address_location));
        assertEquals("文三路 90 号 2 幢 501", text(form, R.id.et_address_detail));
    }

    @Test
    public void theUserCentresCoinEntryOpensTheCoinCentreNamedAfterTheCoin() throws Exception {
        logIn("13800138000");
        MainActivity main = mainScreen();
        Ui.click(main, R.id.ll_bottom_05);
        View entry = main.findViewById(R.id.btn_user_center_coin);
        Ui.waitFor(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        // The coin centre is built from the intent the entry click started.
        CoinActivity coins = screens.open(CoinActivity.class, shadowOf(main).getNextStartedActivity());
        Ui.waitFor(() -> "我的鲜果币".equals(text(coins, R.id.webview_title_text)));
        assertEquals(List.of("我的鲜果币", "充值记录", "鲜果币明细"), Ui.texts(coins.findViewById(R.id.tab_layout)));
        Ui.click(coins, R.id.webview_title_leftLin);
        assertTrue(coins.isFinishing());

        // Back in the user centre, its entry names the coin too.
        mainScreen.pause().resume();
        assertEquals("我的鲜果币", text(main, R.id.name_));
    }

    @Test
    public void aNonMembersFloatingButtonOnTheHomePageOpensShareToEarn() throws Exception {
        logIn("13800138000");
        MainActivity main = mainScreen();
        View button = main.findViewById(R.id.btn_main_img);
        Ui.waitFor(() -> {
            // the page reaches the home tab a second after it arrives
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return button.getVisibility() == View.VISIBLE;
        });
        button.performClick();
        // The dialog is found by the fan-shortfall view that only the share-to-earn dialog has.
        Dialog shareToEarn = Ui.shownDialog(dialog -> dialog.findViewById(R.id.tv_store_share_fan_lack) != null);
        // Three fans of the five that make a member.
        assertEquals("还差2粉丝可享受VIP会员权益", ((TextView) shareToEarn.findViewById(R.id.tv_store_share_fan_lack)).getText().toString());
    }

    @Test
    public void buyingFromTheSpecDialogWithItsQuantityClearedAsksForAQuantity() throws Exception {
        String uid = logInAsNewUser();
        ProductDetailsActivity product = screens.open(ProductDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductDetailsActivity.class).putExtra("PRODUCT_ID", "5").putExtra("PRODUCT_NAME", "赣南脐橙"));
        Ui.waitFor(() -> "¥25.80".equals(text(product, R.id.activity_product_details_price)));
        Ui.click(product, R.id.rl_guige);
        Dialog spec = Ui.shownDialog(shown -> shown instanceof AlertDialogShopping);
        // Lets the dialog's grids lay out their children before items are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 5kg, 65-70mm: a SKU in stock
        AdapterView<?> weights = spec.findViewById(R.id.alert_dialog_shopping_type_01_grid);
        // Weight at position 1 and size at position 0 make the SKU that has stock.
        weights.performItemClick(weights.getChildAt(1), 1, 1);
        AdapterView<?> sizes = spec.findViewById(R.id.alert_dialog_shopping_type_02_grid);
        sizes.performItemClick(sizes.getChildAt(0), 0, 0);

        ((EditText) spec.findViewById(R.id.alert_dialog_shopping_number)).setText("");
        Ui.click(spec.findViewById(R.id.alert_dialog_shopping_buy));
        // An empty quantity is refused with a toast, and the dialog stays open.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertTrue(spec.isShowing());
        // After settling, neither a checkout screen nor a cart entry may have come from the
        // refused buy.
        Ui.settle();
        assertNull(App.nextScreen(product));
        assertTrue(server.shop().members.cart(uid).isEmpty());
    }
}
