/*
 * Cashier screen for one order. It reads the order id and price from the intent and binds the
 * layout's views by hand into ActivityCheckoutBinding, failing with the name of the first view it
 * cannot find. The user picks one of three payment rows, which sets selectedPayment, and the pay
 * button is handed to CheckoutPayClickListener with this activity. A pay-list request for the
 * order is queued with CheckoutBadgeCallback. payResultListener is registered for two pay events
 * in onCreate and unregistered in onDestroy. When either event arrives, it routes to the
 * bought-order list and closes this page.
 */
package com.product.show.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import app.show.callbacks.CheckoutBadgeCallback;
import app.show.callbacks.CheckoutPayClickListener;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.PriceView;

import databinding.ActivityCheckoutBinding;
import event.EventCenter;
import layoutbinding.ItemBinding;
import client.HttpClient;
import app.http.HttpRequestBuilder;
import app.router.Router;
import titlebar.TitleBar;
import util.ViewUtils;

public class CheckoutActivity extends BaseActivity {
    public ActivityCheckoutBinding binding;
    public TitleBar titleBar;

    /**
     * Labels for the three rows in order: indexes 0, 1 and 2 go to the first, second and third
     * row.
     */
    public String[] paymentNames = {"钱包","微信","支付宝"};
    /**
     * -1 until a row is tapped. The first, second and third rows then set 3, 2 and 1 respectively,
     * so these codes run opposite to the paymentNames indexes.
     */
    public int selectedPayment = -1;
    public String orderId;//订单编号
    public String price;//金额

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras may be null when absent. price is replaced by "" before display, while
        // orderId is passed as-is to the request parameter.
        orderId = getIntent().getStringExtra("order_id");
        price = getIntent().getStringExtra("price");

