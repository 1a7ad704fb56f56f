package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The community's and the live rooms' state: posts, comments and likes of data/community.json,
 * rooms of data/live.json, uploaded files, follows and bookings. Callers lock on the board.
 */
public class CommunityBoard {

    /** An uploaded file, served at {base}/upload/<name>. */
    public static class Upload {
        public final String type;
        public final byte[] bytes;

        Upload(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final JsonObject community;
    public final JsonObject live;
    /** Posts, newest first; each keeps its like_uids. */
    public final List<JsonObject> posts = new ArrayList<>();
    /** Comments in the order written; each keeps its like_uids. */
    public final List<JsonObject> comments = new ArrayList<>();
    public final List<JsonObject> rooms = new ArrayList<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    /** Post authors each user follows (society/subscribe). */
    public final Map<String, Set<String>> followedAuthors = new HashMap<>();
    /** Anchors each user follows (tencent_live/subscribe). */
    public final Map<String, Set<String>> followedAnchors = new HashMap<>();
    /** Users who booked each room (addPrepareTips). */
    public final Map<String, Set<String>> bookings = new HashMap<>();
    private int nextPost = 1;
    private int nextComment = 1;
    private int nextUpload = 1;

    CommunityBoard(Shop shop) {
        community = shop.data("community").getAsJsonObject();
        live = shop.data("live").getAsJsonObject();
        for (JsonElement post : community.remove("posts").getAsJsonArray()) {
            posts.add(post.getAsJsonObject());
            nextPost = Math.max(nextPost, post.getAsJsonObject().get("id").getAsInt() + 1);
        }
        for (JsonElement comment : community.remove("comments").getAsJsonArray()) {
            comments.add(comment.getAsJsonObject());
            nextComment = Math.max(nextComment, comment.getAsJsonObject().get("id").getAsInt() + 1);
        }
        for (JsonElement room : live.remove("rooms").getAsJsonArray()) {
            rooms.add(room.getAsJsonObject());
        }
    }

    public synchronized JsonObject post(String id) {
        for (JsonObject post : posts) {
            if (post.get("id").getAsString().equals(id)) {
                return post;
            }
        }
        return null;
    }

    public synchronized JsonObject room(String id) {
        for (JsonObject room : rooms) {
            if (room.get("id").getAsString().equals(id)) {
                return room;
            }
        }
        return null;
    }

    public synchronized JsonObject comment(String id) {
        for (JsonObject comment : comments) {
            if (comment.get("id").getAsString().equals(id)) {
                return comment;
            }
        }
        return null;
    }

    /** The post's comments, newest first. */
    public synchronized List<JsonObject> commentsOf(String postId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (comment.get("society_id").getAsString().equals(postId)) {
                list.add(0, comment);
            }
        }
        return list;
    }

    public synchronized String newPostId() {
        return String.valueOf(nextPost++);
    }

    public synchronized String newCommentId() {
        return String.valueOf(nextComment++);
    }

    /** Keeps the bytes and answers the name they are served under. */
    public synchronized String upload(byte[] bytes) {
        String type = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? "image/png"
                : bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "image/jpeg"
                : "application/octet-stream";
        String name = (nextUpload++) + (type.equals("image/png") ? ".png" : type.equals("image/jpeg") ? ".jpg" : "");
        uploads.put(name, new Upload(type, bytes));
        return name;
    }

    public synchronized Upload uploaded(String name) {
        return uploads.get(name);
    }

    /* Plain answers for tests, whose Gson is another class loader's. */

    /** The post's newest comment as {uid, content, the uids that liked it}, or null. */
    public synchronized String[] newestComment(String postId) {
        List<JsonObject> list = commentsOf(postId);
        return list.isEmpty() ? null : new String[]{list.get(0).get("uid").getAsString(), list.get(0).get("content").getAsString(),
                list.get(0).getAsJsonArray("like_uids").toString()};
    }

    /** The newest post as {uid, title, first file's URL}. */
    public synchronized String[] newestPost() {
        JsonObject post = posts.get(0);
        return new String[]{post.get("uid").getAsString(), post.get("title").getAsString(),
                post.getAsJsonArray("files").get(0).getAsJsonObject().get("path").getAsString()};
    }

    public synchronized int roomLikes(String roomId) {
        return room(roomId).get("like_num").getAsInt();
    }

    /** Adds or removes uid in the array; answers whether it is there now. */
    public static boolean toggle(JsonArray uids, String uid, boolean on) {
        for (int i = 0; i < uids.size(); i++) {
            if (uids.get(i).getAsString().equals(uid)) {
                if (!on) {
                    uids.remove(i);
                }
                return on;
            }
        }
        if (on) {
            uids.add(uid);
        }
        return on;
    }

    public static boolean has(JsonArray uids, String uid) {
        if (uid == null) {
            return false;
        }
        for (JsonElement element : uids) {
            if (element.getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    public static Set<String> of(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new HashSet<>());
    }
}
