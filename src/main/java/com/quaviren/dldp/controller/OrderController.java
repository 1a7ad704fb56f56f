package com.quaviren.dldp.controller;

import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.AllOrderListVo;

/**
 * 订单列表与退货的接口
 */
public class OrderController extends BaseController {

    /** 我的订单（tabIndex 为订单状态 0–4） */
    public void allOrderPage(final int tabIndex, final int page, final IServiece.IAllOrderListVo cb) {
        postEntity(ServiceUrlManager.ALL_ORDER_LIST, () -> form("status", String.valueOf(tabIndex), "page", String.valueOf(page)),
                AllOrderListVo.class, "订单列表", cb::onSuccess, cb::onFailure);
    }

    /** 确认收货 */
    public void getOrderQrshMsg(final String orderNo, final IServiece.IString cb) {
        postText(ServiceUrlManager.ALL_ORDER_QRSH, () -> form("order_no", orderNo), "确认收货", cb::success, cb::faied);
    }

    /** 取消订单 */
    public void getOrderQxddMsg(final String orderNo, final IServiece.IString cb) {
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
}
