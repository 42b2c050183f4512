/*
 * Maps each endpoint path to the Gson type of its reply's data field and parses reply bodies with
 * it. The table is filled once in the static block, keyed by "/api/" plus a name. dataType strips
 * scheme, host and query from the request URL and then does an exact, case-sensitive lookup. parse
 * wraps that data type in ApiResponse, so Gson builds the right model objects inside the envelope.
 */
package transport;

import app.market.CommentPage;
import app.market.ItemPage;
import app.market.Label;
import app.market.LoginResult;
import app.market.MomentPage;
import app.market.OrderPage;
import app.market.OrderRef;
import app.market.PaymentType;
import app.market.PostPage;
import app.market.ProductListPage;
import app.market.ProductPage;
import app.market.ProductRecord;
import app.market.ProductSocial;
import app.market.RefundApply;
import app.market.ShopProductPage;
import app.market.StsCredentials;
import app.market.Topic;
import app.market.TransactionPage;
import app.market.UserInfo;
import app.market.UserPage;
import app.market.UserStats;
import app.market.WxPayParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import response.ApiResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type of {@code data} for each API path. Callbacks cast {@code getData()} to a model class
 * without telling the transport, so the reply of each path is parsed to the type its callers
 * cast to; paths not listed (replies read for their code only) parse {@code data} as plain
 * JSON values.
 */
public class ResponseTypes {
    /**
     * Written only during class initialisation and only read afterwards; an endpoint without a
     * line below gets its data as plain JSON values.
     */
    private static final Map<String, Type> TYPES = new HashMap<>();

    static {
        // Names are given without the "/api/" prefix; put adds it, so "orderList" matches
        // "/api/orderList".
        put("orderList", OrderPage.class);
        put("orderDetail", app.market.OrderDetail.class);
        put("expressList", listOf(app.market.ExpressCompany.class));
        put("createOrder", OrderRef.class);
        put("payList", listOf(PaymentType.class));
        put("pay", WxPayParams.class);
        put("orderProduct", app.market.ProductDetail.class);
        put("receiptList", listOf(model.Address.class));
        // A delete reply typed like receiptList, so its data parses as a list of addresses.
        put("deleteReceipt", listOf(model.Address.class));
        put("myAppraisal", CommentPage.class);
        put("orderAppraisal", CommentPage.class);
        put("myFootprint", app.market.RecordPage.class);
        put("negotiateList", PostPage.class);
        put("refundDetail", RefundApply.class);
        put("productDetail", ProductSocial.class);
        put("myPush", ItemPage.class);
        put("getEditProduct", ProductRecord.class);
        put("getMoreMessage", app.message.MessagePage.class);
        put("getMoreComment", app.message.MessagePage.class);
        put("addComment", ic.MessageItem.class);
        put("myCollectProduct", ShopProductPage.class);
        put("labelList", listOf(Label.class));
        put("myLabel", listOf(Label.class));
        put("getTopicList", listOf(Topic.class));
        put("recommend", ProductListPage.class);
        put("myFocusProduct", ProductPage.class);
        put("myProduct", ShopProductPage.class);
        put("momentList", MomentPage.class);
        put("myMomentList", MomentPage.class);
        put("getMoreMomentMessage", comment.CommentListResponse.class);
        put("getMoreMomentComment", app.message.MessagePage.class);
        put("addMComment", ic.MessageItem.class);
        put("fansList", UserPage.class);
        put("focusList", UserPage.class);
        put("getUserInfo", UserInfo.class);
        put("myData", UserStats.class);
        put("userHome", app.market.UserDetail.class);
        put("updateUserInfo", UserInfo.class);
        put("photoWall", listOf(app.market.Image.class));
        put("tradeLog", TransactionPage.class);
        put("myWallet", app.market.AccountBinding.class);
        put("bindAccount", app.market.AccountBinding.BindItem.class);
        put("takeCash", app.market.Balance.class);
        put("getTempKey", StsCredentials.class);
        put("login", LoginResult.class);
        put("register", LoginResult.class);
        put("getNotifySwitch", app.market.NotifySwitch.class);
        put("feedbackTags", listOf(Label.class));
        put("noticeList", app.market.NoticePage.class);
    }

    private static void put(String name, Type type) {
        TYPES.put("/api/" + name, type);
    }

    private static Type listOf(Class<?> element) {
        // A parameterized List type, so Gson builds element objects instead of maps;
        // listOf(Label.class) stands for List<Label>.
        return TypeToken.getParameterized(List.class, element).getType();
    }

    /** The data type registered for the path of {@code url}, or Object. */
    public static Type dataType(String url) {
        // E.g. a URL ending in "/api/orderList?page=2" reduces to "/api/orderList" and gets
        // OrderPage; a path with an extra segment before /api/ matches nothing.
        String path = HttpRequest.path(url);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        Type type = TYPES.get(path);
        // With Object, Gson parses data into maps, lists, strings, doubles or booleans.
        return type == null ? Object.class : type;
    }

    /** Parses a reply envelope of the request to {@code url}; null for an empty body. */
    public static ApiResponse<?> parse(String url, String json) {
        // Builds ApiResponse<T> for the looked-up T; a new Gson with default settings is made on
        // each call.
        Type type = TypeToken.getParameterized(ApiResponse.class, dataType(url)).getType();
        // A body that is not valid JSON for this type throws a Gson exception, which HttpCall
        // passes to onError.
        return new Gson().fromJson(json, type);
    }
}
