/*
 * Drives a feed of moments shown by a fragment that every view-touching path casts to
 * FragmentFactory. loadMoments fetches pages into the held MomentPage, appending on load-more, and
 * points the fragment's MomentListAdapter at that page's list. likeMoment, deleteMoment and
 * reportMoment then act on entries by position in that same list. Requests are asynchronous, and
 * callbacks change the shared page and refresh the fragment only after a zero response code.
 * Positions from the view are used as list indexes, so they must come from the current page.
 */
package app.product.presenter;

import response.ApiResponse;
import app.http.HttpRequestBuilder;
import app.market.MomentPage;
import app.market.MomentPage.Moment;
import app.pay.AppHelper;
import app.pay.CollectionUtils;
import app.ui.MomentListAdapter;
import callback.ResponseCallback;
import client.HttpClient;
import contract.MomentContract;
import contract.MomentViewContract;
import dialogs.DialogHelper;
import call.Call;
import fragment.DeleteMomentListener;
import fragment.FragmentFactory;
import moment.CommentDialog;

import android.os.Bundle;

import app.router.Action;
import app.router.Router;

import java.util.HashMap;
import java.util.List;

public class MomentPresenter implements MomentContract {
    public MomentViewContract view;
    /**
     * Not set in this class; MyMomentPresenter sends it as the user whose moments are listed.
     */
    public String uid;
    /**
     * Null until the first successful load; position-based calls such as likeMoment expect a page
     * to be present.
     */
    public MomentPage moments;

    public MomentPresenter(MomentViewContract momentView) {

        this.view = momentView;
    }
    @Override
    public void likeMoment(int pos) {
        if (hasView()) {
            Moment moment = (Moment) moments.getMoments().get(pos);
            // A moment already liked sends no request.
            if (moment.getIsLike() == 1) {
                return;
            }
            HttpRequestBuilder request = HttpClient.createRequest();
            request.url = "https://backend.mall.example/api/likeMoment";
            // A missing moment id is sent as an empty string.
            request.addParam("moment_id", moment.getMomentId() == null ? "" : moment.getMomentId());
            request.build().enqueue(new ResponseCallback() {
                @Override
                public void onFailure(Call call, Exception exception) {
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(Object value) {
                    ApiResponse response = (ApiResponse) value;
                    if (response.getCode() == 0){
                        // The flag is set locally on success instead of reloading the page.
                        moment.setIsLike(1);
                        if (hasView()) {
                            ((FragmentFactory) view).notifyDataChanged();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onMomentClick(int position) {
        if (CollectionUtils.isEmpty(moments.getMoments())) {
            return;
        }
        if (hasView()) {
            Moment moment = (Moment) moments.getMoments().get(position);
        }
    }

    @Override
    public void showCommentDialog(int position) {
        if (hasView()){
            Moment moment = (Moment) moments.getMoments().get(position);
            // The dialog gets the fragment's context and the moment's id for its comments.
            new CommentDialog(((FragmentFactory) view).requireContext(), moment.getMomentId());
        }
    }

    @Override
    public void confirmDeleteMoment(int position) {
        if (hasView()){
            // Nothing is deleted here; the confirmation listener receives the fragment and the
            // position.
            DialogHelper.showConfirmDialog(((FragmentFactory) view).requireContext(), "确认", "确认删除动态？",
                    new DeleteMomentListener((FragmentFactory) view, position));
        }
    }

    @Override
    public void deleteMoment(int pos) {
            if (CollectionUtils.isEmpty(moments.getMoments())) {
                return;
            }
            // The moment is captured now and removed by reference when the response arrives.
            Moment moment = (Moment) moments.getMoments().get(pos);
            HttpRequestBuilder request = HttpClient.createRequest();
            request.url = "https://backend.mall.example/api/delMoment";
            request.addParam("moment_id", moment.getMomentId());
            request.build().enqueue(new ResponseCallback() {
                @Override
                public void onFailure(Call call, Exception exception) {
                    if (exception != null) {
                        exception.printStackTrace();
                        // The failure toast appears only when an exception is passed.
                        AppHelper.showStyledToastGlobal("删除动态失败");
                    }
                }

                @Override
                public void onSuccess(Object value) {
                    if ((((ApiResponse) value).getCode()) == 0){
                        // Removing by object rather than by index means the right entry goes even
                        // if the list shifted while the request was in flight.
                        moments.getMoments().remove(moment);
                        if (hasView()) {
                            ((FragmentFactory) view).notifyDataChanged();
                        }
                        AppHelper.showShortToastGlobal("删除动态成功");
                    } else {
                        AppHelper.showStyledToastGlobal("删除动态失败");
                    }
                }

            });
    }

    /**
     * Opens the report screen for the moment (type 1 = moment); the moment id travels as the
     * extra "id".
     */
    @Override
    public void reportMoment(int position) {
        if (hasView()) {
            Moment moment = (Moment) moments.getMoments().get(position);
            Action action = Router.getInstance().resolve(((FragmentFactory) view).requireContext(), "action_report://type=1");
            if (action != null) {
                action.extras = new Bundle();
                action.extras.putString("id", moment.getMomentId());
                action.open();
            }
        }
    }

    @Override
    public MomentPage getMoments() {
        return moments;
    }

    @Override
    public void loadMoments(String type,boolean loadMore) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type == null ? "" : type);
        if (loadMore){
            // A load-more before any page sends no cursor, so it fetches the first page.
            if (moments != null) {
                map.put("page_info",moments.getPageInfo());
            }
        }
        HttpRequestBuilder request = HttpClient.createRequest();
        request.url = "https://backend.mall.example/api/momentList";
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
                    if (loadMore && moments != null) {
                        // Load-more appends into the held page's list and advances its cursor. A
                        // plain load, or a load-more before any page, replaces the whole page.
                        moments.getMoments().addAll(((MomentPage) response.getData()).getMoments());
                        moments.setPageInfo(((MomentPage) response.getData()).getPageInfo());
                    } else {
                        moments = (MomentPage) response.getData();
                    }
                    // The adapter is pointed at the page's own list, so appended entries show up
                    // after the refresh without copying.
                    List<Moment> list = moments.getMoments();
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
                    // A non-zero code leaves the page untouched but still stops the loading
                    // indicator.
                    if (hasView()) {
                        ((FragmentFactory) view).finishLoading();
                    }
                }
            }
        });
    }


    public boolean hasView() {
        return view != null;
    }
}
