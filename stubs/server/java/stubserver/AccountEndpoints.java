/*
 * Registers the shop server's account endpoints: member card, point history, coin exchange, fans,
 * the commission account and its withdrawals, the bank card, and the member gift packs. Each
 * handler reads its request through r and answers with a JsonObject, a JsonElement or a message
 * string; a refusal leaves as a Fail with its reason. All account state lives in the shared
 * shop.accounts book. Withdrawal lists are read under that book's monitor because
 * AccountBook.withdraw adds to them under the same lock. Every list here pages the same way:
 * pageOf cuts pages of PAGE_SIZE counted from 1, and next_page stays true while page * PAGE_SIZE
 * is below the matched count.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubserver.AccountBook.Account;
import stubserver.AccountBook.Commission;
import stubserver.AccountBook.PointEntry;
import stubserver.AccountBook.Withdrawal;
import stubserver.ShopServer.Fail;

/** 会员卡、积分、粉丝、分销账户与提现、开通会员 */
final class AccountEndpoints {

    /**
     * Rows per page for every list here; pageOf and each next_page flag both read it, so changing
     * it moves them together.
     */
    static final int PAGE_SIZE = 10;

    private AccountEndpoints() {
    }

    /**
     * Each group registers module and action pairs that differ from those of the other groups.
     */
    static void register(ShopServer server, Shop shop) {
        memberCard(server, shop);
        fans(server, shop);
        account(server, shop);
        vip(server, shop);
    }

    /* ---------- 会员卡, 积分明细, 充值中心 ---------- */

    private static void memberCard(ShopServer server, Shop shop) {
        server.member("my", "card", r -> {
            Shop.User user = r.user();
            JsonObject card = new JsonObject();
            card.addProperty("nickname", user.nickname);
            card.addProperty("avatar", user.avatar);
            // cardCode puts the store id before the uid padded to eight digits, so uid 42 ends in
            // 00000042; the uid must parse as a long.
            card.addProperty("ewm", "{base}/qr/" + shop.accounts.cardCode(user.uid));
            // The points are the sum of the whole point history, sent as a string.
            card.addProperty("store_point", String.valueOf(shop.accounts.points(user.uid)));
            JsonObject reply = new JsonObject();
            reply.add("user", card);
            return reply;
        });
        // Newest first.
        server.member("ucenter", "point_list", r -> {
            String uid = r.user().uid;
            // Sorted on a copy, so the account's own point list keeps its order.
            List<PointEntry> entries = new ArrayList<>(shop.accounts.account(uid).points);
            entries.sort(Comparator.comparingLong((PointEntry e) -> e.timestamp).reversed());
            JsonArray list = new JsonArray();
            // A page number below 1 is read as page 1.
            int page = Math.max(1, r.getInt("page", 1));
            for (PointEntry entry : pageOf(entries, page)) {
                JsonObject row = new JsonObject();
                // Gains get a plus sign: 50 shows as +50, -20 as -20 and 0 as 0.
                row.addProperty("points", (entry.points > 0 ? "+" : "") + entry.points);
                row.addProperty("type_txt", entry.type_txt);
                row.addProperty("timestamp", String.valueOf(entry.timestamp));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("user_point", String.valueOf(shop.accounts.points(uid)));
            reply.add("user_points_list", list);
            // With 25 entries, page 2 gives 20 < 25, so true; page 3 gives 30 < 25, so false.
            reply.addProperty("next_page", page * PAGE_SIZE < entries.size());
            return reply;
        });
        server.member("user_coin", "coin_exchange", r -> {
            JsonObject coin = shop.accounts.data().getAsJsonObject("coin");
            JsonObject reply = new JsonObject();
            reply.addProperty("coin_name", coin.get("coin_name").getAsString());
            reply.addProperty("rate", coin.get("rate").getAsInt());
            reply.addProperty("coin", shop.accounts.account(r.user().uid).coins);
            return reply;
        });
    }

    /* ---------- 我的粉丝 ---------- */

    private static void fans(ShopServer server, Shop shop) {
        // type 1: every fan, type 2: the fans who are gift members; keyword matches the nickname.
        server.member("my", "my_fans", r -> {
            // Any type but 2 lists every fan.
            boolean vipOnly = r.getInt("type", 1) == 2;
            List<JsonObject> typed = new ArrayList<>();
            for (JsonObject member : shop.accounts.fans(r.user().uid)) {
                JsonObject fan = fan(shop, member);
                // The gift test uses the fan's own uid, so it counts a pack listed in the data and
                // one bought through a paid order alike.
                if (!vipOnly || shop.accounts.giftMember(member.get("uid").getAsString()) != null) {
                    typed.add(fan);
                }
            }
            // An empty keyword keeps every fan, since every string contains the empty string.
            String keyword = r.get("keyword").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject fan : typed) {
                if (fan.get("nickname").getAsString().contains(keyword)) {
                    found.add(fan);
                }
            }
            // The sort is a key with an optional direction: "pullulate desc" orders by fans_num
            // from most to fewest. Any other key orders by the add_time text, and any second word
            // but desc keeps the order ascending.
            String[] sort = r.get("sort").trim().split("\\s+");
            Comparator<JsonObject> order = "pullulate".equals(sort[0])
                    ? Comparator.comparingInt(f -> f.get("fans_num").getAsInt())
                    : Comparator.comparing(f -> f.get("add_time").getAsString());
            found.sort(sort.length > 1 && "desc".equals(sort[1]) ? order.reversed() : order);

            int page = Math.max(1, r.getInt("page", 1));
            JsonArray list = new JsonArray();
            pageOf(found, page).forEach(list::add);
            LocalDate today = LocalDate.now();
            JsonObject reply = new JsonObject();
            // today_num, month_num and count are taken from the type-filtered fans before the
            // keyword filter, so a search leaves them unchanged. A fan joined today when add_time
            // starts with today's ISO date, and this month when it starts with that date's first
            // seven characters.
            reply.addProperty("today_num", String.valueOf(count(typed, f -> f.startsWith(today.toString()))));
            reply.addProperty("month_num", String.valueOf(count(typed, f -> f.startsWith(today.toString().substring(0, 7)))));
            reply.addProperty("count", String.valueOf(typed.size()));
            reply.addProperty("next_page", page * PAGE_SIZE < found.size());
            reply.add("fans_list", list);
            return reply;
        });
    }

