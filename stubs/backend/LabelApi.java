/*
 * Stand-in for the app backend's label endpoints: the reference list of product labels (labelList,
 * the release screen's label picker), the labels a user shows as home tabs (myLabel) and saving
 * that choice (saveMyLabel — the app's edit screen names no endpoint, so the name is this
 * stand-in's). A user who never chose sees every label.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LabelApi {

    public static void install(StandInServer server) {
        server.handle("labelList", LabelApi::labelList);
        server.handle("myLabel", LabelApi::myLabel);
        server.handle("saveMyLabel", LabelApi::saveMyLabel);
    }

    /** → List<Label> {label_id, name}: every label. */
    static Object labelList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Label l : r.store.labels) list.add(label(l));
        return list;
    }

    /** (logged in or not) → List<Label>: the user's chosen labels in their order, else every label. */
    static Object myLabel(Request r) {
        Store.User u = r.optUser();
        List<String> ids = u == null ? null : r.store.myLabels.get(u.uid);
        if (ids == null) return labelList(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            Store.Label l = r.store.label(id);
            if (l != null) list.add(label(l));
        }
        return list;
    }

    /** (logged in) label_ids "id,id,..." (at least one, in tab order) → the saved List<Label>. */
    static Object saveMyLabel(Request r) throws ApiError {
        Store.User u = r.user();
        List<String> ids = new ArrayList<>();
        for (String id : r.require("label_ids").split(",")) {
            id = id.trim();
            if (id.isEmpty() || ids.contains(id)) continue;
            if (r.store.label(id) == null) throw new ApiError("标签不存在: " + id);
            ids.add(id);
        }
        if (ids.isEmpty()) throw new ApiError("请至少选择一个标签");
        r.store.myLabels.put(u.uid, ids);
        return myLabel(r);
    }

    static Map<String, Object> label(Store.Label l) {
        return StandInServer.map("label_id", l.labelId, "name", l.name);
    }
}
