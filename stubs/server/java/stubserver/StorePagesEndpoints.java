package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.ShopServer.Fail;

/** 新手引导、门店、店铺专题与文章、新人专享、批发、分享海报 */
final class StorePagesEndpoints {

    /** Rows per page of the lists here. */
    static final int PAGE_SIZE = Catalog.PAGE_SIZE;

    private StorePagesEndpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        newUser(server, shop);
        physicalStores(server, shop);
        storeSearch(server, shop);
        wholesale(server, shop);
        subjects(server, shop);
        articles(server, shop);
        collectors(server, shop);
        shareCode(server, shop);
    }

    /* ---------- 新手引导, 新人专享 ---------- */

    private static void newUser(ShopServer server, Shop shop) {
        // The guide: the store, the member's way to the member rank, and the first new-user offer.
        server.member("goods", "sharing_guidance", r -> {
            JsonObject members = shop.data("members").getAsJsonObject();
            JsonObject data = shop.storePages().data();
            int fans = shop.accounts.fans(r.user().uid).size();
            int fansToMember = members.get("fans_to_member").getAsInt();
            JsonObject guide = data.getAsJsonObject("guide").deepCopy();
            guide.addProperty("show_entry", shop.accounts.isMember(r.user().uid) ? 0 : 1);
            guide.addProperty("member_alias", members.get("member_alias").getAsString());
            guide.addProperty("logo", shop.store().get("logo").getAsString());
            guide.addProperty("name", shop.store().get("name").getAsString());
            guide.addProperty("num", fansToMember);
            guide.addProperty("now_num", fans);
            JsonArray offers = newUserOffers(shop);
            if (offers.size() > 0) {
                JsonObject first = offers.get(0).getAsJsonObject();
                guide.addProperty("product_image", first.get("image").getAsString());
                guide.addProperty("product_name", first.get("name").getAsString());
                guide.addProperty("original_price", first.get("original_price").getAsString());
                guide.addProperty("price", first.get("price").getAsString());
            }
            return guide;
        });
        server.open("goods", "get_products_by_new_employee", r -> {
            JsonArray offers = newUserOffers(shop);
            JsonObject reply = page(offers, r.getInt("page", 1), "product_list");
            reply.addProperty("next_page", reply.remove("next_page").getAsString().equals("true"));
            reply.addProperty("show_type", shop.storePages().data().getAsJsonObject("new_user").get("show_type").getAsInt());
            return reply;
        });
    }

    /** The new-user offers: each a product's SKU at its new-user price; the SKU's own price is struck through. */
    private static JsonArray newUserOffers(Shop shop) {
        Catalog catalog = shop.catalog();
        JsonArray offers = new JsonArray();
        for (JsonElement element : shop.storePages().data().getAsJsonObject("new_user").getAsJsonArray("products")) {
            JsonObject offer = element.getAsJsonObject();
            JsonObject product = catalog.product(offer.get("product_id").getAsString());
            String skuPrice = product == null ? null
                    : catalog.skuPrice(offer.get("product_id").getAsString(), offer.get("sku_id").getAsString());
            if (skuPrice == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("product_id", product.get("product_id").getAsString());
            item.addProperty("name", product.get("name").getAsString());
            item.addProperty("image", product.get("image").getAsString());
            item.addProperty("price", offer.get("price").getAsString());
            item.addProperty("original_price", skuPrice);
            offers.add(item);
        }
        return offers;
    }

    /* ---------- 门店, 线下门店 ---------- */

    private static void physicalStores(ShopServer server, Shop shop) {
        // Nearest first when the app knows where it is; with a product, only the stores that stock it.
        server.open("goods", "get_physical_list", r -> {
            double lat = parse(r.get("lat"));
            double lng = parse(r.get("lng"));
            String productId = r.get("product_id").trim();
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement element : shop.storePages().data().getAsJsonArray("physical_stores")) {
                JsonObject store = element.getAsJsonObject();
                if (productId.isEmpty() || contains(store.getAsJsonArray("product_ids"), productId)) {
                    stores.add(store);
                }
            }
            if (lat != 0 || lng != 0) {
                stores.sort(Comparator.comparingDouble(s -> Math.hypot(s.get("lat").getAsDouble() - lat,
                        s.get("lng").getAsDouble() - lng)));
            }
            JsonArray list = new JsonArray();
            for (JsonObject store : stores) {
                list.add(physicalItem(store));
            }
            return list;
        });
        server.member("lbs", "switch_substore", r -> {
            JsonObject store = shop.storePages().physicalStore(r.get("physical_id").trim());
            if (store == null) {
                throw new Fail(1, "门店不存在");
            }
            shop.storePages().switchSubstore(r.user().uid, store.get("quaviren_id").getAsString());
            return "已切换到" + store.get("name").getAsString();
        });
        server.open("store", "physical", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : shop.storePages().data().getAsJsonArray("physical_stores")) {
                list.add(physicalItem(element.getAsJsonObject()));
            }
            JsonObject reply = new JsonObject();
            reply.add("store_physical_list", list);
            return reply;
        });
    }

    /** A physical store as the lists show it (without its stock and position). */
    private static JsonObject physicalItem(JsonObject store) {
        JsonObject item = store.deepCopy();
        item.remove("product_ids");
        item.remove("lat");
        item.remove("lng");
        return item;
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean contains(JsonArray ids, String id) {
        for (JsonElement element : ids) {
            if (element.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /* ---------- 搜索店铺 ---------- */

    private static void storeSearch(ShopServer server, Shop shop) {
        // Name contains the keyword (any case); lng carries the distance in metres, as the list reads it.
        server.open("store", "search", r -> {
            String word = r.get("name").trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement element : shop.storePages().data().getAsJsonArray("stores")) {
                JsonObject store = element.getAsJsonObject();
                if (word.isEmpty() || store.get("name").getAsString().toLowerCase().contains(word)) {
                    JsonObject item = store.deepCopy();
                    item.addProperty("lng", String.valueOf(item.remove("distance").getAsInt()));
                    found.add(item);
                }
            }
            return page(found, r.getInt("page", 1), "store_list");
        });
    }

    /* ---------- 批发 ---------- */

    private static void wholesale(ShopServer server, Shop shop) {
        server.open("goods", "store_wholesale_list", r -> {
            JsonObject supplier = StorePages.find(shop.storePages().data().getAsJsonArray("wholesale_stores"),
                    "wholesale_store_id", r.get("wholesale_store_id").trim());
            if (supplier == null) {
                throw new Fail(1, "批发商不存在");
            }
            JsonArray ids = supplier.getAsJsonArray("product_ids");
            Catalog catalog = shop.catalog();
            JsonObject reply = catalog.page(catalog.list(p -> contains(ids, p.get("product_id").getAsString()), r.get("type")),
                    r.getInt("page", 1));
            JsonObject store = new JsonObject();
            for (String field : new String[]{"name", "logo", "tel", "intro"}) {
                store.add(field, supplier.get(field));
            }
            reply.add("wholesale_store", store);
            return reply;
        });
    }

    /* ---------- 专题导航 ---------- */

    private static void subjects(ShopServer server, Shop shop) {
        server.open("subtype", "subtype", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : shop.storePages().data().getAsJsonArray("subtypes")) {
                JsonObject subtype = element.getAsJsonObject().deepCopy();
                subtype.addProperty("store_id", shop.storeId());
                list.add(subtype);
            }
            JsonObject reply = new JsonObject();
            reply.add("subtype_list", list);
            return reply;
        });
        // sid "" (the app's 精选 tab): every subject.
        server.open("subtype", "subject_list", r -> {
            String uid = uid(shop, r);
            String sid = r.get("sid").trim();
            JsonArray list = new JsonArray();
            for (JsonElement element : shop.storePages().data().getAsJsonArray("subjects")) {
                JsonObject subject = element.getAsJsonObject();
                if (!sid.isEmpty() && !subject.get("sid").getAsString().equals(sid)) {
                    continue;
                }
                list.add(subjectItem(shop, subject, uid));
            }
            return page(list, r.getInt("page", 1), "subject_list");
        });
        server.member("subtype", "dianzan", r -> {
            JsonObject subject = subject(shop, r.get("subject_id").trim());
            boolean liked = shop.storePages().toggleSubjectLike(subject.get("subject_id").getAsString(), r.user().uid);
            return liked ? "点赞成功" : "已取消点赞";
        });
        server.open("subtype", "detail", r -> {
            JsonObject subject = subject(shop, r.get("subject_id").trim());
            JsonObject head = new JsonObject();
            for (String field : new String[]{"name", "pic", "desc"}) {
                head.add(field, subject.get(field));
            }
            Catalog catalog = shop.catalog();
            JsonArray products = new JsonArray();
            for (JsonElement id : subject.getAsJsonArray("product_ids")) {
                JsonObject product = catalog.product(id.getAsString());
                if (product == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("product_id", product.get("product_id").getAsString());
                item.addProperty("name", product.get("name").getAsString());
                item.addProperty("price", catalog.minPrice(product));
                item.addProperty("collect", String.valueOf(product.get("collect").getAsInt()));
                JsonArray pics = new JsonArray();
                pics.add(product.get("image").getAsString());
                item.add("pic_list", pics);
                products.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("subject", head);
            reply.add("product_list", products);
            return reply;
        });
    }

    /** A subject as lists show it, with its likes and whether the member (uid, may be null) likes it. */
    static JsonObject subjectItem(Shop shop, JsonObject subject, String uid) {
        String id = subject.get("subject_id").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("subject_id", id);
        item.addProperty("name", subject.get("name").getAsString());
        item.addProperty("pic", subject.get("pic").getAsString());
        item.addProperty("dz_count", String.valueOf(shop.storePages().subjectLikeCount(subject)));
        item.addProperty("is_dianzan", shop.storePages().likesSubject(id, uid) ? "1" : "0");
        return item;
    }

    private static JsonObject subject(Shop shop, String subjectId) {
        JsonObject subject = StorePages.find(shop.storePages().data().getAsJsonArray("subjects"), "subject_id", subjectId);
        if (subject == null) {
            throw new Fail(1, "专题不存在");
        }
        return subject;
    }

    /* ---------- 店铺动态 ---------- */

    private static void articles(ShopServer server, Shop shop) {
        // SHOP_DETAIL_DPDT has no a=.
        server.open("article", null, r -> {
            String uid = uid(shop, r);
            JsonArray list = new JsonArray();
            for (JsonElement element : shop.storePages().data().getAsJsonArray("articles")) {
                list.add(articleItem(shop, element.getAsJsonObject(), uid));
            }
            return page(list, r.getInt("page", 1), "article_list");
        });
        server.member("article", "collect", r -> {
            JsonObject article = StorePages.find(shop.storePages().data().getAsJsonArray("articles"), "quaviren_id",
                    r.get("aid").trim());
            if (article == null) {
                throw new Fail(1, "文章不存在");
            }
            boolean collected = shop.storePages().toggleArticleCollect(article.get("quaviren_id").getAsString(), r.user().uid);
            return collected ? "收藏成功" : "已取消收藏";
        });
    }

    /** An article as lists show it, with its collects and whether the member (uid, may be null) collected it. */
    static JsonObject articleItem(Shop shop, JsonObject article, String uid) {
        String id = article.get("quaviren_id").getAsString();
        JsonObject product = shop.catalog().product(article.get("product_id").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("quaviren_id", id);
        item.addProperty("store_id", shop.storeId());
        item.addProperty("shop_name", shop.store().get("name").getAsString());
        item.addProperty("shop_logo", shop.store().get("logo").getAsString());
        item.addProperty("title", article.get("title").getAsString());
        item.addProperty("desc", article.get("desc").getAsString());
        item.addProperty("product_name", product == null ? "" : product.get("name").getAsString());
        item.addProperty("product_image", product == null ? "" : product.get("image").getAsString());
        item.addProperty("time", article.get("time").getAsString());
        item.addProperty("collect", String.valueOf(shop.storePages().articleCollectCount(article)));
        item.addProperty("mycollected", shop.storePages().collectsArticle(id, uid) ? "1" : "0");
        item.add("images_arr", article.get("images_arr"));
        return item;
    }

    /* ---------- 收藏店铺的人 ---------- */

    private static void collectors(ShopServer server, Shop shop) {
        server.open("collect", "store", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : shop.storePages().data().getAsJsonArray("store_collectors")) {
                list.add(element);
            }
            return page(list, r.getInt("page", 1), "user_list");
        });
    }

    /* ---------- 分享二维码 ---------- */

    private static void shareCode(ShopServer server, Shop shop) {
        server.open("qrcode", "share_ewm", r -> {
            // The sharer: the app's saved uid, else the caller's own.
            String shareUid = r.get("share_uid").trim();
            if (shareUid.isEmpty() && uid(shop, r) != null) {
                shareUid = uid(shop, r);
            }
            return shop.storePages().newShareCode(r.get("path"), r.get("id"), shareUid, r.get("shareType")).url;
        });
    }

    /** The caller's uid when the call carries a valid ticket, else null. */
    static String uid(Shop shop, ShopServer.Request r) {
        Shop.User user = shop.userByTicket(r.get("ticket"));
        return user == null ? null : user.uid;
    }

    /** Page (from 1) of the rows as {name: rows, next_page: "true"|"false"}. */
    private static JsonObject page(JsonArray rows, int page, String name) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, rows.size()); i++) {
            items.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add(name, items);
        reply.addProperty("next_page", String.valueOf(from + PAGE_SIZE < rows.size()));
        return reply;
    }
}
