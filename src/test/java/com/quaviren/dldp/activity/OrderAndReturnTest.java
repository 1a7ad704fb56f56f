/*
 * Robolectric tests that drive the app's order screens against the stub shop server from
 * App.freshSession, checking both what the views show and the order, balance and return records
 * the server holds. The helpers build on one another: orderFromTheCart makes an unpaid order,
 * confirmPage opens it once totals are in, paidOrder pays it from a credited balance so the server
 * moves it to status 3, and the return helpers start from that paid order. Server replies arrive
 * asynchronously, so every check polls with Ui.waitFor or idles the main looper first. Screens the
 * app starts are not launched by Robolectric: next() reads their intents from the shadows and the
 * test opens them through the Screens rule.
 */
package com.quaviren.dldp.activity;

import static com.quaviren.dldp.support.App.into;
import static com.quaviren.dldp.support.App.newMemberInHangzhou;
import static com.quaviren.dldp.support.App.payByBalance;
import static com.quaviren.dldp.support.App.setPayPassword;
import static com.quaviren.dldp.support.Geocoding.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.OrderController;
import com.quaviren.dldp.entity.AllOrderListOrderListVo;
import com.quaviren.dldp.support.App;
import com.quaviren.dldp.support.Geocoding;
import com.quaviren.dldp.support.Screens;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;
import com.quaviren.dldp.utils.alert.AlertDialogOrderSelffetchType;
import com.quaviren.dldp.utils.alert.AlertDialogShopping;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.AfterSales;
import stubserver.CartOrder;
import stubserver.ShopServer;

/**
 * Confirm and pay (balance, coupon, points, local delivery), reservation, my orders,
 * order details, tracking, review, returns and after-sales.
 */
@RunWith(ShopTestRunner.class)
public class OrderAndReturnTest {
    /**
     * Replaced before each test. Tests read and write its shop state directly (order status,
     * account balance, upload URL targets) to set up cases the app itself cannot reach, such as
     * crediting a balance.
     */
    private ShopServer server;

    /**
     * Opens activities for the tests, and with returnTo hands a finished screen's result back to
     * the screen beneath it.
     */
    @Rule
    public final Screens screens = new Screens();
    /**
     * Lets a test decide what a map search finds; the local delivery test uses finds to place an
     * address inside or outside the delivery area.
     */
    @Rule
    public final Geocoding geocoder = new Geocoding();

    @Before
    public void setUp() throws Exception {
        // A fresh session per test keeps orders, balances and returns from one test out of the
        // next.
        server = App.freshSession();
    }

    /**
     * The id must name a TextView or a subclass; any other view type throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for a controller call's reply: "ok:<msg>" or "fail:<msg>". */
    private static String reply(AtomicReference<String> done) {
        // Polls until the callback made by App.into has stored its string. A reply such as
        // "fail:订单未发货，不能确认收货" is returned whole, prefix included, so callers compare the full
        // text.
        Ui.waitFor(() -> done.get() != null);
        return done.get();
    }

    /**
     * A new member with a Hangzhou address who put 1 × 凤梨 (36.80) and 2 × 小白菜 (6.80) in the cart
     * and checked them out: the number of the order the cart made.
     */
    private String orderFromTheCart() throws Exception {
        newMemberInHangzhou();
        // Needs a logged-in member, which newMemberInHangzhou provides; the Hangzhou address is
        // what gives the 6.00 postage that confirmPage expects by default.
        return cartOrder();
    }

    /** The logged-in member's order of 1 × 凤梨 (36.80) and 2 × 小白菜 (6.80) put in the cart. */
    private String cartOrder() {
        // Goods come to 36.80 + 2 × 6.80 = 50.40; with 6.00 postage the amount due on the confirm
        // page is 56.40, the figure most tests check.
        App.addToCart("1", "1102", "1");
        App.addToCart("6", "6101", "2");
        // Returns the order number the server made. The order stays unpaid (status 1) until a test
        // pays it.
        return App.checkOutCart(server);
    }

    /** The confirm page as the cart opens it, once its total is in (postage to Zhejiang included). */
    private OrderForGoodsActivity confirmPage(String orderNo) {
        // The default postage text fits a Zhejiang address; the coupon test passes "+ ¥10.00" for
        // a member with an address elsewhere.
        return confirmPage(orderNo, "+ ¥6.00");
    }

    private OrderForGoodsActivity confirmPage(String orderNo, String postage) {
        // ORDER_NO picks the order; STATUS "0" and an empty live_id are the same extras the
        // balance-pay test uses to open the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderForGoodsActivity.class)
                .putExtra("ORDER_NO", orderNo).putExtra("STATUS", "0").putExtra("live_id", "");
        OrderForGoodsActivity page = screens.open(OrderForGoodsActivity.class, intent);
        // Both conditions must hold. The total can be shown before the calculation list carries
        // the postage row, and callers read figures that include postage. If the expected postage
        // text never appears, the wait is ended only by Ui.waitFor's own limit.
        Ui.waitFor(() -> text(page, R.id.activity_order_or_goods_total_result).startsWith("需付款")
                && Ui.texts(page.findViewById(R.id.lv_total_calculate)).contains(postage));
        return page;
    }

    /** My Orders, opened on the tab. */
    private AllOrderActivity myOrders(int tab) {
        // CURR_POSITION selects the tab. Every test here passes 0, whose list is
        // view_all_order_qb_list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("CURR_POSITION", tab);
        return screens.open(AllOrderActivity.class, intent);
    }