    /** A fan as the list shows it: name and avatar (an app user's own), join time, own fan count, kind. */
    private static JsonObject fan(Shop shop, JsonObject member) {
        String uid = member.get("uid").getAsString();
        // Only when an app user has this uid do the name and avatar come from that user rather
        // than the member record.
        Shop.User user = shop.userByUid(uid);
        JsonObject fan = new JsonObject();
        fan.addProperty("nickname", user != null ? user.nickname : member.get("nickname").getAsString());
        fan.addProperty("avatar", user != null ? user.avatar : member.get("avatar").getAsString());
        fan.addProperty("add_time", member.get("reg_time").getAsString());
        // fans_num counts the fan's direct fans only, one level down, by the same inviter link.
        fan.addProperty("fans_num", shop.accounts.fans(uid).size());
        fan.addProperty("user_type", shop.accounts.giftMember(uid) != null ? "会员" : "粉丝");
        return fan;
    }

    /**
     * Counts the fans whose add_time passes the test; an empty list gives 0.
     */
    private static int count(List<JsonObject> fans, Predicate<String> joined) {
        int count = 0;
        for (JsonObject fan : fans) {
            if (joined.test(fan.get("add_time").getAsString())) {
                count++;
            }
        }
        return count;
    }

    /* ---------- 我的账户与提现, 提现银行卡 ---------- */

