package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import stubserver.ShopServer.Fail;

/** Members' accounts, in memory: balance, commissions, withdrawals, bank card, points (data/accounts.json first). */
public class AccountBook {

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class Bank {
        public String name;
        public String card;
        public String bank;
    }

    public static class PointEntry {
        public int points;
        public String type_txt;
        public long timestamp;
    }

    /** A commission on a fan's order; not settled yet means pending (待入账). */
    public static class Commission {
        public String order_no;
        public String buyer;
        public String kind;
        public String profit;
        public String add_time;
        public boolean settled;
        int days_ago;
    }

    public static class Withdrawal {
        public String trade_no;
        public String amount;
        public String time;
        public String status_txt;
        int days_ago;
    }

    public static class Account {
        public String uid;
        public String balance = "0.00";
        public int coins;
        /** The balance pay password (cash/set_balance_pay_pwd), null until the member sets one. */
        public String pay_password;
        public Bank bank;
        public List<PointEntry> points = new ArrayList<>();
        public List<Commission> commissions = new ArrayList<>();
        public List<Withdrawal> withdrawals = new ArrayList<>();
    }

    private final Shop shop;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The members who bought a gift pack here, by uid. */
    private final Map<String, JsonObject> giftMembers = new ConcurrentHashMap<>();
    private final AtomicInteger nextTrade = new AtomicInteger(1);

    AccountBook(Shop shop) {
        this.shop = shop;
    }

    /** data/accounts.json, as read now. */
    public JsonObject data() {
        return shop.data("accounts").getAsJsonObject();
    }

    /** The user's account; a user not listed in the data starts with nothing. */
    public synchronized Account account(String uid) {
        Account account = accounts.get(uid);
        if (account == null) {
            account = new Account();
            account.uid = uid;
            for (JsonElement element : data().getAsJsonArray("accounts")) {
                if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                    account = ShopServer.GSON.fromJson(element, Account.class);
                }
            }
            // Dates in the data are days before today.
            LocalDate today = LocalDate.now();
            for (Commission commission : account.commissions) {
                commission.add_time = today.minusDays(commission.days_ago).atTime(9, 30).format(TIME);
            }
            for (Withdrawal withdrawal : account.withdrawals) {
                withdrawal.time = today.minusDays(withdrawal.days_ago).atTime(15, 0).format(TIME);
            }
            accounts.put(uid, account);
        }
        return account;
    }

    /** The points the user holds: the sum of the point history. */
    public int points(String uid) {
        int sum = 0;
        for (PointEntry entry : account(uid).points) {
            sum += entry.points;
        }
        return sum;
    }

    /** The sum of the user's commissions not yet settled. */
    public String pending(String uid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Commission commission : account(uid).commissions) {
            if (!commission.settled) {
                sum = sum.add(new BigDecimal(commission.profit));
            }
        }
        return money(sum);
    }

    /** Takes the amount off the balance as a new withdrawal under review; refuses amounts out of the store's limits. */
    public synchronized Withdrawal withdraw(String uid, String amountText) {
        Account account = account(uid);
        JsonObject limits = data().getAsJsonObject("withdrawal");
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText.trim());
        } catch (NumberFormatException e) {
            throw new Fail(1, "请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new Fail(1, "请输入正确的提现金额");
        }
        String min = limits.get("drp_profit_checkout_min").getAsString();
        String max = limits.get("drp_profit_checkout_max").getAsString();
        if (amount.compareTo(new BigDecimal(min)) < 0) {
            throw new Fail(1, "单笔最低提现" + min + "元");
        }
        if (amount.compareTo(new BigDecimal(max)) > 0) {
            throw new Fail(1, "单笔最高提现" + max + "元");
        }
        BigDecimal balance = new BigDecimal(account.balance);
        if (amount.compareTo(balance) > 0) {
            throw new Fail(1, "可提现金额不足");
        }
        if (account.bank == null) {
            throw new Fail(1, "请先在自动提现中填写银行卡");
        }
        account.balance = money(balance.subtract(amount));
        Withdrawal withdrawal = new Withdrawal();
        LocalDateTime now = LocalDateTime.now();
        withdrawal.trade_no = "TX" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%03d", nextTrade.getAndIncrement() % 1000);
        withdrawal.amount = money(amount);
        withdrawal.time = now.format(TIME);
        withdrawal.status_txt = "审核中";
        account.withdrawals.add(0, withdrawal);
        return withdrawal;
    }

    /**
     * Pays the amount from the balance, and the points from the point history: refuses a wrong
     * pay password, a short balance or too few points.
     */
    public synchronized void pay(String uid, String password, BigDecimal amount, int points) {
        Account account = account(uid);
        if (account.pay_password == null) {
            throw new Fail(1, "请先设置支付密码");
        }
        if (!account.pay_password.equals(password)) {
            throw new Fail(1, "支付密码错误");
        }
        if (amount.compareTo(new BigDecimal(account.balance)) > 0) {
            throw new Fail(1, "余额不足");
        }
        if (points > points(uid)) {
            throw new Fail(1, "积分不足");
        }
        account.balance = money(new BigDecimal(account.balance).subtract(amount));
        if (points > 0) {
            PointEntry entry = new PointEntry();
            entry.points = -points;
            entry.type_txt = "积分抵现";
            entry.timestamp = System.currentTimeMillis() / 1000;
            account.points.add(entry);
        }
    }

    /** Puts a refund back on the balance. */
    public synchronized void refund(String uid, BigDecimal amount) {
        Account account = account(uid);
        account.balance = money(new BigDecimal(account.balance).add(amount));
    }

    /** A paid order for a member gift pack (vip.product_ids) makes its buyer a member from then on. */
    public void paid(CartOrder order) {
        for (CartLine line : order.lines) {
            if (giftMember(order.uid) == null
                    && data().getAsJsonObject("vip").getAsJsonArray("product_ids").contains(new JsonPrimitive(line.product_id))) {
                JsonObject member = new JsonObject();
                member.addProperty("uid", order.uid);
                member.addProperty("since", LocalDateTime.now().format(TIME));
                giftMembers.put(order.uid, member);
            }
        }
    }

    /** Whether the user bought a member gift pack (gift_members of the data, or a paid order since). */
    public JsonObject giftMember(String uid) {
        if (giftMembers.containsKey(uid)) {
            return giftMembers.get(uid);
        }
        for (JsonElement element : data().getAsJsonArray("gift_members")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The one membership state (user center, check_member, gift_member, sharing guidance, product
     * and home page flags): a member bought a member gift pack. A guest (null) is none.
     */
    public boolean isMember(String uid) {
        return uid != null && giftMember(uid) != null;
    }

    /** The members of data/members.json the user invited (the same relation as the user center's fans). */
    public List<JsonObject> fans(String uid) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement element : shop.data("members").getAsJsonObject().getAsJsonArray("members")) {
            if (element.getAsJsonObject().get("inviter").getAsString().equals(uid)) {
                fans.add(element.getAsJsonObject());
            }
        }
        return fans;
    }

    /** The member card's code: the store's id, then the uid in eight digits. */
    public String cardCode(String uid) {
        return shop.storeId() + String.format("%08d", Long.parseLong(uid));
    }

    /** The QR code (zxing) of a member card's code, as a PNG. */
    static byte[] qrPng(String code) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
