/*
 * Fetches more replies for one comment item. On tap it sends the item's page_info cursor to the
 * more-comments endpoint, and SubItemsCallback receives the response together with the presenter
 * and the item.
 */
package app.feed.adapter;

import android.view.View;

import app.pay.StringUtils;

import app.product.presenter.CommentPresenter;
import app.product.presenter.SubItemsCallback;

import app.http.HttpRequestBuilder;

import contract.CommentContract;

import entity.CommentItemFactory.CommentItem;

import client.HttpClient;

import java.util.HashMap;

public class LoadMoreCommentClickListener implements View.OnClickListener {

    public final MomentCommentHolder adapter;
    public final CommentItem item;

    public LoadMoreCommentClickListener(MomentCommentHolder adapter, CommentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CommentContract presenter = adapter.presenter;
        // The holder's presenter is cast to CommentPresenter, so any other CommentContract type
        // fails here with ClassCastException.
        CommentPresenter commentPresenter = (CommentPresenter) presenter;
        // With a null item or an empty page cursor the tap does nothing and no request is sent.
        if (item != null && !StringUtils.isEmpty(item.pageInfo)) {
            HashMap<String, String> params = new HashMap<>();
            // page_info is added only while the presenter has a view attached; otherwise the
            // request goes out with no parameters.
            if (commentPresenter.view != null && !StringUtils.isEmpty(item.pageInfo)) {
                String pageInfo = item.pageInfo;
                params.put("page_info", pageInfo == null ? "" : pageInfo);
            }
            HttpRequestBuilder builder = HttpClient.newRequest();
            builder.url = "https://api.market.example/api/getMoreMomentComment";
            builder.params(params);
            builder.build().enqueue(new SubItemsCallback(commentPresenter, item));
        }
    }
}
