package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import stubserver.AfterSales.Return;
import stubserver.AfterSales.Rights;
import stubserver.ShopServer.Fail;

/**
 * 退货与维权: return/apply, return/save, return/detail, return/cancel, return/express,
 * return/all, rights/all, rights/detail, rights/cancel, and attachment/upload for the photos. The
 * stand-in plays the shop: it agrees to each return at once (the goods to be sent back to its
 * warehouse, data/postage.json), and refunds to the member's balance once the goods are sent back,
 * or at once for a refund without return.
 */
final class ReturnEndpoints {

    static final int PAGE_SIZE = 10;

    private ReturnEndpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        // The line of a returnable order of the member's, and the reasons to choose from.
        server.member("return", "apply", r -> {
            CartOrder order = OrderEndpoints.own(shop, r.get("order_no"), r.user().uid);
            CartLine line = returnable(shop, order, r.get("quaviren_id"));
            JsonObject item = new JsonObject();
            item.addProperty("order_no_txt", order.order_no);
            item.addProperty("name", line.name);
            item.addProperty("pro_num", String.valueOf(line.quantity));
            item.addProperty("pro_price", line.price);
            item.addProperty("add_time", String.valueOf(order.add_time));
            JsonArray reasons = new JsonArray();
            for (JsonElement reason : rules(shop).getAsJsonArray("return_reasons")) {
                JsonObject type = new JsonObject();
                type.addProperty("name", reason.getAsString());
                reasons.add(type);
            }
            JsonObject reply = new JsonObject();
            reply.add("order", item);
            reply.add("type_arr", reasons);
            return reply;
        });

