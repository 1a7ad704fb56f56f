package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Marketing.UserCoupon;
import stubserver.ShopServer.Fail;

/**
 * 确认订单、支付、发货与物流、我的订单与订单详情、预约: order/pay, order/postage,
 * order/multdeliveryfee, order/save, order/reservation_complate, cash/set_balance_pay_pwd, express,
 * order/user_all, order/detail, order/cancel, order/receive, order/complete.
 * An order of Shop.orders is status 1 (unpaid) until paid; the app reads it as 0 until the buyer
 * confirms it with order/save (delivery, coupon and points recorded), then as 1. WeChat and Alipay
 * never report back here; balance pay takes the member's balance (AccountBook) and makes the order
 * paid (2); a presale's first payment is its deposit, after which the order waits for the rest (its
 * final payment). The shop then ships each paid order that is delivered (3), with a package of one
 * of its express companies (data/postage.json) and a trace from its warehouse to the order's
 * address; a group buy's once its team is full; a self-pickup or reserved order waits at its store.
 */
final class OrderEndpoints {

    /** What order/save recorded for an order, and what the shop did with it since. */
    static final class Checkout {
        /** express, local or selffetch. */
        String shippingMethod;
        MemberAddress address;
        /** The physical store of a self-pickup, local delivery or reservation. */
        JsonObject store;
        String comment = "";
        String postage = "0.00";
        String payType;
        int payments;
        /** The member's coupon taken (user_coupon_id) and what it takes off. */
        String userCouponId = "";
        String couponMoney = "0.00";
        int points;
        String pointMoney = "0.00";
        /** Seconds since the epoch, 0 until it happens. */
        long paidTime;
        long shippedTime;
        long receivedTime;
        /** A presale's deposit is paid: the order waits for its final payment. */
        boolean depositPaid;
        /** The package the shop sent: its company and number. */
        JsonObject express;
        String expressNo = "";
    }

    /** Status 7: received by the buyer, not yet completed. */
    static final int RECEIVED = 7;
    static final int PAGE_SIZE = 10;
    /** Points that make one yuan. */
    static final int POINTS_PER_YUAN = 100;
    /** CartOrder.type of a reservation (order/add type=10). */
    static final int RESERVATION = 10;

