/*
 * Shows a vertical list of courier companies fetched once in onCreate. ExpressListCallback
 * receives the reply and is given the whole activity, whose list fields and adapter are public for
 * it to fill. Until that reply arrives, the RecyclerView has a layout manager but no adapter, so
 * it shows nothing.
 */
package com.product.show.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import java.util.ArrayList;
import java.util.List;

import app.http.HttpRequestBuilder;
import app.market.ExpressCompany;
import app.show.callbacks.ExpressListCallback;
import app.ui.ExpressListAdapter;
import base.BaseActivity;
import client.HttpClient;

/**
 * The courier companies to ship with (route action_express_delivery_list://, or ShippingActivity
 * for a result). A tap on a company returns it as result code 100 with the Parcelable extra
 * "data" (ExpressHolder).
 */
public class ExpressDeliveryListActivity extends BaseActivity {

    /** The views of activity_express_delivery_list. */
    public static class Binding {
        public RecyclerView recyclerView;
    }

    public Binding binding = new Binding();
    /** The last list the server sent; the rows read the tapped company from it. */
    public List<ExpressCompany> expressList;
    /** The adapter's rows. */
    public List<ExpressCompany> expressItems = new ArrayList<>();
    /** Set once the list has arrived (ExpressListCallback). */
    public ExpressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_delivery_list);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("选择快递公司");
        binding.recyclerView = findViewById(R.id.recyclerView);
        // The layout manager is set up front, so the list can render as soon as an adapter is
        // attached later.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/expressList";
        // The only request here, so the list loads once per creation of the screen; the callback
        // gets the activity to fill expressList, expressItems and adapter.
        request.build().enqueue(new ExpressListCallback(this));
    }
}
