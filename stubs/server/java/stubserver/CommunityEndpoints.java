/*
 * Registers the society actions for community posts, comments, likes, follows, publishing and user
 * pages. It also registers the tencent_live, my and live_code actions for live rooms, prize draws
 * and group codes, all reading and changing CommunityBoard. Handlers that touch posts, comments,
 * rooms or follow sets do so inside synchronized(board), and the post and room helpers throw Fail
 * for an unknown id. Open actions serve visitors: viewer turns the ticket into a uid or null, and
 * a null viewer gets 0 for its liked, subscribe and booking flags. userOf maps an anchor id to the
 * anchor's user, and follows picks followedAnchors for an anchor id and followedAuthors for any
 * other id. Lists go through page, which raises page and size to at least 1 and reports next_page.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import stubserver.ShopServer.Fail;

/** 社区动态与直播 */
final class CommunityEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private CommunityEndpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        posts(server, shop);
        comments(server, shop);
        publish(server, shop);
        userPages(server, shop);
        live(server, shop);
    }

    /* ---------- 社区列表与动态详情 ---------- */

    private static void posts(ShopServer server, Shop shop) {
        server.open("society", "get_config", r -> shop.community().community.get("config"));
        server.open("society", "getTitleTagList", r -> {
            JsonObject reply = new JsonObject();
            reply.add("list", filter(shop.community().community.getAsJsonArray("title_tags"), "tagtitle", r.get("keyword")));
            return reply;
        });

        // Newest first, by keyword (title or content) and title tag; paged by pageSize.
        server.open("society", "society_list", r -> {
            String viewer = viewer(shop, r);
            String keyword = r.get("keyword").trim();
            String tagId = r.get("tag_id").trim();
            return cards(shop, r, viewer, post -> (keyword.isEmpty() || post.get("title").getAsString().contains(keyword)
                    || post.get("content").getAsString().contains(keyword))
                    && (tagId.isEmpty() || CommunityBoard.has(post.getAsJsonArray("tag_ids"), tagId)), null);
        });

        // Opening a post counts a view.
        server.open("society", "society_detail", r -> {
            CommunityBoard board = shop.community();
            String viewer = viewer(shop, r);
            synchronized (board) {
                JsonObject post = post(board, r.get("society_id"));
                post.addProperty("view_num", post.get("view_num").getAsInt() + 1);
                return detail(shop, board, post, viewer);
            }
        });

        server.member("society", "society_like", r -> like(shop, r, true));
        server.member("society", "cancle_like", r -> like(shop, r, false));

        // Follow (flag 1) or unfollow (flag 0) the post's author; with no post id, the uid sent (an
        // anchor's id follows the anchor, as the room's 关注 does).
        server.member("society", "subscribe", r -> {
            CommunityBoard board = shop.community();
            synchronized (board) {
                String author = r.get("id").isEmpty() ? r.get("uid") : post(board, r.get("id")).get("uid").getAsString();
                if (userOf(board, author).equals(r.user().uid)) {
                    throw new Fail(1, "不能关注自己");
                }
                Set<String> followed = CommunityBoard.of(follows(board, author), r.user().uid);
                if ("1".equals(r.get("flag"))) {
                    followed.add(author);
                } else {
                    followed.remove(author);
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("is_subscribe", followed.contains(author) ? 1 : 0);
                return reply;
            }
        });

        server.open("society", "share_callback", r -> {
            CommunityBoard board = shop.community();
            synchronized (board) {
                JsonObject post = post(board, r.get("id"));
                post.addProperty("share_num", post.get("share_num").getAsInt() + 1);
                return "分享成功";
            }
        });
    }

    private static JsonObject like(Shop shop, ShopServer.Request r, boolean on) {
        CommunityBoard board = shop.community();
        synchronized (board) {
            JsonObject post = post(board, r.get("id"));
            JsonArray likes = post.getAsJsonArray("like_uids");
            CommunityBoard.toggle(likes, r.user().uid, on);
            JsonObject reply = new JsonObject();
            reply.addProperty("liked", on ? 1 : 0);
            reply.addProperty("like_num", String.valueOf(likes.size()));
            return reply;
        }
    }

    /** A card of the community list (ZcPostBean). */
    private static JsonObject listItem(Shop shop, CommunityBoard board, JsonObject post, String viewer) {
        JsonObject item = new JsonObject();
        item.addProperty("id", post.get("id").getAsString());
        item.addProperty("title", post.get("title").getAsString());
        item.addProperty("content", post.get("content").getAsString());
        item.addProperty("fbname", name(shop, post.get("uid").getAsString()));
        item.addProperty("fbtximg", avatar(shop, post.get("uid").getAsString()));
        item.addProperty("addtime", post.get("addtime").getAsString());
        item.addProperty("view_num", String.valueOf(post.get("view_num").getAsInt()));
        item.addProperty("comment_total", String.valueOf(board.commentsOf(post.get("id").getAsString()).size()));
        item.addProperty("like_num", String.valueOf(post.getAsJsonArray("like_uids").size()));
        item.addProperty("liked", CommunityBoard.has(post.getAsJsonArray("like_uids"), viewer) ? 1 : 0);
        boolean video = "1".equals(post.get("society_type").getAsString());
        JsonArray files = new JsonArray();
        for (JsonElement element : post.getAsJsonArray("files")) {
            JsonObject file = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            // In the list "2" is a video tile, anything else a picture.
            out.addProperty("type", video ? "2" : "1");
            out.addProperty("file_path", file.get("path").getAsString());
            String thumb = file.has("thumb") ? file.get("thumb").getAsString() : video ? "" : file.get("path").getAsString();
            out.addProperty("thumb", thumb);
            out.addProperty("video_thumb", thumb);
            files.add(out);
        }
        item.add("files", files);
        return item;
    }

    /** society_detail: the post (info[0]), the viewer's avatar and the page's switches. */
    private static JsonObject detail(Shop shop, CommunityBoard board, JsonObject post, String viewer) {
        JsonObject config = board.community.getAsJsonObject("config");
        String author = post.get("uid").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("id", post.get("id").getAsString());
        info.addProperty("uid", author);
        info.addProperty("society_type", post.get("society_type").getAsString());
        info.addProperty("title", post.get("title").getAsString());
        info.addProperty("content", post.get("content").getAsString());
        info.addProperty("fbname", name(shop, author));
        info.addProperty("fbtximg", avatar(shop, author));
        info.addProperty("addtime", post.get("addtime").getAsString());
        info.addProperty("view_num", String.valueOf(post.get("view_num").getAsInt()));
        info.addProperty("like_num", String.valueOf(post.getAsJsonArray("like_uids").size()));
        info.addProperty("comment_total", String.valueOf(board.commentsOf(post.get("id").getAsString()).size()));
        info.addProperty("share_num", String.valueOf(post.get("share_num").getAsInt()));
        info.addProperty("show_view", config.get("show_view").getAsString());
        info.addProperty("show_like", config.get("show_like").getAsString());
        info.addProperty("show_addtime", config.get("show_addtime").getAsString());
        info.addProperty("liked", CommunityBoard.has(post.getAsJsonArray("like_uids"), viewer) ? 1 : 0);
        JsonArray files = new JsonArray();
        for (JsonElement element : post.getAsJsonArray("files")) {
            JsonObject file = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("file_path", file.get("path").getAsString());
            out.addProperty("thumb", file.has("thumb") ? file.get("thumb").getAsString() : file.get("path").getAsString());
            files.add(out);
        }
        info.add("files", files);
        JsonArray talks = new JsonArray();
        for (JsonElement tid : post.getAsJsonArray("talk_ids")) {
            for (JsonElement talk : board.community.getAsJsonArray("talk_tags")) {
                if (talk.getAsJsonObject().get("tid").getAsString().equals(tid.getAsString())) {
                    talks.add(talk.deepCopy());
                }
            }
        }
        info.add("talktag", talks);
        JsonArray goods = new JsonArray();
        Catalog catalog = shop.catalog();
        for (JsonElement id : post.getAsJsonArray("goods_ids")) {
            JsonObject product = catalog.product(id.getAsString());
            if (product != null) {
                JsonObject good = new JsonObject();
                good.addProperty("product_id", product.get("product_id").getAsString());
                good.addProperty("name", product.get("name").getAsString());
                good.addProperty("image", product.get("image").getAsString());
                good.addProperty("price", catalog.minPrice(product));
                goods.add(good);
            }
        }
        info.add("goods_list", goods);

        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject reply = new JsonObject();
        reply.add("info", infos);
        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("avatar", viewer == null ? "" : avatar(shop, viewer));
        reply.add("userinfo", userinfo);
        reply.addProperty("iscomment", "1");
        reply.addProperty("is_close_down", "0");
        // The follow button is for other people's posts.
        reply.addProperty("subscribe_btn", author.equals(viewer) ? 0 : 1);
        reply.addProperty("is_subscribe", viewer != null
                && CommunityBoard.of(board.followedAuthors, viewer).contains(author) ? 1 : 0);
        return reply;
    }

    /* ---------- 评论 ---------- */

    private static void comments(ShopServer server, Shop shop) {
        server.open("society", "comment_list", r -> {
            CommunityBoard board = shop.community();
            String viewer = viewer(shop, r);
            synchronized (board) {
                post(board, r.get("society_id"));
                return page(board.commentsOf(r.get("society_id")), r.getInt("page", 1), r.getInt("pageSize", 10),
                        comment -> comment(shop, comment, viewer));
            }
        });
        // The reply is a list of the one new comment (AddCommentBean).
        server.member("society", "add_comment", r -> {
            CommunityBoard board = shop.community();
            String content = r.get("content").trim();
            if (content.isEmpty()) {
                throw new Fail(1, "请输入评论内容");
            }
            synchronized (board) {
                post(board, r.get("society_id"));
                JsonObject comment = new JsonObject();
                comment.addProperty("id", board.newCommentId());
                comment.addProperty("society_id", r.get("society_id"));
                comment.addProperty("uid", r.user().uid);
                comment.addProperty("content", content);
                comment.addProperty("addtime", LocalDateTime.now().format(TIME));
                comment.add("like_uids", new JsonArray());
                board.comments.add(comment);
                JsonObject made = comment(shop, comment, r.user().uid);
                made.addProperty("ismylike", "0");
                JsonArray reply = new JsonArray();
                reply.add(made);
                return reply;
            }
        });
        // Likes the comment, or takes the like back when the user had liked it.
        server.member("society", "comment_like", r -> {
            CommunityBoard board = shop.community();
            synchronized (board) {
                JsonObject comment = board.comment(r.get("comment_id"));
                if (comment == null || !comment.get("society_id").getAsString().equals(r.get("society_id"))) {
                    throw new Fail(1, "评论不存在");
                }
                JsonArray likes = comment.getAsJsonArray("like_uids");
                boolean liked = CommunityBoard.toggle(likes, r.user().uid, !CommunityBoard.has(likes, r.user().uid));
                JsonObject reply = new JsonObject();
                reply.addProperty("islike", liked ? 1 : 0);
                reply.addProperty("likenum", String.valueOf(likes.size()));
                return reply;
            }
        });
    }

    private static JsonObject comment(Shop shop, JsonObject comment, String viewer) {
        JsonObject item = new JsonObject();
        item.addProperty("id", comment.get("id").getAsString());
        item.addProperty("society_id", comment.get("society_id").getAsString());
        item.addProperty("nickname", name(shop, comment.get("uid").getAsString()));
        item.addProperty("content", comment.get("content").getAsString());
        item.addProperty("addtime", comment.get("addtime").getAsString());
        item.addProperty("likenum", String.valueOf(comment.getAsJsonArray("like_uids").size()));
        item.addProperty("ismylike", CommunityBoard.has(comment.getAsJsonArray("like_uids"), viewer) ? 1 : 0);
        return item;
    }

    /* ---------- 发布动态 ---------- */

    private static void publish(ShopServer server, Shop shop) {
        server.open("society", "getTalkTagList", r -> {
            JsonArray found = filter(shop.community().community.getAsJsonArray("talk_tags"), "talkname", r.get("keyword"));
            int size = Math.max(1, r.getInt("pageSize", 10));
            int page = Math.max(1, r.getInt("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                list.add(found.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            reply.addProperty("total_page", (found.size() + size - 1) / size);
            return reply;
        });

        // The file part "file" is kept in memory and served at {base}/upload/<name>.
        server.member("attachment", "file_upload", r -> {
            byte[] bytes = r.files.get("file");
            if (bytes == null || bytes.length == 0) {
                throw new Fail(1, "请选择文件");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("url", "{base}/upload/" + shop.community().upload(bytes));
            return reply;
        });

        // images and videos: JSON arrays of {furl, sort[, vthumb]}; ids are comma lists.
        server.member("society", "add_item", r -> {
            String title = r.get("title").trim();
            if (title.isEmpty()) {
                throw new Fail(1, "请填写标题");
            }
            JsonArray files = new JsonArray();
            JsonArray videos = jsonArray(r.get("videos"));
            for (JsonElement element : videos) {
                JsonObject video = element.getAsJsonObject();
                JsonObject file = new JsonObject();
                file.addProperty("path", video.get("furl").getAsString());
                file.addProperty("thumb", video.has("vthumb") ? video.get("vthumb").getAsString() : "");
                files.add(file);
            }
            for (JsonElement element : jsonArray(r.get("images"))) {
                JsonObject file = new JsonObject();
                file.addProperty("path", element.getAsJsonObject().get("furl").getAsString());
                files.add(file);
            }
            if (files.size() == 0) {
                throw new Fail(1, "请上传图片或视频");
            }
            CommunityBoard board = shop.community();
            synchronized (board) {
                JsonObject post = new JsonObject();
                post.addProperty("id", board.newPostId());
                post.addProperty("uid", r.user().uid);
                post.addProperty("society_type", videos.size() > 0 ? "1" : "0");
                post.addProperty("title", title);
                post.addProperty("content", r.get("content"));
                post.addProperty("addtime", LocalDateTime.now().format(TIME));
                post.addProperty("view_num", 0);
                post.addProperty("share_num", 0);
                post.add("like_uids", new JsonArray());
                post.add("files", files);
                post.add("tag_ids", known(board.community.getAsJsonArray("title_tags"), "titleid", r.get("tag_id")));
                post.add("talk_ids", known(board.community.getAsJsonArray("talk_tags"), "tid", r.get("talk_id")));
                JsonArray goods = new JsonArray();
                for (String id : r.get("goods_id").split(",")) {
                    if (shop.catalog().product(id.trim()) != null) {
                        goods.add(id.trim());
                    }
                }
                post.add("goods_ids", goods);
                board.posts.add(0, post);
                return "发布成功";
            }
        });
    }

    /* ---------- 话题、视频、喜欢与用户主页 ---------- */

    private static void userPages(ShopServer server, Shop shop) {
        // With tid: the topic's posts; without: the posts the viewer liked.
        server.open("society", "mylikelist", r -> {
            String viewer = viewer(shop, r);
            String tid = r.get("tid").trim();
            return cards(shop, r, viewer, post -> tid.isEmpty() ? CommunityBoard.has(post.getAsJsonArray("like_uids"), viewer)
                    : CommunityBoard.has(post.getAsJsonArray("talk_ids"), tid), null);
        });
        // The video posts, the one of society_id first.
        server.open("society", "get_video_society", r -> cards(shop, r, viewer(shop, r),
                post -> "1".equals(post.get("society_type").getAsString()), shop.community().post(r.get("society_id"))));

        // The user's page: name, fans (who follow the user), likes on the user's posts. The live room
        // opens it with its anchor's id: the anchor's name and followers, the posts of its user.
        server.open("tencent_live", "anchor_info", r -> {
            CommunityBoard board = shop.community();
            String viewer = viewer(shop, r);
            synchronized (board) {
                String id = r.get("uid");
                String uid = userOf(board, id);
                JsonObject anchor = anchorOf(board, id);
                int fans = 0;
                for (Set<String> followed : follows(board, id).values()) {
                    fans += followed.contains(id) ? 1 : 0;
                }
                int likes = 0;
                for (JsonObject post : board.posts) {
                    likes += post.get("uid").getAsString().equals(uid) ? post.getAsJsonArray("like_uids").size() : 0;
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("nickname", anchor == null ? name(shop, uid) : anchor.get("nickname").getAsString());
                reply.addProperty("avatar", anchor == null ? avatar(shop, uid) : anchor.get("avatar").getAsString());
                reply.addProperty("fans_num", String.valueOf(fans));
                reply.addProperty("like_num", String.valueOf(likes));
                reply.addProperty("intro", "");
                reply.addProperty("is_subscribe", viewer != null && CommunityBoard.of(follows(board, id), viewer).contains(id) ? 1 : 0);
                return reply;
            }
        });
        // The user's posts, newest first (ZcMyListBean).
        server.open("society", "mylist", r -> {
            CommunityBoard board = shop.community();
            String viewer = viewer(shop, r);
            synchronized (board) {
                String uid = userOf(board, r.get("uid"));
                List<JsonObject> found = postsWhere(board, post -> post.get("uid").getAsString().equals(uid));
                return page(found, r.getInt("page", 1), r.getInt("pageSize", 10), post -> {
                    JsonObject item = listItem(shop, board, post, viewer);
                    item.addProperty("filetype", "1".equals(post.get("society_type").getAsString()) ? "2" : "1");
                    item.addProperty("user_toptime", "0");
                    item.addProperty("share_num", String.valueOf(post.get("share_num").getAsInt()));
                    String[] date = post.get("addtime").getAsString().split("[- ]");
                    JsonObject datetime = new JsonObject();
                    datetime.addProperty("month", String.valueOf(Integer.parseInt(date[1])));
                    datetime.addProperty("day", date[2]);
                    item.add("datetime", datetime);
                    return item;
                });
            }
        });
        // The ended rooms of the user's anchor, with their replays.
        server.open("tencent_live", "anchor_record_list", r -> {
            CommunityBoard board = shop.community();
            synchronized (board) {
                String uid = userOf(board, r.get("uid"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject room : board.rooms) {
                    JsonObject anchor = anchor(board, room);
                    if ("2".equals(room.get("status").getAsString()) && anchor.get("uid").getAsString().equals(uid)) {
                        found.add(room);
                    }
                }
                JsonObject reply = page(found, r.getInt("page", 1), r.getInt("pageSize", 10), room -> {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"title", "cover_img", "start_time"}) {
                        item.addProperty(key, room.get(key).getAsString());
                    }
                    item.addProperty("view_num", String.valueOf(room.get("view_num").getAsInt()));
                    item.addProperty("recordvideo_count", String.valueOf(room.getAsJsonArray("goods").size()));
                    JsonArray videos = new JsonArray();
                    for (JsonElement replay : room.getAsJsonArray("record_replay")) {
                        JsonObject video = replay.getAsJsonObject().deepCopy();
                        video.addProperty("name", room.get("title").getAsString());
                        videos.add(video);
                    }
                    item.add("recordvideo", videos);
                    return item;
                });
                reply.add("record_list", reply.remove("list"));
                return reply;
            }
        });
    }

    /** The user an anchor id stands for; any other id is a user's. */
    private static String userOf(CommunityBoard board, String id) {
        JsonObject anchor = anchorOf(board, id);
        return anchor == null ? id : anchor.get("uid").getAsString();
    }

    /** The anchor of the id, or null for a user's id. */
    private static JsonObject anchorOf(CommunityBoard board, String id) {
        for (JsonElement anchor : board.live.getAsJsonArray("anchors")) {
            if (anchor.getAsJsonObject().get("anchor_id").getAsString().equals(id)) {
                return anchor.getAsJsonObject();
            }
        }
        return null;
    }

    /** Who follows whom for the id: the anchors followed (the room's 关注) for an anchor's id, else the authors. */
    private static Map<String, Set<String>> follows(CommunityBoard board, String id) {
        return anchorOf(board, id) == null ? board.followedAuthors : board.followedAnchors;
    }

    /** The posts that pass, newest first. */
    private static List<JsonObject> postsWhere(CommunityBoard board, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : board.posts) {
            if (test.test(post)) {
                found.add(post);
            }
        }
        return found;
    }

    /** One page of the posts that pass (first, when it passes, ahead of them) as cards of the community list. */
    private static JsonObject cards(Shop shop, ShopServer.Request r, String viewer, Predicate<JsonObject> test, JsonObject first) {
        CommunityBoard board = shop.community();
        synchronized (board) {
            List<JsonObject> found = postsWhere(board, test);
            if (first != null && found.remove(first)) {
                found.add(0, first);
            }
            return page(found, r.getInt("page", 1), r.getInt("pageSize", 10), post -> listItem(shop, board, post, viewer));
        }
    }

    /* ---------- 直播 ---------- */

    private static void live(ShopServer server, Shop shop) {
        server.open("tencent_live", "get_livetags", r -> {
            JsonObject reply = new JsonObject();
            reply.add("livetags", shop.community().live.get("livetags"));
            return reply;
        });
        // tagid "0" (精选) lists every room; search looks in the title and the anchor's name.
        server.open("tencent_live", "get_live_list", r -> {
            String tagId = r.get("tagid").trim();
            return rooms(shop, r, room -> tagId.isEmpty() || tagId.equals("0") || room.get("tagid").getAsString().equals(tagId));
        });
        // A live_player component's channel other than livetag: its tag's rooms (all without one),
        // those on air, to come or ended for the channels living, advance and replay; ended ones
        // only with is_show_close 1.
        server.open("tencent_live", "live_component_data", r -> {
            String tagId = r.get("tagid").trim();
            String status = Map.of("living", "1", "advance", "0", "replay", "2").get(r.get("channel").trim());
            boolean closed = "1".equals(r.get("is_show_close").trim());
            return rooms(shop, r, room -> (tagId.isEmpty() || room.get("tagid").getAsString().equals(tagId))
                    && (status == null || room.get("status").getAsString().equals(status))
                    && (closed || !room.get("status").getAsString().equals("2")));
        });
        server.member("tencent_live", "get_my_subscribe_list", r -> {
            Set<String> followed = CommunityBoard.of(shop.community().followedAnchors, r.user().uid);
            return rooms(shop, r, room -> followed.contains(room.get("anchor_id").getAsString()));
        });
        server.member("tencent_live", "addPrepareTips", r -> {
            CommunityBoard board = shop.community();
            synchronized (board) {
                JsonObject room = room(board, r.get("id"));
                if (!"0".equals(room.get("status").getAsString())) {
                    throw new Fail(1, "直播已开始，无需预约");
                }
                if (!CommunityBoard.of(board.bookings, room.get("id").getAsString()).add(r.user().uid)) {
                    throw new Fail(1, "已预约");
                }
                room.addProperty("advance_total", room.get("advance_total").getAsInt() + 1);
                return "预约成功，开播时提醒您";
            }
        });

        // Entering the room counts a view. The room's card (NewLiveList) and what only its page shows.
        server.open("tencent_live", "get_live", r -> {
            CommunityBoard board = shop.community();
            String viewer = viewer(shop, r);
            synchronized (board) {
                JsonObject room = room(board, r.get("live_id"));
                room.addProperty("view_num", room.get("view_num").getAsInt() + 1);
                JsonObject reply = roomItem(shop, board, room, viewer);
                for (String key : new String[]{"description", "start_time", "pull_url", "share_url"}) {
                    reply.addProperty(key, room.get(key).getAsString());
                }
                return reply;
            }
        });
        server.open("tencent_live", "get_goods_list", r -> {
            CommunityBoard board = shop.community();
            Catalog catalog = shop.catalog();
            JsonArray list = new JsonArray();
            synchronized (board) {
                int sort = 1;
                for (JsonElement element : room(board, r.get("live_id")).getAsJsonArray("goods")) {
                    JsonObject good = element.getAsJsonObject();
                    JsonObject product = catalog.product(good.get("product_id").getAsString());
                    if (product == null) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("product_id", product.get("product_id").getAsString());
                    item.addProperty("name", product.get("name").getAsString());
                    item.addProperty("image", product.get("image").getAsString());
                    item.addProperty("price", catalog.minPrice(product));
                    item.addProperty("original_price", product.get("original_price").getAsString());
                    item.add("recordvideo", new JsonArray());
                    item.addProperty("is_top", good.get("is_top").getAsString());
                    item.addProperty("sort", String.valueOf(sort++));
                    item.addProperty("teach_status", good.get("teach_status").getAsInt());
                    item.addProperty("seckill_status", good.get("seckill_status").getAsInt());
                    item.addProperty("is_self_support", 1);
                    list.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        // type 1 follows the room's anchor, 0 unfollows.
        server.member("tencent_live", "subscribe", r -> {
            CommunityBoard board = shop.community();
            synchronized (board) {
                JsonObject room = room(board, r.get("live_id"));
                String anchorId = room.get("anchor_id").getAsString();
                if (!anchorId.equals(r.get("anchor_id"))) {
                    throw new Fail(1, "主播不存在");
                }
                Set<String> followed = CommunityBoard.of(board.followedAnchors, r.user().uid);
                if ("1".equals(r.get("type"))) {
                    followed.add(anchorId);
                    return "关注成功";
                }
                followed.remove(anchorId);
                return "已取消关注";
            }
        });
        server.open("tencent_live", "set_like", r -> {
            CommunityBoard board = shop.community();
            synchronized (board) {
                JsonObject room = room(board, r.get("live_id"));
                room.addProperty("like_num", room.get("like_num").getAsInt() + 1);
                JsonObject reply = new JsonObject();
                reply.addProperty("like_num", room.get("like_num").getAsInt());
                return reply;
            }
        });

        // The member's prizes from live-room draws, with the room's title (TheWinningDetailAct).
        server.member("my", "live_comment_draw_detail", r -> {
            CommunityBoard board = shop.community();
            JsonArray wins = new JsonArray();
            synchronized (board) {
                for (JsonElement element : board.live.getAsJsonArray("draws")) {
                    JsonObject draw = element.getAsJsonObject();
                    if (draw.get("uid").getAsString().equals(r.user().uid)) {
                        JsonObject win = draw.deepCopy();
                        win.remove("uid");
                        win.addProperty("live_title", room(board, draw.get("live_id").getAsString()).get("title").getAsString());
                        wins.add(win);
                    }
                }
            }
            return wins;
        });
        // The text of the member's chosen address goes on the member's prize.
        server.member("tencent_live", "send_address", r -> {
            List<MemberAddress> addresses = shop.members.addresses(r.user().uid);
            MemberAddress address;
            synchronized (addresses) {
                address = MemberEndpoints.find(addresses, r.get("address_id"));
            }
            if (address == null) {
                throw new Fail(1, "收货地址不存在");
            }
            CommunityBoard board = shop.community();
            synchronized (board) {
                for (JsonElement element : board.live.getAsJsonArray("draws")) {
                    JsonObject draw = element.getAsJsonObject();
                    if (draw.get("id").getAsString().equals(r.get("id")) && draw.get("uid").getAsString().equals(r.user().uid)) {
                        draw.addProperty("address", address.province_txt + address.city_txt + address.area_txt + address.address);
                        return "提交成功";
                    }
                }
            }
            throw new Fail(1, "中奖记录不存在");
        });

        // 群活码: the store's group labels, and a label's QR code with the store's name and logo.
        server.open("live_code", "get_lable_list", r -> {
            JsonObject reply = new JsonObject();
            JsonArray labels = new JsonArray();
            for (JsonElement element : shop.community().live.getAsJsonArray("live_code_labels")) {
                JsonObject label = new JsonObject();
                label.add("id", element.getAsJsonObject().get("id"));
                label.add("name", element.getAsJsonObject().get("name"));
                labels.add(label);
            }
            reply.add("lable_list", labels);
            return reply;
        });
        server.open("live_code", "get_wx_code", r -> {
            for (JsonElement element : shop.community().live.getAsJsonArray("live_code_labels")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(r.get("lable_id"))) {
                    JsonObject reply = new JsonObject();
                    reply.add("code_url", element.getAsJsonObject().get("code_url"));
                    reply.add("store_name", shop.store().get("name"));
                    reply.add("store_logo", shop.store().get("logo"));
                    return reply;
                }
            }
            throw new Fail(1, "群活码不存在");
        });
    }

    /** One page of the rooms that pass, searched by title or anchor name and sorted (NewLiveList). */
    private static JsonObject rooms(Shop shop, ShopServer.Request r, Predicate<JsonObject> filter) {
        CommunityBoard board = shop.community();
        String viewer = viewer(shop, r);
        String search = r.get("search").trim();
        synchronized (board) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject room : board.rooms) {
                JsonObject anchor = anchor(board, room);
                boolean bySearch = search.isEmpty() || room.get("title").getAsString().contains(search)
                        || anchor.get("nickname").getAsString().contains(search);
                if (filter.test(room) && bySearch) {
                    found.add(room);
                }
            }
            // sort_type 1: most watched first, 2: latest start first; else as live.json lists them
            if ("1".equals(r.get("sort_type").trim())) {
                found.sort(Comparator.comparingInt((JsonObject room) -> room.get("view_num").getAsInt()).reversed());
            } else if ("2".equals(r.get("sort_type").trim())) {
                found.sort(Comparator.comparing((JsonObject room) -> room.get("start_time").getAsString()).reversed());
            }
            return page(found, r.getInt("page", 1), Catalog.PAGE_SIZE, room -> roomItem(shop, board, room, viewer));
        }
    }

    private static JsonObject roomItem(Shop shop, CommunityBoard board, JsonObject room, String viewer) {
        JsonObject anchor = anchor(board, room);
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "anchor_id", "title", "cover_img", "status"}) {
            item.addProperty(key, room.get(key).getAsString());
        }
        item.addProperty("nickname", anchor.get("nickname").getAsString());
        item.addProperty("avatar", anchor.get("avatar").getAsString());
        item.addProperty("view_num", String.valueOf(room.get("view_num").getAsInt()));
        item.addProperty("like_num", room.get("like_num").getAsInt());
        item.addProperty("advance_total", String.valueOf(room.get("advance_total").getAsInt()));
        item.addProperty("is_advance", viewer != null
                && CommunityBoard.of(board.bookings, room.get("id").getAsString()).contains(viewer) ? 1 : 0);
        item.addProperty("is_subscribe", subscribed(board, viewer, room) ? "1" : "0");
        JsonArray products = new JsonArray();
        for (JsonElement good : room.getAsJsonArray("goods")) {
            JsonObject product = shop.catalog().product(good.getAsJsonObject().get("product_id").getAsString());
            if (product != null) {
                JsonObject image = new JsonObject();
                image.addProperty("image", product.get("image").getAsString());
                products.add(image);
            }
        }
        item.add("live_product", products);
        item.addProperty("show_products_count", String.valueOf(products.size()));
        item.add("record_replay", room.getAsJsonArray("record_replay").deepCopy());
        return item;
    }

    private static boolean subscribed(CommunityBoard board, String viewer, JsonObject room) {
        return viewer != null && CommunityBoard.of(board.followedAnchors, viewer).contains(room.get("anchor_id").getAsString());
    }

    private static JsonObject anchor(CommunityBoard board, JsonObject room) {
        for (JsonElement anchor : board.live.getAsJsonArray("anchors")) {
            if (anchor.getAsJsonObject().get("anchor_id").getAsString().equals(room.get("anchor_id").getAsString())) {
                return anchor.getAsJsonObject();
            }
        }
        throw new Fail(1, "主播不存在");
    }

    /* ---------- helpers ---------- */

    /** The uid of the ticket sent, or null for a visitor. */
    private static String viewer(Shop shop, ShopServer.Request r) {
        Shop.User user = shop.userByTicket(r.get("ticket"));
        return user == null ? null : user.uid;
    }

    private static JsonObject post(CommunityBoard board, String id) {
        JsonObject post = board.post(id);
        if (post == null) {
            throw new Fail(1, "动态不存在或已删除");
        }
        return post;
    }

    private static JsonObject room(CommunityBoard board, String id) {
        JsonObject room = board.room(id);
        if (room == null) {
            throw new Fail(1, "直播间不存在");
        }
        return room;
    }

    private static String name(Shop shop, String uid) {
        Shop.User user = shop.userByUid(uid);
        return user == null || user.nickname == null ? "用户" + uid : user.nickname;
    }

    private static String avatar(Shop shop, String uid) {
        Shop.User user = shop.userByUid(uid);
        return user == null || user.avatar == null ? "{base}/static/placeholder.png" : user.avatar;
    }

    /** {list, next_page} of one page (pages from 1). */
    private static <T> JsonObject page(List<T> all, int page, int size, java.util.function.Function<T, JsonObject> item) {
        page = Math.max(1, page);
        size = Math.max(1, size);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(item.apply(all.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("next_page", page * size < all.size());
        return reply;
    }

    /** The entries whose field contains the keyword (all for an empty one). */
    private static JsonArray filter(JsonArray entries, String field, String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get(field).getAsString().contains(keyword.trim())) {
                found.add(entry.deepCopy());
            }
        }
        return found;
    }

    /** The ids of the comma list that name one of the entries. */
    private static JsonArray known(JsonArray entries, String field, String ids) {
        JsonArray found = new JsonArray();
        for (String id : ids.split(",")) {
            for (JsonElement entry : entries) {
                if (entry.getAsJsonObject().get(field).getAsString().equals(id.trim())) {
                    found.add(id.trim());
                }
            }
        }
        return found;
    }

    private static JsonArray jsonArray(String text) {
        if (text.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new Fail(1, "文件格式不正确");
        }
    }
}
