package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ShopServer.Fail;

/**
 * 确认订单、支付、我的订单与订单详情 (J35, J37, J38): order/pay, order/postage, order/save,
 * order/user_all, order/detail, order/cancel, order/receive, order/complete.
 * An order of Shop.orders is status 1 (unpaid) until paid; the app reads it as 0 until the buyer
 * confirms it with order/save (address and pay type recorded), then as 1. Payment goes to WeChat
 * or Alipay, which never report back here, so no order gets paid, and nothing ships one.
 */
final class OrderEndpoints {

    /** What order/save recorded for an order. */
    static final class Checkout {
        String shippingMethod;
        MemberAddress address;
        String comment = "";
        String postage = "0.00";
        String payType;
        int payments;
    }

    /** Status 7: received by the buyer, not yet completed. */
    static final int RECEIVED = 7;
    static final int PAGE_SIZE = 10;

    private static final AtomicInteger nextTrade = new AtomicInteger(1);

    private OrderEndpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        server.member("order", "pay", r -> {
            CartOrder order = own(shop, r);
            String uid = r.user().uid;
            JsonObject reply = new JsonObject();
            reply.add("order", orderBlock(shop, order));
            JsonObject user = new JsonObject();
            user.addProperty("nickname", r.user().nickname);
            user.addProperty("avatar", r.user().avatar);
            user.addProperty("point_balance", "0");
            user.addProperty("store_point", "0");
            reply.add("user", user);
            // Members hold no points in this shop: 100 points make one yuan.
            JsonObject points = new JsonObject();
            points.addProperty("price", "100");
            points.addProperty("point", "0");
            points.addProperty("point_balance", "0");
            points.addProperty("is_consume_min", 0);
            points.addProperty("consume_min", "0");
            points.addProperty("is_percent", 0);
            points.addProperty("percent", "0");
            points.addProperty("is_limit", 0);
            points.addProperty("offset_limit", "0");
            reply.add("points_data", points);
            reply.add("selffetch_list", new JsonArray());
            List<MemberAddress> addresses = shop.members.addresses(uid);
            synchronized (addresses) {
                reply.add("user_address_list", ShopServer.GSON.toJsonTree(addresses));
            }
            reply.add("store", store(shop));
            reply.add("product_list", lines(order, false));
            // The shop sends by express only.
            JsonArray logistics = new JsonArray();
            JsonObject express = new JsonObject();
            express.addProperty("type", "express");
            logistics.add(express);
            reply.add("logistic_list", logistics);
            Checkout checkout = shop.checkouts.get(order.order_no);
            MemberAddress address = checkout != null && checkout.address != null ? checkout.address : shop.members.defaultAddress(uid);
            if (address != null) {
                reply.add("user_address", ShopServer.GSON.toJsonTree(address));
            }
            reply.add("reward_list", new JsonArray());
            reply.add("user_coupon_list", new JsonArray());
            // Balance needs a payment password, and no member has set one.
            JsonArray payList = new JsonArray();
            JsonObject balance = new JsonObject();
            balance.addProperty("type", "balance");
            balance.addProperty("name", "余额支付");
            balance.addProperty("ispwd", "0");
            payList.add(balance);
            reply.add("pay_list", payList);
            reply.addProperty("alipay", "1");
            reply.addProperty("balance_cash", balanceOf(shop, uid));
            JsonObject credit = new JsonObject();
            credit.addProperty("platform_credit_open", "0");
            credit.addProperty("platform_credit_name", "积分");
            credit.addProperty("platform_credit_use_value", "0");
            reply.add("credit_setting", credit);
            return reply;
        });

        // The postage of the order to one of the member's addresses (data/postage.json).
        server.member("order", "postage", r -> {
            CartOrder order = own(shop, r);
            MemberAddress address = address(shop, r.user().uid, r.get("address_id"));
            if (address == null) {
                throw new Fail(1, "请选择收货地址");
            }
            return postage(shop, order, address);
        });