        View rootView = getLayoutInflater().inflate(2131558457, null, false);
        // 当前查找的视图 ID，缺失时用于报错
        int missingId = 2131361856;
        View header = ViewUtils.findChildViewById(rootView, 2131361856);
        if (header != null) {
            ItemBinding headerBinding = ItemBinding.bindHeader(header);
            missingId = 2131361896;
            View firstPayItem = ViewUtils.findChildViewById(rootView, 2131361896);
            if (firstPayItem != null) {
                ItemBinding firstPayBinding = ItemBinding.bindPayItem(firstPayItem);
                missingId = 2131362015;
                VariedTextView payButton = (VariedTextView) ViewUtils.findChildViewById(rootView, 2131362015);
                if (payButton != null) {
                    missingId = 2131362448;
                    LinearLayout payLayout = (LinearLayout) ViewUtils.findChildViewById(rootView, 2131362448);
                    if (payLayout != null) {
                        missingId = 2131362686;
                        PriceView amountView = (PriceView) ViewUtils.findChildViewById(rootView, 2131362686);
                        if (amountView != null) {
                            missingId = 2131363076;
                            VariedConstraintLayout contentLayout = (VariedConstraintLayout) ViewUtils.findChildViewById(rootView, 2131363076);
                            if (contentLayout != null) {
                                missingId = 2131363127;
                                View secondPayItem = ViewUtils.findChildViewById(rootView, 2131363127);
                                if (secondPayItem != null) {
                                    ItemBinding secondPayBinding = ItemBinding.bindPayItem(secondPayItem);
                                    missingId = 2131363144;
                                    View thirdPayItem = ViewUtils.findChildViewById(rootView, 2131363144);
                                    if (thirdPayItem != null) {
                                        ItemBinding thirdPayBinding = ItemBinding.bindPayItem(thirdPayItem);
                                        binding = new ActivityCheckoutBinding((ConstraintLayout) rootView, headerBinding,
                                                firstPayBinding, payButton, payLayout, amountView, contentLayout,
                                                secondPayBinding, thirdPayBinding);
                                        // The content view is set only after every required view
                                        // was found; otherwise the method falls through to the
                                        // exception.
                                        setContentView(binding.getRoot());

                                        titleBar = new TitleBar(this);
                                        titleBar.attach(this);
                                        titleBar.getTitleView().setText("示例收银台");

                                        ((ImageView) ((ItemBinding) binding.walletItem).active).setImageResource(2131231354);
                                        ((ImageView) ((ItemBinding) binding.wechatItem).active).setImageResource(2131231361);
                                        ((ImageView) ((ItemBinding) binding.alipayItem).active).setImageResource(2131230817);

                                        ((TextView) ((ItemBinding) binding.walletItem).secondary).setText(paymentNames[0]);
                                        ((TextView) ((ItemBinding) binding.wechatItem).secondary).setText(paymentNames[1]);
                                        ((TextView) ((ItemBinding) binding.alipayItem).secondary).setText(paymentNames[2]);

                                        ((ItemBinding) binding.walletItem).getLayoutRoot().setOnClickListener(paymentClickListener);
                                        ((ItemBinding) binding.wechatItem).getLayoutRoot().setOnClickListener(paymentClickListener);
                                        ((ItemBinding) binding.alipayItem).getLayoutRoot().setOnClickListener(paymentClickListener);

                                        // The listener receives this activity rather than a copy
                                        // of the selection, so it sees whatever selectedPayment
                                        // holds when the button is tapped.
                                        binding.payButton.setOnClickListener(new CheckoutPayClickListener(this));

                                        ((PriceView) binding.priceView).setPrice(price == null ? "" : price);  //设置价格

                                        HttpRequestBuilder request = HttpClient.newRequest();
                                        request.url = "https://api.shop.example/api/payList";
                                        request.addParam("order_id", orderId);
                                        // The request is queued asynchronously, and its callback
                                        // gets this activity.
                                        request.build().enqueue(new CheckoutBadgeCallback(this));

                                        // One listener serves both events, so whichever arrives
                                        // first routes and finishes the page. Each registration is
                                        // matched by an unregister in onDestroy, so EventCenter
                                        // does not keep calling a destroyed page.
                                        EventCenter.getInstance().register(EventCenter.EVENT_PAY_RESULT, payResultListener);
                                        EventCenter.getInstance().register(EventCenter.EVENT_PAY_STATUS, payResultListener);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister(payResultListener, EventCenter.EVENT_PAY_RESULT);
        EventCenter.getInstance().unregister(payResultListener, EventCenter.EVENT_PAY_STATUS);
    }

    /**
     * Shared by all three rows; it tells them apart by comparing the clicked view with each row's
     * layout root.
     */
    public View.OnClickListener paymentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // All three extra icons are reset before one is selected, so at most one row shows as
            // selected. A click that matches no row leaves all of them cleared and selectedPayment
            // unchanged.
            resetPaymentIcon(CheckoutActivity.this, (ImageView) ((ItemBinding) binding.walletItem).extra);
            resetPaymentIcon(CheckoutActivity.this, (ImageView) ((ItemBinding) binding.wechatItem).extra);
            resetPaymentIcon(CheckoutActivity.this, (ImageView) ((ItemBinding) binding.alipayItem).extra);

            if (view == ((ItemBinding) binding.walletItem).getLayoutRoot()) {
                //appPay
                CheckoutActivity.this.selectedPayment = 3;
                selectPaymentIcon(CheckoutActivity.this, (ImageView) ((ItemBinding) binding.walletItem).extra);
            } else if (view == ((ItemBinding) binding.wechatItem).getLayoutRoot()) {
                //wxPay
                CheckoutActivity.this.selectedPayment = 2;
                selectPaymentIcon(CheckoutActivity.this, (ImageView) ((ItemBinding) binding.wechatItem).extra);
            } else if (view == ((ItemBinding) binding.alipayItem).getLayoutRoot()) {
                //alipay
                CheckoutActivity.this.selectedPayment = 1;
                selectPaymentIcon(CheckoutActivity.this, (ImageView) ((ItemBinding) binding.alipayItem).extra);
            }
        }
    };

    /**
     * 支付结果获取操作
     */
    public EventCenter.EventListener payResultListener = new EventCenter.EventListener() {
        @Override
        public void onEvent(int action, int reason, Object... params) {
            Activity activity = CheckoutActivity.this;
            // params[0] must be an Integer. An empty array throws ArrayIndexOutOfBoundsException
            // and a null value throws on unboxing. A code of 0 (paid) opens the order list at
            // index 2 (待发货); any other code (cancelled, failed) at index 1 (待付款). Both close
            // this page.
            int resultCode = (Integer) params[0];
            if (resultCode == 0) {
                Router.getInstance().resolve(activity, "action_me_bought_order_list_product://index=2").start();
                activity.finish();
            } else {
                Router.getInstance().resolve(activity, "action_me_bought_order_list_product://index=1").start();
                activity.finish();
            }
        }
    };

    /**
     * Only swaps the row's extra image to the selected drawable; the activity argument is not
     * read.
     */
    public static void selectPaymentIcon(CheckoutActivity activity, ImageView imageView){
        imageView.setImageResource(2131231285);
    }
    /**
     * Only swaps the row's extra image back to the unselected drawable.
     */
    public static void resetPaymentIcon(CheckoutActivity activity, ImageView imageView){
        imageView.setImageResource(2131231342);
    }
}
