package com.quaviren.dldp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.fragment.ZcCommunityFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.CommunityBoard;
import stubserver.ShopServer;

/** J59 community post and tab, J60 publishing a post, J61 live tab, J62 live room. */
@RunWith(ShopTestRunner.class)
// A tall screen, so the lists show all their rows.
@Config(qualifiers = "w360dp-h1600dp")
public class CommunityAndLiveTest {
    private ShopServer server;
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        server = App.freshSession();
        App.loggedInAs("13800138000");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private CommunityBoard board() {
        return server.shop().community();
    }

    /** The community tab on a screen of its own. */
    private View communityTab() {
        FragmentActivity host = screens.open(FragmentActivity.class, null);
        ZcCommunityFragment tab = new ZcCommunityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    @Test
    public void aPostShowsItsTextAndCommentsAndANewCommentIsAdded() {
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
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Ui.waitForTexts(comments, "明天也来一盒", "小林");
        assertEquals("", input.getText().toString());
        assertArrayEquals(new String[]{"1001", "明天也来一盒"}, board().newestComment("103"));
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
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> seen = Ui.texts(posts);
            return seen.contains("年货坚果怎么囤不返潮") && !seen.contains("丹东草莓开箱，颗颗都甜");
        });
        assertEquals(1, posts.getAdapter().getItemCount());
    }

    @Test
    public void aPublishedPostAppearsInTheCommunityTab() throws Exception {
        // A gallery app the picker can hand the choice to.
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(gallery, filter);

        View tab = communityTab();
        RecyclerView posts = tab.findViewById(R.id.rcv_recommend_list);
        Ui.waitForTexts(posts, "丹东草莓开箱，颗颗都甜");
        tab.findViewById(R.id.iv_publish_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity host = (FragmentActivity) tab.getContext();
        ShadowActivity.IntentForResult toPublish = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PublishZcPostActivity.class.getName(), toPublish.intent.getComponent().getClassName());

        PublishZcPostActivity publish = screens.open(PublishZcPostActivity.class, toPublish.intent);
        RecyclerView pictures = publish.findViewById(R.id.rcv_sel_img);
        Ui.waitFor(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment choose = (DialogFragment) publish.getSupportFragmentManager().findFragmentByTag("PhotoItemSelectedDialog");
        choose.getView().findViewById(R.id.picture_tv_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File photo = File.createTempFile("melon", ".png");
        byte[] png = Files.readAllBytes(new File("stubs/server/data/static/placeholder.png").toPath());
        Files.write(photo.toPath(), png);
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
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
        CommunityBoard.Upload upload = board().uploaded(url.substring(url.lastIndexOf('/') + 1));
        assertTrue(Arrays.equals(png, upload.bytes));

        // Back on the tab, which reloads with the new post first.
        shadowOf(host).receiveResult(toPublish.intent, Activity.RESULT_OK, null);
        Ui.waitForTexts(posts, "西瓜冰镇三小时最好吃", "丹东草莓开箱，颗颗都甜");
        assertEquals("西瓜冰镇三小时最好吃", Ui.texts(posts).get(0));
    }

    @Test
    public void theLiveTabListsTheRoomsByTag() {
        LiveListActivity live = screens.open(LiveListActivity.class, null);
        RecyclerView tags = live.findViewById(R.id.live_rv_top);
        RecyclerView rooms = live.findViewById(R.id.live_rv_down);
        Ui.waitForTexts(tags, "关注", "精选", "鲜果", "蔬菜", "零食");
        Ui.waitForTexts(rooms, "凤梨榴莲产地直播", "周末蔬菜上新预告", "草莓蓝莓试吃回放", "坚果礼盒拆箱回放");
        assertTrue(Ui.texts(rooms).contains("果园小周"));
    }

    @Test
    public void likingInALiveRoomRaisesTheCount() {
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
        assertTrue(board().followedAnchors.get("1001").contains("501"));
        assertFalse(board().followedAnchors.get("1001").contains("502"));
    }
}
