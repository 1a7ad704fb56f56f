/*
 * Drives the account screens of a logged-in user under Robolectric and checks both what each
 * screen shows and what the ShopServer from App.freshSession has recorded. Each test logs in
 * through App, opens a screen by building it with Robolectric or through the Screens rule, and
 * polls with Ui.waitFor while the screen's loads finish. It then acts through clicks, typed text
 * and item clicks. Intents started by one screen are read from its shadow and handed to the next
 * screen, so the tests follow the path a user's taps would take. Some tests first change the
 * server's account book, such as a balance, and later read it back to see what a screen saved.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.support.App;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AccountBook;
import stubserver.ShopServer;

/** Member card, points history, my fans, open VIP and VIP, my account and withdrawal, bank card. */
@RunWith(ShopTestRunner.class)
public class AccountTest {
    /**
     * Replaced before each test; tests use it to set up account data and to check what a screen
     * sent.
     */
    private ShopServer server;

    /**
     * Opens and chains screens for the tests that need more than one; the others build their
     * single screen with Robolectric directly.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        server = App.freshSession();
    }

    /**
     * The cast means an id that is not a TextView fails with ClassCastException, and an id not on
     * the screen fails with NullPointerException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of every row of the list, as the adapter shows them (the screen is too short for all). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rowTexts(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is made for each position with that position's view type, so rows off
            // screen are read too, and an adapter with several row layouts still gets the right
            // one.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(row, i);
            texts.addAll(Ui.texts(row.itemView));
        }
        return texts;
    }

    @Test
    public void theMemberCardShowsTheMembersNameAndPoints() throws Exception {
        App.loggedInAs("13800138000");
        MyMemberCardActivity card = Robolectric.buildActivity(MyMemberCardActivity.class).setup().get();
        // The name arriving is the sign that the card has loaded; the points are then read once,
        // without waiting.
        Ui.waitFor(() -> "小林".equals(text(card, R.id.activity_personal_center_nickname)));
        // The sum of the point history of data/accounts.json.
        assertEquals("350", text(card, R.id.activity_personal_center_xfmx));
    }

    @Test
    public void thePointsLineOfTheMemberCardOpensThePointsHistoryWhichPagesTheEntries() throws Exception {
        App.loggedInAs("13800138000");
        MyMemberCardActivity card = screens.open(MyMemberCardActivity.class, new Intent());
        Ui.waitFor(() -> "350".equals(text(card, R.id.activity_personal_center_xfmx)));
        Ui.click(card, R.id.activity_personal_center_xfmx);
        // getNextStartedActivity removes the intent it returns, so the intent is read once and
        // then passed on to open the history screen.
        Intent intent = shadowOf(card).getNextStartedActivity();
        assertEquals(Constant.StoreId, intent.getStringExtra("STORE_ID"));
        ShopPersonalCenterJfmxActivity screen = screens.open(ShopPersonalCenterJfmxActivity.class, intent);
        ListView rows = screen.findViewById(R.id.activity_shop_center_jfmx_lv);
        Ui.waitFor(() -> "350".equals(text(screen, R.id.activity_shop_center_jfmx_tv_syjf)));
        // Ten a page, newest first (the list's header row counts too).
        Ui.waitFor(() -> rows.getAdapter().getCount() == 10 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // Index getHeaderViewsCount() is the first data row, which is the newest entry.
        List<String> first = Ui.texts(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows));
        assertTrue(first.toString(), first.contains("每日签到") && first.contains("+20"));

        // The next page is asked for directly, not by scrolling; idling the main looper for a
        // second lets delayed posts run before the 12-entry count is awaited.
        screen.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Ui.waitFor(() -> rows.getAdapter().getCount() == 12 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // With 12 entries after the header, header count plus 11 is the last row, which is the
        // oldest entry.
        List<String> last = Ui.texts(rows.getAdapter().getView(rows.getHeaderViewsCount() + 11, null, rows));
        assertTrue(last.toString(), last.contains("注册赠送") && last.contains("+100") && last.contains("2025-11-02"));

        // 没分去赚 opens the store's task centre.
        Ui.click(screen, R.id.activity_shop_center_jfmx_ly_mfqz);
        Intent toTasks = shadowOf(screen).getNextStartedActivity();
        assertEquals("没分去赚", toTasks.getStringExtra("TITLE"));
        // Loads the task centre's URL itself and checks the page text, so the page must be served
        // at that address.
        String tasks = new String(new URL(toTasks.getStringExtra("URL")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(tasks, tasks.contains("鲜果小铺") && tasks.contains("任务中心"));
    }

    @Test
    public void myFansListsTheInvitedMembersAndTheSearchNarrowsThem() throws Exception {
        App.loggedInAs("13800138000");
        MyFansActivity screen = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        // Three rows in the adapter must match the total shown in the count label.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("3", text(screen, R.id.tv_fans_all));
        List<String> seen = rowTexts(rows);
        // Oldest first: 阿梅 (an app user, a member), then 果果妈 and 橙子.
        assertTrue(seen.toString(), seen.indexOf("阿梅") < seen.indexOf("果果妈") && seen.indexOf("果果妈") < seen.indexOf("橙子"));
        // The indexOf ordering above also passes when a name is missing and indexOf returns -1, so
        // this line checks that the first name is present.
        assertTrue(seen.toString(), seen.indexOf("阿梅") >= 0 && seen.contains("会员") && seen.contains("2026-04-02 10:05:00"));

        ((TextView) screen.findViewById(R.id.et_search_fans)).setText("果");
        // Of the three names only one contains 果, so the search leaves a single row.
        Ui.click(screen, R.id.btn_search);
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(rowTexts(rows).contains("果果妈"));

        // The members' tab, with the search cleared.
        ((TextView) screen.findViewById(R.id.et_search_fans)).setText("");
        // The search text is cleared first, so only the members' tab filters the list: one member,
        // and the count label reads 1.
        Ui.click(screen, R.id.tv_btn_2);
        Ui.waitFor(() -> "1".equals(text(screen, R.id.tv_fans_all)));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(rowTexts(rows).contains("阿梅"));
    }

    @Test
    public void theOpenVipPageShowsTheOfferItsGiftPacksAndRulesAndBuyingAPackMakesAMember() throws Exception {
        App.newMemberInHangzhou();
        App.setPayPassword("135790");
        String uid = server.shop().userByTicket(Constant.ticket).uid;
        // The balance is set on the server so that it covers the 89.00 pack, which lets the order
        // be paid from the balance.
        server.shop().accounts.account(uid).balance = "100.00";
        OpenVIPActivity screen = screens.open(OpenVIPActivity.class, new Intent());
        ListView packs = screen.findViewById(R.id.lv_gift_pro);
        // Waits for both the offer title and all three packs, since the first pack's row is read
        // right after.
        Ui.waitFor(() -> "鲜果VIP会员".equals(text(screen, R.id.tv2)) && packs.getAdapter().getCount() == 3);
        List<String> first = Ui.texts(packs.getAdapter().getView(0, null, packs));
        assertTrue(first.toString(), first.contains("每日坚果礼盒") && first.contains("89.00"));

        Ui.click(screen, R.id.btn_rule_intro);
        Intent rules = shadowOf(screen).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), rules.getComponent().getClassName());
        // The rules page gets its text as an extra, and the check is made against the start of
        // that text.
        assertTrue(rules.getStringExtra(TextActivity.TAG_TEXT).startsWith("1. 购买任一会员礼包即成为VIP会员"));

        // The first pack, bought at once and paid from the balance (89.00, no postage from 88.00 up).
        packs.performItemClick(packs.getAdapter().getView(0, null, packs), 0, 0);
        ProductDetailsActivity pack = screens.next(screen, ProductDetailsActivity.class);
        Ui.waitFor(() -> "每日坚果礼盒".equals(text(pack, R.id.activity_product_details_name)));
        Ui.click(pack, R.id.activity_product_details_buyMyself_text);
        // The spec dialog opens asynchronously; it must be the shopping dialog before its grid is
        // looked up.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogShopping);
        Dialog spec = ShadowDialog.getLatestDialog();
        // Idles the main looper briefly so the grid has laid out children before getChildAt(0) is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AdapterView<?> skus = spec.findViewById(R.id.alert_dialog_shopping_type_01_grid);
        skus.performItemClick(skus.getChildAt(0), 0, 0);
        Ui.tap(spec.getWindow().getDecorView(), "立即购买");
        // peek leaves the intent queued, so screens.next can still take it.
        Ui.waitFor(() -> shadowOf(pack).peekNextStartedActivity() != null);
        OrderForGoodsActivity pay = screens.next(pack, OrderForGoodsActivity.class);
        // 89.00 is the pack's price with no postage added, since the total is at least 88.00.
        Ui.waitFor(() -> "需付款：￥89.00".equals(text(pay, R.id.activity_order_or_goods_total_result)));
        App.payByBalance(pay, "135790");
        Ui.waitFor(() -> WebViewActivity.class.getName().equals(App.nextScreen(pay)));
        // Membership is checked on the server after the payment lands on the web view page.
        assertTrue(server.shop().accounts.isMember(uid));

        // The user centre now shows a member, whose VIP page offers to share.
        UserCenterActivity centre = screens.open(UserCenterActivity.class, new Intent());
        // 查看详情 on the upgrade button marks a member; the button is clicked only once it reads so.
        Ui.waitFor(() -> "查看详情".equals(text(centre, R.id.btn_go_upgrade)));
        Ui.click(centre, R.id.btn_go_upgrade);
        VIPActivity vip = screens.open(VIPActivity.class, shadowOf(centre).getNextStartedActivity());
        Ui.waitForTexts(vip.getWindow().getDecorView(), "鲜果VIP会员", "立即分享");
    }

    @Test
    public void aWithdrawalLowersTheShownBalanceAndOneOverTheLimitIsRefused() throws Exception {
        App.loggedInAs("13800138000");
        MyAccountActivity screen = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Ui.click(screen, R.id.tab_account_cash);
        Ui.waitFor(() -> text(screen, R.id.tv_can_cash).startsWith("可提现金额￥"));
        // Strips the label prefix and keeps the number, so the expected balance can be computed
        // exactly with BigDecimal.
        BigDecimal before = new BigDecimal(text(screen, R.id.tv_can_cash).substring("可提现金额￥".length()));
        // The limits shown are 200.00 at most and 1.00 at least per withdrawal, which is why 500
        // is refused and 20 is accepted below.
        assertEquals("单笔最高提现额为200.00元，单笔最低提现额为1.00元", text(screen, R.id.tv_limit));

        ((TextView) screen.findViewById(R.id.et_cash_num)).setText("500");
        Ui.click(screen, R.id.btn_cash_sure);
        Ui.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("单笔最高提现200.00元"));

        ((TextView) screen.findViewById(R.id.et_cash_num)).setText("20");
        Ui.click(screen, R.id.btn_cash_sure);
        Ui.waitFor(() -> "提现申请已提交，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A successful request clears the amount field.
        assertEquals("", text(screen, R.id.et_cash_num));
        AccountBook.Account account = server.shop().accounts.account("1001");
        // For example, a balance shown as 150.00 gives 150.00 − 20 = 130.00; setScale(2) makes the
        // text match the server's two-decimal form.
        String after = before.subtract(new BigDecimal("20")).setScale(2).toPlainString();
        assertEquals(after, account.balance);
        // The first withdrawal entry is taken to be this request: 20 becomes 20.00, waiting for
        // approval.
        assertEquals("20.00", account.withdrawals.get(0).amount);
        assertEquals("审核中", account.withdrawals.get(0).status_txt);

        // The screen shows what is left at once, and 全部 asks for no more than that.
        Ui.waitFor(() -> text(screen, R.id.tv_can_cash).equals("可提现金额￥" + after));
        Ui.click(screen, R.id.btn_all_cash);
        // 全部 fills in exactly the new balance, with no request made.
        assertEquals(after, text(screen, R.id.et_cash_num));
    }

    @Test
    public void aMemberReachesTheVipPageFromTheUserCentre() throws Exception {
        // 阿梅 bought a member gift pack; the 我的 tab and the user centre (display.goUserCenter) show her as a member.
        App.loggedInAs("13900139000");
        SharedPreferenceUtil.setIntToShared("storetype", 2); // as her login saves it, for MainActivity
        MainActivity main = screens.open(MainActivity.class, null);
        // The bottom tab is clicked only once it is shown.
        Ui.waitFor(() -> main.findViewById(R.id.ll_bottom_05).isShown());
        Ui.click(main, R.id.ll_bottom_05);
        // The upgrade button is null until the 我的 tab has built its page, so it is checked for
        // null before its text is read.
        Ui.waitFor(() -> main.findViewById(R.id.btn_go_upgrade) != null && "查看详情".equals(text(main, R.id.btn_go_upgrade)));
        Ui.click(main, R.id.btn_go_upgrade);
        View vipPage = screens.next(main, VIPActivity.class).getWindow().getDecorView();
        Ui.waitForTexts(vipPage, "鲜果VIP会员", "立即分享");
        // A member's VIP page offers sharing, not 开通会员.
        assertFalse(Ui.texts(vipPage).contains("开通会员"));

        UserCenterActivity centre = screens.open(UserCenterActivity.class, new Intent());
        Ui.waitFor(() -> "查看详情".equals(text(centre, R.id.btn_go_upgrade)));
        // The rows that act on the 我的 tab only are not shown here.
        List<String> shown = Ui.texts(centre.getWindow().getDecorView());
        // 我的售后 is shown, while the three rows listed as absent appear only on the 我的 tab.
        assertTrue(shown.toString(), shown.contains("我的售后") && !shown.contains("联系客服") && !shown.contains("中奖记录") && !shown.contains("《用户协议》"));
        Ui.click(centre, R.id.btn_go_upgrade);
        VIPActivity vip = screens.open(VIPActivity.class, shadowOf(centre).getNextStartedActivity());
        Ui.waitForTexts(vip.getWindow().getDecorView(), "鲜果VIP会员", "立即分享");
    }

    @Test
    public void aNonMemberReachesTheVipPageFromTheProductPagesUpgradeEntry() throws Exception {
        App.loggedInAs("13800138000");
        // Both statics are set before the product page opens; the page's upgrade entry must then
        // become visible.
        Constant.storeType = 1; // as his login saves it: a store without gift packs
        Constant.is_gift = 0;
        Intent intent = new Intent().putExtra("PRODUCT_ID", "5").putExtra("PRODUCT_NAME", "赣南脐橙");
        ProductDetailsActivity page = screens.open(ProductDetailsActivity.class, intent);
        View entry = page.findViewById(R.id.btn_up_grade_entry);
        // Waits for the product's name and the visible entry together, so the click lands on a
        // loaded page.
        Ui.waitFor(() -> "赣南脐橙".equals(text(page, R.id.activity_product_details_name)) && entry.getVisibility() == View.VISIBLE);
        Ui.click(page, R.id.btn_up_grade_entry);
        VIPActivity vip = screens.open(VIPActivity.class, shadowOf(page).getNextStartedActivity());
        // A non-member's VIP page says so and offers to open membership.
        Ui.waitForTexts(vip.getWindow().getDecorView(), "您还不是会员", "开通会员");
    }

    @Test
    public void savingTheBankCardSucceedsAndAMissingFieldIsRefusedByTheScreen() throws Exception {
        App.loggedInAs("13900139000");
        AutoCashInfoActivity screen = Robolectric.buildActivity(AutoCashInfoActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_card)).setText("6217000010012345678");
        ((TextView) screen.findViewById(R.id.et_card_bank)).setText("建设银行杭州分行");
        Ui.click(screen, R.id.bt_commit);
        // The toast is read at once, with no wait: the screen refuses an empty name before
        // anything is sent, and the server still has no bank card.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        assertNull(server.shop().accounts.account("1002").bank);

        ((TextView) screen.findViewById(R.id.et_name)).setText("陈阿梅");
        Ui.click(screen, R.id.bt_commit);
        // Saving finishes the screen, and only then are the toast and the saved fields checked.
        Ui.waitFor(screen::isFinishing);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        AccountBook.Bank bank = server.shop().accounts.account("1002").bank;
        assertEquals("陈阿梅", bank.name);
        assertEquals("6217000010012345678", bank.card);
        assertEquals("建设银行杭州分行", bank.bank);
    }
}
