/*
 * Tests the coin centre's three tabs, group-buy teams and the store's subject list against the
 * ShopServer made by App.freshSession. Coin tests log in as a fixed phone number. The group and
 * subject tests log in with a fresh number built from System.nanoTime, so nothing they do clashes
 * with data other tests use. Helpers read every adapter row through getView, fetch a pager tab's
 * view once its fragment is shown, and search a view tree for a list row by its title. Where the
 * UI posts its work, the waits also idle the main looper so that layouts and loads can run.
 */
package com.quaviren.dldp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.CoinBook;
import stubserver.ShopServer;

/** Coin center tabs, 我的拼团 (tuan_list), subject list. */
@RunWith(ShopTestRunner.class)
public class CoinAndGroupTest {
    /**
     * Replaced before each test; coin balances, recharges and likes are checked through it.
     */
    private ShopServer server;
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        server = App.freshSession();
    }

    private static Intent intent(Class<?> type) {
        // The explicit component lets Screens and the tests see which screen each intent is for.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** A phone no test has used yet: a new member. */
    private String logInAsNewUser() throws Exception {
        // "136" plus the last eight digits of nanoTime, zero-padded: 123456789012 gives
        // 13656789012, and 42 gives 13600000042, so the number is always 11 digits long.
        App.loggedInAs(String.format("136%08d", System.nanoTime() % 100_000_000L));
        // Looks up the user id by the ticket that the login left in Constant.ticket.
        return server.shop().userByTicket(Constant.ticket).uid;
    }

    /** The texts of every row of the list, as its adapter shows them. */
    private static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        // Every position goes through getView, so rows not laid out on screen are read too.
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.addAll(Ui.texts(adapter.getView(i, null, list)));
        }
        return texts;
    }

    /** The coin center's tab, once it is shown. */
    private static View tab(CoinActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.vp);
        Ui.waitFor(() -> pager.getAdapter() != null);
        // Selects the tab before its view is awaited, then waits until the tab's fragment has a
        // view.
        pager.setCurrentItem(tab);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        Ui.waitFor(() -> tabs.getItem(tab).getView() != null);
        return tabs.getItem(tab).getView();
    }

    @Test
    public void theCoinCenterShowsTheLevelsAndBuyingOneLeavesTheBalanceUntilWeChatPays() throws Exception {
        App.loggedInAs("13800138000");
        int before = server.shop().accounts.account("1001").coins;
        CoinActivity screen = screens.open(CoinActivity.class, intent(CoinActivity.class));
        View tab = tab(screen, 0);
        ListView levels = tab.findViewById(R.id.lv_coin_level);
        Ui.waitFor(() -> levels.getAdapter().getCount() == 3);
        // A level's coins are its money times the store's rate (10).
        assertEquals(List.of("60鲜果币    ￥6.00", "300鲜果币    ￥30.00", "680鲜果币    ￥68.00"), rows(levels));
        // Reads from the tab's own view, since all tabs are fragments of the same pager.
        assertEquals("我的鲜果币", ((TextView) tab.findViewById(R.id.tv_coin_name)).getText().toString());
        assertEquals(String.valueOf(before), ((TextView) tab.findViewById(R.id.tv_coin_balance)).getText().toString());

        // Position 1 is the second level: 300 coins for 30.00.
        levels.performItemClick(null, 1, 1);
        // The test device has no WeChat, so the payment stops at this toast, after the order is
        // made.
        Ui.waitFor(() -> "您还没有安装微信，请先安装软件".equals(ShadowToast.getTextOfLatestToast()));
        // The recharge waits for its payment: an unpaid order of 300 coins, the balance as it was.
        CoinBook.Recharge recharge = server.shop().coins().recharges("1001").get(0);
        assertEquals(300, recharge.coin);
        assertFalse(recharge.paid);
        // The coin balance is unchanged because nothing was paid.
        assertEquals(before, server.shop().accounts.account("1001").coins);
    }

    @Test
    public void theRecordTabsListTheRechargesAndWhatTheCoinsWereSpentOn() throws Exception {
        App.loggedInAs("13800138000");
        CoinActivity screen = screens.open(CoinActivity.class, intent(CoinActivity.class));
        ListView recharges = tab(screen, 1).findViewById(R.id.lv_coin_record);
        Ui.waitFor(() -> recharges.getAdapter().getCount() == 2);
        assertTrue(rows(recharges).toString(), rows(recharges).get(0).startsWith("充值 60    ￥6.00\n"));

        // Both record tabs use the same list id, so each is found inside its own tab's view.
        ListView spent = tab(screen, 2).findViewById(R.id.lv_coin_record);
        Ui.waitFor(() -> spent.getAdapter().getCount() == 3);
        // Newest first.
        List<String> seen = rows(spent);
        assertTrue(seen.toString(), seen.get(0).startsWith("打赏果园小周：草莓×2    -20\n"));
        assertTrue(seen.toString(), seen.get(2).startsWith("打赏果园小周：鲜花×3    -30\n"));
    }

    @Test
    public void myGroupBuysListATeamTheMemberStarted() throws Exception {
        logInAsNewUser();
        TuanListActivity none = screens.open(TuanListActivity.class, intent(TuanListActivity.class));
        // A new user has no teams, so the empty view shows.
        Ui.waitFor(() -> none.findViewById(R.id.tv_tuan_list_empty).getVisibility() == View.VISIBLE);

        TuanDetailActivity detail = screens.open(TuanDetailActivity.class, intent(TuanDetailActivity.class).putExtra(TuanDetailActivity.tuanId_TAG, "1"));
        RecyclerView tiers = detail.findViewById(R.id.rv_tuan_type);
        // Idles on every poll so the tier list can lay out before the first holder is looked for.
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return tiers.findViewHolderForAdapterPosition(0) != null;
        });
        // Chooses the first tier and then presses go-buy; a started activity shows the team was
        // begun.
        tiers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.waitFor(() -> detail.findViewById(R.id.btn_alert_gobuy).isShown());
        Ui.click(detail, R.id.btn_alert_gobuy);
        Ui.waitFor(() -> shadowOf(detail).getNextStartedActivity() != null);

        TuanListActivity mine = screens.open(TuanListActivity.class, intent(TuanListActivity.class));
        ListView list = mine.findViewById(R.id.lv_tuan_list);
        Ui.waitFor(() -> list.getAdapter().getCount() == 1);
        // The team was started by this user alone: a 2-person team still short of 1.
        assertEquals(List.of("红颜草莓拼团", "¥25.90", "2人团，还差1人"), rows(list));
    }

    @Test
    public void theSubjectListShowsTheSubjectsAndALikeRaisesTheCount() throws Exception {
        String uid = logInAsNewUser();
        ActivityController<SpecialNavigationActivity> subjects = Robolectric.buildActivity(SpecialNavigationActivity.class,
                intent(SpecialNavigationActivity.class).putExtra("STORE_ID", Constant.StoreId).putExtra("S_ID", "")).setup();
        waitForSubjects(subjects.get().getWindow().getDecorView());
        // Turned, the screen is built again with its subjects.
        subjects.recreate();
        View root = subjects.get().getWindow().getDecorView();
        waitForSubjects(root);

        View row = rowNamed(root, "冬季草莓季");
        TextView count = row.findViewById(R.id.fragment_for_shop_adapter_num);
        // The like count before the tap; one tap must raise it by exactly one on screen and record
        // the like on the server.
        int before = Integer.parseInt(count.getText().toString());
        row.findViewById(R.id.fragment_for_shop_adapter_circle).performClick();
        Ui.waitFor(() -> String.valueOf(before + 1).equals(count.getText().toString()));
        assertTrue(server.shop().storePages().likesSubject("11", uid));

        // Drawn again, as after scrolling, the row keeps the like.
        ((ListView) row.getParent()).invalidateViews();
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Waits until the found row is a different view from the one tapped, so the check
            // below reads a row that was bound again.
            return rowNamed(root, "冬季草莓季") != row;
        });
        View redrawn = rowNamed(root, "冬季草莓季");
        assertEquals(String.valueOf(before + 1), ((TextView) redrawn.findViewById(R.id.fragment_for_shop_adapter_num)).getText().toString());
    }

    private static void waitForSubjects(View root) {
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Waits until all four subject names are shown, idling the looper between polls.
            return Ui.texts(root).containsAll(List.of("冬季草莓季", "热带水果节", "一周蔬菜搭配", "每日一把坚果"));
        });
    }

    /** The shown list row whose name is the text, or null. */
    private static View rowNamed(View view, String name) {
        // A view whose parent is a ListView counts as a row; if its title does not match, null is
        // returned and its children are not searched.
        if (view.getParent() instanceof ListView) {
            TextView title = view.findViewById(R.id.fragment_for_shop_adapter_name);
            return title != null && name.contentEquals(title.getText()) ? view : null;
        }
        // Otherwise the search goes depth first through the children and returns the first row
        // that matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowNamed(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
