/*
 * Sends product and follow requests. modifyProduct builds the form for the modify-product
 * endpoint, and the other product methods are thin entry points onto it. modifyProductSimple and
 * updateStatus send only the id and type, while updatePrice passes every field through. focusUser
 * and followUser post to the focus endpoint.
 */
package app.push;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.compat.BaseController;
import app.http.HttpRequestBuilder;
import app.pay.CollectionUtils;
import app.pay.StringUtils;
import net.callback.ResponseCallback;
import client.HttpClient;
import net.response.ApiResponse;

/**
 * 产品控制器
 */
public class ProductController extends BaseController {
    public static volatile ProductController instance = null;

    public ProductController() {
        super(10);
    }


    // Modify Product
    public final void modifyProduct(String productId, String status, String title, String content,
                               java.util.List<String> imageUrls, String price, java.util.List<String> labels,
                               ResponseCallback<ApiResponse<Object>> callback) {

        HashMap<String, String> params = new HashMap<>();
        // product_id and type are always sent, with null becoming an empty string. The other
        // fields go only when non-empty, and content is sent under the key description.
        params.put("product_id", productId == null ? "" : productId);
        params.put("type", status == null ? "" : status);

        if (!StringUtils.isEmpty(title)) params.put("title", title);
        if (!StringUtils.isEmpty(content)) params.put("description", content);
        // Lists are serialized as JSON arrays by Gson, so the items a.jpg and b.jpg become
        // ["a.jpg","b.jpg"].
        if (!CollectionUtils.isEmpty(imageUrls))
            params.put("images", new Gson().toJson(imageUrls));
        if (!StringUtils.isEmpty(price)) params.put("price", price);
        if (!CollectionUtils.isEmpty(labels))
            params.put("label", new Gson().toJson(labels));

        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.store.example/api/modifyProduct";
        // Values are merged into any params the builder already holds, and a matching key is
        // overwritten by this call's value.
        Map<String, String> map = builder.params;
        if (map != null) map.putAll(params);
        else builder.params = params;

        builder.build().execute(callback);
    }

    /**
     * Convenience method for simplified modifyProduct call
     *
     * @param productId Product ID
     * @param status    Value sent as "type"
     * @param callback  Result callback
     */
    public void modifyProductSimple(String productId, String status, ResponseCallback<ApiResponse<Object>> callback) {
        modifyProduct(productId, status, null, null, null, null, null, callback);
    }

    // Focus
    public void focusUser(String userId, String type, ResponseCallback<ApiResponse<Object>> callback) {
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.store.example/api/focus";
        // Unlike target_uid, type is passed as given, null included.
        builder.addParam("target_uid", userId == null ? "" : userId);
        builder.addParam("type", type);
        builder.build().execute(callback);
    }

    public void followUser(String userId, String type, ResponseCallback<ApiResponse<Object>> callback) {
        focusUser(userId, type, callback);
    }

    public void updateStatus(String productId, String status, ResponseCallback<ApiResponse<Object>> callback) {
        modifyProductSimple(productId, status, callback);
    }

    /**
     * Sends every field, not just the price.
     */
    public void updatePrice(String productId, String status, String title, String content, java.util.List<String> imageUrls,
                            String price, java.util.List<String> labels, ResponseCallback<ApiResponse<Object>> callback) {
        modifyProduct(productId, status, title, content, imageUrls, price, labels, callback);
    }
}
