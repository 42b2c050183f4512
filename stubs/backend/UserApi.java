/*
 * Stand-in for the app backend's user pages: my counters on the Me tab (myData) and a user's home
 * page (userHome: profile, photo wall, fans and likes counts, whether I follow the user); editing
 * my profile (updateUserInfo) and my photo wall (photoWall, updatePhotoWall).
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserApi {
    /** At most this many photos on a wall (the edit screen's limit). */
    static final int MAX_PHOTOS = 9;

    public static void install(StandInServer server) {
        server.handle("myData", UserApi::myData);
        server.handle("userHome", UserApi::userHome);
        server.handle("updateUserInfo", UserApi::updateUserInfo);
        server.handle("photoWall", UserApi::photoWall);
        server.handle("updatePhotoWall", UserApi::updatePhotoWall);
    }

    /**
     * (logged in) → UserStats {focus, fans, collect, footprint, on_sale, user_info}: the users I
     * follow, the users following me, the products I collected and still exist, the products I
     * opened that still exist (HistoryApi), my products on sale.
     */
    static Object myData(Request r) throws ApiError {
        Store.User u = r.user();
        int collect = 0;
        int onSale = 0;
        for (Store.Product p : r.store.products.values()) {
            if (p.status == Store.PRODUCT_DELETED) continue;
            if (p.collectedBy.contains(u.uid)) collect++;
            if (p.uid.equals(u.uid) && p.status == Store.PRODUCT_ON_SALE) onSale++;
        }
        return StandInServer.map("focus", String.valueOf(r.store.followingOf(u.uid).size()),
                "fans", String.valueOf(fansOf(r.store, u.uid)),
                "collect", String.valueOf(collect), "footprint", String.valueOf(HistoryApi.viewed(r.store, u.uid).size()),
                "on_sale", String.valueOf(onSale), "user_info", r.store.userInfo(u));
    }

    /**
     * uid (logged in or not) → UserDetail {user_info, photo_wall, fans_count, like_count, relation,
     * auth, position}: like_count counts the likes on the user's products and moments, relation is
     * 1 when the caller follows the user.
     */
    static Object userHome(Request r) throws ApiError {
        Store.User u = r.store.users.get(r.require("uid"));
        if (u == null) throw new ApiError(StandInServer.CODE_NOT_FOUND, "用户不存在");
        Store.User viewer = r.optUser();
        int likes = 0;
        for (Store.Product p : r.store.products.values()) {
            if (p.uid.equals(u.uid) && p.status != Store.PRODUCT_DELETED) likes += p.likedBy.size();
        }
        for (Store.Moment m : r.store.moments.values()) {
            if (m.uid.equals(u.uid)) likes += m.likedBy.size();
        }
        Map<String, Object> info = r.store.userInfo(u);
        return StandInServer.map("user_info", info, "photo_wall", u.photoWall,
                "fans_count", String.valueOf(fansOf(r.store, u.uid)), "like_count", String.valueOf(likes),
                "relation", viewer != null && r.store.isFollowing(viewer.uid, u.uid) ? 1 : 0,
                "auth", new ArrayList<>(), "position", u.position);
    }

    /**
     * (logged in) nickname, gender ("0" female, "1" male), birthday (yyyy-MM-dd, not in the
     * future), signature, avatar (JSON {url, width, height}); each optional, an absent one stays →
     * my UserInfo. The code names no endpoint for saving the edit-profile screen: the name is chosen
     * here.
     */
    static Object updateUserInfo(Request r) throws ApiError {
        Store.User u = r.user();
        String nickname = r.params.getOrDefault("nickname", u.nickname).trim();
        if (nickname.isEmpty()) throw new ApiError("昵称不能为空");
        if (nickname.length() > 20) throw new ApiError("昵称最多20个字");
        String gender = r.params.getOrDefault("gender", u.gender);
        if (!gender.equals("0") && !gender.equals("1")) throw new ApiError("性别无效");
        String birthday = r.params.getOrDefault("birthday", u.birthday);
        if (!birthday.isEmpty()) {
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) throw new ApiError("生日无效");
            } catch (DateTimeParseException e) {
                throw new ApiError("生日无效");
            }
        }
        String signature = r.params.getOrDefault("signature", u.signature);
        if (signature.length() > 60) throw new ApiError("签名最多60个字");
        String avatar = r.param("avatar", null);
        if (avatar != null) u.avatar = ProductApi.images("[" + avatar + "]").get(0);
        u.nickname = nickname;
        u.gender = gender;
        u.birthday = birthday;
        u.signature = signature;
        return r.store.userInfo(u);
    }

    /** (logged in) → my photo wall, List<Image {url, width, height}>. Name chosen here, as above. */
    static Object photoWall(Request r) throws ApiError {
        return r.user().photoWall;
    }

    /** (logged in) photo_wall (JSON [Image], at most 9, each with its url) → null; replaces my wall. */
    static Object updatePhotoWall(Request r) throws ApiError {
        Store.User u = r.user();
        List<Store.Img> wall = ProductApi.images(r.require("photo_wall"));
        if (wall.size() > MAX_PHOTOS) throw new ApiError("最多" + MAX_PHOTOS + "张照片");
        u.photoWall = wall;
        return null;
    }

    /** How many users follow uid. */
    static int fansOf(Store store, String uid) {
        int fans = 0;
        for (Map.Entry<String, java.util.Set<String>> e : store.following.entrySet()) {
            if (e.getValue().contains(uid)) fans++;
        }
        return fans;
    }
}
