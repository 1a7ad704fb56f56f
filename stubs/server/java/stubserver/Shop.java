package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The stand-in backend's shop: its data files, its users and their tickets. */
public class Shop {

    public static class User {
        public String uid;
        public String phone;
        public String openid;
        public String nickname;
        public String avatar;
        public String password;
        public int store_type;
        public boolean invited;
    }

    private final Path dataDir;
    private final JsonObject store;
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, User> usersByOpenid = new ConcurrentHashMap<>();
    private final Map<String, User> tickets = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 1000;
    /** Orders by order number (cart/pay, order/add); their lines keep the prices they were ordered at. */
    public final Map<String, CartOrder> orders = new ConcurrentHashMap<>();
    /** What order/save recorded for an order, by order number (OrderEndpoints). */
    public final Map<String, OrderEndpoints.Checkout> checkouts = new ConcurrentHashMap<>();
    /** Members' carts and addresses (MemberEndpoints). */
    public final MemberBook members = new MemberBook(this);
    /** Members' accounts: balance, commissions, withdrawals, bank card, points (AccountEndpoints). */
    public final AccountBook accounts = new AccountBook(this);
    private Catalog catalog;

    /** Categories, groups and products with their SKUs (HomeEndpoints; read by the cart and orders too). */
    public synchronized Catalog catalog() {
        if (catalog == null) {
            catalog = new Catalog(this);
        }
        return catalog;
    }

    private CommunityBoard community;

    /** Community posts, comments and live rooms (CommunityEndpoints). */
    public synchronized CommunityBoard community() {
        if (community == null) {
            community = new CommunityBoard(this);
        }
        return community;
    }

    private Marketing marketing;

    /** Coupons and activities, and what members change of them (MarketingEndpoints). */
    public synchronized Marketing marketing() {
        if (marketing == null) {
            marketing = new Marketing(this);
        }
        return marketing;
    }

    private ProductExtras productExtras;

    /** Members' favourites and product reviews (ProductExtrasEndpoints). */
    public synchronized ProductExtras productExtras() {
        if (productExtras == null) {
            productExtras = new ProductExtras(this);
        }
        return productExtras;
    }

    private StorePages storePages;

    /** New-user offers, physical stores, subjects, articles and what members change of them (StorePagesEndpoints). */
    public synchronized StorePages storePages() {
        if (storePages == null) {
            storePages = new StorePages(this);
        }
        return storePages;
    }

    private AfterSales afterSales;

    /** Members' returns and rights claims (ReturnEndpoints). */
    public synchronized AfterSales afterSales() {
        if (afterSales == null) {
            afterSales = new AfterSales(this);
        }
        return afterSales;
    }

    private CoinBook coins;

    /** Members' coin recharges and coin spending (CoinEndpoints). */
    public synchronized CoinBook coins() {
        if (coins == null) {
            coins = new CoinBook(this);
        }
        return coins;
    }

    Shop(Path dataDir) {
        this.dataDir = dataDir;
        this.store = data("store").getAsJsonObject();
        for (JsonElement element : data("users").getAsJsonArray()) {
            User user = ShopServer.GSON.fromJson(element, User.class);
            usersByPhone.put(user.phone, user);
            nextUid = Math.max(nextUid, Integer.parseInt(user.uid) + 1);
        }
    }

    /** data/<name>.json, read anew on each call so its objects can be changed by the caller. */
    public JsonElement data(String name) {
        try {
            return JsonParser.parseString(Files.readString(dataDir.resolve(name + ".json"), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A file of data/static (images, pages), or null. */
    byte[] staticFile(String name) {
        Path dir = dataDir.resolve("static");
        Path file = dir.resolve(name).normalize();
        try {
            return file.startsWith(dir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public String storeId() {
        return store.get("store_id").getAsString();
    }

    public JsonObject store() {
        return store;
    }

    /** The version the update check reports (version_code of data/store.json at the start). */
    public void setAppVersionCode(int versionCode) {
        store.getAsJsonObject("app_version").addProperty("version_code", versionCode);
    }

    /**
     * The store chooses its tabs (theme.store_nav_list), as a text and a page path each, at most
     * five; with none it goes back to the tabs of data/store.json.
     */
    public synchronized void chooseTabs(String... textsAndPaths) {
        JsonArray tabs = data("store").getAsJsonObject().getAsJsonObject("theme").getAsJsonArray("store_nav_list");
        if (textsAndPaths.length > 0) {
            JsonObject first = tabs.get(0).getAsJsonObject();
            tabs = new JsonArray();
            for (int i = 0; i + 1 < textsAndPaths.length; i += 2) {
                JsonObject tab = first.deepCopy();
                tab.addProperty("text", textsAndPaths[i]);
                tab.addProperty("pagePath", textsAndPaths[i + 1]);
                tabs.add(tab);
            }
        }
        store.getAsJsonObject("theme").add("store_nav_list", tabs);
    }

    /** The store keeps its tab at the position among its entries but hides it (status 0). */
    public synchronized void hideTab(int position) {
        store.getAsJsonObject("theme").getAsJsonArray("store_nav_list").get(position).getAsJsonObject().addProperty("status", 0);
    }

    public JsonArray inviteCodes() {
        return store.getAsJsonArray("invite_codes");
    }

    public boolean needsInviteCode() {
        return store.get("need_invite_code").getAsBoolean();
    }

    /** Makes a new six-digit code for the phone; the last one sent is the only one valid. */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stub] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to the phone (what the user reads on the phone). */
    public String smsCodeSentTo(String phone) {
        return smsCodes.get(phone);
    }

    /** Whether the code is the one last sent to the phone; a right code is used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** Checks the code and uses it up; a phone seen for the first time becomes a new user. */
    public synchronized User loginWithCode(String phone, String code) {
        if (!useSmsCode(phone, code)) {
            return null;
        }
        return usersByPhone.computeIfAbsent(phone, p -> {
            User user = newUser();
            user.phone = p;
            user.nickname = p.substring(0, 3) + "****" + p.substring(7);
            return user;
        });
    }

    public synchronized User userByOpenid(String openid, boolean create) {
        User user = usersByOpenid.get(openid);
        if (user == null && create) {
            user = newUser();
            user.openid = openid;
            usersByOpenid.put(openid, user);
        }
        return user;
    }

    /** Gives the WeChat user the phone and makes the user a fan of the store. */
    public synchronized void bindPhone(User user, String phone) {
        user.phone = phone;
        user.invited = true;
        usersByPhone.put(phone, user);
    }

    private User newUser() {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.avatar = "{base}/static/placeholder.png";
        user.store_type = store.get("store_type").getAsInt();
        user.invited = !needsInviteCode();
        return user;
    }

    /** The user with this uid (phone or WeChat), or null. */
    public User userByUid(String uid) {
        for (User user : usersByPhone.values()) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        for (User user : usersByOpenid.values()) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        return null;
    }

    public String newTicket(User user) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, user);
        return ticket;
    }

    public User userByTicket(String ticket) {
        return ticket == null || ticket.isEmpty() ? null : tickets.get(ticket);
    }

    public void logout(String ticket) {
        tickets.remove(ticket);
    }
}