    private static void account(ShopServer server, Shop shop) {
        // Labels of the overview: 已提现 expend_money, 可提现 unbalance, 待入账 pending_entry.
        server.member("drp_ucenter", "get_account_overview", r -> {
            // Every period sum below takes settled and pending commissions alike; only the day and
            // the kind decide.
            Account account = shop.accounts.account(r.user().uid);
            LocalDate today = LocalDate.now();
            // with(MONDAY) stays inside today's ISO week: on a Sunday it goes back six days, on a
            // Monday it is today, and week_money counts commissions on or after that day.
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            JsonObject reply = new JsonObject();
            reply.addProperty("now_day_total", sum(account, c -> day(c).equals(today)));
            reply.addProperty("now_day_fx_money", sum(account, c -> day(c).equals(today) && "fx".equals(c.kind)));
            reply.addProperty("now_day_yeji_money", sum(account, c -> day(c).equals(today) && "yeji".equals(c.kind)));
            reply.addProperty("now_day_talent_money", sum(account, c -> day(c).equals(today) && "talent".equals(c.kind)));
            reply.addProperty("week_money", sum(account, c -> !day(c).isBefore(monday)));
            // Month and year compare calendar fields of the commission's day, not a rolling
            // window.
            reply.addProperty("month_money", sum(account, c -> day(c).withDayOfMonth(1).equals(today.withDayOfMonth(1))));
            reply.addProperty("year_money", sum(account, c -> day(c).getYear() == today.getYear()));
            // An empty prefix matches every withdrawal, so expend_money is everything ever
            // withdrawn, under review or not.
            reply.addProperty("expend_money", withdrawn(shop.accounts, account, ""));
            reply.addProperty("unbalance", account.balance);
            reply.addProperty("pending_entry", shop.accounts.pending(account.uid));
            return reply;
        });
        // type 1: pending only, 2: settled only, else all; time "yyyy-MM" (empty: any month). Newest first.
        server.member("drp_ucenter", "details_of_commission", r -> {
            Account account = shop.accounts.account(r.user().uid);
            String type = r.get("type");
            String time = r.get("time").trim();
            List<Commission> found = new ArrayList<>();
            for (Commission commission : account.commissions) {
                // Type 2 reduces to !false || settled, so settled ones only; type 1 keeps pending
                // ones only; any other value, or none, keeps all.
                boolean typeOk = "1".equals(type) ? !commission.settled : !"2".equals(type) || commission.settled;
                if (typeOk && commission.add_time.startsWith(time)) {
                    found.add(commission);
                }
            }
            // add_time is written in the yyyy-MM-dd HH:mm:ss pattern, so reverse text order puts
            // the newest first.
            found.sort(Comparator.comparing((Commission c) -> c.add_time).reversed());
            JsonObject kinds = shop.accounts.data().getAsJsonObject("commission_kinds");
            int page = Math.max(1, r.getInt("page", 1));
            JsonArray list = new JsonArray();
            // The total runs over every matched commission, not just this page.
            BigDecimal total = BigDecimal.ZERO;
            for (Commission commission : found) {
                total = total.add(new BigDecimal(commission.profit));
            }
            for (Commission commission : pageOf(found, page)) {
                JsonObject row = new JsonObject();
                row.addProperty("order_no", commission.order_no);
                // The title is the kind's label from commission_kinds, with （待入账） appended while
                // the commission is unsettled.
                row.addProperty("title", kinds.get(commission.kind).getAsString() + (commission.settled ? "" : "（待入账）"));
                row.addProperty("profit", commission.profit);
                row.addProperty("add_time", commission.add_time);
                // The buyer's avatar: an app user's, else a member record's, else the placeholder.
                row.addProperty("avatar", avatar(shop, commission.buyer));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("financial_record_list", list);
            reply.addProperty("next_page", page * PAGE_SIZE < found.size());
            // 佣金明细￥ the listed total, 提现记录￥ the month's withdrawals, 未入账金额 the pending sum.
            reply.addProperty("pending_entry", AccountBook.money(total));
            // Withdrawals are filtered by the same month prefix as the commissions.
            reply.addProperty("expend_money", withdrawn(shop.accounts, account, time));
            reply.addProperty("unbalance", shop.accounts.pending(account.uid));
            return reply;
        });
        server.member("drp_ucenter", "withdrawal_list", r -> {
            Account account = shop.accounts.account(r.user().uid);
            String time = r.get("time").trim();
            List<Withdrawal> found = new ArrayList<>();
            // Copied under the book's lock so that a withdraw on another thread cannot change the
            // list while it is walked; sorting and paging then work on the copy.
            synchronized (shop.accounts) {
                for (Withdrawal withdrawal : account.withdrawals) {
                    if (withdrawal.time.startsWith(time)) {
                        found.add(withdrawal);
                    }
                }
            }
            // Withdrawal times use the same fixed pattern, so reverse text order is newest first.
            found.sort(Comparator.comparing((Withdrawal w) -> w.time).reversed());
            int page = Math.max(1, r.getInt("page", 1));
            JsonArray list = new JsonArray();
            for (Withdrawal withdrawal : pageOf(found, page)) {
                // Gson writes every non-transient field, so each row also carries days_ago beside
                // trade_no, amount, time and status_txt.
                JsonObject row = ShopServer.GSON.toJsonTree(withdrawal).getAsJsonObject();
                row.addProperty("avatar", r.user().avatar);
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("store_withdrawal_list", list);
            reply.addProperty("next_page", page * PAGE_SIZE < found.size());
            reply.addProperty("expend_money", withdrawn(shop.accounts, account, time));
            return reply;
        });
        // What may be withdrawn and the store's rules; with action=submit (自助提现) it withdraws the amount.
        server.member("drp_ucenter", "withdrawal", r -> {
            // A refused amount leaves as the Fail thrown by AccountBook.withdraw, and the balance
            // stays as it was.
            if ("submit".equals(r.get("action"))) {
                shop.accounts.withdraw(r.user().uid, r.get("amount"));
                return "提现申请已提交，等待审核";
            }
            // deepCopy keeps the balance out of the data object; the reply then holds the limits
            // and balance at its top level and again under store.
            JsonObject store = shop.accounts.data().getAsJsonObject("withdrawal").deepCopy();
            store.addProperty("balance", shop.accounts.account(r.user().uid).balance);
            JsonObject reply = store.deepCopy();
            reply.add("store", store);
            return reply;
        });
        server.member("drp_ucenter", "apply_withdrawl", r -> {
            // The same withdrawal as action=submit on the withdrawal action, without the limits
            // view.
            shop.accounts.withdraw(r.user().uid, r.get("amount"));
            return "提现申请已提交，等待审核";
        });
        server.member("drp_ucenter", "set_store_bank", r -> {
            AccountBook.Bank bank = new AccountBook.Bank();
            bank.name = r.get("name").trim();
            // Spaces are dropped before the check, so "1234 5678 9012 3456" passes as 16 digits.
            bank.card = r.get("card").replace(" ", "");
            bank.bank = r.get("bank").trim();
            // Checked in the order name, card, bank; only the first failing field is reported, and
            // nothing is stored.
            if (bank.name.isEmpty()) {
                throw new Fail(1, "请填写姓名");
            }
            if (!bank.card.matches("\\d{12,19}")) {
                throw new Fail(1, "银行卡号应为 12-19 位数字");
            }
            if (bank.bank.isEmpty()) {
                throw new Fail(1, "请填写开户银行");
            }
            synchronized (shop.accounts) {
                // Replaces any earlier card; AccountBook.withdraw refuses until one is stored.
                shop.accounts.account(r.user().uid).bank = bank;
            }
            return "保存成功";
        });
    }

    private static LocalDate day(Commission commission) {
        // add_time starts with yyyy-MM-dd, so its first ten characters parse as the date.
        return LocalDate.parse(commission.add_time.substring(0, 10));
    }

    /**
     * Adds the profits of the matching commissions and rounds half up to two places; when none
     * match it gives 0.00.
     */
    private static String sum(Account account, Predicate<Commission> which) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Commission commission : account.commissions) {
            if (which.test(commission)) {
                sum = sum.add(new BigDecimal(commission.profit));
            }
        }
        return AccountBook.money(sum);
    }