        // Confirms the order: express to one of the member's addresses, then hands the online
        // payment to WeChat or Alipay. The order stays unpaid until a payment reports back.
        server.member("order", "save", r -> {
            CartOrder order = own(shop, r.get("orderNo"), r.user().uid);
            synchronized (order) {
                if (order.status != 1) {
                    throw new Fail(1, order.status == 5 ? "订单已取消" : "订单已支付");
                }
                Checkout checkout = shop.checkouts.get(order.order_no);
                // A confirmed order keeps its address; only the payment is asked for again.
                if (checkout == null) {
                    if (!"express".equals(r.get("shipping_method"))) {
                        throw new Fail(1, "本店仅支持快递配送");
                    }
                    MemberAddress address = address(shop, r.user().uid, r.get("address_id"));
                    if (address == null) {
                        throw new Fail(1, "请选择收货地址");
                    }
                    for (String field : r.fields.keySet()) {
                        if (field.startsWith("user_coupon_id")) {
                            throw new Fail(1, "优惠券不可用");
                        }
                    }
                    if (r.fields.containsKey("point") && new BigDecimal(r.get("point").isEmpty() ? "0" : r.get("point")).signum() > 0) {
                        throw new Fail(1, "积分不足");
                    }
                    checkout = new Checkout();
                    checkout.shippingMethod = "express";
                    checkout.address = ShopServer.GSON.fromJson(ShopServer.GSON.toJson(address), MemberAddress.class);
                    checkout.comment = r.get("msg").trim();
                    checkout.postage = postage(shop, order, address);
                }
                String payType = r.get("payType");
                if (payType.equals("balance")) {
                    throw new Fail(1, "请先设置支付密码");
                }
                if (!payType.equals("weixin") && !payType.equals("alipay")) {
                    throw new Fail(1, "不支持的支付方式");
                }
                checkout.payType = payType;
                checkout.payments++;
                shop.checkouts.put(order.order_no, checkout);
                // What the app hands to the WeChat or Alipay SDK: the amount in fen and a trade number.
                JsonObject pay = new JsonObject();
                pay.addProperty("total_fee", new BigDecimal(total(shop, order)).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
                pay.addProperty("out_trade_no", order.order_no + "_" + nextTrade.getAndIncrement());
                pay.addProperty("body", shop.store().get("name").getAsString() + "订单" + order.order_no);
                pay.addProperty("notify_url", "{base}/app.php?c=pay&a=notify&type=" + payType);
                pay.addProperty("attach", order.order_no);
                pay.addProperty("return_url", "{base}/wap/order.php?order_no=" + order.order_no);
                return pay;
            }
        });

        // status 0 all, 1 unpaid, 2 paid (to ship), 3 shipped, 4 done; newest first.
        server.member("order", "user_all", r -> {
            int tab = r.getInt("status", 0);
            int page = Math.max(1, r.getInt("page", 1));
            List<CartOrder> mine = new ArrayList<>();
            for (CartOrder order : shop.orders.values()) {
                if (order.uid.equals(r.user().uid) && inTab(order, tab)) {
                    mine.add(order);
                }
            }
            mine.sort((a, b) -> b.order_no.compareTo(a.order_no));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                CartOrder order = mine.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("order_no_txt", order.order_no);
                item.addProperty("status", String.valueOf(status(shop, order)));
                item.addProperty("type_name", statusText(order));
                item.addProperty("store", shop.store().get("name").getAsString());
                item.addProperty("total", total(shop, order));
                item.addProperty("is_live_order", order.live_id == null || order.live_id.isEmpty() ? "0" : "1");
                item.addProperty("is_return", "false");
                item.addProperty("verify_image_code", "");
                item.add("order_product_list", lines(order, true));
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("order_list", list);
            reply.addProperty("next_page", page * PAGE_SIZE < mine.size());
            return reply;
        });

        server.member("order", "detail", r -> {
            CartOrder order = own(shop, r);
            JsonObject reply = new JsonObject();
            reply.add("order", orderBlock(shop, order));
            reply.addProperty("show_virtual_code", "0");
            Checkout checkout = shop.checkouts.get(order.order_no);
            if (checkout != null) {
                MemberAddress a = checkout.address;
                JsonObject address = new JsonObject();
                address.addProperty("address_user", a.name);
                address.addProperty("address_tel", a.tel);
                address.addProperty("province", a.province_txt);
                address.addProperty("city", a.city_txt);
                address.addProperty("area", a.area_txt);
                address.addProperty("address", a.address);
                reply.add("user_address", address);
            }
            reply.add("store", store(shop));
            reply.add("product_list", lines(order, true));
            reply.add("package_list", new JsonArray());
            return reply;
        });

        server.member("order", "cancel", r -> {
            CartOrder order = own(shop, r);
            synchronized (order) {
                if (order.status != 1) {
                    throw new Fail(1, order.status == 5 ? "订单已取消" : "只有未支付的订单可以取消");
                }
                order.status = 5;
                return "订单已取消";
            }
        });
        server.member("order", "receive", r -> {
            CartOrder order = own(shop, r);
            synchronized (order) {
                if (order.status != 3) {
                    throw new Fail(1, "订单未发货，不能确认收货");
                }
                order.status = RECEIVED;
                return "已确认收货";
            }
        });
        server.member("order", "complete", r -> {
            CartOrder order = own(shop, r);
            synchronized (order) {
                if (order.status != RECEIVED) {
                    throw new Fail(1, "确认收货后才能完成交易");
                }
                order.status = 4;
                return "交易已完成";
            }
        });
    }

    /** What order/save recorded for the order, or null before it was confirmed. */
    static Checkout checkout(Shop shop, String orderNo) {
        return shop.checkouts.get(orderNo);
    }

