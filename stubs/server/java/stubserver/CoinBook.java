/*
 * Keeps each user's coin recharges and coin spending in memory. A user's lists are built on first
 * lookup from the coin data's members entries: each days_ago becomes a timestamp counted back from
 * today, and the lists are sorted newest first. startRecharge finds the level id in the data's
 * levels and prices it in coins at the accounts data's rate. It gives the recharge a CZ-prefixed
 * timestamp trade number ending in a three-digit counter, and puts it unpaid at the head of the
 * user's list; an unknown level throws Fail. The public methods synchronize on the book, and
 * callers that walk a returned list lock on the book too.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ShopServer.Fail;

/**
 * Members' coin recharges and what they spent coins on (data/coin.json first), in memory. The
 * balance itself is AccountBook's Account.coins; a recharge adds to it only once it is paid.
 */
public class CoinBook {

    public static class Recharge {
        public String out_trade_no;
        public String uid;
        public int coin;
        public String money;
        public String add_time;
        public boolean paid;
    }

    public static class Reward {
        public String title;
        public int coin;
        public String add_time;
    }

    private final Shop shop;
    private final Map<String, List<Recharge>> recharges = new ConcurrentHashMap<>();
    private final Map<String, List<Reward>> rewards = new ConcurrentHashMap<>();
    private final AtomicInteger nextTrade = new AtomicInteger(1);

    CoinBook(Shop shop) {
        this.shop = shop;
    }

    public JsonObject data() {
        return shop.data("coin").getAsJsonObject();
    }

    /** Coins a level of money buys: money times the store's rate (accounts.json coin.rate). */
    public int coinsFor(String money) {
        int rate = shop.accounts.data().getAsJsonObject("coin").get("rate").getAsInt();
        return new BigDecimal(money).multiply(BigDecimal.valueOf(rate)).intValue();
    }

    /** The user's recharges, paid or not, newest first. */
    public synchronized List<Recharge> recharges(String uid) {
        load(uid);
        return recharges.get(uid);
    }

    /** What the user spent coins on, newest first. */
    public synchronized List<Reward> rewards(String uid) {
        load(uid);
        return rewards.get(uid);
    }

    /** A new unpaid recharge of the level; the balance changes only when it is paid. */
    public synchronized Recharge startRecharge(String uid, String levelId) {
        for (JsonElement element : data().getAsJsonArray("levels")) {
            JsonObject level = element.getAsJsonObject();
            if (level.get("id").getAsString().equals(levelId.trim())) {
                Recharge recharge = new Recharge();
                LocalDateTime now = LocalDateTime.now();
                recharge.out_trade_no = "CZ" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                        + String.format("%03d", nextTrade.getAndIncrement() % 1000);
                recharge.uid = uid;
                recharge.money = level.get("money").getAsString();
                recharge.coin = coinsFor(recharge.money);
                recharge.add_time = now.format(AccountBook.TIME);
                recharges(uid).add(0, recharge);
                return recharge;
            }
        }
        throw new Fail(1, "充值档位不存在");
    }

    private void load(String uid) {
        if (recharges.containsKey(uid)) {
            return;
        }
        List<Recharge> paid = new ArrayList<>();
        List<Reward> spent = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement element : data().getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (!member.get("uid").getAsString().equals(uid)) {
                continue;
            }
            // Dates in the data are days before today.
            for (JsonElement r : member.getAsJsonArray("recharges")) {
                Recharge recharge = new Recharge();
                recharge.uid = uid;
                recharge.money = r.getAsJsonObject().get("money").getAsString();
                recharge.coin = coinsFor(recharge.money);
                recharge.add_time = today.minusDays(r.getAsJsonObject().get("days_ago").getAsInt()).atTime(20, 15).format(AccountBook.TIME);
                recharge.paid = true;
                paid.add(recharge);
            }
            for (JsonElement r : member.getAsJsonArray("rewards")) {
                Reward reward = new Reward();
                reward.title = r.getAsJsonObject().get("title").getAsString();
                reward.coin = r.getAsJsonObject().get("coin").getAsInt();
                reward.add_time = today.minusDays(r.getAsJsonObject().get("days_ago").getAsInt()).atTime(21, 0).format(AccountBook.TIME);
                spent.add(reward);
            }
        }
        paid.sort((a, b) -> b.add_time.compareTo(a.add_time));
        spent.sort((a, b) -> b.add_time.compareTo(a.add_time));
        recharges.put(uid, paid);
        rewards.put(uid, spent);
    }
}
