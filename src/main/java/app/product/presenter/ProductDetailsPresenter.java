/*
 * Drives the product details screen: holds the loaded detail, the comment paging state and the row
 * list shown by the activity's adapter. Comments are fetched page by page, and each response
 * appends comment rows after whatever rows already exist, creating the list if none do. Favorite
 * toggling and replies act on the productDetail loaded elsewhere, so they need it set first. All
 * network results come back through ResponseCallback instances that only print failures.
 */
package app.product.presenter;

import app.market.ProductSocial;
import app.pay.StringUtils;
import contract.ProductDetailContract;
import app.contract.ProductDetailView;
import client.HttpClient;
import com.product.show.ui.product_details.ProductDetailsActivity;
import call.Call;
import app.http.HttpRequestBuilder;
import ec.CommentReplyFactory;
import net.callback.ResponseCallback;
import app.http.response.ApiResponse;
import app.message.MessageItem;
import app.message.MessagePage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDetailsPresenter implements ProductDetailContract {
    /**
     * Null means detached; UI updates check isViewAttached before casting it to
     * ProductDetailsActivity.
     */
    public ProductDetailView view;
    public String productId;
    public ProductSocial productDetail;
    public MessagePage messagePage;
    /**
     * Shared with ProductDetailCallback, which replaces it with header rows, while loadMessages
     * appends comment rows to it.
     */
    public List<CommentReplyFactory.CommentReplyHolder> items;


    public ProductDetailsPresenter(ProductDetailView view) {
        this.view = view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Sends type "0" when toggle is true and "1" otherwise, and on code 0 stores the matching
     * collect flag, 1 or 0, before rebinding the detail.
     */
    public void toggleFavorite(boolean toggle) {
        HttpRequestBuilder httpRequest = HttpClient.newRequest();
        httpRequest.url = "https://api.market.example/api/collectProduct";
        httpRequest.addParam("product_id", productId);
        httpRequest.addParam("type", toggle ? "0" : "1");
        httpRequest.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object response) {
                ApiResponse apiResponse = (ApiResponse) response;
                if (apiResponse.getCode() == 0) {
                    productDetail.setIsCollect(toggle ? 1 : 0);
                    ((ProductDetailsActivity) view).bindProductDetail(productDetail);

                }
                // Load-more is reset to false whatever the response code was.
                if (isViewAttached()) {
                    ((ProductDetailsActivity) view).setLoadMoreFinished(false);
                }
            }
        });
    }

    /**
     * The product id is read from the loaded detail, so productDetail must already be set.
     * commentId and replyCommentId are passed to the dialog unchanged.
     */
    public void startReply(CommentReplyFactory.CommentReplyHolder child, int childPosition, String commentId, String replyCommentId) {
        if (view != null) {
            // Uses the id from the loaded detail, not the productId field, so the dialog gets the
            // id the server returned.
            String productId = this.productDetail.getProductInfo().getProductId();
            ((ProductDetailsActivity) view).showCommentDialog(child, childPosition, productId, commentId, replyCommentId);

        }
    }

    /**
     * With loadMore false, no page_info is sent and the first page is requested; with loadMore
     * true, the cursor of the last page is sent only when one exists and is non-empty.
     */
    public void loadMessages(boolean loadMore) {
        HashMap<String, String> params = new HashMap<>();
        // A null productId is sent as an empty string rather than omitted.
        params.put("product_id", productId == null ? "" : productId);
        String pageInfo;
        if (loadMore && messagePage != null) {
            pageInfo = messagePage.getPageInfo();
            if (!StringUtils.isEmpty(pageInfo)) {
                params.put("page_info", pageInfo == null ? "" : pageInfo);
            }
        }

        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.market.example/api/getMoreMessage";
        builder.addParams(params);
        builder.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object response) {
                ApiResponse<MessagePage> messagePageApiResponse = (ApiResponse<MessagePage>) response;
                if (messagePageApiResponse.getCode() == 0) {
                    if (isViewAttached()) {
                        ((ProductDetailsActivity) view).setLoadMoreFinished(true);
                    }
                    // The field is replaced by the new page so the next load-more call sends its
                    // cursor.
                    messagePage = messagePageApiResponse.getData();
                    List<CommentReplyFactory.CommentReplyHolder> items = ProductDetailsPresenter.this.items;
                    MessagePage messagePage = messagePageApiResponse.getData();
                    // Creates the list when no header rows exist yet, so comments can arrive
                    // before the detail response.
                    if (items == null) {
                        items = new ArrayList<>();
                        ProductDetailsPresenter.this.items = items;
                    }

                    int size = messagePage.getItems().size();
                    // Each message becomes one comment row built from its nickname and content,
                    // appended after the existing rows.
                    for (int i = 0; i < size; i++) {
                        MessageItem message = messagePage.getItems().get(i);
                        items.add(CommentReplyFactory.createComment(CommentReplyFactory.TYPE_COMMENT, messagePage.getItems().get(i),
                                message.getNickname(), message.getContent()));
                    }
                    ((ProductDetailsActivity) view).commentAdapter.setItems(ProductDetailsPresenter.this.items);
                }
                // Reached on every success response, so load-more ends up false even after the
                // true set above.
                if (isViewAttached()) {
                    ((ProductDetailsActivity) view).setLoadMoreFinished(false);
                }
            }
        });
    }
}
