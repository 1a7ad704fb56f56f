/*
 * Robolectric UI tests for the marketing flows (coupons, seckill, bargain, presale and group buy),
 * run against a stub shop server. Each test gets the server from a new session, logs in a member,
 * drives the screens by clicks, and uses Ui.waitFor polling to wait for loaded text. It then reads
 * the server's orders, accounts, coupons and teams to check prices and statuses. orderOpenedBy
 * turns the next started screen into the server's order. payPage and payByBalance open that
 * order's confirm page and pay it from the balance once the shown total matches.
 */
package com.quaviren.dldp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.support.App;
import com.quaviren.dldp.support.Screens;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import stubserver.AccountBook;
import stubserver.CartOrder;
import stubserver.Marketing;
import stubserver.ShopServer;

/** Coupons, seckill, bargain, presale, group buy. */
@RunWith(ShopTestRunner.class)
public class MarketingTest {
    /**
     * Set anew in setUp for every test; all server-side assertions and the direct balance and
     * points edits go through it.
     */
    private ShopServer server;
    /**
     * Used to open a screen from an intent, to follow the screen another one starts, and to reach
     * the home page.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test's logins, uid lookups and account edits act on the
        // session returned here.
        server = App.freshSession();
    }

    /** A phone no test has used yet: a new member. */
    private String logInAsNewUser() throws Exception {
        // The phone is 135 followed by eight digits, nanoTime modulo 100,000,000, zero-padded by
        // %08d. A nanoTime ending in 12345 gives 13500012345. Uniqueness holds only while nanoTime
        // differs in its last eight digits between calls.
        App.loggedInAs(String.format("135%08d", System.nanoTime() % 100_000_000L));
        // The login is expected to set Constant.ticket; the server maps that ticket back to the
        // member, whose uid the tests compare with order owners.
        return server.shop().userByTicket(Constant.ticket).uid;
    }

    private static String text(Activity screen, int id) {
        // Throws if the id is missing from the layout or is not a TextView, so a wrong id fails
        // the test at once rather than waiting.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value);
        // setup() drives the activity through create, start and resume, so its initial requests
        // are already issued when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A new member with an address in Hangzhou, the pay password 135790 and a balance the shop
     * credited (nothing in the app tops one up): the uid.
     */
    private String payingMember(String balance) throws Exception {
        // The helpers run in order: new member with an address, pay password, then uid lookup
        // under the ticket the login set.
        App.newMemberInHangzhou();
        App.setPayPassword("135790");
        String uid = server.shop().userByTicket(Constant.ticket).uid;
        // The balance is written straight onto the server account as a two-decimal string, because
        // the later assertions compare strings such as "4.10".
        server.shop().accounts.account(uid).balance = balance;
        return uid;
    }

    /** Pays the order from the balance on its confirm page, once the page asks for the amount. */
    private void payByBalance(OrderForGoodsActivity page, String amount) {
        // The page is paid only after its total label reads exactly 需付款：￥ plus amount. Paying
        // before the total loads could pay a different sum, so amount must use the page's
        // two-decimal format, e.g. "15.90".
        Ui.waitFor(() -> ("需付款：￥" + amount).equals(text(page, R.id.activity_order_or_goods_total_result)));
        App.payByBalance(page, "135790");
        // A finished payment is recognised by the confirm page starting WebViewActivity.
        Ui.waitFor(() -> WebViewActivity.class.getName().equals(App.nextScreen(page)));
    }

    private OrderForGoodsActivity payPage(CartOrder order) {
        // STATUS "0" is passed along with the order number, as the order-creating screens' intents
        // are expected to carry it.
        return screens.open(OrderForGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderForGoodsActivity.class)
                .putExtra("ORDER_NO", order.order_no).putExtra("STATUS", "0"));
    }

    /** The order the screen opened the order confirm screen with. */
    private CartOrder orderOpenedBy(Activity screen) {
        // A one-element array, because the lambda below can only capture an effectively final
        // local and must hand the intent out.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the poll
        // keeps the one that ended the wait.
        Ui.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(OrderForGoodsActivity.class.getName(), next[0].getComponent().getClassName());
        // The order number from the intent is looked up on the server; an unknown number gives
        // null and fails at the caller's first field access.
        return server.shop().orders.get(next[0].getStringExtra("ORDER_NO"));
    }

