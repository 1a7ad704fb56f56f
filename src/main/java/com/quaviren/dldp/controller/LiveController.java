/*
 * Wraps the live-streaming, anchor, store-opening and live-coin endpoints. Each public method
 * names an endpoint from ServiceUrlManager, supplies its POST fields through form(...), and routes
 * the reply through a BaseController helper: either into a typed entity, or, through the private
 * helpers here, into the JSON err_msg field. postObject and postObjectOrEmpty differ only when
 * err_msg is not an object: the first calls faied with an empty string, the second calls success
 * with a new empty JsonObject. The static fields describe the current live room; they are public,
 * mutable and shared by every instance, and this class never writes them.
 */
package com.quaviren.dldp.controller;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.Account;
import com.quaviren.dldp.entity.Classify;
import com.quaviren.dldp.entity.CoinTab;
import com.quaviren.dldp.entity.LivePro;
import com.quaviren.dldp.entity.NewLiveList;

/**
 * 直播、主播与直播币的接口。当前直播间的信息记在静态字段里，供分享海报和购买弹窗使用。
 */
public class LiveController extends BaseController {
    /**
     * Every field starts as an empty string rather than null, so a read before any write yields
     * "". Being static, one value is shared across all LiveController instances.
     */
    public static String liveid = "";
    public static String pull_url = "";
    public static String cover_img = "";
    public static String anchor_icon = "";
    public static String anchor_name = "";
    public static String live_title = "";
    public static String live_time = "";
    public static String live_description = "";

    /** 直播分类标签 */
    public void getLiveClassify(final IServiece.IClassify cb) {
        // BaseController::form is passed as the parameter supplier, so the request carries no
        // fields beyond whatever form() itself supplies.
        postWhole(ServiceUrlManager.get_live_classify, BaseController::form, Classify.class, "直播分类", cb::onSuccess, cb::onFailure);
    }

    /** 直播间列表 */
    public void getNewLiveList(final int page, final String tagId, final String search, final IServiece.NewILiveList cb) {
        // Fields are given as key/value pairs in order: page, tagid, search, with page turned into
        // text by String.valueOf. The success lambda unwraps the NewLiveList and passes only
        // getErr_msg() on, so the callback gets the inner payload, not the wrapper.
        postWhole(ServiceUrlManager.get_live_list, () -> form("page", String.valueOf(page), "tagid", tagId, "search", search),
                NewLiveList.class, "直播列表", list -> cb.onSuccess(list.getErr_msg()), cb::onFailure);
    }

    /** 我关注的直播间 */
    public void getMyCare(final int page, final String search, final IServiece.NewILiveList cb) {
        // Same shape as getNewLiveList, without tagid, and posted to the care-list endpoint.
        postWhole(ServiceUrlManager.get_live_care, () -> form("page", String.valueOf(page), "search", search),
                NewLiveList.class, "关注的直播", list -> cb.onSuccess(list.getErr_msg()), cb::onFailure);
    }

    /** 预约直播提醒 */
    public void bookLive(final String liveId, final IServiece.IString cb) {
        postText(ServiceUrlManager.book_live, () -> form("id", liveId), "预约直播", cb::success, cb::faied);
    }

    /** 直播间商品 */
    public void getLivePro(final String live_id, final IServiece.ILivePro cb) {
        postEntity(ServiceUrlManager.get_live_pro, () -> form("live_id", live_id), LivePro.class, "直播商品", cb::onSuccess, cb::onFailure);
    }

    /** 关注（1）或取消关注（0）主播 */
    public void subAnchor(final String live_id, final String anchor_id, final int subscribe, final IServiece.IString cb) {
        // The follow flag travels as the field "type": subscribe 1 becomes "1" and 0 becomes "0".
        // Any other int is sent as-is.
        postText(ServiceUrlManager.subscribe_anchor, () -> form("live_id", live_id, "anchor_id", anchor_id,
                "type", String.valueOf(subscribe)), "关注主播", cb::success, cb::faied);
    }

    /** 充值中心 */
    public void getCoinTab(final IServiece.ICoin cb) {
        postWhole(ServiceUrlManager.get_coin_tab, BaseController::form, CoinTab.class, "充值中心", cb::onSuccess, cb::onFailure);
    }

    /** 直播币消费记录（按月） */
    public void getAccountDetail(final int page, final String time, final IServiece.IAccount cb) {
        // getCoinDetail further down posts to the same get_coin_detail URL without the time field
        // and hands back raw JSON instead of an Account entity.
        postWhole(ServiceUrlManager.get_coin_detail, () -> form("page", String.valueOf(page), "time", time), Account.class,
                "消费记录", cb::onSuccess, cb::onFailure);
    }

