/*
 * Stand-in for the app backend's account endpoints: SMS codes, register, login (password or SMS
 * code), reset and change password, user info and the user's reported position. Passwords arrive
 * as the app's StringUtils.encode gives them (a digest made on the client); the server stores and
 * compares exactly what arrives.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.Map;

public class AccountApi {

    public static void install(StandInServer server) {
        server.handle("sendSmsCode", AccountApi::sendSmsCode);
        server.handle("register", AccountApi::register);
        server.handle("login", AccountApi::login);
        server.handle("resetPassword", AccountApi::resetPassword);
        server.handle("updatePassword", AccountApi::updatePassword);
        server.handle("getUserInfo", AccountApi::getUserInfo);
        server.handle("updateUserPosition", AccountApi::updateUserPosition);
    }

    /** phone → a new 6-digit code, "sent" by writing it to the log. */
    static Object sendSmsCode(Request r) throws ApiError {
        String phone = phone(r);
        Store.Sms sms = new Store.Sms();
        sms.code = Store.randomDigits(6);
        sms.sentAt = Store.now();
        r.store.sms.put(phone, sms);
        StandInServer.log("SMS to " + phone + ": 验证码 " + sms.code);
        return null;
    }

    /** phone, code, password [, nickname] → LoginResult of the new account, logged in. */
    static Object register(Request r) throws ApiError {
        String phone = phone(r);
        String password = r.require("password");
        if (r.store.userByPhone(phone) != null) throw new ApiError("该手机号已注册");
        checkCode(r, phone);
        Store.User u = new Store.User();
        u.uid = r.store.nextId();
        u.phone = phone;
        u.password = password;
        u.nickname = r.param("nickname", "用户" + phone.substring(phone.length() - 4));
        u.inviteCode = Store.randomHex(3).toUpperCase();
        u.secret = Store.randomHex(16);
        u.userSign = Store.randomHex(24);
        u.createdAt = Store.now();
        r.store.users.put(u.uid, u);
        r.store.uidByPhone.put(phone, u.uid);
        return newSession(r.store, u);
    }

    /** phone and either password or code (SMS login) → LoginResult {user_info, login}. */
    static Object login(Request r) throws ApiError {
        String phone = phone(r);
        Store.User u = r.store.userByPhone(phone);
        String password = r.param("password", null);
        if (password != null) {
            if (u == null || !u.password.equals(password)) throw new ApiError("手机号或密码错误");
        } else {
            if (u == null) throw new ApiError("该手机号未注册");
            checkCode(r, phone);
        }
        if (u.status != 0) throw new ApiError("账号不可用");
        return newSession(r.store, u);
    }

    /** phone, code, password (the new one) → null; every session of the account ends. */
    static Object resetPassword(Request r) throws ApiError {
        String phone = phone(r);
        String password = r.require("password");
        Store.User u = r.store.userByPhone(phone);
        if (u == null) throw new ApiError("该手机号未注册");
        checkCode(r, phone);
        u.password = password;
        r.store.uidByToken.values().removeIf(u.uid::equals);
        return null;
    }

    /** original_pwd, new_pwd, again_pwd (logged in) → null. */
    static Object updatePassword(Request r) throws ApiError {
        Store.User u = r.user();
        String original = r.require("original_pwd");
        String fresh = r.require("new_pwd");
        if (!u.password.equals(original)) throw new ApiError("原密码错误");
        if (!fresh.equals(r.param("again_pwd"))) throw new ApiError("两次输入的密码不一致");
        u.password = fresh;
        return null;
    }

    /** target_uid (default: the logged-in user) → UserInfo. */
    static Object getUserInfo(Request r) throws ApiError {
        String uid = r.param("target_uid", null);
        Store.User u = uid == null ? r.user() : r.store.users.get(uid);
        if (u == null) throw new ApiError("用户不存在");
        r.optUser();
        return r.store.userInfo(u);
    }

    /** adcode, lon, lat (logged in) → null; kept on the user. */
    static Object updateUserPosition(Request r) throws ApiError {
        Store.User u = r.user();
        try {
            double lon = Double.parseDouble(r.require("lon"));
            double lat = Double.parseDouble(r.require("lat"));
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new ApiError("位置无效");
            u.lon = lon;
            u.lat = lat;
        } catch (NumberFormatException e) {
            throw new ApiError("位置无效");
        }
        u.adcode = r.param("adcode", "");
        return null;
    }

    static String phone(Request r) throws ApiError {
        String phone = r.require("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        return phone;
    }

    /** The request's "code" must be the last one sent to phone, unused and not expired; it is used up. */
    static void checkCode(Request r, String phone) throws ApiError {
        String code = r.require("code");
        Store.Sms sms = r.store.sms.get(phone);
        if (sms == null || !sms.code.equals(code)) throw new ApiError("验证码错误");
        r.store.sms.remove(phone);
        if (Store.now() - sms.sentAt > Store.SMS_VALID_SECONDS) throw new ApiError("验证码已过期");
    }

    /** A new token for u; reply as app.market.LoginResult {user_info, login: LoginSession}. */
    static Map<String, Object> newSession(Store store, Store.User u) {
        String token = Store.randomHex(16);
        store.uidByToken.put(token, u.uid);
        u.lastSeen = Store.now();
        Map<String, Object> login = StandInServer.map("token", token, "uid", u.uid, "secret", u.secret,
                "user_sign", u.userSign, "is_role", u.role);
        return StandInServer.map("user_info", store.userInfo(u), "login", login);
    }
}
