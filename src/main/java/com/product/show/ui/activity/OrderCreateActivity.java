/*
 * Builds the order confirmation screen for the product id passed in the intent. onCreate binds the
 * views, shows an empty address with submit disabled, and posts the product id.
 * OrderCreateCallback receives the reply and fills productDetail and the views. When the address
 * list returns a choice, the choice becomes productDetail's receipt info and is shown. Submitting
 * only becomes possible once showReceipt has been given an address.
 */
package com.product.show.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.widget.RoundImageView;
import com.product.show.R;
import com.product.show.widget_view.PriceView;

import app.http.HttpRequestBuilder;
import app.market.ProductDetail;
import app.show.callbacks.OrderCreateCallback;
import base.BaseActivity;
import client.HttpClient;
import model.Address;

/**
 * 确认订单 (route action_order_create://product_id=). Loads the product with my default address
 * (orderProduct → OrderCreateCallback), lets me pick another address from the address list
 * (request 1000, result 10101 with extra "address") and submits the order
 * (OrderSubmitClickListener), which goes on to checkout. Submitting needs an address.
 */
public class OrderCreateActivity extends BaseActivity {

    /** The views of activity_order_create. */
    public static class Binding {
        public TextView titleText;
        public RoundImageView productImage;
        public PriceView priceView;
        /** The address row; tapping it opens the address list. */
        public View addressLayout;
        public TextView addressName;
        public TextView addressText;
        public EditText remarkInput;
        public TextView submitButton;
    }

    /**
     * Holds the views found in onCreate; each field is null until then.
     */
    public Binding binding = new Binding();
    public String productId;
    /** The loaded product, with the chosen address as its receipt info; null until loaded. */
    public ProductDetail productDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("确认订单");
        productId = getIntent().getStringExtra("product_id");

        binding.titleText = findViewById(R.id.productTitle);
        binding.productImage = findViewById(R.id.productImage);
        binding.priceView = findViewById(R.id.priceView);
        binding.addressLayout = findViewById(R.id.addressRoot);
        binding.addressName = findViewById(R.id.name);
        binding.addressText = findViewById(R.id.address);
        binding.remarkInput = findViewById(R.id.inputContent);
        binding.submitButton = findViewById(R.id.confirm_buy);
        // Starts with the empty-address prompt and submit disabled until the load or a picked
        // address supplies a receipt.
        showReceipt(null);

        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.store.example/api/orderProduct";
        // A missing extra is sent as an empty string, not left out of the request.
        request.addParam("product_id", productId == null ? "" : productId);
        request.build().enqueue(new OrderCreateCallback(this));
    }

    /** Shows the order's address; with none the submit button stays disabled. */
    public void showReceipt(Address receipt) {
        if (receipt == null) {
            binding.addressName.setText("请选择收货地址");
            binding.addressText.setText("");
        } else {
            // Example: name "Li" and phone "138" show as "Li  138", with two spaces between them.
            binding.addressName.setText(receipt.getReceiptName() + "  " + receipt.getReceiptPhone());
            binding.addressText.setText(receipt.getCity() + " " + receipt.getDetailedAddress());
        }
        // Submit is enabled exactly when an address is shown, so an order can never be submitted
        // without one.
        binding.submitButton.setEnabled(receipt != null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold; an address returned before the product has loaded is
        // dropped, because there is no productDetail yet to store it on.
        if (requestCode == 1000 && resultCode == 10101 && data != null && productDetail != null) {
            Address address = data.getParcelableExtra("address");
            if (address != null) {
                productDetail.setReceiptInfo(new Address(address));
                // Reads the address back from productDetail, so the screen shows the receipt the
                // order will actually carry.
                showReceipt(productDetail.getReceiptInfo());
            }
        }
    }
}
