// Part of the stand-in backend (see StandInServer): login, tokens, user info, parent
// registration, visit reports and client menus.
package backend;

import com.google.gson.JsonObject;

import java.util.Random;

import static backend.StandInServer.ok;

final class AccountRoutes {

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // form userCode, userPwd (MD5 hex of the password)
        server.route("oauth/login", req -> {
            JsonObject user = store.userByAccount(req.str("userCode"));
            if (user == null || !String.valueOf(req.str("userPwd")).equalsIgnoreCase(Store.text(user, "userPwd"))) {
                throw new Req.Fail(20012, "账号或密码错误");
            }
            synchronized (store) {
                store.loginDevices.put(Store.text(user, "userId"), req.str("deviceId", ""));
            }
            return ok(store.userJson(user));
        });

        // form operatorId, deviceId: a token for a user who logged in from that device
        server.route("oauth/accessToken", req -> {
            String userId = req.str("operatorId");
            synchronized (store) {
                String device = store.loginDevices.get(userId);
                if (store.userById(userId) == null || device == null || !device.equals(req.str("deviceId", ""))) {
                    throw new Req.Fail(40002, "请先登录");
                }
            }
            return ok(store.issueToken(userId));
        });

        // query userId, userType
        server.route("user/getUserInfoById", req -> {
            req.user();
            JsonObject user = store.userById(req.str("userId"));
            String type = req.str("userType");
            if (user == null || (type != null && !type.isEmpty() && !type.equals(Store.text(user, "userType")))) {
                throw new Req.Fail(50001, "未查询到用户");
            }
            return ok(store.userJson(user));
        });

        // JSON mobile, smsType; the code goes to stdout in place of an SMS
        server.route("oauth/sendSms", req -> {
            String mobile = req.required("mobile", "手机号码不可为空");
            if ("register".equals(req.str("smsType")) && store.userByAccount(mobile) != null) {
                throw new Req.Fail(500, "该手机号已注册");
            }
            // The code is always six digits, zero-padded: nextInt giving 4217 yields "004217".
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.putSmsCode(mobile, code);
            System.out.println("[stand-in sms] to " + mobile + ": verification code " + code);
            return ok();
        });

        // JSON mobile, smsCode
        server.route("oauth/checkSmsValid", req -> {
            String mobile = req.required("mobile", "手机号码不可为空");
            String code = req.required("smsCode", "验证码不能为空");
            if (!code.equals(store.smsCode(mobile))) {
                throw new Req.Fail(500, "验证码错误");
            }
            synchronized (store) {
                store.verifiedMobiles.add(mobile);
            }
            return ok();
        });

        // JSON mobile, userName, userPwd (MD5 hex); the mobile must have passed checkSmsValid
        server.route("oauth/parentRegister", req -> {
            String mobile = req.required("mobile", "电话号码不可为空");
            String name = req.required("userName", "昵称不可为空");
            String password = req.required("userPwd", "密码不可为空");
            synchronized (store) {
                if (!store.verifiedMobiles.contains(mobile)) {
                    throw new Req.Fail(500, "请先验证手机号");
                }
                if (store.userByAccount(mobile) != null) {
                    throw new Req.Fail(500, "该手机号已注册");
                }
                JsonObject parent = new JsonObject();
                String id = store.newId("p");
                parent.addProperty("id", Integer.parseInt(id.substring(1)));
                parent.addProperty("userId", id);
                parent.addProperty("userCode", mobile);
                parent.addProperty("userName", name);
                parent.addProperty("userType", "parent");
                parent.addProperty("mobile", mobile);
                parent.addProperty("userPwd", password);
                store.users.add(parent);
                store.verifiedMobiles.remove(mobile);
                return ok(store.userJson(parent));
            }
        });

        // JSON action (open/close), duration in seconds for close, and the common fields
        server.route("mobile/saveVistor", req -> {
            String action = req.str("action");
            if (!"open".equals(action) && !"close".equals(action)) {
                throw new Req.Fail(500, "action must be open or close");
            }
            JsonObject visit = new JsonObject();
            visit.addProperty("action", action);
            visit.addProperty("duration", req.integer("duration", 0));
            visit.addProperty("userId", req.str("operatorId"));
            visit.addProperty("deviceId", req.str("deviceId"));
            visit.addProperty("time", req.str("rdmTime"));
            store.addVisit(visit);
            return ok();
        });

        // JSON common fields: the client menus of the caller's role
        server.route("client-eval-menu/getClientMenuList", req ->
                ok(store.menus(Store.text(req.user(), "userType"), "clientMenus")));
    }
}
