/*
 * Order-list, return, address, group-buy and in-shop search endpoints. Typed results go through
 * postEntity, text results through postText, and raw JSON through the local postJson, which calls
 * success with an object whenever the reply reaches it (empty when err_msg is not an object).
 */
package com.quaviren.dldp.controller;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.http.RequestParams;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.AllOrderListVo;

/**
 * 订单列表与退货、收货地址、拼团和店内搜索的接口
 */
public class OrderController extends BaseController {

    /** 我的订单（tabIndex 为订单状态 0–4） */
    public void allOrderPage(final int tabIndex, final int page, final IServiece.IAllOrderListVo cb) {
        // tabIndex is sent under the field name "status", as text.
        postEntity(ServiceUrlManager.ALL_ORDER_LIST, () -> form("status", String.valueOf(tabIndex), "page", String.valueOf(page)),
                AllOrderListVo.class, "订单列表", cb::onSuccess, cb::onFailure);
    }

    /** 确认收货 */
    public void getOrderQrshMsg(final String orderNo, final IServiece.IString cb) {
        // ProductController.confirmReceive posts to the same ALL_ORDER_QRSH URL but returns
        // err_msg as JSON instead of text.
        postText(ServiceUrlManager.ALL_ORDER_QRSH, () -> form("order_no", orderNo), "确认收货", cb::success, cb::faied);
    }

    /** 取消订单 */
    public void getOrderQxddMsg(final String orderNo, final IServiece.IString cb) {
        // ProductController.cancelOrder shares this ALL_ORDER_QXDD URL and returns JSON.
        postText(ServiceUrlManager.ALL_ORDER_QXDD, () -> form("order_no", orderNo), "取消订单", cb::success, cb::faied);
    }

    /** 取消退货 */
    public void cancelReturn(final String return_id, final IServiece.IString cb) {
        postText(ServiceUrlManager.cance_return, () -> form("return_id", return_id), "取消退货", cb::success, cb::faied);
    }

    /** 填写退货物流 */
    public void postReturnPostage(final String return_id, final String express_code, final String express_no, final IServiece.IString cb) {
        postText(ServiceUrlManager.post_return_postager, () -> form("return_id", return_id, "express_code", express_code,
                "express_no", express_no), "退货物流", cb::success, cb::faied);
    }

    /** 保存收货地址（address_id 为空时新增）；err_msg 可带回新地址的 address_id（对象或数字文本） */
    public void saveAddress(final String address_id, final String name, final String tel, final String province, final String city,
                            final String area, final String address, final String lng, final String lat, final IServiece.IString cb) {
        // The parameters are built inside the supplier, so address_id is decided when the helper
        // asks for them.
        postText(ServiceUrlManager.SAVE_ADDRESS, () -> {
            RequestParams params = form("name", name, "tel", tel, "province", province, "city", city, "area", area,
                    "address", address, "lng", lng, "lat", lat);
            // TextUtils.isEmpty is true for null and "". A new address therefore sends no
            // address_id field at all, rather than an empty one.
            if (!TextUtils.isEmpty(address_id)) {
                params.addBodyParameter("address_id", address_id);
            }
            return params;
        }, "保存地址", cb::success, cb::faied);
    }

    /** 我的拼团（type 0 为全部）：err_msg{tuan_list[], next_page} */
    public void getMyTuanList(final int type, final int page, final IServiece.IJson cb) {
        // type and page are sent as text. The reply is read by postJson, so an empty object means
        // err_msg was not an object.
        postJson(ServiceUrlManager.tuan_list, () -> form("type", String.valueOf(type), "page", String.valueOf(page)), "我的拼团", cb);
    }

    /** 店内搜索商品：err_msg{product_list[], next_page} */
    public void searchInShop(final String keyword, final int page, final IServiece.IJson cb) {
        postJson(ServiceUrlManager.SEARCH_IN_SHOP, () -> form("keyword", keyword, "page", String.valueOf(page)), "店内搜索", cb);
    }

    /** err_msg as an object (empty when it is not one) */
    private void postJson(String url, Params params, String label, final IServiece.IJson cb) {
        post(url, params, label, result -> {
            // get returns null when err_msg is missing, which the next line checks for before
            // getAsJsonObject.
            JsonElement errMsg = new JsonParser().parse(result).getAsJsonObject().get("err_msg");
            // A text-only or missing err_msg still reaches success, with a new empty JsonObject.
            cb.success(errMsg != null && errMsg.isJsonObject() ? errMsg.getAsJsonObject() : new JsonObject());
        }, cb::faied);
    }
}