    /** What the withdrawals of the month ("yyyy-MM", empty: all) took off the balance. */
    private static String withdrawn(AccountBook book, Account account, String time) {
        BigDecimal sum = BigDecimal.ZERO;
        // Withdrawals are added under the book's lock (AccountBook.withdraw).
        synchronized (book) {
            for (Withdrawal withdrawal : account.withdrawals) {
                // A yyyy-MM prefix keeps that month's withdrawals, whatever their status.
                if (withdrawal.time.startsWith(time)) {
                    sum = sum.add(new BigDecimal(withdrawal.amount));
                }
            }
        }
        return AccountBook.money(sum);
    }

    /** The avatar of a uid: an app user's, or a member's of data/members.json. */
    private static String avatar(Shop shop, String uid) {
        Shop.User user = shop.userByUid(uid);
        if (user != null) {
            return user.avatar;
        }
        for (JsonElement element : shop.data("members").getAsJsonObject().getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            // A matching member without an avatar is passed over, and the search goes on to later
            // records.
            if (member.get("uid").getAsString().equals(uid) && member.has("avatar")) {
                return member.get("avatar").getAsString();
            }
        }
        return "{base}/static/placeholder.png";
    }

    /* ---------- 开通会员 ---------- */

    private static void vip(ShopServer server, Shop shop) {
        // Unlike the member handlers above, the gift_fx handlers never read the request's user.
        server.open("gift_fx", "apply", r -> {
            JsonObject vip = shop.accounts.data().getAsJsonObject("vip");
            JsonObject info = new JsonObject();
            for (String name : new String[]{"zdy_name", "sub_title", "quanyi_img", "rule_show"}) {
                // A field missing from vip goes out as JSON null, since JsonObject.add stores a
                // null value as JsonNull.
                info.add(name, vip.get(name));
            }
            JsonArray products = new JsonArray();
            for (JsonElement id : vip.getAsJsonArray("product_ids")) {
                JsonObject product = shop.catalog().product(id.getAsString());
                // Ids missing from the catalog are skipped, so products can be shorter than
                // product_ids.
                if (product != null) {
                    products.add(shop.catalog().listItem(product));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("info", info);
            reply.add("products", products);
            return reply;
        });
        server.open("gift_fx", "get_counter", r -> {
            JsonObject reply = new JsonObject();
            reply.add("counter_img", shop.accounts.data().getAsJsonObject("vip").get("counter_img"));
            return reply;
        });
        server.open("gift_fx", "get_notice", r -> {
            for (JsonElement element : shop.accounts.data().getAsJsonObject("vip").getAsJsonArray("notices")) {
                // Ids are compared as text, and the matching notice object itself is the reply.
                if (element.getAsJsonObject().get("id").getAsString().equals(r.get("id"))) {
                    return element;
                }
            }
            throw new Fail(1, "公告不存在");
        });
        // A gift member's membership; anyone else is refused with the reason the VIP tab shows.
        server.member("my", "gift_member", r -> {
            // Only a gift member passes; since then comes from the same record that isMember
            // found.
            if (!shop.accounts.isMember(r.user().uid)) {
                throw new Fail(1, "您还不是会员");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("zdy_name", shop.accounts.data().getAsJsonObject("vip").get("zdy_name").getAsString());
            reply.addProperty("since", shop.accounts.giftMember(r.user().uid).get("since").getAsString());
            return reply;
        });
    }

    /** The page (from 1) of the list. */
    static <T> List<T> pageOf(List<T> list, int page) {
        // Page 3 of 25 items runs from 20 to min(30, 25) = 25, five items; page 4 starts at 30 ≥
        // 25 and gets a new empty list. A page in range is a subList view of the list, not a copy.
        int from = (page - 1) * PAGE_SIZE;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + PAGE_SIZE, list.size()));
    }
}
