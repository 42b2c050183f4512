/*
 * Loads the moments of one user instead of a feed, and reuses every other behaviour of
 * MomentPresenter. It overrides only loadMoments, which sends the inherited uid to the
 * myMomentList endpoint. It merges pages into the shared MomentPage and refreshes the fragment's
 * adapter the same way as the parent.
 */
package app.product.presenter;

import response.ApiResponse;
import app.http.HttpRequestBuilder;
import app.market.MomentPage;
import app.market.MomentPage.Moment;
import app.ui.MomentListAdapter;
import callback.ResponseCallback;
import client.HttpClient;
import contract.MomentViewContract;
import call.Call;
import fragment.FragmentFactory;

import java.util.HashMap;
import java.util.List;

public class MyMomentPresenter extends MomentPresenter {

    public MyMomentPresenter(MomentViewContract momentView) {
        super(momentView);
    }

    @Override
    public void loadMoments(String type, boolean loadMore) {
        // The type argument is ignored; the query is keyed by uid, with a null uid sent as an
        // empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid == null ? "" : uid);
        if (loadMore){
            // page_info goes out only when a page is already held; otherwise a load-more fetches
            // from the start.
            if (moments != null) {
                map.put("page_info",moments.getPageInfo());
            }
        }
        HttpRequestBuilder request = HttpClient.createRequest();
        request.url = "https://backend.mall.example/api/myMomentList";
        request.addParams(map);
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception exception) {
                if (exception != null) {
                    exception.printStackTrace();
                    if (hasView()) {
                        ((FragmentFactory) view).finishLoading();
                    }
                }
            }

            @Override
            public void onSuccess(Object value) {
                ApiResponse response = (ApiResponse) value;
                if (response.getCode() == 0) {
                    // Load-more appends into the held page and moves its cursor. A plain load, or
                    // a load-more before any page, swaps in the new page.
                    if (loadMore && moments != null) {
                        moments.getMoments().addAll(((MomentPage) response.getData()).getMoments());
                        moments.setPageInfo(((MomentPage) response.getData()).getPageInfo());
                    } else {
                        moments = (MomentPage) response.getData();
                    }
                    List<Moment> list = moments.getMoments();
                    // The adapter shares the page's list, so new moments are visible once
                    // notifyDataChanged runs.
                    MomentListAdapter adapter = hasView() ? ((FragmentFactory) view).adapter : null;
                    if (adapter != null) {
                        adapter.items = list;
                    }
                    if (hasView()) {
                        ((FragmentFactory) view).notifyDataChanged();
                        ((FragmentFactory) view).finishLoading();
                    }
                }
                else {
                    // On a non-zero code the held page stays as it was and only the loading
                    // indicator stops.
                    if (hasView()) {
                        ((FragmentFactory) view).finishLoading();
                    }
                }
            }
        });
    }
}
