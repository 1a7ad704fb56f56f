package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The store's catalogue: categories, product groups and products with their SKUs, from
 * data/categories.json and data/products.json. A product's price is the lowest price of its SKUs,
 * its stock the sum of theirs.
 */
public class Catalog {

    /** Products per page of a list. */
    public static final int PAGE_SIZE = 6;

    private final JsonArray categories;
    private final JsonArray groups;
    private final List<JsonObject> products = new ArrayList<>();

    Catalog(Shop shop) {
        JsonObject tree = shop.data("categories").getAsJsonObject();
        categories = tree.getAsJsonArray("categories");
        groups = tree.getAsJsonArray("groups");
        for (JsonElement product : shop.data("products").getAsJsonArray()) {
            products.add(product.getAsJsonObject());
        }
    }

    /** Top categories, each with its cat_list of sub-categories. */
    public JsonArray categories() {
        return categories.deepCopy();
    }

    /** The category (top or sub) of the id, or null. */
    public JsonObject category(String catId) {
        for (JsonElement top : categories) {
            if (top.getAsJsonObject().get("cat_id").getAsString().equals(catId)) {
                return top.getAsJsonObject();
            }
            for (JsonElement sub : top.getAsJsonObject().getAsJsonArray("cat_list")) {
                if (sub.getAsJsonObject().get("cat_id").getAsString().equals(catId)) {
                    return sub.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The product group of the id, or null. */
    public JsonObject group(String groupId) {
        for (JsonElement group : groups) {
            if (group.getAsJsonObject().get("group_id").getAsString().equals(groupId)) {
                return group.getAsJsonObject();
            }
        }
        return null;
    }

    /** All products, in the store's order. */
    public List<JsonObject> products() {
        return new ArrayList<>(products);
    }

    /** The product of the id, or null. */
    public JsonObject product(String productId) {
        for (JsonObject product : products) {
            if (product.get("product_id").getAsString().equals(productId)) {
                return product;
            }
        }
        return null;
    }

    /** The product's SKU of the id, or null. */
    public JsonObject sku(JsonObject product, String skuId) {
        for (JsonElement sku : product.getAsJsonArray("skus")) {
            if (sku.getAsJsonObject().get("sku_id").getAsString().equals(skuId)) {
                return sku.getAsJsonObject();
            }
        }
        return null;
    }

    /** "price" of the SKU of the id: the price a cart line or an order line takes. */
    public String skuPrice(String productId, String skuId) {
        JsonObject product = product(productId);
        JsonObject sku = product == null ? null : sku(product, skuId);
        return sku == null ? null : sku.get("price").getAsString();
    }

    public String minPrice(JsonObject product) {
        return price(product, Comparator.naturalOrder());
    }

    public String maxPrice(JsonObject product) {
        return price(product, Comparator.reverseOrder());
    }

    private static String price(JsonObject product, Comparator<BigDecimal> order) {
        BigDecimal best = null;
        for (JsonElement sku : product.getAsJsonArray("skus")) {
            BigDecimal price = new BigDecimal(sku.getAsJsonObject().get("price").getAsString());
            if (best == null || order.compare(price, best) < 0) {
                best = price;
            }
        }
        return best == null ? "0.00" : best.setScale(2).toPlainString();
    }

    /** Stock of all the product's SKUs. */
    public int quantity(JsonObject product) {
        int quantity = 0;
        for (JsonElement sku : product.getAsJsonArray("skus")) {
            quantity += sku.getAsJsonObject().get("quantity").getAsInt();
        }
        return quantity;
    }

    /** Products of the category, or of its sub-categories when it is a top category. */
    public Predicate<JsonObject> inCategory(String catId) {
        return p -> {
            String own = p.get("cat_id").getAsString();
            JsonObject top = category(catId);
            if (own.equals(catId)) {
                return true;
            }
            if (top == null || !top.has("cat_list")) {
                return false;
            }
            for (JsonElement sub : top.getAsJsonArray("cat_list")) {
                if (sub.getAsJsonObject().get("cat_id").getAsString().equals(own)) {
                    return true;
                }
            }
            return false;
        };
    }

    public Predicate<JsonObject> inGroup(String groupId) {
        return p -> {
            for (JsonElement id : p.getAsJsonArray("group_ids")) {
                if (id.getAsString().equals(groupId)) {
                    return true;
                }
            }
            return false;
        };
    }

    /** Name contains the keyword (any case); an empty keyword matches all. */
    public Predicate<JsonObject> matching(String keyword) {
        String word = keyword.trim().toLowerCase();
        return p -> word.isEmpty() || p.get("name").getAsString().toLowerCase().contains(word);
    }

    /** Has every one of the property values, "_"-joined (ClassifyDetailsScreenActivity's BACK_STR); "" matches all. */
    public Predicate<JsonObject> withValues(String chosen) {
        return p -> {
            Set<String> has = new HashSet<>();
            for (JsonElement property : p.getAsJsonArray("properties")) {
                for (JsonElement value : property.getAsJsonObject().getAsJsonArray("values")) {
                    has.add(value.getAsJsonObject().get("value").getAsString());
                }
            }
            for (String wanted : chosen.trim().split("_")) {
                if (!wanted.isEmpty() && !has.contains(wanted)) {
                    return false;
                }
            }
            return true;
        };
    }

    public Predicate<JsonObject> recommended() {
        return p -> p.get("recommend").getAsBoolean();
    }

    /** The products that pass, ordered by sort: "" store order, "sales", "price_asc", "price_desc". */
    public List<JsonObject> list(Predicate<JsonObject> filter, String sort) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : products) {
            if (filter.test(product)) {
                list.add(product);
            }
        }
        Comparator<JsonObject> byPrice = Comparator.comparing(p -> new BigDecimal(minPrice(p)));
        switch (sort) {
            case "sales":
                list.sort(Comparator.comparing((JsonObject p) -> p.get("sales").getAsInt()).reversed());
                break;
            case "price_asc":
                list.sort(byPrice);
                break;
            case "price_desc":
                list.sort(byPrice.reversed());
                break;
            default:
                break;
        }
        return list;
    }

    /** Page (from 1) of the list as {product_list, next_page}. */
    public JsonObject page(List<JsonObject> list, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, list.size()); i++) {
            items.add(listItem(list.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("product_list", items);
        reply.addProperty("next_page", from + PAGE_SIZE < list.size());
        return reply;
    }

    /** A product as lists and components show it. */
    public JsonObject listItem(JsonObject product) {
        JsonObject item = new JsonObject();
        item.addProperty("product_id", product.get("product_id").getAsString());
        item.addProperty("name", product.get("name").getAsString());
        item.addProperty("image", product.get("image").getAsString());
        item.addProperty("price", minPrice(product));
        item.addProperty("original_price", product.get("original_price").getAsString());
        item.addProperty("sales", String.valueOf(product.get("sales").getAsInt()));
        item.addProperty("is_self_support", 1);
        return item;
    }
}