    private static final AtomicInteger nextTrade = new AtomicInteger(1);
    private static final AtomicInteger nextExpress = new AtomicInteger(1);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private OrderEndpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        server.member("order", "pay", r -> {
            CartOrder order = own(shop, r);
            String uid = r.user().uid;
            int points = shop.accounts.points(uid);
            JsonObject reply = new JsonObject();
            reply.add("order", orderBlock(shop, order));
            if (order.type == RESERVATION) {
                // A reservation is booked at a store and paid there: nothing is due here.
                reply.getAsJsonObject("order").addProperty("total", "0.00");
            }
            JsonObject user = new JsonObject();
            user.addProperty("nickname", r.user().nickname);
            user.addProperty("avatar", r.user().avatar);
            user.addProperty("point_balance", String.valueOf(points));
            user.addProperty("store_point", String.valueOf(points));
            reply.add("user", user);
            // The member's points of the point history; any part of the order may be paid with them.
            JsonObject pointsData = new JsonObject();
            pointsData.addProperty("price", String.valueOf(POINTS_PER_YUAN));
            pointsData.addProperty("point", String.valueOf(points));
            pointsData.addProperty("point_balance", String.valueOf(points));
            pointsData.addProperty("is_consume_min", 0);
            pointsData.addProperty("consume_min", "0");
            pointsData.addProperty("is_percent", 0);
            pointsData.addProperty("percent", "0");
            pointsData.addProperty("is_limit", 0);
            pointsData.addProperty("offset_limit", "0");
            reply.add("points_data", pointsData);
            JsonArray stores = new JsonArray();
            for (JsonElement store : shop.storePages().data().getAsJsonArray("physical_stores")) {
                stores.add(pickupStore(store.getAsJsonObject()));
            }
            reply.add("selffetch_list", stores);
            List<MemberAddress> addresses = shop.members.addresses(uid);
            synchronized (addresses) {
                reply.add("user_address_list", ShopServer.GSON.toJsonTree(addresses));
            }
            reply.add("store", store(shop));
            reply.add("product_list", lines(shop, order, false));
            // Express always; self-pickup at the physical stores; local delivery from the store that delivers.
            JsonArray logistics = new JsonArray();
            logistics.add(logistic("express"));
            if (stores.size() > 0) {
                logistics.add(logistic("selffetch"));
            }
            JsonObject local = localDelivery(shop);
            if (local != null) {
                logistics.add(logistic("local"));
                reply.add("now_physical", local);
            }
            reply.add("logistic_list", logistics);
            Checkout checkout = shop.checkouts.get(order.order_no);
            MemberAddress address = checkout != null && checkout.address != null ? checkout.address : shop.members.defaultAddress(uid);
            if (address != null) {
                reply.add("user_address", ShopServer.GSON.toJsonTree(address));
            }
            reply.add("reward_list", new JsonArray());
            JsonArray coupons = new JsonArray();
            Marketing m = shop.marketing();
            synchronized (m) {
                for (UserCoupon held : m.coupons(uid)) {
                    if (applies(shop, held, order)) {
                        JsonObject coupon = new JsonObject();
                        coupon.addProperty("coupon_id", held.user_coupon_id);
                        coupon.addProperty("cname", held.name + "（" + held.desc + "）");
                        coupon.addProperty("face_money", held.face_money);
                        coupon.addProperty("is_self", "1");
                        coupons.add(coupon);
                    }
                }
            }
            JsonArray couponGroups = new JsonArray();
            if (coupons.size() > 0) {
                couponGroups.add(coupons);
            }
            reply.add("user_coupon_list", couponGroups);
            // Balance pay asks for the pay password once the member has set one.
            JsonArray payList = new JsonArray();
            JsonObject balance = new JsonObject();
            balance.addProperty("type", "balance");
            balance.addProperty("name", "余额支付");
            balance.addProperty("ispwd", shop.accounts.account(uid).pay_password == null ? "0" : "1");
            payList.add(balance);
            reply.add("pay_list", payList);
            reply.addProperty("alipay", "1");
            reply.addProperty("balance_cash", shop.accounts.account(uid).balance);
            JsonObject credit = new JsonObject();
            credit.addProperty("platform_credit_open", "0");
            credit.addProperty("platform_credit_name", "积分");
            credit.addProperty("platform_credit_use_value", "0");
            reply.add("credit_setting", credit);
            presale(shop, order, reply);
            return reply;
        });

        // The postage of the order to one of the member's addresses (data/postage.json), a number;
        // err_code 1000 when the order has no address yet.
        server.member("order", "postage", r -> {
            CartOrder order = own(shop, r);
            MemberAddress address = address(shop, r.user().uid, r.get("address_id"));
            if (address == null) {
                throw new Fail(1000, "请选择收货地址");
            }
            return new BigDecimal(postage(shop, order, address));
        });

        // The local delivery fee to the address's position (DeliverFee).
        server.member("order", "multdeliveryfee", r -> {
            CartOrder order = own(shop, r);
            MemberAddress address = address(shop, r.user().uid, r.get("address_id"));
            if (address == null) {
                throw new Fail(1, "请选择收货地址");
            }
            JsonObject fee = new JsonObject();
            fee.addProperty("delivery_fee", localFee(shop, order, address));
            return fee;
        });

