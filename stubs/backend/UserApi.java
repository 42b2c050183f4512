/*
 * Stand-in for the app backend's user pages: my counters on the Me tab (myData) and a user's home
 * page (userHome: profile, photo wall, fans and likes counts, whether I follow the user).
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.Map;

public class UserApi {

    public static void install(StandInServer server) {
        server.handle("myData", UserApi::myData);
        server.handle("userHome", UserApi::userHome);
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

    /** How many users follow uid. */
    static int fansOf(Store store, String uid) {
        int fans = 0;
        for (Map.Entry<String, java.util.Set<String>> e : store.following.entrySet()) {
            if (e.getValue().contains(uid)) fans++;
        }
        return fans;
    }
}
