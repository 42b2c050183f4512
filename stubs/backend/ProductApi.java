/*
 * Stand-in for the app backend's product endpoints: publishing and editing (pushProduct,
 * getEditProduct, modifyProduct), products of a label (recommend), products of the users I follow
 * (myFocusProduct), a product's detail page (productDetail), like and collect, my products by state
 * (myPush), a user's shop (myProduct) and my collected products (myCollectProduct). Prices arrive as integer cents and
 * go out as yuan text ("12.30"), the way PriceView shows String prices verbatim. Only products on
 * sale are listed, newest first.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class ProductApi {
    /** At most this many images per product (the release screen's limit). */
    public static final int MAX_IMAGES = 9;

    public static void install(StandInServer server) {
        server.handle("pushProduct", ProductApi::pushProduct);
        server.handle("recommend", ProductApi::recommend);
        server.handle("myFocusProduct", ProductApi::myFocusProduct);
        server.handle("productDetail", ProductApi::productDetail);
        server.handle("getEditProduct", ProductApi::getEditProduct);
        server.handle("modifyProduct", ProductApi::modifyProduct);
        server.handle("myPush", ProductApi::myPush);
        server.handle("myProduct", ProductApi::myProduct);
        server.handle("collectProduct", ProductApi::collectProduct);
        server.handle("likeProduct", ProductApi::likeProduct);
        server.handle("myCollectProduct", ProductApi::myCollectProduct);
        ProductCommentApi.install(server);
    }

    /** My own product (not deleted), or an error. */
    static Store.Product own(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Product p = r.store.products.get(r.require("product_id"));
        if (p == null || p.status == Store.PRODUCT_DELETED) throw new ApiError(StandInServer.CODE_NOT_FOUND, "商品不存在");
        if (!p.uid.equals(u.uid)) throw new ApiError("不是你的商品");
        return p;
    }

    /** (logged in) product_id → ProductRecord of my product, price in cents, for the edit screen. */
    static Object getEditProduct(Request r) throws ApiError {
        Store.Product p = own(r);
        List<Map<String, Object>> labels = new ArrayList<>();
        for (String id : p.labelIds) {
            Store.Label l = r.store.label(id);
            if (l != null) labels.add(LabelApi.label(l));
        }
        return StandInServer.map("product_id", Integer.parseInt(p.productId), "uid", p.uid, "title", p.title,
                "description", p.description, "price", p.price, "status", p.status, "is_top", p.isTop,
                "created_at", String.valueOf(p.createdAt), "updated_at", String.valueOf(p.updatedAt),
                "label", labels, "images", p.images, "cover", p.cover(), "pv", String.valueOf(p.pv),
                "likes", String.valueOf(p.likedBy.size()), "wants", String.valueOf(p.collectedBy.size()));
    }

    /**
     * (logged in, my product) product_id with either type — "0" reprice (price, cents), "1" take
     * down, "2" put back on sale, "3" delete, "4" pin to top, "5" unpin — or, without type, the
     * edited fields of the release screen (title, description, price, images, adcode, [label]).
     */
    static Object modifyProduct(Request r) throws ApiError {
        Store.Product p = own(r);
        String type = r.param("type", "");
        switch (type) {
            case "0": {
                int price = r.intParam("price", -1);
                if (price <= 0) throw new ApiError("请设置价格");
                p.price = price;
                break;
            }
            case "1":
                if (p.status != Store.PRODUCT_ON_SALE) throw new ApiError("商品不在售");
                p.status = Store.PRODUCT_OFF_SHELF;
                p.isTop = 0;
                break;
            case "2":
                if (p.status != Store.PRODUCT_OFF_SHELF) throw new ApiError("商品未下架");
                p.status = Store.PRODUCT_ON_SALE;
                break;
            case "3":
                p.status = Store.PRODUCT_DELETED;
                break;
            case "4":
            case "5":
                if (p.status != Store.PRODUCT_ON_SALE) throw new ApiError("商品不在售");
                p.isTop = type.equals("4") ? 1 : 0;
                break;
            case "": {
                String title = r.param("title", "").trim();
                if (title.isEmpty()) throw new ApiError("请输入标题");
                int price = r.intParam("price", -1);
                if (price <= 0) throw new ApiError("请设置价格");
                List<Store.Img> images = images(r.require("images"));
                if (images.isEmpty()) throw new ApiError("请上传图片");
                if (images.size() > MAX_IMAGES) throw new ApiError("最多上传" + MAX_IMAGES + "张图片");
                p.title = title;
                p.description = r.param("description", "").trim();
                p.price = price;
                p.images = images;
                p.adcode = r.param("adcode", p.adcode);
                // Labels change only when sent; the edit screen sends them only when some were picked.
                if (r.param("label") != null) p.labelIds = labelIds(r.store, r.param("label"));
                break;
            }
            default:
                throw new ApiError("type 无效");
        }
        p.updatedAt = Store.now();
        return StandInServer.map("product_id", p.productId);
    }

    /**
     * (logged in) type ("0" all, "1" on sale, "3" off shelf), page_info → ItemPage of my products
     * {product_id, title, description, cover, price (cents), status, is_top}: pinned first, then newest.
     */
    static Object myPush(Request r) throws ApiError {
        Store.User u = r.user();
        String type = r.param("type", "0");
        List<Store.Product> mine = new ArrayList<>();
        for (Store.Product p : r.store.products.values()) {
            if (!p.uid.equals(u.uid) || p.status == Store.PRODUCT_DELETED) continue;
            if (type.equals("1") && p.status != Store.PRODUCT_ON_SALE) continue;
            if (type.equals("3") && p.status != Store.PRODUCT_OFF_SHELF) continue;
            mine.add(p);
        }
        Collections.reverse(mine);
        mine.sort((a, b) -> b.isTop - a.isTop);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Product p : mine) {
            list.add(StandInServer.map("product_id", p.productId, "title", p.title,
                    "description", p.description, "cover", p.cover(), "price", p.price,
                    "status", p.status, "is_top", p.isTop));
        }
        return StandInServer.page(list, r.param("page_info"));
    }

    /**
     * uid, type, page_info → ShopProductPage: a user's shop tab. type "1" on sale (pinned first,
     * newest next), anything else: all of the user's on-sale and off-shelf products.
     */
    static Object myProduct(Request r) throws ApiError {
        String uid = r.require("uid");
        String type = r.param("type", "1");
        List<Store.Product> list = new ArrayList<>();
        for (Store.Product p : r.store.products.values()) {
            if (!p.uid.equals(uid) || p.status == Store.PRODUCT_DELETED) continue;
            if (type.equals("1") && p.status != Store.PRODUCT_ON_SALE) continue;
            list.add(p);
        }
        Collections.reverse(list);
        list.sort((a, b) -> b.isTop - a.isTop);
        return shopPage(r, list);
    }

    /** (logged in) product_id, type "0" collect / "1" un-collect → {is_collect}. */
    static Object collectProduct(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Product p = r.store.products.get(r.require("product_id"));
        if (p == null || p.status == Store.PRODUCT_DELETED) throw new ApiError(StandInServer.CODE_NOT_FOUND, "商品不存在");
        String type = r.param("type", "0");
        if (type.equals("0")) {
            p.collectedBy.add(u.uid);
        } else if (type.equals("1")) {
            p.collectedBy.remove(u.uid);
        } else {
            throw new ApiError("type 无效");
        }
        return StandInServer.map("is_collect", p.collectedBy.contains(u.uid) ? 1 : 0);
    }

    /** (logged in) product_id → {likes}: likes the product once (a second like changes nothing). */
    static Object likeProduct(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Product p = r.store.products.get(r.require("product_id"));
        if (p == null || p.status == Store.PRODUCT_DELETED) throw new ApiError(StandInServer.CODE_NOT_FOUND, "商品不存在");
        if (!p.likedBy.contains(u.uid)) NoticeApi.add(r.store, p.uid, u.uid, "赞了你的宝贝：" + p.title, "action_product_details_preview://product_id=" + p.productId);
        p.likedBy.add(u.uid);
        return StandInServer.map("likes", String.valueOf(p.likedBy.size()));
    }

    /**
     * (logged in) page_info → ShopProductPage of the products I collected (not deleted), the last
     * collected first.
     */
    static Object myCollectProduct(Request r) throws ApiError {
        Store.User u = r.user();
        List<Store.Product> list = new ArrayList<>();
        for (Store.Product p : r.store.products.values()) {
            if (p.status != Store.PRODUCT_DELETED && p.collectedBy.contains(u.uid)) list.add(p);
        }
        Collections.reverse(list);
        return shopPage(r, list);
    }

    /** A ShopProductPage {list, page_info} of products. */
    static Object shopPage(Request r, List<Store.Product> products) throws ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Product p : products) {
            list.add(StandInServer.map("product_id", p.productId, "title", p.title,
                    "description", p.description, "cover", p.cover(), "price", yuan(p.price),
                    "status", p.status, "is_top", p.isTop, "wants", String.valueOf(p.collectedBy.size()),
                    "user_info", r.store.userInfo(r.store.users.get(p.uid))));
        }
        return StandInServer.page(list, r.param("page_info"));
    }

    /**
     * (logged in) title, description, price (cents), images (JSON [{url,width,height}], 1-9),
     * adcode, [label (JSON [Label] or [label id])] → {product_id}; the new product is on sale.
     */
    static Object pushProduct(Request r) throws ApiError {
        Store.User u = r.user();
        Store.Product p = new Store.Product();
        p.uid = u.uid;
        p.title = r.param("title", "").trim();
        p.description = r.param("description", "").trim();
        if (p.title.isEmpty()) throw new ApiError("请输入标题");
        p.price = r.intParam("price", -1);
        if (p.price <= 0) throw new ApiError("请设置价格");
        p.images = images(r.require("images"));
        if (p.images.isEmpty()) throw new ApiError("请上传图片");
        if (p.images.size() > MAX_IMAGES) throw new ApiError("最多上传" + MAX_IMAGES + "张图片");
        p.labelIds = labelIds(r.store, r.param("label", null));
        p.adcode = r.param("adcode", "");
        p.productId = r.store.nextId();
        p.createdAt = p.updatedAt = Store.now();
        r.store.products.put(p.productId, p);
        return StandInServer.map("product_id", p.productId);
    }

    /** label_id, page_info → ProductListPage: on-sale products carrying the label, newest first. */
    static Object recommend(Request r) throws ApiError {
        String labelId = r.require("label_id");
        r.optUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Product p : onSale(r.store, p -> p.labelIds.contains(labelId))) {
            Store.User seller = r.store.users.get(p.uid);
            list.add(StandInServer.map("product_id", p.productId, "title", p.title,
                    "description", p.description, "cover", p.cover(), "price", yuan(p.price),
                    "wants", String.valueOf(p.collectedBy.size()), "pv", String.valueOf(p.pv),
                    "created_at", String.valueOf(p.createdAt), "user_info", r.store.userInfo(seller)));
        }
        return StandInServer.page(list, r.param("page_info"));
    }

    /** (logged in) page_info → ProductPage: on-sale products of the users I follow, newest first. */
    static Object myFocusProduct(Request r) throws ApiError {
        Set<String> followed = r.store.followingOf(r.user().uid);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Product p : onSale(r.store, p -> followed.contains(p.uid))) {
            list.add(StandInServer.map("product_id", p.productId, "title", p.title,
                    "description", p.description, "cover", p.cover(), "price", yuan(p.price),
                    "wants", String.valueOf(p.collectedBy.size()), "pv", String.valueOf(p.pv),
                    "created_at", p.createdAt, "images", p.images,
                    "user_info", r.store.userInfo(r.store.users.get(p.uid))));
        }
        return StandInServer.page(list, r.param("page_info"));
    }

    /**
     * product_id (logged in or not) → ProductSocial; each call counts a view. Off-shelf products
     * are shown to everyone (links to them stay valid); deleted ones don't exist.
     */
    static Object productDetail(Request r) throws ApiError {
        Store.Product p = r.store.products.get(r.require("product_id"));
        if (p == null || p.status == Store.PRODUCT_DELETED) throw new ApiError(StandInServer.CODE_NOT_FOUND, "商品不存在");
        Store.User viewer = r.optUser();
        String viewerUid = viewer == null ? "" : viewer.uid;
        Store.User seller = r.store.users.get(p.uid);
        p.pv++;
        if (viewer != null) HistoryApi.record(r.store, viewer.uid, p.productId);
        List<Map<String, Object>> labels = new ArrayList<>();
        for (String id : p.labelIds) {
            Store.Label l = r.store.label(id);
            if (l != null) labels.add(LabelApi.label(l));
        }
        Map<String, Object> card = StandInServer.map("product_id", p.productId, "uid", p.uid,
                "title", p.title, "description", p.description, "cover", p.cover(), "images", p.images,
                "pv", String.valueOf(p.pv), "likes", String.valueOf(p.likedBy.size()),
                "price", yuan(p.price), "wants", String.valueOf(p.collectedBy.size()), "label", labels,
                "status", p.status, "created_at", p.createdAt, "updated_at", String.valueOf(p.updatedAt));
        int onSale = onSale(r.store, x -> x.uid.equals(p.uid)).size();
        long days = (Store.now() - seller.createdAt) / 86400 + 1;
        return StandInServer.map("check_in", String.valueOf(days),
                "is_collect", p.collectedBy.contains(viewerUid) ? 1 : 0,
                "is_like", p.likedBy.contains(viewerUid) ? 1 : 0,
                "message", StandInServer.map("list", new ArrayList<>(), "page_info", ""),
                "on_sale", String.valueOf(onSale), "photo_wall", new ArrayList<>(),
                "praise", new ArrayList<>(), "product_info", card,
                "relation", r.store.isFollowing(viewerUid, p.uid) ? 1 : 0,
                "total_sale", "0", "user_info", r.store.userInfo(seller));
    }

    /** On-sale products matching the filter, newest first. */
    public static List<Store.Product> onSale(Store store, Predicate<Store.Product> filter) {
        List<Store.Product> list = new ArrayList<>();
        for (Store.Product p : store.products.values()) {
            if (p.status == Store.PRODUCT_ON_SALE && filter.test(p)) list.add(p);
        }
        Collections.reverse(list);
        return list;
    }

    /** Cents as yuan text with two decimals: 1230 → "12.30". */
    public static String yuan(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    /** The images parameter: a JSON array of {url, width, height}; every url non-empty. */
    public static List<Store.Img> images(String json) throws ApiError {
        List<Store.Img> images = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String url = o.has("url") && !o.get("url").isJsonNull() ? o.get("url").getAsString() : "";
                if (url.isEmpty()) throw new ApiError("图片地址为空");
                int width = o.has("width") ? o.get("width").getAsInt() : 0;
                int height = o.has("height") ? o.get("height").getAsInt() : 0;
                images.add(new Store.Img(url, width, height));
            }
        } catch (RuntimeException e) {
            throw new ApiError("images 格式错误");
        }
        return images;
    }

    /** The label parameter (absent = none): JSON [Label {label_id,...}] or [label id]; ids must exist. */
    public static List<String> labelIds(Store store, String json) throws ApiError {
        List<String> ids = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return ids;
        JsonArray array;
        try {
            array = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError("label 格式错误");
        }
        for (JsonElement e : array) {
            String id;
            if (e.isJsonObject() && e.getAsJsonObject().has("label_id")) {
                id = e.getAsJsonObject().get("label_id").getAsString();
            } else if (e.isJsonPrimitive()) {
                id = e.getAsString();
            } else {
                throw new ApiError("label 格式错误");
            }
            if (store.label(id) == null) throw new ApiError("标签不存在: " + id);
            if (!ids.contains(id)) ids.add(id);
        }
        return ids;
    }
}
