/*
 * Tests the community posts and tab, publishing a post, the live tab and rooms, replays, prizes
 * and the live-group code against the ShopServer made by App.freshSession, with each test logged
 * in as the same member. Screens open either directly or through mainScreen, which first sets the
 * store's five bottom tabs and then finds each tab's page among the main activity's fragments.
 * Taps idle the main looper, and next takes the intent started by the activity or by the
 * application and checks that it is for the expected screen. The community board on the server is
 * read before and after each action to check comments, likes, follows and uploads.
 */
package com.quaviren.dldp.activity;

import static org.junit.Assert.assertArrayEquals;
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaviren.dldp.R;
import com.quaviren.dldp.fragment.HomePageFragment;
import com.quaviren.dldp.fragment.RvLiveListFragment;
import com.quaviren.dldp.fragment.UserCenterFragment;
import com.quaviren.dldp.fragment.ZcCommunityFragment;
import com.quaviren.dldp.support.App;
import com.quaviren.dldp.support.Screens;
import com.quaviren.dldp.support.ShopTestRunner;
import com.quaviren.dldp.support.Ui;
import com.quaviren.dldp.utils.alert.AlertDialogShopping;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.CartOrder;
import stubserver.CommunityBoard;
import stubserver.ShopServer;

/** Community post and tab, publishing a post, live tab, replay, live room, live-group code. */
@RunWith(ShopTestRunner.class)
// A tall screen, so the lists show all their rows.
@Config(qualifiers = "w360dp-h1600dp")
public class CommunityAndLiveTest {
    /**
     * Replaced before each test; the community board and orders are read through it.
     */
    private ShopServer server;
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        server = App.freshSession();
        // Every test acts as this member, whose user id 1001 is what the board records.
        App.loggedInAs("13800138000");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private CommunityBoard board() {
        return server.shop().community();
    }

    /** The row of the list that shows the text. */
    private static View rowWith(ViewGroup list, String text) {
        // Only the laid-out children are searched, so the row must be on screen; the tall screen
        // from @Config is there so that it is.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Fails with the texts that were shown, so a missing row can be diagnosed from the
        // message.
        throw new AssertionError(text + " not in " + Ui.texts(list));
    }

    /** The main screen of a store whose tabs are 首页, 社区, 直播, 视频 and 我的. */
    private MainActivity mainScreen() {
        // Title and path pairs, one pair for each bottom tab in order; the order gives 直播 pager
        // index 2.
        server.shop().chooseTabs("首页", "home.php", "社区", "/pages/SHOPKEEPER/pages/shop/index", "直播", "/liveVideo/liveVideoList",
                "视频", "/pages/SHOPKEEPER/pages/shop/videoSlide?comfrom=2", "我的", "ucenter.php");
        MainActivity main = screens.open(MainActivity.class, null);
        // The main screen counts as ready once the 我的 tab's fragment exists.
        Ui.waitFor(() -> page(main, UserCenterFragment.class) != null);
        return main;
    }

