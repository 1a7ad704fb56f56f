package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The decorated pages' components that show the store, its subjects, articles, coupons,
 * activities and live channels (HomeEndpoints fills the goods ones): what data/home.json names
 * of them is filled from the data, as the member (uid, null for a visitor) sees it.
 */
final class PageComponents {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.of("Asia/Shanghai"));

    private PageComponents() {
    }

    static void fill(Shop shop, JsonObject component, String uid) {
        JsonObject content = component.has("content") && component.get("content").isJsonObject()
                ? component.getAsJsonObject("content") : null;
        String name = shop.store().get("name").getAsString();
        String logo = shop.store().get("logo").getAsString();
        JsonObject pages = shop.storePages().data();
        switch (component.get("field_type").getAsString()) {
            case "tpl_shop":
                content.addProperty("product_count", String.valueOf(shop.catalog().products().size()));
                content.addProperty("collect", String.valueOf(pages.getAsJsonArray("store_collectors").size()));
                // falls through: the head's name and logo
            case "tpl_shop1":
                content.addProperty("title", name);
                content.addProperty("shop_head_logo_img", logo);
                break;
            case "attention_collect":
                component.addProperty("collect", String.valueOf(pages.getAsJsonArray("store_collectors").size()));
                break;
            case "store":
                component.addProperty("name", name);
                component.addProperty("logo", logo);
                break;
            case "subject_menu":
                JsonArray menu = new JsonArray();
                for (JsonElement element : pages.getAsJsonArray("subtypes")) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", element.getAsJsonObject().get("sid").getAsString());
                    entry.addProperty("name", element.getAsJsonObject().get("typename").getAsString());
                    entry.addProperty("url", "");
                    menu.add(entry);
                }
                component.add("content", menu);
                break;
            case "subject_display":
                content.add("subject_group_list", subjectsByDate(shop, pages, uid));
                break;
            case "article":
                JsonArray articles = new JsonArray();
                for (JsonElement element : pages.getAsJsonArray("articles")) {
                    JsonObject item = StorePagesEndpoints.articleItem(shop, element.getAsJsonObject(), uid);
                    item.add("picture_list", item.get("images_arr"));
                    articles.add(item);
                }
                content.add("activity_arr", articles);
                break;
            case "coupons":
                JsonArray coupons = new JsonArray();
                for (JsonObject coupon : shop.marketing().all("coupons")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", coupon.get("coupon_id").getAsString());
                    item.addProperty("title", coupon.get("name").getAsString());
                    item.addProperty("face_money", coupon.get("face_money").getAsString());
                    coupons.add(item);
                }
                component.add("content", coupons);
                break;
            case "seckill_module":
                component.add("activities", activities(shop, "seckills", "seckill_id", "end_time"));
                break;
            case "presale_module":
                component.add("activities", activities(shop, "presales", "presale_id", "endtime"));
                break;
            case "new_activity_module":
                component.add("content", sales(shop));
                break;
            case "live_player":
                // the page's own channels, then one of each live tag
                JsonArray channels = content.getAsJsonArray("arrChannel");
                for (JsonElement element : shop.community().live.getAsJsonArray("livetags")) {
                    JsonObject channel = new JsonObject();
                    channel.addProperty("channel", "livetag");
                    channel.addProperty("channel_name", element.getAsJsonObject().get("tagname").getAsString());
                    channel.addProperty("tagid", element.getAsJsonObject().get("id").getAsString());
                    channel.addProperty("is_checked", "1");
                    channel.addProperty("sort_type", "1");
                    channels.add(channel);
                }
                break;
            default:
                break;
        }
    }

    /** The subjects grouped by the day they came out, newest first, each opening its web page. */
    private static JsonArray subjectsByDate(Shop shop, JsonObject pages, String uid) {
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        for (JsonElement element : pages.getAsJsonArray("subjects")) {
            JsonObject subject = element.getAsJsonObject();
            JsonObject item = StorePagesEndpoints.subjectItem(shop, subject, uid);
            item.addProperty("url", "{base}/wap/subject.php?subject_id=" + subject.get("subject_id").getAsString());
            byDate.computeIfAbsent(subject.get("date").getAsString(), d -> new JsonArray()).add(item);
        }
        JsonArray groups = new JsonArray();
        byDate.keySet().stream().sorted((a, b) -> b.compareTo(a)).forEach(date -> {
            JsonObject group = new JsonObject();
            group.addProperty("date", date);
            group.add("subject_list", byDate.get(date));
            groups.add(group);
        });
        return groups;
    }

    /** The seckills / presales that have not ended, at their lowest price (PresaleInfoBean). */
    private static JsonArray activities(Shop shop, String list, String idField, String endField) {
        JsonArray items = new JsonArray();
        for (JsonObject activity : shop.marketing().all(list)) {
            JsonObject product = shop.catalog().product(activity.get("product_id").getAsString());
            int status = Marketing.status(activity);
            if (product == null || status == 2 || status == 3) {
                continue;
            }
            String id = activity.get(idField).getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("quaviren_id", id);
            item.addProperty("product_id", product.get("product_id").getAsString());
            item.addProperty("name", activity.get("name").getAsString());
            item.addProperty("product_name", product.get("name").getAsString());
            item.addProperty("price", MarketingEndpoints.lowest(activity.getAsJsonObject("prices")));
            item.addProperty("endtime", TIME.format(Instant.ofEpochSecond(activity.get(endField).getAsLong())));
            if (activity.has("dingjin")) {
                item.addProperty("dingjin", activity.get("dingjin").getAsString());
                item.addProperty("wap_url", "{base}/wap/presale.php?presale_id=" + id);
            }
            items.add(item);
        }
        return items;
    }

    /** new_activity_module: the seckills (type 5), bargains (4) and presales (1) that have not ended. */
    private static JsonArray sales(Shop shop) {
        JsonArray items = new JsonArray();
        for (String[] kind : new String[][]{{"seckills", "seckill_id", "5", "秒杀"}, {"bargains", "bargain_id", "4", "砍价"},
                {"presales", "presale_id", "1", "预售"}}) {
            for (JsonObject activity : shop.marketing().all(kind[0])) {
                JsonObject product = shop.catalog().product(activity.get("product_id").getAsString());
                int status = Marketing.status(activity);
                if (product == null || status == 2 || status == 3) {
                    continue;
                }
                String id = activity.get(kind[1]).getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("quaviren_id", id);
                item.addProperty("type", kind[2]);
                item.addProperty("tips", kind[3]);
                item.addProperty("name", activity.get("name").getAsString());
                item.addProperty("product_name", product.get("name").getAsString());
                item.addProperty("image", product.get("image").getAsString());
                // struck through: a bargain's own original price, else the product's
                item.add("price", activity.has("original") ? activity.get("original") : product.get("original_price"));
                if (kind[2].equals("5")) {
                    item.addProperty("seckill_price", MarketingEndpoints.lowest(activity.getAsJsonObject("prices")));
                } else if (kind[2].equals("4")) {
                    item.addProperty("min_price", activity.get("minimum").getAsString());
                } else {
                    item.addProperty("dingjin", activity.get("dingjin").getAsString());
                    item.addProperty("wap_url", "{base}/wap/presale.php?presale_id=" + id);
                }
                items.add(item);
            }
        }
        return items;
    }
}
