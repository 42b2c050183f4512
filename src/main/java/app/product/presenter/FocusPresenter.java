/*
 * Loads a paged list of followed users into a ListView from the focusList endpoint. Passing
 * more=false fetches the first page and replaces focusList; more=true sends pageInfo as the cursor
 * and appends. Every zero-code response saves the returned cursor in pageInfo. The loading
 * indicator is dismissed on success and on any failure that carries an exception.
 */
package app.product.presenter;

import response.ApiResponse;
import app.http.HttpRequestBuilder;
import app.market.UserPage;
import app.market.ValueHolder;
import app.pay.CollectionUtils;
import callback.ResponseCallback;
import client.HttpClient;
import contract.ListContract;
import call.Call;
import ui.ListView;

import java.util.HashMap;
import java.util.List;

public class FocusPresenter extends BaseListPresenter {
    public List<ValueHolder> focusList;
    public FocusPresenter(ListContract view, String uid) {
        super(view, uid);
    }

    @Override
    public void loadList(boolean more) {
        HashMap<String, String> params = new HashMap<>();
        if (more) {
            // Without a prior page the cursor is sent as an empty string.
            params.put("page_info", pageInfo == null ? "" : pageInfo);
        }
        HttpRequestBuilder builder = HttpClient.createRequest();
        builder.url = "https://backend.mall.example/api/focusList";
        builder.addParams(params);
        builder.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception exception) {
                if (exception != null) {
                    if (hasView()) {
                        ((ListView) view).hideLoading();
                    }
                    exception.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object value) {
                ApiResponse response = (ApiResponse) value;
                if (hasView()) {
                    ((ListView) view).hideLoading();
                }
                if (response.getCode() == 0) {
                    // Saved before merging, so the next load-more asks for the following page.
                    pageInfo = ((UserPage) response.getData()).getPageInfo();
                    if (more) {
                        // Appends only onto a list that already holds rows. 15 held plus a page of
                        // 15 gives 30; a null or empty list gets nothing appended, though the
                        // cursor still moves on.
                        if (!CollectionUtils.isEmpty(focusList)) {
                            focusList.addAll(toItems(((UserPage) response.getData()).getUsers()));
                        }
                        ((ListView) view).onDataChanged();
                    } else {
                        // The fresh list is a new instance, so it is handed to the view again.
                        focusList = toItems(((UserPage) response.getData()).getUsers());
                        if (hasView()) {
                            ((ListView) view).showItems(focusList);
                            ((ListView) view).onDataChanged();
                        }
                    }
                }
            }
        });
    }
}