    private static View page(MainActivity main, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that type, or null when there is none yet.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The rooms of the live tab, once they show the titles. */
    private static RecyclerView liveRooms(MainActivity main, String... titles) {
        RecyclerView rooms = tab(main, R.id.ll_bottom_03, RvLiveListFragment.class).findViewById(R.id.live_rv_down);
        Ui.waitForTexts(rooms, titles);
        return rooms;
    }

    /** Taps the tab and answers its page. */
    private static View tab(MainActivity main, int tab, Class<? extends Fragment> type) {
        // The page is looked up right after the click, so it must already be among the fragments.
        Ui.click(main, tab);
        return page(main, type);
    }

    private static void tap(View view) {
        view.performClick();
        // Idles so that work posted by the click runs before the caller looks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the tap asked to open (directly or through ARouter). */
    private static Intent next(Activity from, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it finds; the activity's queue is
        // checked first, and the application's only when the activity started nothing.
        Ui.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Both getNextStartedActivity calls remove the intent they return, so each started screen
        // can be taken only once.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private <T extends Activity> T opened(Activity from, Class<T> type) {
        return screens.open(type, next(from, type));
    }

    /** The community tab on a screen of its own. */
    private View communityTab() {
        FragmentActivity host = screens.open(FragmentActivity.class, null);
        ZcCommunityFragment tab = new ZcCommunityFragment();
        // commitNow attaches the fragment at once, so its view exists when it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    @Test
    public void aPostShowsItsTextAndCommentsAndANewCommentIsAddedAndLiked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZcPostDetailActivity.class)
                .putExtra("society_id", "103");
        ZcPostDetailActivity post = screens.open(ZcPostDetailActivity.class, intent);
        RecyclerView comments = post.findViewById(R.id.rcv_detail_comment);
        Ui.waitFor(() -> "丹东草莓开箱，颗颗都甜".equals(text(post, R.id.tv_post_title)));
        assertEquals("阿梅", text(post, R.id.tv_user_name));
        Ui.waitForTexts(comments, "配酸奶确实好吃，推荐", "看着就想下单了");

        EditText input = post.findViewById(R.id.et_detail_comment);
        // Tapping the input focuses it (Robolectric keeps the activity's focus apart).
        input.requestFocus();
        shadowOf(post).setCurrentFocus(input);
        input.setText("明天也来一盒");
        // The send action posts the comment; the field must then be empty.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Ui.waitForTexts(comments, "明天也来一盒", "小林");
        assertEquals("", input.getText().toString());
        // The newest comment is read as user id, text and likes as JSON, which is still empty for
        // a new comment.
        assertArrayEquals(new String[]{"1001", "明天也来一盒", "[]"}, board().newestComment("103"));

        // The comment just added can be liked at once.
        View added = rowWith(comments, "明天也来一盒");
        added.findViewById(R.id.iv_zc_item_like).performClick();
        // After the like, the JSON holds the member's id, and the row then shows 1.
        Ui.waitFor(() -> "[\"1001\"]".equals(board().newestComment("103")[2]));
        Ui.waitForTexts(rowWith(comments, "明天也来一盒"), "1");
    }

    @Test
    public void theCommunityTabListsThePostsAndSearchesThem() {
        View tab = communityTab();
        RecyclerView posts = tab.findViewById(R.id.rcv_recommend_list);
        Ui.waitForTexts(posts, "丹东草莓开箱，颗颗都甜", "小白菜菠菜一锅出的清炒做法");
        RecyclerView tags = tab.findViewById(R.id.rcv_tab);
        Ui.waitForTexts(tags, "推荐", "水果测评", "家常菜谱", "囤货攻略");

        // A search lists only the posts that speak of it.
        EditText search = tab.findViewById(R.id.et_search_key);
        search.setText("坚果");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idles on every poll, since the search reloads the list asynchronously.
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> seen = Ui.texts(posts);
            return seen.contains("年货坚果怎么囤不返潮") && !seen.contains("丹东草莓开箱，颗颗都甜");
        });
        // Only one post mentions 坚果, so the list has a single item.
        assertEquals(1, posts.getAdapter().getItemCount());
    }

    @Test
    public void aPublishedPostAppearsInTheCommunityTab() throws Exception {
        App.galleryInstalled();

        View tab = communityTab();
        RecyclerView posts = tab.findViewById(R.id.rcv_recommend_list);
        Ui.waitForTexts(posts, "丹东草莓开箱，颗颗都甜");
        tab.findViewById(R.id.iv_publish_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity host = (FragmentActivity) tab.getContext();
        // The tab starts the publish screen for a result, which is later returned to the host to
        // make it reload.
        ShadowActivity.IntentForResult toPublish = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PublishZcPostActivity.class.getName(), toPublish.intent.getComponent().getClassName());

        PublishZcPostActivity publish = screens.open(PublishZcPostActivity.class, toPublish.intent);
        RecyclerView pictures = publish.findViewById(R.id.rcv_sel_img);
        // The picture grid starts with one cell; choosing a photo raises its item count to 2.
        Ui.waitFor(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The photo or camera choice is a dialog fragment found by its tag; picture_tv_photo picks
        // from the gallery.
        DialogFragment choose = (DialogFragment) publish.getSupportFragmentManager().findFragmentByTag("PhotoItemSelectedDialog");
        choose.getView().findViewById(R.id.picture_tv_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File photo = File.createTempFile("melon", ".png");
        // The picked file holds the bytes of a known PNG, so the upload can be compared byte for
        // byte.
        byte[] png = Files.readAllBytes(new File("stubs/server/data/static/placeholder.png").toPath());
        Files.write(photo.toPath(), png);
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Returns the file's URI as the gallery would.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        Ui.waitFor(() -> pictures.getAdapter().getItemCount() == 2);

        ((EditText) publish.findViewById(R.id.et_publish_title)).setText("西瓜冰镇三小时最好吃");
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("切块放保鲜盒，冷藏不冷冻。");
        Ui.click(publish, R.id.btn_publish);
        Ui.waitFor(publish::isFinishing);

        String[] made = board().newestPost();
        assertEquals("1001", made[0]);
        assertEquals("西瓜冰镇三小时最好吃", made[1]);
        String url = made[2];
        // The upload is looked up by the last path segment of the post's picture URL, so a URL
        // ending in /abc.png is looked up as abc.png.
        CommunityBoard.Upload upload = board().uploaded(url.substring(url.lastIndexOf('/') + 1));
        assertTrue(Arrays.equals(png, upload.bytes));

        // Back on the tab, which reloads with the new post first.
        shadowOf(host).receiveResult(toPublish.intent, Activity.RESULT_OK, null);
        Ui.waitForTexts(posts, "西瓜冰镇三小时最好吃", "丹东草莓开箱，颗颗都甜");
        // The new post must be the first text in the list.
        assertEquals("西瓜冰镇三小时最好吃", Ui.texts(posts).get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured in the real fonts, so a cut name shows
    public void theLiveTabListsTheRoomsByTag() {
        LiveListActivity live = screens.open(LiveListActivity.class, null);
        RecyclerView tags = live.findViewById(R.id.live_rv_top);
        RecyclerView rooms = live.findViewById(R.id.live_rv_down);
        Ui.waitForTexts(tags, "关注", "精选", "鲜果", "蔬菜", "零食");
        Ui.waitForTexts(rooms, "凤梨榴莲产地直播", "周末蔬菜上新预告", "草莓蓝莓试吃回放", "坚果礼盒拆箱回放");
        assertTrue(Ui.texts(rooms).contains("果园小周"));
        // Each card's 预约 / 回放 takes its size from its text, so it reads in full.
        for (int i = 0; i < rooms.getChildCount(); i++) {
            TextView state = rooms.getChildAt(i).findViewById(R.id.tv_live_state);
            // With no wrapping, a width of padding plus the rounded-up line width shows that the
            // view is exactly as wide as its text.
            assertEquals(state.getTotalPaddingLeft() + (int) Math.ceil(state.getLayout().getLineWidth(0)) + state.getTotalPaddingRight(), state.getWidth());
            // The height check works the same way: padding plus the text layout's height.
            assertEquals(state.getTotalPaddingTop() + state.getLayout().getHeight() + state.getTotalPaddingBottom(), state.getHeight());
            // the anchor's name, the bookings and the cover's product count read in full too: none
            // past its row's edge, no line cut short and none wrapped
            for (int id : new int[]{R.id.tv_anchor_name, R.id.tv_live_num, R.id.tv_live_pager_pro_count}) {
                TextView line = rooms.getChildAt(i).findViewById(id);
                // The right edge must lie within the parent's width.
                assertTrue(line.getText() + " cut", line.getRight() <= ((View) line.getParent()).getWidth());
                // The line count must equal the number of explicit lines, so nothing has wrapped.
                assertEquals(line.getText().toString().split("\n").length, line.getLineCount());
                for (int l = 0; l < line.getLineCount(); l++) {
                    assertEquals(line.getText() + " cut", 0, line.getLayout().getEllipsisCount(l));
                }
            }
        }
        // the page's own title bar only
        assertFalse(Ui.texts(live.getWindow().getDecorView()).contains("返回"));
    }

    @Test
    public void likingInALiveRoomRaisesTheCountAndItsAnchorIsFollowedFromTheRoomAndTheAnchorsPage() {
        // The room's likes before the visit; the screen and the board must each go up by one.
        int likes = board().roomLikes("31");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveWatchActivity.class)
                .putExtra("live_id", "31").putExtra("cover_img", "");
        LiveWatchActivity room = screens.open(LiveWatchActivity.class, intent);
        Ui.waitFor(() -> "果园小周".equals(text(room, R.id.tv_live_nickname)));
        assertEquals(String.valueOf(likes), text(room, R.id.tv_live_zan_count));
        assertEquals("凤梨榴莲产地直播", text(room, R.id.anchor_qm));
        Ui.waitFor(() -> "全部商品(2)".equals(text(room, R.id.tv_living_pro_count)));

        Ui.click(room, R.id.btn_live_zan);
        Ui.waitFor(() -> String.valueOf(likes + 1).equals(text(room, R.id.tv_live_zan_count)));
        assertEquals(likes + 1, board().roomLikes("31"));

        Ui.click(room, R.id.btn_living_subscribe_anchor);
        Ui.waitFor(() -> "已关注".equals(text(room, R.id.btn_living_subscribe_anchor)));
        // Following from the room adds only this room's anchor, 501, to the member's follows, and
        // not 502.
        assertTrue(board().followedAnchors.get("1001").contains("501"));
        assertFalse(board().followedAnchors.get("1001").contains("502"));

        // The anchor's page from the room's avatar: the anchor's own name, the room's follows as its
        // fans; its button unfollows and follows the anchor again.
        long fans = board().followedAnchors.values().stream().filter(followed -> followed.contains("501")).count();
        Ui.click(room, R.id.iv_live_icon);
        ZcUserHomeActivity anchor = opened(room, ZcUserHomeActivity.class);
        Ui.waitFor(() -> "果园小周".equals(text(anchor, R.id.tv_zc_uhome_name)));
        assertTrue(text(anchor, R.id.tv_zc_uhome_info).startsWith("粉丝 " + fans + " ·"));
        assertEquals("已关注", text(anchor, R.id.btn_zc_uhome_subscribe));
        // The button switches the follow off and then on again, and the board follows it each
        // time.
        Ui.click(anchor, R.id.btn_zc_uhome_subscribe);
        Ui.waitFor(() -> "关注".equals(text(anchor, R.id.btn_zc_uhome_subscribe)));
        assertFalse(board().followedAnchors.get("1001").contains("501"));
        Ui.click(anchor, R.id.btn_zc_uhome_subscribe);
        Ui.waitFor(() -> "已关注".equals(text(anchor, R.id.btn_zc_uhome_subscribe)));
        assertTrue(board().followedAnchors.get("1001").contains("501"));
    }

    @Test
    public void aTopicOfAPostListsTheTopicsPosts() {
        MainActivity main = mainScreen();
        RecyclerView posts = tab(main, R.id.ll_bottom_02, ZcCommunityFragment.class).findViewById(R.id.rcv_recommend_list);
        Ui.waitForTexts(posts, "丹东草莓开箱，颗颗都甜");
        tap(rowWith(posts, "丹东草莓开箱，颗颗都甜"));
        ZcPostDetailActivity post = opened(main, ZcPostDetailActivity.class);
        ViewGroup topics = post.findViewById(R.id.flow_tlak);
        Ui.waitForTexts(topics, "当季鲜果", "开箱晒单");
        // Tapping a topic tag opens the topic's post list.
        tap(rowWith(topics, "当季鲜果"));

        ZcLikeActivity topic = opened(post, ZcLikeActivity.class);
        assertEquals("当季鲜果", text(topic, R.id.webview_title_text));
        RecyclerView list = topic.findViewById(R.id.rcv_zc_like);
        Ui.waitForTexts(list, "凤梨开果三十秒看完", "丹东草莓开箱，颗颗都甜");
        assertEquals(2, list.getAdapter().getItemCount());
        // each card counts its post's comments
        String comments = String.valueOf(board().commentsOf("103").size());
        Ui.waitFor(() -> comments.equals(((TextView) rowWith(list, "丹东草莓开箱，颗颗都甜").findViewById(R.id.tv_zc_item_comment)).getText().toString()));
    }

    @Test
    public void theVideoTabListsTheVideoPosts() {
        MainActivity main = mainScreen();
        Ui.click(main, R.id.ll_bottom_04);
        // The 视频 tab opens its own screen instead of showing a page in the pager.
        ZcVedioActivity videos = opened(main, ZcVedioActivity.class);
        RecyclerView list = videos.findViewById(R.id.rcv_zc_vedio);
        Ui.waitForTexts(list, "凤梨开果三十秒看完");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void myPostsOpensMyOwnPageWithMyPostsAndMyReplays() {
        RegisterActivity login = screens.open(RegisterActivity.class, null);
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        Ui.click(login, R.id.btn_getCode);
        Ui.waitFor(() -> server.shop().smsCodeSentTo("13800138000") != null);
        ((TextView) login.findViewById(R.id.et_registerCode)).setText(server.shop().smsCodeSentTo("13800138000"));
        Ui.click(login, R.id.btn_new_login);
        // Takes the started main screen so that it does not show up later as another screen's
        // next.
        next(login, MainActivity.class);

        MainActivity main = mainScreen();
        tap(tab(main, R.id.ll_bottom_05, UserCenterFragment.class).findViewById(R.id.btn_user_center_wodezc));
        ZcUserHomeActivity home = opened(main, ZcUserHomeActivity.class);
        Ui.waitFor(() -> "小林".equals(text(home, R.id.tv_zc_uhome_name)));
        RecyclerView list = home.findViewById(R.id.rcv_zc_uhome);
        Ui.waitForTexts(list, "小白菜菠菜一锅出的清炒做法");
        // Only the member's own posts are listed; a post by someone else must be absent.
        assertFalse(Ui.texts(list).contains("丹东草莓开箱，颗颗都甜"));
        // 菜场阿姨 is 小林's anchor name: the ended room with its replay.
        Ui.click(home, R.id.tv_zc_uhome_tab_record);
        Ui.waitForTexts(list, "坚果礼盒拆箱回放", "2宝贝");
    }

    @Test
    public void winRecordsListMyPrizesWithTheirRoomsAndAPrizeTakesTheChosenAddress() {
        MainActivity main = mainScreen();
        tap(tab(main, R.id.ll_bottom_05, UserCenterFragment.class).findViewById(R.id.btn_user_center_activ));
        TheWinningDetailAct wins = opened(main, TheWinningDetailAct.class);
        ListView list = wins.findViewById(R.id.lv_winning);
        Ui.waitForTexts(list, "金钻凤梨一箱", "凤梨榴莲产地直播", "蓝莓两盒", "收货地址：浙江省杭州市西湖区文三路 90 号 2 幢 501");
        assertEquals(2, list.getAdapter().getCount());

        // The prize without an address takes the member's Shanghai address, picked from his list.
        tap(rowWith(list, "金钻凤梨一箱").findViewById(R.id.btn_winning_address));
        // The address picker is started for a result; its result is passed back by hand below.
        Intent toPick = shadowOf(wins).getNextStartedActivityForResult().intent;
        SwitchAddressActivity pick = screens.open(SwitchAddressActivity.class, toPick);
        ListView addresses = pick.findViewById(R.id.activity_switch_address_list);
        Ui.waitFor(() -> Ui.texts(addresses).toString().contains("漕溪北路 398 号 12 楼"));
        // Clicks the row that holds the Shanghai address, which picks it and finishes the picker.
        for (int i = 0; i < addresses.getChildCount(); i++) {
            if (Ui.texts(addresses.getChildAt(i)).toString().contains("漕溪北路 398 号 12 楼")) {
                addresses.performItemClick(addresses.getChildAt(i), i, i);
            }
        }
        assertTrue(pick.isFinishing());
        // Gives the picker's result code and intent to the prize list, as returning from the
        // picker would.
        shadowOf(wins).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Ui.waitForTexts(list, "收货地址：上海市市辖区徐汇区漕溪北路 398 号 12 楼");
        assertTrue(Ui.texts(rowWith(list, "金钻凤梨一箱")).contains("收货地址：上海市市辖区徐汇区漕溪北路 398 号 12 楼"));
    }

    @Test
    public void theUserCentreOpensTheLiveGroupCodeOfALabel() {
        MainActivity main = mainScreen();
        View entry = tab(main, R.id.ll_bottom_05, UserCenterFragment.class).findViewById(R.id.btn_user_center_live_code);
        Ui.waitForTexts(entry, "鲜果小铺社群", "扫码进群，每日早市价");
        tap(entry);
        GroupLiveCodeActivity labels = opened(main, GroupLiveCodeActivity.class);
        RecyclerView list = labels.findViewById(R.id.rv_group_lable);
        Ui.waitForTexts(list, "水果群", "蔬菜群");
        tap(rowWith(list, "蔬菜群"));

        GroupCodeSaveActivity code = opened(labels, GroupCodeSaveActivity.class);
        assertEquals("蔬菜群", text(code, R.id.tv_bar_title));
        // The store's name over the label's code, ready to save (saving draws the page: not on this host).
        Ui.waitFor(() -> "鲜果小铺".equals(text(code, R.id.tv_group_name)));
    }

    @Test
    public void aRoomBookedFromTheListShowsTheBookingOnItsPage() {
        MainActivity main = mainScreen();
        RecyclerView rooms = liveRooms(main, "周末蔬菜上新预告");
        String count = ((TextView) rowWith(rooms, "周末蔬菜上新预告").findViewById(R.id.tv_live_num)).getText().toString();
        // The count comes before the 人已预约 suffix, so 12人已预约 gives 12, and the room's page must
        // then show 13人已预约.
        int booked = Integer.parseInt(count.replace("人已预约", ""));
        tap(rowWith(rooms, "周末蔬菜上新预告").findViewById(R.id.tv_live_state));
        Ui.waitForTexts(rooms, "已预约");

        tap(rowWith(rooms, "周末蔬菜上新预告"));
        LiveBookActivity book = opened(main, LiveBookActivity.class);
        Ui.waitFor(() -> (booked + 1 + "人已预约").equals(text(book, R.id.tv_live_book_count)));
        assertEquals("已预约", text(book, R.id.btn_live_book));
    }

    @Test
    public void aReplayShowsItsOwnRoomsAnchor() {
        MainActivity main = mainScreen();
        Ui.click(main, R.id.ll_bottom_02);
        RecyclerView rooms = liveRooms(main, "草莓蓝莓试吃回放", "坚果礼盒拆箱回放");
        // 果园小周's ended room lists its replay.
        tap(rowWith(rooms, "草莓蓝莓试吃回放"));
        LiveFinishActivity ended = opened(main, LiveFinishActivity.class);
        Ui.waitForTexts(ended.findViewById(R.id.rv_live_finish_replay), "回放1", "看回放");
        assertEquals("果园小周", text(ended, R.id.tv_live_finish_nickname));
        // Back on the main screen, the 直播 tab that the room was opened from, not 社区 tapped before it.
        screens.returnTo(main, null, ended);
        // Index 2 is the 直播 tab in the order set by mainScreen.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());

        // The replay of 菜场阿姨's room, from the list.
        tap(rowWith(rooms, "坚果礼盒拆箱回放").findViewById(R.id.tv_live_state));
        LiveVideoActivity replay = opened(main, LiveVideoActivity.class);
        assertEquals("菜场阿姨", text(replay, R.id.tv_video_nickname));
    }

    @Test
    public void leavingTheCommunityTabByTheBackKeyOrASwipeKeepsTheTabReachedWhenAScreenOpenedFromItCloses() {
        MainActivity main = mainScreen();
        ViewPager pager = main.findViewById(R.id.viewpager_main);
        // 社区, the back key to the home page, and a product opened there.
        Ui.click(main, R.id.ll_bottom_02);
        // Back from 社区 returns to the home page, index 0, which must still be current after the
        // product screen closes.
        main.onBackPressed();
        View home = page(main, HomePageFragment.class);
        Ui.waitForTexts(home, "赣南脐橙");
        Ui.tap(home, "赣南脐橙");
        screens.returnTo(main, null, opened(main, ProductDetailsActivity.class));
        assertEquals(0, pager.getCurrentItem());

        // 社区, swiped on to 直播, and a room opened there.
        Ui.click(main, R.id.ll_bottom_02);
        // A swipe is simulated by setting the pager straight to 直播; closing the room must leave
        // the pager on index 2.
        pager.setCurrentItem(2);
        RecyclerView rooms = page(main, RvLiveListFragment.class).findViewById(R.id.live_rv_down);
        Ui.waitForTexts(rooms, "草莓蓝莓试吃回放");
        tap(rowWith(rooms, "草莓蓝莓试吃回放"));
        screens.returnTo(main, null, opened(main, LiveFinishActivity.class));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void buyingInALiveRoomMakesAnOrderOfTheRoom() {
        MainActivity main = mainScreen();
        RecyclerView rooms = liveRooms(main, "凤梨榴莲产地直播");
        tap(rowWith(rooms, "凤梨榴莲产地直播"));
        LiveWatchActivity room = opened(main, LiveWatchActivity.class);
        Ui.waitFor(() -> "全部商品(2)".equals(text(room, R.id.tv_living_pro_count)));

        // Through the cart: the cart's order is of the room too.
        tap(sizeChosen(room, "海南金钻凤梨").findViewById(R.id.alert_dialog_shopping_addCard));
        Ui.waitFor(() -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The cart is checked out through App, and the resulting order is looked up to check that
        // it carries room 31.
        assertEquals("31", server.shop().orders.get(App.checkOutCart(server)).live_id);

        tap(sizeChosen(room, "海南金钻凤梨").findViewById(R.id.alert_dialog_shopping_buy));
        // Buying at once sends the order number to the order screen; that order must carry the
        // room and the size chosen.
        CartOrder order = server.shop().orders.get(next(room, OrderForGoodsActivity.class).getStringExtra("ORDER_NO"));
        assertEquals("31", order.live_id);
        assertEquals("1102", order.lines.get(0).sku_id);
    }

    /** The room's shopping dialog of the product, its second size chosen. */
    private static Dialog sizeChosen(LiveWatchActivity room, String product) {
        // Shows the room's products, opens the product's cart dialog, and picks the second size in
        // the dialog's grid.
        Ui.click(room, R.id.btn_live_pro_show);
        RecyclerView goods = room.findViewById(R.id.rv_live_pro);
        Ui.waitForTexts(goods, product);
        tap(rowWith(goods, product).findViewById(R.id.btn_live_shopping_cart));

        Dialog dialog = Ui.shownDialog(shown -> shown instanceof AlertDialogShopping);
        // Idles briefly so the size grid lays out its children before the click at index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        GridView sizes = dialog.findViewById(R.id.alert_dialog_shopping_type_01_grid);
        sizes.performItemClick(sizes.getChildAt(1), 1, 1);
        return dialog;
    }
}
