package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.ShopServer.Fail;

/** The calls the app makes, by area. */
final class Endpoints {

    private Endpoints() {
    }

    static void register(ShopServer server, Shop shop) {
        session(server, shop);
        HomeEndpoints.register(server, shop);
        MemberEndpoints.register(server, shop);
        OrderEndpoints.register(server, shop);
        ReturnEndpoints.register(server, shop);
        MarketingEndpoints.register(server, shop);
        CommunityEndpoints.register(server, shop);
        AccountEndpoints.register(server, shop);
        ProductExtrasEndpoints.register(server, shop);
        StorePagesEndpoints.register(server, shop);
        CoinEndpoints.register(server, shop);
    }

    /** 启动、登录、邀请码、修改密码、注销、版本检查 */
    private static void session(ShopServer server, Shop shop) {
        server.open("wxapp", "get_theme_color", r -> shop.store().get("theme"));
        server.open("user", "get_login_config", r -> {
            JsonObject config = new JsonObject();
            config.addProperty("logo", shop.store().get("logo").getAsString());
            return config;
        });
        server.open("wxapp", "get_agreement", r -> shop.store().get("agreement"));
        server.open("app", "check_version", r -> shop.store().get("app_version"));

        server.open("user", "check_user", r -> {
            String phone = r.get("phone").trim();
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(1, "请输入正确的手机号");
            }
            shop.sendSmsCode(phone);
            return "验证码已发送";
        });
        server.open("user", "user_login", r -> {
            Shop.User user = shop.loginWithCode(r.get("phone").trim(), r.get("code").trim());
            if (user == null) {
                throw new Fail(1, "验证码错误");
            }
            return login(shop, user);
        });
        server.member("drp", "check_invite_code", r -> {
            for (JsonElement code : shop.inviteCodes()) {
                if (code.getAsString().equals(r.get("invite_code").trim())) {
                    r.user().invited = true;
                    return "邀请码验证成功";
                }
            }
            throw new Fail(1, "邀请码不正确");
        });

        // 微信登录：先按 openid 建用户，再登录；未成为粉丝的要先绑定
        server.open("user", "create_user", r -> {
            Shop.User user = shop.userByOpenid(r.get("openid"), true);
            user.nickname = r.get("nickname");
            if (!r.get("avatar").isEmpty()) {
                user.avatar = r.get("avatar");
            }
            return "ok";
        });
        server.open("user", "login", r -> {
            Shop.User user = shop.userByOpenid(r.get("openid"), false);
            if (user == null) {
                throw new Fail(1, "用户不存在");
            }
            JsonObject reply = login(shop, user);
            reply.addProperty("url", "");
            reply.addProperty("sms_sdk_id", "");
            return reply;
        });
        server.member("user", "bind_auth_info", r -> {
            String phone = r.get("phone").trim();
            if (!shop.useSmsCode(phone, r.get("code").trim())) {
                throw new Fail(1, "验证码错误");
            }
            shop.bindPhone(r.user(), phone);
            return login(shop, r.user());
        });
        server.member("store", "check_fans", r -> {
            if (r.user().invited) {
                throw new Fail(1009, "已是店铺粉丝");
            }
            return "请先绑定";
        });

        server.member("user", "change_password", r -> {
            Shop.User user = r.user();
            String newPassword = r.get("new_password");
            if (user.password == null || !user.password.equals(r.get("old_password"))) {
                throw new Fail(1, "原密码不正确");
            }
            if (newPassword.length() < 6) {
                throw new Fail(1, "新密码至少 6 位");
            }
            if (!newPassword.equals(r.get("re_password"))) {
                throw new Fail(1, "两次输入的新密码不一致");
            }
            user.password = newPassword;
            return "密码修改成功";
        });
        server.member("user", "logout", r -> {
            shop.logout(r.get("ticket"));
            return "已退出登录";
        });
    }

    private static JsonObject login(Shop shop, Shop.User user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ticket", shop.newTicket(user));
        reply.addProperty("store_type", user.store_type);
        reply.addProperty("uid", user.uid);
        reply.addProperty("is_need_invite_code", user.invited ? "0" : "1");
        return reply;
    }
}
