/*
 * Collects the app's page navigation around a single Activity. Each method builds an Intent for a
 * target page, attaches the extras that page reads under fixed keys, and starts it from that
 * Activity. goCollect, addAddress and editAddress start for a result, so the Activity passed in
 * must handle onActivityResult with CollectActivity.CODE or REQUEST_ADDRESS. goUrl and goActivity
 * choose between switching a main-screen tab through an event, opening a store page, or opening a
 * web view.
 */
package com.quaviren.dldp.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quaviren.dldp.activity.AddressEditActivity;
import com.quaviren.dldp.activity.AllOrderActivity;
import com.quaviren.dldp.activity.AllOrderApplyReturnActivity;
import com.quaviren.dldp.activity.AllOrderPlActivity;
import com.quaviren.dldp.activity.BarginActivity;
import com.quaviren.dldp.activity.CashSelfActivity;
import com.quaviren.dldp.activity.ClassifyActivity;
import com.quaviren.dldp.activity.ClassifyDetailsActivity;
import com.quaviren.dldp.activity.CollectActivity;
import com.quaviren.dldp.activity.CouponActivity;
import com.quaviren.dldp.activity.CouponUserActivity;
import com.quaviren.dldp.activity.GroupLiveCodeActivity;
import com.quaviren.dldp.activity.InviteCodeActivity;
import com.quaviren.dldp.activity.LiveBookActivity;
import com.quaviren.dldp.activity.LiveEarningActivity;
import com.quaviren.dldp.activity.LiveFinishActivity;
import com.quaviren.dldp.activity.LiveListActivity;
import com.quaviren.dldp.activity.LiveOpenInvitePayActivity;
import com.quaviren.dldp.activity.LiveOpenStoreActivity;
import com.quaviren.dldp.activity.LiveVideoActivity;
import com.quaviren.dldp.activity.LiveWatchActivity;
import com.quaviren.dldp.activity.LoginActivity;
import com.quaviren.dldp.activity.LookReturnActivity;
import com.quaviren.dldp.activity.MainActivity;
import com.quaviren.dldp.activity.MyAccountActivity;
import com.quaviren.dldp.activity.MyFansActivity;
import com.quaviren.dldp.activity.MyMemberCardActivity;
import com.quaviren.dldp.activity.NewEnjoyActivity;
import com.quaviren.dldp.activity.OpenLiveTeamActivity;
import com.quaviren.dldp.activity.OpenVIPActivity;
import com.quaviren.dldp.activity.OrderDetailsActivity;
import com.quaviren.dldp.activity.OrderForGoodsActivity;
import com.quaviren.dldp.activity.OrderOrGoodsWlcxActivity;
import com.quaviren.dldp.activity.PersonalCenterShglActivity;
import com.quaviren.dldp.activity.PresaleActivity;
import com.quaviren.dldp.activity.ProductDetailsActivity;
import com.quaviren.dldp.activity.RegisterActivity;
import com.quaviren.dldp.activity.SearchShopActivity;
import com.quaviren.dldp.activity.SeckillActivity;
import com.quaviren.dldp.activity.SharePosterActivity;
import com.quaviren.dldp.activity.ShopDetailArticleMoreActivity;
import com.quaviren.dldp.activity.ShopDetailScwdActivity;
import com.quaviren.dldp.activity.ShopDetailsActivity;
import com.quaviren.dldp.activity.ShopPersonalCenterJfmxActivity;
import com.quaviren.dldp.activity.ShopSearchActivity;
import com.quaviren.dldp.activity.ShoppingCartActivity;
import com.quaviren.dldp.activity.SlideMenuActivity;
import com.quaviren.dldp.activity.SpecialNavigationActivity;
import com.quaviren.dldp.activity.SwitchAddressActivity;
import com.quaviren.dldp.activity.TextActivity;
import com.quaviren.dldp.activity.TuanDetailActivity;
import com.quaviren.dldp.activity.TuanJoinActivity;
import com.quaviren.dldp.activity.TuanListActivity;
import com.quaviren.dldp.activity.UserCenterActivity;
import com.quaviren.dldp.activity.UserSettingActivity;
import com.quaviren.dldp.activity.VIPActivity;
import com.quaviren.dldp.activity.WebViewActivity;
import com.quaviren.dldp.activity.WholesaleListActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.ContentGoodsGroup01Vo;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 页面跳转
 */
