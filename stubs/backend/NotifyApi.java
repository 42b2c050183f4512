/*
 * Stand-in for the app backend's notification switches (the notify setting screen, through
 * PushController): getNotifySwitch reads the user's switches, saveNotifySwitch stores them. The app
 * names no endpoint for either, so the names are this stand-in's. A user who never saved has every
 * switch on.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.LinkedHashMap;
import java.util.Map;

public class NotifyApi {
    /** The switches, as app.market.NotifySwitch reads them (1 = on, 0 = off). */
    static final String[] SWITCHES = {"like_switch", "comment_switch", "follow_switch", "message_switch", "system_switch"};

    public static void install(StandInServer server) {
        server.handle("getNotifySwitch", NotifyApi::getNotifySwitch);
        server.handle("saveNotifySwitch", NotifyApi::saveNotifySwitch);
    }

    /** (logged in) → {like_switch, comment_switch, follow_switch, message_switch, system_switch}. */
    static Object getNotifySwitch(Request r) throws ApiError {
        return switches(r.store, r.user().uid);
    }

    /** (logged in) each switch "1" or "0" → the saved switches. */
    static Object saveNotifySwitch(Request r) throws ApiError {
        Map<String, Integer> switches = switches(r.store, r.user().uid);
        for (String name : SWITCHES) {
            String value = r.require(name);
            if (!value.equals("0") && !value.equals("1")) throw new ApiError("参数 " + name + " 只能是 0 或 1");
            switches.put(name, Integer.parseInt(value));
        }
        return switches;
    }

    /** The user's switches (a live map; all on until first saved). */
    static Map<String, Integer> switches(Store store, String uid) {
        return store.notifySwitches.computeIfAbsent(uid, k -> {
            Map<String, Integer> all = new LinkedHashMap<>();
            for (String name : SWITCHES) all.put(name, 1);
            return all;
        });
    }
}
