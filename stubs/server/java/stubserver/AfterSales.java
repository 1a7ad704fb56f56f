package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Members' after-sales cases, in memory: the returns they apply for on their order lines
 * (return/...) and their rights claims (rights/...), the first of which come from
 * data/accounts.json. Callers lock this object while they change a case.
 */
public class AfterSales {

    /** 3: the shop agreed and waits for the goods; 5: refunded; 6: cancelled. */
    public static final int AGREED = 3;
    public static final int REFUNDED = 5;
    public static final int CANCELLED = 6;

    /** A return of some units of one order line. */
    public static class Return {
        public int return_id;
        public String uid;
        public String order_no;
        public String line_id;
        /** The reason, as the app sends it. */
        public String type;
        /** 1 return the goods and refund, 2 refund only. */
        public String method;
        public String phone;
        public String content;
        public List<String> images = new ArrayList<>();
        public int number;
        public String product_money;
        public int status;
        /** Seconds since the epoch. */
        public long dateline;
        public long cancel_dateline;
        public String express_code = "";
        public String express_no = "";
    }

    /** A rights claim on a product bought: 1 under way, 6 cancelled. */
    public static class Rights {
        public String rights_id;
        public String product_id;
        public String sku_id;
        public int pro_num;
        public String content;
        public int status;
    }

    private final Shop shop;
    private final List<Return> returns = new ArrayList<>();
    private final Map<String, List<Rights>> rights = new HashMap<>();

    AfterSales(Shop shop) {
        this.shop = shop;
    }

    /** Keeps the new return under the next id. */
    public synchronized Return add(Return entry) {
        entry.return_id = returns.size() + 1;
        returns.add(entry);
        return entry;
    }

    /** The member's return of that id, or null. */
    public synchronized Return find(String uid, String returnId) {
        for (Return entry : returns) {
            if (entry.uid.equals(uid) && String.valueOf(entry.return_id).equals(returnId.trim())) {
                return entry;
            }
        }
        return null;
    }

    /** The latest return of the order line that was not cancelled, or null. */
    public synchronized Return active(String orderNo, String lineId) {
        Return found = null;
        for (Return entry : returns) {
            if (entry.order_no.equals(orderNo) && entry.line_id.equals(lineId) && entry.status != CANCELLED) {
                found = entry;
            }
        }
        return found;
    }

    /** The member's returns, newest first (of one order when orderNo is given). */
    public synchronized List<Return> returns(String uid, String orderNo) {
        List<Return> list = new ArrayList<>();
        for (Return entry : returns) {
            if (entry.uid.equals(uid) && (orderNo == null || entry.order_no.equals(orderNo))) {
                list.add(0, entry);
            }
        }
        return list;
    }

    /** The member's rights claims; a member of data/accounts.json starts with those listed there. */
    public synchronized List<Rights> rights(String uid) {
        return rights.computeIfAbsent(uid, u -> {
            List<Rights> list = new ArrayList<>();
            for (JsonElement account : shop.accounts.data().getAsJsonArray("accounts")) {
                JsonObject object = account.getAsJsonObject();
                if (object.get("uid").getAsString().equals(u) && object.has("rights")) {
                    for (JsonElement claim : object.getAsJsonArray("rights")) {
                        list.add(ShopServer.GSON.fromJson(claim, Rights.class));
                    }
                }
            }
            return list;
        });
    }
}
