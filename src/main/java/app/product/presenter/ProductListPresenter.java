/*
 * Manages the user's own product list: loads pages of products by filter type, and runs pin,
 * off-shelf, delete, edit and price actions on rows chosen by position. Actions look the product
 * up by position in productPage, so loadItems must have completed before any of them is called.
 * Status changes go through the product controller and, on code 0, change the local page and ask
 * the fragment to redraw, so the list is not reloaded. A price change instead reloads the first
 * page with the last filter type.
 */
package app.product.presenter;

import android.content.Context;
import android.os.Bundle;

import adapters.ItemAdapter;
import dialogs.DialogHelper;
import app.market.ItemPage;
import app.market.ProductParcel;
import app.pay.AppHelper;
import app.pay.CollectionUtils;
import app.push.Controllers;
import app.router.Action;
import app.router.Router;

import contract.ProductListContract;
import app.contract.ProductListView;

import client.HttpClient;
import call.Call;
import app.http.HttpRequestBuilder;
import net.callback.ResponseCallback;
import app.http.response.ApiResponse;

import java.util.List;
import java.util.Objects;

import app.productlist.ProductListFragment;
import app.productlist.ProductSelectionCallback;

public class ProductListPresenter implements ProductListContract {
    public ProductListView view;
    /**
     * Remembered by loadItems so updatePrice can reload the same filter after a successful change.
     */
    public String filterType = "";
    /**
     * Null until the first loadItems success; a refresh replaces it, and load-more appends to its
     * items and replaces its cursor.
     */
    public ItemPage productPage; // 分页数据

    public ProductListPresenter(ProductListView view) {
        this.view = view;
    }

    public final boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void onPriceClick(int position) {
        // Does nothing when the page has no items; the position itself is not range-checked.
        if (!CollectionUtils.isEmpty(productPage.getItems())) {
            ProductParcel entity = productPage.getItems().get(position);
            if (isViewAttached()) {
                // 处理价格点击逻辑
                ProductListFragment fragment = (ProductListFragment) view;
                Objects.requireNonNull(fragment);
                if (entity != null) {
                    Context context = fragment.requireContext();
                    // The callback gets both the fragment and the chosen product, so the dialog's
                    // result can be tied back to that row.
                    ProductSelectionCallback callback = new ProductSelectionCallback(fragment, entity);
                    DialogHelper.showPriceDialog(context, callback);
                }
            }
        }
    }