        // Confirms the order (delivery, coupon, points) and pays it: from the balance at once, or
        // handed to WeChat or Alipay, after which the order stays unpaid.
        server.member("order", "save", r -> {
            CartOrder order = own(shop, r.get("orderNo"), r.user().uid);
            synchronized (order) {
                if (order.status != 1) {
                    throw new Fail(1, order.status == ProductExtrasEndpoints.CANCELLED ? "订单已取消" : "订单已支付");
                }
                // A confirmed order keeps its delivery; only the payment is asked for again.
                Checkout checkout = shop.checkouts.get(order.order_no);
                if (checkout == null) {
                    checkout = confirm(shop, order, r);
                }
                String payType = r.get("payType");
                if (payType.equals("balance")) {
                    pay(shop, order, checkout, r.get("password"));
                    return "{base}/wap/order.php?order_no=" + order.order_no;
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

        // A reservation (type 10) is booked at one of the physical stores and paid there, so it
        // gets a reservation code and no pay time.
        server.member("order", "reservation_complate", r -> {
            CartOrder order = own(shop, r.get("order_id"), r.user().uid);
            JsonObject store = shop.storePages().physicalStore(r.get("physical_id").trim());
            synchronized (order) {
                if (order.type != RESERVATION || order.status != 1) {
                    throw new Fail(1, order.type != RESERVATION ? "不是预约订单" : "订单已预约或已取消");
                }
                if (store == null) {
                    throw new Fail(1, "请选择一个线下门店");
                }
                Checkout checkout = new Checkout();
                checkout.shippingMethod = "selffetch";
                checkout.store = store;
                shop.checkouts.put(order.order_no, checkout);
                order.status = 2;
                return "{base}/wap/order.php?order_no=" + order.order_no;
            }
        });

        server.member("cash", "set_balance_pay_pwd", r -> {
            String password = r.get("password");
            if (!password.matches("\\d{6}")) {
                throw new Fail(1, "请输入6位数字支付密码");
            }
            if (!password.equals(r.get("re_password"))) {
                throw new Fail(1, "两次输入的密码不一致");
            }
            synchronized (shop.accounts) {
                shop.accounts.account(r.user().uid).pay_password = password;
            }
            return "支付密码设置成功";
        });

        // ORDER_DETAILS_WLCX has no a=: the trace of a package by its company (type) and number.
        server.open("express", null, r -> {
            for (CartOrder order : shop.orders.values()) {
                Checkout checkout = shop.checkouts.get(order.order_no);
                if (checkout != null && checkout.express != null && checkout.expressNo.equals(r.get("express_no").trim())
                        && checkout.express.get("code").getAsString().equals(r.get("type").trim())) {
                    JsonObject reply = new JsonObject();
                    reply.add("data", trace(shop, checkout));
                    return reply;
                }
            }
            throw new Fail(1, "查无此快递单号");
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
                item.addProperty("is_return", String.valueOf(returnable(order)));
                item.addProperty("verify_image_code", verifyCode(shop, order));
                item.add("order_product_list", lines(shop, order, true));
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
            if (checkout != null && checkout.address != null) {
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
            reply.add("product_list", lines(shop, order, true));
            JsonArray packages = new JsonArray();
            if (checkout != null && checkout.express != null) {
                JsonObject pack = new JsonObject();
                pack.addProperty("express_code", checkout.express.get("code").getAsString());
                pack.addProperty("express_company", checkout.express.get("name").getAsString());
                pack.addProperty("express_no", checkout.expressNo);
                packages.add(pack);
            }
            reply.add("package_list", packages);
            return reply;
        });

        server.member("order", "cancel", r -> {
            CartOrder order = own(shop, r);
            synchronized (order) {
                if (order.status != 1) {
                    throw new Fail(1, order.status == ProductExtrasEndpoints.CANCELLED ? "订单已取消" : "只有未支付的订单可以取消");
                }
                order.status = ProductExtrasEndpoints.CANCELLED;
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
                shop.checkouts.get(order.order_no).receivedTime = System.currentTimeMillis() / 1000;
                return "已确认收货";
            }
        });
        server.member("order", "complete", r -> {
            CartOrder order = own(shop, r);
            synchronized (order) {
                if (order.status != RECEIVED) {
                    throw new Fail(1, "确认收货后才能完成交易");
                }
                order.status = ProductExtrasEndpoints.DONE;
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

    /** A paid, shipped, received or finished order may be returned (not a reservation, paid at the store). */
    static boolean returnable(CartOrder order) {
        return order.type != RESERVATION && (order.status == 2 || order.status == 3 || order.status == RECEIVED || order.status == ProductExtrasEndpoints.DONE);
    }

    /**
     * The delivery, coupon and points of order/save, checked: express or local delivery to one of
     * the member's addresses, or self-pickup at a physical store; one coupon of the member's that
     * applies; points the member holds (neither on an activity order).
     */
    private static Checkout confirm(Shop shop, CartOrder order, ShopServer.Request r) {
        Checkout checkout = new Checkout();
        checkout.shippingMethod = r.get("shipping_method");
        if (checkout.shippingMethod.equals("selffetch")) {
            checkout.store = shop.storePages().physicalStore(r.get("selffetch_id").trim());
            if (checkout.store == null) {
                throw new Fail(1, "请选择自提门店");
            }
        } else if (checkout.shippingMethod.equals("express") || checkout.shippingMethod.equals("local")) {
            MemberAddress address = address(shop, r.user().uid, r.get("address_id"));
            if (address == null) {
                throw new Fail(1, "请选择收货地址");
            }
            checkout.address = ShopServer.GSON.fromJson(ShopServer.GSON.toJson(address), MemberAddress.class);
            if (checkout.shippingMethod.equals("express")) {
                checkout.postage = postage(shop, order, address);
            } else {
                checkout.postage = localFee(shop, order, address);
                checkout.store = shop.storePages().physicalStore(localDelivery(shop).get("quaviren_id").getAsString());
            }
        } else {
            throw new Fail(1, "请选择配送方式");
        }
        checkout.comment = r.get("msg").trim();
        if (order.type > 3) {
            // The confirm page counts no coupon and no points for an activity order (type above 3)
            // though it sends those chosen: none is taken off, so it costs what the page showed.
            return checkout;
        }
        Marketing m = shop.marketing();
        for (String field : r.fields.keySet()) {
            if (field.startsWith("user_coupon_id")) {
                if (!checkout.userCouponId.isEmpty()) {
                    throw new Fail(1, "每单只能使用一张优惠券");
                }
                synchronized (m) {
                    UserCoupon held = coupon(m, r.user().uid, r.get(field));
                    if (held == null || !applies(shop, held, order)) {
                        throw new Fail(1, "优惠券不可用");
                    }
                    checkout.userCouponId = held.user_coupon_id;
                    checkout.couponMoney = held.face_money;
                }
            }
        }
        BigDecimal point;
        try {
            point = new BigDecimal(r.get("point").isEmpty() ? "0" : r.get("point").trim());
        } catch (NumberFormatException e) {
            throw new Fail(1, "积分不正确");
        }
        checkout.points = point.setScale(0, RoundingMode.HALF_UP).intValue();
        if (checkout.points < 0 || checkout.points > shop.accounts.points(r.user().uid)) {
            throw new Fail(1, "积分不足");
        }
        checkout.pointMoney = AccountBook.money(BigDecimal.valueOf(checkout.points).divide(BigDecimal.valueOf(POINTS_PER_YUAN)));
        return checkout;
    }

    /**
     * Balance pay: the balance, coupon and points are taken, the order is paid and the shop ships
     * it; a presale's first payment pays its deposit only.
     */
    private static void pay(Shop shop, CartOrder order, Checkout checkout, String password) {
        String uid = order.uid;
        Marketing m = shop.marketing();
        synchronized (m) {
            // A presale's final payment takes the rest only: the deposit took the coupon and points.
            UserCoupon held = checkout.userCouponId.isEmpty() || checkout.depositPaid ? null : coupon(m, uid, checkout.userCouponId);
            if (!checkout.userCouponId.isEmpty() && !checkout.depositPaid && held == null) {
                throw new Fail(1, "优惠券已使用");
            }
            shop.accounts.pay(uid, password, new BigDecimal(total(shop, order, checkout)), checkout.depositPaid ? 0 : checkout.points);
            if (held != null) {
                held.used = true;
            }
        }
        checkout.payType = "balance";
        checkout.payments++;
        checkout.paidTime = System.currentTimeMillis() / 1000;
        shop.checkouts.put(order.order_no, checkout);
        if (order.type == Marketing.TYPE_PRESALE && !checkout.depositPaid) {
            checkout.depositPaid = true;
            return;
        }
        order.status = 2;
        shop.accounts.paid(order);
        ship(shop, order, checkout);
    }

    /**
     * The shop ships a paid order that is delivered, with the first of its express companies; a
     * group buy's once its team is full (人满成团后发货).
     */
    static void ship(Shop shop, CartOrder order, Checkout checkout) {
        Marketing.Team team = shop.marketing().team(order.order_no);
        if (checkout.shippingMethod.equals("selffetch") || (team != null && !team.full())) {
            return;
        }
        checkout.express = shop.data("postage").getAsJsonObject().getAsJsonArray("express_companies").get(0).getAsJsonObject();
        checkout.expressNo = checkout.express.get("prefix").getAsString()
                + String.format("%010d", checkout.paidTime % 100_000_000L * 100 + nextExpress.getAndIncrement() % 100);
        checkout.shippedTime = System.currentTimeMillis() / 1000;
        order.status = 3;
    }

    /**
     * The package's way from the shop's warehouse to the order's address, newest first: the steps
     * whose time has come (collected, left, arrived, out for delivery), and the signature once the
     * buyer confirmed receipt.
     */
    private static JsonArray trace(Shop shop, Checkout checkout) {
        JsonObject from = shop.data("postage").getAsJsonObject().getAsJsonObject("warehouse");
        MemberAddress to = checkout.address;
        String company = checkout.express.get("name").getAsString();
        String[] steps = {
                "【" + from.get("city_txt").getAsString() + "】" + company + "已揽收，寄件人：" + from.get("name").getAsString()
                        + "（" + from.get("area_txt").getAsString() + from.get("address").getAsString() + "）",
                "【" + from.get("city_txt").getAsString() + "】快件已发出，下一站【" + to.city_txt + "转运中心】",
                "【" + to.city_txt + "】快件已到达【" + to.city_txt + "转运中心】",
                "【" + to.city_txt + "】快件正在派送，收件地址：" + to.area_txt + to.address};
        long[] hours = {0, 2, 10, 16};
        long now = System.currentTimeMillis() / 1000;
        JsonArray data = new JsonArray();
        if (checkout.receivedTime > 0) {
            data.add(step("【" + to.city_txt + "】快件已签收，签收人：" + to.name, checkout.receivedTime));
        }
        for (int i = steps.length - 1; i >= 0; i--) {
            long at = checkout.shippedTime + hours[i] * 3600;
            if (at <= now && (checkout.receivedTime == 0 || at <= checkout.receivedTime)) {
                data.add(step(steps[i], at));
            }
        }
        return data;
    }

    private static JsonObject step(String context, long seconds) {
        JsonObject step = new JsonObject();
        step.addProperty("context", context);
        step.addProperty("time", Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).format(TIME));
        return step;
    }

    static String statusText(CartOrder order) {
        switch (order.status) {
            case 1:
                return "待付款";
            case 2:
                return order.type == RESERVATION ? "已预约" : "待发货";
            case 3:
                return "已发货";
            case ProductExtrasEndpoints.DONE:
                return "已完成";
            case ProductExtrasEndpoints.CANCELLED:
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
                return order.status == ProductExtrasEndpoints.DONE || order.status == RECEIVED;
            default:
                return order.status == tab;
        }
    }

    /** The order of the request's order_no, which must be the member's. */
    private static CartOrder own(Shop shop, ShopServer.Request r) {
        return own(shop, r.get("order_no"), r.user().uid);
    }

    static CartOrder own(Shop shop, String orderNo, String uid) {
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

    /**
     * The store that delivers locally (data/postage.json's local_delivery on its physical store),
     * as now_physical, or null when none does.
     */
    private static JsonObject localDelivery(Shop shop) {
        JsonObject rules = shop.data("postage").getAsJsonObject();
        if (!rules.has("local_delivery")) {
            return null;
        }
        JsonObject local = rules.getAsJsonObject("local_delivery");
        JsonObject store = shop.storePages().physicalStore(local.get("physical_id").getAsString());
        local.remove("physical_id");
        local.addProperty("quaviren_id", store.get("quaviren_id").getAsString());
        local.addProperty("lat", store.get("lat").getAsString());
        local.addProperty("lon", store.get("lng").getAsString());
        return local;
    }

    /**
     * The local delivery fee to the address: only inside the delivery area and from the least
     * amount up; the default fee, or that of the highest tier the order reaches.
     */
    private static String localFee(Shop shop, CartOrder order, MemberAddress address) {
        JsonObject local = localDelivery(shop);
        if (local == null) {
            throw new Fail(1, "本店暂不支持同城配送");
        }
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(address.lng);
            lat = Double.parseDouble(address.lat);
        } catch (RuntimeException e) {
            throw new Fail(1, "请在地图上选择收货地址的位置");
        }
        if (!inside(lng, lat, local.getAsJsonArray("delivery_scope"))) {
            throw new Fail(1, "超出配送范围");
        }
        BigDecimal amount = new BigDecimal(order.subTotal());
        if (amount.compareTo(local.get("delivery_min_amount").getAsBigDecimal()) < 0) {
            throw new Fail(1, "满" + local.get("delivery_min_amount").getAsString() + "元起送");
        }
        String fee = local.get("delivery_detault_fee").getAsString();
        BigDecimal reached = BigDecimal.ZERO;
        for (JsonElement element : local.getAsJsonArray("custom_delivery_fee")) {
            BigDecimal tier = element.getAsJsonObject().get("consume_amount").getAsBigDecimal();
            if (amount.compareTo(tier) >= 0 && tier.compareTo(reached) >= 0) {
                reached = tier;
                fee = element.getAsJsonObject().get("delivery_fee").getAsString();
            }
        }
        return fee;
    }

    /** Whether the point (lng, lat) lies inside the polygon [{lng, lat}] (ray casting). */
    private static boolean inside(double lng, double lat, JsonArray polygon) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double xi = polygon.get(i).getAsJsonObject().get("lng").getAsDouble();
            double yi = polygon.get(i).getAsJsonObject().get("lat").getAsDouble();
            double xj = polygon.get(j).getAsJsonObject().get("lng").getAsDouble();
            double yj = polygon.get(j).getAsJsonObject().get("lat").getAsDouble();
            if ((yi > lat) != (yj > lat) && lng < xi + (lat - yi) * (xj - xi) / (yj - yi)) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** The member's unused coupon of that id, or null. */
    private static UserCoupon coupon(Marketing m, String uid, String userCouponId) {
        for (UserCoupon held : m.coupons(uid)) {
            if (held.user_coupon_id.equals(userCouponId.trim()) && !held.used) {
                return held;
            }
        }
        return null;
    }

    /**
     * Whether the coupon is unused, still valid, and the lines it is for (all, or its products)
     * come to its least amount.
     */
    private static boolean applies(Shop shop, UserCoupon held, CartOrder order) {
        JsonObject coupon = shop.marketing().find("coupons", "coupon_id", held.coupon_id);
        if (held.used || coupon == null || Marketing.status(coupon) == 2) {
            return false;
        }
        BigDecimal amount = BigDecimal.ZERO;
        for (CartLine line : order.lines) {
            if (MarketingEndpoints.appliesTo(coupon, line.product_id)) {
                amount = amount.add(line.amount());
            }
        }
        return amount.signum() > 0 && amount.compareTo(new BigDecimal(held.limit_money)) >= 0;
    }

    /** The lines' sum plus postage, less coupon and points, once the order was confirmed. */
    static String total(Shop shop, CartOrder order) {
        return total(shop, order, shop.checkouts.get(order.order_no));
    }

    private static String total(Shop shop, CartOrder order, Checkout checkout) {
        BigDecimal total = new BigDecimal(order.subTotal());
        if (checkout != null) {
            total = total.subtract(new BigDecimal(checkout.couponMoney)).subtract(new BigDecimal(checkout.pointMoney)).max(BigDecimal.ZERO)
                    .add(new BigDecimal(checkout.postage));
        }
        if (checkout != null && checkout.depositPaid) {
            // A presale's final payment is due, the rest less the privileged cash; once paid, both stages.
            total = order.status == 1 ? rest(shop, order) : total.add(rest(shop, order));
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
        block.addProperty("paid_time", String.valueOf(checkout == null ? 0 : checkout.paidTime));
        block.addProperty("verify_image_code", verifyCode(shop, order));
        block.addProperty("install_service_fee", 0);
        block.addProperty("float_amount", 0);
        return block;
    }

    /** A booked reservation's code, as its QR image on this server. */
    private static String verifyCode(Shop shop, CartOrder order) {
        return order.type == RESERVATION && order.status == 2 ? "{base}/qr/" + order.order_no.substring(8) : "";
    }

    /** The presale a presale order was made for, or null. */
    private static JsonObject presaleOf(Shop shop, CartOrder order) {
        Marketing m = shop.marketing();
        synchronized (m) {
            for (JsonObject presale : m.all("presales")) {
                if (m.orders("presale/" + presale.get("presale_id").getAsString() + "/" + order.uid).contains(order.order_no)) {
                    return presale;
                }
            }
        }
        return null;
    }

    /** A presale order's final payment: each unit's presale price less its deposit and privileged cash. */
    private static BigDecimal rest(Shop shop, CartOrder order) {
        JsonObject presale = presaleOf(shop, order);
        CartLine line = order.lines.get(0);
        return new BigDecimal(presale.getAsJsonObject("prices").get(line.sku_id).getAsString()).subtract(new BigDecimal(line.price))
                .subtract(new BigDecimal(presale.get("privileged_cash").getAsString())).multiply(BigDecimal.valueOf(line.quantity));
    }

    /**
     * presale_info and presale_tip of a presale order: its first stage costs the deposit; once that
     * is paid, the final stage costs the rest of each unit (its lines' price), less the privileged
     * cash of its units.
     */
    private static void presale(Shop shop, CartOrder order, JsonObject reply) {
        JsonObject presale = order.type == Marketing.TYPE_PRESALE ? presaleOf(shop, order) : null;
        if (presale == null) {
            return;
        }
        Checkout checkout = shop.checkouts.get(order.order_no);
        String stage = checkout != null && checkout.depositPaid ? "presale_final_pay" : "presale_first_pay";
        CartLine line = order.lines.get(0);
        BigDecimal price = new BigDecimal(presale.getAsJsonObject("prices").get(line.sku_id).getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("quaviren_id", presale.get("presale_id").getAsString());
        info.addProperty("name", presale.get("name").getAsString());
        info.addProperty("presale_type", stage);
        info.addProperty("price", price.doubleValue());
        info.addProperty("dingjin", presale.get("dingjin").getAsDouble());
        info.addProperty("privileged_cash", presale.get("privileged_cash").getAsBigDecimal().multiply(BigDecimal.valueOf(line.quantity)).doubleValue());
        info.addProperty("final_paytime", presale.get("final_paytime").getAsString());
        reply.add("presale_info", info);
        JsonObject tip = new JsonObject();
        tip.addProperty("presale_type", stage);
        reply.add("presale_tip", tip);
        if (stage.equals("presale_final_pay")) {
            // The postage came with the deposit: none is due now.
            reply.getAsJsonObject("order").addProperty("postage", "0.00");
            reply.getAsJsonArray("product_list").get(0).getAsJsonObject().addProperty("pro_price",
                    price.subtract(new BigDecimal(line.price)).setScale(2).toPlainString());
        }
    }

    private static JsonObject store(Shop shop) {
        JsonObject store = new JsonObject();
        store.addProperty("name", shop.store().get("name").getAsString());
        store.addProperty("logo", shop.store().get("logo").getAsString());
        return store;
    }

    private static JsonObject logistic(String type) {
        JsonObject logistic = new JsonObject();
        logistic.addProperty("type", type);
        return logistic;
    }

    /** A physical store as the self-pickup list reads it (OrderPaySelffetchListVo). */
    private static JsonObject pickupStore(JsonObject store) {
        JsonObject item = new JsonObject();
        item.addProperty("quaviren_id", store.get("quaviren_id").getAsString());
        item.addProperty("name", store.get("name").getAsString());
        item.addProperty("tel", store.get("phone1").getAsString() + "-" + store.get("phone2").getAsString());
        item.addProperty("province_txt", "");
        item.addProperty("city_txt", "");
        item.addProperty("county_txt", "");
        item.addProperty("address", store.get("address").getAsString());
        item.addProperty("logo", store.getAsJsonArray("images_arr").get(0).getAsString());
        item.addProperty("desc", store.get("business_hours").getAsString() + " " + store.get("desc").getAsString());
        return item;
    }

    /** The order's lines as the order screens read them (ProductListBean), with their returns. */
    private static JsonArray lines(Shop shop, CartOrder order, boolean withReturns) {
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
                // A line with a return under way shows it; the others of a returnable order may be returned.
                boolean returning = shop.afterSales().active(order.order_no, line.id) != null;
                item.addProperty("is_return", returnable(order) && !returning);
                item.addProperty("has_return", returning);
                item.addProperty("return_status", returning ? "2" : "0");
                item.addProperty("rights_status", "0");
            }
            list.add(item);
        }
        return list;
    }
}
