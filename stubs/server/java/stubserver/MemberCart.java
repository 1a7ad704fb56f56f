package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.ShopServer.Fail;

/** 购物车: order/add, cart/cart_list, cart/quantity, cart/delete, cart/pay. */
final class MemberCart {

    private MemberCart() {
    }

    static void register(ShopServer server, Shop shop) {
        // is_add_cart=1 puts the SKU in the cart (the same SKU again, from the same live room, adds to
        // its line); is_add_cart=0 (buy now) makes an order of it at once and answers its number.
        server.member("order", "add", r -> {
            CartLine line = line(shop, r.get("product_id"), r.get("sku_id"), r.getInt("quantity", 0));
            for (int i = 0; r.fields.containsKey("custom[" + i + "][name]"); i++) {
                JsonObject field = new JsonObject();
                field.addProperty("name", r.get("custom[" + i + "][name]"));
                field.addProperty("type", r.get("custom[" + i + "][type]"));
                field.addProperty("value", r.get("custom[" + i + "][value]"));
                line.custom.add(field);
            }
            line.live_id = r.get("live_id");
            if (!"1".equals(r.get("is_add_cart"))) {
                List<CartLine> lines = new ArrayList<>();
                lines.add(line);
                CartOrder order = shop.members.newOrder(r.user().uid, lines, r.getInt("type", 0));
                order.live_id = r.get("live_id");
                return order.order_no;
            }
            List<CartLine> cart = shop.members.cart(r.user().uid);
            synchronized (cart) {
                for (CartLine existing : cart) {
                    if (existing.sku_id.equals(line.sku_id) && existing.custom.equals(line.custom) && existing.live_id.equals(line.live_id)) {
                        int stock = stock(shop, existing);
                        if (existing.quantity + line.quantity > stock) {
                            throw new Fail(1000, "库存不足，购物车里已有 " + existing.quantity + " 件");
                        }
                        existing.quantity += line.quantity;
                        return "成功加入购物车";
                    }
                }
                line.id = shop.members.newCartId();
                cart.add(line);
                return "成功加入购物车";
            }
        });

        // The store's lines: those that can be bought (cart_list, now_physical_product_list) and
        // those that cannot, the SKU gone or out of stock (now_physical_unable_list).
        server.member("cart", "cart_list", r -> {
            List<CartLine> cart = shop.members.cart(r.user().uid);
            JsonArray able = new JsonArray();
            JsonArray unable = new JsonArray();
            synchronized (cart) {
                for (CartLine line : cart) {
                    int stock = stock(shop, line);
                    JsonObject item = item(shop, line, stock);
                    (stock >= line.quantity ? able : unable).add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("store_name", shop.store().get("name").getAsString());
            reply.add("cart_list", able);
            reply.add("now_physical_product_list", able.deepCopy());
            reply.add("now_physical_unable_list", unable);
            reply.add("other_physical_product_list", new JsonArray());
            return reply;
        });

        server.member("cart", "quantity", r -> {
            List<CartLine> cart = shop.members.cart(r.user().uid);
            synchronized (cart) {
                CartLine line = find(cart, r.get("cart_id"));
                if (line == null) {
                    throw new Fail(1, "购物车里没有这件商品");
                }
                int number = r.getInt("number", 0);
                if (number < 1) {
                    throw new Fail(1, "数量至少为 1");
                }
                if (number > stock(shop, line)) {
                    throw new Fail(1, "库存不足");
                }
                line.quantity = number;
                return "修改成功";
            }
        });

        server.member("cart", "delete", r -> {
            List<CartLine> cart = shop.members.cart(r.user().uid);
            synchronized (cart) {
                int removed = 0;
                for (String id : cartIds(r)) {
                    CartLine line = find(cart, id);
                    if (line != null) {
                        cart.remove(line);
                        removed++;
                    }
                }
                if (removed == 0) {
                    throw new Fail(1, "请选择要删除的商品");
                }
                return "删除成功";
            }
        });

        // The checked lines become one order (prices from their SKUs now, of the live room a line was
        // added in) and leave the cart.
        // 1002: none of them is in the cart any more; 1000: one cannot be bought.
        server.member("cart", "pay", r -> {
            List<CartLine> cart = shop.members.cart(r.user().uid);
            synchronized (cart) {
                List<CartLine> lines = new ArrayList<>();
                for (String id : cartIds(r)) {
                    CartLine line = find(cart, id);
                    if (line != null) {
                        lines.add(line);
                    }
                }
                if (lines.isEmpty()) {
                    throw new Fail(1002, "购物车已清空，请重新选择商品");
                }
                String liveId = "";
                for (CartLine line : lines) {
                    if (stock(shop, line) < line.quantity) {
                        throw new Fail(1000, line.name + " 库存不足");
                    }
                    line.price = shop.catalog().skuPrice(line.product_id, line.sku_id);
                    liveId = line.live_id.isEmpty() ? liveId : line.live_id;
                }
                CartOrder order = shop.members.newOrder(r.user().uid, lines, 0);
                order.live_id = liveId;
                cart.removeAll(lines);
                return order.order_no;
            }
        });
    }

    /** A new line of the product's SKU, priced from the SKU; fails on a bad product, SKU or quantity. */
    static CartLine line(Shop shop, String productId, String skuId, int quantity) {
        Catalog catalog = shop.catalog();
        JsonObject product = catalog.product(productId);
        if (product == null) {
            throw new Fail(1, "商品不存在或已下架");
        }
        JsonArray skus = product.getAsJsonArray("skus");
        // A product of one SKU needs no choice.
        JsonObject sku = skuId.isEmpty() && skus.size() == 1 ? skus.get(0).getAsJsonObject() : catalog.sku(product, skuId);
        if (sku == null) {
            throw new Fail(1, "请选择商品规格");
        }
        if (quantity < 1) {
            throw new Fail(1, "购买数量至少为 1");
        }
        if (quantity > sku.get("quantity").getAsInt()) {
            throw new Fail(1000, "库存不足");
        }
        CartLine line = new CartLine();
        line.product_id = productId;
        line.sku_id = sku.get("sku_id").getAsString();
        line.name = product.get("name").getAsString();
        line.image = product.get("image").getAsString();
        line.price = new BigDecimal(sku.get("price").getAsString()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        line.quantity = quantity;
        // "1:101;2:203" -> [{pid, name, value}]
        for (String pair : sku.get("properties").getAsString().split(";")) {
            String[] ids = pair.split(":");
            for (JsonElement element : product.getAsJsonArray("properties")) {
                JsonObject property = element.getAsJsonObject();
                if (ids.length == 2 && property.get("pid").getAsString().equals(ids[0])) {
                    for (JsonElement value : property.getAsJsonArray("values")) {
                        if (value.getAsJsonObject().get("vid").getAsString().equals(ids[1])) {
                            JsonObject chosen = new JsonObject();
                            chosen.addProperty("pid", ids[0]);
                            chosen.addProperty("name", property.get("name").getAsString());
                            chosen.addProperty("value", value.getAsJsonObject().get("value").getAsString());
                            line.sku_data.add(chosen);
                        }
                    }
                }
            }
        }
        return line;
    }

    /** The line's SKU stock now; 0 when the product or SKU is gone. */
    private static int stock(Shop shop, CartLine line) {
        JsonObject product = shop.catalog().product(line.product_id);
        JsonObject sku = product == null ? null : shop.catalog().sku(product, line.sku_id);
        return sku == null ? 0 : sku.get("quantity").getAsInt();
    }

    /** A line as the cart screens read it (ShoppingCartListVo); the price is the SKU's now. */
    private static JsonObject item(Shop shop, CartLine line, int stock) {
        String price = shop.catalog().skuPrice(line.product_id, line.sku_id);
        JsonObject item = new JsonObject();
        item.addProperty("quaviren_id", line.id);
        item.addProperty("product_id", line.product_id);
        item.addProperty("sku_id", line.sku_id);
        item.addProperty("name", line.name);
        item.addProperty("image", line.image);
        item.addProperty("pro_price", price == null ? line.price : price);
        item.addProperty("pro_num", line.quantity);
        item.addProperty("quantity", String.valueOf(stock));
        item.add("sku_data", line.sku_data.deepCopy());
        item.addProperty("store_name", shop.store().get("name").getAsString());
        return item;
    }

    private static CartLine find(List<CartLine> cart, String id) {
        for (CartLine line : cart) {
            if (line.id.equals(id.trim())) {
                return line;
            }
        }
        return null;
    }

    /** The ids of cart_id[0], cart_id[1].. (pay) or cart_id[] (delete); a repeated key may carry several, comma-separated. */
    private static Set<String> cartIds(ShopServer.Request r) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map.Entry<String, String> field : r.fields.entrySet()) {
            if (field.getKey().equals("cart_id") || field.getKey().startsWith("cart_id[")) {
                for (String id : field.getValue().split(",")) {
                    if (!id.trim().isEmpty()) {
                        ids.add(id.trim());
                    }
                }
            }
        }
        return ids;
    }

    /** The newest products (the last listed), as lists show them. */
    static JsonArray newProducts(Shop shop, int count) {
        List<JsonObject> products = shop.catalog().products();
        JsonArray list = new JsonArray();
        for (int i = products.size() - 1; i >= 0 && list.size() < count; i--) {
            list.add(shop.catalog().listItem(products.get(i)));
        }
        return list;
    }
}
