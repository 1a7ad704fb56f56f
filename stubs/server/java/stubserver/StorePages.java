package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Store pages of data/storepages.json (new-user offers, physical stores, other stores, wholesale
 * suppliers, subjects, articles, store collectors) and what members change of them.
 */
public class StorePages {

    /** A share code the app asked for: what scanning it opens, and who shared it. */
    public static class ShareCode {
        public String url;
        public String path;
        public String id;
        public String shareUid;
        public String shareType;
    }

    private final Shop shop;
    /** The physical store each member switched to, by uid. */
    private final Map<String, String> substores = new ConcurrentHashMap<>();
    /** Members who liked a subject, by subject id. */
    private final Map<String, Set<String>> subjectLikes = new ConcurrentHashMap<>();
    /** Members who collected an article, by article id. */
    private final Map<String, Set<String>> articleCollects = new ConcurrentHashMap<>();
    /** Share codes given out, in order. */
    public final List<ShareCode> shareCodes = Collections.synchronizedList(new ArrayList<>());

    StorePages(Shop shop) {
        this.shop = shop;
    }

    /** data/storepages.json, read anew. */
    public JsonObject data() {
        return shop.data("storepages").getAsJsonObject();
    }

    /** The entry of the list whose field has the value, or null. */
    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject physicalStore(String physicalId) {
        return find(data().getAsJsonArray("physical_stores"), "quaviren_id", physicalId);
    }

    /** The physical store the member switched to, or null. */
    public String substore(String uid) {
        return substores.get(uid);
    }

    public void switchSubstore(String uid, String physicalId) {
        substores.put(uid, physicalId);
    }

    /** Likes the subject, or takes the like back; true when it is now liked. */
    public boolean toggleSubjectLike(String subjectId, String uid) {
        return toggle(subjectLikes, subjectId, uid);
    }

    public boolean likesSubject(String subjectId, String uid) {
        return uid != null && subjectLikes.getOrDefault(subjectId, Set.of()).contains(uid);
    }

    public int subjectLikeCount(JsonObject subject) {
        String id = subject.get("subject_id").getAsString();
        return subject.get("dz_count").getAsInt() + subjectLikes.getOrDefault(id, Set.of()).size();
    }

    /** Collects the article, or takes it back; true when it is now collected. */
    public boolean toggleArticleCollect(String articleId, String uid) {
        return toggle(articleCollects, articleId, uid);
    }

    public boolean collectsArticle(String articleId, String uid) {
        return uid != null && articleCollects.getOrDefault(articleId, Set.of()).contains(uid);
    }

    public int articleCollectCount(JsonObject article) {
        String id = article.get("quaviren_id").getAsString();
        return article.get("collect").getAsInt() + articleCollects.getOrDefault(id, Set.of()).size();
    }

    private static boolean toggle(Map<String, Set<String>> sets, String key, String uid) {
        Set<String> set = sets.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet());
        if (set.remove(uid)) {
            return false;
        }
        set.add(uid);
        return true;
    }

    /** Records a new share code; its image is the server's placeholder, told apart by its number. */
    public synchronized ShareCode newShareCode(String path, String id, String shareUid, String shareType) {
        ShareCode code = new ShareCode();
        code.url = "{base}/static/placeholder.png?qr=" + (shareCodes.size() + 1);
        code.path = path;
        code.id = id;
        code.shareUid = shareUid;
        code.shareType = shareType;
        shareCodes.add(code);
        return code;
    }
}