        server.member("return", "save", r -> {
            CartOrder order = OrderEndpoints.own(shop, r.get("order_no"), r.user().uid);
            synchronized (shop.afterSales()) {
                CartLine line = returnable(shop, order, r.get("quaviren_id"));
                boolean known = false;
                for (JsonElement reason : rules(shop).getAsJsonArray("return_reasons")) {
                    known |= reason.getAsString().equals(r.get("type"));
                }
                if (!known) {
                    throw new Fail(1, "请选择退货原因");
                }
                if (!r.get("method").equals("1") && !r.get("method").equals("2")) {
                    throw new Fail(1, "请选择退货方式");
                }
                if (!r.get("phone").trim().matches("1\\d{10}")) {
                    throw new Fail(1, "请填写正确的手机号");
                }
                int number = r.getInt("number", 0);
                if (number < 1 || number > line.quantity) {
                    throw new Fail(1, "退货数量不正确");
                }
                Return entry = new Return();
                entry.uid = r.user().uid;
                entry.order_no = order.order_no;
                entry.line_id = line.id;
                entry.type = r.get("type");
                entry.method = r.get("method");
                entry.phone = r.get("phone").trim();
                entry.content = r.get("content").trim();
                for (String image : r.get("images").split("\\|")) {
                    if (!image.trim().isEmpty()) {
                        entry.images.add(image.trim());
                    }
                }
                entry.number = number;
                entry.product_money = AccountBook.money(new BigDecimal(line.price).multiply(BigDecimal.valueOf(number)));
                entry.dateline = System.currentTimeMillis() / 1000;
                entry.status = AfterSales.AGREED;
                shop.afterSales().add(entry);
                if (entry.method.equals("2")) {
                    refund(shop, entry);
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("return_id", entry.return_id);
                reply.addProperty("message", entry.method.equals("2") ? "已退款到余额" : "商家已同意退货，请寄回商品");
                return reply;
            }
        });

        // One return (by id, or the current one of an order line), the order's other returns
        // and the companies the goods may be sent back with.
        server.member("return", "detail", r -> {
            Return entry = r.get("id").trim().isEmpty()
                    ? shop.afterSales().active(r.get("order_no").trim(), r.get("quaviren_id").trim())
                    : shop.afterSales().find(r.user().uid, r.get("id"));
            if (entry == null || !entry.uid.equals(r.user().uid)) {
                throw new Fail(1, "退货记录不存在");
            }
            CartLine line = line(shop.orders.get(entry.order_no), entry.line_id);
            JsonObject warehouse = rules(shop).getAsJsonObject("warehouse");
            JsonObject detail = new JsonObject();
            detail.addProperty("status", String.valueOf(entry.status));
            detail.addProperty("status_txt", statusText(entry.status));
            detail.addProperty("type_txt", entry.type + "（" + (entry.method.equals("1") ? "退货退款" : "仅退款不退货") + "）");
            detail.addProperty("product_money", entry.product_money);
            detail.addProperty("postage_money", "0.00");
            detail.addProperty("cancel_dateline", entry.cancel_dateline == 0 ? "" : String.valueOf(entry.cancel_dateline));
            detail.addProperty("store_content", entry.method.equals("1") ? "同意退货，请寄回商品并填写退货物流" : "同意退款");
            if (entry.method.equals("1")) {
                detail.addProperty("address_user", warehouse.get("name").getAsString());
                detail.addProperty("address_tel", warehouse.get("tel").getAsString());
                detail.addProperty("province_txt", warehouse.get("province_txt").getAsString());
                detail.addProperty("city_txt", warehouse.get("city_txt").getAsString());
                detail.addProperty("area_txt", warehouse.get("area_txt").getAsString());
                detail.addProperty("address_txt", warehouse.get("address").getAsString());
            }
            detail.addProperty("name", line.name);
            detail.addProperty("image", line.image);
            detail.add("sku_data", line.sku_data.deepCopy());
            detail.addProperty("pro_price", line.price);
            detail.addProperty("pro_num", String.valueOf(entry.number));
            detail.addProperty("discount", "10");
            detail.addProperty("dateline", String.valueOf(entry.dateline));
            detail.addProperty("phone", entry.phone);
            detail.addProperty("content", entry.content);
            detail.add("images", ShopServer.GSON.toJsonTree(entry.images));
            JsonArray others = new JsonArray();
            for (Return other : shop.afterSales().returns(entry.uid, entry.order_no)) {
                if (other != entry) {
                    JsonObject item = new JsonObject();
                    item.addProperty("return_id", String.valueOf(other.return_id));
                    item.addProperty("dateline", String.valueOf(other.dateline));
                    item.addProperty("status_txt", statusText(other.status));
                    others.add(item);
                }
            }
            JsonArray companies = new JsonArray();
            for (JsonElement company : rules(shop).getAsJsonArray("express_companies")) {
                JsonObject item = new JsonObject();
                item.addProperty("code", company.getAsJsonObject().get("code").getAsString());
                item.addProperty("name", company.getAsJsonObject().get("name").getAsString());
                companies.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("return_detail", detail);
            reply.add("return_list", others);
            reply.add("express_lit", companies);
            return reply;
        });

        // Before the goods are sent back a return may be cancelled; the line may be returned again.
        server.member("return", "cancel", r -> {
            synchronized (shop.afterSales()) {
                Return entry = own(shop, r, "return_id");
                if (entry.status != AfterSales.AGREED) {
                    throw new Fail(1, entry.status == AfterSales.CANCELLED ? "退货已取消" : "退货已完成，不能取消");
                }
                entry.status = AfterSales.CANCELLED;
                entry.cancel_dateline = System.currentTimeMillis() / 1000;
                return "退货已取消";
            }
        });

        // The buyer's shipment of the goods to the warehouse: the shop takes them in and refunds.
        server.member("return", "express", r -> {
            synchronized (shop.afterSales()) {
                Return entry = own(shop, r, "return_id");
                if (entry.status != AfterSales.AGREED || !entry.method.equals("1")) {
                    throw new Fail(1, "该退货无需寄回商品");
                }
                boolean known = false;
                for (JsonElement company : rules(shop).getAsJsonArray("express_companies")) {
                    known |= company.getAsJsonObject().get("code").getAsString().equals(r.get("express_code").trim());
                }
                if (!known) {
                    throw new Fail(1, "请选择物流公司");
                }
                if (r.get("express_no").trim().isEmpty()) {
                    throw new Fail(1, "请填写物流单号");
                }
                entry.express_code = r.get("express_code").trim();
                entry.express_no = r.get("express_no").trim();
                refund(shop, entry);
                return "商家已收到退货，" + entry.product_money + "元已退到余额";
            }
        });

        server.member("return", "all", r -> {
            JsonArray rows = new JsonArray();
            for (Return entry : shop.afterSales().returns(r.user().uid, null)) {
                CartLine line = line(shop.orders.get(entry.order_no), entry.line_id);
                JsonObject row = new JsonObject();
                row.addProperty("return_id", String.valueOf(entry.return_id));
                row.addProperty("order_id", entry.order_no);
                row.addProperty("product_id", line.product_id);
                row.addProperty("store_id", shop.storeId());
                row.addProperty("name", line.name);
                row.addProperty("image", line.image);
                row.add("sku_data_arr", line.sku_data.deepCopy());
                row.addProperty("pro_price", line.price);
                row.addProperty("pro_num", String.valueOf(entry.number));
                row.addProperty("status", String.valueOf(entry.status));
                row.addProperty("status_txt", statusText(entry.status));
                row.addProperty("dateline", String.valueOf(entry.dateline));
                rows.add(row);
            }
            return page("return_list", rows, r.getInt("page", 1));
        });

        server.member("rights", "all", r -> {
            JsonArray rows = new JsonArray();
            for (Rights claim : shop.afterSales().rights(r.user().uid)) {
                rows.add(rights(shop, claim));
            }
            return page("rights_list", rows, r.getInt("page", 1));
        });
        server.member("rights", "detail", r -> rights(shop, claim(shop, r)));
        server.member("rights", "cancel", r -> {
            synchronized (shop.afterSales()) {
                Rights claim = claim(shop, r);
                if (claim.status != 1) {
                    throw new Fail(1, "维权已取消");
                }
                claim.status = AfterSales.CANCELLED;
                return "维权已取消";
            }
        });

        // A photo of the return form (err_msg) or of a review (err_dom): kept and served at {base}/upload/<name>.
        server.member("attachment", "upload", r -> {
            byte[] bytes = r.files.get("file");
            if (bytes == null || bytes.length == 0) {
                throw new Fail(1, "请选择图片");
            }
            String url = "{base}/upload/" + shop.community().upload(bytes);
            JsonObject siblings = new JsonObject();
            siblings.addProperty("err_dom", url);
            return new ShopServer.WithSiblings(url, siblings);
        });
    }

    /** The order's line that may be returned now: the order is returnable and the line has no return under way. */
    private static CartLine returnable(Shop shop, CartOrder order, String lineId) {
        CartLine line = line(order, lineId);
        if (!OrderEndpoints.returnable(order)) {
            throw new Fail(1, "该订单不能退货");
        }
        if (shop.afterSales().active(order.order_no, line.id) != null) {
            throw new Fail(1, "该商品已申请退货");
        }
        return line;
    }

    private static CartLine line(CartOrder order, String lineId) {
        for (CartLine line : order.lines) {
            if (line.id.equals(lineId.trim())) {
                return line;
            }
        }
        throw new Fail(1, "订单中没有这件商品");
    }

    private static Return own(Shop shop, ShopServer.Request r, String field) {
        Return entry = shop.afterSales().find(r.user().uid, r.get(field));
        if (entry == null) {
            throw new Fail(1, "退货记录不存在");
        }
        return entry;
    }

    private static void refund(Shop shop, Return entry) {
        entry.status = AfterSales.REFUNDED;
        shop.accounts.refund(entry.uid, new BigDecimal(entry.product_money));
    }

    private static String statusText(int status) {
        return status == AfterSales.AGREED ? "商家已同意，待寄回" : status == AfterSales.REFUNDED ? "已退款" : "已取消";
    }

    private static Rights claim(Shop shop, ShopServer.Request r) {
        for (Rights claim : shop.afterSales().rights(r.user().uid)) {
            if (claim.rights_id.equals(r.get("id").trim())) {
                return claim;
            }
        }
        throw new Fail(1, "维权记录不存在");
    }

    /** A rights claim as the list reads it (PersonalCenterWdwqRLVo), its product from the catalogue. */
    private static JsonObject rights(Shop shop, Rights claim) {
        CartLine line = MemberCart.line(shop, claim.product_id, claim.sku_id, 1);
        JsonObject row = new JsonObject();
        row.addProperty("rights_id", claim.rights_id);
        row.addProperty("product_id", claim.product_id);
        row.addProperty("store_id", shop.storeId());
        row.addProperty("name", line.name);
        row.addProperty("image", line.image);
        row.add("sku_data", line.sku_data.deepCopy());
        row.addProperty("pro_price", line.price);
        row.addProperty("pro_num", String.valueOf(claim.pro_num));
        row.addProperty("content", claim.content);
        row.addProperty("status", String.valueOf(claim.status));
        row.addProperty("status_txt", claim.status == 1 ? "维权中" : "已取消");
        return row;
    }

    private static JsonObject page(String name, JsonArray rows, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, rows.size()); i++) {
            items.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add(name, items);
        reply.addProperty("next_page", from + PAGE_SIZE < rows.size());
        return reply;
    }

    private static JsonObject rules(Shop shop) {
        return shop.data("postage").getAsJsonObject();
    }
}
