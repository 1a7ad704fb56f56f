package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** What members change, in memory: their carts and delivery addresses, and the orders they make. */
public class MemberBook {

    private final Shop shop;
    private final Map<String, List<CartLine>> carts = new ConcurrentHashMap<>();
    private final Map<String, List<MemberAddress>> addresses = new ConcurrentHashMap<>();
    private final AtomicInteger nextCartId = new AtomicInteger(1);
    private final AtomicInteger nextAddressId = new AtomicInteger(1);
    private final AtomicInteger nextOrder = new AtomicInteger(1);

    MemberBook(Shop shop) {
        this.shop = shop;
    }

    /** The user's cart lines, oldest first; callers lock the list while they change it. */
    public List<CartLine> cart(String uid) {
        return carts.computeIfAbsent(uid, u -> new ArrayList<>());
    }

    String newCartId() {
        return String.valueOf(nextCartId.getAndIncrement());
    }

    /** The user's addresses; data/addresses.json gives the first ones. */
    public synchronized List<MemberAddress> addresses(String uid) {
        List<MemberAddress> list = addresses.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            for (JsonElement element : shop.data("addresses").getAsJsonArray()) {
                JsonObject object = element.getAsJsonObject();
                if (object.get("uid").getAsString().equals(uid)) {
                    MemberAddress address = ShopServer.GSON.fromJson(object, MemberAddress.class);
                    address.uid = uid;
                    address.address_id = newAddressId();
                    list.add(address);
                }
            }
            for (MemberAddress address : list) {
                nameArea(address);
            }
            addresses.put(uid, list);
        }
        return list;
    }

    /** The default address, or null when the user has none. */
    public MemberAddress defaultAddress(String uid) {
        for (MemberAddress address : addresses(uid)) {
            if (address.isDefault == 1) {
                return address;
            }
        }
        return null;
    }

    String newAddressId() {
        return String.valueOf(nextAddressId.getAndIncrement());
    }

    /** Fills province_txt, city_txt and area_txt from the codes (data/areas.json); false when a code is unknown. */
    boolean nameArea(MemberAddress address) {
        Map<String, String[]> areas = new HashMap<>();
        for (JsonElement row : shop.data("areas").getAsJsonArray()) {
            areas.put(row.getAsJsonArray().get(0).getAsString(),
                    new String[]{row.getAsJsonArray().get(1).getAsString(), row.getAsJsonArray().get(2).getAsString()});
        }
        String[] province = areas.get(address.province);
        String[] city = address.city == null || address.city.isEmpty() ? null : areas.get(address.city);
        String[] area = address.area == null || address.area.isEmpty() ? null : areas.get(address.area);
        if (province == null || !province[1].equals("0")
                || (address.city != null && !address.city.isEmpty() && (city == null || !city[1].equals(address.province)))
                || (address.area != null && !address.area.isEmpty() && (area == null || city == null || !area[1].equals(address.city)))) {
            return false;
        }
        address.province_txt = province[0];
        address.city_txt = city == null ? "" : city[0];
        address.area_txt = area == null ? "" : area[0];
        return true;
    }

    /** Makes an order of the lines and keeps it in Shop.orders. */
    public CartOrder newOrder(String uid, List<CartLine> lines, int type) {
        CartOrder order = new CartOrder();
        order.order_no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", nextOrder.getAndIncrement() % 10000);
        order.uid = uid;
        order.type = type;
        order.add_time = System.currentTimeMillis() / 1000;
        for (CartLine line : lines) {
            order.lines.add(line.copy(newCartId()));
        }
        shop.orders.put(order.order_no, order);
        return order;
    }
}
