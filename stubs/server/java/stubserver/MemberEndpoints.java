package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer.Fail;

/** 个人中心、购物车与收货地址 */
final class MemberEndpoints {

    private MemberEndpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        userCenter(server, shop);
        addresses(server, shop);
        MemberCart.register(server, shop);
    }

    /* ---------- 个人中心 ---------- */

    private static void userCenter(ShopServer server, Shop shop) {
        server.member("my", "index", r -> {
            Shop.User user = r.user();
            JsonObject members = shop.data("members").getAsJsonObject();
            JsonObject profile = profile(members, user.uid);
            List<JsonObject> fans = fans(members, user.uid);
            JsonObject degree = degree(members, fans.size());

            // Store-wide switches first, then this member's own blocks.
            JsonObject reply = members.getAsJsonObject("center").deepCopy();
            JsonObject userBlock = new JsonObject();
            userBlock.addProperty("nickname", user.nickname);
            userBlock.addProperty("avatar", user.avatar);
            userBlock.addProperty("degree_name", degree.get("name").getAsString());
            userBlock.addProperty("degree_logo", degree.get("logo").getAsString());
            reply.add("user", userBlock);

            JsonObject account = new JsonObject();
            // 余额与未入账：同一本分销账户（提现后随之变化）
            account.addProperty("balance", shop.accounts.account(user.uid).balance);
            account.addProperty("unbalance", shop.accounts.pending(user.uid));
            account.addProperty("store_income", profile.get("store_income").getAsString());
            account.addProperty("is_show", 1);
            account.addProperty("msg", "");
            reply.add("my_account", account);

            JsonObject invite = new JsonObject();
            JsonObject inviter = person(shop, members, profile.get("inviter").getAsString());
            invite.addProperty("show_inviter", inviter == null ? 0 : 1);
            if (inviter != null) {
                inviter.addProperty("reg_time", profile.get("reg_time").getAsString());
                invite.add("inviter", inviter);
            }
            reply.add("invite_module", invite);

            LocalDate today = LocalDate.now();
            JsonObject fansModule = new JsonObject();
            fansModule.addProperty("fans_num", String.valueOf(fans.size()));
            fansModule.addProperty("today_fans_num", String.valueOf(joinedOn(fans, today)));
            fansModule.addProperty("yesterday_fans_num", String.valueOf(joinedOn(fans, today.minusDays(1))));
            reply.add("fans_module", fansModule);

            reply.addProperty("invite_code", profile.get("invite_code").getAsString());
            // 会员状态：show_gift 2 为未开通
            boolean member = shop.accounts.isMember(user.uid);
            reply.addProperty("show_gift", member ? 1 : 2);
            reply.addProperty("show_member_benfites", member ? 1 : 0);
            return reply;
        });
        // is_skip "0": already a member
        server.member("ucenter", "check_member", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("is_skip", shop.accounts.isMember(r.user().uid) ? "0" : "1");
            return reply;
        });
        // The invitation poster: who invites, how many fans so far, how many make a member.
        server.member("ucenter", "share_info", r -> {
            JsonObject members = shop.data("members").getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.addProperty("avatar", r.user().avatar);
            reply.addProperty("nickname", r.user().nickname);
            reply.addProperty("member_alias", members.get("member_alias").getAsString());
            reply.addProperty("now_num", fans(members, r.user().uid).size());
            reply.addProperty("num", members.get("fans_to_member").getAsInt());
            reply.add("new_products", MemberCart.newProducts(shop, 3));
            return reply;
        });
    }

    /** The member's entry of data/members.json; a user not listed there starts from nothing. */
    private static JsonObject profile(JsonObject members, String uid) {
        for (JsonElement element : members.getAsJsonArray("members")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return element.getAsJsonObject();
            }
        }
        JsonObject fresh = new JsonObject();
        fresh.addProperty("uid", uid);
        fresh.addProperty("inviter", "");
        fresh.addProperty("reg_time", "");
        fresh.addProperty("invite_code", "");
        fresh.addProperty("balance", "0.00");
        fresh.addProperty("unbalance", "0.00");
        fresh.addProperty("store_income", "0.00");
        return fresh;
    }

    /** The members the user invited. */
    private static List<JsonObject> fans(JsonObject members, String uid) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement element : members.getAsJsonArray("members")) {
            if (element.getAsJsonObject().get("inviter").getAsString().equals(uid)) {
                fans.add(element.getAsJsonObject());
            }
        }
        return fans;
    }

    private static int joinedOn(List<JsonObject> fans, LocalDate day) {
        int count = 0;
        for (JsonObject fan : fans) {
            if (fan.get("reg_time").getAsString().startsWith(day.toString())) {
                count++;
            }
        }
        return count;
    }

    /** The highest degree whose fan count the member has reached. */
    private static JsonObject degree(JsonObject members, int fanCount) {
        JsonObject reached = null;
        for (JsonElement element : members.getAsJsonArray("degrees")) {
            if (element.getAsJsonObject().get("min_fans").getAsInt() <= fanCount) {
                reached = element.getAsJsonObject();
            }
        }
        return reached;
    }

    /** {nickname, avatar} of a uid: an app user, or a member listed in data/members.json; null if none. */
    private static JsonObject person(Shop shop, JsonObject members, String uid) {
        if (uid.isEmpty()) {
            return null;
        }
        JsonObject person = new JsonObject();
        Shop.User user = shop.userByUid(uid);
        if (user != null) {
            person.addProperty("nickname", user.nickname);
            person.addProperty("avatar", user.avatar);
            return person;
        }
        JsonObject listed = profile(members, uid);
        if (!listed.has("nickname")) {
            return null;
        }
        person.addProperty("nickname", listed.get("nickname").getAsString());
        person.addProperty("avatar", listed.get("avatar").getAsString());
        return person;
    }

    /* ---------- 收货地址 ---------- */

    private static void addresses(ShopServer server, Shop shop) {
        // The default address first.
        server.member("address", "all", r -> {
            List<MemberAddress> list = shop.members.addresses(r.user().uid);
            synchronized (list) {
                List<MemberAddress> sorted = new ArrayList<>(list);
                sorted.sort((a, b) -> b.isDefault - a.isDefault);
                return ShopServer.GSON.toJsonTree(sorted);
            }
        });
        server.member("address", "save", r -> {
            List<MemberAddress> list = shop.members.addresses(r.user().uid);
            MemberAddress form = new MemberAddress();
            form.name = r.get("name").trim();
            form.tel = r.get("tel").trim();
            form.province = r.get("province").trim();
            form.city = r.get("city").trim();
            form.area = r.get("area").trim();
            form.address = r.get("address").trim();
            form.lng = r.get("lng").trim();
            form.lat = r.get("lat").trim();
            if (form.name.isEmpty()) {
                throw new Fail(1, "请填写收货人");
            }
            if (!form.tel.matches("1\\d{10}")) {
                throw new Fail(1, "请填写正确的手机号");
            }
            if (form.province.isEmpty() || !shop.members.nameArea(form)) {
                throw new Fail(1, "请选择所在地区");
            }
            if (form.address.isEmpty()) {
                throw new Fail(1, "请填写详细地址");
            }
            synchronized (list) {
                String id = r.get("address_id").trim();
                MemberAddress address = id.isEmpty() ? null : find(list, id);
                if (!id.isEmpty() && address == null) {
                    throw new Fail(1, "地址不存在");
                }
                if (address == null) {
                    address = form;
                    address.uid = r.user().uid;
                    address.address_id = shop.members.newAddressId();
                    // The first address is the default one.
                    address.isDefault = list.isEmpty() ? 1 : 0;
                    list.add(address);
                } else {
                    form.address_id = address.address_id;
                    form.uid = address.uid;
                    form.isDefault = address.isDefault;
                    list.set(list.indexOf(address), form);
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("address_id", address.address_id);
                return reply;
            }
        });
        server.member("address", "set_default", r -> {
            List<MemberAddress> list = shop.members.addresses(r.user().uid);
            synchronized (list) {
                MemberAddress address = find(list, r.get("address_id"));
                if (address == null) {
                    throw new Fail(1, "地址不存在");
                }
                for (MemberAddress each : list) {
                    each.isDefault = each == address ? 1 : 0;
                }
                return "设置成功";
            }
        });
        server.member("address", "delete", r -> {
            List<MemberAddress> list = shop.members.addresses(r.user().uid);
            synchronized (list) {
                MemberAddress address = find(list, r.get("address_id"));
                if (address == null) {
                    throw new Fail(1, "地址不存在");
                }
                list.remove(address);
                // The oldest address left takes over as default.
                if (address.isDefault == 1 && !list.isEmpty()) {
                    list.get(0).isDefault = 1;
                }
                return "删除成功";
            }
        });
    }

    static MemberAddress find(List<MemberAddress> list, String id) {
        for (MemberAddress address : list) {
            if (address.address_id.equals(id)) {
                return address;
            }
        }
        return null;
    }
}
