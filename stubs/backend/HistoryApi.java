/*
 * Stand-in for the app's backend: browsing history (历史浏览). productDetail records a view by the
 * logged-in user; myFootprint (name chosen here, the code names none) serves the history as a
 * RecordPage. The Me tab's footprint counter is the number of products in it.
 */
package backend;

import backend.StandInServer.Request;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HistoryApi {

    public static void install(StandInServer server) {
        server.handle("myFootprint", HistoryApi::myFootprint);
    }

    /** One record per product: opening it again removes it and puts it back last, with the new time. */
    static void record(Store store, String uid, String productId) {
        Map<String, Long> views = store.footprints.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        views.remove(productId);
        views.put(productId, Store.now());
    }

    /** The products uid opened that still exist, newest first, with the time each was opened. */
    static List<Map.Entry<Store.Product, Long>> viewed(Store store, String uid) {
        List<Map.Entry<Store.Product, Long>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : store.footprints.getOrDefault(uid, new LinkedHashMap<>()).entrySet()) {
            Store.Product p = store.products.get(e.getKey());
            if (p != null && p.status != Store.PRODUCT_DELETED) list.add(0, Map.entry(p, e.getValue()));
        }
        return list;
    }

    /**
     * (logged in) page_info → RecordPage, newest first: a type 1 record (date "yyyy-MM-dd") opens
     * each day, then that day's products as type 2 records {product_id, title, cover, price, date}.
     */
    static Object myFootprint(Request r) throws StandInServer.ApiError {
        List<Map<String, Object>> records = new ArrayList<>();
        String day = null;
        for (Map.Entry<Store.Product, Long> e : viewed(r.store, r.user().uid)) {
            String date = LocalDate.ofInstant(Instant.ofEpochSecond(e.getValue()), ZoneId.systemDefault()).toString();
            if (!date.equals(day)) {
                day = date;
                records.add(StandInServer.map("type", 1, "title", date, "date", date));
            }
            Store.Product p = e.getKey();
            records.add(StandInServer.map("type", 2, "title", p.title, "date", date, "product_id", p.productId,
                    "cover", p.cover(), "price", ProductApi.yuan(p.price)));
        }
        return StandInServer.page(records, r.param("page_info"));
    }
}