public class Display {
    /**
     * A single request code covers both adding and editing an address, so the caller's
     * onActivityResult sees the same code in either case.
     */
    public static final int REQUEST_ADDRESS = 1001;
    /**
     * Every Intent is built against and started from this Activity, so no FLAG_ACTIVITY_NEW_TASK
     * is needed here, unlike in MyApplication.goLogin.
     */
    private final Activity activity;

    public Display(Activity activity) {
        this.activity = activity;
    }

    private void go(Class<?> target) {
        // Shorthand for a target page that needs no extras.
        activity.startActivity(new Intent(activity, target));
    }

    private void go(Intent intent) {
        activity.startActivity(intent);
    }

    private Intent intent(Class<?> target) {
        return new Intent(activity, target);
    }

    /* ---------- 登录与首页 ---------- */

    public void goLogin() {
        // The same Constant.newLogin flag chooses the screen in MyApplication.goLogin, so both
        // entry points open the same login page.
        go(Constant.newLogin ? RegisterActivity.class : LoginActivity.class);
    }

    public void goHomePage() {
        // CLEAR_TOP finishes the pages stacked above an existing MainActivity in this task, so
        // Back does not return to them.
        go(intent(MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public void goInviteCode() {
        go(InviteCodeActivity.class);
    }

    public void goUserSetting() {
        go(UserSettingActivity.class);
    }

    /* ---------- 网页与活动 ---------- */

    /**
     * 应用内路径（分类、推荐、直播列表）交给首页：转到那个标签，没有时打开对应页面
     */
    public void goUrl(String url, String title) {
        // Only the three event paths defined on MainActivity go out as an event, matched by exact
        // string. Any other value opens the web view with both remove flags false.
        if (Arrays.asList(MainActivity.event_classify, MainActivity.event_recommend, MainActivity.event_liveList).contains(url)) {
            EventBusUtil.sendEvent(url);
        } else {
            jump(title, url, false, false);
        }
    }

    public void jump(String title, String url, boolean needRemoveTitle, boolean needRemoveTail) {
        // The web page reads URL, TITLE and the two remove flags under these exact keys, so
        // renaming any key here must be matched on that page.
        go(intent(WebViewActivity.class).putExtra("URL", url).putExtra("TITLE", title)
                .putExtra("NEED_REMOVE_TITLE", needRemoveTitle).putExtra("NEED_REMOVE_TAIL", needRemoveTail));
    }

    /**
     * 导航链接：带 act_id 的是店铺自定义页面，否则按网址打开
     */
    public void goActivity(String url, String act_id, String title) {
        // An act_id of "0" counts as no id, just like null or empty. For example, act_id "12"
        // opens the store page with page_id "12" and ignores url, while act_id "0" with a url
        // opens the url. When both are missing, nothing opens.
        if (!TextUtils.isEmpty(act_id) && !"0".equals(act_id)) {
            go(intent(ShopDetailsActivity.class).putExtra("page_id", act_id));
        } else if (!TextUtils.isEmpty(url)) {
            goUrl(url, title);
        }
    }

    public void goTextActivity(String title, String text, String id) {
        go(intent(TextActivity.class).putExtra(TextActivity.TAG_TITLE, title)
                .putExtra(TextActivity.TAG_TEXT, text).putExtra(TextActivity.TAG_ID, id));
    }

    public void goSharePoster(String pic, String name, String price, String path, String id, String shareType, String activityType) {
        go(intent(SharePosterActivity.class).putExtra(SharePosterActivity.propic_TAG, pic)
                .putExtra(SharePosterActivity.proname_TAG, name).putExtra(SharePosterActivity.proprice_TAG, price)
                .putExtra(SharePosterActivity.path_TAG, path).putExtra(SharePosterActivity.id_TAG, id)
                .putExtra("shareType", shareType).putExtra("activity_type", activityType));
    }

    /* ---------- 商品与分类 ---------- */

    public void goProDetail(String productId, String name, String liveId) {
        // Product id, name and live id are passed on as given; none of them is checked here.
        go(intent(ProductDetailsActivity.class).putExtra("PRODUCT_ID", productId)
                .putExtra("PRODUCT_NAME", name).putExtra("live_id", liveId));
    }

    public void goClassify() {
        go(ClassifyActivity.class);
    }

    public void goClassifyDetails(String catId, String catName) {
        go(intent(ClassifyDetailsActivity.class).putExtra("GET_ID", catId));
    }

    /**
     * ClassifyDetailsActivity is opened in three ways: with no extras, with GET_ID from
     * goClassifyDetails, or with a search keyword under GET_KEY.
     */
    public void goProlist() {
        go(ClassifyDetailsActivity.class);
    }

    public void goProlist(String keyword) {
        go(intent(ClassifyDetailsActivity.class).putExtra("GET_KEY", keyword));
    }

    public void goSlideMenu(String groupType, int titleStyle, int btnType, String btnText, List<ContentGoodsGroup01Vo> goodsGroupList) {
        // Copying into an ArrayList makes putExtra pick its Serializable overload, because
        // ArrayList is Serializable and List is not. goodsGroupList must not be null, since the
        // copy throws on null.
        go(intent(SlideMenuActivity.class).putExtra("group_type", groupType).putExtra("title_style", titleStyle)
                .putExtra("btn_type", btnType).putExtra("btn_text", btnText)
                .putExtra("goods_group_list", new ArrayList<>(goodsGroupList)));
    }

    public void goWholesale(String supplierId) {
        go(intent(WholesaleListActivity.class).putExtra(WholesaleListActivity.wholesale_store_id_TAG, supplierId));
    }

    public void goNewEnjoy() {
        go(NewEnjoyActivity.class);
    }

    public void goArticleMore() {
        go(ShopDetailArticleMoreActivity.class);
    }

    /** 专题导航，停在分类 sId */
    public void goSpecialNavigation(String storeId, String sId) {
        go(intent(SpecialNavigationActivity.class).putExtra("STORE_ID", storeId).putExtra("S_ID", sId));
    }

    /** 店铺的关注者（收藏本店的人） */
    public void goMyCollect() {
        go(ShopDetailScwdActivity.class);
    }

    /** 店内搜索商品 */
    public void goShopSearch() {
        go(ShopSearchActivity.class);
    }

    /** 按名称搜索店铺 */
    public void goSearchShop(String keyWord) {
        go(intent(SearchShopActivity.class).putExtra("KEY_WORD", keyWord));
    }

    /** 我的收藏；isSelect 时为发帖挑选商品，选中的商品以 CollectActivity.CODE 回到调用者 */
    public void goCollect(boolean isSelect) {
        // The page is started for a result even when isSelect is false, so the caller's
        // onActivityResult may run with CollectActivity.CODE in both cases.
        activity.startActivityForResult(intent(CollectActivity.class).putExtra("isSelect", isSelect), CollectActivity.CODE);
    }

    /* ---------- 购物车、订单、售后 ---------- */

    public void goShoppingCart() {
        go(ShoppingCartActivity.class);
    }

    public void goOrder(int tab) {
        // The int goes under CURR_POSITION unchanged, with no range check here.
        go(intent(AllOrderActivity.class).putExtra("CURR_POSITION", tab));
    }

    public void goOrderDetail(String orderNo) {
        go(intent(OrderDetailsActivity.class).putExtra("ORDER_NO", orderNo));
    }

    public void goOrderPay(String orderNo) {
        // STATUS is always the string "0" from this entry point.
        go(intent(OrderForGoodsActivity.class).putExtra("ORDER_NO", orderNo).putExtra("STATUS", "0"));
    }

    public void goOrderComment(String orderId) {
        go(intent(AllOrderPlActivity.class).putExtra("ORDER_ID", orderId));
    }

    public void goLogisticMsg(String expressCode, String expressNo) {
        // The express code travels under the key TYPE.
        go(intent(OrderOrGoodsWlcxActivity.class).putExtra("TYPE", expressCode).putExtra("EXPRESS_NO", expressNo));
    }

    public void goApplyReturn(String orderNo, String quavirenId) {
        go(intent(AllOrderApplyReturnActivity.class).putExtra("ORDER_NO", orderNo).putExtra("QUAVIREN_ID", quavirenId));
    }

    public void lookReturn(String returnId, String orderNo, String quavirenId) {
        // QUAVIREN_ID is the same key goApplyReturn uses, so both return pages read it under one
        // name.
        go(intent(LookReturnActivity.class).putExtra("RETURN_ID", returnId).putExtra("ORDER_NO", orderNo)
                .putExtra("QUAVIREN_ID", quavirenId));
    }

    public void goAfterSale() {
        go(PersonalCenterShglActivity.class);
    }

    /* ---------- 地址 ---------- */

    public void goReceiveGoodAddr() {
        go(SwitchAddressActivity.class);
    }

    /** 新增地址：保存后的地址由 onActivityResult 以 USER_ADDRESS_VO 返回 */
    public void addAddress(boolean needLocation) {
        // Adding differs from editing only in the missing USER_ADDRESS_VO extra; both use
        // REQUEST_ADDRESS.
        activity.startActivityForResult(intent(AddressEditActivity.class).putExtra("NEED_LOCATION", needLocation), REQUEST_ADDRESS);
    }

    public void editAddress(UserAddressVo address, boolean needLocation) {
        // The address is placed in the Intent, so the edit page works on its own copy and does not
        // change this object.
        activity.startActivityForResult(intent(AddressEditActivity.class).putExtra("USER_ADDRESS_VO", address)
                .putExtra("NEED_LOCATION", needLocation), REQUEST_ADDRESS);
    }

    /* ---------- 个人中心与会员 ---------- */

    public void goUserCenter() {
        go(UserCenterActivity.class);
    }

    public void goMyAccount() {
        go(MyAccountActivity.class);
    }

    public void goCashSelf() {
        go(CashSelfActivity.class);
    }

    public void goMyFans() {
        go(MyFansActivity.class);
    }

    public void goCoupon(String couponId) {
        go(intent(CouponActivity.class).putExtra("COUPON_ID", couponId));
    }

    public void goCouponUser() {
        go(CouponUserActivity.class);
    }

    public void goVIP() {
        go(VIPActivity.class);
    }

    public void goOpenVIP() {
        go(OpenVIPActivity.class);
    }

    public void goVipCard() {
        go(MyMemberCardActivity.class);
    }

    /** 积分明细 */
    public void goPointsDetail(String storeId) {
        go(intent(ShopPersonalCenterJfmxActivity.class).putExtra("STORE_ID", storeId));
    }

    /* ---------- 营销活动 ---------- */

    public void goSeckill(String id) {
        // Each campaign page reads its id under a key constant defined on that page's own class.
        go(intent(SeckillActivity.class).putExtra(SeckillActivity.skillId_TAG, id));
    }

    public void goBargin(String id) {
        go(intent(BarginActivity.class).putExtra(BarginActivity.barginId_TAG, id));
    }

    public void goPresale(String id) {
        go(intent(PresaleActivity.class).putExtra(PresaleActivity.presaleId_TAG, id));
    }

    public void goTuan(String id) {
        go(intent(TuanDetailActivity.class).putExtra(TuanDetailActivity.tuanId_TAG, id));
    }

    public void goTuanJoin(String tuanId, String teamId, String itemId) {
        go(intent(TuanJoinActivity.class).putExtra(TuanJoinActivity.tuanId_TAG, tuanId)
                .putExtra(TuanJoinActivity.teamId_TAG, teamId).putExtra(TuanJoinActivity.itemId_TAG, itemId));
    }

    public void goTuanList() {
        go(TuanListActivity.class);
    }

    /* ---------- 直播 ---------- */

    public void goLiveList() {
        go(LiveListActivity.class);
    }

    public void goLiveWatch(String liveId, String coverImg) {
        // Live id and cover image go under lowercase keys, like the other live pages here.
        go(intent(LiveWatchActivity.class).putExtra("live_id", liveId).putExtra("cover_img", coverImg));
    }

    public void goLiveVideo(String liveId, String videoUrl, String anchorId, String isSubscribe) {
        // isSubscribe arrives as a string but is sent as an int under the key subscirbe: "1" gives
        // 1, and anything else, including null, gives 0.
        go(intent(LiveVideoActivity.class).putExtra("live_id", liveId).putExtra("video_url", videoUrl)
                .putExtra("anchor_id", anchorId).putExtra("subscirbe", "1".equals(isSubscribe) ? 1 : 0));
    }

    public void goLiveBook(String liveId) {
        go(intent(LiveBookActivity.class).putExtra("live_id", liveId));
    }

    public void goLiveFinish(String liveId) {
        go(intent(LiveFinishActivity.class).putExtra("live_id", liveId));
    }

    /** 群活码：标签列表，选一个看二维码 */
    public void goGroupLiveCode() {
        go(GroupLiveCodeActivity.class);
    }

    public void goLiveOpenStore() {
        go(LiveOpenStoreActivity.class);
    }

    public void goOpenLiveTeam() {
        go(OpenLiveTeamActivity.class);
    }

    public void goOpenLivePay() {
        go(LiveOpenInvitePayActivity.class);
    }

    /**
     * Despite the get prefix, this starts the earnings page and returns nothing.
     */
    public void getLiveEarning() {
        go(LiveEarningActivity.class);
    }
}
