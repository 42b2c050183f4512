/*
 * Stand-in for the app backend's follow endpoints: focus (follow / unfollow) and the lists of the
 * users I follow (focusList) and of my fans (fansList). The follow graph is what myFocusProduct,
 * productDetail's relation and the user home page read.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FollowApi {

    public static void install(StandInServer server) {
        server.handle("focus", FollowApi::focus);
        server.handle("focusList", FollowApi::focusList);
        server.handle("fansList", FollowApi::fansList);
    }

    /** (logged in) target_uid, type "1" follow / "0" unfollow → null; both are idempotent. */
    static Object focus(Request r) throws ApiError {
        Store.User u = r.user();
        String target = r.require("target_uid");
        String type = r.require("type");
        if (!type.equals("1") && !type.equals("0")) throw new ApiError("type 无效");
        if (!r.store.users.containsKey(target)) throw new ApiError("用户不存在");
        if (target.equals(u.uid)) throw new ApiError("不能关注自己");
        if (type.equals("1")) {
            // A re-follow moves the user to the end (latest) of the list.
            r.store.followingOf(u.uid).remove(target);
            r.store.followingOf(u.uid).add(target);
            NoticeApi.add(r.store, target, u.uid, "关注了你", "action_me_home://uid=" + u.uid);
        } else {
            r.store.followingOf(u.uid).remove(target);
        }
        return null;
    }

    /** (logged in) page_info → UserPage of the users I follow, latest first, each with is_focus 1. */
    static Object focusList(Request r) throws ApiError {
        Store.User u = r.user();
        List<String> uids = new ArrayList<>(r.store.followingOf(u.uid));
        Collections.reverse(uids);
        return StandInServer.page(users(r.store, u, uids), r.param("page_info"));
    }

    /** (logged in) page_info → UserPage of the users following me, is_focus 1 for those I follow back. */
    static Object fansList(Request r) throws ApiError {
        Store.User u = r.user();
        List<String> uids = new ArrayList<>();
        for (Map.Entry<String, java.util.Set<String>> e : r.store.following.entrySet()) {
            if (e.getValue().contains(u.uid)) uids.add(e.getKey());
        }
        return StandInServer.page(users(r.store, u, uids), r.param("page_info"));
    }

    /** The list entries (app.market.UserPage.User) of the given users as me sees them. */
    static List<Map<String, Object>> users(Store store, Store.User me, List<String> uids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String uid : uids) {
            Store.User other = store.users.get(uid);
            if (other == null) continue;
            Map<String, Object> item = store.userInfo(other);
            item.put("is_focus", store.isFollowing(me.uid, uid) ? 1 : 0);
            list.add(item);
        }
        return list;
    }
}
