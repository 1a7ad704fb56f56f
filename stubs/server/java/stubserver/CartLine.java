package stubserver;

import com.google.gson.JsonArray;

import java.math.BigDecimal;

/** One line of a cart or an order: a product's SKU, its unit price and a quantity. */
public class CartLine {
    public String id;
    public String product_id;
    public String sku_id;
    public String name;
    public String image;
    /** Unit price, two decimals, taken from the SKU (or the product when it has no SKUs). */
    public String price;
    public int quantity;
    /** The chosen property values: [{pid, name, value}]. */
    public JsonArray sku_data = new JsonArray();
    /** The buyer's custom fields: [{name, type, value}]. */
    public JsonArray custom = new JsonArray();
    /** The live room it was added in (order/add), '' for none. */
    public String live_id = "";

    public BigDecimal amount() {
        return new BigDecimal(price).multiply(BigDecimal.valueOf(quantity));
    }

    CartLine copy(String newId) {
        CartLine line = ShopServer.GSON.fromJson(ShopServer.GSON.toJson(this), CartLine.class);
        line.id = newId;
        return line;
    }
}
