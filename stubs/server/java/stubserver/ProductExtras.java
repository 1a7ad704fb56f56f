package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What members keep of products, in memory: their favourites and their reviews. The first reviews
 * and the review tags come from data/reviews.json; members add theirs with comment/add.
 */
public class ProductExtras {

    /** One review of a product; pid is the order line a member reviewed ("" for the data file's). */
    public static class Review {
        public String product_id;
        public String uid = "";
        public String pid = "";
        public String nickname;
        public String avatar;
        public int score;
        public String content;
        /** Seconds since the epoch. */
        public long dateline;
        public List<String> images = new ArrayList<>();
        public List<String> tag_ids = new ArrayList<>();
    }

    private static final DateTimeFormatter DATA_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Map<String, Set<String>> favourites = new ConcurrentHashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    private final JsonArray tags;

    ProductExtras(Shop shop) {
        JsonObject data = shop.data("reviews").getAsJsonObject();
        tags = data.getAsJsonArray("tags");
        for (JsonElement element : data.getAsJsonArray("reviews")) {
            JsonObject object = element.getAsJsonObject();
            Review review = ShopServer.GSON.fromJson(object, Review.class);
            review.dateline = LocalDateTime.parse(object.get("date").getAsString(), DATA_TIME)
                    .atZone(ZoneId.systemDefault()).toEpochSecond();
            reviews.add(review);
        }
    }

    /* ---------- favourites ---------- */

    /** Adds the product to the member's favourites; false when it was there already. */
    public synchronized boolean addFavourite(String uid, String productId) {
        return favourites.computeIfAbsent(uid, u -> new LinkedHashSet<>()).add(productId);
    }

    /** Takes the product out of the member's favourites; false when it was not there. */
    public synchronized boolean removeFavourite(String uid, String productId) {
        Set<String> mine = favourites.get(uid);
        return mine != null && mine.remove(productId);
    }

    public synchronized boolean isFavourite(String uid, String productId) {
        Set<String> mine = favourites.get(uid);
        return mine != null && mine.contains(productId);
    }

    /** The member's favourite product ids, the latest first. */
    public synchronized List<String> favourites(String uid) {
        List<String> list = new ArrayList<>(favourites.getOrDefault(uid, Collections.emptySet()));
        Collections.reverse(list);
        return list;
    }

    /** How many members keep the product among their favourites. */
    public synchronized int favouriteCount(String productId) {
        int count = 0;
        for (Set<String> mine : favourites.values()) {
            if (mine.contains(productId)) {
                count++;
            }
        }
        return count;
    }

    /* ---------- reviews ---------- */

    /** The product's reviews, the latest first. */
    public synchronized List<Review> reviews(String productId) {
        List<Review> list = new ArrayList<>();
        for (Review review : reviews) {
            if (review.product_id.equals(productId)) {
                list.add(review);
            }
        }
        list.sort((a, b) -> Long.compare(b.dateline, a.dateline));
        return list;
    }

    /** The review of the order line, or null. */
    public synchronized Review reviewOf(String pid) {
        for (Review review : reviews) {
            if (!review.pid.isEmpty() && review.pid.equals(pid)) {
                return review;
            }
        }
        return null;
    }

    /** Adds the review unless its order line has one already; false then. */
    public synchronized boolean add(Review review) {
        if (reviewOf(review.pid) != null) {
            return false;
        }
        reviews.add(review);
        return true;
    }

    /** The tags a review may carry: [{tag_id, value}]. */
    public JsonArray tags() {
        return tags.deepCopy();
    }
}