    /** 直播间详情（封面、主播、状态、拉流地址、回放等） */
    public void getLiveDetail(final String live_id, final IServiece.IJson cb) {
        // Goes through postObject, so a reply whose err_msg is not an object reaches the caller as
        // faied("") rather than success.
        postObject(ServiceUrlManager.get_live_detail, () -> form("live_id", live_id), "直播间详情", cb);
    }

    /** 直播点赞：err_msg 带 like_num 时为最新点赞数 */
    public void setLiveLike(final String live_id, final IServiece.IJson cb) {
        // Goes through postObjectOrEmpty, so a text-only reply still calls success with an empty
        // object. The caller has to check for like_num itself.
        postObjectOrEmpty(ServiceUrlManager.set_live_like, () -> form("live_id", live_id), "直播点赞", cb);
    }

    /** 开通直播配置：协议内容、背景图、审核状态、开通等级 */
    public void getOpenStoreConfig(final IServiece.IJson cb) {
        // Posts to the same liveOpenStore URL as getOpenStoreNotice; this one returns the whole
        // err_msg object.
        postObject(ServiceUrlManager.liveOpenStore, BaseController::form, "开通须知", cb);
    }

    /** 开通须知文字：err_msg.content，或 err_msg 本身为文字 */
    public void getOpenStoreNotice(final IServiece.IString cb) {
        post(ServiceUrlManager.liveOpenStore, BaseController::form, "开通须知", result -> {
            JsonElement msg = errMsg(result);
            // The text is picked by the shape of err_msg. {"content":"abc"} gives "abc", a bare
            // "abc" gives "abc", and a missing err_msg or a missing content key gives "" through
            // text(null).
            cb.success(msg != null && msg.isJsonObject() ? text(msg.getAsJsonObject().get("content")) : text(msg));
        }, cb::faied);
    }

    /** 校验邀请码 */
    public void checkInviteCode(final String invite_code, final IServiece.ISocietyPush cb) {
        // The reply body is ignored; reaching the success lambda is the only signal, and onSuccess
        // takes no arguments.
        post(ServiceUrlManager.checkCode, () -> form("invite_code", invite_code), "校验邀请码", result -> cb.onSuccess(), cb::onFailure);
    }

    /** 付费开通直播下单：err_msg 为支付单（total_fee 为空或 0 时无需付款） */
    public void addLiveOrder(final String level_id, final String invite_code, final String name, final String phone, final String code,
                             final String id_card, final String id_card_img1, final String id_card_img2, final String province,
                             final String city, final String area, final String bank_no, final IServiece.IJson cb) {
        // All twelve fields are sent as given, with no checks here. postObjectOrEmpty lets a reply
        // that carries only a message still reach success, with an empty object.
        postObjectOrEmpty(ServiceUrlManager.liveAddOrder, () -> form("level_id", level_id, "invite_code", invite_code, "name", name,
                "phone", phone, "code", code, "id_card", id_card, "id_card_img1", id_card_img1, "id_card_img2", id_card_img2,
                "province", province, "city", city, "area", area, "bank_no", bank_no), "开通直播下单", cb);
    }

    /** 店铺主营类目：err_msg 为 [{id,name}] 或 {list:[{id,name}]}，类目数组以 JSON 文字交给 success（没有时为 []） */
    public void getStoreCategory(final IServiece.IString cb) {
        post(ServiceUrlManager.liveStoreCategory, BaseController::form, "店铺类目", result -> {
            JsonElement msg = errMsg(result);
            // An object err_msg is searched under "list"; any other err_msg is used as the list
            // itself. If the object has no "list" key, get returns null.
            JsonElement list = msg != null && msg.isJsonObject() ? msg.getAsJsonObject().get("list") : msg;
            // Only a JSON array is passed on as text. For example, {"list":[{"id":1}]} gives
            // [{"id":1}], while a string err_msg or a missing list gives "[]".
            cb.success(list != null && list.isJsonArray() ? list.toString() : "[]");
        }, cb::faied);
    }

    /** 申请开通店铺：success 的文字为接口提示，没有时为空 */
    public void applyStore(final String store_name, final String category_id, final String linkman, final String tel,
                           final IServiece.IString cb) {
        // plainText keeps only a primitive err_msg, so an object or array reply reaches success as
        // "".
        post(ServiceUrlManager.liveApplyStore, () -> form("store_name", store_name, "category_id", category_id, "linkman", linkman,
                "tel", tel), "开通店铺", result -> cb.success(plainText(errMsg(result))), cb::faied);
    }

