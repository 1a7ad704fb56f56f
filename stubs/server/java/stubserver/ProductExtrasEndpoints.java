package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.ProductExtras.Review;
import stubserver.ShopServer.Fail;

/**
 * 收藏、成交记录、商品评价与订单评价: collect/add, collect/cancel,
 * my/collect, goods/buy_list, comment/comment_list, comment/order, comment/add.
 */
final class ProductExtrasEndpoints {

    /** Rows per page of the buy records and the reviews. */
    static final int PAGE_SIZE = 10;
    /** An order's status once the trade is done (CartOrder.status). */
    static final int DONE = 4;
    static final int CANCELLED = 5;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private ProductExtrasEndpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        favourites(server, shop);
        buyRecords(server, shop);
        reviews(server, shop);
        orderReviews(server, shop);
    }

    /* ---------- read by goods/index (HomeEndpoints) ---------- */

    /**
     * The product page (goods/index) with what this area keeps: whether the caller keeps the
     * product among the favourites, its likes and its review counts.
     */
    public static JsonObject withExtras(Shop shop, ShopServer.Request r, JsonObject page) {
        JsonObject product = page.getAsJsonObject("product");
        String productId = product.get("product_id").getAsString();
        Shop.User user = shop.userByTicket(r.get("ticket"));
        String isCollect = user != null && shop.productExtras().isFavourite(user.uid, productId) ? "1" : "0";
        product.addProperty("is_collect", isCollect);
        page.addProperty("is_collect", isCollect);
        int likes = shop.catalog().product(productId).get("collect").getAsInt() + shop.productExtras().favouriteCount(productId);
        product.addProperty("collect", String.valueOf(likes));
        page.add("comment_data", commentCounts(shop, productId));
        return page;
    }

    /** Review counts as the product page reads them: t1 bad, t2 middle, t3 good, t4 with images. */
    public static JsonObject commentCounts(Shop shop, String productId) {
        List<Review> all = shop.productExtras().reviews(productId);
        JsonObject counts = new JsonObject();
        counts.addProperty("t1", String.valueOf(count(all, tab("CHA"))));
        counts.addProperty("t2", String.valueOf(count(all, tab("ZHONG"))));
        counts.addProperty("t3", String.valueOf(count(all, tab("HAO"))));
        counts.addProperty("t4", String.valueOf(count(all, tab("IMAGE"))));
        return counts;
    }

    /* ---------- 收藏 ---------- */

    private static void favourites(ShopServer server, Shop shop) {
        // type 1: a product (dataid its id)
        server.member("collect", "add", r -> {
            String productId = favouriteProduct(shop, r);
            if (!shop.productExtras().addFavourite(r.user().uid, productId)) {
                throw new Fail(1, "已经收藏过了");
            }
            return "收藏成功";
        });
        server.member("collect", "cancel", r -> {
            String productId = favouriteProduct(shop, r);
            if (!shop.productExtras().removeFavourite(r.user().uid, productId)) {
                throw new Fail(1, "还没有收藏这件商品");
            }
            return "已取消收藏";
        });

        // The member's favourite products, the latest first; products gone from the store are left out.
        server.member("my", "collect", r -> {
            Catalog catalog = shop.catalog();
            List<JsonObject> products = new ArrayList<>();
            for (String id : shop.productExtras().favourites(r.user().uid)) {
                JsonObject product = catalog.product(id);
                if (product != null) {
                    products.add(product);
                }
            }
            return catalog.page(products, Math.max(1, r.getInt("page", 1)));
        });
    }

    private static String favouriteProduct(Shop shop, ShopServer.Request r) {
        if (!"1".equals(r.get("type"))) {
            throw new Fail(1, "只能收藏商品");
        }
        String productId = r.get("dataid").trim();
        if (shop.catalog().product(productId) == null) {
            throw new Fail(1, "商品不存在或已下架");
        }
        return productId;
    }

    /* ---------- 成交记录 ---------- */

    private static void buyRecords(ShopServer server, Shop shop) {
        // One row per order holding the product (cancelled ones aside), the latest first.
        server.open("goods", "buy_list", r -> {
            String productId = product(shop, r.get("product_id"));
            List<CartOrder> orders = new ArrayList<>();
            for (CartOrder order : shop.orders.values()) {
                if (order.status != CANCELLED && quantity(order, productId) > 0) {
                    orders.add(order);
                }
            }
            orders.sort((a, b) -> b.order_no.compareTo(a.order_no));
            int page = Math.max(1, r.getInt("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(orders.size(), page * PAGE_SIZE); i++) {
                CartOrder order = orders.get(i);
                Shop.User buyer = shop.userByUid(order.uid);
                JsonObject row = new JsonObject();
                row.addProperty("nickname", buyer == null ? "" : buyer.nickname);
                row.addProperty("avatar", buyer == null ? "{base}/static/placeholder.png" : buyer.avatar);
                row.addProperty("pro_num", String.valueOf(quantity(order, productId)));
                row.addProperty("add_time", format(order.add_time, MINUTE));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("order_list", list);
            reply.addProperty("next_page", String.valueOf(page * PAGE_SIZE < orders.size()));
            return reply;
        });
    }

    /** How many of the product the order holds. */
    private static int quantity(CartOrder order, String productId) {
        int quantity = 0;
        for (CartLine line : order.lines) {
            if (line.product_id.equals(productId)) {
                quantity += line.quantity;
            }
        }
        return quantity;
    }

    /* ---------- 商品评价 ---------- */

    private static void reviews(ShopServer server, Shop shop) {
        // tab HAO (4-5 stars), ZHONG (3), CHA (1-2), IMAGE (with pictures); none: all. The latest first.
        server.open("comment", "comment_list", r -> {
            if (!"PRODUCT".equals(r.get("type"))) {
                throw new Fail(1, "不支持的评价类型");
            }
            String productId = product(shop, r.get("data_id"));
            String tab = r.get("tab").trim();
            if (!tab.isEmpty() && !List.of("HAO", "ZHONG", "CHA", "IMAGE").contains(tab)) {
                throw new Fail(1, "不支持的评价分类");
            }
            List<Review> list = new ArrayList<>();
            for (Review review : shop.productExtras().reviews(productId)) {
                if (tab(tab).test(review)) {
                    list.add(review);
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
                Review review = list.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("nickname", review.nickname);
                row.addProperty("avatar", review.avatar);
                row.addProperty("score", String.valueOf(review.score));
                row.addProperty("date", format(review.dateline, DAY));
                row.addProperty("content", review.content);
                JsonArray attachments = new JsonArray();
                for (String image : review.images) {
                    JsonObject file = new JsonObject();
                    file.addProperty("file", image);
                    attachments.add(file);
                }
                row.add("attachment_list", attachments);
                rows.add(row);
            }
            boolean more = page * PAGE_SIZE < list.size();
            JsonObject reply = new JsonObject();
            reply.add("comment_list", rows);
            reply.addProperty("next_page", String.valueOf(more));
            reply.addProperty("no_next_page", String.valueOf(!more));
            return reply;
        });
    }

    private static Predicate<Review> tab(String tab) {
        switch (tab) {
            case "HAO":
                return review -> review.score >= 4;
            case "ZHONG":
                return review -> review.score == 3;
            case "CHA":
                return review -> review.score <= 2;
            case "IMAGE":
                return review -> !review.images.isEmpty();
            default:
                return review -> true;
        }
    }

    private static int count(List<Review> reviews, Predicate<Review> filter) {
        int count = 0;
        for (Review review : reviews) {
            if (filter.test(review)) {
                count++;
            }
        }
        return count;
    }

    /* ---------- 订单评价 ---------- */

    private static void orderReviews(ShopServer server, Shop shop) {
        // The lines of one of the member's orders: each reviewed one with its review; the others
        // can be reviewed (status "1") only once the order is done.
        server.member("comment", "order", r -> {
            CartOrder order = shop.orders.get(r.get("order_id").trim());
            if (order == null || !order.uid.equals(r.user().uid)) {
                throw new Fail(1, "订单不存在");
            }
            JsonArray rows = new JsonArray();
            for (CartLine line : order.lines) {
                Review review = shop.productExtras().reviewOf(line.id);
                JsonObject row = new JsonObject();
                row.addProperty("product_id", line.product_id);
                row.addProperty("pid", line.id);
                row.addProperty("name", line.name);
                row.addProperty("image", line.image);
                row.addProperty("is_comment", review == null ? "0" : "1");
                row.addProperty("status", review == null && order.status == DONE ? "1" : "0");
                row.add("tag_list", shop.productExtras().tags());
                if (review != null) {
                    JsonObject comment = new JsonObject();
                    comment.addProperty("content", review.content);
                    comment.addProperty("dateline", String.valueOf(review.dateline));
                    JsonArray attachments = new JsonArray();
                    review.images.forEach(attachments::add);
                    comment.add("attachment_list", attachments);
                    row.add("comment", comment);
                }
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("order_product_list", rows);
            return reply;
        });

        // A review of one line (pid) of a done order of the member's, once.
        server.member("comment", "add", r -> {
            if (!"PRODUCT".equals(r.get("type"))) {
                throw new Fail(1, "不支持的评价类型");
            }
            String pid = r.get("pid").trim();
            CartOrder order = null;
            CartLine line = null;
            for (CartOrder each : shop.orders.values()) {
                for (CartLine l : each.lines) {
                    if (l.id.equals(pid) && each.uid.equals(r.user().uid)) {
                        order = each;
                        line = l;
                    }
                }
            }
            if (line == null || !line.product_id.equals(r.get("id").trim())) {
                throw new Fail(1, "订单中没有这件商品");
            }
            if (order.status != DONE) {
                throw new Fail(1, "交易完成后才能评价");
            }
            int score = r.getInt("score", 0);
            if (score < 1 || score > 5) {
                throw new Fail(1, "请选择评分");
            }
            String content = r.get("content").trim();
            if (content.isEmpty()) {
                throw new Fail(1, "请输入评价内容");
            }
            Review review = new Review();
            review.product_id = line.product_id;
            review.uid = r.user().uid;
            review.pid = pid;
            review.nickname = r.user().nickname;
            review.avatar = r.user().avatar;
            review.score = score;
            review.content = content;
            review.dateline = System.currentTimeMillis() / 1000;
            review.images = split(r.get("images_id_str"));
            review.tag_ids = split(r.get("tag_id_str"));
            if (!shop.productExtras().add(review)) {
                throw new Fail(1, "已经评价过了");
            }
            return "评价成功";
        });
    }

    /** "a,b" -> [a, b], empty parts left out. */
    private static List<String> split(String list) {
        List<String> parts = new ArrayList<>();
        for (String part : list.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static String product(Shop shop, String id) {
        if (shop.catalog().product(id.trim()) == null) {
            throw new Fail(1, "商品不存在或已下架");
        }
        return id.trim();
    }

    private static String format(long seconds, DateTimeFormatter format) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).format(format);
    }
}
