/*
 * Shows the appraisal of one order and, above it, the order's product. onCreate sets up the list
 * and starts loadAppraisal, which chains two requests through request: the appraisal first, then
 * the order detail for the header, but only if the appraisal has comments. Both requests carry the
 * same order_id, and each hands on its data only for code 0 while the activity is alive.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;
import com.product.show.widget_view.AdaptiveImageView;

import java.util.function.Consumer;

import app.http.HttpRequestBuilder;
import app.market.CommentPage;
import app.market.OrderDetail;
import app.pay.CollectionUtils;
import app.ui.CommentListAdapter;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import response.ApiResponse;

/**
 * "查看评价" (route action_review_page://order_id=…, login-gated): the appraisal stored for the
 * order, its text and time, under the order's product. An order with no appraisal shows an empty
 * page.
 */
public class ReviewPageActivity extends BaseActivity {
    public String orderId;
    public View header;
    public AdaptiveImageView productImage;
    public TextView productName;
    public RecyclerView list;
    public CommentListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_page);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("查看评价");
        orderId = getIntent().getStringExtra("order_id");
        header = findViewById(R.id.header);
        productImage = findViewById(R.id.productImage);
        productName = findViewById(R.id.productName);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentListAdapter();
        list.setAdapter(adapter);
        // This runs once per creation and there is no refresh, so the page shows what the first
        // replies held.
        loadAppraisal();
    }

    /** The order's appraisal; once there is one, the order's product above it. */
    public void loadAppraisal() {
        request("https://api.store.example/api/orderAppraisal", data -> {
            // The comments replace the adapter's items directly, so notifyDataSetChanged is needed
            // for the list to redraw them.
            adapter.items = ((CommentPage) data).getComments();
            adapter.notifyDataSetChanged();
            // The detail request is skipped for an order with no comments, so the header stays as
            // the layout sets it and the page stays empty.
            if (!CollectionUtils.isEmpty(adapter.items)) {
                request("https://api.store.example/api/orderDetail", detail -> {
                    OrderDetail.Product product = ((OrderDetail) detail).getProductInfo();
                    productName.setText(product.getTitle());
                    productImage.loadImage(product.getCover());
                    // The header is shown only after the product fields are filled, so it never
                    // appears blank.
                    header.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    /** Asks url about this order; a reply with code 0 hands its data on while the page is open. */
    void request(String url, Consumer<Object> onData) {
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = url;
        // A missing order_id extra is sent as an empty string.
        request.addParam("order_id", orderId == null ? "" : orderId);
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Failures are only logged; the page is left as it was, with no retry and no
                // message.
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                // The isDestroyed check keeps a late reply from touching the views of a closed
                // page; non-zero codes are dropped silently.
                if (response.getCode() == 0 && !isDestroyed()) {
                    onData.accept(response.getData());
                }
            }
        });
    }
}
