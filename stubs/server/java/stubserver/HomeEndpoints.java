package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import stubserver.ShopServer.Fail;

/** 首页、分类、商品列表与商品详情 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        pages(server, shop);
        products(server, shop);
    }

    /** 首页, 自定义页面: the decorated pages of data/home.json */
    private static void pages(ShopServer server, Shop shop) {
        server.open("store", "index", r -> page(shop, r, null));
        server.open("store", "page", r -> {
            if (r.get("page_id").isEmpty()) {
                throw new Fail(1, "缺少页面");
            }
            return page(shop, r, r.get("page_id"));
        });
    }

    /**
     * The page of the id (null: the home page), with its components filled from the data as the
     * caller sees it, in the physical store the caller switched to.
     */
    private static JsonObject page(Shop shop, ShopServer.Request r, String pageId) {
        String uid = StorePagesEndpoints.uid(shop, r);
        JsonObject home = shop.data("home").getAsJsonObject();
        for (JsonElement element : home.getAsJsonArray("pages")) {
            JsonObject page = element.getAsJsonObject();
            boolean wanted = pageId == null ? page.has("home") && page.get("home").getAsBoolean()
                    : page.get("page_id").getAsString().equals(pageId);
            if (!wanted) {
                continue;
            }
            page.remove("home");
            for (JsonElement field : page.getAsJsonArray("custom_field_list")) {
                JsonObject component = field.getAsJsonObject();
                String type = component.get("field_type").getAsString();
                if ("goods".equals(type) || "goods_component".equals(type)) {
                    fillGoods(shop.catalog(), component.getAsJsonObject("content"));
                } else if ("goods_group2".equals(type) || "goods_group4".equals(type)) {
                    fillGroups(shop.catalog(), component.getAsJsonObject("content"));
                } else if ("goods_group1".equals(type)) {
                    fillGroups(shop.catalog(), component);
                } else if ("bargain_module".equals(type) || "tuan_module".equals(type)) {
                    fillActivities(shop.marketing(), component, "bargain_module".equals(type));
                } else {
                    PageComponents.fill(shop, component, uid);
                }
            }
            JsonObject store = home.getAsJsonObject("store");
            String substore = uid == null ? null : shop.storePages().substore(uid);
            if (substore != null) {
                store.addProperty("physical_id", substore);
                store.addProperty("physical_title", shop.storePages().physicalStore(substore).get("name").getAsString());
            }
            store.addProperty("name", shop.store().get("name").getAsString());
            store.addProperty("logo", shop.store().get("logo").getAsString());
            page.add("store", store);
            page.addProperty("is_gift", 0);
            // 分享赚悬浮图：给非会员（游客也是）
            boolean member = shop.accounts.isMember(uid);
            page.addProperty("show_index_img", member ? "0" : "1");
            page.addProperty("index_img_src", "{base}/static/placeholder.png");
            page.addProperty("is_member", member ? 1 : 0);
            return page;
        }
        throw new Fail(1, "页面不存在");
    }

    /** A goods component names its products (product_ids) or a group (group_id); it shows product_list. */
    private static void fillGoods(Catalog catalog, JsonObject content) {
        JsonArray list = new JsonArray();
        if (content.has("product_ids")) {
            for (JsonElement id : content.remove("product_ids").getAsJsonArray()) {
                JsonObject product = catalog.product(id.getAsString());
                if (product != null) {
                    list.add(catalog.listItem(product));
                }
            }
        } else if (content.has("group_id")) {
            for (JsonObject product : catalog.list(catalog.inGroup(content.get("group_id").getAsString()), "")) {
                list.add(catalog.listItem(product));
            }
        }
        content.add("product_list", list);
    }

    /** goods_group1/2/4 name their groups (group_id); each shows the group's title and products. */
    private static void fillGroups(Catalog catalog, JsonObject content) {
        for (JsonElement element : content.getAsJsonArray("goods_group_list")) {
            JsonObject group = element.getAsJsonObject();
            String groupId = group.get("group_id").getAsString();
            group.addProperty("title", catalog.group(groupId).get("title").getAsString());
            JsonArray list = new JsonArray();
            for (JsonObject product : catalog.list(catalog.inGroup(groupId), "")) {
                list.add(catalog.listItem(product));
            }
            group.add("product_list", list);
        }
    }

    /** bargain_module / tuan_module list the store's open bargains / group buys: id and name. */
    private static void fillActivities(Marketing marketing, JsonObject component, boolean bargain) {
        JsonArray list = new JsonArray();
        for (JsonObject activity : marketing.all(bargain ? "bargains" : "tuans")) {
            if (activity.has("closed") && activity.get("closed").getAsBoolean()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("quaviren_id", activity.get(bargain ? "bargain_id" : "tuan_id").getAsString());
            item.addProperty("name", activity.get("name").getAsString());
            list.add(item);
        }
        component.add("activities", list);
    }

    /** 分类, 商品列表, 分组与搜索, 推荐, 商品详情, 商品规格 */
    private static void products(ShopServer server, Shop shop) {
        server.open("category", "store_category", r -> {
            JsonObject reply = new JsonObject();
            reply.add("cat_list", shop.catalog().categories());
            return reply;
        });

        // By category (cid) or group (group_id), then keyword; sorted and paged.
        server.open("goods", "product_list", r -> {
            Catalog catalog = shop.catalog();
            Predicate<JsonObject> filter = catalog.matching(r.get("keyword")).and(catalog.withValues(r.get("property")));
            String catName = "";
            if (!r.get("cid").isEmpty()) {
                JsonObject category = catalog.category(r.get("cid"));
                if (category == null) {
                    throw new Fail(1, "分类不存在");
                }
                catName = category.get("cat_name").getAsString();
                filter = filter.and(catalog.inCategory(r.get("cid")));
            } else if (!r.get("group_id").isEmpty()) {
                filter = filter.and(catalog.inGroup(group(catalog, r.get("group_id"))));
                catName = catalog.group(r.get("group_id")).get("title").getAsString();
            }
            JsonObject reply = catalog.page(catalog.list(filter, r.get("sort")), r.getInt("page", 1));
            reply.addProperty("cat_name", catName);
            return reply;
        });
        // The property names of the category's products, each with the values they have.
        server.open("category", "property", r -> {
            Catalog catalog = shop.catalog();
            Map<String, Set<String>> values = new LinkedHashMap<>();
            for (JsonObject product : catalog.list(catalog.inCategory(r.get("cid")), "")) {
                for (JsonElement element : product.getAsJsonArray("properties")) {
                    JsonObject property = element.getAsJsonObject();
                    Set<String> set = values.computeIfAbsent(property.get("name").getAsString(), k -> new LinkedHashSet<>());
                    for (JsonElement value : property.getAsJsonArray("values")) {
                        set.add(value.getAsJsonObject().get("value").getAsString());
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Set<String>> entry : values.entrySet()) {
                JsonArray valueList = new JsonArray();
                for (String value : entry.getValue()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("value", value);
                    valueList.add(item);
                }
                JsonObject group = new JsonObject();
                group.addProperty("name", entry.getKey());
                group.add("property_value_list", valueList);
                list.add(group);
            }
            return list;
        });
        server.open("goods", "recommend", r -> {
            Catalog catalog = shop.catalog();
            return catalog.page(catalog.list(catalog.recommended(), ""), r.getInt("page", 1));
        });
        server.open("goods", "get_goods_by_group", r -> {
            Catalog catalog = shop.catalog();
            return catalog.page(catalog.list(catalog.inGroup(group(catalog, r.get("group_id"))), ""), r.getInt("page", 1));
        });
        // goods/search_in_store (店内搜索) searches the same way: this stand-in serves one store.
        ShopServer.Endpoint search = r -> {
            Catalog catalog = shop.catalog();
            Predicate<JsonObject> filter = catalog.matching(r.get("keyword"));
            if (!r.get("group_id").isEmpty()) {
                filter = filter.and(catalog.inGroup(group(catalog, r.get("group_id"))));
            }
            return catalog.page(catalog.list(filter, ""), r.getInt("page", 1));
        };
        server.open("goods", "search", search);
        server.open("goods", "search_in_store", search);

        server.open("goods", "index", r -> ProductExtrasEndpoints.withExtras(shop, r,
                details(shop, product(shop, r.get("id")), shop.userByTicket(r.get("ticket")))));
        server.open("goods", "info", r -> spec(shop.catalog(), product(shop, r.get("product_id"))));

        // The product page's cart badge: 1 when the member's cart (MemberBook) holds a line, else 0.
        server.open("cart", "number", r -> {
            Shop.User user = shop.userByTicket(r.get("ticket"));
            if (user == null) {
                return 0;
            }
            List<CartLine> cart = shop.members.cart(user.uid);
            synchronized (cart) {
                return cart.isEmpty() ? 0 : 1;
            }
        });
    }

    private static String group(Catalog catalog, String groupId) {
        if (catalog.group(groupId) == null) {
            throw new Fail(1, "商品分组不存在");
        }
        return groupId;
    }

    private static JsonObject product(Shop shop, String id) {
        JsonObject product = shop.catalog().product(id);
        if (product == null) {
            throw new Fail(1, "商品不存在或已下架");
        }
        return product;
    }

    /** goods/index: the product page (SHOP_DETAILS), for the user (null: a guest). */
    private static JsonObject details(Shop shop, JsonObject product, Shop.User user) {
        Catalog catalog = shop.catalog();
        String quantity = String.valueOf(catalog.quantity(product));
        JsonObject vo = new JsonObject();
        vo.addProperty("product_id", product.get("product_id").getAsString());
        vo.addProperty("name", product.get("name").getAsString());
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("image", product.get("image").getAsString());
        images.add(image);
        vo.add("images", images);
        vo.addProperty("price", catalog.minPrice(product));
        vo.addProperty("min_price", catalog.minPrice(product));
        vo.addProperty("max_price", catalog.maxPrice(product));
        vo.addProperty("original_price", product.get("original_price").getAsString());
        vo.addProperty("after_subscribe_discount", "0");
        vo.addProperty("quantity", quantity);
        vo.addProperty("all_physical_quantity", quantity);
        vo.addProperty("quantity_show", "1");
        vo.addProperty("sales", String.valueOf(product.get("sales").getAsInt()));
        vo.addProperty("sales_show", "1");
        vo.addProperty("collect", String.valueOf(product.get("collect").getAsInt()));
        vo.addProperty("collect_show", "1");
        vo.addProperty("is_collect", "0");
        vo.addProperty("postage", product.get("postage").getAsString());
        vo.addProperty("postage_show", "1");
        vo.addProperty("postage_type", "0");
        vo.addProperty("buyer_quota", "0");
        vo.addProperty("is_fx", "0");
        vo.addProperty("is_self_support", "1");
        // 1: booked at a store (OrderForGoodsYuyueActivity) instead of bought, for the deposit shown.
        vo.addProperty("is_reservation", product.has("is_reservation") ? product.get("is_reservation").getAsString() : "0");
        vo.addProperty("reservation_deposit", product.has("reservation_deposit") ? product.get("reservation_deposit").getAsString() : "0");
        vo.addProperty("info", product.get("info").getAsString());

        JsonObject reply = new JsonObject();
        // On air (status 1) in a room that sells it: the product page's way into the room.
        reply.addProperty("isset_live", 0);
        CommunityBoard board = shop.community();
        synchronized (board) {
            for (JsonObject room : board.rooms) {
                for (JsonElement goods : room.getAsJsonArray("goods")) {
                    if ("1".equals(room.get("status").getAsString())
                            && goods.getAsJsonObject().get("product_id").equals(product.get("product_id"))) {
                        reply.addProperty("isset_live", 1);
                        reply.addProperty("live_id", room.get("id").getAsString());
                    }
                }
            }
        }
        reply.add("product", vo);
        reply.addProperty("show_gift", "0");
        // A wholesale supplier that lists the product: the page's entry to its list.
        for (JsonElement element : shop.storePages().data().getAsJsonArray("wholesale_stores")) {
            JsonObject supplier = element.getAsJsonObject();
            if (supplier.getAsJsonArray("product_ids").contains(product.get("product_id"))) {
                vo.addProperty("wholesale_product_id", product.get("product_id").getAsString());
                vo.addProperty("supplier_id", supplier.get("wholesale_store_id").getAsString());
                reply.addProperty("wholesale_store_name", supplier.get("name").getAsString());
                reply.addProperty("wholesale_store_logo", supplier.get("logo").getAsString());
            }
        }

        JsonObject store = new JsonObject();
        store.addProperty("store_id", shop.storeId());
        store.addProperty("name", shop.store().get("name").getAsString());
        store.addProperty("logo", shop.store().get("logo").getAsString());
        String tel = shop.store().has("tel") ? shop.store().get("tel").getAsString() : "";
        store.addProperty("tel", tel);
        int physical = shop.storePages().data().getAsJsonArray("physical_stores").size();
        store.addProperty("physical_count", String.valueOf(physical));
        store.addProperty("contact_show", tel.isEmpty() ? 0 : 1);
        store.addProperty("substore_show", physical > 0 ? 1 : 0);
        reply.add("store", store);

        JsonObject comments = new JsonObject();
        for (String t : new String[]{"t1", "t2", "t3", "t4"}) {
            comments.addProperty(t, "0");
        }
        reply.add("comment_data", comments);
        reply.addProperty("reward", "");

        // One line per property: "重量：2.5kg / 5kg"
        JsonArray specs = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("properties")) {
            JsonObject property = element.getAsJsonObject();
            StringBuilder line = new StringBuilder(property.get("name").getAsString()).append("：");
            JsonArray values = property.getAsJsonArray("values");
            for (int i = 0; i < values.size(); i++) {
                line.append(i == 0 ? "" : " / ").append(values.get(i).getAsJsonObject().get("value").getAsString());
            }
            specs.add(line.toString());
        }
        reply.add("property_list", specs);

        JsonArray buttons = new JsonArray();
        buttons.add(button("add_cart", "加入购物车"));
        buttons.add(button("self_buy", "立即购买"));
        reply.add("pay_btn_arr", buttons);
        reply.add("point_arr", new JsonArray());
        JsonObject send = new JsonObject();
        send.addProperty("address", product.get("send_from").getAsString());
        send.addProperty("send_name", shop.store().get("name").getAsString());
        reply.add("send_data", send);
        reply.add("discount_arr", new JsonArray());
        reply.add("credit_arr", new JsonArray());

        // Related: the other products of the same top category.
        JsonArray related = new JsonArray();
        for (JsonElement top : catalog.categories()) {
            String topId = top.getAsJsonObject().get("cat_id").getAsString();
            if (catalog.inCategory(topId).test(product)) {
                for (JsonObject other : catalog.list(catalog.inCategory(topId), "")) {
                    if (other != product) {
                        related.add(catalog.listItem(other));
                    }
                }
            }
        }
        reply.add("product_relation_list", related);

        JsonObject acg = new JsonObject();
        acg.addProperty("activity", "false");
        // A coupon row when a coupon that applies to the product can still be collected.
        boolean coupon = false;
        for (JsonObject item : MarketingEndpoints.storeCoupons(shop, product.get("product_id").getAsString())) {
            coupon |= item.get("number").getAsInt() > 0;
        }
        acg.addProperty("coupon", String.valueOf(coupon));
        acg.addProperty("game", "false");
        reply.add("a_c_g_arr", acg);
        reply.add("share_data", new JsonObject());
        reply.addProperty("is_collect", "0");

        JsonObject show = new JsonObject();
        // The upgrade entry: a non-member's way to membership; a gift store (store_type 2) shows a
        // member the member's rights there too. A guest has no membership to show.
        boolean member = user != null && shop.accounts.isMember(user.uid);
        show.addProperty("show_share", user != null && (user.store_type == 2 || !member) ? "1" : "0");
        show.addProperty("customer_service_show", "1");
        show.addProperty("promotion_info_show", "0");
        show.addProperty("product_info_show", "1");
        show.addProperty("buy_record_show", "1");
        show.addProperty("comment_show", "1");
        show.addProperty("relation_product_show", "1");
        reply.add("store_config_show", show);
        return reply;
    }

    private static JsonObject button(String type, String name) {
        JsonObject button = new JsonObject();
        button.addProperty("type", type);
        button.addProperty("name", name);
        return button;
    }

    /** goods/info: what the spec dialog chooses from (BuyProductVo). */
    private static JsonObject spec(Catalog catalog, JsonObject product) {
        JsonObject vo = new JsonObject();
        vo.addProperty("name", product.get("name").getAsString());
        vo.addProperty("image", product.get("image").getAsString());
        vo.addProperty("min_price", catalog.minPrice(product));
        vo.addProperty("max_price", catalog.maxPrice(product));
        vo.addProperty("original_price", product.get("original_price").getAsString());
        vo.addProperty("quantity", String.valueOf(catalog.quantity(product)));

        JsonArray skus = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("skus")) {
            JsonObject sku = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("sku_id", sku.get("sku_id").getAsString());
            item.addProperty("properties", sku.get("properties").getAsString());
            item.addProperty("price", sku.get("price").getAsString());
            item.addProperty("quantity", String.valueOf(sku.get("quantity").getAsInt()));
            skus.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("product", vo);
        reply.add("property_list", product.getAsJsonArray("properties").deepCopy());
        reply.add("sku_list", skus);
        reply.add("custom_field_list", product.getAsJsonArray("custom_fields").deepCopy());
        return reply;
    }
}
