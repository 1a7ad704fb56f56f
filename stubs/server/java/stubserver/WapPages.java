package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The shop's web pages that its replies and the app link to (/wap/...): a subject, a presale, an
 * order's pay result and a pick-up store, as small HTML pages made from its data. Each product links
 * to app.php?c=product&a=index, which the app's web view opens as the product's page. The shop's web
 * app (/webapp/wapindex/ and /webapp/groupbuy/, its pages after the # never sent) and its task centre
 * (/wap/task_center.php) are not rebuilt: a stand-in page names the store and says what it stands in
 * for.
 */
final class WapPages {

    private WapPages() {
    }

    /** The page of the path with its query, or null when the shop has no such page. */
    static String page(Shop shop, String path, Map<String, String> query) {
        switch (path) {
            case "/wap/subject.php":
                JsonObject subject = StorePages.find(shop.storePages().data().getAsJsonArray("subjects"), "subject_id",
                        String.valueOf(query.get("subject_id")));
                if (subject == null) {
                    return null;
                }
                StringBuilder products = new StringBuilder();
                for (JsonElement id : subject.getAsJsonArray("product_ids")) {
                    products.append(productLink(shop, id.getAsString(), null));
                }
                return html(subject.get("name").getAsString(), "<p>" + subject.get("desc").getAsString() + "</p>" + products);
            case "/wap/presale.php":
                JsonObject presale = shop.marketing().find("presales", "presale_id", String.valueOf(query.get("presale_id")));
                if (presale == null) {
                    return null;
                }
                return html(presale.get("name").getAsString(), "<p>" + presale.get("description").getAsString() + "</p>"
                        + "<p>定金：¥" + presale.get("dingjin").getAsString() + "</p>"
                        + productLink(shop, presale.get("product_id").getAsString(),
                        " 预售价 ¥" + MarketingEndpoints.lowest(presale.getAsJsonObject("prices"))));
            case "/wap/order.php":
                CartOrder order = shop.orders.get(String.valueOf(query.get("order_no")));
                if (order == null) {
                    return null;
                }
                StringBuilder lines = new StringBuilder();
                for (CartLine line : order.lines) {
                    lines.append(productLink(shop, line.product_id, " ¥" + line.price + " × " + line.quantity));
                }
                return html("支付结果", "<p>订单号：" + order.order_no + "</p><p>" + OrderEndpoints.statusText(order) + "</p>" + lines
                        + "<p>合计：¥" + OrderEndpoints.total(shop, order) + "</p>");
            case "/wap/physical_detail.php":
                JsonObject store = shop.storePages().physicalStore(String.valueOf(query.get("id")));
                if (store == null) {
                    return null;
                }
                return html(store.get("name").getAsString(), "<p>地址：" + store.get("address").getAsString() + "</p>"
                        + "<p>营业时间：" + store.get("business_hours").getAsString() + "</p>");
            case "/wap/task_center.php":
            case "/webapp/wapindex/":
            case "/webapp/groupbuy/":
                return html(shop.store().get("name").getAsString(), "<p>本页代替本店的网页版"
                        + (path.contains("groupbuy") ? "拼团" : path.contains("task") ? "任务中心" : "微商城")
                        + "（" + path + (path.startsWith("/webapp/") ? "#/…" : "") + "），网页版不在此重建。</p>");
            default:
                return null;
        }
    }

    /** A product's name (and the text after it) linking to its page; its lowest price when no text is given. */
    private static String productLink(Shop shop, String productId, String after) {
        JsonObject product = shop.catalog().product(productId);
        if (product == null) {
            return "";
        }
        return "<p><a href=\"{base}/app.php?c=product&a=index&id=" + productId + "&store_id=" + shop.storeId() + "\">"
                + product.get("name").getAsString() + "</a>"
                + (after != null ? after : " ¥" + shop.catalog().minPrice(product)) + "</p>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
