package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The store's coupons and activities (data/marketing.json) and what members change of them, in
 * memory: collected coupons, activity stock sold, bargains under way and group-buy teams.
 * Callers lock this object while they read or change its state.
 */
public class Marketing {

    /** CartOrder.type of the orders the activities make. */
    public static final int TYPE_TUAN = 6;
    public static final int TYPE_PRESALE = 7;
    public static final int TYPE_BARGAIN = 8;
    public static final int TYPE_SECKILL = 9;

    /** A coupon a member collected. */
    public static class UserCoupon {
        public String user_coupon_id;
        public String uid;
        public String coupon_id;
        public String name;
        public String face_money;
        public String limit_money;
        public String start_time;
        public String end_time;
        public String desc;
        /** Seconds since the epoch. */
        public long add_time;
        public boolean used;
    }

    /** A member's bargain of one activity: what was cut (fen) and the order made at the end. */
    public static class Bargaining {
        public long cutFen;
        public String order_no;
        /** [{nickname, avatar, money}] */
        public final List<JsonObject> helpers = new ArrayList<>();
    }

    /** A group-buy team: its leader first; full when it has the tier's number of members. */
    public static class Team {
        public String team_id;
        public String tuan_id;
        public String item_id;
        public int number;
        public final List<TeamMember> members = new ArrayList<>();

        public boolean full() {
            return members.size() >= number;
        }
    }

    public static class TeamMember {
        public String uid;
        public String nickname;
        public String avatar;
        public long add_time;
        public String order_no;
    }

    private final JsonObject data;
    public final Map<String, List<UserCoupon>> userCoupons = new HashMap<>();
    /** Coupons taken so far, by coupon id. */
    public final Map<String, Integer> couponsTaken = new HashMap<>();
    /** Units sold by activity, keyed "seckill/1", "bargain/1", "presale/1". */
    public final Map<String, Integer> sold = new HashMap<>();
    /** Orders a member made of an activity, keyed "seckill/1/uid", "presale/1/uid". */
    public final Map<String, List<String>> activityOrders = new HashMap<>();
    /** Bargains by "bargain id/uid". */
    public final Map<String, Bargaining> bargains = new HashMap<>();
    public final List<Team> teams = new ArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    Marketing(Shop shop) {
        data = shop.data("marketing").getAsJsonObject();
    }

    String newId() {
        return String.valueOf(nextId.getAndIncrement());
    }

    /** The entry of data/marketing.json's list (coupons, seckills, ...) whose idField is id, or null. */
    public JsonObject find(String list, String idField, String id) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(idField).getAsString().equals(id.trim())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public List<JsonObject> all(String list) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(list)) {
            entries.add(element.getAsJsonObject());
        }
        return entries;
    }

    /** The member's coupons, newest first. */
    public synchronized List<UserCoupon> coupons(String uid) {
        return userCoupons.computeIfAbsent(uid, u -> new ArrayList<>());
    }

    public int sold(String key) {
        return sold.getOrDefault(key, 0);
    }

    public List<String> orders(String key) {
        return activityOrders.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The group-buy team an order joined, or null. */
    public synchronized Team team(String orderNo) {
        for (Team team : teams) {
            for (TeamMember member : team.members) {
                if (member.order_no.equals(orderNo)) {
                    return team;
                }
            }
        }
        return null;
    }

    /** 1 not started, 2 ended, 3 closed, 0 running, from start_time/end_time (seconds) and closed. */
    public static int status(JsonObject activity) {
        long now = System.currentTimeMillis() / 1000;
        if (activity.has("closed") && activity.get("closed").getAsBoolean()) {
            return 3;
        }
        if (activity.has("start_time") && now < activity.get("start_time").getAsLong()) {
            return 1;
        }
        if (now > activity.get(activity.has("end_time") ? "end_time" : "endtime").getAsLong()) {
            return 2;
        }
        return 0;
    }

    static long fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
