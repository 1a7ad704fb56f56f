/*
 * Registers the member-only user_coin actions: recharge levels, starting a recharge, paid-recharge
 * history and coin-spending history. It also registers the tuan my_tuan action, which lists the
 * group-buy teams the member is in. The coin handlers read CoinBook under its lock and page
 * through AccountEndpoints.pageOf and its PAGE_SIZE. recharge_coin answers a pay order whose
 * total_fee is in fen from Marketing.fen, and it changes no balance. my_tuan walks Marketing's
 * teams under its lock and skips teams without the member or whose tuan is missing. It counts a
 * team as done when full, under way while the tuan's status is 0 and failed otherwise, then sorts
 * by the member's add_time, newest first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.CoinBook.Recharge;
import stubserver.CoinBook.Reward;
import stubserver.Marketing.Team;
import stubserver.Marketing.TeamMember;

/** 充值中心的档位、充值与记录，我的拼团 */
final class CoinEndpoints {

    private CoinEndpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        coins(server, shop);
        myTuan(server, shop);
    }

    /* ---------- 充值中心 ---------- */

    private static void coins(ShopServer server, Shop shop) {
        // The balance is the account's coins (as user_coin/coin_exchange reports it).
        server.member("user_coin", "get_recharge_level", r -> {
            CoinBook book = shop.coins();
            JsonArray list = new JsonArray();
            for (JsonElement element : book.data().getAsJsonArray("levels")) {
                JsonObject level = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", level.get("id").getAsString());
                row.addProperty("coin", String.valueOf(book.coinsFor(level.get("money").getAsString())));
                row.addProperty("money", level.get("money").getAsString());
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("coin_name", shop.accounts.data().getAsJsonObject("coin").get("coin_name").getAsString());
            reply.addProperty("balance", String.valueOf(shop.accounts.account(r.user().uid).coins));
            reply.add("list", list);
            return reply;
        });
        // An unpaid recharge order, as a WeChat pay order (total_fee in fen); paying it is WeChat's part.
        server.member("user_coin", "recharge_coin", r -> {
            Recharge recharge = shop.coins().startRecharge(r.user().uid, r.get("level_id"));
            String coinName = shop.accounts.data().getAsJsonObject("coin").get("coin_name").getAsString();
            JsonObject reply = new JsonObject();
            reply.addProperty("total_fee", String.valueOf(Marketing.fen(recharge.money)));
            reply.addProperty("out_trade_no", recharge.out_trade_no);
            reply.addProperty("body", "充值" + recharge.coin + coinName);
            reply.addProperty("notify_url", "{base}/app.php?c=user_coin&a=notify");
            reply.addProperty("attach", "coin_recharge");
            reply.addProperty("return_url", "");
            return reply;
        });
        // Paid recharges only, newest first.
        server.member("user_coin", "get_recharge_record", r -> {
            List<Recharge> paid = new ArrayList<>();
            synchronized (shop.coins()) {
                for (Recharge recharge : shop.coins().recharges(r.user().uid)) {
                    if (recharge.paid) {
                        paid.add(recharge);
                    }
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            JsonArray list = new JsonArray();
            for (Recharge recharge : AccountEndpoints.pageOf(paid, page)) {
                JsonObject row = new JsonObject();
                row.addProperty("coin", String.valueOf(recharge.coin));
                row.addProperty("money", recharge.money);
                row.addProperty("add_time", recharge.add_time);
                list.add(row);
            }
            return paged(list, page, paid.size());
        });
        // What the coins were spent on, newest first; time "yyyy-MM" narrows it to a month.
        server.member("user_coin", "reward_record", r -> {
            String time = r.get("time").trim();
            List<Reward> found = new ArrayList<>();
            synchronized (shop.coins()) {
                for (Reward reward : shop.coins().rewards(r.user().uid)) {
                    if (reward.add_time.startsWith(time)) {
                        found.add(reward);
                    }
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            JsonArray list = new JsonArray();
            for (Reward reward : AccountEndpoints.pageOf(found, page)) {
                JsonObject row = new JsonObject();
                row.addProperty("title", reward.title);
                row.addProperty("coin", "-" + reward.coin);
                row.addProperty("add_time", reward.add_time);
                list.add(row);
            }
            return paged(list, page, found.size());
        });
    }

    private static JsonObject paged(JsonArray list, int page, int total) {
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("next_page", page * AccountEndpoints.PAGE_SIZE < total);
        return reply;
    }

    /* ---------- 我的拼团 (tuan_list = GROUP_BUYING_MAIN) ---------- */

    private static void myTuan(ShopServer server, Shop shop) {
        // The teams the member started or joined, newest first; type 0 all, 1 under way, 2 done, 3 failed.
        server.member("tuan", "my_tuan", r -> {
            String uid = r.user().uid;
            int type = r.getInt("type", 0);
            Marketing m = shop.marketing();
            List<JsonObject> found = new ArrayList<>();
            synchronized (m) {
                for (Team team : m.teams) {
                    TeamMember mine = null;
                    for (TeamMember member : team.members) {
                        if (member.uid.equals(uid)) {
                            mine = member;
                        }
                    }
                    JsonObject tuan = m.find("tuans", "tuan_id", team.tuan_id);
                    if (mine == null || tuan == null) {
                        continue;
                    }
                    // A team not full when its activity is over has failed.
                    int state = team.full() ? 2 : Marketing.status(tuan) == 0 ? 1 : 3;
                    if (type != 0 && type != state) {
                        continue;
                    }
                    JsonObject product = shop.catalog().product(tuan.get("product_id").getAsString());
                    CartOrder order = shop.orders.get(mine.order_no);
                    JsonObject item = new JsonObject();
                    item.addProperty("tuan_id", team.tuan_id);
                    item.addProperty("team_id", team.team_id);
                    item.addProperty("order_no", mine.order_no);
                    item.addProperty("name", tuan.get("name").getAsString());
                    item.addProperty("image", product == null ? "{base}/static/placeholder.png" : product.get("image").getAsString());
                    item.addProperty("price", order == null || order.lines.isEmpty() ? "" : order.lines.get(0).price);
                    item.addProperty("status_txt", state == 2 ? "拼团成功"
                            : state == 1 ? team.number + "人团，还差" + (team.number - team.members.size()) + "人" : "拼团失败");
                    item.addProperty("is_leader", mine == team.members.get(0));
                    item.addProperty("add_time", mine.add_time);
                    found.add(item);
                }
            }
            found.sort(Comparator.comparingLong((JsonObject t) -> t.get("add_time").getAsLong()).reversed());
            int page = Math.max(1, r.getInt("page", 1));
            JsonArray list = new JsonArray();
            AccountEndpoints.pageOf(found, page).forEach(list::add);
            JsonObject reply = new JsonObject();
            reply.add("tuan_list", list);
            reply.addProperty("next_page", page * AccountEndpoints.PAGE_SIZE < found.size());
            return reply;
        });
    }
}
