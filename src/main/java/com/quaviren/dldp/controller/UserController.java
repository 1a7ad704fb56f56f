/*
 * Wraps the personal-center server endpoints. Each public method picks a ServiceUrlManager URL,
 * builds its form fields in a lambda over form, and hands a label plus the caller's callback to a
 * posting helper. Results reach the caller in one of three shapes: a typed entity through
 * postEntity, raw text through postText, or the err_msg object through the local postJson. Where
 * the caller's callback has only onSuccess(), the response text is dropped, so the caller learns
 * only success or failure. No state is kept between calls.
 */
package com.quaviren.dldp.controller;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.Myfans;
import com.quaviren.dldp.entity.PersonalCenterMsg;
import com.quaviren.dldp.entity.SharePosterMsg;

/**
 * 个人中心的接口：会员、粉丝、账号绑定、邀请码、支付密码、礼券、中奖
 */
public class UserController extends BaseController {

    /** 是否为会员（GiftController 的那个，它也记下 Constant.is_member） */
    public void getIsMember(final IServiece.IIsMember cb) {
        // A new GiftController is created on every call, and nothing from this controller is
        // passed to it.
        new GiftController().getIsMember(cb);
    }

    /** 个人中心信息 */
    public void getPerSonalMsg(final IServiece.IPersonalMsg cb) {
        postEntity(ServiceUrlManager.getPersonalMsg, BaseController::form, PersonalCenterMsg.class, "个人中心", cb::onSuccess, cb::onFailure);
    }

    /** 分享海报信息 */
    public void getPosterMsg(final IServiece.ISharePosterMsg cb) {
        postEntity(ServiceUrlManager.getPosterMsg, BaseController::form, SharePosterMsg.class, "分享海报", cb::onSuccess, cb::onFailure);
    }

    /** 我的粉丝 */
    public void getMyFans(final String storeId, final int userType, final String searchKey, final String sort, final int pageIndex,
                          final IServiece.IGetfans cb) {
        // Ints are turned into strings so every form value is text; for example, userType 2 and
        // pageIndex 3 go out as "2" and "3". storeId, searchKey and sort are sent unchanged.
        postEntity(ServiceUrlManager.my_fans, () -> form("store_id", storeId, "type", String.valueOf(userType), "keyword", searchKey,
                "sort", sort, "page", String.valueOf(pageIndex)), Myfans.class, "我的粉丝", cb::onSuccess, cb::onFailure);
    }

    /** 微信用户绑定手机号（phone + 短信验证码 + 微信 openid 与授权 code）；err_msg 对象里可带 ticket、uid */
    public void bindWxInfo(final String phone, final String code, final String openid, final String wx_code, final IServiece.IJson cb) {
        postJson(ServiceUrlManager.bind_wx_info, () -> form("phone", phone, "code", code, "openid", openid, "wx_code", wx_code),
                "绑定手机号", cb);
    }

    /** 校验邀请码 */
    public void checkInviteCode(final String invite_code, final IServiece.ISocietyPush cb) {
        // The returned text is ignored, so the caller sees only whether the check passed or
        // failed.
        postText(ServiceUrlManager.check_invite_code, () -> form("invite_code", invite_code), "校验邀请码",
                msg -> cb.onSuccess(), cb::onFailure);
    }

    /** 设置余额支付密码 */
    public void setBalancePayPwd(final String password, final String re_password, final IServiece.ISocietyPush cb) {
        // Both passwords go to the server as given; whether they match is not checked here.
        postText(ServiceUrlManager.set_balance_pay_pwd, () -> form("password", password, "re_password", re_password),
                "设置支付密码", msg -> cb.onSuccess(), cb::onFailure);
    }

    /** 我的礼券：err_msg{coupon_list[], next_page} */
    public void getCouponUser(final int page, final IServiece.IJson cb) {
        postJson(ServiceUrlManager.coupon_user, () -> form("page", String.valueOf(page)), "我的礼券", cb);
    }

    /** 中奖记录：err_msg 为数组（JSON 文本） */
    public void getDrawDetail(final IServiece.IString cb) {
        postText(ServiceUrlManager.GET_GRAW_DETAIL, BaseController::form, "中奖记录", cb::success, cb::faied);
    }

    /** 中奖记录填写收货地址 */
    public void sendWinAddress(final String id, final String address_id, final IServiece.ISocietyPush cb) {
        postText(ServiceUrlManager.winLotteryAddr, () -> form("id", id, "address_id", address_id), "中奖发送地址",
                msg -> cb.onSuccess(), cb::onFailure);
    }

    /** err_msg as an object (empty when it is not one) */
    private void postJson(String url, Params params, String label, final IServiece.IJson cb) {
        post(url, params, label, result -> {
            // The whole body must be a JSON object. Gson's getAsJsonObject throws
            // IllegalStateException for a top-level array or primitive, and malformed text makes
            // parse throw; in both cases faied is not called.
            JsonElement errMsg = new JsonParser().parse(result).getAsJsonObject().get("err_msg");
            // A missing, null, string or array err_msg yields an empty object, so the callback
            // never receives null; for example, {"err_msg":"ok"} gives {}.
            cb.success(errMsg != null && errMsg.isJsonObject() ? errMsg.getAsJsonObject() : new JsonObject());
        }, cb::faied);
    }
}
