/*
 * Loads a paged list of fan users into a ListView. loadList(false) fetches the first page and
 * replaces fans, while loadList(true) sends the stored cursor and appends the next page. Each
 * zero-code response stores the new cursor in pageInfo. The loading indicator is hidden on success
 * and on any failure that carries an exception.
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

public class FansPresenter extends BaseListPresenter {

    public List<ValueHolder> fans;
    public FansPresenter(ListContract view, String uid) {
        super(view, uid);
    }

    @Override
    public void loadList(boolean more) {
        HashMap<String, String> params = new HashMap<>();
        // A first load sends no cursor; a load-more before any page sends an empty one.
        if (more) {
            params.put("page_info", pageInfo == null ? "" : pageInfo);
        }
        HttpRequestBuilder builder = HttpClient.createRequest();
        builder.url = "https://backend.mall.example/api/fansList";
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
                    // The cursor is stored before merging, so the next load-more continues from
                    // this page.
                    pageInfo = ((UserPage) response.getData()).getPageInfo();
                    if (more) {
                        // Rows are appended only to a non-empty list. With 20 fans held, a second
                        // page of 20 leaves 40; with none held, the new page is dropped but the
                        // cursor still advances.
                        if (!CollectionUtils.isEmpty(fans)) {
                            fans.addAll(toItems(((UserPage) response.getData()).getUsers()));
                        }
                        ((ListView) view).onDataChanged();
                    } else {
                        // A fresh load replaces the list and hands the new instance to the view.
                        fans = toItems(((UserPage) response.getData()).getUsers());
                        if (hasView()) {
                            ((ListView) view).showItems(fans);
                            ((ListView) view).onDataChanged();
                        }
                    }
                }
            }
        });

    }
}