    @Override
    public void onToggleTop(int position) {
        // The product object is captured now so the success handler flips the flag on this same
        // object even if the list changes meanwhile.
        ProductParcel product = productPage.getItems().get(position);
        // Sends "5" when the product is currently pinned and "4" when it is not.
        Controllers.getInstance().getProductController().updateStatus(productPage.getItems().get(position).getProductId(), productPage.getItems().get(position).isTop() ? "5" : "4", new ResponseCallback() {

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

                    // Flips the local pin flag: 1 if it was unpinned, 0 if it was pinned, matching
                    // the code that was sent.
                    product.setIsTop(!product.isTop() ? 1 : 0);
                    if (isViewAttached()) {
                        ((ProductListFragment) view).refreshItems();
                    }
                }
            }
        });
    }

    @Override
    public void onEdit(int position) {
        if (isViewAttached()) {
            ProductParcel entity = productPage.getItems().get(position);
            openRelease((ProductListFragment) view, entity);
        }
    }

    /**
     * Opens the release screen with the product's id under edit_product_id; a null id is passed as
     * an empty string.
     */
    private void openRelease(ProductListFragment fragment, ProductParcel entity) {
        Objects.requireNonNull(fragment);
        if (entity != null) {
            Context context = fragment.requireContext();
            String productId = entity.getProductId();
            if (context != null) {
                Bundle extras = new Bundle();
                extras.putString("edit_product_id", productId == null ? "" : productId);
                // The router resolves the action from the scheme string, and the extras must be
                // set before open so the release screen receives them.
                Action action = Router.getInstance().resolve(context, "action_product_release://");
                action.extras = extras;
                action.open();
            }
        }
    }

    @Override
    public void onOffShelf(int position) {
        // Sends "2" when the current status is 2 and "1" for any other status.
        int status = productPage.getItems().get(position).getStatus();
        ProductParcel product = productPage.getItems().get(position);
        Controllers.getInstance().getProductController().updateStatus(productPage.getItems().get(position).getProductId(), status == 2 ? "2" : "1", new ResponseCallback() {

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

                    // Removes by object reference, not by position, so a row shifted by a later
                    // load-more is still the one removed.
                    productPage.getItems().remove(product);
                    if (isViewAttached()) {
                        ((ProductListFragment) view).refreshItems();
                    }
                }
            }
        });
    }

    /**
     * Records the filter, then requests one page; with isLoadMore true the saved cursor is sent,
     * otherwise an empty page_info requests the first page.
     */
    @Override
    public void loadItems(String type, boolean isLoadMore) {
        this.filterType = type;
        String pageInfo = "";

        // Dereferences productPage, so a load-more call needs an earlier first-page load.
        if (isLoadMore && productPage.getPageInfo() != null) {
            pageInfo = productPage.getPageInfo();
        }

        HttpRequestBuilder httpRequest = HttpClient.newRequest();
        httpRequest.url = "https://api.market.example/api/myPush";
        httpRequest.addParam("page_info", pageInfo);
        httpRequest.addParam("type", type);
        httpRequest.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The refresh layout is finished only when an exception is present; a null
                // exception leaves the spinners running.
                if (e != null) {
                    e.printStackTrace();
                    ProductListFragment fragment = (ProductListFragment) view;
                    if (fragment.refreshLayout != null) {
                        fragment.refreshLayout.finishRefresh(true);
                        fragment.refreshLayout.finishLoadMore(true);
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                ApiResponse<ItemPage> apiResponse = (ApiResponse<ItemPage>) response;
                ProductListFragment fragment = (ProductListFragment) view;
                // Both refresh and load-more are finished whatever the response code, so neither
                // spinner keeps running after a reply.
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.finishRefresh(true);
                    fragment.refreshLayout.finishLoadMore(true);
                }

                if (apiResponse.getCode() == 0) {

                    // Refresh replaces the whole page; load-more appends new items and keeps the
                    // newer cursor, so a 20-item list plus a 10-item page gives 30 items.
                    if (!isLoadMore) {
                        productPage = apiResponse.getData();
                    } else {
                        productPage.getItems().addAll(apiResponse.getData().getItems());
                        productPage.setPageInfo(apiResponse.getData().getPageInfo());
                    }
                    if (isViewAttached()) {
                        List<ProductParcel> newItems = productPage.getItems();
                        ItemAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            // The adapter receives the page's own list, so later removals from
                            // productPage show up on the next refreshItems.
                            adapter.items = newItems;
                            fragment.refreshItems();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDelete(int position) {
        ProductParcel product = productPage.getItems().get(position);
        // Status "3" is sent; on success the captured product is removed locally like an
        // off-shelf.
        Controllers.getInstance().getProductController().updateStatus(productPage.getItems().get(position).getProductId(), "3", new ResponseCallback() {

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

                    productPage.getItems().remove(product);
                    if (isViewAttached()) {
                        ((ProductListFragment) view).refreshItems();
                    }
                }
            }
        });
    }

    @Override
    public void updatePrice(int price, ProductParcel entity) {
        // Only the price is filled in, passed as text, so 150 is sent as "150"; the other
        // arguments stay null and the second is "0".
        Controllers.getInstance().getProductController().updatePrice(entity.getProductId(), "0", null, null, null, price + "", null, new ResponseCallback() {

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
                    AppHelper.showLongToastGlobal("价格修改成功");
                    // Reloads the first page with the last filter so the list shows the new price.
                    loadItems(filterType, false);
                } else {
                    AppHelper.showLongToastGlobal("价格修改失败");
                }
            }
        });
    }
}