    @Test
    public void aCouponReceivedOnTheCouponScreenIsListedAmongMyCouponsAndOnlyOnce() throws Exception {
        String uid = logInAsNewUser();
        // Coupon 2 is the 满39减5 coupon the list is checked for below.
        CouponActivity coupon = open(CouponActivity.class, "COUPON_ID", "2");
        // The receive button becoming visible marks the coupon detail as loaded.
        Ui.waitFor(() -> coupon.findViewById(R.id.btn_coupon_recieve).getVisibility() == View.VISIBLE);
        assertTrue(Ui.texts(coupon.findViewById(R.id.lv_coupon_recieve)).toString(),
                Ui.texts(coupon.findViewById(R.id.lv_coupon_recieve)).contains("满39减5"));

        Ui.click(coupon, R.id.btn_coupon_recieve);
        Ui.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second receive of the same coupon must be refused by the server with its duplicate
        // message.
        Ui.click(coupon, R.id.btn_coupon_recieve);
        Ui.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("您已领取过该优惠券"));
        List<Marketing.UserCoupon> mine = server.shop().marketing().coupons(uid);
        // Two clicks but one stored coupon: the refusal left no second record.
        assertEquals(1, mine.size());
        assertEquals("2", mine.get(0).coupon_id);

        CouponUserActivity list = Robolectric.buildActivity(CouponUserActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_coupon_user);
        // The member's coupon list loads asynchronously, so the wait is for exactly the one row.
        Ui.waitFor(() -> rows.getChildCount() == 1);
        List<String> seen = Ui.texts(rows);
        assertTrue(seen.toString(), seen.contains("满39减5") && seen.contains("¥5.00") && seen.contains("满39.00元可用"));
    }

    @Test
    public void theHomeSeckillOpensTheSeckillAtItsPriceAndBuyingMakesAnOrderAtIt() throws Exception {
        // A balance of 20.00 covers the 15.90 paid below and leaves 4.10.
        String uid = payingMember("20.00");
        View home = screens.home();
        Ui.waitForTexts(home, "限时秒杀", "金钻凤梨限时秒杀", "蓝莓下期秒杀");
        Ui.tap(home, "金钻凤梨限时秒杀");
        SeckillActivity seckill = screens.next(home, SeckillActivity.class);
        assertEquals("1", seckill.getIntent().getStringExtra(SeckillActivity.skillId_TAG));
        Ui.waitFor(() -> "￥9.90".equals(text(seckill, R.id.tv_price_new)));
        assertEquals("海南金钻凤梨", text(seckill, R.id.tv_pro_name));
        assertEquals("￥19.90", text(seckill, R.id.tv_price_old));
        assertEquals("秒杀中......", text(seckill, R.id.tv_is_start));

        // The first buy click opens the purchase alert showing the price; the second click
        // confirms it and creates the order.
        Ui.click(seckill, R.id.btn_buy);
        assertEquals("￥9.90", text(seckill, R.id.tv_alert_price2));
        Ui.click(seckill, R.id.btn_buy);
        CartOrder order = orderOpenedBy(seckill);
        assertEquals(uid, order.uid);
        assertEquals("1101", order.lines.get(0).sku_id);
        // The order line is charged the seckill price 9.90, not the old price 19.90.
        assertEquals("9.90", order.subTotal());
        assertEquals(Marketing.TYPE_SECKILL, order.type);

        // A coupon and points chosen on its page count for no activity order: it is charged what the
        // page shows, the seckill price and the postage to Zhejiang, and keeps both.
        CouponActivity coupon = open(CouponActivity.class, "COUPON_ID", "1");
        Ui.waitFor(() -> coupon.findViewById(R.id.btn_coupon_recieve).getVisibility() == View.VISIBLE);
        Ui.click(coupon, R.id.btn_coupon_recieve);
        Ui.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        AccountBook.PointEntry reward = new AccountBook.PointEntry();
        reward.points = 120;
        // 120 points are put straight on the account, so the points option on the confirm page has
        // something to spend.
        server.shop().accounts.account(uid).points.add(reward);
        OrderForGoodsActivity page = payPage(order);
        ListView coupons = page.findViewById(R.id.order_or_goods_coupon_list_adapter_listView);
        // The coupon list shows two rows; the click below picks the row at position 1.
        Ui.waitFor(() -> coupons != null && coupons.getChildCount() == 2);
        coupons.performItemClick(coupons.getChildAt(1), 1, 1);
        Ui.click(page, R.id.activity_order_or_goods_dpjf_lin);
        // 9.90 for the seckill item plus 6.00 postage gives 15.90, with neither the coupon nor the
        // points taken off.
        payByBalance(page, "15.90");
        // 20.00 less 15.90 leaves 4.10.
        assertEquals("4.10", server.shop().accounts.account(uid).balance);
        assertEquals(120, server.shop().accounts.points(uid));
        assertFalse(server.shop().marketing().coupons(uid).get(0).used);
    }

    @Test
    public void theFirstBargainCutLowersTheShownPriceAndBuyingTakesThatPrice() throws Exception {
        String uid = logInAsNewUser();
        BarginActivity bargain = open(BarginActivity.class, BarginActivity.barginId_TAG, "1");
        // the layout's button already reads 砍下第一刀: wait for the detail's price
        Ui.waitFor(() -> "当前价:￥128.0".equals(text(bargain, R.id.tv_now_pirce)));
        assertEquals("砍下第一刀", text(bargain, R.id.btn_color));
        assertEquals("最底价:￥68.0", text(bargain, R.id.tv_pirce_baseline));

        Ui.click(bargain, R.id.btn_color);
        Ui.waitFor(() -> "立即购买".equals(text(bargain, R.id.btn_color)));
        // substring(1) drops the leading currency sign from the cut label before parsing.
        BigDecimal cut = new BigDecimal(text(bargain, R.id.tv_self_kan_num).substring(1));
        // The first cut must fall between 5 and 20 inclusive.
        assertTrue(cut.toString(), cut.compareTo(new BigDecimal("5")) >= 0 && cut.compareTo(new BigDecimal("20")) <= 0);
        // The expected price is 128 less the cut; a cut of 12.5 gives 115.5.
        BigDecimal now = new BigDecimal("128").subtract(cut);
        // The screen shows a one-decimal form such as 115.5, so the values are compared as doubles
        // with a tolerance instead of as strings.
        assertEquals(now.doubleValue(), Double.parseDouble(text(bargain, R.id.tv_now_pirce).replace("当前价:￥", "")), 0.001);

        Ui.click(bargain, R.id.btn_color);
        CartOrder order = orderOpenedBy(bargain);
        assertEquals(uid, order.uid);
        // setScale(2) gives the server's two-decimal form, 115.5 becoming 115.50. It throws if the
        // cut had more than two decimals.
        assertEquals(now.setScale(2).toPlainString(), order.subTotal());
        assertEquals(Marketing.TYPE_BARGAIN, order.type);
    }

    @Test
    public void theHomePresaleOpensThePresaleAndAReservationIsPaidInTwoStagesThenShipped() throws Exception {
        String uid = payingMember("200.00");
        View home = screens.home();
        Ui.waitForTexts(home, "预售专区", "中秋坚果礼盒预售");
        Ui.tap(home, "中秋坚果礼盒预售");
        PresaleActivity presale = screens.next(home, PresaleActivity.class);
        assertEquals("1", presale.getIntent().getStringExtra(PresaleActivity.presaleId_TAG));
        Ui.waitFor(() -> "预售定金：￥20.0".equals(text(presale, R.id.tv_presale_front_money)));
        String stock = text(presale, R.id.tv_presale_stock);
        // The stock before reserving; the reopened page must show one less.
        int before = Integer.parseInt(stock.replace("库存：", ""));

        // The first click opens the alert with the total price of 79.0; the second click confirms
        // the reservation.
        Ui.click(presale, R.id.tv_go_presale);
        assertEquals("总价：￥79.0", text(presale, R.id.tv_alert_zongjia));
        Ui.click(presale, R.id.tv_go_presale);
        CartOrder order = orderOpenedBy(presale);
        assertEquals(uid, order.uid);
        // The first stage costs the deposit (20.00), not the presale price.
        assertEquals("20.00", order.subTotal());
        assertEquals(Marketing.TYPE_PRESALE, order.type);

        // The deposit and the postage to Zhejiang (6.00): the order waits for the rest.
        payByBalance(payPage(order), "26.00");
        // Status 1: deposit paid, balance still due.
        assertEquals(1, order.status);
        // 200.00 less 26.00 leaves 174.00.
        assertEquals("174.00", server.shop().accounts.account(uid).balance);

        PresaleActivity again = screens.open(PresaleActivity.class, new Intent(RuntimeEnvironment.getApplication(), PresaleActivity.class)
                .putExtra(PresaleActivity.presaleId_TAG, "1"));
        // The reserved unit is taken from stock when the page is reopened.
        Ui.waitFor(() -> ("库存：" + (before - 1)).equals(text(again, R.id.tv_presale_stock)));
        // The page offers 支付尾款 for the member's deposit order.
        Ui.waitFor(() -> again.findViewById(R.id.btn_final_payment).isShown());
        Ui.click(again, R.id.btn_final_payment);
        OrderForGoodsActivity rest = screens.next(again, OrderForGoodsActivity.class);
        // 79.00 less the deposit, less the privileged cash of 5.00
        payByBalance(rest, "54.00");
        assertTrue(Ui.texts(rest.findViewById(R.id.lv_total_calculate)).contains("尾款优惠"));
        // 174.00 less the 54.00 balance payment leaves 120.00.
        assertEquals("120.00", server.shop().accounts.account(uid).balance);
        // Once the balance is paid the same order moves to status 3.
        assertEquals(3, order.status);
    }

    @Test
    public void aGroupBuyTeamStartedByOneMemberFillsUpWhenASecondJoinsAndItsPaidOrdersShipThen() throws Exception {
        // A balance of 100.00 covers the 31.90 paid as leader.
        String leader = payingMember("100.00");
        TuanDetailActivity detail = open(TuanDetailActivity.class, TuanDetailActivity.tuanId_TAG, "1");
        RecyclerView tiers = detail.findViewById(R.id.rv_tuan_type);
        Ui.waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so posted work and RecyclerView layout
            // can run until the first tier's view holder exists.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return tiers.findViewHolderForAdapterPosition(0) != null;
        });
        // 2 人团: ￥4 off each SKU.
        assertTrue(Ui.texts(tiers).toString(), Ui.texts(tiers).contains("￥25.90"));
        tiers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.waitFor(() -> detail.findViewById(R.id.btn_alert_gobuy).isShown());
        assertEquals("￥25.90", text(detail, R.id.tv_alert_price));
        Ui.click(detail, R.id.btn_alert_gobuy);
        CartOrder first = orderOpenedBy(detail);
        assertEquals(leader, first.uid);
        assertEquals("25.90", first.subTotal());
        // The newest team on the server is taken to be the one this order just started.
        Marketing.Team team = server.shop().marketing().teams.get(server.shop().marketing().teams.size() - 1);
        assertEquals(1, team.members.size());
        // Paid while the team is not full: it waits (人满成团后发货).
        payByBalance(payPage(first), "31.90");
        // Status 2 holds the paid order until the team fills.
        assertEquals(2, first.status);

        // The logged-in member switches to a new user; from here on the second order belongs to
        // the joiner.
        String joiner = logInAsNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuanJoinActivity.class)
                .putExtra(TuanJoinActivity.tuanId_TAG, "1").putExtra(TuanJoinActivity.teamId_TAG, team.team_id)
                .putExtra(TuanJoinActivity.itemId_TAG, team.item_id);
        TuanJoinActivity join = Robolectric.buildActivity(TuanJoinActivity.class, intent).setup().get();
        Ui.waitFor(() -> "拼团中，还差1人".equals(text(join, R.id.tv_tuan_lack_people)));
        // Inviting a friend shares the join page of this group, its item and its team.
        Ui.click(join, R.id.btn_laren);
        // Read without waiting, because the share intent is expected to start synchronously from
        // the click.
        Intent share = shadowOf(join).getNextStartedActivity();
        assertEquals(SharePosterActivity.class.getName(), share.getComponent().getClassName());
        // The share id is the group id, item id, team id and 1, joined by commas.
        assertEquals("1," + team.item_id + "," + team.team_id + ",1", share.getStringExtra(SharePosterActivity.id_TAG));
        // Join opens the purchase alert, and its buy button creates the joiner's order.
        Ui.click(join, R.id.btn_cantuan);
        Ui.click(join, R.id.btn_alert_gobuy);
        CartOrder second = orderOpenedBy(join);
        assertEquals(joiner, second.uid);
        assertEquals("25.90", second.subTotal());
        assertEquals(2, team.members.size());
        assertTrue(team.full());
        // The team filling moves the leader's paid order from 2 to 3; the joiner's order is unpaid
        // at status 1.
        assertEquals(3, first.status);
        assertEquals(1, second.status);
    }

    @Test
    public void aGroupBuyWithItsQuantityClearedOrdersOneItem() throws Exception {
        String uid = logInAsNewUser();
        TuanDetailActivity detail = screens.open(TuanDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TuanDetailActivity.class)
                .putExtra(TuanDetailActivity.tuanId_TAG, "1"));
        RecyclerView tiers = detail.findViewById(R.id.rv_tuan_type);
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return tiers.findViewHolderForAdapterPosition(0) != null;
        });
        // Tapping the first tier opens the purchase alert with its quantity field.
        Ui.click(tiers.findViewHolderForAdapterPosition(0).itemView);
        Ui.waitFor(() -> detail.findViewById(R.id.btn_alert_gobuy).isShown());
        ((EditText) detail.findViewById(R.id.et_alert_number)).setText("");
        Ui.click(detail, R.id.btn_alert_gobuy);
        CartOrder order = orderOpenedBy(detail);
        assertEquals(uid, order.uid);
        // An emptied quantity field still produces an order for a single item at the tier price.
        assertEquals(1, order.count());
        assertEquals("25.90", order.subTotal());
    }
}
