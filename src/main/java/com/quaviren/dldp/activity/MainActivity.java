/*
 * Runs the app's main screen: a ViewPager of fragments under up to five bottom tab slots whose
 * labels, icons and pages come from a navigation list fetched from the server. initData calls
 * getTab, whose success handler runs setTab to build the pages and tab views, then getShopMsg to
 * load shop data and post the result as a sticky event. navDataBeans and the pager's pages stay
 * index-aligned: both keep only entries with status 1, in the same order, and setPage adds exactly
 * one fragment per such entry. turnPage and setTabClick depend on that alignment. Tab taps, swipes
 * and event-bus strings all end by selecting a page, and the selection listener repaints the tabs.
 * inZcVedio and the static preIndex let onResume restore a tab after the video screen.
 */
package com.quaviren.dldp.activity;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.FragPagerAdap;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.MyCookieStore;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.PublicController;
import com.quaviren.dldp.entity.home.HomeNav;
import com.quaviren.dldp.fragment.ClassifyFragment;
import com.quaviren.dldp.fragment.CouponRecieveFragment;
import com.quaviren.dldp.fragment.EmptyFragment;
import com.quaviren.dldp.fragment.HomePageFragment;
import com.quaviren.dldp.fragment.RecommendProductFragment;
import com.quaviren.dldp.fragment.RvLiveListFragment;
import com.quaviren.dldp.fragment.ShopProductFragment;
import com.quaviren.dldp.fragment.ShoppingCartFragment;
import com.quaviren.dldp.fragment.UserCenterFragment;
import com.quaviren.dldp.fragment.VIP2Fragment;
import com.quaviren.dldp.fragment.VIPFragment;
import com.quaviren.dldp.fragment.VedioFragment;
import com.quaviren.dldp.fragment.ZcCommunityFragment;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.VersionCheckUtil;
import com.quaviren.dldp.utils.alert.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BABaseActivity {

    private static final String TAG = "MainActivity";
    @BindView(R.id.viewpager_main)
    ViewPager viewpagerMain;
    @BindView(R.id.iv_bottom_01)
    ImageView ivBottom01;
    @BindView(R.id.tv_bottom_01)
    TextView tvBottom01;
    @BindView(R.id.ll_bottom_01)
    LinearLayout llBottom01;
    @BindView(R.id.iv_bottom_02)
    ImageView ivBottom02;
    @BindView(R.id.tv_bottom_02)
    TextView tvBottom02;
    @BindView(R.id.ll_bottom_02)
    LinearLayout llBottom02;
    @BindView(R.id.iv_bottom_03)
    ImageView ivBottom03;
    @BindView(R.id.tv_bottom_03)
    TextView tvBottom03;
    @BindView(R.id.ll_bottom_03)
    LinearLayout llBottom03;
    @BindView(R.id.iv_bottom_04)
    ImageView ivBottom04;
    @BindView(R.id.tv_bottom_04)
    TextView tvBottom04;
    @BindView(R.id.ll_bottom_04)
    LinearLayout llBottom04;
    @BindView(R.id.iv_bottom_05)
    ImageView ivBottom05;
    @BindView(R.id.tv_bottom_05)
    TextView tvBottom05;
    @BindView(R.id.ll_bottom_05)
    LinearLayout llBottom05;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.tv_tab_tourist_login)
    TextView tvTouristLogin;
    private int index = 0;
    private List<Fragment> pages;


    /**
     * Bottom slots in position order. Slot i in each of the three arrays belongs to the same tab,
     * and a tab's slot index is also its pager page index.
     */
    private LinearLayout[] tab_ll;
    private ImageView[] tab_img;
    private TextView[] tab_tv;
    /**
     * Count of all nav entries, enabled or not, as set by setTab. setTouristPage walks this many
     * entries of store_nav_list.
     */
    private int bottom_nav_size = 0;
    private FragPagerAdap pagerAdap;
    Gson gson = new Gson();
    /**
     * Created while the activity is constructed on the main thread, so the delayed runnable in
     * getShopMsg runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Enabled (status 1) entries currently shown as tabs, rebuilt by setTabView. Entry i here is
     * tab slot i and pager page i.
     */
    private List<HomeNav.NavDataBean> navDataBeans = new ArrayList<>();
    /**
     * Full, unfiltered list from the last successful getTab, read by setTouristPage.
     */
    private List<HomeNav.NavDataBean> store_nav_list;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        // Lets refresh receive posted strings. It is paired with the unregister in onDestroy.
        EventBusUtil.register(this);
        controller = new PublicController();
        tab_ll = new LinearLayout[]{llBottom01, llBottom02, llBottom03, llBottom04, llBottom05};
        tab_img = new ImageView[]{ivBottom01, ivBottom02, ivBottom03, ivBottom04, ivBottom05};
        tab_tv = new TextView[]{tvBottom01, tvBottom02, tvBottom03, tvBottom04, tvBottom05};
    }

    /**
     * Set by goZcVideo when a community or video tab is tapped. It is cleared by onResume, and by
     * onPageSelected on any other page. While it is set, the next onResume reselects preIndex.
     */
    public boolean inZcVedio;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume because setPage's choice between the two VIP fragments reads
        // Constant.storeType.
        Constant.storeType = SharedPreferenceUtil.getIntFromShared("storetype", 0);
        // Example: on page 1 the user taps a video tab at slot 3. preIndex becomes 1, goZcVideo
        // sets the flag and opens the video screen, and setTabClick(3) selects page 3, which keeps
        // the flag. Returning resumes here, and setTabClick(1) brings page 1 back.
        if (inZcVedio) {
            setTabClick(preIndex);
        }
        inZcVedio = false;

    }

    /**
     * Static, so it is shared by every instance of this activity. It holds the page that onResume
     * restores while inZcVedio is set.
     */
    public static int preIndex;

    @Override
    protected void initAction() {
        VersionCheckUtil.getInstance(activity).StartCheckVersion(activity, false);
        pages = new ArrayList<>();
        // setPage and setTouristPage later refill pages and hand it to the adapter through
        // setPages.
        pagerAdap = new FragPagerAdap(getSupportFragmentManager(), pages);
        viewpagerMain.setAdapter(pagerAdap);
        viewpagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page but 社区 or 小视频, reached by a tab, the back key, a swipe or 会员中心,
                // drops what 社区 left.
                if (!(pages.get(position) instanceof ZcCommunityFragment || pages.get(position) instanceof VedioFragment)) {
                    inZcVedio = false;
                }
                // Keeps the tab highlight in step with swipes and programmatic moves. setTabClick
                // then calls setCurrentItem with the index that is already current, which does not
                // select a page again, so this does not loop.
                setTabClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back on any page other than the first returns to page 0. Only on page 0 does it ask
        // whether to exit.
        if (viewpagerMain.getCurrentItem() == 0) {
            MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
            mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
            mDialog.setTextContent(getResString(R.string.dialog_ninquedingyaotuichu) + getResources().getString(R.string.app_name) + "？");
            mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                @Override
                public void Ok() {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // Ok itself never calls finish; what happens after the callback URL is cleared
                    // is left to getGrzxTCMsg.
                    MyCookieStore.callBackUrl = "";
                    getGrzxTCMsg();
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        } else
            viewpagerMain.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        getTab();
    }


    public static final String event_finish = "finish";
    public static final String event_refresh = "refresh";
    public static final String event_gologin = "gologin";
    public static final String event_gohome = "gohome";
    public static final String event_bindwx = "bindwx";
    public static final String event_shopProduct = "/shopProduct";
    public static final String event_recommend = "/product/recommend";
    public static final String event_liveList = "/liveVideo/liveVideoList";
    public static final String event_classify = "/goodsCategory";

    /**
     * Runs on the main thread whatever thread posted, because it touches the pager and views. Any
     * string not matched below has no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String s) {

        switch (s) {
            case event_finish:
                finish();
                break;
            case event_refresh:
                // Reloads shop data without showing the progress dialog.
                getShopMsg(true);
                break;

            case event_gohome:
                // Selects the first HomePageFragment among the pages. With no pages, or none of
                // that type, the pager does not move.
                if (pages != null && pages.size() > 0) {
                    int i = 0;
                    for (Fragment fragment : pages) {
                        if (fragment instanceof HomePageFragment) {
                            viewpagerMain.setCurrentItem(i);
                            break;
                        }
                        i++;
                    }
                }
                break;
            case event_recommend:
                turnPage(event_recommend);
                break;
            case event_classify:
                // If no enabled tab shows the category page, it opens as a screen of its own
                // instead. The live list below has the same fallback; event_recommend has none.
                if (!turnPage(event_classify)) {
                    display.goClassify();
                }
                break;
            case event_gologin:
                // The main screen finishes after login is opened, so it is not left beneath the
                // login screen.
                display.goLogin();
                finish();
                break;
            case event_liveList:
                if (!turnPage(event_liveList)) {
                    display.goLiveList();
                }
                break;
        }
    }

    /**
     * Selects the first shown tab whose path contains the given path and reports whether one was
     * found. Shown tabs are the pager's pages in order; a tourist's pager holds only the home page.
     */
    private boolean turnPage(String page) {
        if (Constant.isTourist) return false;
        // Index i can be used as a pager index because navDataBeans and pages hold the same
        // enabled entries in order. Example: enabled paths [home.php, /goodsCategory, ucenter.php]
        // and page "/goodsCategory" select page 1.
        for (int i = 0; i < navDataBeans.size(); i++) {
            String url = navDataBeans.get(i).getPagePath();
            if (url != null && url.contains(page)) {
                viewpagerMain.setCurrentItem(i);
                return true;
            }
        }
        return false;
    }

    /**
     * true is the event-bus reload and hides any dialog; false is the first load and shows one.
     * The dialog is hidden after a failure, or one second after a non-null success.
     */
    public void getShopMsg(boolean refresh) {
        if (refresh) {
            hideProgressDialog();
        } else {
            showProgressDialog();
        }
        index = 0;
        controller.getMainMsg(new IServiece.IMainMsg() {
            @Override
            public void onSuccess(JsonObject err_msg_obj) {
                if (err_msg_obj != null) {
                    // Posting waits 1000 ms. A null result posts nothing and leaves the dialog as
                    // it was.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBusUtil.postSticky(err_msg_obj);
                            hideProgressDialog();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailure(String err_msg) {
                ToastTools.showShort(err_msg);
                hideProgressDialog();
            }
        });
    }


    private void getTab() {
        controller.getMainTab(new IServiece.IMainTab() {
            @Override
            public void onSuccess(HomeNav home) {
                // The list is stored before setTab because setTouristPage reads it. After the tabs
                // are built, shop data loads. event_refresh is also handled by refresh in this
                // class, which calls getShopMsg(true).
                store_nav_list = home.getStore_nav_list();
                setTab(home);
                getShopMsg(false);
                EventBusUtil.sendEvent(event_refresh);
            }

            @Override
            public void onFailure(String err_msg) {
                // An error text of "-1" sends the user to login and closes this screen. Any other
                // text is only shown as a toast, and the tabs stay unbuilt.
                if (err_msg.equals("-1")) {
                    display.goLogin();
                    finish();
                } else {
                    ToastTools.showShort(err_msg);
                }
            }
        });
    }

    private void setTab(HomeNav home) {
        if (home != null) {
            // Theme color and bar type are written to Constant only when present, so earlier
            // values survive a missing field.
            if (home.getThemeColor() != null) {
                Constant.themeColor = home.getThemeColor();
            }

            if (home.getNavigatorBarType() != null) {
                Constant.navigatorBarType = home.getNavigatorBarType();
            }
            if (home.getStore_nav_list() != null && home.getStore_nav_list().size() > 0) {
                ll_tab.setVisibility(View.VISIBLE);

                bottom_nav_size = home.getStore_nav_list().size();
                // Each nav entry's page path, up to the number of tab views, becomes the tag of the
                // tab at the same position; pages are built from the entries' page paths.
                for (int i = 0; i < Math.min(home.getStore_nav_list().size(), tab_ll.length); i++) {
                    tab_ll[i].setTag(home.getStore_nav_list().get(i).getPagePath());
                }

                // Tourist mode hides the tab bar and shows a login strip in the main color. The
                // tab views are still filled by setTabView below, and the pager gets only the home
                // page.
                if (Constant.isTourist) {
                    ll_tab.setVisibility(View.GONE);
                    tvTouristLogin.setVisibility(View.VISIBLE);
                    tvTouristLogin.setBackgroundColor(Constant.getMaincolor());
                    setTouristPage();
                } else {
                    ll_tab.setVisibility(View.VISIBLE);
                    tvTouristLogin.setVisibility(View.GONE);
                    setPage(home.getStore_nav_list());
                }
                setTabView(home.getStore_nav_list());
            } else {
                // With no nav entries, both the bar and the login strip are hidden and pages is
                // left as it was.
                ll_tab.setVisibility(View.GONE);
                tvTouristLogin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds navDataBeans from the enabled entries and paints slot i for entry i. The first
     * entry gets the main color and its active icon, the rest get black and the plain icon. Slots
     * past the enabled count are not touched. The "" + prefix turns a null text or icon into
     * "null", and for an icon Glide then shows the error drawable.
     */
    private void setTabView(List<HomeNav.NavDataBean> nav) {
        if (nav != null && nav.size() > 0) {
            navDataBeans.clear();
            HomeNav.NavDataBean bean;
            for (int i = 0; i < nav.size(); i++) {
                bean = nav.get(i);
                if (bean.getStatus() != 1) continue;
                navDataBeans.add(bean);
            }


            for (int i = 0; i < navDataBeans.size(); i++) {
                bean = navDataBeans.get(i);
                tab_ll[i].setVisibility(View.VISIBLE);
                tab_tv[i].setText("" + bean.getText());
                if (i == 0) {
                    tab_tv[i].setTextColor(Constant.getMaincolor());
                    Glide.with(MainActivity.this).load("" + bean.getIconActive()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(tab_img[i]);
                } else {
                    tab_tv[i].setTextColor(Color.BLACK);
                    Glide.with(MainActivity.this).load("" + bean.getIcon()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(tab_img[i]);
                }
            }
        }
    }

    /**
     * Walks every entry, enabled or not, and puts a HomePageFragment at the front for each path
     * containing "home.php". With no such path, pages stays empty. setPages runs once per entry,
     * and the last call carries the final list.
     */
    private void setTouristPage() {
        pages.clear();
        viewpagerMain.setOffscreenPageLimit(1);
        for (int i = 0; i < bottom_nav_size; i++) {
            String url = store_nav_list.get(i).getPagePath();
            Log.e("MainActivity", "setTouristPage: ---url---" + url);
            if (url.contains("home.php")) {
                pages.add(0, new HomePageFragment());
            }
            pagerAdap.setPages(pages);
        }
    }

    /**
     * Builds one fragment per tab whose entry has status 1. Matching is by substring on the entry's
     * page path and the first matching branch wins, so "home.php" is tested before the more specific
     * paths.
     */
    private void setPage(List<HomeNav.NavDataBean> data) {
        pages.clear();
        // A limit equal to the five slots keeps every tab's fragment alive once created, so
        // switching tabs does not rebuild them.
        viewpagerMain.setOffscreenPageLimit(tab_ll.length);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getStatus() == 1) {

                String url = data.get(i).getPagePath();
                Log.e("MainActivity", "setPage: ---url---" + url);
                if (url.contains("home.php")) {
                    pages.add(new HomePageFragment());
                } else if (url.contains(event_shopProduct)) {
                    pages.add(new ShopProductFragment());
                } else if (url.contains(event_recommend)) {
                    pages.add(new RecommendProductFragment());
                } else if (url.contains(event_classify)) {
                    pages.add(new ClassifyFragment());
                } else if (url.contains("shoppingCat/index")) {
                    pages.add(new ShoppingCartFragment());
                } else if (url.contains("ucenter.php")) {
                    pages.add(new UserCenterFragment());
                } else if (url.contains(event_liveList)) {
                    pages.add(new RvLiveListFragment());
                } else if (url.equals("/pages/SHOPKEEPER/pages/shop/index")) {
                    pages.add(new ZcCommunityFragment());
                } else if (url.equals("/pages/SHOPKEEPER/pages/shop/videoSlide?comfrom=2")) {
                    pages.add(new VedioFragment());
                } else if (url.contains("store_coupon.php")) {
                    boolean isCouponDetail = false;
                    // Example: "store_coupon.php?id=3&couponid=17" splits on '?' into a query
                    // "id=3&couponid=17" and then into "id=3" and "couponid=17". The second piece
                    // splits on '=' and yields a CouponRecieveFragment for "17". Without a
                    // couponid parameter, the page is an EmptyFragment.
                    if (url.contains("couponid") && url.contains("?")) {
                        Log.e("优惠券000", "jumpParseUrl: " + url);
                        String[] strs = url.split("[?]");
                        Log.e("优惠券111", "jumpParseUrl: " + strs[1]);
                        String[] paras = strs[1].split("&");
                        for (String para : paras) {
                            Log.e("优惠券", "para···: " + para);
                            if (para.contains("couponid")) {
                                String[] urlCouponId = para.split("=");
                                isCouponDetail = true;
                                pages.add(new CouponRecieveFragment(urlCouponId[1]));
                                break;
                            }
                        }
                    }
                    if (!isCouponDetail) {
                        pages.add(new EmptyFragment());
                    }

                } else {
                    // A path mentioning equity or membersDetails.php gets VIP2Fragment when
                    // Constant.is_gift is 1 or the store type is 2, and VIPFragment otherwise.
                    // Every other path falls back to HomePageFragment, so each enabled entry adds
                    // exactly one page.
                    if (url.contains("equity") || url.contains("membersDetails.php")) {
                        if (Constant.is_gift == 1 || Constant.storeType == 2) {
                            pages.add(new VIP2Fragment());
                        } else {
                            pages.add(new VIPFragment());
                        }

                    } else {
                        pages.add(new HomePageFragment());
                    }
                }
            }
        }
        pagerAdap.setPages(pages);
    }

    /**
     * Repaints every enabled tab, highlights slot i with its active icon, then moves the pager to
     * page i. With no enabled tabs, nothing changes, not even the page.
     */
    public void setTabClick(int i) {
        if (navDataBeans == null) return;
        HomeNav.NavDataBean bean;
        if (navDataBeans.size() > 0) {
            for (int j = 0; j < navDataBeans.size(); j++) {
                bean = navDataBeans.get(j);
                if (j == i) {
                    tab_tv[i].setTextColor(Constant.getMaincolor());
                    Glide.with(activity).load("" + bean.getIconActive()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(tab_img[i]);
                } else {
                    tab_tv[j].setTextColor(Color.BLACK);
                    Glide.with(activity).load("" + bean.getIcon()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(tab_img[j]);
                }
            }
            viewpagerMain.setCurrentItem(i);
        }
    }

    @OnClick({R.id.ll_bottom_01, R.id.ll_bottom_02, R.id.ll_bottom_03, R.id.ll_bottom_04, R.id.ll_bottom_05, R.id.tv_tab_tourist_login})
    public void onViewClicked(View view) {
        // Saves the page shown before the tap for onResume; goZcVideo may overwrite it.
        preIndex = viewpagerMain.getCurrentItem();
        switch (view.getId()) {
            case R.id.ll_bottom_01:
                // Each slot passes its own index, which is also its page index, to both calls.
                goZcVideo(0);
                setTabClick(0);
                break;
            case R.id.ll_bottom_02:
                goZcVideo(1);
                setTabClick(1);
                break;
            case R.id.ll_bottom_03:
                goZcVideo(2);
                setTabClick(2);
                break;
            case R.id.ll_bottom_04:
                goZcVideo(3);
                setTabClick(3);
                break;
            case R.id.ll_bottom_05:
                goZcVideo(4);
                setTabClick(4);
                break;
            case R.id.tv_tab_tourist_login:
                display.goLogin();
                finish();
                break;
        }
    }

    /**
     * For a community tab, the tapped index becomes preIndex, so the next resume reselects that
     * tab. For a video tab, preIndex keeps the page shown before the tap and the video screen
     * opens through ARouter, so returning restores the earlier tab. The parameter shadows the
     * static field, hence the class-qualified write.
     */
    private void goZcVideo(int preIndex) {
        if (pages.get(preIndex) instanceof ZcCommunityFragment) {
            this.inZcVedio = true;
            MainActivity.preIndex = preIndex;
        }
        if (pages.get(preIndex) instanceof VedioFragment) {
            this.inZcVedio = true;
            ARouter.getInstance().build("/app/zcvedioactivity").navigation();
        }
    }

    /**
     * Calls setTabClick for each UserCenterFragment in pages. With several, the last one wins;
     * with none, nothing moves.
     */
    public void goUserCenter() {
        int i = 0;
        for (Fragment fragment : pages) {
            if (fragment instanceof UserCenterFragment) {
                setTabClick(i);
            }
            i++;
        }
    }

    /**
     * Works like goUserCenter for ZcCommunityFragment: the last match wins, and with no match
     * nothing moves.
     */
    public void goZcCenter() {
        int i = 0;
        for (Fragment fragment : pages) {
            if (fragment instanceof ZcCommunityFragment) {
                setTabClick(i);
            }
            i++;
        }
    }

    /**
     * Created in initGui. Every server call in this class goes through it.
     */
    private PublicController controller;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initGui, so refresh stops receiving strings once the
        // activity is destroyed.
        EventBusUtil.unregister(this);
    }

}
