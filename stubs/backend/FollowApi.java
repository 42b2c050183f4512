/*
 * Stand-in for the app backend's follow endpoint (focus): the follow graph that myFocusProduct,
 * productDetail's relation and the fans/focus lists read.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

public class FollowApi {

    public static void install(StandInServer server) {
        server.handle("focus", FollowApi::focus);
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
            r.store.followingOf(u.uid).add(target);
        } else {
            r.store.followingOf(u.uid).remove(target);
        }
        return null;
    }
}