    /** 直播团队主页：store_name, wx_id */
    public void getTeamPage(final IServiece.IJson cb) {
        postObject(ServiceUrlManager.getTeamPage, BaseController::form, "团队主页", cb);
    }

    /** 申请加入直播团队（免费开店）：success 的文字为接口提示，没有时为空 */
    public void applyTeam(final String name, final String phone, final String wx_id, final IServiece.IString cb) {
        // Same reply handling as applyStore: a text err_msg is passed through, and anything else
        // becomes "".
        post(ServiceUrlManager.applyTeam, () -> form("name", name, "phone", phone, "wx_id", wx_id), "申请开店",
                result -> cb.success(plainText(errMsg(result))), cb::faied);
    }

    /** 直播收益提现信息：balance, total_profit */
    public void getWithdraw(final IServiece.IJson cb) {
        postObject(ServiceUrlManager.get_withdraw, BaseController::form, "提现信息", cb);
    }

    /** 直播收益明细：list[{title, money, add_time}], next_page */
    public void getLiveAccount(final int page, final IServiece.IJson cb) {
        // Uses postObjectOrEmpty, unlike getCoinRecord and getCoinDetail. A page reply without an
        // object err_msg still succeeds here, with an empty object.
        postObjectOrEmpty(ServiceUrlManager.get_account, () -> form("page", String.valueOf(page)), "直播收益", cb);
    }

    /** 直播币充值档位与余额：coin_name, balance, list[{id, coin, money}] */
    public void getCoinGrade(final IServiece.IJson cb) {
        postObject(ServiceUrlManager.get_coin_grade, BaseController::form, "充值档位", cb);
    }

    /** 直播币充值下单：err_msg 为微信支付单（PayForWeixinVo 的字段） */
    public void coinRecharge(final String level_id, final IServiece.IJson cb) {
        // Through postObject, a reply without an object err_msg ends in faied(""), so the caller
        // never gets an empty pay order as a success.
        postObject(ServiceUrlManager.get_CoinRecharge, () -> form("level_id", level_id), "金币充值", cb);
    }

    /** 直播币充值记录：list[{coin, money, add_time}], next_page */
    public void getCoinRecord(final int page, final IServiece.IJson cb) {
        postObject(ServiceUrlManager.get_coin_record, () -> form("page", String.valueOf(page)), "充值记录", cb);
    }

    /** 直播币消费记录：list[{title, coin, add_time}], next_page */
    public void getCoinDetail(final int page, final IServiece.IJson cb) {
        postObject(ServiceUrlManager.get_coin_detail, () -> form("page", String.valueOf(page)), "消费记录", cb);
    }

    /** err_msg 为对象时交给 success；不是对象时 faied("")（页面不提示，什么也不显示） */
    private void postObject(String url, Params params, String label, final IServiece.IJson cb) {
        // The error callback is cb::faied, so transport failures and a non-object err_msg both
        // arrive through faied; only the latter is known to use "".
        post(url, params, label, result -> {
            JsonElement msg = errMsg(result);
            // get returns null when the key is absent, and isJsonObject is false for JsonNull,
            // primitives and arrays. Both checks are needed before getAsJsonObject.
            if (msg != null && msg.isJsonObject()) {
                cb.success(msg.getAsJsonObject());
            } else {
                cb.faied("");
            }
        }, cb::faied);
    }

    /** err_msg 为对象时交给 success，否则交一个空对象（成功但只有提示文字） */
    private void postObjectOrEmpty(String url, Params params, String label, final IServiece.IJson cb) {
        post(url, params, label, result -> {
            JsonElement msg = errMsg(result);
            // Unlike postObject, every reply that gets this far calls success.
            cb.success(msg != null && msg.isJsonObject() ? msg.getAsJsonObject() : new JsonObject());
        }, cb::faied);
    }

    private static JsonElement errMsg(String result) {
        // Parses the whole reply on each call. Gson throws if the text is not JSON, or if its top
        // level is not an object.
        return new JsonParser().parse(result).getAsJsonObject().get("err_msg");
    }

    /** 文字、数字原样，对象或数组为 JSON 文字，没有时为空 */
    private static String text(JsonElement element) {
        // An explicit JSON null counts as absent. Examples: 5 gives "5", true gives "true",
        // {"a":1} gives {"a":1}.
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** 只取文字提示，对象、数组或没有时为空 */
    private static String plainText(JsonElement element) {
        // Primitives only: "ok" gives "ok", 3 gives "3", and null, JsonNull, objects and arrays
        // all give "".
        return element != null && element.isJsonPrimitive() ? element.getAsString() : "";
    }
}