    /** The first product line of the first order row of My Orders, or null while there is none. */
    private static View firstLine(ListView list) {
        // Only the rows the ListView currently has as children are scanned. A child without the
        // nested product list gives null and is skipped. Callers therefore wait for a non-null
        // result before using it.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView lines = list.getChildAt(i).findViewById(R.id.adapter_all_order_list);
            if (lines != null && lines.getChildCount() > 0) {
                // The first line of the first order row that has lines. With the cart order this
                // is the pineapple line, which the return tests depend on.
                return lines.getChildAt(0);
            }
        }
        return null;
    }

    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows with a total field count as order rows, so a list footer such as 查看更多 adds
            // no text here.
            if (list.getChildAt(i).findViewById(R.id.adapter_all_order_allPrice) != null) {
                texts.addAll(Ui.texts(list.getChildAt(i)));
            }
        }
        return texts;
    }

    private String uid() {
        // Server records are kept per member id, so the ticket the app holds is turned into that
        // id before looking up accounts or returns.
        return server.shop().userByTicket(Constant.ticket).uid;
    }

    /** The intent of the app's screen the activity (or the app, for ARouter) opened next. */
    private static Intent next(Activity screen) {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        // The activity's own queue is checked before the application's. Robolectric removes an
        // intent from the queue once it is read, so each successful call yields the next screen
        // started. The wait ends only on an intent with an explicit component.
        Ui.waitFor(() -> ((next[0] = shadowOf(screen).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                && next[0].getComponent() != null);
        return next[0];
    }

    /**
     * An order of the cart (orderFromTheCart, 56.40) paid from a balance of 100.00 the shop credited
     * to the new member (nothing in the app tops a balance up): the shop ships it at once.
     */
    private String paidOrder() throws Exception {
        String orderNo = orderFromTheCart();
        // The balance is credited on the server before paying, because nothing in the app tops it
        // up. Paying 56.40 from 100.00 leaves 43.60, which the balance-pay test checks.
        server.shop().accounts.account(uid()).balance = "100.00";
        // A pay password must exist; without one, balance pay opens the password screen instead of
        // the pad.
        setPayPassword("135790");
        OrderForGoodsActivity page = confirmPage(orderNo);
        payByBalance(page, "135790");
        // A WebView result screen is what follows a successful balance payment.
        assertEquals(WebViewActivity.class.getName(), next(page).getComponent().getClassName());
        // Status 3 means the server shipped the order at once after payment; the tracking and
        // return tests need it.
        assertEquals(3, server.shop().orders.get(orderNo).status);
        return orderNo;
    }

    private OrderDetailsActivity details(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("ORDER_NO", orderNo);
        return screens.open(OrderDetailsActivity.class, intent);
    }

    /** A picture file the gallery hands back. */
    private static File photo() throws Exception {
        // A temporary PNG copied from the stub server's placeholder. The path is relative, so
        // tests must run from the directory that holds stubs/.
        File photo = File.createTempFile("bruised", ".png");
        Files.write(photo.toPath(), Files.readAllBytes(new File("stubs/server/data/static/placeholder.png").toPath()));
        return photo;
    }

    /**
     * Fills in the return form of the line (a photo, the phone) and sends it: the return screen
     * it opens.
     */
    private LookReturnActivity applyForReturn(Intent form) throws Exception {
        AllOrderApplyReturnActivity apply = returnFormWithAPhoto(form);
        // Sends the form; on success the app starts the return detail screen, which is checked and
        // then opened.
        Ui.click(apply, R.id.activity_all_order_sqth_btn_tj);
        Intent look = next(apply);
        assertEquals(LookReturnActivity.class.getName(), look.getComponent().getClassName());
        return screens.open(LookReturnActivity.class, look);
    }

    /** The return form of the line with a photo to upload, the phone and the reason filled in. */
    private AllOrderApplyReturnActivity returnFormWithAPhoto(Intent form) throws Exception {
        AllOrderApplyReturnActivity apply = screens.open(AllOrderApplyReturnActivity.class, form);
        // Waiting for the order number to load keeps the photo and field steps from running
        // against an empty form.
        Ui.waitFor(() -> text(apply, R.id.activity_all_order_sqth_ddbh).equals(form.getStringExtra("ORDER_NO")));
        File photo = photo();
        RecyclerView photos = apply.findViewById(R.id.rcv_sel_img);
        // Before any pick the photo list has one child, the slot that starts the picker.
        Ui.waitFor(() -> photos.getChildCount() == 1);
        // Makes a gallery available, so the ACTION_GET_CONTENT intent below has something to
        // resolve to.
        App.galleryInstalled();
        photos.getChildAt(0).performClick();
        // Runs the click's posted work so the picker intent is queued before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Hands back the temp file's URI as the gallery's result.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        // Two items afterwards: the picked photo plus the add slot.
        Ui.waitFor(() -> photos.getAdapter().getItemCount() == 2);
        ((EditText) apply.findViewById(R.id.activity_all_order_sqth_sjhm)).setText("13612345678");
        ((EditText) apply.findViewById(R.id.activity_all_order_sqth_thsm)).setText("果皮有磕碰");
        return apply;
    }

    /** 退货 on the first line of My Orders: the return form it opens. */
    private Intent returnForm() {
        AllOrderActivity orders = myOrders(0);
        ListView list = orders.findViewById(R.id.view_all_order_qb_list);
        // The pineapple name shows that the order rows, and so the first line, have loaded.
        Ui.waitFor(() -> rowTexts(list).contains("海南金钻凤梨"));
        // The 退货 button on that first line, which is the pineapple.
        Ui.click(firstLine(list).findViewById(R.id.adapter_all_order_item_tuihuo));
        return next(orders);
    }

    @Test
    public void theConfirmPageShowsTheCartsLinesAddressAndTotalWithPostage() throws Exception {
        String orderNo = orderFromTheCart();
        OrderForGoodsActivity page = confirmPage(orderNo);

        // The shop title and the two lines come from the cart order.
        assertEquals("店铺：鲜果小铺", text(page, R.id.activity_order_or_goods_title));
        List<String> lines = Ui.texts(page.findViewById(R.id.activity_order_or_goods_list));
        assertTrue(lines.toString(), lines.contains("海南金钻凤梨") && lines.contains("有机小白菜"));
        assertTrue(lines.toString(), lines.contains("￥36.80") && lines.contains("×2"));
        // The address block begins with the recipient, the phone and the province, city and
        // district of the member's address.
        assertTrue(text(page, R.id.activity_order_or_goods_address).startsWith("林晓  13612345678\n浙江省  杭州市  西湖区"));
        // 36.80 + 2 × 6.80, and 6.00 postage to Zhejiang under 88.00.
        assertEquals("￥50.40", text(page, R.id.activity_order_or_goods_totalPrice));
        assertEquals("需付款：￥56.40", text(page, R.id.activity_order_or_goods_total_result));
        // Still unpaid, and not yet confirmed: the page lets the buyer choose.
        assertEquals(1, server.shop().orders.get(orderNo).status);

        // Pick-up at a store, with the collector filled in but no time chosen: the page asks for one.
        Ui.click(page, R.id.activity_order_or_goods_zt);
        // Choosing store pick-up opens the store dialog; the first store is chosen from it.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogOrderSelffetchType);
        ListView stores = ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_oeder_selffetch_type_listView);
        Ui.waitFor(() -> stores.getChildCount() > 0);
        stores.getChildAt(0).findViewById(R.id.alert_dialog_order_selffetch_type_adapter_choose).performClick();
        ((EditText) page.findViewById(R.id.et_man)).setText("林晓");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13612345678");
        // Pay is tapped with a collector filled in but no pick-up time, so the page stops at the
        // toast.
        Ui.click(page, R.id.activity_order_or_goods_pay_weixin);
        assertEquals("请选择自提时间~", ShadowToast.getTextOfLatestToast());
        // No checkout record on the server shows that the payment was never started.
        assertFalse(server.shop().checkouts.containsKey(orderNo));
    }

    @Test
    public void payingByWeChatWithoutWeChatLeavesTheOrderUnpaidInMyOrdersUntilItIsPaidByBalanceFromThere() throws Exception {
        String orderNo = orderFromTheCart();
        OrderForGoodsActivity page = confirmPage(orderNo);
        // No WeChat app exists in the test environment, so the page only shows the install toast
        // and leaves the order unpaid.
        Ui.click(page, R.id.activity_order_or_goods_pay_weixin);
        Ui.waitFor(() -> "您还没有安装微信，请先安装软件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.shop().orders.get(orderNo).status);

        AllOrderActivity orders = myOrders(0);
        ListView list = orders.findViewById(R.id.view_all_order_qb_list);
        // The row shows the unpaid state with the 56.40 total and a 去支付 button.
        Ui.waitFor(() -> rowTexts(list).contains("待付款"));
        List<String> row = rowTexts(list);
        assertTrue(row.toString(), row.contains("合计：￥56.40元") && row.contains("去支付") && row.contains("海南金钻凤梨"));

        // 去支付, then balance pay on the confirm page it opens: My Orders, still open beneath, follows.
        server.shop().accounts.account(uid()).balance = "100.00";
        setPayPassword("135790");
        Ui.tap(list, "去支付");
        // The intent is read from My Orders, which stays open under the new page and is checked
        // again afterwards.
        OrderForGoodsActivity again = screens.open(OrderForGoodsActivity.class, next(orders));
        Ui.waitFor(() -> Ui.texts(again.findViewById(R.id.activity_order_or_goods_list)).contains("海南金钻凤梨"));
        // the confirmed order shows the postage it was charged
        Ui.waitFor(() -> "需付款：￥56.40".equals(text(again, R.id.activity_order_or_goods_total_result)));
        assertTrue(Ui.texts(again.findViewById(R.id.lv_total_calculate)).contains("+ ¥6.00"));
        payByBalance(again, "135790");
        assertEquals(WebViewActivity.class.getName(), next(again).getComponent().getClassName());
        // My Orders refreshes while still open beneath the pay flow and now shows the order
        // shipped.
        Ui.waitFor(() -> rowTexts(list).contains("已发货"));
        assertFalse(rowTexts(list).contains("待付款"));
    }

    @Test
    public void alipayBackingOutOpensTheUnpaidOrdersDetails() throws Exception {
        String orderNo = orderFromTheCart();
        OrderForGoodsActivity page = confirmPage(orderNo);
        // The page may start the next screen from the application or from itself, so both queues
        // are polled, the application first.
        Ui.click(page, R.id.activity_order_or_goods_pay_alipay);
        Intent[] next = new Intent[1];
        Ui.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(OrderDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        // Backing out of the payment gives this toast and opens the order's details rather than a
        // result page.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        // Built directly with Robolectric instead of through the Screens rule.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next[0]).setup().get();
        Ui.waitFor(() -> "未支付".equals(text(details, R.id.tv_order_staus)));
        assertEquals("总价：￥56.40", text(details, R.id.tv_total_money));
        // Details show the same 6.00 postage and 56.40 total as the confirm page.
        assertEquals("运费：￥6.00", text(details, R.id.tv_freight));
        assertEquals("13612345678 林晓", text(details, R.id.tv_addr_tel));
        assertEquals("订单编号：" + orderNo, text(details, R.id.tv_order_no));
        // The order is still unpaid on the server.
        assertEquals(1, server.shop().orders.get(orderNo).status);
    }

    @Test
    public void myOrdersKeepsEachOrderOnceAfterLoadingMoreAndComingBackToTheAllTab() throws Exception {
        orderFromTheCart();
        // eleven orders: a page and one more
        for (int i = 0; i < 10; i++) {
            // Ten more orders on top of the first make eleven, one more than the ten rows of the
            // first page.
            cartOrder();
        }
        AllOrderActivity orders = myOrders(0);
        ListView list = orders.findViewById(R.id.view_all_order_qb_list);
        // The wrapped adapter counts only orders; the ListView's own count also includes header
        // and footer views.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        Ui.waitFor(() -> rows.getCount() == 10);
        // scrolled down to the list's end
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Ui.tap(list, "查看更多");
        Ui.waitFor(() -> {
            // Idling 200 ms on each poll lets delayed work on the main looper run, which the
            // second page needs in order to load.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return rows.getCount() == 11;
        });

        // Switching to another tab and back to the all tab reloads the list; the checks that
        // follow make sure it still holds eleven orders.
        Ui.click(orders, R.id.all_order_dfk);
        Ui.settle();
        Ui.click(orders, R.id.all_order_qb);
        Ui.settle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            shown.add(((AllOrderListOrderListVo) rows.getItem(i)).getOrder_no_txt());
        }
        assertEquals(11, shown.size());
        // A set of the same size shows that no order number appears twice.
        assertEquals(11, new HashSet<>(shown).size());
    }

    @Test
    public void anUnpaidOrderCancelledInMyOrdersShowsAsCancelled() throws Exception {
        String orderNo = orderFromTheCart();
        AllOrderActivity orders = myOrders(0);
        ListView list = orders.findViewById(R.id.view_all_order_qb_list);
        Ui.waitFor(() -> rowTexts(list).contains("取消"));
        View row = null;
        // Finds the row that has a first action button; the last such visible child is kept. With
        // one order in the list that is its only row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.adapter_all_order_btn1) != null) {
                row = list.getChildAt(i);
            }
        }
        row.findViewById(R.id.adapter_all_order_btn1).performClick();
        Ui.waitFor(() -> rowTexts(list).contains("已取消"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Status 5 is the cancelled state on the server.
        assertEquals(5, server.shop().orders.get(orderNo).status);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("ORDER_NO", orderNo);
        // The details screen reads the cancelled state from the server rather than from the list.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        Ui.waitFor(() -> "已取消".equals(text(details, R.id.tv_order_staus)));
    }

    @Test
    public void anOrderNothingShippedCannotBeReceived() throws Exception {
        String orderNo = orderFromTheCart();
        AtomicReference<String> received = new AtomicReference<>();
        // Calls the controller directly, with no screen; into routes its callback into the
        // reference.
        new OrderController().getOrderQrshMsg(orderNo, into(received));
        assertEquals("fail:订单未发货，不能确认收货", reply(received));
        // The refusal leaves the order unpaid.
        assertEquals(1, server.shop().orders.get(orderNo).status);
    }

    @Test
    public void balancePayAsksForAPayPasswordFirstAndTheShopShipsThePaidOrder() throws Exception {
        String orderNo = orderFromTheCart();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderForGoodsActivity.class)
                .putExtra("ORDER_NO", orderNo).putExtra("STATUS", "0").putExtra("live_id", "");
        // Built as an ActivityController so the test can pause and resume the page later to make
        // it reload.
        ActivityController<OrderForGoodsActivity> paying = Robolectric.buildActivity(OrderForGoodsActivity.class, intent).setup();
        OrderForGoodsActivity page = paying.get();
        Ui.waitFor(() -> text(page, R.id.activity_order_or_goods_total_result).equals("需付款：￥56.40")
                && text(page, R.id.tv_yu_e).equals("当前余额: ¥0.00"));

        // No pay password yet: 余额支付 opens the screen that sets one.
        payByBalance(page, null);
        Intent setting = next(page);
        assertEquals(SettingPayPwdActivity.class.getName(), setting.getComponent().getClassName());
        SettingPayPwdActivity password = screens.open(SettingPayPwdActivity.class, setting);
        ((EditText) password.findViewById(R.id.et_pay_pwd)).setText("135790");
        ((EditText) password.findViewById(R.id.et_pay_pwd_again)).setText("135790");
        Ui.click(password, R.id.btn_pay_pwd_confirm);
        // Both fields match, so saving finishes the password screen.
        Ui.waitFor(password::isFinishing);

        // Meanwhile the shop credited the member's balance (nothing in the app tops it up). Back on
        // the confirm page, which reloads: the pad shows the balance and takes the password.
        server.shop().accounts.account(uid()).balance = "100.00";
        // Pausing and resuming triggers the page's reload, which picks up the balance credited on
        // the server.
        paying.pause().resume();
        Ui.waitFor(() -> text(page, R.id.tv_yu_e).equals("当前余额: ¥100.00"));
        payByBalance(page, "135790");
        Intent result = next(page);
        assertEquals(WebViewActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("支付结果", result.getStringExtra("TITLE"));
        // 100.00 - 56.40 = 43.60.
        assertEquals("43.60", server.shop().accounts.account(uid()).balance);
        // The pay result names what was paid, the lines and the postage, as My Orders does.
        String paid = new String(new URL(result.getStringExtra("URL")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(paid, paid.contains("合计：¥56.40"));
        assertEquals(3, server.shop().orders.get(orderNo).status);
        // Taken down by hand, because this page was not opened through the Screens rule.
        paying.pause().stop().destroy();
    }

    @Test
    public void balancePayRefusesAWrongPasswordAndAShortBalance() throws Exception {
        String orderNo = orderFromTheCart();
        // 50.00 is below the 56.40 due, so a correct password still fails on the balance.
        server.shop().accounts.account(uid()).balance = "50.00";
        setPayPassword("135790");
        OrderForGoodsActivity page = confirmPage(orderNo);

        // The wrong password is tried first, so its toast is not confused with the balance toast.
        payByBalance(page, "000000");
        Ui.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("支付密码错误"));
        payByBalance(page, "135790");
        Ui.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("余额不足"));
        // Neither attempt changed the balance or the order.
        assertEquals("50.00", server.shop().accounts.account(uid()).balance);
        assertEquals(1, server.shop().orders.get(orderNo).status);
    }

    @Test
    public void theShippedOrdersPackageIsTrackedFromTheShopsWarehouse() throws Exception {
        String orderNo = paidOrder();
        OrderDetailsActivity details = details(orderNo);
        Ui.waitFor(() -> "已发货".equals(text(details, R.id.tv_order_staus)));
        // Tapping 查看物流 fills the package list.
        Ui.tap(details.getWindow().getDecorView(), "查看物流");
        ListView packages = details.findViewById(R.id.lv_logistics);
        Ui.waitFor(() -> Ui.texts(packages).contains("包裹1  SF"));
        // Opens the tracking screen for the first package.
        packages.performItemClick(packages.getChildAt(0), 0, 0);
        Intent track = next(details);
        assertEquals(OrderOrGoodsWlcxActivity.class.getName(), track.getComponent().getClassName());

        OrderOrGoodsWlcxActivity trace = screens.open(OrderOrGoodsWlcxActivity.class, track);
        // The tracking list shows the pickup entry for the package.
        Ui.waitForTexts(trace.findViewById(R.id.activity_order_or_goods_wlcx_list),
                "【杭州市】顺丰速运已揽收，寄件人：鲜果小铺售后（拱墅区莫干山路88号）");
        // The back control finishes the tracking screen.
        Ui.click(trace, R.id.webview_title_leftLin);
        assertTrue(trace.isFinishing());
    }

    @Test
    public void receiptConfirmedInTheDetailsShowsInMyOrdersOnAPull() throws Exception {
        String orderNo = paidOrder();
        AllOrderActivity orders = myOrders(0);
        ListView list = orders.findViewById(R.id.view_all_order_qb_list);
        // Before receipt the row shows the shipped state and the 确认收货 button.
        Ui.waitFor(() -> rowTexts(list).contains("已发货") && rowTexts(list).contains("确认收货"));

        OrderDetailsActivity details = details(orderNo);
        Ui.waitFor(() -> "确认收货".equals(text(details, R.id.btn_order_details_status1)));
        // Receipt is confirmed from the details screen, separately from My Orders.
        Ui.click(details, R.id.btn_order_details_status1);
        Ui.waitFor(() -> "已收货".equals(text(details, R.id.tv_order_staus)));

        // Called directly, as a pull to refresh would, since My Orders does not reload by itself
        // here.
        orders.onRefresh();
        Ui.waitFor(() -> {
            // Idling inside the poll lets the refresh's delayed work run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return rowTexts(list).contains("已收货");
        });
        assertFalse(rowTexts(list).contains("确认收货"));
    }

    @Test
    public void aReceivedOrderIsFinishedInItsDetailsWhichThenOpenItsReview() throws Exception {
        String orderNo = paidOrder();
        AtomicReference<String> received = new AtomicReference<>();
        // Receipt is confirmed through the controller, so the details screen opens on a received
        // order.
        new OrderController().getOrderQrshMsg(orderNo, into(received));
        assertEquals("ok:已确认收货", reply(received));

        OrderDetailsActivity details = details(orderNo);
        Ui.waitFor(() -> "交易完成".equals(text(details, R.id.btn_order_details_status1)));
        // Finishing the trade moves the server order to status 4 and offers 评价 as the second
        // button.
        Ui.click(details, R.id.btn_order_details_status1);
        Ui.waitFor(() -> "已完成".equals(text(details, R.id.tv_order_staus)));
        assertEquals(4, server.shop().orders.get(orderNo).status);
        assertEquals("评价", text(details, R.id.btn_order_details_status2));
        Ui.click(details, R.id.btn_order_details_status2);
        Intent review = next(details);
        assertEquals(AllOrderPlActivity.class.getName(), review.getComponent().getClassName());
        AllOrderPlActivity form = screens.open(AllOrderPlActivity.class, review);
        // The review screen opens with nothing reviewed yet.
        Ui.waitForTexts(form.findViewById(R.id.activity_all_order_ly_all), "尚未评价");
    }

    @Test
    public void aReturnAppliedForWithAPhotoIsShippedBackAndRefunded() throws Exception {
        String orderNo = paidOrder();
        AllOrderActivity orders = myOrders(0);
        ListView list = orders.findViewById(R.id.view_all_order_qb_list);
        Ui.waitFor(() -> rowTexts(list).contains("海南金钻凤梨"));
        View pineapple = firstLine(list).findViewById(R.id.adapter_all_order_item_tuihuo);
        // The return button is visible before a return is applied for.
        assertEquals(View.VISIBLE, pineapple.getVisibility());
        pineapple.performClick();
        Intent form = next(orders);
        assertEquals(AllOrderApplyReturnActivity.class.getName(), form.getComponent().getClassName());

        LookReturnActivity look = applyForReturn(form);
        // My Orders heard of it and reloaded: the line is being returned.
        Ui.waitFor(() -> firstLine(list) != null
                && firstLine(list).findViewById(R.id.adapter_all_order_item_tuihuo).getVisibility() == View.INVISIBLE);
        Ui.waitFor(() -> text(look, R.id.activity_personal_center_thwq_xx_tv_zt).equals("退货状态：商家已同意，待寄回"));
        assertEquals("收货人地址：浙江省杭州市拱墅区莫干山路88号", text(look, R.id.thxq_return_addr));
        // each row's label is on its value alone
        assertTrue(Collections.disjoint(Ui.texts(look.getWindow().getDecorView()), Arrays.asList("申请时间", "退货类型", "手机号", "退货理由", "审核时间", "审核说明", "退款金额")));
        assertEquals(View.VISIBLE, look.findViewById(R.id.activity_personal_center_thwq_xx_img_tp_1).getVisibility());
        String photo = server.shop().afterSales().returns(uid(), orderNo).get(0).images.get(0);
        // The return stores an image path on the server; its file name, the text after the last
        // slash, must match a file the server received as an upload.
        assertTrue(photo, server.shop().community().uploaded(photo.substring(photo.lastIndexOf('/') + 1)) != null);

        Ui.click(look, R.id.thxq_btn_return_express);
        RecyclerView companies = look.findViewById(R.id.rv_dialog);
        // The express company dialog lists three companies; the first is chosen.
        Ui.waitFor(() -> companies.getChildCount() == 3);
        companies.getChildAt(0).performClick();
        ((EditText) look.findViewById(R.id.thxq_et_return_express_number)).setText("SF7788990011");
        Ui.click(look, R.id.thxq_btn_post_express_msg);
        Ui.waitFor(look::isFinishing);
        // The pineapple line's 36.80 is refunded, not the whole order.
        assertEquals("商家已收到退货，36.80元已退到余额", ShadowToast.getTextOfLatestToast());
        // 100.00 - 56.40 + 36.80
        assertEquals("80.40", server.shop().accounts.account(uid()).balance);
    }

    @Test
    public void aReturnWithoutAPhotoToUploadIsSentAndASlotShowsItsGalleryPicture() throws Exception {
        String orderNo = paidOrder();
        // Opens the return form from the pineapple line in My Orders.
        Intent form = returnForm();
        AllOrderApplyReturnActivity apply = screens.open(AllOrderApplyReturnActivity.class, form);
        Ui.waitFor(() -> text(apply, R.id.activity_all_order_sqth_ddbh).equals(orderNo));
        ImageView slot = apply.findViewById(R.id.activity_all_order_sqth_img_1);
        Ui.click(slot);
        // Tapping the image slot opens a chooser dialog; its alert_dialog_avatar_02 option starts
        // an ACTION_PICK request.
        Dialog choose = Ui.shownDialog(dialog -> dialog.findViewById(R.id.alert_dialog_avatar_02) != null);
        Ui.click(choose.findViewById(R.id.alert_dialog_avatar_02));
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        shadowOf(Looper.getMainLooper()).idle();
        // The picked picture is shown in the slot.
        assertTrue(slot.getDrawable() != null);

        ((EditText) apply.findViewById(R.id.activity_all_order_sqth_sjhm)).setText("13612345678");
        Ui.click(apply, R.id.activity_all_order_sqth_btn_tj);
        assertEquals(LookReturnActivity.class.getName(), next(apply).getComponent().getClassName());
        // A picture chosen through the slot is not uploaded, so the return has no images.
        assertTrue(server.shop().afterSales().returns(uid(), orderNo).get(0).images.isEmpty());
    }

    @Test
    public void aReturnFormThatFailedSendsNothingUntilTheNextTapGoesThrough() throws Exception {
        String orderNo = paidOrder();
        // A form whose order did not load has nothing to send.
        AllOrderApplyReturnActivity lost = screens.open(AllOrderApplyReturnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllOrderApplyReturnActivity.class).putExtra("ORDER_NO", "0").putExtra("QUAVIREN_ID", "0"));
        ((EditText) lost.findViewById(R.id.activity_all_order_sqth_sjhm)).setText("13612345678");
        Ui.click(lost, R.id.activity_all_order_sqth_btn_tj);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());

        AllOrderApplyReturnActivity apply = returnFormWithAPhoto(returnForm());
        // The upload URL is a static field. Pointing it at port 1 on localhost makes the upload
        // fail; the finally block restores it so later tests are unaffected.
        String upload = ServiceUrlManager.SHOP_PERSONAL_CENTER_SCTP;
        ServiceUrlManager.SHOP_PERSONAL_CENTER_SCTP = "http://127.0.0.1:1/app.php";
        try {
            Ui.click(apply, R.id.activity_all_order_sqth_btn_tj);
            Ui.waitFor(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ServiceUrlManager.SHOP_PERSONAL_CENTER_SCTP = upload;
        }
        // After the failed upload no progress dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        CartOrder order = server.shop().orders.get(orderNo);
        // Setting status 1 makes the server refuse the return with 该订单不能退货.
        order.status = 1;
        Ui.click(apply, R.id.activity_all_order_sqth_btn_tj);
        Ui.waitFor(() -> "该订单不能退货".equals(ShadowToast.getTextOfLatestToast()));
        // Back at status 3 the same form goes through, and the photo picked earlier is uploaded
        // once.
        order.status = 3;
        Ui.click(apply, R.id.activity_all_order_sqth_btn_tj);
        assertEquals(LookReturnActivity.class.getName(), next(apply).getComponent().getClassName());
        assertEquals(1, server.shop().afterSales().returns(uid(), orderNo).get(0).images.size());
    }

    @Test
    public void aReturnIsListedInAfterSalesAndCancelledFromItsScreen() throws Exception {
        String orderNo = paidOrder();
        OrderDetailsActivity details = details(orderNo);
        RecyclerView lines = details.findViewById(R.id.lv_order_details_product);
        Ui.waitFor(() -> lines.getChildCount() == 2);
        // The second product line is the cabbage; its button offers 申请退货.
        View cabbage = lines.getChildAt(1).findViewById(R.id.tv_tuihuo);
        assertEquals("申请退货", ((TextView) cabbage).getText().toString());
        cabbage.performClick();
        LookReturnActivity made = applyForReturn(next(details));
        Ui.waitFor(() -> text(made, R.id.activity_personal_center_thwq_xx_tv_zt).startsWith("退货状态"));

        PersonalCenterShglActivity afterSales = screens.open(PersonalCenterShglActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterShglActivity.class));
        ListView returns = afterSales.findViewById(R.id.list_th);
        Ui.waitFor(() -> Ui.texts(returns).contains("退货状态:商家已同意，待寄回") && Ui.texts(returns).contains("有机小白菜"));
        // getHeaderViewsCount skips the list's headers and reaches the first return row.
        returns.getChildAt(returns.getHeaderViewsCount()).findViewById(R.id.adapter_personal_wdth_tv_thxq).performClick();
        Intent toLook = next(afterSales);
        assertEquals(LookReturnActivity.class.getName(), toLook.getComponent().getClassName());

        LookReturnActivity look = screens.open(LookReturnActivity.class, toLook);
        // The cancel button shows only after the return has loaded, so both the button and the
        // status are waited on.
        Ui.waitFor(() -> look.findViewById(R.id.thxq_btn_cancel_return).getVisibility() == View.VISIBLE
                && text(look, R.id.activity_personal_center_thwq_xx_tv_zt).startsWith("退货状态"));
        Ui.click(look, R.id.thxq_btn_cancel_return);
        Ui.waitFor(look::isFinishing);
        assertEquals("退货已取消", ShadowToast.getTextOfLatestToast());

        PersonalCenterShglActivity again = screens.open(PersonalCenterShglActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterShglActivity.class));
        // A newly opened after-sales screen shows the return as cancelled.
        Ui.waitFor(() -> Ui.texts(again.findViewById(R.id.list_th)).contains("退货状态:已取消"));
    }

    @Test
    public void aReturnOpenedFromTheOtherReturnsIsTheOneItsScreenCancels() throws Exception {
        String orderNo = paidOrder();
        LookReturnActivity look = null;
        // Applies for returns on both lines in turn, pineapple first, with a fresh details screen
        // each time; look ends as the cabbage's return.
        for (int line = 0; line < 2; line++) {
            OrderDetailsActivity details = details(orderNo);
            RecyclerView lines = details.findViewById(R.id.lv_order_details_product);
            int at = line;
            Ui.waitFor(() -> lines.getChildCount() == 2
                    && "申请退货".equals(((TextView) lines.getChildAt(at).findViewById(R.id.tv_tuihuo)).getText().toString()));
            Ui.click(lines.getChildAt(at).findViewById(R.id.tv_tuihuo));
            look = applyForReturn(next(details));
        }
        LookReturnActivity cabbage = look;
        Ui.waitFor(() -> "有机小白菜".equals(text(cabbage, R.id.activity_personal_center_thwq_xx_tv_spmc)));
        ListView others = cabbage.findViewById(R.id.activity_personal_center_thwq_xx_lv_qtth_xx);
        // The other-returns list holds the one other return on the order, the pineapple's.
        Ui.waitFor(() -> others.getChildCount() == 1);
        Ui.click(others.getChildAt(0).findViewById(R.id.activity_personal_center_thwq_xx_tv_qtth_xx));
        // Choosing it switches the same screen to the pineapple return, which the cancel then
        // applies to.
        Ui.waitFor(() -> "海南金钻凤梨".equals(text(cabbage, R.id.activity_personal_center_thwq_xx_tv_spmc)));
        Ui.click(cabbage, R.id.thxq_btn_cancel_return);
        Ui.waitFor(cabbage::isFinishing);
        // newest first: the cabbage's return stands, the pineapple's shown one is cancelled
        List<AfterSales.Return> returns = server.shop().afterSales().returns(uid(), orderNo);
        assertEquals(AfterSales.AGREED, returns.get(0).status);
        assertEquals(AfterSales.CANCELLED, returns.get(1).status);
    }

    @Test
    public void theConfirmPageTakesTheMembersCouponAndPointsAndTheOrderCostsWhatItShowed() throws Exception {
        // 阿梅 holds 120 points and has an address in Shenzhen (10.00 postage).
        App.loggedInAs("13900139000");
        CouponActivity coupon = screens.open(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class).putExtra("COUPON_ID", "2"));
        Ui.waitFor(() -> coupon.findViewById(R.id.btn_coupon_recieve).getVisibility() == View.VISIBLE);
        // Receiving coupon 2 lets the confirm page offer it.
        Ui.click(coupon, R.id.btn_coupon_recieve);
        Ui.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        String orderNo = cartOrder();

        OrderForGoodsActivity page = confirmPage(orderNo, "+ ¥10.00");
        ListView coupons = page.findViewById(R.id.order_or_goods_coupon_list_adapter_listView);
        // The first choice is 不使用 (no coupon); the received coupon is second.
        assertEquals(Arrays.asList("不使用", "满39减5（全店通用，每人限领一张）"), Ui.texts(coupons));
        coupons.performItemClick(coupons.getChildAt(1), 1, 1);
        Ui.waitFor(() -> Ui.texts(page.findViewById(R.id.lv_total_calculate)).containsAll(Arrays.asList("优惠券", "- ¥5.00")));
        // 120 points are worth 1.20.
        assertEquals("您可以使用 120.00 积分，抵 1.20 元", text(page, R.id.activity_order_or_goods_dpjf_text));
        Ui.click(page, R.id.activity_order_or_goods_dpjf_lin);
        // 50.40 - 5.00 - 1.20 + 10.00
        Ui.waitFor(() -> "需付款：￥54.20".equals(text(page, R.id.activity_order_or_goods_total_result)));
        Ui.click(page, R.id.activity_order_or_goods_pay_weixin);
        Ui.waitFor(() -> "您还没有安装微信，请先安装软件".equals(ShadowToast.getTextOfLatestToast()));
        // No 实付： text is shown while the order is unpaid.
        assertFalse(Ui.texts(page.getWindow().getDecorView()).contains("实付："));
        Ui.click(page, R.id.webview_title_leftLin);
        assertTrue(page.isFinishing());

        OrderDetailsActivity details = details(orderNo);
        // The details keep the discounted 54.20, so the order costs what the page showed.
        Ui.waitFor(() -> "总价：￥54.20".equals(text(details, R.id.tv_total_money)));
    }

    @Test
    public void localDeliveryChargesTheStoresFeeOnceInsideItsAreaAndFollowsTheAddressMovedOnTheMap() throws Exception {
        String orderNo = orderFromTheCart();
        OrderForGoodsActivity page = confirmPage(orderNo);
        // The local delivery option is shown for this address.
        assertEquals(View.VISIBLE, page.findViewById(R.id.activity_order_or_goods_tc).getVisibility());
        Ui.click(page, R.id.activity_order_or_goods_tc);
        // Wenzhou Road lies inside the delivery area of 鲜果小铺·总店: 5.00 below 88.00.
        Ui.waitFor(() -> "需付款：￥55.40".equals(text(page, R.id.activity_order_or_goods_total_result)));
        assertTrue(Ui.texts(page.findViewById(R.id.lv_total_calculate)).contains("+ ¥5.00"));

        // Moved to the airport, outside the area: nothing to pay with.
        geocoder.finds("杭州市萧山机场", place("萧山国际机场", "浙江省杭州市萧山区空港大道", 30.2295, 120.4344));
        moveOnTheMap(page, "萧山机场");
        // Outside the area the pay button's text changes to 超出配送范围.
        Ui.waitFor(() -> "超出配送范围".equals(text(page, R.id.activity_order_or_goods_pay_weixin)));

        // Back inside at 武林广场: one fee, and pay again.
        geocoder.finds("杭州市武林广场", place("武林广场", "浙江省杭州市拱墅区武林广场 1 号", 30.2741, 120.1636));
        moveOnTheMap(page, "武林广场");
        Ui.waitFor(() -> "微信安全支付".equals(text(page, R.id.activity_order_or_goods_pay_weixin)));
        Ui.settle();
        // After moving back inside, a single 运费 row and 55.40 rather than 60.40 show that the fee
        // is charged once.
        assertEquals(1, Collections.frequency(Ui.texts(page.findViewById(R.id.lv_total_calculate)), "运费"));
        assertEquals("需付款：￥55.40", text(page, R.id.activity_order_or_goods_total_result));
        assertTrue(page.findViewById(R.id.activity_order_or_goods_pay_weixin).isEnabled());
    }

    /** 修改 on the confirm page: the address's place found on the map, saved, and back on the page. */
    private void moveOnTheMap(OrderForGoodsActivity page, String search) {
        Ui.click(page, R.id.activity_order_or_goods_change_address);
        // 修改 opens the address editor, and its location row opens the map.
        Intent edit = next(page);
        AddressEditActivity form = screens.open(AddressEditActivity.class, edit);
        Ui.click(form, R.id.ll_address_location);
        Intent toMap = next(form);
        MapViewActivity map = screens.open(MapViewActivity.class, toMap);
        ((TextView) map.findViewById(R.id.et_map_search)).setText(search);
        Ui.click(map, R.id.btn_map_search);
        RecyclerView places = map.findViewById(R.id.rv_mapAddr);
        Ui.waitFor(() -> places.getChildCount() == 1);
        // Picks the one place found.
        places.getChildAt(0).performClick();
        Ui.click(map, R.id.btn_map_back);
        // The map's result goes back to the address form, then the saved form's result goes back
        // to the confirm page, in that order.
        screens.returnTo(form, toMap, map);
        Ui.click(form, R.id.btn_address_save);
        Ui.waitFor(form::isFinishing);
        screens.returnTo(page, edit, form);
    }

    /** 立即预约 on 云南小土豆's page, a weight picked and 预约 in the spec dialog: the reservation page it opens. */
    private Intent reservationFromTheProductPage() {
        ProductDetailsActivity product = screens.open(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
                        .putExtra("PRODUCT_ID", "8").putExtra("PRODUCT_NAME", "云南小土豆"));
        // 立即预约 stands in place of the buy bar
        Ui.waitFor(() -> product.findViewById(R.id.tv_yuyue).isShown());
        assertFalse(product.findViewById(R.id.activity_product_details_buyMyself_text).isShown());
        // The product shows 立即预约 instead of the buy bar, with a price of ¥0.00.
        assertEquals("¥0.00", text(product, R.id.tv_yuyuejia));
        Ui.click(product, R.id.tv_yuyue);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogShopping);
        Dialog spec = ShadowDialog.getLatestDialog();
        assertEquals("预约", ((TextView) spec.findViewById(R.id.alert_dialog_shopping_addCard)).getText().toString());
        // Idling 100 ms lets the spec dialog fill its weight grid before an item is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        AdapterView<?> weights = spec.findViewById(R.id.alert_dialog_shopping_type_01_grid);
        // Picks the first weight, then 预约 creates the reservation order.
        weights.performItemClick(weights.getChildAt(0), 0, 0);
        spec.findViewById(R.id.alert_dialog_shopping_addCard).performClick();
        Intent booking = next(product);
        assertEquals(OrderForGoodsYuyueActivity.class.getName(), booking.getComponent().getClassName());
        return booking;
    }

    /** 到店自提 on the reservation page, the second store picked, then 在线预约. */
    private void bookAtAStore(OrderForGoodsYuyueActivity page) {
        Ui.click(page, R.id.activity_order_or_goods_zt);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogOrderSelffetchType);
        ListView stores = ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_oeder_selffetch_type_listView);
        // Three stores are listed; the second is chosen before 在线预约.
        Ui.waitFor(() -> stores.getChildCount() == 3);
        stores.getChildAt(1).findViewById(R.id.alert_dialog_order_selffetch_type_adapter_choose).performClick();
        Ui.click(page, R.id.tv_yuyueOnline);
        assertEquals(WebViewActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void aReservationStartsFromTheProductPageAndIsBookedAtAStore() throws Exception {
        newMemberInHangzhou();
        Intent booking = reservationFromTheProductPage();
        CartOrder order = server.shop().orders.get(booking.getStringExtra("ORDER_NO"));
        // The reservation order has type 10.
        assertEquals(10, order.type);

        OrderForGoodsYuyueActivity page = screens.open(OrderForGoodsYuyueActivity.class, booking);
        // Paid at the store: nothing is due here, and the page offers 在线预约, which asks for a store first.
        Ui.waitFor(() -> page.findViewById(R.id.tv_yuyueOnline).isShown()
                && text(page, R.id.activity_order_or_goods_totalPrice).equals("￥15.80"));
        // Nothing is due on this page: the deposit is 0.00.
        assertEquals("预约定金：¥0.00", text(page, R.id.activity_order_or_goods_total_result));
        assertFalse(Ui.texts(page.getWindow().getDecorView()).contains("实付："));
        Ui.click(page, R.id.tv_yuyueOnline);
        // 在线预约 with no store chosen shows this toast and leaves the order at status 1.
        assertEquals("请选择一个线下门店", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.status);
        bookAtAStore(page);
        // Booking at a store moves the order to status 2.
        assertEquals(2, order.status);

        // Booked, not paid: the details show no pay time, and each label once, on its value.
        OrderDetailsActivity details = details(order.order_no);
        Ui.waitFor(() -> "预约码".equals(text(details, R.id.btn_order_details_status1)));
        // No pay time is shown for a booked order that is not paid.
        assertFalse(details.findViewById(R.id.tv_order_pay_time).isShown());
        List<String> shown = Ui.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("运费：￥0.00") && Collections.disjoint(shown, Arrays.asList("运费", "合计", "订单编号", "下单时间", "支付时间")));
        Ui.click(details, R.id.btn_order_details_status1);
        Ui.waitFor(() -> details.findViewById(R.id.cl_hxcode).isShown());
        // The code shown is the order number from its ninth character on.
        assertEquals(order.order_no.substring(8), text(details, R.id.tv_code));
    }

    @Test
    public void aNewMemberAddsAnAddressFromTheReservationPageAndBooksAtAStore() throws Exception {
        App.newMember();
        // Starting the app lands on the main screen before the product page is opened.
        assertEquals(MainActivity.class.getName(), App.nextScreen(App.startTheApp()));
        Intent booking = reservationFromTheProductPage();
        OrderForGoodsYuyueActivity page = screens.open(OrderForGoodsYuyueActivity.class, booking);
        // No address yet: the page sends her to add one.
        Intent add = next(page);
        AddressEditActivity form = screens.open(AddressEditActivity.class, add);
        App.fillAddressForm(form, "文三路 100 号");
        Ui.click(form, R.id.btn_address_save);
        Ui.waitFor(form::isFinishing);
        // The saved address goes back to the page, which then books as usual.
        screens.returnTo(page, add, form);

        bookAtAStore(page);
        assertEquals(2, server.shop().orders.get(booking.getStringExtra("ORDER_NO")).status);
    }

    @Test
    public void theRightsTabListsTheMembersClaimWhichIsCancelledThere() throws Exception {
        App.loggedInAs("13800138000");
        PersonalCenterShglActivity afterSales = screens.open(PersonalCenterShglActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterShglActivity.class));
        // Switches to the rights tab, whose list shows this member's claim in progress.
        Ui.click(afterSales, R.id.tv_wqGl);
        ListView claims = afterSales.findViewById(R.id.list_wq);
        Ui.waitFor(() -> Ui.texts(claims).contains("维权状态:维权中") && Ui.texts(claims).contains("赣南脐橙"));
        // Cancels the first claim row below the headers; the list then shows it cancelled.
        claims.getChildAt(claims.getHeaderViewsCount()).findViewById(R.id.adapter_personal_wdwq_tv_qxwq).performClick();
        Ui.waitFor(() -> Ui.texts(claims).contains("维权状态:已取消"));
    }
}