    /** The status the app reads: 0 until the buyer confirms an unpaid order, then the order's own. */
    static int status(Shop shop, CartOrder order) {
        return order.status == 1 && !shop.checkouts.containsKey(order.order_no) ? 0 : order.status;
    }

    private static String statusText(CartOrder order) {
        switch (order.status) {
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "已发货";
            case 4:
                return "已完成";
            case 5:
                return "已取消";
            case RECEIVED:
                return "已收货";
            default:
                return "";
        }
    }

    private static boolean inTab(CartOrder order, int tab) {
        switch (tab) {
            case 0:
                return true;
            case 4:
                return order.status == 4 || order.status == RECEIVED;
            default:
                return order.status == tab;
        }
    }

    /** The order of the request's order_no, which must be the member's. */
    private static CartOrder own(Shop shop, ShopServer.Request r) {
        return own(shop, r.get("order_no"), r.user().uid);
    }

    private static CartOrder own(Shop shop, String orderNo, String uid) {
        CartOrder order = shop.orders.get(orderNo.trim());
        if (order == null || !order.uid.equals(uid)) {
            throw new Fail(1, "订单不存在");
        }
        return order;
    }

    private static MemberAddress address(Shop shop, String uid, String addressId) {
        List<MemberAddress> list = shop.members.addresses(uid);
        synchronized (list) {
            for (MemberAddress address : list) {
                if (address.address_id.equals(addressId.trim())) {
                    return address;
                }
            }
        }
        return null;
    }

    /** Free from free_over up, else the fee of the address's province (or the default fee). */
    static String postage(Shop shop, CartOrder order, MemberAddress address) {
        JsonObject rules = shop.data("postage").getAsJsonObject();
        if (new BigDecimal(order.subTotal()).compareTo(new BigDecimal(rules.get("free_over").getAsString())) >= 0) {
            return "0.00";
        }
        JsonElement fee = rules.getAsJsonObject("province_fees").get(address.province);
        return (fee == null ? rules.get("default_fee") : fee).getAsString();
    }

    /** The lines' sum, plus the postage once the order was confirmed. */
    static String total(Shop shop, CartOrder order) {
        Checkout checkout = shop.checkouts.get(order.order_no);
        BigDecimal total = new BigDecimal(order.subTotal());
        if (checkout != null) {
            total = total.add(new BigDecimal(checkout.postage));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject orderBlock(Shop shop, CartOrder order) {
        Checkout checkout = shop.checkouts.get(order.order_no);
        JsonObject block = new JsonObject();
        block.addProperty("order_id", order.order_no);
        block.addProperty("order_no", order.order_no);
        block.addProperty("order_no_txt", order.order_no);
        block.addProperty("status", status(shop, order));
        block.addProperty("type", order.type);
        block.addProperty("sub_total", order.subTotal());
        block.addProperty("postage", checkout == null ? "0.00" : checkout.postage);
        block.addProperty("total", total(shop, order));
        block.addProperty("comment", checkout == null ? "" : checkout.comment);
        block.addProperty("add_time", String.valueOf(order.add_time));
        block.addProperty("paid_time", "0");
        block.addProperty("verify_image_code", "");
        block.addProperty("install_service_fee", 0);
        block.addProperty("float_amount", 0);
        return block;
    }

    private static JsonObject store(Shop shop) {
        JsonObject store = new JsonObject();
        store.addProperty("name", shop.store().get("name").getAsString());
        store.addProperty("logo", shop.store().get("logo").getAsString());
        return store;
    }

    /** The order's lines as the order screens read them (ProductListBean). */
    private static JsonArray lines(CartOrder order, boolean withReturns) {
        JsonArray list = new JsonArray();
        for (CartLine line : order.lines) {
            JsonObject item = new JsonObject();
            item.addProperty("quaviren_id", line.id);
            item.addProperty("product_id", line.product_id);
            item.addProperty("name", line.name);
            item.addProperty("image", line.image);
            item.addProperty("pro_price", line.price);
            item.addProperty("pro_num", String.valueOf(line.quantity));
            item.add("sku_data_arr", line.sku_data.deepCopy());
            item.addProperty("is_present", "0");
            item.addProperty("is_self_support", 1);
            if (withReturns) {
                // Returns are for received orders, and none is received here.
                item.addProperty("is_return", false);
                item.addProperty("has_return", false);
                item.addProperty("return_status", "0");
                item.addProperty("rights_status", "0");
            }
            list.add(item);
        }
        return list;
    }

    /** The member's balance (data/members.json), "0.00" for one not listed. */
    private static String balanceOf(Shop shop, String uid) {
        for (JsonElement element : shop.data("members").getAsJsonObject().getAsJsonArray("members")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return element.getAsJsonObject().get("balance").getAsString();
            }
        }
        return "0.00";
    }
}
