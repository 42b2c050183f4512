/*
 * Loads the push-centre notices page by page for a ListView. loadList sends page_info and, on code
 * 0, stores the returned cursor and converts the notices with toItems. It then either appends them
 * to notices or replaces the list and shows it. Both paths end with onDataChanged. Every reply
 * hides the loading indicator while a view is present.
 */
package app.product.presenter;

import response.ApiResponse;
import app.http.HttpRequestBuilder;
import app.market.NoticePage;
import app.market.ValueHolder;
import callback.ResponseCallback;
import client.HttpClient;
import contract.ListContract;
import call.Call;
import ui.ListView;

import java.util.HashMap;
import java.util.List;

/**
 * Pages my push-centre notices, newest first. pageInfo holds the server cursor between calls.
 */
public class NoticePresenter extends BaseListPresenter {
    public List<ValueHolder> notices;

    public NoticePresenter(ListContract view, String uid) {
        super(view, uid);
    }

    @Override
    public void loadList(final boolean more) {
        HashMap<String, String> params = new HashMap<>();
        // A refresh sends an empty page_info and so asks for the first page. So does a more-load
        // made before any cursor exists.
        params.put("page_info", more && pageInfo != null ? pageInfo : "");
        HttpRequestBuilder builder = HttpClient.createRequest();
        builder.url = "https://backend.mall.example/api/noticeList";
        builder.addParams(params);
        builder.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception exception) {
                if (hasView()) {
                    ((ListView) view).hideLoading();
                }
            }

            @Override
            public void onSuccess(Object value) {
                ApiResponse response = (ApiResponse) value;
                // With no view the reply is dropped, so pageInfo and notices stay as they were.
                if (!hasView()) {
                    return;
                }
                ((ListView) view).hideLoading();
                if (response.getCode() == 0) {
                    NoticePage page = (NoticePage) response.getData();
                    // The cursor is replaced on every successful reply. The next more-load
                    // continues from this page.
                    pageInfo = page.getPageInfo();
                    List<ValueHolder> items = toItems(page.getNotices());
                    // Appending needs an existing list; a more-load that arrives first falls back
                    // to replacing. Only the replace path calls showItems, so the append path
                    // relies on onDataChanged alone.
                    if (more && notices != null) {
                        notices.addAll(items);
                    } else {
                        notices = items;
                        ((ListView) view).showItems(notices);
                    }
                    ((ListView) view).onDataChanged();
                }
            }
        });
    }
}
