package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Marketing.Bargaining;
import stubserver.Marketing.Team;
import stubserver.Marketing.TeamMember;
import stubserver.Marketing.UserCoupon;
import stubserver.ShopServer.Fail;

/** 秒杀、砍价、预售、拼团与优惠券, over data/marketing.json and the catalogue. */
final class MarketingEndpoints {

    /** Coupons per page of a list. */
    private static final int PAGE_SIZE = 6;
    private static final SecureRandom RANDOM = new SecureRandom();

    private MarketingEndpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        coupons(server, shop);
        seckill(server, shop);
        bargain(server, shop);
        presale(server, shop);
        tuan(server, shop);
    }

    /* ---------- 优惠券 (list, collect, 我的礼券) ---------- */

    private static void coupons(ShopServer server, Shop shop) {
        // SHOP_PERSONAL_CENTER_YHQ has no a=: the store's coupons still valid, those of a product
        // (product_id) when one is given.
        server.open("coupon", null, r -> page(storeCoupons(shop, r.get("product_id").trim()), r.getInt("page", 1)));

        // Each member may collect a coupon once, while some are left.
        server.member("coupon", "collect", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject coupon = m.find("coupons", "coupon_id", r.get("coupon_id"));
                if (coupon == null) {
                    throw new Fail(1, "优惠券不存在");
                }
                if (Marketing.status(coupon) == 2) {
                    throw new Fail(1, "优惠券已过期");
                }
                List<UserCoupon> mine = m.coupons(r.user().uid);
                for (UserCoupon held : mine) {
                    if (held.coupon_id.equals(coupon.get("coupon_id").getAsString())) {
                        throw new Fail(1, "您已领取过该优惠券");
                    }
                }
                if (left(m, coupon) <= 0) {
                    throw new Fail(1, "优惠券已被领完");
                }
                UserCoupon held = ShopServer.GSON.fromJson(coupon, UserCoupon.class);
                held.user_coupon_id = m.newId();
                held.uid = r.user().uid;
                held.add_time = System.currentTimeMillis() / 1000;
                mine.add(0, held);
                m.couponsTaken.merge(held.coupon_id, 1, Integer::sum);
                return "领取成功";
            }
        });

        // coupon_user (我的礼券): the member's coupons, newest first, paged.
        server.member("coupon", "all", r -> {
            Marketing m = shop.marketing();
            List<JsonObject> list = new ArrayList<>();
            synchronized (m) {
                for (UserCoupon held : m.coupons(r.user().uid)) {
                    JsonObject item = coupon(ShopServer.GSON.toJsonTree(held).getAsJsonObject());
                    item.addProperty("user_coupon_id", held.user_coupon_id);
                    item.addProperty("is_use", held.used ? "1" : "0");
                    list.add(item);
                }
            }
            return page(list, r.getInt("page", 1));
        });
    }

    /** The store's coupons still valid (those that apply to the product, when one is given), each with the number left. */
    static List<JsonObject> storeCoupons(Shop shop, String productId) {
        Marketing m = shop.marketing();
        List<JsonObject> list = new ArrayList<>();
        synchronized (m) {
            for (JsonObject coupon : m.all("coupons")) {
                if (Marketing.status(coupon) == 2 || (!productId.isEmpty() && !appliesTo(coupon, productId))) {
                    continue;
                }
                JsonObject item = coupon(coupon);
                item.addProperty("number", String.valueOf(left(m, coupon)));
                list.add(item);
            }
        }
        return list;
    }

    static boolean appliesTo(JsonObject coupon, String productId) {
        JsonArray ids = coupon.getAsJsonArray("product_ids");
        if (ids.size() == 0) {
            return true;
        }
        for (JsonElement id : ids) {
            if (id.getAsString().equals(productId)) {
                return true;
            }
        }
        return false;
    }

    private static int left(Marketing m, JsonObject coupon) {
        return coupon.get("number").getAsInt() - m.couponsTaken.getOrDefault(coupon.get("coupon_id").getAsString(), 0);
    }

    /** A coupon as the lists read it (CouponUser); fixed dates (value_type 1). */
    private static JsonObject coupon(JsonObject coupon) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"coupon_id", "name", "face_money", "limit_money", "start_time", "end_time", "desc"}) {
            item.addProperty(field, coupon.get(field).getAsString());
        }
        item.addProperty("value_type", "1");
        item.addProperty("late_begin", "0");
        item.addProperty("late_value", "0");
        return item;
    }

    /** {coupon_list, next_page} of the page (from 1). */
    private static JsonObject page(List<JsonObject> list, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, list.size()); i++) {
            items.add(list.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("coupon_list", items);
        reply.addProperty("next_page", from + PAGE_SIZE < list.size());
        return reply;
    }

    /* ---------- 秒杀 ---------- */

    private static void seckill(ShopServer server, Shop shop) {
        // SeckillModal: the SKUs of the seckill at their seckill prices, stock the seckill has left.
        server.open("seckill", "seckill", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject seckill = activity(m, "seckills", "seckill_id", r.get("seckill_id"), "秒杀活动不存在");
                JsonObject product = product(shop, seckill);
                String key = "seckill/" + seckill.get("seckill_id").getAsString();
                int left = Math.max(seckill.get("stock").getAsInt() - m.sold(key), 0);
                JsonObject prices = seckill.getAsJsonObject("prices");

                JsonObject reply = new JsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("product_id", product.get("product_id").getAsString());
                info.addProperty("name", product.get("name").getAsString());
                info.addProperty("image", product.get("image").getAsString());
                info.addProperty("price", shop.catalog().minPrice(product));
                info.addProperty("info", product.get("info").getAsString());
                info.addProperty("is_self_support", 1);
                reply.add("productInfo", info);
                reply.add("product_imgs", images(product));
                reply.add("property_list", properties(product, prices.keySet()));
                reply.add("sku_list", skus(product, prices, left));

                JsonObject seckillInfo = new JsonObject();
                seckillInfo.addProperty("name", seckill.get("name").getAsString());
                seckillInfo.addProperty("seckill_price", lowest(prices));
                seckillInfo.addProperty("start_time", seckill.get("start_time").getAsString());
                seckillInfo.addProperty("end_time", seckill.get("end_time").getAsString());
                reply.add("seckillInfo", seckillInfo);
                reply.addProperty("quantity", String.valueOf(left));
                reply.addProperty("is_start", Marketing.status(seckill));

                Shop.User user = shop.userByTicket(r.get("ticket"));
                List<String> mine = user == null ? new ArrayList<>() : m.orders(key + "/" + user.uid);
                if (!mine.isEmpty()) {
                    JsonObject order = new JsonObject();
                    order.addProperty("order_no", mine.get(mine.size() - 1));
                    reply.add("order_info", order);
                }
                return reply;
            }
        });

        // One order at the seckill price while the seckill has stock, within the member's quota;
        // an unpaid order of it already made is answered with 1010 and its number.
        server.member("seckill", "save_order", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject seckill = activity(m, "seckills", "seckill_id", r.get("seckill_id"), "秒杀活动不存在");
                running(Marketing.status(seckill));
                String key = "seckill/" + seckill.get("seckill_id").getAsString();
                List<String> mine = m.orders(key + "/" + r.user().uid);
                int quantity = r.getInt("quantity", 0);
                int bought = 0;
                for (String orderNo : mine) {
                    CartOrder order = shop.orders.get(orderNo);
                    if (order != null && order.status == 1) {
                        throw new Fail(1010, orderNo);
                    }
                    bought += order == null || order.status == ProductExtrasEndpoints.CANCELLED ? 0 : order.count();
                }
                int quota = seckill.get("buyer_quota").getAsInt();
                if (bought + quantity > quota) {
                    throw new Fail(1, "每人限购 " + quota + " 件");
                }
                if (m.sold(key) + quantity > seckill.get("stock").getAsInt()) {
                    throw new Fail(1, "秒杀商品已抢光");
                }
                String price = price(seckill.getAsJsonObject("prices"), r.get("sku_id"));
                CartLine line = MemberCart.line(shop, product(shop, seckill).get("product_id").getAsString(), r.get("sku_id"), quantity);
                line.price = price;
                CartOrder order = order(shop, r.user().uid, line, Marketing.TYPE_SECKILL);
                m.sold.merge(key, quantity, Integer::sum);
                mine.add(order.order_no);
                return order.order_no;
            }
        });
    }

    /* ---------- 砍价 ---------- */

    private static void bargain(ShopServer server, Shop shop) {
        // BarginDetailModal (amounts in fen) for the caller's own bargain; my_order beside err_msg.
        server.open("bargain", "detail", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject bargain = activity(m, "bargains", "bargain_id", r.get("id"), "砍价活动不存在");
                JsonObject product = product(shop, bargain);
                Shop.User user = shop.userByTicket(r.get("ticket"));
                Bargaining mine = user == null ? null : m.bargains.get(bargainKey(bargain, user.uid));
                int status = Marketing.status(bargain);

                JsonObject reply = new JsonObject();
                reply.addProperty("is_self_support", 1);
                reply.addProperty("isStar", status == 0 ? 4 : status);
                reply.addProperty("is_over", mine == null ? 0 : mine.order_no == null ? 1 : 3);
                reply.addProperty("is_share_link", false);
                reply.addProperty("myhelp_kanuser_count", 0);
                reply.add("productImages", images(product));

                JsonObject info = new JsonObject();
                info.addProperty("product_id", product.get("product_id").getAsString());
                info.addProperty("name", bargain.get("name").getAsString());
                info.addProperty("wxtitle", bargain.get("wxtitle").getAsString());
                info.addProperty("inventory", String.valueOf(bargainLeft(m, bargain)));
                info.addProperty("original", Marketing.fen(bargain.get("original").getAsString()));
                info.addProperty("minimum", Marketing.fen(bargain.get("minimum").getAsString()));
                info.addProperty("kan_total_money", mine == null ? 0 : mine.cutFen);
                info.addProperty("start_time", bargain.get("start_time").getAsString());
                info.addProperty("end_time", bargain.get("end_time").getAsString());
                info.addProperty("info", product.get("info").getAsString());
                reply.add("bargain", info);
                JsonArray helpers = new JsonArray();
                if (mine != null) {
                    mine.helpers.forEach(helpers::add);
                }
                reply.add("kanuser_list", helpers);

                JsonObject siblings = new JsonObject();
                CartOrder order = mine == null || mine.order_no == null ? null : shop.orders.get(mine.order_no);
                if (order != null) {
                    JsonObject myOrder = new JsonObject();
                    myOrder.addProperty("order_no", order.order_no);
                    // The app's order states: 0 unpaid, 1 paid, 2 shipped, 3 received, 11 removed.
                    myOrder.addProperty("status", new int[]{0, 0, 1, 2, 3, 11, 1, 3}[order.status]);
                    myOrder.addProperty("type", order.type);
                    myOrder.addProperty("total", order.subTotal());
                    siblings.add("my_order", myOrder);
                }
                return new ShopServer.WithSiblings(reply, siblings);
            }
        });

        // The member's own first cut: a random amount between the activity's first-cut bounds,
        // never below its minimum price; once per member.
        server.member("bargain", "new_firstblood", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject bargain = activity(m, "bargains", "bargain_id", r.get("id"), "砍价活动不存在");
                running(Marketing.status(bargain));
                String key = bargainKey(bargain, r.user().uid);
                if (m.bargains.containsKey(key)) {
                    throw new Fail(1, "您已经砍过一刀了");
                }
                if (bargainLeft(m, bargain) <= 0) {
                    throw new Fail(1, "商品已售罄");
                }
                long low = Marketing.fen(bargain.get("first_cut_min").getAsString());
                long high = Marketing.fen(bargain.get("first_cut_max").getAsString());
                long room = Marketing.fen(bargain.get("original").getAsString()) - Marketing.fen(bargain.get("minimum").getAsString());
                long cut = Math.min(low + (long) (RANDOM.nextDouble() * (high - low + 1)), Math.min(high, room));
                Bargaining mine = new Bargaining();
                mine.cutFen = cut;
                JsonObject helper = new JsonObject();
                helper.addProperty("nickname", r.user().nickname);
                helper.addProperty("avatar", r.user().avatar);
                helper.addProperty("money", Marketing.yuan(cut));
                mine.helpers.add(helper);
                m.bargains.put(key, mine);
                JsonObject reply = new JsonObject();
                reply.addProperty("dao", Marketing.yuan(cut));
                return reply;
            }
        });

        // One order at the bargain's current price (the server's own, not the posted one).
        server.member("bargain", "save_order", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject bargain = activity(m, "bargains", "bargain_id", r.get("activityId"), "砍价活动不存在");
                running(Marketing.status(bargain));
                Bargaining mine = m.bargains.get(bargainKey(bargain, r.user().uid));
                if (mine == null) {
                    throw new Fail(1, "请先砍下第一刀");
                }
                if (mine.order_no != null) {
                    CartOrder order = shop.orders.get(mine.order_no);
                    if (order != null && order.status == 1) {
                        throw new Fail(1010, order.order_no);
                    }
                    throw new Fail(1, "您已购买过该砍价商品");
                }
                if (bargainLeft(m, bargain) <= 0) {
                    throw new Fail(1, "商品已售罄");
                }
                CartLine line = MemberCart.line(shop, product(shop, bargain).get("product_id").getAsString(),
                        bargain.get("sku_id").getAsString(), 1);
                line.price = Marketing.yuan(Marketing.fen(bargain.get("original").getAsString()) - mine.cutFen);
                CartOrder order = order(shop, r.user().uid, line, Marketing.TYPE_BARGAIN);
                mine.order_no = order.order_no;
                m.sold.merge("bargain/" + bargain.get("bargain_id").getAsString(), 1, Integer::sum);
                return order.order_no;
            }
        });
    }

    private static String bargainKey(JsonObject bargain, String uid) {
        return bargain.get("bargain_id").getAsString() + "/" + uid;
    }

    private static int bargainLeft(Marketing m, JsonObject bargain) {
        return Math.max(bargain.get("inventory").getAsInt() - m.sold("bargain/" + bargain.get("bargain_id").getAsString()), 0);
    }

    /* ---------- 预售 ---------- */

    private static void presale(ShopServer server, Shop shop) {
        server.open("presale", "detail", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject presale = activity(m, "presales", "presale_id", r.get("id"), "预售活动不存在");
                JsonObject product = product(shop, presale);
                String key = "presale/" + presale.get("presale_id").getAsString();
                int left = Math.max(presale.get("amount").getAsInt() - m.sold(key), 0);
                JsonObject prices = presale.getAsJsonObject("prices");

                JsonObject info = new JsonObject();
                info.addProperty("quaviren_id", presale.get("presale_id").getAsString());
                info.addProperty("product_id", product.get("product_id").getAsString());
                info.addProperty("name", presale.get("name").getAsString());
                info.addProperty("product_name", product.get("name").getAsString());
                info.addProperty("presale_type", "0");
                info.addProperty("is_self_support", 1);
                info.addProperty("price", new BigDecimal(lowest(prices)));
                info.addProperty("dingjin", new BigDecimal(presale.get("dingjin").getAsString()));
                info.addProperty("privileged_cash", new BigDecimal(presale.get("privileged_cash").getAsString()));
                // Members who reserved, and units left.
                Set<String> buyers = new HashSet<>();
                for (String orderKey : m.activityOrders.keySet()) {
                    if (orderKey.startsWith(key + "/") && !m.activityOrders.get(orderKey).isEmpty()) {
                        buyers.add(orderKey);
                    }
                }
                info.addProperty("presale_person", String.valueOf(buyers.size()));
                info.addProperty("presale_amount", String.valueOf(left));
                info.addProperty("endtime", presale.get("endtime").getAsString());
                info.addProperty("final_paytime", presale.get("final_paytime").getAsString());
                info.addProperty("description", presale.get("description").getAsString());
                info.addProperty("info", product.get("info").getAsString());
                JsonArray userCount = new JsonArray();
                Shop.User user = shop.userByTicket(r.get("ticket"));
                if (user != null) {
                    for (String orderNo : m.orders(key + "/" + user.uid)) {
                        if (shop.orders.get(orderNo).status != 1) {
                            continue; // paid in full or cancelled: nothing left to pay
                        }
                        JsonObject order = new JsonObject();
                        order.addProperty("order_no", orderNo);
                        userCount.add(order);
                    }
                }
                info.add("user_count", userCount);
                info.addProperty("wap_url", "");

                JsonObject reply = new JsonObject();
                reply.add("presale_info", info);
                reply.add("productImages", images(product));
                reply.add("property_list", properties(product, prices.keySet()));
                reply.add("sku_list", skus(product, prices, left));
                return reply;
            }
        });

        // A reservation of a SKU at a presale price while places are left (skuId may be empty for
        // a product of one SKU); its first stage costs the deposit.
        server.member("presale", "add", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject presale = activity(m, "presales", "presale_id", r.get("presale_id"), "预售活动不存在");
                running(Marketing.status(presale));
                String key = "presale/" + presale.get("presale_id").getAsString();
                int quantity = r.getInt("quantity", 0);
                if (m.sold(key) + quantity > presale.get("amount").getAsInt()) {
                    throw new Fail(1, "预售名额不足");
                }
                CartLine line = MemberCart.line(shop, product(shop, presale).get("product_id").getAsString(), r.get("skuId"), quantity);
                price(presale.getAsJsonObject("prices"), line.sku_id);
                line.price = new BigDecimal(presale.get("dingjin").getAsString()).setScale(2).toPlainString();
                CartOrder order = order(shop, r.user().uid, line, Marketing.TYPE_PRESALE);
                m.sold.merge(key, quantity, Integer::sum);
                m.orders(key + "/" + r.user().uid).add(order.order_no);
                return order.order_no;
            }
        });
    }

    /* ---------- 拼团 (webapp.php) ---------- */

    private static void tuan(ShopServer server, Shop shop) {
        // TuanModal: the tiers (N 人团, each SKU price_off cheaper) and the teams still open.
        server.open("tuan", "detail", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject tuan = activity(m, "tuans", "tuan_id", r.get("tuan_id"), "拼团活动不存在");
                JsonObject product = product(shop, tuan);
                JsonObject prices = tuanPrices(shop, tuan, null);
                int status = Marketing.status(tuan);

                JsonObject reply = new JsonObject();
                reply.addProperty("title", tuan.get("name").getAsString());
                JsonObject info = new JsonObject();
                info.addProperty("tuan_id", tuan.get("tuan_id").getAsString());
                info.addProperty("name", tuan.get("name").getAsString());
                info.addProperty("info", tuan.get("info").getAsString());
                info.addProperty("status_txt", new String[]{"拼团中", "未开始", "已结束", "已关闭"}[status]);
                info.addProperty("is_collect", 0);
                reply.add("tuan", info);
                reply.add("product", tuanProduct(shop, tuan, product, lowest(tuanPrices(shop, tuan, cheapest(tuan)))));
                reply.add("product_image_list", images(product));
                reply.add("property_list", properties(product, prices.keySet()));
                reply.add("sku_list", skus(product, prices, Integer.MAX_VALUE));
                JsonArray tiers = new JsonArray();
                for (JsonElement item : tuan.getAsJsonArray("items")) {
                    tiers.add(tier(shop, tuan, item.getAsJsonObject()));
                }
                reply.add("tuan_config_list", tiers);
                JsonArray open = new JsonArray();
                for (Team team : m.teams) {
                    if (team.tuan_id.equals(tuan.get("tuan_id").getAsString()) && !team.full()) {
                        open.add(team(team));
                    }
                }
                reply.add("team_list", open);
                return reply;
            }
        });

        // One tier (item_id), or the team (team_id) to join: its SKUs at the tier's prices.
        server.open("tuan", "tuan_info", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject tuan = activity(m, "tuans", "tuan_id", r.get("tuan_id"), "拼团活动不存在");
                Team team = r.get("team_id").trim().isEmpty() ? null : team(m, tuan, r.get("team_id"));
                JsonObject item = item(tuan, team == null ? r.get("item_id") : team.item_id);
                JsonObject product = product(shop, tuan);
                JsonObject prices = tuanPrices(shop, tuan, item);

                JsonObject reply = new JsonObject();
                reply.addProperty("title", tuan.get("name").getAsString());
                reply.add("product", tuanProduct(shop, tuan, product, lowest(prices)));
                reply.add("property_list", properties(product, prices.keySet()));
                reply.add("sku_list", skus(product, prices, Integer.MAX_VALUE));
                reply.add("tuan_config", tier(shop, tuan, item));
                JsonArray buyers = new JsonArray();
                if (team != null) {
                    JsonObject teamInfo = new JsonObject();
                    teamInfo.addProperty("type_txt", team.number + "人团");
                    teamInfo.addProperty("number", team.number);
                    teamInfo.addProperty("order_number", team.members.size());
                    reply.add("tuan_team", teamInfo);
                    DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());
                    for (TeamMember member : team.members) {
                        JsonObject buyer = new JsonObject();
                        buyer.addProperty("nickname", member.nickname);
                        buyer.addProperty("avatar", member.avatar);
                        buyer.addProperty("add_time_txt", format.format(Instant.ofEpochSecond(member.add_time)));
                        buyer.addProperty("is_leader", member == team.members.get(0));
                        buyer.addProperty("type_txt", member == team.members.get(0) ? "团长" : "团员");
                        buyers.add(buyer);
                    }
                }
                reply.add("buy_list", buyers);
                reply.addProperty("order_number", team == null ? 0 : team.members.size());
                return reply;
            }
        });

        // Starts a team (no team_id) or joins one; the order is at the tier's price. A team
        // takes as many members as its tier's number, each member once.
        server.member("tuan", "order", r -> {
            Marketing m = shop.marketing();
            synchronized (m) {
                JsonObject tuan = activity(m, "tuans", "tuan_id", r.get("tuan_id"), "拼团活动不存在");
                running(Marketing.status(tuan));
                Team team = r.get("team_id").trim().isEmpty() ? null : team(m, tuan, r.get("team_id"));
                JsonObject item = item(tuan, team == null ? r.get("item_id") : team.item_id);
                if (team != null) {
                    if (team.full()) {
                        throw new Fail(1, "该团已满员，请选择其他团");
                    }
                    for (TeamMember member : team.members) {
                        if (member.uid.equals(r.user().uid)) {
                            throw new Fail(1, "您已在该团中");
                        }
                    }
                }
                int quantity = r.getInt("quantity", 0);
                int quota = tuan.get("buyer_quota").getAsInt();
                if (quantity > quota) {
                    throw new Fail(1, "每人限购 " + quota + " 件");
                }
                JsonObject prices = tuanPrices(shop, tuan, item);
                if (!prices.has(r.get("sku_id").trim())) {
                    throw new Fail(1, "请选择商品规格");
                }
                CartLine line = MemberCart.line(shop, product(shop, tuan).get("product_id").getAsString(), r.get("sku_id").trim(), quantity);
                line.price = prices.get(line.sku_id).getAsString();
                CartOrder order = order(shop, r.user().uid, line, Marketing.TYPE_TUAN);
                if (team == null) {
                    team = new Team();
                    team.team_id = m.newId();
                    team.tuan_id = tuan.get("tuan_id").getAsString();
                    team.item_id = item.get("item_id").getAsString();
                    team.number = item.get("number").getAsInt();
                    m.teams.add(team);
                }
                TeamMember member = new TeamMember();
                member.uid = r.user().uid;
                member.nickname = r.user().nickname;
                member.avatar = r.user().avatar;
                member.add_time = order.add_time;
                member.order_no = order.order_no;
                team.members.add(member);
                m.sold.merge("tuan/" + team.tuan_id, quantity, Integer::sum);
                if (team.full()) {
                    // 人满成团: the team's paid orders ship.
                    for (TeamMember each : team.members) {
                        CartOrder paid = shop.orders.get(each.order_no);
                        if (paid.status == 2) {
                            OrderEndpoints.ship(shop, paid, OrderEndpoints.checkout(shop, paid.order_no));
                        }
                    }
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("order_no", order.order_no);
                reply.addProperty("team_id", team.team_id);
                return reply;
            }
        });
    }

    private static Team team(Marketing m, JsonObject tuan, String teamId) {
        for (Team team : m.teams) {
            if (team.team_id.equals(teamId.trim()) && team.tuan_id.equals(tuan.get("tuan_id").getAsString())) {
                return team;
            }
        }
        throw new Fail(1, "该团不存在");
    }

    private static JsonObject team(Team team) {
        JsonObject item = new JsonObject();
        item.addProperty("tuan_id", team.tuan_id);
        item.addProperty("team_id", team.team_id);
        item.addProperty("item_id", team.item_id);
        item.addProperty("number", team.number);
        item.addProperty("order_number", team.members.size());
        item.addProperty("nickname", team.members.get(0).nickname);
        item.addProperty("avatar", team.members.get(0).avatar);
        return item;
    }

    private static JsonObject item(JsonObject tuan, String itemId) {
        for (JsonElement item : tuan.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("item_id").getAsString().equals(itemId.trim())) {
                return item.getAsJsonObject();
            }
        }
        throw new Fail(1, "请选择拼团类型");
    }

    /** The tier with the largest price_off. */
    private static JsonObject cheapest(JsonObject tuan) {
        JsonObject best = null;
        for (JsonElement element : tuan.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (best == null || new BigDecimal(item.get("price_off").getAsString()).compareTo(new BigDecimal(best.get("price_off").getAsString())) > 0) {
                best = item;
            }
        }
        return best;
    }

    /** {sku_id: price} of the tuan's SKUs: their catalogue price, less the tier's price_off (none: no tier). */
    private static JsonObject tuanPrices(Shop shop, JsonObject tuan, JsonObject item) {
        JsonObject product = product(shop, tuan);
        BigDecimal off = item == null ? BigDecimal.ZERO : new BigDecimal(item.get("price_off").getAsString());
        JsonObject prices = new JsonObject();
        for (JsonElement id : tuan.getAsJsonArray("sku_ids")) {
            JsonObject sku = shop.catalog().sku(product, id.getAsString());
            if (sku != null) {
                BigDecimal price = new BigDecimal(sku.get("price").getAsString()).subtract(off).max(new BigDecimal("0.01"));
                prices.addProperty(id.getAsString(), price.setScale(2).toPlainString());
            }
        }
        return prices;
    }

    private static JsonObject tier(Shop shop, JsonObject tuan, JsonObject item) {
        JsonObject tier = new JsonObject();
        tier.addProperty("item_id", item.get("item_id").getAsString());
        tier.addProperty("price", lowest(tuanPrices(shop, tuan, item)));
        tier.addProperty("grade_type", 1);
        tier.addProperty("number", item.get("number").getAsInt());
        return tier;
    }

    private static JsonObject tuanProduct(Shop shop, JsonObject tuan, JsonObject product, String price) {
        int quantity = 0;
        for (JsonElement id : tuan.getAsJsonArray("sku_ids")) {
            JsonObject sku = shop.catalog().sku(product, id.getAsString());
            quantity += sku == null ? 0 : sku.get("quantity").getAsInt();
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("product_id", product.get("product_id").getAsString());
        vo.addProperty("product_name", product.get("name").getAsString());
        vo.addProperty("image", product.get("image").getAsString());
        vo.addProperty("price", price);
        vo.addProperty("sales", String.valueOf(shop.marketing().sold("tuan/" + tuan.get("tuan_id").getAsString())));
        vo.addProperty("quantity", String.valueOf(quantity));
        vo.addProperty("buyer_quota", tuan.get("buyer_quota").getAsString());
        vo.addProperty("info", product.get("info").getAsString());
        vo.addProperty("intro", tuan.get("info").getAsString());
        vo.addProperty("is_self_support", 1);
        vo.addProperty("is_collect", 0);
        return vo;
    }

    /* ---------- shared ---------- */

    private static JsonObject activity(Marketing m, String list, String idField, String id, String missing) {
        JsonObject activity = m.find(list, idField, id);
        if (activity == null) {
            throw new Fail(1, missing);
        }
        return activity;
    }

    /** Fails unless the activity runs now. */
    private static void running(int status) {
        if (status != 0) {
            throw new Fail(1, new String[]{"", "活动未开始", "活动已结束", "活动已关闭"}[status]);
        }
    }

    private static JsonObject product(Shop shop, JsonObject activity) {
        JsonObject product = shop.catalog().product(activity.get("product_id").getAsString());
        if (product == null) {
            throw new Fail(1, "商品不存在或已下架");
        }
        return product;
    }

    private static CartOrder order(Shop shop, String uid, CartLine line, int type) {
        List<CartLine> lines = new ArrayList<>();
        lines.add(line);
        return shop.members.newOrder(uid, lines, type);
    }

    /** The activity price of the SKU; fails when the SKU takes no part. */
    private static String price(JsonObject prices, String skuId) {
        if (!prices.has(skuId.trim())) {
            throw new Fail(1, "请选择商品规格");
        }
        return prices.get(skuId.trim()).getAsString();
    }

    static String lowest(JsonObject prices) {
        BigDecimal best = null;
        for (String sku : prices.keySet()) {
            BigDecimal price = new BigDecimal(prices.get(sku).getAsString());
            best = best == null || price.compareTo(best) < 0 ? price : best;
        }
        return best == null ? "0.00" : best.setScale(2).toPlainString();
    }

    private static JsonArray images(JsonObject product) {
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("image", product.get("image").getAsString());
        images.add(image);
        return images;
    }

    /** The product's properties with only the values the SKUs use. */
    private static JsonArray properties(JsonObject product, Set<String> skuIds) {
        Set<String> used = new HashSet<>();
        for (JsonElement element : product.getAsJsonArray("skus")) {
            JsonObject sku = element.getAsJsonObject();
            if (skuIds.contains(sku.get("sku_id").getAsString())) {
                for (String pair : sku.get("properties").getAsString().split(";")) {
                    used.add(pair);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("properties")) {
            JsonObject property = element.getAsJsonObject().deepCopy();
            JsonArray values = new JsonArray();
            for (JsonElement value : property.getAsJsonArray("values")) {
                if (used.contains(property.get("pid").getAsString() + ":" + value.getAsJsonObject().get("vid").getAsString())) {
                    values.add(value);
                }
            }
            if (values.size() > 0) {
                property.add("values", values);
                list.add(property);
            }
        }
        return list;
    }

    /** The SKUs of prices at those prices, their stock capped at what the activity has left. */
    private static JsonArray skus(JsonObject product, JsonObject prices, int left) {
        JsonArray list = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("skus")) {
            JsonObject sku = element.getAsJsonObject();
            String id = sku.get("sku_id").getAsString();
            if (prices.has(id)) {
                JsonObject item = new JsonObject();
                item.addProperty("sku_id", id);
                item.addProperty("properties", sku.get("properties").getAsString());
                item.addProperty("price", prices.get(id).getAsString());
                item.addProperty("quantity", String.valueOf(Math.min(sku.get("quantity").getAsInt(), left)));
                list.add(item);
            }
        }
        return list;
    }
}
